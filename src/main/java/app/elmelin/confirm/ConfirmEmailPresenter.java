/*
 * Holds the email confirmed on the review screen: setEmail stores it, isValid checks the stored
 * value with AppUtils.isValidEmail, and emailOrDefault falls back to it.
 */
package app.elmelin.confirm;

import app.nsi.login.NsiLoginPresenter;
import app.ui.utils.AppUtils;

/**
 * Manage interaction with email address
 */
public abstract class ConfirmEmailPresenter extends NsiLoginPresenter implements ConfirmEmailPresenterContract {

    public ConfirmEmailViewContract view;
    public String email = "";

    public ConfirmEmailPresenter(ConfirmEmailViewContract reviewView) {
        super(reviewView);
        this.view = reviewView;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean isValid() {
        return AppUtils.isValidEmail(email);
    }

    @Override
    public String emailOrDefault(String email) {
        // A null argument returns the stored email; any other value, an empty string included, is
        // returned as given.
        return (email != null) ? email : getEmail();
    }
}
