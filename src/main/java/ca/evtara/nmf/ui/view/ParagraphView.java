/*
 * Shows a vertical list of text lines, one BulletTextView child per string. The divider height
 * comes from the layout's styled attributes and spaces each line from the one above, and the first
 * line can have its bullet hidden. Views are created and appended as soon as setTextItems runs, so
 * the flag for the first bullet must be set before the list is passed in.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ca.mellevel.garnerel.mypcmobile.R;


import java.util.ArrayList;
import java.util.List;

public final class ParagraphView extends LinearLayout {
    public float dividerHeight;
    public boolean firstItemWithoutBullet;
    public List<String> textItems;

    public ParagraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.textItems = new ArrayList<>();
        // 1 is LinearLayout's vertical orientation, so the lines stack from top to bottom.
        setOrientation(1);
        TypedArray attrs = getContext().obtainStyledAttributes(attributeSet, R.styleable.ParagraphView, 0, 0);
        // Attribute index 0 gives the divider height in pixels and defaults to 0 when unset, so
        // with no attribute the lines touch. The TypedArray must be recycled once it has been
        // read.
        setDividerHeight(attrs.getDimension(0, 0.0f));
        attrs.recycle();
    }

    /**
     * z marks the first item. Only items where z is false get the divider height as top padding,
     * and only the first item can have its bullet hidden.
     */
    public final void addBulletItem(String str, boolean z) {
        Context context = getContext();
        BulletTextView bulletTextView = new BulletTextView(context, null, 0, 6);
        bulletTextView.setText(str);
        if (!z) {
            bulletTextView.setPadding(0, (int) getDividerHeight(), 0, 0);
        }
        if (z && this.firstItemWithoutBullet) {
            bulletTextView.setBulletVisibility(4);
        }
        addView(bulletTextView);
    }

    public float getDividerHeight() {
        return this.dividerHeight;
    }

    public final boolean getFirstItemWithoutBullet() {
        return this.firstItemWithoutBullet;
    }

    public List<String> getTextItems() {
        return this.textItems;
    }

    public void setDividerHeight(float f) {
        this.dividerHeight = f;
    }

    public final void setFirstItemWithoutBullet(boolean z) {
        this.firstItemWithoutBullet = z;
    }

    public void setTextItems(List<String> list) {
        // Only the first string gets true. For example, with ["a", "b"] the line "a" gets no top
        // padding and "b" is padded by the divider height.
        boolean z = true;
        for (String item : list) {
            addBulletItem(item, z);
            z = false;
        }
        this.textItems = list;
    }
}
