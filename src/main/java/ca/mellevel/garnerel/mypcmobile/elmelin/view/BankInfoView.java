/*
 * FrameLayout that inflates a four-row details layout and binds the rows as holder name (itemOne),
 * account number (itemTwo), bank name (itemThree) and transit code (itemFour). Each setter stores
 * the raw value in its public field, wraps it in the bold-value string resource and renders that
 * as HTML into its row. The account number setter masks all but the last three characters and also
 * sets an accessibility description. The transit code setter hides its row when the value is
 * blank.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.view;

import android.content.Context;
import app.util.StringUtils2;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.binding.DetailsItemsBinding;
import app.ui.utils.AppUtils;

import kotlin.text.StringsKt;

/**
 * <p>Customized FrameLayout that displays basic bank information: holder name, masked account
 * number, bank name and transit code.</p>
 */
public final class BankInfoView extends FrameLayout {
    /**
     * Public and mutable, starting as empty strings. Assigning a field directly does not update
     * the display; only the setters do.
     */
    public String accountNumber;
    public String bankName;
    public String holderName;
    public String transitCode;
    public final DetailsItemsBinding viewBinding;

    /**
     * Looks up each required row in turn and sets missingViewId just before each lookup. The
     * NullPointerException therefore names the first row that was not found.
     */
    public BankInfoView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // view's only child and the root of the binding.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bank_information_layout, this, false);
        addView(view);
        int missingViewId = R.id.accountHolderView;
        DetailsItemView accountHolderView = (DetailsItemView) view.findViewById(R.id.accountHolderView);
        if (accountHolderView != null) {
            missingViewId = R.id.accountNumberView;
            DetailsItemView accountNumberView = (DetailsItemView) view.findViewById(R.id.accountNumberView);
            if (accountNumberView != null) {
                missingViewId = R.id.bankNameView;
                DetailsItemView bankNameView = (DetailsItemView) view.findViewById(R.id.bankNameView);
                if (bankNameView != null) {
                    missingViewId = R.id.transitCodeView;
                    DetailsItemView transitCodeView = (DetailsItemView) view.findViewById(R.id.transitCodeView);
                    if (transitCodeView != null) {
                        this.viewBinding = new DetailsItemsBinding((ConstraintLayout) view,
                                accountHolderView, accountNumberView, bankNameView, transitCodeView);
                        // Reached only after all four rows were found.
                        this.holderName = "";
                        this.bankName = "";
                        this.transitCode = "";
                        this.accountNumber = "";
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes through the measured size that super just computed, so measurement is unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getHolderName() {
        return holderName;
    }

    public final String getTransitCode() {
        return transitCode;
    }

    public final void setAccountNumber(String value) {
        this.accountNumber = value;
        // value must be non-null, since its length is read below.
        DetailsItemView view = this.viewBinding.itemTwo;

        Context context = this.getContext();
        Context maskContext = this.getContext();
        // Mask every character except the last three.
        int maskedLength = value.length() - 3;
        String masked = "";
        // Example: for "123456789", the length is 9 and maskedLength is 6. The mask string is
        // appended six times and then "789". A value of three characters or fewer skips the loop,
        // leaving only StringUtils2.lastChars(value, 3).
        if (1 <= maskedLength) {
            int i = 1;

            // Counts from 1 up to maskedLength inclusive and appends one mask part on each pass.
            while (true) {
                masked = masked + maskContext.getString(R.string
                        .bank_account_number_single_masked_part);

                if (i == maskedLength) {
                    break;
                }

                ++i;
            }
        }

        masked = masked + StringUtils2.lastChars(value, 3);

        String formatted = context.getString(R.string.details_item_value_bold, masked);
        if (formatted == null) {
            formatted = "";
        }
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        Spanned spannedString = HtmlCompat.fromHtml(formatted, 0);
        view.setItemValue(spannedString);
        view = this.viewBinding.itemTwo;
        Context descriptionContext = this.getContext();
        // The accessibility text uses only the last three characters, passed through
        // AppUtils.spaceOutCharacters, not the masked string.
        Object[] formatArgs = new Object[] {AppUtils.spaceOutCharacters(StringUtils2.lastChars(value, 3))};
        String contentDescription = descriptionContext.getString(R.string
                .accessibility_auto_top_up_review_bank_account, formatArgs);
        view.setLayoutContentDescription(contentDescription);
    }

    /**
     * The bank name row is never hidden, even when the value is blank, unlike the transit code
     * row.
     */
    public final void setBankName(String value) {
        this.bankName = value;
        DetailsItemView view = this.viewBinding.itemThree;
        Context context = this.getContext();
        value = context.getString(R.string.details_item_value_bold, value);
        if (value == null) {
            value = "";
        }

        Spanned spanned = HtmlCompat.fromHtml(value, 0);
        view.setItemValue(spanned);
    }

    /**
     * Same formatting path as setBankName, applied to itemOne.
     */
    public final void setHolderName(String value) {
        this.holderName = value;
        DetailsItemView view = this.viewBinding.itemOne;
        Context context = this.getContext();
        value = context.getString(R.string.details_item_value_bold, value);
        if (value == null) {
            value = "";
        }

        Spanned spanned = HtmlCompat.fromHtml(value, 0);
        view.setItemValue(spanned);
    }

    /**
     * The field is stored even when value is blank, though the row is then hidden.
     */
    public final void setTransitCode(String value) {
        this.transitCode = value;
        DetailsItemView view = this.viewBinding.itemFour;
        // Visibility and the value update depend on the same StringsKt.isBlank(value) result. When the row is
        // hidden, its previous value is left unchanged.
        AppUtils.setVisibleOrGone(view, true ^ StringsKt.isBlank(value));
        if (!StringsKt.isBlank(value)) {
            view = this.viewBinding.itemFour;
            Context context = this.getContext();

            value = context.getString(R.string.details_item_value_bold, value);
            if (value == null) {
                value = "";
            }

            Spanned spanned = HtmlCompat.fromHtml(value, 0);
            view.setItemValue(spanned);
        }
    }
}
