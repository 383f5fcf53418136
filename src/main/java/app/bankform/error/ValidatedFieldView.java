/*
 * Abstract text field that validates its input and reports the result. Subclasses supply the
 * title, input type, validity test and error text. bindViews wires the title, edit text and info
 * button, and registers the field as its own finish-typing listener. Losing focus or finishing
 * typing runs validateField, which shows the error or resets the field and then notifies
 * validateListener. After finishing typing the field also notifies imeActionListener, and when
 * accessibility is on, an invalid entry is announced as well.
 */
package app.bankform.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ca.mellevel.garnerel.mypcmobile.R;

import app.common.ui.AccessibilityHelper;
import app.http.task.ClickTracer;
import app.ui.textbox.BaseTextBoxView;
import app.ui.textbox.OnFinishTypingListener;
import app.ui.utils.AppUtils;

public abstract class ValidatedFieldView extends BaseTextBoxView implements OnFinishTypingListener {
    public EditText editText;

    @Override
    public abstract String getErrorMsg();

    @Override
    public abstract void setErrorMsg(String errorMsg);

    public abstract boolean isValid();

    public abstract int getInputType();

    /**
     * Null until bindViews runs, so setInfoImageVisibility and getInfoImageVisibility throw
     * NullPointerException before then.
     */
    public ImageView infoImageView;

    public ItemClickListener imeActionListener;

    public ActionCallback infoDialogListener;

    public final void setImeActionListener(ItemClickListener imeActionListener) {
        this.imeActionListener = imeActionListener;
    }

    public final ItemClickListener getImeActionListener() {
        return imeActionListener;
    }

    public final void setInfoDialogListener(ActionCallback infoDialogListener) {
        this.infoDialogListener = infoDialogListener;
    }

    public final ActionCallback getInfoDialogListener() {
        return infoDialogListener;
    }

    public final void setInfoImageVisibility(int visibility) {
        infoImageView.setVisibility(visibility);
    }

    public final int getInfoImageVisibility() {
        return infoImageView.getVisibility();
    }

    public interface ValidationListener {
        void onValidationResult(View view, boolean isValid);
    }

    public ValidationListener validateListener;

    public final void setValidateListener(ValidationListener validateListener) {
        this.validateListener = validateListener;
    }

    public final ValidationListener getValidateListener() {
        return validateListener;
    }

    public ValidatedFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidatedFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        accessibilityManager = new AccessibilityHelper(context);
    }

    public final AccessibilityHelper accessibilityManager;

    @Override
    public void bindViews() {
        // Each lookup relies on the layout having that id; a missing titleTextView, editText or
        // infoImageButton throws NullPointerException here.
        View view = getLayoutView();

        TextView descriptionTextView = view.findViewById(R.id.titleTextView);
        descriptionTextView.setText(getContext().getText(getTitleTextId()));

        EditText editText = view.findViewById(R.id.editText);
        this.editText = editText;

        editText.setInputType(getInputType());
        // Registers this field so that typing completion reaches onFinishTyping below.
        setOnFinishTypingListener(this);

        infoImageView = view.findViewById(R.id.infoImageButton);
        // Info button clicks reach onClick below, which calls infoDialogListener.
        infoImageView.setOnClickListener(this);
    }

    public final void setEditText(EditText editText) {
        this.editText = editText;
    }

    public final EditText getEditText() {
        return editText;
    }

    public abstract int getTitleTextId();

    /**
     * Valid input resets the field to default and invalid input shows getErrorMsg().
     * validateListener hears the result either way, and the same value is returned.
     */
    public boolean validateField() {
        boolean isValid = isValid();
        if (isValid) {
            resetToDefault();
        } else {
            showError(getErrorMsg());
        }
        if (validateListener != null) {
            validateListener.onValidationResult(this, isValid);
        }
        return isValid;
    }

    @Override
    public void onTextCleared() {
        resetToDefault();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        super.onFocusChange(view, hasFocus);
        // Leaving the field validates it, and entering it resets it to default.
        if (!hasFocus) {
            validateField();
        } else {
            resetToDefault();
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
        ClickTracer.track(clickEvent, view);
        try {
            super.onClick(view);

            // A null view gives a null id, which the next check rejects before unboxing.
            Integer viewId = view != null ? view.getId() : null;
            if (viewId != null && viewId == R.id.infoImageButton) {
                if (infoDialogListener != null) {
                    infoDialogListener.onComplete();
                }
            }

            /*to hide soft keyboard*/
            if (view != null) {
                // Runs for every non-null clicked view, not only the info button.
                AppUtils.hideSoftKeyboard(view);
            }
        } finally {
            ClickTracer.complete(clickEvent);
        }
    }

    @Override
    public void onTextPasted(String pastedText) {
        setPasted(true);
        setContent(pastedText);
    }

    @Override
    public void onFinishTyping(String currentInput, int inputType) {
        boolean valueReturned = validateField();
        boolean a11yEnabled = accessibilityManager.isAccessibilityEnabled();
        // imeActionListener is notified in both branches; accessibility only adds the
        // announcement. For example, with accessibility on and invalid input, the listener runs
        // first and then getErrorMsg() is announced.
        if (!a11yEnabled || (a11yEnabled && valueReturned)) {
            if (imeActionListener != null) {
                imeActionListener.onItemClick(this, inputType);
            }
        } else if (a11yEnabled && !valueReturned) {
            if (imeActionListener != null) {
                imeActionListener.onItemClick(this, inputType);
            }
            AccessibilityHelper accessibilityHelper = accessibilityManager;
            String classNameAnnouncing = getClass().getName();
            String classPackageAnnouncing = getContext().getPackageName();
            String accessibilityString = getErrorMsg();
            // Checked again here, so the announcement is skipped if accessibility is off by this
            // point.
            if (accessibilityHelper.isAccessibilityEnabled()) {
                AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();

                accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                accessibilityEvent.setClassName(classNameAnnouncing);
                accessibilityEvent.setPackageName(classPackageAnnouncing);

                List<CharSequence> text = accessibilityEvent.getText();
                text.add(accessibilityString);
                accessibilityHelper.sendAccessibilityEvent(accessibilityEvent);
            }
        }
    }

    /**
     * The passed value is ignored; getDescriptionText always returns the title string.
     */
    @Override
    public void setDescriptionText(String descriptionText) {
        // the description is derived from the title text
    }

    @Override
    public String getDescriptionText() {

        return getContext().getString(getTitleTextId());
    }
}
