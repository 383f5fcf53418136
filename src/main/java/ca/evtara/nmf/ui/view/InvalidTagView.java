/*
 * Shows a tag view in its error style by giving it the error tag background and a small close icon
 * right after the base constructor runs.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.common.core.widget.BaseTagView;

public final class InvalidTagView extends BaseTagView {
    public InvalidTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setBackground(context.getDrawable(R.drawable.shape_background_tag_error));
        setIconSrc(R.drawable.icon_navigation_close_small);
    }
}
