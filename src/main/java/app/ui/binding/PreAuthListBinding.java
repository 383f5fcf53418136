/*
 * Holds a ConstraintLayout screen with a RecyclerView list, a banner, a WarningView, two buttons,
 * two text views and a LinearLayout, all in public final fields. The constructor receives sixteen
 * views and keeps nine of them, the root included. getRoot returns the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.elmelin.view.ElmeLinPreAuthEntryBanner;
import ca.mellevel.garnerel.mypcmobile.view.WarningView;

import androidx.viewbinding.ViewBinding;

public final class PreAuthListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ElmeLinPreAuthEntryBanner preAuthBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final WarningView warningView;

    /**
     * Each argument that is kept goes to the field of the same name. There are two LinearLayout
     * parameters: footerContentLayout comes first and is not kept, while the later linearLayout
     * becomes the field. headerTextView, titleShadowView, dividerView, secondaryButtonView and
     * both guidelines are required but not held.
     */
    public PreAuthListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull TextView titleView,
            @NonNull TextView headerTextView,
            @NonNull View titleShadowView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleView,
            @NonNull View dividerView,
            @NonNull Button secondaryButton,
            @NonNull TextView secondaryButtonView,
            @NonNull ElmeLinPreAuthEntryBanner preAuthBanner,
            @NonNull Guideline contentCenterGuideline,
            @NonNull Guideline contentWidthGuideline,
            @NonNull LinearLayout footerContentLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull WarningView warningView) {
        this.rootView = rootView;
        this.button = button;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.linearLayout = linearLayout;
        this.secondaryButton = secondaryButton;
        this.preAuthBanner = preAuthBanner;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
