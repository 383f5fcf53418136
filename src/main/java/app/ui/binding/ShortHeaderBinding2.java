/*
 * Holds a ConstraintLayout root and the ShortHeaderTopbar inside it, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;

import androidx.viewbinding.ViewBinding;

public final class ShortHeaderBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShortHeaderTopbar topbar;

    /**
     * Only the first layout argument becomes the root. rootView2 and searchLayout must be non-null
     * but are not held, and shortHeaderTopbar becomes topbar.
     */
    public ShortHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootView2,
            @NonNull ConstraintLayout searchLayout,
            @NonNull ShortHeaderTopbar shortHeaderTopbar) {
        this.rootView = rootView;
        this.topbar = shortHeaderTopbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
