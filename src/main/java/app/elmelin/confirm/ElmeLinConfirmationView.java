/*
 * Binds the auto top-up confirmation layout and keeps its submit button in step with two email
 * boxes. Each hideKeyboard call rebinds the fields from the review screen's root view, takes the
 * presenter from the base presenter and sets listeners that point back at this view. The boxes
 * then drive onValidityChanged, which compares the two entries, shows a mismatch error, hands a
 * matching valid email to the presenter and sets submit; refreshSubmitButton re-derives the button
 * from the presenter's stored email.
 */
package app.elmelin.confirm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import unnamed.PlanActionListener;

import app.nsi.login.BaseView;
import app.ui.textbox.OnFinishTypingListener;
import app.ui.utils.AppUtils;

import elmelin.review.ElmeLinReviewView;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.SectionHeaderView;
import ca.mellevel.garnerel.mypcmobile.view.ConfirmEmailTextBox;
import ca.mellevel.garnerel.mypcmobile.view.EmailTextBox;

/**
 * Base view for the auto top-up confirmation screen.
 */
public abstract class ElmeLinConfirmationView extends BaseView implements ConfirmEmailViewContract, EmailTextBox.ValidityListener, OnFinishTypingListener {
    /**
     * Stays null until bindViews finds a base presenter; refreshSubmitButton and onValidityChanged
     * check for null before using it.
     */
    public ConfirmEmailPresenterContract presenter;

    public View confirmationEmailLayout;

    public Button submitButton;
    public Button backToServiceButton;

    public SectionHeaderView confirmationHeader;
    public SectionHeaderView paymentInfoHeader;
    public SectionHeaderView amountDetailsHeader;

    public View elmeLinConfirmationView;
    public ConfirmEmailTextBox confirmEmailTextBox;
    public EmailTextBox emailTextBox;

    public ElmeLinConfirmationView(ViewGroup root) {
        super(root);
    }

    @Override
    public void onTextCleared() {

    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Binding follows every keyboard hide, so views are looked up and listeners set again on
        // each call, not only once.
        bindViews();
    }

    /**
     * Enables submit only when a presenter exists and its stored email passes isValid, then hides
     * the soft keyboard and drops focus on the confirmation box if the layout has one.
     */
    public final void refreshSubmitButton() {
        AppUtils.setButtonEnabledState(submitButton, presenter != null && presenter.isValid());
        // only the review screen subclass holds the root view
        EmailTextBox emailTextBox = ((ElmeLinReviewView) this).rootView.findViewById(R.id.confirmationEmailTextBox);
        if (emailTextBox != null) {
            AppUtils.hideSoftKeyboard(emailTextBox);
            emailTextBox.clearFocus();
        }
    }

    /**
     * The layout must contain the back, amount details, submit and both email views, which are
     * used without a null check; only the payment info and confirmation headers are optional.
     */
    private void bindViews() {
        if (getBasePresenter() != null) {
            presenter = (ConfirmEmailPresenterContract) getBasePresenter();
        }
        // This throws ClassCastException in any subclass other than ElmeLinReviewView.
        ElmeLinReviewView reviewView = (ElmeLinReviewView) this;

        elmeLinConfirmationView = reviewView.rootView.findViewById(R.id.elmeLinConfirmationView);

        backToServiceButton = reviewView.rootView.findViewById(R.id.backToMyServiceActionButton);
        // Each PlanActionListener gets its own code, 0 to 3, plus this view, so one listener class
        // serves all four clickable controls.
        backToServiceButton.setOnClickListener(new PlanActionListener(2, this));

        amountDetailsHeader = reviewView.rootView.findViewById(R.id.amountDetailsHeaderView);
        amountDetailsHeader.setSetSectionHeaderId(R.id.paymentMethodSectionHeaderView);
        amountDetailsHeader.setOnClickListener(new PlanActionListener(0, this));

        paymentInfoHeader = reviewView.rootView.findViewById(R.id.paymentInfoHeaderView);
        if (paymentInfoHeader != null) {
            paymentInfoHeader.setSetSectionHeaderId(R.id.paymentInfoSectionHeaderView);
            paymentInfoHeader.setSetSectionButtonId(R.id.paymentInfoSectionButton);
            paymentInfoHeader.setOnClickListener(new PlanActionListener(1, this));
        }

        confirmationEmailLayout = reviewView.rootView.findViewById(R.id.confirmationEmailLayout);
        confirmEmailTextBox = reviewView.rootView.findViewById(R.id.confirmationEmailTextBox);

        confirmationHeader = reviewView.rootView.findViewById(R.id.confirmationHeaderView);
        if (confirmationHeader != null) {
            confirmationHeader.setSetSectionHeaderId(R.id.contactInfoSectionHeaderView);
        }

        emailTextBox = reviewView.rootView.findViewById(R.id.emailTextBox);
        confirmEmailTextBox.setInputListener(this);
        emailTextBox.setInputListener(this);

        confirmEmailTextBox.setOnFinishTypingListener(this);
        emailTextBox.setOnFinishTypingListener(this);

        submitButton = reviewView.rootView.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new PlanActionListener(3, this));
        // Runs last because it needs submitButton and the presenter assigned above.
        refreshSubmitButton();
    }

    @Override
    public void onFinishTyping(String text, int size) {
        // This re-checks the stored email, which changes only in onValidityChanged, and keeps
        // submit disabled while the boxes do not match.
        refreshSubmitButton();
        if (!confirmEmailTextBox.getContent().equals(emailTextBox.getContent())) {
            AppUtils.setButtonEnabledState(submitButton, false);
        }
    }

    @Override
    public void onValidityChanged(boolean valid) {
        String text = confirmEmailTextBox.getContent();
        boolean valueMactched = text.equals(emailTextBox.getContent());
        boolean validityMatched = valueMactched && valid;

        // The mismatch error appears only once both boxes have text, so a half-filled form shows
        // no error.
        if (confirmEmailTextBox.getContent().length() > 0 && emailTextBox.getContent().length() > 0 && !valueMactched) {
            confirmEmailTextBox.showError(context.getString(R.string.error_edit_text_email_not_match));
        }

        if (validityMatched) {
            if (presenter != null) {
                presenter.setEmail(confirmEmailTextBox.getContent());
            }
        }

        // Submit follows validityMatched directly, so a mismatch disables it even if the presenter
        // still holds an earlier valid email.
        AppUtils.setButtonEnabledState(submitButton, validityMatched);
    }
}
