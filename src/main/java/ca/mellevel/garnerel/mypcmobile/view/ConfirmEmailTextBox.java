package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ca.mellevel.garnerel.mypcmobile.R;

/**
 * The Custom Email confirmation Text Box
 */
public final class ConfirmEmailTextBox extends EmailTextBox {

    /**
     * The description text of the field
     */
    public String descriptionText;

    /**
     * Binds the views and sets the confirmation title
     */
    @Override
    public void bindViews() {
        super.bindViews();

        // set the correct information on the title
        TextView label = (TextView) getLayoutView().findViewById(R.id.titleTextView);
        // This runs after super.bindViews(), so the confirm-email title replaces whatever
        // EmailTextBox put on titleTextView.
        label.setText(getContext().getText(R.string.auto_top_up_review_confirm_email_address));
    }

    /**
     * The description text of the field
     *
     * @return text
     */
    @Override
    public String getDescriptionText() {
        return descriptionText;
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        // Stored as given. A null value is returned unchanged by getDescriptionText.
        this.descriptionText = descriptionText;
    }

    /**
     * Constructor:
     *
     * @param context The Object of the context
     * @param attrs The Text attributes
     */
    public ConfirmEmailTextBox(final Context context, final AttributeSet attrs) {
        // The description defaults to the same confirm-email string used for the title.
        // setDescriptionText can replace it later.
        super(context, attrs, 0);
        // set the correct information
        descriptionText = context.getString(R.string.auto_top_up_review_confirm_email_address);
    }

}
