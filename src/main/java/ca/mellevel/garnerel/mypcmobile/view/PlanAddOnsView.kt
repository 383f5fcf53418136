/*
 * Renders a plan summary card. It inflates a feature layout into itself, binds its child views
 * once at construction, and exposes show methods that a caller fills with plan features, a monthly
 * price and other charges. showPlanFeatures lists feature titles, collapsed to three rows, and
 * rebuilds itself whenever the more/less toggle is tapped, using showingAllPlanFeatures as shared
 * state. addFeatureOverviews builds one FeatureOverviewView per feature into a given container and
 * is reused by showOtherCharges. Clicks on the manage button reach the registered
 * OnManageClickListener through onClick.
 */
package ca.mellevel.garnerel.mypcmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice
import app.ui.binding.FeatureOverviewBinding
import app.common.ui.PriceFormatter
import app.bankform.error.HtmlDescriptionItemView
import app.http.task.b

/**
 * The attr parameter is non-null, so the view can only be built where an AttributeSet exists, such
 * as layout inflation.
 */
class PlanAddOnsView(
    mContext: Context,
    val attr: AttributeSet,
) : ConstraintLayout(mContext, attr), View.OnClickListener {
    /**
     * Implemented by the host to react to the manage button; only one listener is held at a time.
     */
    interface OnManageClickListener {
        fun onManageClick()
    }

    /**
     * Index at which the collapsed list stops: rows 0 to 2 are added, so three features appear
     * before the toggle matters.
     */
    private val collapsedItemCount = 2
    /**
     * Built once while the view is constructed, so every child view is resolved up front and a
     * missing ID fails construction rather than a later call.
     */
    val viewBinding =
        let {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with attachToRoot false and then added by hand below, so the layout root
            // becomes this view's child; the root must be a ConstraintLayout for the cast in the
            // binding call.
            val root = inflater.inflate(R.layout.view_plan_features_layout, this, false)
            addView(root)

            // Every view of the layout is required; the first missing one is reported
            fun <T : View> findRequiredView(id: Int): T =
                root.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            // Arguments are positional, so their order has to match the FeatureOverviewBinding
            // constructor.
            FeatureOverviewBinding(
                root as ConstraintLayout,
                findRequiredView(R.id.divider2View),
                findRequiredView(R.id.divider3View),
                findRequiredView(R.id.divider4View),
                findRequiredView(R.id.divider5View),
                findRequiredView(R.id.divider6View),
                findRequiredView(R.id.divider7View),
                findRequiredView(R.id.dividerTopView),
                findRequiredView(R.id.featureListLinearLayout),
                findRequiredView(R.id.featuresImageView),
                findRequiredView(R.id.featuresManageButton),
                findRequiredView(R.id.featuresTextView),
                findRequiredView(R.id.leftSafeAreaGuideline),
                findRequiredView(R.id.monthlyChargesFeatureOverviewView),
                findRequiredView(R.id.monthlyPlanAmountTextView),
                findRequiredView(R.id.monthlyPlanTextView),
                findRequiredView(R.id.moreDetailsHtmlDescriptionItemView),
                findRequiredView(R.id.myPlanImageView),
                findRequiredView(R.id.myPlanTextView),
                findRequiredView(R.id.otherChargesListLinearLayout),
                findRequiredView(R.id.planDescriptionLinearLayout),
                findRequiredView(R.id.rightSafeAreaGuideline),
                findRequiredView(R.id.sectionsLeftGuideline),
            )
        }

    /**
     * Collapse state read by showPlanFeatures; the more/less toggle flips it, and the value
     * carries over to later showPlanFeatures calls.
     */
    var showingAllPlanFeatures: Boolean = false

    var listener: OnManageClickListener? = null
        set(manageClicked) {
            // Assigning null is ignored, so the previous listener stays stored; a non-null value
            // registers this view as the click handler before it is kept.
            manageClicked?.let {
                viewBinding.actionButton.setOnClickListener(this)
                field = it
            }
        }

    /**
     * Forwards only clicks whose view ID is featuresManageButton; any other ID does nothing. The
     * finally block makes the b.g call run even when the listener throws.
     */
    override fun onClick(view: View?) {
        val clicked = b.c.Clicked
        b.e(clicked, view)
        try {
            when (view?.id) {
                R.id.featuresManageButton -> {
                    listener?.onManageClick()
                }
            }
        } finally {
            b.g(clicked)
        }
    }

    /**
     * Clears and hides the container, then adds one FeatureOverviewView per feature with a top
     * padding of the double margin. The container is shown again only once a row is added, so an
     * empty list leaves it hidden. With a null container the rows are still created but never
     * attached.
     */
    fun addFeatureOverviews(
        linearLayout: LinearLayout?,
        featureList: List<PlanFeature>,
        displayType: FeatureOverviewView.DisplayType,
    ) {
        linearLayout?.removeAllViews()
        linearLayout?.visibility = View.GONE
        linearLayout?.removeAllViews()
        val padding = context.resources.getDimension(R.dimen.padding_margin_double).toInt()
        for (i in featureList.indices) {
            val title = featureList[i].title
            val price = featureList[i].price
            var dialogString = featureList[i].description
            val featureView = FeatureOverviewView(context, null)
            featureView.planFeature = featureList[i]
            featureView.applyType(displayType)
            featureView.setPadding(0, padding, 0, 0)
            featureView.setTitle(title)
            featureView.setInfoDialog(dialogString)
            // The amount is set only when both price and amount exist, and chargeFrequency is
            // passed as is; a feature without a price shows just its title and info dialog.
            if (price != null && price.amount != null) {
                price.amount.let {
                    price.chargeFrequency.let { freq ->
                        featureView.setAmount(
                            it,
                            freq,
                        )
                    }
                }
            }
            linearLayout?.addView(featureView)
            linearLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the feature rows from scratch on each call, using showingAllPlanFeatures to choose
     * between the collapsed and the full list.
     */
    fun showPlanFeatures(planFeatureList: Array<PlanFeature>) {
        viewBinding.planDescriptionLinearLayout.removeAllViews()
        viewBinding.planDescriptionLinearLayout.visibility = View.VISIBLE
        viewBinding.moreDetailsHtmlDescriptionItemView.visibility = View.VISIBLE
        // The toggle appears only for more than three features: with collapsedItemCount 2, a list
        // of 3 hides it and a list of 4 shows it.
        viewBinding.moreDetailsHtmlDescriptionItemView.visibility =
            if (planFeatureList.size > collapsedItemCount + 1) View.VISIBLE else View.GONE
        viewBinding.moreDetailsHtmlDescriptionItemView.setText(R.string.more_details)

        // The listener captures this call's array, so a tap flips the flag and re-runs
        // showPlanFeatures on the same features, which also registers this listener again.
        viewBinding.moreDetailsHtmlDescriptionItemView.setOnClickListener { clickedView ->
            val clicked = b.c.Clicked
            b.e(clicked, clickedView)
            try {
                showingAllPlanFeatures = !showingAllPlanFeatures
                showPlanFeatures(planFeatureList)
            } finally {
                b.g(clicked)
            }
        }
        // An empty array leaves the container visible but empty and hides the toggle.
        if (planFeatureList.isEmpty()) {
            viewBinding.moreDetailsHtmlDescriptionItemView.visibility = View.GONE
            return
        }
        for (i in planFeatureList.indices) {
            val planFeature = planFeatureList[i].title
            val itemView =
                HtmlDescriptionItemView(context, null, 2).apply {
                    setPadding(0, context.resources.getDimension(R.dimen.padding_margin_quarter).toInt(), 0, 0)
                }
            itemView.viewBinding.valueTextView.text = planFeature
            itemView.viewBinding.labelTextView.visibility = View.VISIBLE
            viewBinding.planDescriptionLinearLayout.addView(itemView)

            // Show only the first three features unless all of them were asked for
            if (!showingAllPlanFeatures && i >= collapsedItemCount) {
                // Example with 5 features collapsed: rows 0, 1 and 2 are added, then at i = 2 the
                // label becomes more_details and the loop stops. With exactly 3 features the
                // toggle is hidden instead.
                if (planFeatureList.size > 3) {
                    viewBinding.moreDetailsHtmlDescriptionItemView.setText(R.string.more_details)
                } else {
                    viewBinding.moreDetailsHtmlDescriptionItemView.visibility = View.GONE
                }
                return
            } else {
                // In expanded mode every row is added and the toggle reads less_details.
                viewBinding.moreDetailsHtmlDescriptionItemView.setText(R.string.less_details)
            }
        }
    }

    /**
     * A null subTitle, or a null price or amount, leaves the matching text view untouched; neither
     * view is ever hidden here.
     */
    fun showMonthlyPrice(
        subTitle: String?,
        price: PlanPrice?,
    ) {
        subTitle?.let {
            viewBinding.monthlyPlanTextView.visibility = View.VISIBLE
            viewBinding.monthlyPlanTextView.text = subTitle
        }
        price?.amount?.let {
            viewBinding.monthlyPlanAmountTextView.visibility = View.VISIBLE
            val formattedPrice =
                PriceFormatter
                    .formatPrice(
                        context,
                        price.amount,
                        price.chargeFrequency,
                    )
            viewBinding.monthlyPlanAmountTextView.text = formattedPrice
            // The content description swaps the frequency suffix for a spoken resource string, so
            // screen readers do not read the abbreviation. replace acts on every occurrence, not
            // just the end; for example "9.99/mo" becomes "9.99" followed by the per-month string.
            // A price with no listed suffix is read as displayed.
            viewBinding.monthlyPlanAmountTextView.contentDescription = when {
                formattedPrice.endsWith("/mois") -> formattedPrice.replace(
                    "/mois",
                    context.getString(R.string.access_price_per_month),
                )
                formattedPrice.endsWith("/j") -> formattedPrice.replace(
                    "/j",
                    context.getString(R.string.access_price_per_day),
                )
                formattedPrice.endsWith("/sem") -> formattedPrice.replace(
                    "/sem",
                    context.getString(R.string.access_price_per_week),
                )
                formattedPrice.endsWith("/trim") -> formattedPrice.replace(
                    "/trim",
                    context.getString(R.string.access_price_per_qtr),
                )
                formattedPrice.endsWith("/ann") -> formattedPrice.replace(
                    "/ann",
                    context.getString(R.string.access_price_per_year),
                )
                formattedPrice.endsWith("/mo") -> formattedPrice.replace(
                    "/mo",
                    context.getString(R.string.access_price_per_month),
                )
                formattedPrice.endsWith("/wk") -> formattedPrice.replace(
                    "/wk",
                    context.getString(R.string.access_price_per_week),
                )
                formattedPrice.endsWith("/qtr") -> formattedPrice.replace(
                    "/qtr",
                    context.getString(R.string.access_price_per_qtr),
                )
                formattedPrice.endsWith("/yr") -> formattedPrice.replace(
                    "/yr",
                    context.getString(R.string.access_price_per_year),
                )
                formattedPrice.endsWith("/d") -> formattedPrice.replace(
                    "/d",
                    context.getString(R.string.access_price_per_day),
                )
                else -> {
                    formattedPrice
                }
            }
        }
    }

    /**
     * Reuses addFeatureOverviews with the OTHER display type, and hides divider5View when there
     * are no charges so no separator sits above an empty section.
     */
    fun showOtherCharges(otherChargesList: List<PlanFeature>) {
        addFeatureOverviews(viewBinding.otherChargesListLinearLayout, otherChargesList, FeatureOverviewView.DisplayType.OTHER)
        if (otherChargesList.isEmpty()) {
            viewBinding.divider5View.visibility = View.GONE
        } else {
            viewBinding.divider5View.visibility = View.VISIBLE
        }
    }
}
