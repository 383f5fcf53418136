/*
 * Keeps the bank account form's root and ten of its views. With no bind here, a caller passes
 * twelve views to the constructor, and only the second Space argument goes unstored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.BankAccountNumberTextBox;
import ca.mellevel.garnerel.mypcmobile.view.BankHolderNameTextBox;
import ca.mellevel.garnerel.mypcmobile.view.BankTransitTextBox;

/**
 * View binding for bank account collection screen.
 */
public final class ViewFormBankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final View bankAccessibilityView;

    @NonNull public final BankHolderNameTextBox bankHolderTextBox;

    @NonNull public final BankAccountNumberTextBox accountNumberTextBox;

    @NonNull public final BankTransitTextBox transitTextBox;

    @NonNull public final TextView bankErrorTextView;

    @NonNull
    public final TextView bankNameTextBox;

    @NonNull
    public final TextView bankTitleTextView;

    @NonNull
    public final View bankNameDivider;

    @NonNull
    public final Space bankHolderTopSpace;

    @NonNull public final Button selectBankButton;

    /**
     * Arguments are positional and field names differ from parameter names: headerView fills
     * bankAccessibilityView, hintTextView fills bankErrorTextView, accountLabelView fills
     * bankNameTextBox, errorTextView fills bankTitleTextView, spacer fills bankHolderTopSpace and
     * saveButton fills selectBankButton.
     */
    public ViewFormBankBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BankAccountNumberTextBox accountNumberTextBox,
            @NonNull View headerView,
            @NonNull TextView hintTextView,
            @NonNull BankHolderNameTextBox holderNameTextBox,
            @NonNull Space spacer,
            @NonNull View dividerView,
            @NonNull TextView accountLabelView,
            @NonNull Space space,
            @NonNull TextView errorTextView,
            @NonNull Button saveButton,
            @NonNull BankTransitTextBox transitTextBox) {
        // Only spacer, the first Space argument, is kept, and the later space argument is dropped;
        // swapping the two changes which Space bankHolderTopSpace refers to.
        this.rootView = rootView;
        this.bankAccessibilityView = headerView;
        this.bankHolderTextBox = holderNameTextBox;
        this.accountNumberTextBox = accountNumberTextBox;
        this.transitTextBox = transitTextBox;
        this.bankErrorTextView = hintTextView;
        this.bankNameTextBox = accountLabelView;
        this.bankTitleTextView = errorTextView;
        this.bankNameDivider = dividerView;
        this.bankHolderTopSpace = spacer;
        this.selectBankButton = saveButton;
    }

    /**
     * getRoot gives rootView, the outer layout, for the caller to attach.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
