/*
 * Three progress states carrying the codes "0", "1" and "2".
 */
package analytics.model;

public enum ProgressStatus {
  NA("0"),
  Started("1"),
  Completed("2");

  public final String value;

  ProgressStatus(String value) {
    this.value = value;
  }
}
