/*
 * Inflates a layout that holds a bullet TextView and a text TextView, then exposes the text and
 * the bullet's visibility as properties that read and write those children directly, with no state
 * of its own. The constructor fills in the text from the first styled attribute, or an empty
 * string when that attribute is absent.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;


import kotlin.jvm.internal.Intrinsics;

public final class BulletTextView extends ConstraintLayout {
    public final int getBulletVisibility() {
        // Lookups start at this view, so each instance finds only its own inflated children.
        View rootView = this;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        TextView textView = (TextView) rootView.findViewById(R.id.bulletTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "rootView.bulletTextView");
        return textView.getVisibility();
    }

    public final CharSequence getText() {
        View rootView = this;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        TextView textView = (TextView) rootView.findViewById(R.id.textTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "rootView.textTextView");
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "rootView.textTextView.text");
        return text;
    }

    public final void setBulletVisibility(int i) {
        View rootView = this;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        TextView textView = (TextView) rootView.findViewById(R.id.bulletTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "rootView.bulletTextView");
        textView.setVisibility(i);
    }

    public final void setText(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "value");
        View rootView = this;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        TextView textView = (TextView) rootView.findViewById(R.id.textTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "rootView.textTextView");
        textView.setText(charSequence);
    }

    /**
     * Mask 4 keeps the given attribute set because bit 2 is clear, and it forces the style
     * argument to 0 because bit 4 is set.
     */
    public BulletTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public BulletTextView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Bit 2 of the mask replaces the attribute set with null and bit 4 replaces the style with
        // 0; the same rule for the attribute set is applied again when the styled attributes are
        // read.
        super(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come first because setText below looks up textTextView among the inflated
        // children.
        View.inflate(context, R.layout.view_bullet_text_view, this);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes((i2 & 2) != 0 ? null : attributeSet, R.styleable.BulletTextView, 0, 0);
        String string = obtainStyledAttributes.getString(0);
        // setText rejects null, so a missing attribute becomes an empty string.
        if (string == null) {
            string = "";
        }
        setText(string);
        obtainStyledAttributes.recycle();
    }
}
