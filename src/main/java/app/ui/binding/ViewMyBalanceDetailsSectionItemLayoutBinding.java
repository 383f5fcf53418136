/*
 * Holds the views of one balance-details section row as final fields: a ConstraintLayout root, a
 * title text, a description text and two divider views. Unlike ViewWebviewBinding, it has no
 * inflate or bind, so the caller builds the views and passes them to the constructor, and getRoot
 * hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for two text views with dividers.
 */
public final class ViewMyBalanceDetailsSectionItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View longDividerTopView;

    @NonNull
    public final View shortDividerView;

    @NonNull
    public final TextView itemTitleTextView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Arguments go into fields by position, not by matching names: subtitleTxt fills
     * descriptionTextView, titleTxt fills itemTitleTextView, dividerView fills longDividerTopView,
     * and the last argument, subtitleTextView, fills shortDividerView.
     */
    public ViewMyBalanceDetailsSectionItemLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleTxt,
            @NonNull TextView titleTxt,
            @NonNull Guideline rightGuideline,
            @NonNull View dividerView,
            @NonNull View subtitleDivider,
            @NonNull Guideline startGuideline,
            @NonNull View subtitleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = subtitleTxt;
        this.itemTitleTextView = titleTxt;
        this.longDividerTopView = dividerView;
        this.shortDividerView = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
