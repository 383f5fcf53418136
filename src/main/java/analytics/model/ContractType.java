/*
 * Contract lengths, each carrying a short code; NoContract's is "0".
 */
package analytics.model;

public enum ContractType {
  NoContract("0"),
  SixMonths("6m"),
  OneYear("1y"),
  TwoYears("2y"),
  ThreeYears("3y");

  public final String value;

  ContractType(String value) {
    this.value = value;
  }
}
