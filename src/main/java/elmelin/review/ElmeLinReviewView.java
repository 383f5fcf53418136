/*
 * Fills in and drives a review-and-confirm screen for a pre-authorized top-up. It shows the chosen
 * program, the amounts and the payment method, and it shows either the card panel or the bank
 * account panel. It opens a terms dialog whose acceptance submits the transaction, and it later
 * turns the same layout into a confirmation summary. The constructor binds the layout.
 * hideKeyboard then looks up the inherited views, wires their listeners and takes the base
 * presenter into both presenter fields before calling onResume. Calls into presenter2 are each
 * guarded by a null check, so before that setup they are skipped without notice.
 */
package elmelin.review;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;

import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.BankInfoView;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.SectionHeaderView;
import ca.mellevel.garnerel.mypcmobile.utility.AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1;
import ca.mellevel.garnerel.mypcmobile.view.ConfirmEmailTextBox;
import ca.mellevel.garnerel.mypcmobile.view.EmailTextBox;

import app.nsi.login.ActionCallback;
import app.nsi.login.NsiLoginPresenter;
import app.analytics.tracking.AnalyticsEvent.DialogEvent;
import app.elmelin.confirm.ElmeLinConfirmationView;
import app.elmelin.confirm.ConfirmEmailPresenterContract;
import app.elmelin.creditcard.ElmeLinPaymentView;
import app.elmelin.creditcard.CreditCardPaymentView;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.PreAuthorizedTopUpOption;
import app.elmelin.payment.SubmitElmeLinPayment;
import app.elmelin.payment.TopUpType;
import app.elmelin.termsdialog.ExitFlowPresenter;
import app.common.ui.CardFormatter;
import app.common.ui.DeviceNumberMasker;
import app.common.ui.DialogDismissListener;
import app.common.ui.DialogManager;
import app.common.ui.PriceFormatter;
import app.common.ui.TermsDialogShowListener;
import app.topup.model.CreditCard;
import app.ui.binding.ElmeLinConfirmationBinding;
import app.ui.binding.ElmeLinConfirmationDetailsBinding;
import app.ui.binding.ElmeLinDetailsBinding;
import app.ui.binding.CreditCardInfoBinding;

import app.util.StringUtils2;
import app.util.PreferenceUtils;

import app.ui.utils.AppUtils;

import unnamed.PlanActionListener;

import kotlin.NoWhenBranchMatchedException;


/**
 * Extends the shared confirmation view, whose fields (confirmation views, headers, email boxes,
 * submit button) are assigned in hideKeyboard. It also implements the payment view callbacks that
 * the presenter uses to push order, card, bank and result data onto the screen.
 */
public final class ElmeLinReviewView extends ElmeLinConfirmationView implements ElmeLinPaymentView {

    /**
     * Typed binding over rootView, created once in the constructor. Every show method reads its
     * child views from this binding rather than looking them up again.
     */
    public final ElmeLinConfirmationBinding binding;
    /**
     * Stays null until hideKeyboard finds a base presenter. It is also used where a
     * ConfirmEmailPresenterContract is expected, which compiles only because CreditCardPaymentView
     * is a subtype of that contract.
     */
    public CreditCardPaymentView presenter2;
    /**
     * Same view group that was passed to the constructor and bound into binding. Its context
     * supplies strings and the dialog host.
     */
    public ViewGroup rootView;

    @Override
    public void showBankAccount(BankAccountDetails details, boolean hasSavedAccount) {
        // Switches the payment section to bank mode: it hides the card panel, retitles the header
        // and shows the bank panel. Any null field is shown as an empty string, so a partly filled
        // details object still renders without blanks becoming text such as "null".
        // hasSavedAccount does not affect the output.
        ElmeLinConfirmationBinding binding2 = this.binding;
        CreditCardInfoBinding elmeLinCCInfo = binding2.elmeLinCcInfo;
        ConstraintLayout root = elmeLinCCInfo.root;
        AppUtils.hideView(root);
        SectionHeaderView paymentInfoHeaderView = binding2.paymentInfoHeaderView;
        String sectionText = binding2.root.getContext().getString(R.string.bank_account_information);
        paymentInfoHeaderView.setSectionText(sectionText);
        BankInfoView bankInfoView = binding2.elmeLinBankInfoView;
        AppUtils.makeViewVisible(bankInfoView);
        String holderName = details.getHolderName();
        if (holderName == null) {
            holderName = "";
        }
        bankInfoView.setHolderName(holderName);
        String bankName = details.getBankName();
        if (bankName == null) {
            bankName = "";
        }
        bankInfoView.setBankName(bankName);
        String transitCode = details.getTransitCode();
        if (transitCode == null) {
            transitCode = "";
        }
        bankInfoView.setTransitCode(transitCode);
        String accountNumberMasked = details.getAccountNumberMasked();
        bankInfoView.setAccountNumber(accountNumberMasked != null ? accountNumberMasked : "");
    }

