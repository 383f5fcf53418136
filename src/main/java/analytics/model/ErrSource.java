/*
 * Enumerates where an error arose, each constant paired with a short source code string.
 */
package analytics.model;

public enum ErrSource {
    Browser("BR"),
    FrontEnd("FE"),
    ESB("ESB"),
    Backend("BE"),
    ServiceGrid("SG"),
    Cache("C");
    
    public final String code;

    private ErrSource(String code) {
        this.code = code;
    }
}
