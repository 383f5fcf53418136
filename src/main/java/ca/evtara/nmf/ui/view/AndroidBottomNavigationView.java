/*
 * A BottomNavigationView that adds only null checks: the context and the attribute set must both
 * be non-null, and these checks run after the superclass constructor has already received them.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidBottomNavigationView extends BottomNavigationView {
    public AndroidBottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }
}
