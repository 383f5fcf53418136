/*
 * Shows one plan feature as a title, a subtitle, an optional price line and an optional info icon,
 * laid out according to a DisplayType. The constructor binds the inflated views, reads the type
 * from the XML attributes and passes it to applyType, which sets the price visibility, the title
 * style and the default texts. Callers then fill in content: setAmount writes to the price line
 * for CHARGE and to the subtitle otherwise, while setTitle and setInfoDialog throw for CHARGE. The
 * info icon's click handler reads planFeature only when clicked, so setPlanFeature may come before
 * or after setInfoDialog.
 */
package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.model.Feature;
import ca.mellevel.garnerel.mypcmobile.model.Price;
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature;
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice;

import app.http.task.ClickTracer;
import app.nsi.login.StyleAttributes;
import app.common.ui.DialogManager;
import app.common.ui.PriceFormatter;
import app.ui.binding.ThreeTextBinding;
import app.ui.utils.AppUtils;

import java.security.InvalidParameterException;

import kotlin.collections.ArraysKt;

/**
 * A view that holds feature information: a title, a subtitle and,
 * for the CHARGE type, a price.
 */
public final class FeatureOverviewView extends ConstraintLayout {

    /**
     * Assigned once in the constructor, which throws before returning if any of the four child
     * views is missing.
     */
    public final ThreeTextBinding viewBinding;

    /**
     * Read only when the info icon is clicked; when null, a click opens no dialog.
     */
    public PlanFeature planFeature;

    /**
     * The type applied last; the constructor sets it to NORMAL before calling applyType, and
     * applyType does nothing when asked for the type already held.
     */
    public DisplayType type;

    public FeatureOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching and then added by hand, so the inflated layout becomes this
        // view's only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_feature_overview, this, false);
        addView(view);

