package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.binding.BalanceTopUpBinding;

/**
 * A confirmation block with a title, an amount-added text, a current-balance text that can be
 * hidden, and one action button.
 */
public final class ConfirmationView extends ConstraintLayout {

    public final Context context;

    /** The view binding of the confirmation layout */
    public BalanceTopUpBinding viewBinding;

    public ConfirmationView(final Context mContext, final AttributeSet attributeSet) {
        super(mContext, attributeSet);
        this.context = mContext;
        // Inflating against this parent without attaching gives the root this layout's params.
        // addView then attaches it exactly once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_confirmation_layout,
                this, false);
        this.addView(view);
        BalanceTopUpBinding mViewBinding = BalanceTopUpBinding.bind(view);
        this.viewBinding =  mViewBinding ;
    }

    /**
     * The value of the title String from the Screen
     * @return
     */
    public final String getTitle() {
        return viewBinding.titleTextView.getText().toString();
    }

    /**
     * Sets the title String on the Screen
     * @param value
     */
    public final void setTitle(String value) {
        TextView titleTextView = viewBinding.titleTextView;
        // When the binding holds no title view, the call does nothing instead of throwing.
        if (titleTextView != null) {
            titleTextView.setText(value);
        }
    }

    /**
     * The value of the Amount String from the Screen
     * @return
     */
    public final String getDescriptionAmountAdded() {
        return viewBinding.amountAddedTextView.getText().toString();
    }

    /**
     * Sets the Amount String on the Screen
     * @param value
     */
    public final void setDescriptionAmountAdded(String value) {
        TextView amountAddedTextView = viewBinding.amountAddedTextView;
        if (amountAddedTextView != null) {
            amountAddedTextView.setText(value);
        }
    }

    /**
     * The value of the ButtonTitle String from the Screen
     * @return
     */
    public final String getTitleActionButton() {
        return viewBinding.actionButton.getText().toString();
    }

    /**
     * Sets the ButtonTitle String on the Screen
     * @param value
     */
    public final void setTitleActionButton(String value) {
        Button actionButton = viewBinding.actionButton;
        if (actionButton != null) {
            actionButton.setText(value);
        }
    }

    /**
     * A method hide the extra text view manually
     */
    public final void hideExtraText() {
        TextView currentBalanceTextView = viewBinding.currentBalanceTextView;
        if (currentBalanceTextView != null) {
            // GONE also frees the space in the layout. Nothing in this class makes the view
            // visible again.
            currentBalanceTextView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * The Button Object of the view
     * @return
     */
    public final Button getActionButton() {
        // Callers use this to attach the click handling for the confirmation action.
        return  this.viewBinding.actionButton;
    }

}