    /**
     * Switches the payment section to card mode, the mirror of showBankAccount: it hides the bank
     * panel, shows the card panel, retitles the header and makes the header button visible. The
     * holder, type, masked number and expiry are each rendered in bold. Both showTokenizedCard and
     * showCreditCard route through here.
     */
    public final void showCreditCardDetails(String holderName, String cardType, String cardNumber, String expiry) {
        ElmeLinConfirmationBinding binding2 = this.binding;
        BankInfoView elmeLinBankInfoView = binding2.elmeLinBankInfoView;
        AppUtils.hideView(elmeLinBankInfoView);
        CreditCardInfoBinding elmeLinCCInfo = binding2.elmeLinCcInfo;
        ConstraintLayout root = elmeLinCCInfo.root;
        AppUtils.makeViewVisible(root);
        SectionHeaderView paymentInfoHeaderView = binding2.paymentInfoHeaderView;
        String sectionText = binding2.root.getContext().getString(R.string.automatic_top_up_enter_credit_card_or_visa_information);
        paymentInfoHeaderView.setSectionText(sectionText);
        binding2.paymentInfoHeaderView.setSectionButtonVisible(true);
        CreditCardInfoBinding elmeLinCCInfo2 = binding2.elmeLinCcInfo;
        DetailsItemView detailsItemView = elmeLinCCInfo2.cardHolderView;
        PriceFormatter priceFormatter = PriceFormatter.INSTANCE;
        Context requireContext = PreferenceUtils.requireContext(elmeLinCCInfo2.root, "root", "root.context");
        // A null holder is rendered as an empty string. The row itself is hidden just below
        // whenever the name is null or empty, so no blank holder line is left on screen.
        detailsItemView.setItemValue(priceFormatter.formatBoldText(requireContext, holderName != null ? holderName : ""));
        if (holderName == null || holderName.length() == 0) {
            DetailsItemView cardHolderView = elmeLinCCInfo2.cardHolderView;
            AppUtils.hideView(cardHolderView);
        } else {
            DetailsItemView cardHolderView2 = elmeLinCCInfo2.cardHolderView;
            AppUtils.makeViewVisible(cardHolderView2);
        }
        DetailsItemView detailsItemView2 = elmeLinCCInfo2.cardTypeView;
        Context requireContext2 = PreferenceUtils.requireContext(elmeLinCCInfo2.root, "root", "root.context");
        CardFormatter cardFormatter = CardFormatter.INSTANCE;
        ConstraintLayout root2 = elmeLinCCInfo2.root;
        Context context = root2.getContext();
        // The label and the icon are both derived from the same raw cardType value. Changing how
        // types are named must therefore keep CardFormatter's name and icon lookups in step.
        detailsItemView2.setItemValue(priceFormatter.formatBoldText(requireContext2, CardFormatter.cardTypeName(context, cardType)));
        elmeLinCCInfo2.cardTypeView.setItemCardIcon(CardFormatter.cardTypeIcon(cardType));
        DetailsItemView detailsItemView3 = elmeLinCCInfo2.cardNumberView;
        Context requireContext3 = PreferenceUtils.requireContext(elmeLinCCInfo2.root, "root", "root.context");
        // A null number is masked as an empty string. The expiry on the next row is passed through
        // unchanged, so any normalizing (as in showTokenizedCard) has to happen before this method
        // is called.
        detailsItemView3.setItemValue(priceFormatter.formatBoldText(requireContext3, CardFormatter.maskCardNumber(cardNumber != null ? cardNumber : "")));
        DetailsItemView detailsItemView4 = elmeLinCCInfo2.expirationDateView;
        ConstraintLayout root3 = elmeLinCCInfo2.root;
        Context context2 = root3.getContext();
        detailsItemView4.setItemValue(priceFormatter.formatBoldText(context2, expiry));
        DetailsItemView amountWithTaxView = elmeLinCCInfo2.amountWithTaxView;
        // The amount-with-tax row is always hidden in this review panel.
        AppUtils.hideView(amountWithTaxView);
        // The accessibility label is replaced only when a number exists. It reads only the last
        // four characters, spaced out one by one so that screen readers say each digit; for a
        // masked number ending in 1234 the label gets "1 2 3 4". With a null number the row keeps
        // whatever description it had before.
        if (cardNumber != null) {
            String takeLast = StringUtils2.lastChars(cardNumber, 4);
            DetailsItemView detailsItemView5 = elmeLinCCInfo2.cardNumberView;
            ConstraintLayout root4 = elmeLinCCInfo2.root;
            String string = root4.getContext().getString(R.string.accessibility_review_no_card, AppUtils.spaceOutCharacters(takeLast));
            detailsItemView5.setLayoutContentDescription(string);
        }
    }

