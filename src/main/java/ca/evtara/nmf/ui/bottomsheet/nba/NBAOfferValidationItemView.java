/*
 * A list row for one offer that shows a title, a description and an extra description, with a
 * checkbox or a radio button as its selection control, plus an optional info icon and top divider.
 * Every child view is fetched through a per-instance id cache. Each setter that changes text,
 * checked state or mode rebuilds the accessibility content description afterwards. The
 * single-choice flag picks which of the two controls setChecked and setOnStateChangedListener act
 * on. A listener registered before a mode change stays on the control that was active when it was
 * set.
 */
package ca.evtara.nmf.ui.bottomsheet.nba;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.PreferenceUtils;
import app.http.task.ClickTracer;
import app.ui.utils.AppUtils;
import app.ui.utils.nba.listener.OfferValidationItemClickListener;

import ca.evtara.nmf.ui.view.DividerView;
import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class NBAOfferValidationItemView extends ConstraintLayout {
    /**
     * Starts true in the constructor and is kept in step with the enabled state that
     * setSelectionEnabled applies to both controls.
     */
    public boolean selectionEnabled;
    public boolean showInfoButton;
    public boolean showTopDivider;
    /**
     * When true, the radio button is the visible control; otherwise the checkbox is.
     */
    public boolean singleChoiceMode;
    /**
     * Created lazily on the first lookup and maps a view id, boxed as Integer, to the view found
     * for it.
     */
    public HashMap viewCache;

    /**
     * Adapts a Kotlin no-argument callback to a view click listener.
     */
    public static final class ClickListener implements View.OnClickListener {
        public final Function0<Unit> callback;

        public ClickListener(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The click is reported to the tracer around the callback.
            ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view);
            // The finally block makes the tracer exit run even if the callback throws.
            try {
                this.callback.invoke();
            } finally {
                ClickTracer.exit(ClickTracer.ClickEvent.Clicked);
            }
        }
    }

    /**
     * Adapts a Kotlin one-argument callback to a checked-change listener, passing the new state as
     * a boxed Boolean.
     */
    public static final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final Function1<? super Boolean, Unit> callback;

        public CheckedChangeListener(Function1<? super Boolean, Unit> callback) {
            this.callback = callback;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            this.callback.invoke(Boolean.valueOf(isChecked));
        }
    }

    public NBAOfferValidationItemView(Context context, AttributeSet attributeSet) {
        // Passing 0 as the style attribute means no default style attribute is applied.
        super(context, attributeSet, 0);
        this.selectionEnabled = true;
        // Inflates the row layout into this view, so every id lookup below searches these inflated
        // children.
        ViewGroup.inflate(getContext(), R.layout.layout_nba_offer_validation_item_view, this);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers treat the row as one item.
        setImportantForAccessibility(1);
        setFocusableInTouchMode(true);
        setOnClickListener(new OfferValidationItemClickListener(this));
        // Run last so the description reflects the texts and control states from the inflated
        // layout.
        updateContentDescription();
    }

    /**
     * Returns the localized suffix read after the item's text: the checked string when true, the
     * plain checkbox string otherwise.
     */
    public final String getCheckedStateDescription(boolean checked) {
        if (checked) {
            String string = getContext().getString(R.string.generic_assessibility_checkbox_checked);
            return string;
        }
        String string2 = getContext().getString(R.string.generic_assessibility_checkbox);
        return string2;
    }

    public final void updateContentDescription() {
        // The three texts joined with the accessibility separator.
        String description = CollectionsKt.joinToString(ArraysKt.asList(new CharSequence[]{((TextView) findCachedViewById(R.id.offerTitleTextView)).getText(), ((TextView) findCachedViewById(R.id.offerDescriptionTextView)).getText(), ((TextView) findCachedViewById(R.id.offerExtraDescriptionTextView)).getText()}), getContext().getString(R.string.accessibility_separator), "", "", -1, "...", null);
        // Visibility 0 is VISIBLE. The checkbox is tested first, so if both controls were visible,
        // only its state would be spoken. If neither is visible, no state suffix is added. For
        // texts "A", "B" and "" with separator S, the result is "A" S "B" S, then S and the state
        // string are appended.
        CheckBox checkBox = (CheckBox) findCachedViewById(R.id.offerStatusCheckbox);
        if (checkBox.getVisibility() == 0) {
            description = PreferenceUtils.newBuilder(PreferenceUtils.newBuilder(description).append(getContext().getString(R.string.accessibility_separator)).toString()).append(getCheckedStateDescription(((CheckBox) findCachedViewById(R.id.offerStatusCheckbox)).isChecked())).toString();
        } else {
            RadioButton radioButton = (RadioButton) findCachedViewById(R.id.offerStatusRadioButton);
            if (radioButton.getVisibility() == 0) {
                description = PreferenceUtils.newBuilder(PreferenceUtils.newBuilder(description).append(getContext().getString(R.string.accessibility_separator)).toString()).append(getCheckedStateDescription(((RadioButton) findCachedViewById(R.id.offerStatusRadioButton)).isChecked())).toString();
            }
        }
        setContentDescription(description);
    }

    /**
     * The extra description is the text of the details field.
     */
    public final CharSequence getDetails() {
        TextView textView = (TextView) findCachedViewById(R.id.offerExtraDescriptionTextView);
        return textView.getText();
    }

    public final boolean getShowInfoButton() {
        return this.showInfoButton;
    }

    public final boolean getShowTopDivider() {
        return this.showTopDivider;
    }

    public final CharSequence getSubtitle() {
        TextView textView = (TextView) findCachedViewById(R.id.offerDescriptionTextView);
        return textView.getText();
    }

    public final CharSequence getText() {
        TextView textView = (TextView) findCachedViewById(R.id.offerTitleTextView);
        return textView.getText();
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result is stored too, but the next call reads null again and repeats
        // findViewById. An id that is not in the layout is therefore looked up afresh on every
        // call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Only the control for the current mode changes. A later mode switch does not carry this state
     * across to the other control.
     */
    public final void setChecked(boolean checked) {
        if (this.singleChoiceMode) {
            RadioButton radioButton = (RadioButton) findCachedViewById(R.id.offerStatusRadioButton);
            radioButton.setChecked(checked);
        } else {
            CheckBox checkBox = (CheckBox) findCachedViewById(R.id.offerStatusCheckbox);
            checkBox.setChecked(checked);
        }
        updateContentDescription();
    }

    public final void setDetails(CharSequence charSequence) {
        TextView textView = (TextView) findCachedViewById(R.id.offerExtraDescriptionTextView);
        textView.setText(charSequence);
        // Details show only when both the details and the subtitle are non-blank. setSubtitle does
        // not re-check this, so setting the subtitle after the details leaves the details'
        // visibility as it was.
        AppUtils.setVisibleOrGone(textView, (StringsKt.isBlank(charSequence) ^ true) && (StringsKt.isBlank(getSubtitle()) ^ true));
        updateContentDescription();
    }

    /**
     * The callback is wrapped so that each tap on the info icon is reported to the click tracer.
     */
    public final void setOnInfoButtonClickListener(Function0<Unit> callback) {
        ImageView imageView = (ImageView) findCachedViewById(R.id.offerInfoImageView);
        imageView.setOnClickListener(new ClickListener(callback));
    }

    /**
     * One listener instance is attached to the control for the current mode only.
     */
    public final void setOnStateChangedListener(Function1<? super Boolean, Unit> callback) {
        CheckedChangeListener checkedChangeListener = new CheckedChangeListener(callback);
        if (this.singleChoiceMode) {
            RadioButton radioButton = (RadioButton) findCachedViewById(R.id.offerStatusRadioButton);
            radioButton.setOnCheckedChangeListener(checkedChangeListener);
            return;
        }
        CheckBox checkBox = (CheckBox) findCachedViewById(R.id.offerStatusCheckbox);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Both controls are changed whatever the mode, so switching mode later keeps the same enabled
     * state.
     */
    public final void setSelectionEnabled(boolean enabled) {
        CheckBox checkBox = (CheckBox) findCachedViewById(R.id.offerStatusCheckbox);
        checkBox.setEnabled(enabled);
        RadioButton radioButton = (RadioButton) findCachedViewById(R.id.offerStatusRadioButton);
        radioButton.setEnabled(enabled);
        this.selectionEnabled = enabled;
    }

    public final void setShowInfoButton(boolean show) {
        ImageView imageView = (ImageView) findCachedViewById(R.id.offerInfoImageView);
        AppUtils.setVisibleOrGone(imageView, show);
        this.showInfoButton = show;
    }

    public final void setShowTopDivider(boolean show) {
        DividerView dividerView = (DividerView) findCachedViewById(R.id.topDivider);
        AppUtils.setVisibleOrGone(dividerView, show);
        this.showTopDivider = show;
    }

    /**
     * Exactly one control becomes visible. Listeners and checked state stay on the control where
     * they were set.
     */
    public final void setSingleChoiceMode(boolean singleChoice) {
        CheckBox checkBox = (CheckBox) findCachedViewById(R.id.offerStatusCheckbox);
        AppUtils.setVisibleOrGone(checkBox, !singleChoice);
        RadioButton radioButton = (RadioButton) findCachedViewById(R.id.offerStatusRadioButton);
        AppUtils.setVisibleOrGone(radioButton, singleChoice);
        this.singleChoiceMode = singleChoice;
        updateContentDescription();
    }

    public final void setSubtitle(CharSequence charSequence) {
        TextView textView = (TextView) findCachedViewById(R.id.offerDescriptionTextView);
        textView.setText(charSequence);
        // A blank subtitle is hidden, and that also decides whether setDetails will show the
        // details.
        AppUtils.setVisibleOrGone(textView, !StringsKt.isBlank(charSequence));
        updateContentDescription();
    }

    /**
     * The title has no blank check and keeps whatever visibility the layout gives it.
     */
    public final void setText(CharSequence charSequence) {
        TextView textView = (TextView) findCachedViewById(R.id.offerTitleTextView);
        textView.setText(charSequence);
        updateContentDescription();
    }
}
