/*
 * Text view for an offer tag that can show an icon on its right side, styled through the
 * offerTagStyle theme attribute and given an OfferTagAccessibilityDelegate built around itself.
 * The icon resource and the show flag live in fields, and each setter reapplies the compound
 * drawables from both, so the visible icon matches the current pair whatever order they are set
 * in.
 */
package ca.evtara.nmf.ui.offer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.offer.OfferTagAccessibilityDelegate;

public final class OfferTagView extends AppCompatTextView {

    public int rightIconSrc = R.drawable.icon_offer_tag_info_no_padding;

    public boolean showRightIcon = true;

    public OfferTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.offerTagStyle);
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        // Uses offerTagStyle as the default style attribute and no fallback style resource (0), so
        // a missing attribute keeps the current field value.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.OfferTagView, R.attr.offerTagStyle, 0);
        try {
            // Index 1: right icon drawable, index 2: whether the right icon is shown
            setRightIconSrc(obtainStyledAttributes.getResourceId(1, this.rightIconSrc));
            setShowRightIcon(obtainStyledAttributes.getBoolean(2, this.showRightIcon));
            obtainStyledAttributes.recycle();
        } catch (Throwable th) {
            // Recycles before rethrowing so a failed read does not keep the array.
            obtainStyledAttributes.recycle();
            throw th;
        }
        ViewCompat.setAccessibilityDelegate(this, new OfferTagAccessibilityDelegate(this));
    }

    public final void setRightIconSrc(int rightIconSrc) {
        this.rightIconSrc = rightIconSrc;
        if (this.showRightIcon) {
            // A 0 leaves a slot empty, so only the right slot carries the icon, and four zeros
            // clear every slot.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconSrc, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public final void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
        if (showRightIcon) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, this.rightIconSrc, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public final int getRightIconSrc() {
        return this.rightIconSrc;
    }

    public final boolean getShowRightIcon() {
        return this.showRightIcon;
    }
}
