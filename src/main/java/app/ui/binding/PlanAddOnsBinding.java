/*
 * Holds a ConstraintLayout screen for plan add-ons with two buttons, two banner views, a
 * PlanAddOnsView, a WarningView and three text views, all in public final fields. The constructor
 * receives sixteen views and keeps ten of them, the root included. getRoot returns the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.elmelin.view.ElmeLinEntryBanner;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.ElmeLinPreAuthEntryBanner;
import ca.mellevel.garnerel.mypcmobile.view.PlanAddOnsView;
import ca.mellevel.garnerel.mypcmobile.view.WarningView;

import androidx.viewbinding.ViewBinding;

public final class PlanAddOnsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ElmeLinEntryBanner elmeLinBanner;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final PlanAddOnsView planAddOns;

    @NonNull
    public final ElmeLinPreAuthEntryBanner elmeLinPreAuthBanner;

    @NonNull
    public final Button planAddOnsButton;

    @NonNull
    public final WarningView warningNotificationView;

    @NonNull
    public final TextView phoneNumberTextView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView myBalanceTextView;

    /**
     * Several names cross between parameters and fields. The first argument, button, is stored as
     * secondaryButton, while the parameter called secondaryButton is stored as planAddOnsButton.
     * subtitleView fills titleView, dueTodayText fills myBalanceTextView, secondaryButtonView
     * fills phoneNumberTextView, preAuthBanner fills elmeLinPreAuthBanner and planAddOnsView fills
     * planAddOns. The titleView parameter itself is not kept, so match fields to views by these
     * assignments, not by names.
     */
    public PlanAddOnsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull TextView titleView,
            @NonNull View titleShadowView,
            @NonNull TextView subtitleView,
            @NonNull Guideline contentWidthGuideline,
            @NonNull TextView cswPrepaidUpdateDeviceWarningText,
            @NonNull TextView dueTodayText,
            @NonNull ElmeLinEntryBanner elmeLinBanner,
            @NonNull ElmeLinPreAuthEntryBanner preAuthBanner,
            @NonNull Button secondaryButton,
            @NonNull TextView secondaryButtonView,
            @NonNull PlanAddOnsView planAddOnsView,
            @NonNull Guideline contentCenterGuideline,
            @NonNull View footerContentLayout,
            @NonNull WarningView warningView) {
        this.rootView = rootView;
        this.secondaryButton = button;
        this.titleView = subtitleView;
        this.myBalanceTextView = dueTodayText;
        this.elmeLinBanner = elmeLinBanner;
        this.elmeLinPreAuthBanner = preAuthBanner;
        this.planAddOnsButton = secondaryButton;
        this.phoneNumberTextView = secondaryButtonView;
        this.planAddOns = planAddOnsView;
        this.warningNotificationView = warningView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
