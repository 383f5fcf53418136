/*
 * Each channel constant carries a lower-case label in value; NO_VALUE holds the empty string.
 */
package analytics.model;

public enum NotificationChannel {
  EMAIL("email"),
  LINK("link"),
  SMS("sms"),
  PUSH_NOTIFICATION("push notification"),
  MOBILE_APP("mobile app"),
  CALENDAR("calendar"),
  UNSPECIFIED("unspecified"),
  NO_VALUE("");

  public final String value;

  NotificationChannel(String value) {
    this.value = value;
  }
}
