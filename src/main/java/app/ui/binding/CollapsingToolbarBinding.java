/*
 * Groups the views of a CoordinatorLayout screen: an app bar, a collapsing toolbar layout, a
 * toolbar, a nested scroll view and a bottom navigation view. The constructor stores them in final
 * fields, and getRoot returns the outer CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ca.evtara.nmf.ui.view.AndroidBottomNavigationView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class CollapsingToolbarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AndroidBottomNavigationView bottomNavigationView;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final Toolbar topbar;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The parameter order differs from the field order. collapsingToolbar fills toolbarLayout and
     * toolbar fills topbar. contentFrame is a second CoordinatorLayout, separate from rootView.
     */
    public CollapsingToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull AndroidBottomNavigationView bottomNavigationView, @NonNull CoordinatorLayout contentFrame,
            @NonNull NestedScrollView scrollView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomNavigationView = bottomNavigationView;
        this.scrollView = scrollView;
        this.toolbarLayout = collapsingToolbar;
        this.topbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView rather than contentFrame, so attaching getRoot adds the whole screen,
        // app bar and bottom navigation included.
        return rootView;
    }

}
