/*
 * Kinds of service identifier, each carrying a short letter code; NoValue holds the empty string.
 */
package analytics.model;

public enum ServiceIdPrefix {
  ServiceLevelMobility("M"),
  AccountLevelNOB("Nob"),
  HomeNumber("W"),
  RegistrationNum("R"),
  InternetNum("I"),
  TvNum("T"),
  AccountLevelOB("Ob"),
  NoValue("");

  public final String value;

  ServiceIdPrefix(String value) {
    this.value = value;
  }
}
