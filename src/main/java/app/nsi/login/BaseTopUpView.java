package app.nsi.login;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.elmelin.termsdialog.ExitFlowPresenter;
import app.ui.binding.TopUpFrameBinding;
import app.ui.utils.AppUtils;
import app.ui.utils.base.BaseActivity;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;
import ca.mellevel.garnerel.mypcmobile.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Top bar and status bar behavior for the top-up screen, written against ExitFlowPresenter: every
 * method casts this to that type and works on its rootView, activity and viewBinding fields, so a
 * subclass that is not an ExitFlowPresenter fails with ClassCastException. The constructor binds
 * the root to TopUpFrameBinding, makes its topbar the support action bar with the automatic top-up
 * title and a back button, and routes back clicks through BackButtonClickListener. whitenStatusBar
 * saves the current status bar color in statusBarColor and restoreStatusBarColor writes it back,
 * so they work as a pair called in that order.
 */
public abstract class BaseTopUpView implements TopUpPresenter {
    /**
     * Status bar color saved by whitenStatusBar; it stays 0 until that method first runs.
     */
    public int statusBarColor;

    public BaseTopUpView(ViewGroup viewGroup, BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(viewGroup, "root");
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // rootView and activity are set before binding, because bind reads rootView and every
        // later step reads activity.
        ExitFlowPresenter exitFlowPresenter = (ExitFlowPresenter) this;
        Intrinsics.checkNotNullParameter(viewGroup, "<set-?>");
        exitFlowPresenter.rootView = viewGroup;
        Intrinsics.checkNotNullParameter(baseActivity, "<set-?>");
        exitFlowPresenter.activity = baseActivity;
        TopUpFrameBinding bind = TopUpFrameBinding.bind(exitFlowPresenter.rootView);
        Intrinsics.checkNotNullExpressionValue(bind, "ActivityTopUpLayoutBinding.bind(root)");
        exitFlowPresenter.viewBinding = bind;
        ShortHeaderTopbar shortHeaderTopbar = bind.topbar;
        Intrinsics.checkNotNullExpressionValue(shortHeaderTopbar, "this");
        Intrinsics.checkNotNullParameter(shortHeaderTopbar, "headerTopbar");
        Intrinsics.checkNotNullParameter(shortHeaderTopbar, "headerTopbar");
        shortHeaderTopbar.setTitle(exitFlowPresenter.activity.getString(R.string.automatic_top_up_title));
        // The topbar becomes the support action bar first, so getSupportActionBar below returns
        // the bar built on it; if that returns null, only the back button step is skipped.
        exitFlowPresenter.activity.getDelegate().setSupportActionBar(shortHeaderTopbar);
        androidx.appcompat.app.ActionBar actionBar = exitFlowPresenter.activity.getSupportActionBar();
        if (actionBar != null) {
            AppUtils.showBackButton(actionBar);
        }
        shortHeaderTopbar.setNavigationOnClickListener(new BackButtonClickListener(exitFlowPresenter));
        // Put the back button first in the accessibility focus order
        Intrinsics.checkNotNullParameter(shortHeaderTopbar, "$this$setBackButtonAsFirstInFocusOrder");
        View navigationButton = AppUtils.navigationIconView(shortHeaderTopbar);
        if (navigationButton != null) {
            // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services always see the
            // navigation button.
            navigationButton.setImportantForAccessibility(1);
            // setAccessibilityTraversalBefore exists from API 22; older devices keep the button
            // but skip only the ordering.
            if (Build.VERSION.SDK_INT >= 22) {
                navigationButton.setAccessibilityTraversalBefore(shortHeaderTopbar.getId());
            }
        }
        exitFlowPresenter.setTopbarChildId(0, R.id.elmeLinHeaderTitleTextView);
        TopUpFrameBinding topUpFrameBinding = exitFlowPresenter.viewBinding;
        if (topUpFrameBinding != null) {
            // The presenter receives touches on the topbar through its OnTouchListener role.
            topUpFrameBinding.topbar.setOnTouchListener(exitFlowPresenter);
        } else {
            // This call always throws the Kotlin uninitialized-property exception naming
            // viewBinding, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    @Override
    public void hideUpArrow() {
        androidx.appcompat.app.ActionBar actionBar = ((ExitFlowPresenter) this).activity.getSupportActionBar();
        if (actionBar != null) {
            Intrinsics.checkNotNullExpressionValue(actionBar, "it");
            Intrinsics.checkNotNullParameter(actionBar, "$this$hideBackButton");
            // Both flags are cleared, so neither the up arrow nor the home icon stays visible.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public void restoreStatusBarColor() {
        // A saved color of 0 is not restored, whether whitenStatusBar never ran or the saved color
        // was fully transparent.
        int color = this.statusBarColor;
        if (color != 0) {
            AppUtils.setStatusBarColor(((ExitFlowPresenter) this).activity, color);
        }
    }

    @Override
    public void showActionBar() {
        ExitFlowPresenter exitFlowPresenter = (ExitFlowPresenter) this;
        androidx.appcompat.app.ActionBar actionBar = exitFlowPresenter.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        exitFlowPresenter.activity.getSupportActionBar();
    }

    @Override
    public void hideActionBar() {
        androidx.appcompat.app.ActionBar actionBar = ((ExitFlowPresenter) this).activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void whitenStatusBar() {
        ExitFlowPresenter exitFlowPresenter = (ExitFlowPresenter) this;
        // The current color is saved before it is overwritten, so restoreStatusBarColor() can put
        // it back.
        this.statusBarColor = exitFlowPresenter.activity.getWindow().getStatusBarColor();
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        AppUtils.setStatusBarColor(exitFlowPresenter.activity, -1);
    }

    @Override
    public void setTitle(int titleRes, Integer contentDescriptionRes) {
        // If the root holds no view with the topbar id, findViewById returns null and neither the
        // title nor the description changes.
        ShortHeaderTopbar shortHeaderTopbar = (ShortHeaderTopbar) ((ExitFlowPresenter) this).rootView.findViewById(R.id.topbar);
        if (shortHeaderTopbar != null) {
            shortHeaderTopbar.setTitle(((ExitFlowPresenter) this).activity.getString(titleRes));
            // With a null contentDescriptionRes only the title is set and the topbar keeps its
            // current content description.
            if (contentDescriptionRes != null) {
                // The description is the string, a space, then the current subtitle. "Back" and
                // "Step 2" give "Back Step 2"; with a null subtitle only the string is used.
                String description = ((ExitFlowPresenter) this).activity.getString(contentDescriptionRes.intValue());
                CharSequence subtitle = shortHeaderTopbar.getSubtitle();
                shortHeaderTopbar.setContentDescription(subtitle != null ? description + ' ' + subtitle : description);
            }
        }
    }

    @Override
    public void showUpArrow() {
        androidx.appcompat.app.ActionBar actionBar = ((ExitFlowPresenter) this).activity.getSupportActionBar();
        if (actionBar != null) {
            Intrinsics.checkNotNullExpressionValue(actionBar, "it");
            // Puts the back button back after hideUpArrow; a null action bar leaves the call as a
            // no-op.
            AppUtils.showBackButton(actionBar);
        }
    }
}
