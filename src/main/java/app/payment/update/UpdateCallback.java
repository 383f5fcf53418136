/*
 * A data-free notice that a card update succeeded or failed.
 */
package app.payment.update;

public interface UpdateCallback {
    void onSuccess();

    void onFailure();
}
