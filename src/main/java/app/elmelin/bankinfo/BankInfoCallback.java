/*
 * Callback with one confirm hook and one cancel hook.
 */
package app.elmelin.bankinfo;

public interface BankInfoCallback {

    void onConfirm();

    void onCancel();
}
