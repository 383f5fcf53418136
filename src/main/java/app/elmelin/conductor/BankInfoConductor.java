/*
 * Holds the shared state and navigation of the auto top-up payment flow: the current order,
 * selected card, bank details, payment type, progress, transaction and page moves. Fragments get
 * it through ConductorFragment.getConductor. BankInfoFragment reads the create order from it for
 * analytics and uses it to show the header.
 */
package app.elmelin.conductor;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

import app.nsi.login.TopUpView;
import app.elmelin.payment.ElmeLinPaymentValidation;
import app.elmelin.payment.PaymentSelectionType;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.billing.model.EmptyResponse;
import app.topup.model.CreditCard;

/**
 * Drives the pages of the auto top-up payment flow.
 */
public interface BankInfoConductor extends TopUpView {

    /**
     * With constants in declaration order, NO_PAGE has ordinal 0 and PAYMENT_REVIEW has ordinal 7.
     * Reordering the constants changes any ordinal that depends on them.
     */
    enum Page {NO_PAGE, MANAGE, OPTIONS, SELECT_AMOUNT, CREDIT_CARD, BANK,
        ADD_NEW_CARD, PAYMENT_REVIEW}

    boolean isTopUpInProgress();

    void setHeaderVisible(boolean show);

    void setTorlaViaVisible(boolean visible);

    String getTokenizedCreditCard();

    void setTokenizedCreditCard(final String title);

    void setPlanFeatureId(String subtitle);

    String getSelectedPaymentType();

    void finish();

    void setCreateOrder(PreAuthorizedTopUpDetails order);

    void setCreditCard(CreditCard creditCard);

    void setPaymentValidation(ElmeLinPaymentValidation result);

    void setDeepLink(boolean isDeepLink);

    void clearState();

    PreAuthorizedTopUpDetails getCreateOrder();

    void goBack();

    CreditCard getPaymentReview();

    BankAccountDetails getBankAccountDetails();

    void setPaymentOption(PaymentSelectionType state);

    PaymentSelectionType getPresenterState();

    boolean isEnabled();

    boolean isSelected();

    EmptyResponse getPaymentInfo();

    /**
     * The listener given here is a BankInfoDismissListener, whose handleBack defaults to calling
     * onDismiss.
     */
    void setDismissListener(BankInfoDismissListener listener);

    void setBankAccountDetails(BankAccountDetails info);

    void showOptions();

    void showNextPage();

    void setStep(int code);

    void restartTransaction();

    void setSubmitted(boolean submitted);

    String getTransactionId();

    void navigateToConfirmation();

    boolean isProgressVisible();

    void setProgressVisible(boolean visible);

    void setBankingInfoState(boolean visible);

    CreditCard getSelectedCard();

    void setSelectedCard(CreditCard card);


}
