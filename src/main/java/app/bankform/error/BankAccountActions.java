package app.bankform.error;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

/**
 * Bank form events: a valid account (onAccountSelected), an invalid or unchanged form
 * (onLoadAccounts), the select-bank button (onBack) and an info icon (onRefresh, onClose,
 * onRemoveAccount, in that order). Callbacks a form's host has no use for stay as they are.
 */
public interface BankAccountActions {

    void onAccountSelected(BankAccountDetails bankAccountDetails);

    default void onAddAccount() {
    }

    void onBack();

    void onClose();

    void onLoadAccounts();

    default void onRefresh() {
    }

    default void onRemoveAccount() {
    }

}
