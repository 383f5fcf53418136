/*
 * Bank account entry form that inflates its layout, binds the holder name, bank, transit and
 * account number controls, and acts as IME action, focus and validation listener for the three
 * text boxes. Each field's validity is stored in a boolean flag. Field validation results arrive
 * through onValidationResult, and validateBank sets the bank flag. isFormValid needs all four
 * flags. trySubmit and notifyFormState turn the result into either onAccountSelected with a
 * BankAccountDetails or onLoadAccounts on the listener. The bank is filled through setBankInfo,
 * the whole form through setSavedBankDetails, and onItemClick moves focus through the fields in
 * order.
 */
package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import app.util.StringUtils2;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

import app.elmelin.payment.BankItem;
import app.bankform.error.BankAccountActions;
import app.bankform.error.BankFormInfoDialogHandler;
import app.bankform.error.BankFormInfoDialogRelay;
import app.bankform.error.BankFormSubmitClickListener;
import app.bankform.error.ValidatedFieldView;
import app.bankform.error.ItemClickListener;
import app.ui.binding.ViewFormBankBinding;
import app.ui.textbox.BaseTextBoxView;
import app.ui.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form the user interacts with to input bank account information.
 *
 * @property viewBinding handles each UI control on the form
 * @property bankCode a constant set of digits used to uniquely identify a financial institution
 * @property bankFormListener handles notifying a listener when bank account details change
 * @property skipFocusValidation whether the next focus validation of the transit field is skipped
 * @property savedBankDetails the previously saved account details the form was filled with
 * @property focusedView the form field that last gained focus
 * @property bankHolderTopSpace the dimension resource id used for the space above the holder name field
 * @property holderNameValid whether the users bank account name they entered is valid
 * @property transitValid whether the users bank transit number is valid
 * @property bankValid whether the users bank name is valid
 * @property accountNumberValid whether the users bank account number is valid
 *
 * @param context the view's context
 * @param attrs the attributes the view may contain
 */