        // Bind the layout's views, failing on the first missing one
        int missingViewId = R.id.featurePriceTv;
        // missingViewId moves forward before each lookup, so the exception names the first view
        // that is absent; for example, if only the title view is missing, the price and subtitle
        // checks pass and the message names featureTitleTV.
        TextView priceTextView = (TextView) view.findViewById(R.id.featurePriceTv);
        if (priceTextView != null) {
            missingViewId = R.id.featureSubtitleTv;
            TextView subtitleTextView = (TextView) view.findViewById(R.id.featureSubtitleTv);
            if (subtitleTextView != null) {
                missingViewId = R.id.featureTitleTV;
                TextView titleTextView = (TextView) view.findViewById(R.id.featureTitleTV);
                if (titleTextView != null) {
                    missingViewId = R.id.infoIv;
                    ImageView infoImageView = (ImageView) view.findViewById(R.id.infoIv);
                    if (infoImageView != null) {
                        ThreeTextBinding viewBindingTemp = new ThreeTextBinding((ConstraintLayout) view,
                                priceTextView, subtitleTextView, titleTextView, infoImageView);
                        this.viewBinding =  viewBindingTemp ;
                        // Because this runs before applyType, a NORMAL attribute makes applyType
                        // return at once, so the layout's own texts, title style and price
                        // visibility stay unchanged.
                        type = DisplayType.NORMAL;

                        // The icon stays hidden until setInfoDialog receives a non-empty message.
                        viewBinding.imageView.setVisibility(View.GONE);

                        // Read the display type from the custom attributes
                        TypedArray typedArray = null;
                        DisplayType displayType = DisplayType.NORMAL;
                        try {
                            typedArray = getContext().obtainStyledAttributes(
                                    attrs, StyleAttributes.featureOverviewViewAttrs, 0, 0);
                            // The value 1 selects CHARGE and 2 selects OTHER; a missing attribute
                            // reads as 0, and any other value also keeps NORMAL.
                            switch (typedArray.getInteger(0, 0)) {
                                case 1:
                                    displayType = DisplayType.CHARGE;
                                    break;
                                case 2:
                                    displayType = DisplayType.OTHER;
                                    break;
                            }
                        } finally {
                            // The null check covers obtainStyledAttributes throwing before
                            // typedArray is assigned.
                            if (typedArray != null) typedArray.recycle();
                        }
                        applyType(displayType);

                        // Cleared after applyType so the price line always starts empty; setAmount
                        // fills it later.
                        viewBinding.priceTextView.setText("");
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Get the DisplayType of the view
     * @return DisplayType
     */
    public final DisplayType getType() {
        return this.type;
    }

    /**
     * The value of the PlanFeature object
     * @return PlanFeature
     */
    public final PlanFeature getPlanFeature() {
        return this.planFeature;
    }

    /**
     * The value of the PlanFeature object
     * set it with the argument value
     * @param planFeature
     */
    public final void setPlanFeature(PlanFeature planFeature) {
        this.planFeature = planFeature;
    }

    /**
     * A method to set the Amount and currency.
     * @param price the Price Value
     * @param currency The Currency of the value.
     */
    public final void setAmount(
            Float price, String currency) {
        // A null price leaves both the price line and the subtitle untouched.
        if (price != null) {
            float price1 = price;
            PriceFormatter priceFormatter = PriceFormatter.INSTANCE;
            Context context = this.getContext();
            String priceString = priceFormatter.formatPrice(context, Float.valueOf(price1),
                    currency);
            switch (type) {
                // CHARGE puts AppUtils.formatFloatAmount of the raw price into the amount string
                // resource and does not use the currency; the subtitle keeps its before-taxes
                // text.
                case CHARGE:
                    TextView priceTextView = viewBinding.priceTextView;
                    Context context2 = this.getContext();
                    priceTextView.setText(context2.getResources().getString(R.string.amount,
                            AppUtils
                                    .formatFloatAmount(price)));
                    break;
                default:
                    // NORMAL and OTHER show the currency-formatted price in place of the default
                    // subtitle.
                    TextView subtitleTextView = viewBinding.subtitleTextView;
                    subtitleTextView.setText(priceString);
                    break;
            }

        }
    }

    /**
     * set the title id of the view
     *
     * @param titleId The Resource Id of the string
     */
    public final void setTitle(int titleId) {
        // A CHARGE view keeps the title resource that applyType set.
        if (type == DisplayType.CHARGE) {
            throw new InvalidParameterException("Cannot set title for a FeatureOverviewView with " +
                    "type CHARGE");
        }
        viewBinding.titleTextView.setText(titleId);
    }

    /**
     * set the title of the view
     *
     * @param title The title string
     */
    public final void setTitle(String title) {
        if (type == DisplayType.CHARGE) {
            throw new InvalidParameterException("Cannot set title for a FeatureOverviewView with " +
                    "type CHARGE");
        }
        TextView featureTitleTV = viewBinding.titleTextView;
        featureTitleTV.setText(title);
    }

    /**
     * Shows the info icon, which opens the feature details of the plan feature when clicked
     * @param message Info text; the icon is only shown when it is not empty
     */
    public final void setInfoDialog(String message) {
        if (type == DisplayType.CHARGE) {
            throw new InvalidParameterException("Cannot set an info dialog for a FeatureOverviewView with type " +
                    "CHARGE");
        }
        // Returns before any listener is set, so the icon keeps its current state, which is hidden
        // unless an earlier call showed it.
        if (message == null || message.length() == 0) {
            return;
        }
        viewBinding.imageView.setVisibility(View.VISIBLE);
        // Replaces any earlier click listener; the dialog content is built from planFeature, not
        // from the message.
        viewBinding.imageView.setOnClickListener(clickedView -> {
            ClickTracer.ClickEvent clickedViewTemp = ClickTracer.ClickEvent.Clicked;
            ClickTracer.trackEvent(clickedViewTemp, clickedView);
            // The finally block closes the trace event even if building the dialog throws.
            try {
                Feature feature = new Feature();
                PlanPrice itPrice;
                Float price = (this.getPlanFeature() != null && (itPrice = this.getPlanFeature()
                        .getPrice()) != null) ? itPrice.getAmount() : null;
                if (price != null) {
                    PlanFeature itPlanFeature;
                    String frequency = ((itPlanFeature = this.getPlanFeature()) != null ?
                            itPlanFeature.getPrice() : null) != null ?
                            this.getPlanFeature().getPrice().getChargeFrequency() : null;

                    // The dialog opens only when the plan feature, its price, the amount and the
                    // charge frequency are all non-null; otherwise the click is only traced.
                    if (frequency != null) {
                        feature.setPrice(new Price(this.getPlanFeature().getPrice().getAmount(),
                                this.getPlanFeature().getPrice().getChargeFrequency()));
                        String text;
                        PlanFeature itPlanFeature2;
                        // A missing title becomes an empty name.
                        feature.setName((text = (itPlanFeature2 = this.getPlanFeature()) !=
                                null ? itPlanFeature2.getTitle() : null) != null ? text : "");
                        PlanFeature itPlanFeature3;
                        String itDescription;
                        // When a description is present, it is wrapped in a mutable one-element
                        // list; otherwise the Feature keeps its default.
                        if ((itPlanFeature3 = this.getPlanFeature()) != null && (itDescription =
                                itPlanFeature3.getDescription()) != null) {
                            feature.setDescription(new java.util.ArrayList<>(ArraysKt.asList(new String[]{itDescription})));
                        }
                        Context context = this.getContext();
                        (new DialogManager(context)).showFeatureDetails(feature);
                    }
                }

            } finally {
                ClickTracer.endEvent(clickedViewTemp);
            }
        });
    }

    /**
     * An enum specifying the possible display layouts for this view.
     */
    public enum DisplayType {

        /**
         * NORMAL and OTHER share the same default texts and differ only in the title style that
         * applyType chooses.
         */
        NORMAL(R.string.feature_title, R.string.feature_subtitle),
        CHARGE(R.string.total_monthly_charges, R.string.before_taxes),
        OTHER(R.string.feature_title, R.string.feature_subtitle);

        public final int titleRes;
        public final int subtitleRes;

        DisplayType(int titleRes, int subtitleRes) {
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
        }
    }

    /**
     * A method to set DisplayType of the field on screen.
     * @param newType New DisplayType
     */
    public final void applyType(DisplayType newType) {
        // The early return also skips resetting the texts, so titles set by callers survive a
        // repeated call with the same type.
        if (type == newType) return;
        type = newType;

        TextView priceTextView = viewBinding.priceTextView;
        // The price line is visible only for CHARGE.
        priceTextView.setVisibility(newType == DisplayType.CHARGE ? View.VISIBLE : View.GONE);

        // Configure the appearance of the title
        int titleStyleRes = type == DisplayType.NORMAL ?
                R.style.NMF_Styles_Text_BigBody_Medium :
                R.style.NMF_Styles_Text_BigBody_Regular;

        // The int-only setTextAppearance overload needs API 23; older devices use the Context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.titleTextView.setTextAppearance(titleStyleRes);
        } else {
            viewBinding.titleTextView.setTextAppearance(getContext(),
                    titleStyleRes);
        }

        // Configure title and subtitle texts
        viewBinding.titleTextView.setText(newType.titleRes);
        // These texts replace any title or subtitle set earlier through setTitle or setAmount.
        viewBinding.subtitleTextView.setText(newType.subtitleRes);
    }

}
