/*
 * Three result states carrying the codes "0", "1" and "2".
 */
package analytics.model;

public enum ResultStatus {
  NA("0"),
  Success("1"),
  Failure("2");

  public final String value;

  ResultStatus(String value) {
    this.value = value;
  }
}
