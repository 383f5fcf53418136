/*
 * Inflates a confirmation layout and exposes its close button, image, title, summary texts,
 * message container, two action buttons and two dividers as properties that read or write those
 * children directly. The constructor reads the styled attributes only after inflation and routes
 * each value through its setter, so attribute values and later setter calls follow the same path.
 * Children are found through getViewById's id cache. Several setters ignore null, which lets an
 * absent attribute leave the layout's own value in place.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationView extends ConstraintLayout {

    /**
     * Created on the first lookup; maps each view id to the child found for it.
     */
    public HashMap viewCache;
    /**
     * Hold the last value passed to the divider setters; the constructor sets both to true, then
     * overwrites them from attributes that default to false.
     */
    public boolean showBottomDividerGrey;
    public boolean showBottomDividerSmall;
    /**
     * These start at 0 and hold the last non-null id passed to the matching setter.
     */
    public Integer messagesFontFamily = 0;
    public Integer summaryFontFamily = 0;
    public Integer titleFontFamily = 0;
    public Integer imageSrc = 0;

    public View.OnClickListener getCloseButtonListener() {
        return null;
    }

    /**
     * Returns the accessibility description of the summary description view, filled from attribute
     * index 5, rather than its visible text.
     */
    public CharSequence getContentDescriptionSummaryText() {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryDescriptionTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryDescriptionTextView");
        return textView.getContentDescription();
    }

    public CharSequence getContentDescriptionSummaryTitleText() {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryTitleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryTitleTextView");
        return textView.getContentDescription();
    }

    /**
     * Throws when the image view has no drawable, because of the non-null check on the result.
     */
    public Drawable getImageDrawable() {
        ImageView imageView = (ImageView) getViewById(R.id.confirmationImageView);
        Intrinsics.checkNotNullExpressionValue(imageView, "confirmationImageView");
        Drawable drawable = imageView.getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "confirmationImageView.drawable");
        return drawable;
    }

    public Integer getImageSrc() {
        return this.imageSrc;
    }

    public Integer getMessagesFontFamily() {
        return this.messagesFontFamily;
    }

    public View.OnClickListener getPrimaryButtonListener() {
        return null;
    }

    public CharSequence getPrimaryButtonText() {
        Button button = (Button) getViewById(R.id.confirmationActionPrimaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionPrimaryButton");
        return button.getText();
    }

    public int getPrimaryButtonTextColor() {
        return 0;
    }

    public int getPrimaryButtonVisibility() {
        Button button = (Button) getViewById(R.id.confirmationActionPrimaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionPrimaryButton");
        return button.getVisibility();
    }

    public View.OnClickListener getSecondaryButtonListener() {
        return null;
    }

    public int getSecondaryButtonVisibility() {
        Button button = (Button) getViewById(R.id.confirmationActionSecondaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionSecondaryButton");
        return button.getVisibility();
    }

    public CharSequence getSecondaryConfirmationButtonText() {
        Button button = (Button) getViewById(R.id.confirmationActionSecondaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionSecondaryButton");
        return button.getText();
    }

    public boolean getShowBottomDividerGrey() {
        return this.showBottomDividerGrey;
    }

    public boolean getShowBottomDividerSmall() {
        return this.showBottomDividerSmall;
    }

    public CharSequence getSummaryDescriptionText() {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryDescriptionTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryDescriptionTextView");
        return textView.getText();
    }

    public Integer getSummaryFontFamily() {
        return this.summaryFontFamily;
    }

    public CharSequence getSummaryTitleText() {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryTitleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryTitleTextView");
        return textView.getText();
    }

    public Integer getTitleFontFamily() {
        return this.titleFontFamily;
    }

    public CharSequence getTitleText() {
        TextView textView = (TextView) getViewById(R.id.confirmationTitleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationTitleTextView");
        return textView.getText();
    }

    /**
     * A stored null counts as a miss, so an id that is not found is searched for again each time;
     * children that are found stay cached.
     */
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void setCloseButtonListener(View.OnClickListener onClickListener) {
        ((ImageButton) getViewById(R.id.leftCloseImageButton)).setOnClickListener(onClickListener);
    }

    public final void setCloseButtonVisible(boolean z) {
        ImageButton imageButton = (ImageButton) getViewById(R.id.leftCloseImageButton);
        Intrinsics.checkNotNullExpressionValue(imageButton, "leftCloseImageButton");
        AppUtils.setVisibleOrGone(imageButton, z);
    }

    public void setContentDescriptionSummaryText(CharSequence charSequence) {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryDescriptionTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryDescriptionTextView");
        textView.setContentDescription(charSequence);
    }

    public void setContentDescriptionSummaryTitleText(CharSequence charSequence) {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryTitleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryTitleTextView");
        textView.setContentDescription(charSequence);
    }

    public void setImageDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "value");
        ((ImageView) getViewById(R.id.confirmationImageView)).setImageDrawable(drawable);
    }

    /**
     * A null id is ignored and both the field and the shown image stay as they were; the
     * constructor relies on this to skip an absent attribute.
     */
    public void setImageSrc(Integer num) {
        if (num != null) {
            this.imageSrc = num;
            num.intValue();
            ((ImageView) getViewById(R.id.confirmationImageView)).setImageResource(num.intValue());
        }
    }

    /**
     * Applies the font to each direct TextView child of the description container and skips other
     * child types; a null id or a missing container changes nothing.
     */
    public void setMessagesFontFamily(Integer num) {
        if (num != null) {
            this.messagesFontFamily = num;
            num.intValue();
            LinearLayout linearLayout = (LinearLayout) getViewById(R.id.confirmationDescriptionContainer);
            if (linearLayout != null) {
                // The loop runs i from 0 through childCount inclusive, and at the last step
                // getChildAt returns null, which fails the instanceof check: with 3 children,
                // indexes 0 to 2 get the font and index 3 ends the loop.
                int childCount = linearLayout.getChildCount();
                if (childCount >= 0) {
                    int i = 0;
                    while (true) {
                        View childAt = ((LinearLayout) getViewById(R.id.confirmationDescriptionContainer)).getChildAt(i);
                        if (childAt instanceof TextView) {
                            ((TextView) childAt).setTypeface(ResourcesCompat.getFont(getContext(), num.intValue()));
                        }
                        if (i != childCount) {
                            i++;
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }

    public void setPrimaryButtonListener(View.OnClickListener onClickListener) {
        ((Button) getViewById(R.id.confirmationActionPrimaryButton)).setOnClickListener(onClickListener);
    }

    public void setPrimaryButtonText(CharSequence charSequence) {
        Button button = (Button) getViewById(R.id.confirmationActionPrimaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionPrimaryButton");
        AppUtils.setHideableText(button, charSequence);
    }

    public void setPrimaryButtonTextColor(int i) {
        ((Button) getViewById(R.id.confirmationActionPrimaryButton)).setTextColor(i);
    }

    public void setPrimaryButtonVisibility(int i) {
        Button button = (Button) getViewById(R.id.confirmationActionPrimaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionPrimaryButton");
        button.setVisibility(i);
    }

    public void setSecondaryButtonListener(View.OnClickListener onClickListener) {
        ((Button) getViewById(R.id.confirmationActionSecondaryButton)).setOnClickListener(onClickListener);
    }

    public void setSecondaryButtonVisibility(int i) {
        Button button = (Button) getViewById(R.id.confirmationActionSecondaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionSecondaryButton");
        button.setVisibility(i);
    }

    public void setSecondaryConfirmationButtonText(CharSequence charSequence) {
        Button button = (Button) getViewById(R.id.confirmationActionSecondaryButton);
        Intrinsics.checkNotNullExpressionValue(button, "confirmationActionSecondaryButton");
        AppUtils.setHideableText(button, charSequence);
    }

    public void setShowBottomDividerGrey(boolean z) {
        View viewById = getViewById(R.id.dividerGrey);
        Intrinsics.checkNotNullExpressionValue(viewById, "dividerGrey");
        AppUtils.setVisibleOrInvisible(viewById, z);
        this.showBottomDividerGrey = z;
    }

    public void setShowBottomDividerSmall(boolean z) {
        View viewById = getViewById(R.id.dividerSmall);
        Intrinsics.checkNotNullExpressionValue(viewById, "dividerSmall");
        AppUtils.setVisibleOrInvisible(viewById, z);
        this.showBottomDividerSmall = z;
    }

    public void setSummaryDescriptionText(CharSequence charSequence) {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryDescriptionTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryDescriptionTextView");
        AppUtils.setHideableText(textView, charSequence);
    }

    /**
     * One font id styles both the summary title and the summary description.
     */
    public void setSummaryFontFamily(Integer num) {
        if (num != null) {
            this.summaryFontFamily = num;
            num.intValue();
            TextView textView = (TextView) getViewById(R.id.confirmationSummaryTitleTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryTitleTextView");
            textView.setTypeface(ResourcesCompat.getFont(getContext(), num.intValue()));
            TextView textView2 = (TextView) getViewById(R.id.confirmationSummaryDescriptionTextView);
            Intrinsics.checkNotNullExpressionValue(textView2, "confirmationSummaryDescriptionTextView");
            textView2.setTypeface(ResourcesCompat.getFont(getContext(), num.intValue()));
        }
    }

    public void setSummaryTitleText(CharSequence charSequence) {
        TextView textView = (TextView) getViewById(R.id.confirmationSummaryTitleTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "confirmationSummaryTitleTextView");
        AppUtils.setHideableText(textView, charSequence);
    }

    public void setTitleFontFamily(Integer num) {
        if (num != null) {
            this.titleFontFamily = num;
            num.intValue();
            TextView textView = (TextView) getViewById(R.id.confirmationTitleTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "confirmationTitleTextView");
            textView.setTypeface(ResourcesCompat.getFont(getContext(), num.intValue()));
        }
    }

    /**
     * Null is ignored, so the layout's own title stays when the attribute is absent.
     */
    public void setTitleText(CharSequence charSequence) {
        if (charSequence != null) {
            TextView textView = (TextView) getViewById(R.id.confirmationTitleTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "confirmationTitleTextView");
            textView.setText(charSequence);
        }
    }

    public ConfirmationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // z is reused: first as the initial flag for both dividers, later as the value of the
        // small-divider attribute.
        boolean z = true;
        this.showBottomDividerSmall = true;
        this.showBottomDividerGrey = z;
        // Inflation must come before the attribute reads, because each setter below looks up
        // children of this layout.
        View.inflate(context, R.layout.nmfui_view_confirmation_layout, this);
        // Indexes refer to positions in R.styleable.ConfirmationView; changing that array's
        // order changes every read below.
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.ConfirmationView, 0, 0);
        try {
            // getString gives null for an absent attribute; setTitleText skips null, while the
            // other text setters pass null on to AppUtils.
            setTitleText(obtainStyledAttributes.getString(17));
            // Resource attributes go through resolveResourceId$default with mask 2, so a missing
            // value, or one that does not resolve to a positive resource id, gives null and the
            // setter leaves its field at 0.
            setTitleFontFamily(resolveResourceId$default(this, obtainStyledAttributes, 16, 0, 2));
            setImageSrc(resolveResourceId$default(this, obtainStyledAttributes, 7, 0, 2));
            setMessagesFontFamily(resolveResourceId$default(this, obtainStyledAttributes, 11, 0, 2));
            setSummaryTitleText(obtainStyledAttributes.getString(15));
            setContentDescriptionSummaryTitleText(obtainStyledAttributes.getString(6));
            setSummaryDescriptionText(obtainStyledAttributes.getString(14));
            setContentDescriptionSummaryText(obtainStyledAttributes.getString(5));
            setPrimaryButtonText(obtainStyledAttributes.getString(12));
            setSecondaryConfirmationButtonText(obtainStyledAttributes.getString(13));
            // Both dividers default to false here, replacing the true set before inflation; the
            // small divider is applied before the grey one.
            z = obtainStyledAttributes.getBoolean(1, false);
            setShowBottomDividerSmall(z);
            setShowBottomDividerGrey(obtainStyledAttributes.getBoolean(0, false));
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Bit 2 of the mask replaces the fallback with -1. hasValue rejects an absent attribute and
     * the positive check rejects the fallback, so with -1 a value that is not a resource reference
     * also yields null.
     */
    public static Integer resolveResourceId$default(ConfirmationView confirmationView, TypedArray typedArray, int i, int i2, int i3) {
        if ((i3 & 2) != 0) {
            i2 = -1;
        }
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, i2);
            if (resourceId > 0) {
                return Integer.valueOf(resourceId);
            }
            return null;
        }
        return null;
    }
}
