package app.ui.common.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small tag: a text with an icon after it.
 */
public class BaseTagView extends AppCompatTextView {

    public BaseTagView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setIconSrc(int iconSrc) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconSrc, 0);
    }
}
