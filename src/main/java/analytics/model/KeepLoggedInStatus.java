/*
 * Two states of the keep-logged-in option, each with a descriptive code string.
 */
package analytics.model;

public enum KeepLoggedInStatus {
    Enabled("keep me logged in-enable"),
    Disabled("keep me logged in-disable");
    
    public final String code;

    private KeepLoggedInStatus(String code) {
        this.code = code;
    }
}