public final class BankFormView extends FrameLayout implements
        ItemClickListener,
        BaseTextBoxView.FocusChangeListener,
        ValidatedFieldView.ValidationListener {

    /**
     * Holds every control of the form; it is set only when all required views are found.
     */
    public final ViewFormBankBinding viewBinding;
    /**
     * Set to "" by the constructor. isBankNameValid needs it to be non-empty, so a bank name alone
     * is not enough.
     */
    public String bankCode;
    /**
     * May be null; every notification checks for null first.
     */
    public BankAccountActions bankFormListener;
    /**
     * While true, the next validateFocusedField skips transit validation and clears the flag.
     */
    public boolean skipFocusValidation;
    /**
     * Set only when a field gains focus; losing focus keeps the old value.
     */
    public View focusedView;
    /**
     * Stores the dimension resource id passed to setBankHolderTopSpace, not a pixel size.
     */
    public int bankHolderTopSpace;
    /**
     * The four validity flags are ANDed by isFormValid; all start false.
     */
    public boolean holderNameValid;
    public boolean transitValid;
    public boolean accountNumberValid;
    public boolean bankValid;
    /**
     * Compared with the current values in trySubmit; it may be null.
     */
    public BankAccountDetails savedBankDetails;
    public static final int defaultValue = 0;
    /**
     * One listener is shared by the bank selection button, the bank name text and the bank
     * accessibility view.
     */
    public final View.OnClickListener clickListener;

    public BankFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with attachToRoot false and then added by hand, so the inflated root is the
        // only child of this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_form_bank, this, false);
        this.addView(view);

        // Binds each required view of the layout, failing on the first one that is missing
        int missingId = R.id.accountNumberTextBox;
        // Before each lookup missingId is set to the id being sought, so the exception at the end
        // names the first view that was not found.
        BankAccountNumberTextBox accountNumberTextBox = (BankAccountNumberTextBox) view.findViewById(R.id.accountNumberTextBox);
        if (accountNumberTextBox != null) {
            missingId = R.id.bankAccessibilityView;
            View bankAccessibilityView = view.findViewById(R.id.bankAccessibilityView);
            if (bankAccessibilityView != null) {
                missingId = R.id.bankErrorTextView;
                TextView bankErrorTextView = (TextView) view.findViewById(R.id.bankErrorTextView);
                if (bankErrorTextView != null) {
                    missingId = R.id.bankHolderTextBox;
                    BankHolderNameTextBox bankHolderTextBox = (BankHolderNameTextBox) view.findViewById(R.id.bankHolderTextBox);
                    if (bankHolderTextBox != null) {
                        missingId = R.id.bankHolderTopSpace;
                        Space bankHolderTopSpace = (Space) view.findViewById(R.id.bankHolderTopSpace);
                        if (bankHolderTopSpace != null) {
                            missingId = R.id.bankNameDivider;
                            View bankNameDivider = view.findViewById(R.id.bankNameDivider);
                            if (bankNameDivider != null) {
                                missingId = R.id.bankNameTextBox;
                                TextView bankNameTextBox = (TextView) view.findViewById(R.id.bankNameTextBox);
                                if (bankNameTextBox != null) {
                                    missingId = R.id.bankNameTopSpace;
                                    Space bankNameTopSpace = (Space) view.findViewById(R.id.bankNameTopSpace);
                                    if (bankNameTopSpace != null) {
                                        missingId = R.id.bankTitleTextView;
                                        TextView bankTitleTextView = (TextView) view.findViewById(R.id.bankTitleTextView);
                                        if (bankTitleTextView != null) {
                                            missingId = R.id.selectBankButton;
                                            Button selectBankButton = (Button) view.findViewById(R.id.selectBankButton);
                                            if (selectBankButton != null) {
                                                missingId = R.id.transitTextBox;
                                                BankTransitTextBox transitTextBox = (BankTransitTextBox) view.findViewById(R.id.transitTextBox);
                                                if (transitTextBox != null) {
                                                    // The layout's root has to be a ConstraintLayout or
                                                    // this cast fails.
                                                    ViewFormBankBinding binding = new ViewFormBankBinding((ConstraintLayout) view,
                                                            accountNumberTextBox, bankAccessibilityView, bankErrorTextView,
                                                            bankHolderTextBox, bankHolderTopSpace, bankNameDivider, bankNameTextBox,
                                                            bankNameTopSpace, bankTitleTextView, selectBankButton, transitTextBox);
                                                    this.viewBinding = binding;
                                                    this.bankCode = "";
                                                    this.clickListener = new BankFormSubmitClickListener(this);
                                                    // Registers this view as the IME, focus and
                                                    // validation listener of all three text boxes, which
                                                    // is how onItemClick, onFocusChanged and
                                                    // onValidationResult receive their calls.
                                                    this.viewBinding.bankHolderTextBox.setImeActionListener(this);
                                                    this.viewBinding.transitTextBox.setImeActionListener(this);
                                                    this.viewBinding.accountNumberTextBox.setImeActionListener(this);
                                                    this.viewBinding.bankHolderTextBox.setFocusListener(this);
                                                    this.viewBinding.transitTextBox.setFocusListener(this);
                                                    this.viewBinding.accountNumberTextBox.setFocusListener(this);
                                                    this.viewBinding.bankHolderTextBox.setValidateListener(this);
                                                    this.viewBinding.transitTextBox.setValidateListener(this);
                                                    this.viewBinding.accountNumberTextBox.setValidateListener(this);
                                                    this.viewBinding.selectBankButton.setOnClickListener(this.clickListener);
                                                    this.viewBinding.bankNameTextBox.setOnClickListener(this.clickListener);
                                                    this.viewBinding.bankAccessibilityView.setOnClickListener(this.clickListener);
                                                    this.viewBinding.transitTextBox.setInfoDialogListener(new BankFormInfoDialogRelay(this));
                                                    this.viewBinding.accountNumberTextBox.setInfoDialogListener(new BankFormInfoDialogHandler(this));
                                                    // Returning here skips the exception below, which is
                                                    // reached only when a lookup returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout with no transitTextBox gets past every other check and fails with
        // that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the last 3 characters of the box's content and puts one masked-part string before them
     * for each earlier character. A 10-character content gets 7 masked parts plus its last 3
     * characters; content of 3 or fewer characters adds no masked parts.
     */
    private final String getMaskedAccountNumber() {
        Context context = this.getContext();
        String number = this.viewBinding.accountNumberTextBox.getContent();
        int numMasked = number.length() - 3;
        String maskedNumber = "";
        for (int index = 1; index <= numMasked; index++) {
            maskedNumber = new StringBuilder().append(maskedNumber).append(context
                    .getString(R.string.bank_account_number_single_masked_part)).toString();
        }
        maskedNumber = maskedNumber + StringUtils2.lastChars(number, 3);
        return maskedNumber;
    }

    /**
     * A valid bank also moves input and accessibility focus to the transit box, so each
     * validateBank call that passes moves focus there.
     */
    private final void setBankNameAccessibility(boolean validBank) {
        View accessibilityView = this.viewBinding.bankAccessibilityView;
        String description;
        if(validBank) {
            View transitTextBox = viewBinding.transitTextBox;
            transitTextBox.requestFocus();
            AppUtils.requestAccessibilityFocus(transitTextBox);

            // The filled description includes the current bank name text.
            String filledDescription = this.getContext().getString(R.string.pre_auth_payment_bank_dialog_info_bank_field_accessibility_filled, getBankName());
            description = filledDescription;
        } else {
            description = this.getContext().getString(R.string.pre_auth_payment_bank_dialog_info_bank_field_accessibility_error);
        }

        accessibilityView.setContentDescription(description);
    }

    /**
     * Moves the focus through the form when a field reports an IME action, and submits the form
     * when the account number field reports done.
     *
     * @param clickedView the ui component that reported the action
     * @param actionMask the IME action id (5 for next, 6 for done)
     */
    @Override
    public void onItemClick(View clickedView, int actionMask) {
        ViewFormBankBinding binding = this.viewBinding;
        // Action 5 on the holder box hides the keyboard and sends focus to the bank accessibility
        // view through the shared code at the end.
        if (Intrinsics.areEqual(clickedView, binding.bankHolderTextBox) && actionMask == 5) {
            AppUtils.hideSoftKeyboard(this);
            binding.bankHolderTextBox.clearFocus();
            View accessibilityView = binding.bankAccessibilityView;
            clickedView = accessibilityView;
        } else {
            // Action 5 from bank selection focuses the transit box and returns before
            // skipFocusValidation is reset.
            if (Intrinsics.areEqual(clickedView, binding.selectBankButton) && actionMask == 5) {
                View transitTextBox = binding.transitTextBox;
                transitTextBox.requestFocus();
                AppUtils.requestAccessibilityFocus(transitTextBox);
                return;
            }

            // Any pair other than transit with 5 ends here. Account number with 6 hides the
            // keyboard and submits; every other pair is ignored.
            if (!Intrinsics.areEqual(clickedView, binding.transitTextBox) || actionMask != 5) {
                if (Intrinsics.areEqual(clickedView, binding.accountNumberTextBox) && actionMask == 6) {
                    AppUtils.hideSoftKeyboard(this);
                    this.skipFocusValidation = false;
                    this.trySubmit();
                }
                return;
            }

            // Transit with 5 moves on to the account number box.
            clickedView = binding.accountNumberTextBox;
        }

        clickedView.requestFocus();
        AppUtils.requestAccessibilityFocus(clickedView);
        // Reached after every focus move except the bank selection case.
        this.skipFocusValidation = false;
    }

    /**
     * Validates every field and notifies the listener of the result.
     *
     * @return whether the form is valid
     */
    public final boolean trySubmit() {
        BankAccountDetails savedDetails = this.savedBankDetails;
        // When every current value matches the saved details, the listener gets onLoadAccounts
        // before validation. If the form is then valid, onAccountSelected follows.
        if (savedDetails != null) {
            boolean sameHolderName = Intrinsics.areEqual(this.getHolderName(), savedDetails.getHolderName());
            boolean sameBankName = Intrinsics.areEqual(this.getBankName(), savedDetails.getBankName());
            boolean sameBankCode = Intrinsics.areEqual(this.bankCode, savedDetails.getBankCode());
            boolean sameTransit = Intrinsics.areEqual(this.getTransit(), savedDetails.getTransitCode());
            boolean sameAccountNumber = Intrinsics.areEqual(this.getAccountNumber(), savedDetails.bankAccountNumber);
            if (sameHolderName && sameBankName && sameBankCode && sameTransit && sameAccountNumber) {
                BankAccountActions listener = this.bankFormListener;
                if (listener != null) {
                    listener.onLoadAccounts();
                }
            }
        }

        // Validates all four fields, in order: holder name, bank, transit, account number.
        this.viewBinding.bankHolderTextBox.validateField();
        this.validateBank();
        this.viewBinding.transitTextBox.validateField();
        this.viewBinding.accountNumberTextBox.validateField();
        this.viewBinding.transitTextBox.clearFocus();
        BankAccountDetails details;
        // The flags set by the validations above decide the result: valid gives onAccountSelected
        // with the masked and unmasked number, and invalid gives onLoadAccounts.
        if (this.isFormValid()) {
            details = new BankAccountDetails(
                this.getMaskedAccountNumber(),
                this.getBankName(),
                this.getHolderName(),
                this.getTransit(),
                this.bankCode,
                this.getAccountNumber());
            BankAccountActions listener = this.bankFormListener;
            if (listener != null) {
                listener.onAccountSelected(details);
            }

            return true;
        } else {
            BankAccountActions listener = this.bankFormListener;
            if (listener != null) {
                listener.onLoadAccounts();
            }

            return false;
        }
    }

    /**
     * Builds details from whatever the fields hold, with no validation. The placeholder bank name
     * becomes "".
     */
    public final BankAccountDetails getCurrentBankFieldDetails() {
        String holderName = this.getHolderName();
        String bankName = this.getCurrentFieldBankNameValue();
        String bankCode = this.bankCode;
        String transit = this.getTransit();
        String accountNumber = this.getAccountNumber();
        Context context = this.getContext();
        // The number taken here is already the output of getMaskedAccountNumber, and the loop
        // below masks it again the same way, keeping its last 3 characters.
        String number = this.getMaskedAccountNumber();
        int numMasked = number.length() - 3;
        String maskedNumber = "";

        int index;
        for (index = 1; index <= numMasked; ++index) {
            maskedNumber = new StringBuilder().append(maskedNumber).append(context.getString(R.string.bank_account_number_single_masked_part)).toString();
        }

        maskedNumber = maskedNumber + StringUtils2.lastChars(number, 3);
        BankAccountDetails details = new BankAccountDetails(maskedNumber, bankName, holderName, transit, bankCode, accountNumber);
        return details;
    }

    /**
     * Stores the result in bankValid, shows the bank error text (0 is VISIBLE) or hides it (8 is
     * GONE), and recolours the bank title, name and divider.
     */
    public final boolean validateBank() {
        this.bankValid = this.isBankNameValid();
        if (this.bankValid) {
            this.setBankColor(R.color.default_text_color);
            TextView errorTextView = this.viewBinding.bankErrorTextView;
            errorTextView.setVisibility(8);
        } else {
            this.setBankColor(R.color.critical_color);
            TextView errorTextView = this.viewBinding.bankErrorTextView;
            errorTextView.setVisibility(0);
        }

        this.setBankNameAccessibility(this.bankValid);
        return this.bankValid;
    }

    public final BankAccountDetails getSavedBankDetails() {
        return this.savedBankDetails;
    }

    public final void setSavedBankDetails(BankAccountDetails value) {
        // Null values from the saved details become "". A null value object skips all filling but
        // is still stored at the end.
        if (value != null) {
            String savedValue = value.getHolderName();
            String nonNullValue = savedValue;
            if (savedValue == null) {
                nonNullValue = "";
            }

            this.setHolderName(nonNullValue);
            savedValue = value.getBankName();
            nonNullValue = savedValue;
            if (savedValue == null) {
                nonNullValue = "";
            }

            this.setBankName(nonNullValue);
            savedValue = value.getBankCode();
            nonNullValue = savedValue;
            if (savedValue == null) {
                nonNullValue = "";
            }

            this.bankCode = nonNullValue;
            savedValue = value.getTransitCode();
            nonNullValue = savedValue;
            if (savedValue == null) {
                nonNullValue = "";
            }

            this.setTransit(nonNullValue);
            String accountNumber = value.bankAccountNumber;
            // The account number is filled only when the saved unmasked number is present. The
            // unmasked value is stored first, and then the masked form is shown in the box.
            if (accountNumber != null) {
                this.setAccountNumber(accountNumber);
                savedValue = value.getAccountNumberMasked();
                nonNullValue = savedValue;
                if (savedValue == null) {
                    nonNullValue = "";
                }

                this.setMaskedAccountNumber(nonNullValue);
            }

            ViewFormBankBinding binding = this.viewBinding;
            // Fields that already pass isValid are marked valid directly, without calling
            // validateField, so no error or masking step runs. Fields that fail keep their old
            // flag.
            if (binding.bankHolderTextBox.isValid()) {
                BankHolderNameTextBox holderTextBox = binding.bankHolderTextBox;
                this.onValidationResult(holderTextBox, true);
            }

            if (binding.transitTextBox.isValid()) {
                BankTransitTextBox transitTextBox = binding.transitTextBox;
                this.onValidationResult(transitTextBox, true);
            }

            if (binding.accountNumberTextBox.isValid()) {
                BankAccountNumberTextBox accountNumberTextBox = binding.accountNumberTextBox;
                this.onValidationResult(accountNumberTextBox, true);
            }

            // Only sets bankValid to true and never clears it, and the bank error styling is left
            // as it was.
            if (this.isBankNameValid()) {
                this.bankValid = true;
            }
        }

        this.savedBankDetails = value;
    }

    private final String getCurrentFieldBankNameValue() {
        String bankName;
        // The literal "Bank name" is treated as an empty selection.
        if (!Intrinsics.areEqual(this.getBankName(), "Bank name")) {
            bankName = this.getBankName();
        } else {
            bankName = "";
        }

        return bankName;
    }

    private final void setBankColor(int colorRes) {
        int color = ContextCompat.getColor(this.getContext(), colorRes);
        ViewFormBankBinding binding = viewBinding;
        binding.bankTitleTextView.setTextColor(color);
        binding.bankNameTextBox.setTextColor(color);
        binding.bankNameDivider.setBackgroundColor(color);
    }

    /**
     * An empty or null value hides the bank title (8 is GONE) but leaves the old bank name text in
     * place. A non-empty value sets the text and shows the title.
     */
    private final void setBankName(String value) {
        TextView view;
        int visible = 0;
        boolean empty = value == null || value.length() == 0;

        if(!empty) {
            TextView textView = viewBinding.bankNameTextBox;
            textView.setText(value);

            view = viewBinding.bankTitleTextView;
        } else {
            view = viewBinding.bankTitleTextView;
            visible = 8;
        }

        view.setVisibility(visible);
    }

    private final void setMaskedAccountNumber(String number) {
        viewBinding.accountNumberTextBox.setContent(number);
    }

    /**
     * Indicates whether a field has validated its content successfully.
     *
     * @param view the field that was validated
     * @param valid whether the fields validation was successful
     */
    @Override
    public void onValidationResult(View view, boolean valid) {
        ViewFormBankBinding binding = this.viewBinding;
        // Updates only the flag of the view that reported; results from any other view are
        // ignored.
        if (Intrinsics.areEqual(view, binding.bankHolderTextBox)) {
            this.holderNameValid = valid;
        } else if (Intrinsics.areEqual(view, binding.transitTextBox)) {
            this.transitValid = valid;
        } else if (Intrinsics.areEqual(view, binding.accountNumberTextBox)) {
            this.accountNumberValid = valid;
        }
    }

    /**
     * Notifies listener of the latest form state whenever a field's focus changes.
     *
     * @param view the ui component that changed its focus
     * @param hasFocus whether the component gained focus
     */
    @Override
    public void onFocusChanged(View view, boolean hasFocus) {
        // Every focus change, gained or lost, sends the current form state to the listener.
        if (hasFocus) {
            this.focusedView = view;
        }

        this.notifyFormState();
    }

    /** Validates the field that last gained user focus. */
    public final void validateFocusedField() {
        ViewFormBankBinding binding = this.viewBinding;
        if (Intrinsics.areEqual(this.focusedView, binding.bankHolderTextBox)) {
            binding.bankHolderTextBox.validateField();
        }

        if (Intrinsics.areEqual(this.focusedView, binding.bankNameTextBox)) {
            this.validateBank();
        }

        if (Intrinsics.areEqual(this.focusedView, binding.accountNumberTextBox)) {
            binding.accountNumberTextBox.validateField();
        }

        // The transit box is validated only when the skip flag is false. When it is true the flag
        // is cleared instead, so only one validation is skipped.
        if (Intrinsics.areEqual(this.focusedView, binding.transitTextBox) && !this.skipFocusValidation) {
            binding.transitTextBox.validateField();
        }

        if (Intrinsics.areEqual(this.focusedView, binding.transitTextBox) && this.skipFocusValidation) {
            this.skipFocusValidation = false;
        }
    }

    public final void notifyFormState() {
        // Unlike trySubmit, nothing is validated here; the flags are used as they stand.
        if (this.isFormValid()) {
            BankAccountDetails details = new BankAccountDetails(this.getMaskedAccountNumber(), this.getBankName(), this.getHolderName(), this.getTransit(), this.bankCode, this.getAccountNumber());
            BankAccountActions listener = this.bankFormListener;
            if (listener != null) {
                listener.onAccountSelected(details);
            }
        } else {
            BankAccountActions listener = this.bankFormListener;
            if (listener != null) {
                listener.onLoadAccounts();
            }
        }
    }

    public final boolean isFormValid() {
        return this.holderNameValid && this.transitValid && this.bankValid && this.accountNumberValid;
    }

    public final String getAccountNumber() {
        // The unmasked number tracked by the box, not the masked text it may be showing.
        String unMaskedBankAccountNumber = viewBinding.accountNumberTextBox.getUnMaskedBankAccountNumber();

        return unMaskedBankAccountNumber;
    }

    public final BankAccountActions getBankFormListener() {
        return bankFormListener;
    }

    public final int getBankHolderTopSpace() {
        return bankHolderTopSpace;
    }

    public final String getBankName() {
        TextView textView = viewBinding.bankNameTextBox;
        String bankName = textView.getText().toString();

        return bankName;
    }

    public final String getHolderName() {
        String holderName = viewBinding.bankHolderTextBox.getContent();

        return holderName;
    }

    public final String getTransit() {
        String transit = viewBinding.transitTextBox.getContent();

        return transit;
    }

    /**
     * Validates that the latest selected user's bank is valid.
     *
     * @return whether the users bank name was validated successfully
     */
    public final boolean isBankNameValid() {
        // The name text must be non-empty and differ from this resource string, and bankCode must
        // be non-empty. For example, a name with an empty code fails.
        String gettingStarted = getContext().getString(R.string.pre_auth_payment_bank_name);

        CharSequence bankName = this.getBankName();
        return bankName != null && bankName.length() > 0
                && !Intrinsics.areEqual(this.getBankName(), gettingStarted) && bankCode.length() > 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the focused view reference once the form leaves the window.
        this.focusedView = null;
    }

    public final void setAccountNumber(String value){
        viewBinding.accountNumberTextBox.setUnMaskedBankAccountNumber(value);
    }

    public final void setBankFormListener(BankAccountActions value){
        bankFormListener = value;
    }

    public final void setBankHolderTopSpace(int value){
        Space spacer = viewBinding.bankHolderTopSpace;
        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
        Context context = getContext();
        // Converts the dimension resource to pixels and sets it on the existing layout params of
        // the spacer.
        layoutParams.height = context.getResources().getDimensionPixelSize(value);

        bankHolderTopSpace = value;
    }

    /**
     * Enters the clicked bank's selection information into the contents of the correct form fields.
     *
     * @param bankInfo the code and name of the bank the user picked
     */
    public final void setBankInfo(BankItem bankInfo){
        if (bankInfo != null) {
            // bankCode is set before validateBank runs, because isBankNameValid reads it.
            bankCode = bankInfo.getBankCode();
            setBankName(bankInfo.getBankName());
            validateBank();
            Button selectBankButton = viewBinding.selectBankButton;
            // Reuses the next-action path of the bank selection button, which moves focus to the
            // transit box.
            onItemClick(selectBankButton, 5);
        }else{
            // With no selection the current name and code are checked again, so the error shows if
            // they are empty.
            validateBank();
        }
    }

    public final void setHolderName(String value){
        viewBinding.bankHolderTextBox.setContent(value);
    }

    public final void setTransit(String value){
        viewBinding.transitTextBox.setContent(value);
    }

}
