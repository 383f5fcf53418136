/*
 * Inflates a layout holding one child, dividerView, and sizes and colours that child from two
 * styled attributes. The constructor reads the height, falling back to the divider_height
 * dimension, and the colour, falling back to the divider colour resource, and passes each through
 * its setter. Each setter stores its value but applies it to the child only when it is non-zero.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ca.mellevel.garnerel.mypcmobile.R;


import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DividerView extends FrameLayout {

    public HashMap viewCache;
    public int dividerColor;
    public int dividerHeight;

    public final void setDividerColor(int i) {
        this.dividerColor = i;
        // A colour of 0 is stored but not applied, so the child keeps its current background.
        if (i != 0) {
            getViewById(R.id.dividerView).setBackgroundColor(this.dividerColor);
        }
    }

    public final void setDividerHeight(int i) {
        this.dividerHeight = i;
        // A height of 0 is stored but not applied; any other height is written into the child's
        // existing layout params and skipped when the child has none.
        if (i != 0) {
            View viewById = getViewById(R.id.dividerView);
            Intrinsics.checkNotNullExpressionValue(viewById, "dividerView");
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = this.dividerHeight;
            }
        }
    }

    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id that is not found is searched for again on each
        // call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final int getDividerColor() {
        return this.dividerColor;
    }

    public final int getDividerHeight() {
        return this.dividerHeight;
    }

    public DividerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.view_divider_layout, this);
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.DividerView, 0, 0);
        try {
            // Index 1 is the height and index 0 the colour in R.styleable.DividerView; the array
            // is recycled on both the normal path and the throwing path.
            setDividerHeight(obtainStyledAttributes.getDimensionPixelOffset(1, getContext().getResources().getDimensionPixelOffset(R.dimen.divider_height)));
            setDividerColor(obtainStyledAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.divider)));
            obtainStyledAttributes.recycle();
        } catch (Throwable th) {
            obtainStyledAttributes.recycle();
            throw th;
        }
    }
}
