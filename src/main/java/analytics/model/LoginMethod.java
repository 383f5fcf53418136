/*
 * Enumerates login methods, each with a hyphenated code string naming the mechanism.
 */
package analytics.model;

public enum LoginMethod {
    BupPwd("bup-password"),
    BupFingerprint("bup-fingerprint"),
    NsiNetwork("nsi-network"),
    BupBiometric("bup-biometric");
    
    public final String code;

    private LoginMethod(String code) {
        this.code = code;
    }
}
