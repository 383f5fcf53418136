package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.StyleAttributes;
import app.ui.binding.RadioOptionBinding;
import app.bankform.error.RadioCheckedListener;

import kotlin.text.StringsKt;

import unnamed.RadioButtonClickListener;

/**
 * MultilineRadioButton
 * A radio button with a title and an optional subtitle.
 */
public final class MultilineRadioButton extends FrameLayout {

    /**
     * The [RadioOptionBinding] instance
     */
    public final RadioOptionBinding viewBinding;

    /**
     * A Click Listener Object of View.OnClickListener type*/
    public View.OnClickListener clickListener;

    /**
     * A Radio Button Check Object of View.OnClickListener type*/
    public View.OnClickListener checkedListener;

    /**
     * A Method to set the Click Listener   */
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stored here. This class never invokes it itself.
        this.clickListener = clickListener;
    }

    /**
     * A Method to set the Checked Listener   */
    public final void setCheckedListener(View.OnClickListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * A Method to get the Click Listener */
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * A Method to get the Checked Listener
     * @return  */
    public final View.OnClickListener getCheckedListener() {
        return checkedListener;
    }

    /**
     * A Method to get the Radio Buttons Title
     * @return  */
    public final CharSequence getTitleText() {
        // The title text lives in the binding's descriptionTextView.
        TextView descriptionTextView = viewBinding.descriptionTextView;
        return descriptionTextView.getText();
    }

    /**
     * A Method to set the Radio Buttons Title Text
     * @param value - CharSequence type  */
    public final void setTitleText(CharSequence value) {
        TextView descriptionTextView = viewBinding.descriptionTextView;
        descriptionTextView.setText(value);
        // Every text or checked-state setter rebuilds the accessibility description.
        updateContentDescription();
    }

    /**
     * A Method to get the Radio Buttons Subtitle Text
     * @return  */
    public final CharSequence getSubtitleText() {
        // The subtitle text lives in the binding's titleTextView.
        TextView titleTextView = viewBinding.titleTextView;
        return titleTextView.getText();
    }

    /**
     * A Method to set the Radio Buttons Subtitle Text, hidden when blank
     * @param value CharSequence type  */
    public final void setSubtitleText(CharSequence value) {
        TextView titleTextView = viewBinding.titleTextView;
        titleTextView.setText(value);
        TextView titleTextView1 = viewBinding.titleTextView;
        // Blank means empty or whitespace only. A subtitle of "  " is set but hidden.
        titleTextView1.setVisibility(StringsKt.isBlank(value) ? View.GONE : View.VISIBLE);
        updateContentDescription();
    }

    /**
     * A Method to get whether the Radio Button is checked
     * @return  */
    public final boolean isChecked() {
        RadioButton optionRadioButton = viewBinding.optionRadioButton;
        return optionRadioButton.isChecked();
    }

    /**
     * A Method to set the Radio Button Check
     * @param checked  Criteria to be checked or not  */
    public final void setChecked(boolean checked) {
        RadioButton optionRadioButton = viewBinding.optionRadioButton;
        optionRadioButton.setChecked(checked);
        updateContentDescription();
    }

    /**
     * Updates the accessibility description of the container from the texts and the checked state
     */
    public final void updateContentDescription() {
        ConstraintLayout optionLayout = viewBinding.optionLayout;
        final StringBuilder sb =
                (new StringBuilder()).append(this.getTitleText()).append(' ').append(this.getSubtitleText());
        final boolean isChecked = this.isChecked();

        String string;
        String message = sb.toString();
        int descriptionRes = isChecked ?
                R.string.checkbox_checked_content :
                R.string.checkbox_not_checked_content;
        // The joined text fills the checked or not-checked template, so the description always
        // states the current check state.
        string = optionLayout.getContext().getString(descriptionRes, message);
        optionLayout.setContentDescription(string);

        // Only announced while the option has accessibility focus. Updates to unfocused options
        // stay silent.
        if (this.viewBinding.optionLayout.isAccessibilityFocused()) {
            this.viewBinding.optionLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    public MultilineRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.
                view_multiline_radiobutton, this, false);
        this.addView(view);

        // Bind the layout's views, failing on the first missing one
        int missingViewId = R.id.multilineRadioButtonCheck;
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.multilineRadioButtonCheck);
        if (radioButton != null) {
            // The inflated root serves as both the container and the option layout in the binding.
            ConstraintLayout layout = (ConstraintLayout) view;
            missingViewId = R.id.multilineRadioButtonSubtitleTextView;
            TextView subtitleTextView = (TextView) view.findViewById(R.id.multilineRadioButtonSubtitleTextView);
            if (subtitleTextView != null) {
                missingViewId = R.id.multilineRadioButtonTitleTextView;
                TextView titleTextView = (TextView) view.findViewById(R.id.multilineRadioButtonTitleTextView);
                if (titleTextView != null) {
                    RadioOptionBinding viewBindingTemp = new RadioOptionBinding(layout, radioButton,
                            layout, subtitleTextView, titleTextView);
                    this.viewBinding =  viewBindingTemp ;

                    // Don't let the radio button save its own state
                    RadioButton mRadioButton =this.viewBinding.optionRadioButton;
                    // Every instance shares the same child ids. If the radio button saved its own
                    // state, restoring would give every instance the last saved value. The checked
                    // state comes only from setChecked and the XML attribute.
                    mRadioButton.setSaveEnabled(false);
                    Context contextTemp = this.getContext();
                    TypedArray typedArray = contextTemp.getTheme()
                            .obtainStyledAttributes(attrs, StyleAttributes.multilineRadioButtonAttrs, 0, 0);
                    try {
                        // Attribute indices: 2 is checked, 6 is title and 5 is subtitle. A missing
                        // checked attribute keeps the current state. Missing texts become "",
                        // which hides the subtitle.
                        this.setChecked(typedArray.getBoolean(2,
                                this.isChecked()));
                        CharSequence title;
                        this.setTitleText((title = typedArray.getText(6)) != null ?
                                title : "");
                        CharSequence subtitle;
                        this.setSubtitleText((subtitle = typedArray.getText(5)) != null ? subtitle : "");
                    } finally {
                        typedArray.recycle();
                    }

                    // Both the whole row and the radio button get a click listener bound to this
                    // view.
                    this.viewBinding.optionLayout.setOnClickListener(new RadioButtonClickListener(0, this));

                    this.viewBinding.optionRadioButton.setOnClickListener(new RadioButtonClickListener(1, this));

                    // Registered after the XML values are applied, so the initial setChecked from
                    // attributes never reaches this listener.
                    this.viewBinding.optionRadioButton.setOnCheckedChangeListener(new RadioCheckedListener(this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        // Names the first missing view in the order checked: radio button, subtitle, title.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