    /**
     * Shows a non-cancelable terms dialog. Accepting submits the transaction through presenter2,
     * while declining asks the hosting ElmeLinActivity to show its exit dialog. The analytics
     * event is sent only when presenter2 is set, but the dialog is shown either way.
     */
    public void showTermsDialog() {
        final Context context = this.rootView.getContext();
        CreditCardPaymentView creditCardPaymentView = this.presenter2;
        if (creditCardPaymentView != null) {
            String string = context.getString(R.string.omniture_read_and_agreed_to_the_terms_of_service);
            String string2 = context.getString(R.string.omniture_automatic_top_up_review_terms_of_service_dialog_message);
            creditCardPaymentView.trackEvent(new DialogEvent(string, string2, null, 4));
        }
        DialogManager dialogManager = new DialogManager(context);
        DialogManager.TermsListener listener = new DialogManager.TermsListener() {
            @Override
            public void onAccept() {
                // Agreeing to the terms is what submits the order. Nothing is submitted when
                // presenter2 has not been assigned.
                ConfirmEmailPresenterContract presenter = ElmeLinReviewView.this.presenter2;
                if (presenter != null) {
                    presenter.submitTransaction();
                }
            }

            @Override
            public void onDecline() {
                // Cancelling exits the flow only when the dialog's context is an ElmeLinActivity
                // with an exit flow presenter. From any other context, cancelling does nothing
                // here.
                ElmeLinActivity activity = context instanceof ElmeLinActivity ? (ElmeLinActivity) context : null;
                if (activity != null) {
                    ExitFlowPresenter exitFlowPresenter = activity.getViewHolder();
                    if (exitFlowPresenter != null) {
                        exitFlowPresenter.showExitDialog(false);
                    }
                }
            }
        };
        // If the dialog manager reports it is destroyed, nothing is built or shown and the
        // analytics action is never started.
        if (!dialogManager.isDestroyed()) {
            Context context2 = dialogManager.mContext;
            AlertDialog.Builder builder = new AlertDialog.Builder(context2, R.style.TermsAndConditionsDialog);
            builder.setMessage(R.string.automatic_top_up_review_terms_of_service_dialog_message);
            builder.setView(R.layout.dialog_auto_top_up_terms_and_conditions_layout);
            // With cancelable set to false, back and outside taps cannot dismiss the dialog, so
            // the only ways out are the accept and decline paths wired through the show listener.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // The analytics action is started before the dialog is shown and stopped right after
            // show() returns, using the same action name both times.
            dialogManager.analytics.startAction("PREAUTHPAYMENT - Agree Terms Modal Window");
            dialog.setOnShowListener(new TermsDialogShowListener(dialogManager, dialog, listener, this));
            // Walk the context wrappers to find the lifecycle owner hosting the dialog
            Context testContext = dialogManager.mContext;
            LifecycleOwner lifecycleOwner;
            // Unwraps ContextWrappers one level at a time and stops at the first one that is also
            // a LifecycleOwner. A context that is not a ContextWrapper ends the search with null,
            // even if it is a LifecycleOwner itself, because the wrapper test runs first.
            while (true) {
                if (!(testContext instanceof ContextWrapper)) {
                    lifecycleOwner = null;
                    break;
                }
                if (testContext instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) testContext;
                    break;
                }
                testContext = ((ContextWrapper) testContext).getBaseContext();
            }
            // Without a lifecycle owner the dialog still shows, but no destroy observer and no
            // dismiss listener are attached to it.
            if (lifecycleOwner != null) {
                // The observer is tied to this dialog and is added to the owner's lifecycle. The
                // dismiss listener below receives the same owner and observer, so both refer to
                // one subscription.
                AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1 lifecycleObserver = new AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1(dialog);
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
                dialog.setOnDismissListener(new DialogDismissListener(lifecycleOwner, lifecycleObserver));
            }
            dialog.show();
            AppUtils.stopAction(dialogManager.analytics, "PREAUTHPAYMENT - Agree Terms Modal Window", null);
        }
    }

    @Override
    public void showPaymentMethod(PreAuthorizedTopUpDetails createOrder, String topUpProgram) {
        String str;
        ElmeLinDetailsBinding elmeLinDetailsBinding = this.binding.paymentDetailsInfo;
        TopUpType selectedTopUpType = createOrder.getSelectedTopUpType();
        DetailsItemView detailsItemView = elmeLinDetailsBinding.elmeLinProgram;
        PriceFormatter priceFormatter = PriceFormatter.INSTANCE;
        Context requireContext = PreferenceUtils.requireContext(elmeLinDetailsBinding.root, "root", "root.context");
        int ordinal = selectedTopUpType.ordinal();
        if (ordinal == 1) {
            String string = this.rootView.getContext().getString(R.string.auto_top_up_step2_allowance_auto);
            str = string;
        } else if (ordinal != 2) {
            str = "";
        } else {
            String string2 = this.rootView.getContext().getString(R.string.auto_top_up_step2_allowance);
            str = string2;
        }
        detailsItemView.setItemValue(priceFormatter.formatBoldText(requireContext, str));
        // All amount and payment-method rows are filled only when findOption(true) returns an
        // option. With null, only the program label above changes and every other row keeps its
        // previous value.
        PreAuthorizedTopUpOption option = createOrder.findOption(true);
        if (option != null) {
            // The minimum balance and low-balance top-up rows apply only to AUTOMATIC. For any
            // other type they are hidden, but note that they are never made visible again here.
            if (selectedTopUpType == TopUpType.AUTOMATIC) {
                elmeLinDetailsBinding.elmeLinMinBalance.setItemValue(priceFormatter.formatBoldAmount(PreferenceUtils.requireContext(elmeLinDetailsBinding.root, "root", "root.context"), option.getBalanceDropAmount()));
                elmeLinDetailsBinding.elmeLinAmountForLowBalance.setItemValue(priceFormatter.formatBoldAmount(PreferenceUtils.requireContext(elmeLinDetailsBinding.root, "root", "root.context"), option.getLowBalanceTopUpAmount()));
            } else {
                DetailsItemView detailsItemView2 = elmeLinDetailsBinding.elmeLinMinBalance;
                AppUtils.hideView(detailsItemView2);
                DetailsItemView detailsItemView3 = elmeLinDetailsBinding.elmeLinAmountForLowBalance;
                AppUtils.hideView(detailsItemView3);
            }
            elmeLinDetailsBinding.elmeLinAmount.setItemValue(priceFormatter.formatBoldAmount(PreferenceUtils.requireContext(elmeLinDetailsBinding.root, "root", "root.context"), option.getMonthlyTopUpAmount()));
            DetailsItemView detailsItemView4 = elmeLinDetailsBinding.elmeLinMethodOfPayment;
            Context requireContext2 = PreferenceUtils.requireContext(elmeLinDetailsBinding.root, "root", "root.context");
            String paymentMethod = "";
            // Payment type ordinal 0 leaves the label empty, 1 gives the credit card text and 2
            // gives the bank account text. Any higher ordinal throws NoWhenBranchMatchedException,
            // so adding a payment type means adding a branch here.
            int ordinal2 = createOrder.getSelectedPaymentType().ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    paymentMethod = this.rootView.getContext().getString(R.string.auto_top_up_review_payment_method_credit_card);
                } else if (ordinal2 == 2) {
                    paymentMethod = this.rootView.getContext().getString(R.string.auto_top_up_review_payment_method_bank_account);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            detailsItemView4.setItemValue(priceFormatter.formatBoldText(requireContext2, paymentMethod));
        }
    }

    @Override
    public void showTokenizedCard(CreditCard creditCard) {
        // Normalizes the expiry of a tokenized card before it is shown.
        String holderName = creditCard.getHolderName();
        String type = creditCard.getType();
        String number = creditCard.getNumber();
        String expiry = creditCard.getExpiry();
        String str = "";
        if (expiry != null) {
            // Expand a two-digit expiry year to four digits
            str = expiry.replaceAll("/(?=\\d{2})(\\d{2})$", "/20$1");
        }
        showCreditCardDetails(holderName, type, number, str);
    }

    @Override
    public void showPaymentOptions(SubmitElmeLinPayment response) {
        // Turns the review layout into its confirmation state. It shows the confirmation block,
        // hides the section buttons, the email entry layout and the confirmation state group, and
        // retitles the heading. It then fills in the amount, the email and the transaction number,
        // each with a separate spoken form for accessibility.
        View view = this.elmeLinConfirmationView;
        AppUtils.makeViewVisible(view);
        SectionHeaderView sectionHeaderView = this.amountDetailsHeader;
        sectionHeaderView.setSectionButtonVisible(false);
        SectionHeaderView sectionHeaderView2 = this.paymentInfoHeader;
        // paymentInfoHeader can be null because hideKeyboard assigns it from findViewById without
        // a fallback. amountDetailsHeader above is used without a check and must already be set,
        // so hideKeyboard has to run before this method.
        if (sectionHeaderView2 != null) {
            sectionHeaderView2.setSectionButtonVisible(false);
        }
        View view2 = this.confirmationEmailLayout;
        AppUtils.hideView(view2);
        ElmeLinConfirmationBinding elmeLinConfirmationBinding = this.binding;
        // 33 is View.FOCUS_UP, so this scrolls the container to the top. setScrollY(0) at the end
        // of the method sets the top position again after the content has changed.
        elmeLinConfirmationBinding.scrollerContainer.fullScroll(33);
        elmeLinConfirmationBinding.elmeLinReviewHeadingTextView.setText(elmeLinConfirmationBinding.root.getContext().getString(R.string.automatic_top_up_review_confirmation_title));
        Group confirmationStateGroup = elmeLinConfirmationBinding.confirmationStateGroup;
        AppUtils.hideView(confirmationStateGroup);
        ElmeLinConfirmationDetailsBinding elmeLinConfirmationView2 = elmeLinConfirmationBinding.elmeLinConfirmationView;
        String topUpProgram = response.getTopUpProgram();
        // The amount stays 0 unless the program is exactly "Auto_Allowance" (the usage top-up
        // amount) or "Allowance" (the monthly amount) and that amount is non-null. The hash
        // compare only preselects a branch, and the equals call decides. A null or unknown
        // program, or a null amount, shows 0.
        float amount = 0.0f;
        if (topUpProgram != null) {
            int hashCode = topUpProgram.hashCode();
            Float topUpAmount;
            if (hashCode != -1918584840) {
                if (hashCode == -1681896056 && topUpProgram.equals("Auto_Allowance")) {
                    topUpAmount = response.getUsgTopUpAmount();
                    if (topUpAmount != null) {
                        amount = topUpAmount;
                    }
                }
            } else if (topUpProgram.equals("Allowance")) {
                topUpAmount = response.getMonthlyTopUpAmount();
                if (topUpAmount != null) {
                    amount = topUpAmount;
                }
            }
        }
        Context context = elmeLinConfirmationView2.root.getContext();
        String mobileDeviceNumber = response.getMobileDeviceNumber();
        // The visible text masks the device number. The accessibility version built further down
        // spaces out the full number instead, so the spoken text differs from the text on screen.
        String string = context.getString(R.string.automatic_top_up_review_confirmation_account, Float.valueOf(amount), DeviceNumberMasker.mask(mobileDeviceNumber == null ? "" : mobileDeviceNumber));
        TextView amountTextView = elmeLinConfirmationView2.amountTextView;
        Spanned spanned = HtmlCompat.fromHtml(string, 0);
        amountTextView.setText(new SpannableString(spanned));
        Context context1 = elmeLinConfirmationView2.root.getContext();
        ConfirmEmailPresenterContract presenter = this.presenter2;
        // The email comes from presenter2, which may substitute a default for the response's
        // address. When presenter2 is null, null itself is passed as the format argument.
        String string1 = context1.getString(R.string.automatic_top_up_review_confirmation_email, presenter != null ? presenter.emailOrDefault(response.getConfirmationEmailAddress()) : null);
        TextView emailTextView = elmeLinConfirmationView2.emailTextView;
        Spanned spanned1 = HtmlCompat.fromHtml(string1, 0);
        emailTextView.setText(new SpannableString(spanned1));
        TextView confirmationNumberTextView = elmeLinConfirmationView2.confirmationNumberTextView;
        Context context2 = elmeLinConfirmationView2.root.getContext();
        String transactionId = response.getTransactionId();
        String string2 = context2.getString(R.string.automatic_top_up_review_confirmation_number, transactionId == null ? "" : transactionId);
        Spanned spanned2 = HtmlCompat.fromHtml(string2, 0);
        confirmationNumberTextView.setText(new SpannableString(spanned2));
        Context context3 = elmeLinConfirmationView2.root.getContext();
        String mobileDeviceNumber2 = response.getMobileDeviceNumber();
        // Same template as the visible amount text, but the device number is spaced character by
        // character so that screen readers read it digit by digit.
        String string3 = context3.getString(R.string.automatic_top_up_review_confirmation_account, Float.valueOf(amount), AppUtils.spaceOutCharacters(mobileDeviceNumber2 == null ? "" : mobileDeviceNumber2));
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, which makes each of these text views announce its
        // own content description.
        amountTextView.setImportantForAccessibility(1);
        amountTextView.setContentDescription(AppUtils.fromHtml(string3));
        emailTextView.setImportantForAccessibility(1);
        emailTextView.setContentDescription(AppUtils.fromHtml(string1));
        Context context4 = elmeLinConfirmationView2.root.getContext();
        String transactionId2 = response.getTransactionId();
        // The spoken confirmation number is spaced out character by character. A null transaction
        // id becomes an empty string both here and in the visible text.
        String string4 = context4.getString(R.string.automatic_top_up_review_confirmation_number, AppUtils.spaceOutCharacters(transactionId2 != null ? transactionId2 : ""));
        confirmationNumberTextView.setImportantForAccessibility(1);
        confirmationNumberTextView.setContentDescription(AppUtils.fromHtml(string4));
        SectionHeaderView sectionHeaderView3 = elmeLinConfirmationBinding.amountDetailsHeaderView;
        String string5 = elmeLinConfirmationView2.root.getContext().getString(R.string.details);
        sectionHeaderView3.setSectionText(string5);
        elmeLinConfirmationBinding.scrollerContainer.setScrollY(0);
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        NsiLoginPresenter elmeLinPaymentPresenter = getBasePresenter();
        if (elmeLinPaymentPresenter != null) {
            // The cast throws ClassCastException if the base presenter does not implement
            // ConfirmEmailPresenterContract. If no base presenter exists, presenter keeps its
            // earlier value.
            this.presenter = (ConfirmEmailPresenterContract) elmeLinPaymentPresenter;
        }
        ViewGroup viewGroup = this.rootView;
        View findViewById = viewGroup.findViewById(R.id.elmeLinConfirmationView);
        this.elmeLinConfirmationView = findViewById;
        View findViewById2 = viewGroup.findViewById(R.id.backToMyServiceActionButton);
        // The submit and back buttons are cast and dereferenced without null checks, so the layout
        // must contain these ids. The payment info and confirmation headers, by contrast, are
        // allowed to be missing.
        Button button = (Button) findViewById2;
        this.backToServiceButton = button;
        // The PlanActionListener index passed here is what tells the four listeners in this method
        // apart (back button, amount header, payment info header, submit), each bound to this
        // view.
        button.setOnClickListener(new PlanActionListener(2, this));
        View findViewById3 = viewGroup.findViewById(R.id.amountDetailsHeaderView);
        SectionHeaderView sectionHeaderView = (SectionHeaderView) findViewById3;
        this.amountDetailsHeader = sectionHeaderView;
        sectionHeaderView.setSetSectionHeaderId(R.id.paymentMethodSectionHeaderView);
        sectionHeaderView.setOnClickListener(new PlanActionListener(0, this));
        SectionHeaderView sectionHeaderView2 = (SectionHeaderView) viewGroup.findViewById(R.id.paymentInfoHeaderView);
        this.paymentInfoHeader = sectionHeaderView2;
        if (sectionHeaderView2 != null) {
            sectionHeaderView2.setSetSectionHeaderId(R.id.paymentInfoSectionHeaderView);
            sectionHeaderView2.setSetSectionButtonId(R.id.paymentInfoSectionButton);
            sectionHeaderView2.setOnClickListener(new PlanActionListener(1, this));
        }
        View findViewById4 = viewGroup.findViewById(R.id.confirmationEmailLayout);
        this.confirmationEmailLayout = findViewById4;
        View findViewById5 = viewGroup.findViewById(R.id.confirmationEmailTextBox);
        this.confirmEmailTextBox = (ConfirmEmailTextBox) findViewById5;
        SectionHeaderView sectionHeaderView3 = (SectionHeaderView) viewGroup.findViewById(R.id.confirmationHeaderView);
        this.confirmationHeader = sectionHeaderView3;
        if (sectionHeaderView3 != null) {
            sectionHeaderView3.setSetSectionHeaderId(R.id.contactInfoSectionHeaderView);
        }
        View findViewById6 = viewGroup.findViewById(R.id.emailTextBox);
        this.emailTextBox = (EmailTextBox) findViewById6;
        // Both email boxes report input and finish-typing events back to this view.
        this.confirmEmailTextBox.setInputListener(this);
        this.emailTextBox.setInputListener(this);
        this.confirmEmailTextBox.setOnFinishTypingListener(this);
        this.emailTextBox.setOnFinishTypingListener(this);
        View findViewById7 = viewGroup.findViewById(R.id.submitButton);
        Button button2 = (Button) findViewById7;
        this.submitButton = button2;
        button2.setOnClickListener(new PlanActionListener(3, this));
        // Runs only after both email boxes have their listeners, so the button state reflects the
        // current email fields.
        refreshSubmitButton();
        NsiLoginPresenter elmeLinPaymentPresenter2 = getBasePresenter();
        if (elmeLinPaymentPresenter2 != null) {
            // This cast must succeed for presenter2 to be set. Until it is, the terms, retry,
            // analytics and confirmation-email calls on presenter2 are skipped.
            this.presenter2 = (CreditCardPaymentView) elmeLinPaymentPresenter2;
        }
        // The presenter hears the screen is (back) in place last, once views, listeners and both presenters are.
        CreditCardPaymentView creditCardPaymentView = this.presenter2;
        if (creditCardPaymentView != null) {
            creditCardPaymentView.onResume();
        }
    }

    /**
     * Passes the same view group to the parent and to the binding. No views are cached and no
     * presenter is attached until hideKeyboard runs.
     */
    public ElmeLinReviewView(ViewGroup viewGroup) {
        super(viewGroup);
        this.rootView = viewGroup;
        ElmeLinConfirmationBinding elmeLinConfirmationBinding = ElmeLinConfirmationBinding.bind(viewGroup);
        this.binding = elmeLinConfirmationBinding;
    }

    @Override
    public void showCreditCard(CreditCardDetails creditCardDetails) {
        // Feeds the saved card's masked number and raw expiration date straight into
        // showCreditCardDetails, without the expiry rewrite done for tokenized cards.
        showCreditCardDetails(creditCardDetails.getCardholderName(), creditCardDetails.getCreditCardType(), creditCardDetails.getCreditCardNumberMasked(), creditCardDetails.getExpirationDate());
    }

    @Override
    public void clearSelection() {
        // Despite its name, this method reports a failed request. It tracks a
        // technical-difficulties dialog event and shows an error whose secondary action retries
        // submitTransaction, while the primary action does nothing.
        CreditCardPaymentView creditCardPaymentView = this.presenter2;
        if (creditCardPaymentView != null) {
            creditCardPaymentView.trackEvent(new DialogEvent("Technical difficulties", "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later.", null, 4));
        }
        showError(new ActionCallback() {
            @Override
            public void onPrimaryAction() {
            }

            @Override
            public void onSecondaryAction() {
                ConfirmEmailPresenterContract confirmEmailPresenterContract = ElmeLinReviewView.this.presenter2;
                if (confirmEmailPresenterContract != null) {
                    confirmEmailPresenterContract.submitTransaction();
                }
            }
        });
    }

    @Override
    public ViewGroup getRootView() {
        return this.rootView;
    }
}
