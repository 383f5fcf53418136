/*
 * Callbacks for the close, ready, error and submit events of the bank info view.
 */
package app.elmelin.conductor;

public interface BankInfoViewCallbacks {

    void onBankInfoClose();

    void onBankInfoReady();

    void onBankInfoError();

    void onBankInfoSubmit();

}
