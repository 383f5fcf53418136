/*
 * CardView that inflates an entry banner into itself, checks its five child views and keeps them
 * in a CardHeaderBinding. setDataForElmeLinEntry matches the plan feature id against three codes
 * and sets a matching title and details string. An id that matches none of them sets both texts to
 * empty.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature;

import app.ui.binding.CardHeaderBinding;

import kotlin.text.StringsKt;

public final class ElmeLinEntryBanner extends CardView {
    public final CardHeaderBinding viewBinding;

    /**
     * Each lookup first records its id in missingViewId, so the exception names the first view
     * that was not found.
     */
    public ElmeLinEntryBanner(Context context, AttributeSet attr) {
        super(context, attr, 0);
        // Inflated straight into this card with attachToRoot true, so findViewById on this finds
        // the children and the card itself is the binding root.
        LayoutInflater.from(context)
                .inflate(R.layout.view_auto_topup_entry_layout, this);
        int missingViewId = R.id.arrowLeftImageView;
        ImageView arrowLeftImageView = (ImageView) findViewById(R.id.arrowLeftImageView);
        if (arrowLeftImageView != null) {
            missingViewId = R.id.elmeLinDetailsTextView;
            TextView detailsTextView = (TextView) findViewById(R.id.elmeLinDetailsTextView);
            if (detailsTextView != null) {
                missingViewId = R.id.elmeLinImageView;
                ImageView elmeLinImageView = (ImageView) findViewById(R.id.elmeLinImageView);
                if (elmeLinImageView != null) {
                    missingViewId = R.id.elmeLinTitleTextView;
                    TextView titleTextView = (TextView) findViewById(R.id.elmeLinTitleTextView);
                    if (titleTextView != null) {
                        missingViewId = R.id.elmeLinView;
                        ConstraintLayout elmeLinView = (ConstraintLayout) findViewById(R.id.elmeLinView);
                        if (elmeLinView != null) {
                            this.viewBinding = new CardHeaderBinding(this, arrowLeftImageView,
                                    detailsTextView, elmeLinImageView, titleTextView, elmeLinView);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * planFeature must be non-null. A null id is allowed, since StringsKt.equals is null-safe and
     * simply matches nothing.
     */
    public final void setDataForElmeLinEntry(PlanFeature planFeature) {
        CardHeaderBinding binding = viewBinding;
        // The title goes into the binding's subtitleView, and the details go into its titleView.
        TextView titleView = binding.subtitleView;
        Context context = getContext();

        String planId = planFeature.getId();

        String title;
        String details = "";
        // Matching is case-sensitive because ignoreCase is false: "PCBM50OP" selects the 50-minute
        // reward title, but "pcbm50op" falls through to the empty title.
        if (true == StringsKt.equals(planId, "PCBM50OP", false)) {
            title = context.getString(R.string.auto_top_up_soc_reward_50_minutes_title);
        } else if (true == StringsKt.equals(planId, "PCBD100OP", false)) {
            title = context.getString(R.string.auto_top_up_soc_reward_100_mb_title);
        } else if (true == StringsKt.equals(planId, "PCBD1GBOP", false)) {
            title = context.getString(R.string.auto_top_up_soc_reward_1_gb_title);
        } else {
            // Empty rather than skipped, so an unknown id clears any earlier title.
            title = "";
        }
        titleView.setText(title);
        TextView bannerDescriptionView = binding.titleView;
        Context detailsContext = getContext();
        // The id is read and matched a second time for the details. Both if-chains must list the
        // same codes, or the title and details will disagree.
        String detailsPlanId = planFeature.getId();

        if (true == StringsKt.equals(detailsPlanId, "PCBM50OP", false)) {
            details = detailsContext.getString(R.string.auto_top_up_soc_reward_50_minutes_details);
        } else if (true == StringsKt.equals(detailsPlanId, "PCBD100OP", false)) {
            details = detailsContext.getString(R.string.auto_top_up_soc_reward_100_mb_details);
        } else if (true == StringsKt.equals(detailsPlanId, "PCBD1GBOP", false)) {
            details = detailsContext.getString(R.string.auto_top_up_soc_reward_1_gb_details);
        }
        bannerDescriptionView.setText(details);
    }
}
