/*
 * Builds its content by inflating the view_about_tag layout and attaching it to itself as
 * children; it reads no attributes, so all of its look comes from that layout.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutTagView extends ConstraintLayout {
    public AboutTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_about_tag, this, true);
    }
}
