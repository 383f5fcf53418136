/*
 * Message severities with one-letter codes. Attention and Warning share W, and Critical and Error
 * share E, so a code does not identify a single constant.
 */
package analytics.model;

public enum MsgSeverity {
    Info("I"),
    Confirmation("C"),
    Attention("W"),
    Warning("W"),
    Critical("E"),
    Error("E"),
    NoValue("N");
    
    public final String code;

    private MsgSeverity(String code) {
        this.code = code;
    }
}
