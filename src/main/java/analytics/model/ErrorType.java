/*
 * Classifies an error kind, each constant carrying a one-letter code.
 */
package analytics.model;

public enum ErrorType {
    Technical("T"),
    Business("B"),
    UserInputValidation("V");
    
    public final String code;

    private ErrorType(String code) {
        this.code = code;
    }
}
