/*
 * Visit kinds with capitalized labels; NO_VALUE holds the empty string.
 */
package analytics.model;

public enum VisitType {
  ENTRY("Entry"),
  EXIT("Exit"),
  VISIT("Visit"),
  NO_VALUE("");

  public final String value;

  VisitType(String value) {
    this.value = value;
  }
}
