/*
 * Custom ConstraintLayout that inflates a pay-per-use row layout, adds it as a child, and keeps
 * references to its usage, value, heading, top line and manage views. Callers set the usage text
 * and reach the heading, top line and manage views through getters. Clicks on the manage view go
 * to a PpuUsageClickListener built with this component. On tablets, a configuration change can
 * widen the side margins of the heading and manage views, depending on the app type string.
 */
package ca.evtara.nmf.ui.view.usage.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.mellevel.garnerel.mypcmobile.R
import app.usage.click.PpuUsageClickListener
import app.throttle.model.ThrottleNotePlaceholder

class PpuUsageViewComponent(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private val context: Context = context
    /**
     * The layout is inflated with no parent, so the root's layout_ attributes from XML are not
     * applied; addView in the later init block attaches it with default parameters.
     */
    private val layoutView: View? = LayoutInflater.from(context)
        .inflate(R.layout.pay_per_use_layout, null)
    private val usageTextView = layoutView?.findViewById<TextView>(R.id.ppuUsageTextView)
    private val valueTextView = layoutView?.findViewById<TextView>(R.id.ppuValueTextView)
    private val headingTextView = layoutView?.findViewById<TextView>(R.id.ppuTextView)
    private val topLineView = layoutView?.findViewById<View>(R.id.recyclerTopView)

    init {
        // The bottom view is looked up but not kept
        layoutView?.findViewById<View>(R.id.bottomView)
    }

    /**
     * Property initialisers and init blocks run in declaration order, so these lookups and the
     * init block below all see layoutView already inflated.
     */
    private val manageButton = layoutView?.findViewById<TextView>(R.id.manageTextView)
    private val payPerUseLayout: RelativeLayout =
        layoutView?.findViewById<View>(R.id.payPerUse) as RelativeLayout

    fun setAccessibilityForPpuItem(usageCardDataModel: ThrottleNotePlaceholder) {
        throw NullPointerException()
    }

    fun setUsageValue(usage: ThrottleNotePlaceholder) {
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Until this runs, the inflated row is not part of this view's tree, so findViewById on
        // the component cannot reach its views.
        addView(layoutView)
        manageButton?.setOnClickListener(
            PpuUsageClickListener(this)
        )
    }

    fun getHeadingTv(): TextView? {
        return headingTextView
    }

    fun getTopLineView(): View? {
        return topLineView
    }

    fun getManageButton(): TextView? {
        return manageButton
    }

    /**
     * If the layout or the view was not found, the safe call means the text is simply not set.
     */
    fun setAllowanceUsed(allowanceUsed: String) {
        usageTextView?.text = allowanceUsed
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only tablets are affected, and only when app_type differs from one resource string and
        // equals another; in that case the heading gets a start margin and the manage view gets an
        // end margin of the same dimension.
        if (resources.getBoolean(R.bool.isTablet)) {
            val context = this.context
            val appType = context.resources.getString(R.string.app_type)
            val virginMobileApp =
                context.resources.getString(R.string.virgin_mobile_app)
            val bellMobileApp = context.resources.getString(R.string.bell_mobile_app)
            if (appType != virginMobileApp) {
                if (appType == bellMobileApp) {
                    val tabletMargin =
                        context.resources.getDimensionPixelSize(R.dimen.margin_side_plus_content_padding_16)
                    // The safe cast gives null when the view's params are not ConstraintLayout
                    // params, and the margin update is then skipped.
                    val headingParams =
                        findViewById<TextView>(R.id.ppuTextView)?.layoutParams as? LayoutParams
                    headingParams?.marginStart = tabletMargin
                    findViewById<TextView>(R.id.ppuTextView).layoutParams = headingParams
                    val manageParams =
                        findViewById<TextView>(R.id.manageTextView)?.layoutParams as? LayoutParams
                    manageParams?.marginEnd = tabletMargin
                    findViewById<TextView>(R.id.manageTextView).layoutParams = manageParams
                }
            }
        }
    }
}
