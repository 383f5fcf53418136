package app.creditcard;

/**
 * Interface for listening to credit card form events
 */
public interface CreditCardFormListener {
    /**
     * Callbacks a form host implements to follow validity and lifecycle.
     */
    void onFieldsValid();

    void setFormEnabled(boolean enabled);

    void onFieldsInvalid();

    void onFormCompleted();

    void onFormCleared();

    void onFormReset();

    void onFormStarted();
}
