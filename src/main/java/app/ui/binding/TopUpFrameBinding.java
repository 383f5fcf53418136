/*
 * Binds a ConstraintLayout frame that holds a ShortHeaderTopbar. The static bind searches the root
 * for R.id.topUpFrameLayout and then R.id.topbar, and throws with the missing view's resource name
 * if either is absent. Only the root and the topbar are kept in fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;
import ca.mellevel.garnerel.mypcmobile.R;

import androidx.viewbinding.ViewBinding;

public final class TopUpFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShortHeaderTopbar topbar;

    /**
     * bottomNavigationBar is kept as topbar. navHostMainLandingFragment and contentLayout must be
     * non-null but are not held.
     */
    public TopUpFrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout navHostMainLandingFragment,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ShortHeaderTopbar bottomNavigationBar) {
        this.rootView = rootView;
        this.topbar = bottomNavigationBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopUpFrameBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // even when both ids are present.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // id always holds the view being looked up, so a failure reports the missing one
        int id;
        // The first null lookup leaves this labeled block and falls through to the error below.
        // Success returns from inside the block.
        missingId: {
            id = R.id.topUpFrameLayout;
            ConstraintLayout topUpFrameLayout = (ConstraintLayout) rootView.findViewById(id);
            if (topUpFrameLayout != null) {
                id = R.id.topbar;
                ShortHeaderTopbar topbar = (ShortHeaderTopbar) rootView.findViewById(id);
                if (topbar != null) {
                    // The root is passed twice: once as rootView and once, through rootView2, as
                    // navHostMainLandingFragment. topUpFrameLayout goes in as contentLayout.
                    return new TopUpFrameBinding((ConstraintLayout) rootView, rootView2, topUpFrameLayout, topbar);
                }
            }
        }
        // Example: if topUpFrameLayout is found but topbar is not, id holds R.id.topbar and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
