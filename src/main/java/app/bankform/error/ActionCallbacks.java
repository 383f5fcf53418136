/*
 * Three no-argument handlers, named for positive, negative and neutral choices.
 */
package app.bankform.error;

public interface ActionCallbacks {
    void onPositive();
    void onNegative();
    void onNeutral();
}
