/*
 * Maps each source constant to a fixed string in value; NO_VALUE carries the empty string.
 */
package analytics.model;

public enum ApplicationSource {
  MY_BELL("myservice"),
  MY_ACCOUNT("myaccount "),
  NO_VALUE(""),
  BELL_CA("telco.example"),
  VIRGIN_CA("mobilebrand.example"),
  BRAZE("braze"),
  BRANCH_IO("branch.io");

  public final String value;

  ApplicationSource(String value) {
    this.value = value;
  }
}
