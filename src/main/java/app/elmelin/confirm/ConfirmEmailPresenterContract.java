package app.elmelin.confirm;

import app.nsi.login.TopUpNavigator;

/**
 * Presenter methods for email edit text.
 */
public interface ConfirmEmailPresenterContract extends TopUpNavigator {

    /**
     * Stores the confirmed email address.
     *
     * @param email of the user.
     */
    void setEmail(String email);

    /**
     * The view enables submit from isValid(), so a submit click normally comes with a valid stored
     * email.
     */
    void submitTransaction();

    void onBackClicked();

    void onCancelClicked();

    /** Back to service: the flow is complete. */
    void onComplete();

    /**
     * Checks the stored email address.
     *
     * @return whether the stored email address is valid.
     */
    boolean isValid();

    void onResume();

    /**
     * Returns the given email, or the stored one when none is given.
     *
     * @return email address.
     */
    String emailOrDefault(String email);

}
