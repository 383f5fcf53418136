/*
 * Logged-in or not, each constant with a readable code string.
 */
package analytics.model;

public enum LoginStatus {
    LoggedIn("logged in"),
    NotLoggedIn("not logged in");
    
    public final String code;

    private LoginStatus(String code) {
        this.code = code;
    }
}
