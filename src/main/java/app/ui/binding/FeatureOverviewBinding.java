/*
 * Keeps a feature overview layout's root ConstraintLayout and nine of its views in final fields: a
 * button, three linear layouts, a FeatureOverviewView, a plain View and three text views. All are
 * set once in the constructor, whose long positional parameter list maps onto fields with
 * different names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.FeatureOverviewView;

/**
 * View binding for a feature overview layout.
 */
public final class FeatureOverviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout featuresContainer;

    @NonNull
    public final FeatureOverviewView priceView;

    @NonNull
    public final LinearLayout otherChargesListLinearLayout;

    @NonNull
    public final View divider5View;

    @NonNull
    public final TextView moreDetailsHtmlDescriptionItemView;

    @NonNull
    public final LinearLayout planDescriptionLinearLayout;

    @NonNull
    public final TextView monthlyPlanTextView;

    @NonNull
    public final TextView monthlyPlanAmountTextView;

    /**
     * Twenty-three views arrive by position. The seven plain Views come first, and only the fourth
     * of them, bottomRightCornerView, is kept (as divider5View), so reordering the corner views
     * changes which one that field refers to.
     */
    public FeatureOverviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomRightInnerCornerView,
            @NonNull View bottomLeftInnerCornerView,
            @NonNull View bottomLeftCornerView,
            @NonNull View bottomRightCornerView,
            @NonNull View workBackgroundView,
            @NonNull View topLeftInnerCornerView,
            @NonNull View topRightInnerCornerView,
            @NonNull LinearLayout colorsContainer,
            @NonNull ImageView downloadDataColorBox,
            @NonNull Button downloadOverageChargeView,
            @NonNull TextView perMbDownloadView,
            @NonNull Guideline rightGuideline,
            @NonNull FeatureOverviewView firstFlierItemView,
            @NonNull TextView titleTextView,
            @NonNull TextView subTitleTextView,
            @NonNull TextView infoIconTextView,
            @NonNull ImageView firstEBPlanIconImageView,
            @NonNull TextView secondButton,
            @NonNull LinearLayout dataAlertsAddressLayout,
            @NonNull LinearLayout legalAddressLayout,
            @NonNull Guideline topGuideline,
            @NonNull Guideline begginningGuideline) {
        this.rootView = rootView;
        this.divider5View = bottomRightCornerView;
        this.featuresContainer = colorsContainer;
        // actionButton is the Button passed as downloadOverageChargeView. The parameter named
        // secondButton is a TextView and fills no field.
        this.actionButton = downloadOverageChargeView;
        this.priceView = firstFlierItemView;
        // The two plan text fields are fed crosswise: titleTextView becomes
        // monthlyPlanAmountTextView and subTitleTextView becomes monthlyPlanTextView.
        this.monthlyPlanAmountTextView = titleTextView;
        this.monthlyPlanTextView = subTitleTextView;
        this.moreDetailsHtmlDescriptionItemView = infoIconTextView;
        // Of the two trailing LinearLayouts, dataAlertsAddressLayout becomes
        // otherChargesListLinearLayout and legalAddressLayout becomes planDescriptionLinearLayout;
        // colorsContainer, passed earlier, becomes featuresContainer.
        this.otherChargesListLinearLayout = dataAlertsAddressLayout;
        this.planDescriptionLinearLayout = legalAddressLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
