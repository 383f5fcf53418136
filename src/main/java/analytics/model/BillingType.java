/*
 * Two billing kinds, each carrying a short code in value.
 */
package analytics.model;

public enum BillingType {
  OneBill("ob"),
  NotOneBill("nob");

  public String value;

  BillingType(String value) {
    this.value = value;
  }

}
