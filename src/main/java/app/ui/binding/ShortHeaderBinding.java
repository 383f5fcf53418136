/*
 * Holds a short header's root, content layout, title text and top bar as public fields. It has no
 * bind method, so callers build it through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;

public final class ShortHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShortHeaderTopbar topbar;

    @NonNull
    public final TextView aboutAppVersionTextView;

    /**
     * Only rootView, contentLayout, titleText and headerTopbar are kept; titleText is stored as
     * aboutAppVersionTextView and headerTopbar as topbar.
     */
    public ShortHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleView,
            @NonNull ImageView viewBottomDivider,
            @NonNull TextView titleText,
            @NonNull Guideline guidelineTopEnd,
            @NonNull Guideline guidelineBottomStart,
            @NonNull ShortHeaderTopbar headerTopbar
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.aboutAppVersionTextView = titleText;
        this.topbar = headerTopbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given to the constructor.
        return rootView;
    }
}
