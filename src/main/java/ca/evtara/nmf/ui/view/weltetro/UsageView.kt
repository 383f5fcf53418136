/*
 * A usage panel built on an arc layout. Most usage numbers are passed to an inner WelteTroView,
 * while this class manages the plan name, plan value, expiry, day counts and a view/hide usage
 * button itself. Most property setters write into child views looked up by id, then rebuild the
 * matching accessibility group's description from the text now on screen. Construction reads a
 * styled flag to pick unlimited or limited mode, and clicks on the usage button toggle the
 * unlimited presentation through setUnlimitedState. The allowance setters show or hide the tag,
 * the plan button and the proration text, and choose which view speaks the plan-button label.
 */
package ca.evtara.nmf.ui.view.weltetro

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import ca.evtara.nmf.ui.view.AboutTagView
import ca.mellevel.garnerel.mypcmobile.R
import app.ui.utils.requestAccessibilityFocus
import app.ui.shared.base.text.FontStyleUtils
import app.weltetro.arc.ArcAnimationCallback
import app.weltetro.arc.ArcCompletionCallback
import app.weltetro.arc.UsageArcLayout
import app.http.task.ClickTracer

/**
 * attrs is kept as a property because init passes it both to the arc view and to the UsageView
 * styleable lookup; the default style attribute handed to the parent is fixed at 0.
 */
class UsageView(
    context: Context,
    val attrs: AttributeSet?
) : UsageArcLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Called with onCompletion() when oldPlanButton is clicked; while null, that click does
     * nothing beyond tracing.
     */
    var oldPlanViewOnClickListener: ArcCompletionCallback? = null
    /**
     * Called with onAnimationFinished() when aboutTagView is clicked; while null, that click does
     * nothing beyond tracing.
     */
    var aboutTagViewOnClickListener: ArcAnimationCallback? = null
    var planName: String = ""
        set(value) {
            // The text is written before the description is rebuilt because
            // getAccessibilityPlanDescription reads this text view back, not the field.
            findViewById<TextView>(R.id.planNameTextView).text = value
            findViewById<Group>(R.id.plansAccessibilityGroup).contentDescription =
                getAccessibilityPlanDescription(false)
            field = value
        }
    var planValue: String = ""
        set(value) {
            // An empty value only hides the text view: the stored field and the group description
            // keep their previous contents.
            if (value.isEmpty()) {
                findViewById<TextView>(R.id.planValueTextView).visibility = GONE
            } else {
                findViewById<TextView>(R.id.planValueTextView).visibility = VISIBLE
                findViewById<TextView>(R.id.planValueTextView).text = value
                findViewById<Group>(R.id.plansAccessibilityGroup).contentDescription =
                    getAccessibilityPlanDescription(false)
                field = value
            }
        }
    var expiryDateAndTime: String = ""
        /**
         * A blank value leaves the expiry row's text and visibility as they were, but is still
         * stored in the field.
         */
        @SuppressLint("StringFormatInvalid")
        set(value) {
            if (value.isNotBlank()) {
                findViewById<TextView>(R.id.expiryDateTextView).text = value
                findViewById<LinearLayout>(R.id.expiryDateLinearLayout).visibility = VISIBLE
                // The label text and the value are joined with no separator, so any spacing must
                // come from the expiryDateTV label itself.
                findViewById<LinearLayout>(R.id.expiryDateLinearLayout).contentDescription =
                    findViewById<TextView>(R.id.expiryDateTV).text.toString() + value
            }
            field = value
        }
    // UsageArcLayout is Java: its abstract getters and setters are overridden as functions.
    private var accessibilityDescription: String = ""
    override fun getAccessibilityContentDescription(): String = accessibilityDescription
    /**
     * The string is mirrored into the view's own contentDescription, so the getter returns exactly
     * what the view announces.
     */
    override fun setAccessibilityContentDescription(str: String) {
        this.contentDescription = str
        accessibilityDescription = str
    }
    /**
     * Backing store for the hasUsage property that the parent declares; nothing in this class
     * reads it.
     */
    private var usage: Boolean = false
    override fun getHasUsage(): Boolean = usage
    override fun setHasUsage(z: Boolean) {
        usage = z
    }

    init {
        // The arc view gets the same attrs first, so its styling is in place before the unlimited
        // flag below changes visibilities.
        findViewById<ArcProgressView>(R.id.usageArcView).initAttributes(attrs, 0)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.UsageView, 0, 0
        )
        // unlimited flag from the styled attributes
        setUsageUnlimited(
            typedArray.getBoolean(
                9, false
            )
        )
        // Recycling releases the TypedArray, so it must not be read after this line.
        typedArray.recycle()
        findViewById<WelteTroView>(R.id.welteTroView).initFromStyle()
        // The inner view's own unlimited flag is forced to false after styling, whatever the
        // attribute said.
        findViewById<WelteTroView>(R.id.welteTroView).setUsageUnlimited(false)
        // All three clickable children share this view as their listener, and onClick dispatches
        // on the view id.
        findViewById<Button>(R.id.viewUsageButton).setOnClickListener(this)
        findViewById<AboutTagView>(R.id.aboutTagView).setOnClickListener(this)
        findViewById<Button>(R.id.oldPlanButton).setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_usage
    }

    override fun onClick(v: View?) {
        // Tracing starts before dispatch, and the finally block ends it even if a handler throws,
        // so every start is paired with an end.
        ClickTracer.trackOrApplyOnClick(ClickTracer.ClickEvent.Clicked, v)
        try {
            when (v?.id) {
                R.id.viewUsageButton -> {
                    val showFooterButtonText: String =
                        (v as Button).text.toString()
                    val viewUsageText: String = resources.getString(R.string.view_usage)
                    // the button toggles between showing and hiding the used amount
                    if (showFooterButtonText.equals(viewUsageText, ignoreCase = true)) {
                        setUnlimitedState(false)
                        findViewById<Group>(R.id.usageUsedAccessibilityGroup).requestAccessibilityFocus()
                    } else {
                        setUnlimitedState(true)
                    }
                }
                R.id.aboutTagView -> {
                    if (aboutTagViewOnClickListener != null) aboutTagViewOnClickListener?.onAnimationFinished()
                }
                R.id.oldPlanButton -> if (oldPlanViewOnClickListener != null) oldPlanViewOnClickListener?.onCompletion()
                else -> {}
            }
        } finally {
            ClickTracer.endClickTrace(ClickTracer.ClickEvent.Clicked)
        }
    }

    /**
     * Arc progress callbacks from the parent are forwarded unchanged to the inner WelteTroView.
     */
    override fun onOverageReached() {
        findViewById<WelteTroView>(R.id.welteTroView).onOverageReached()
    }

    override fun onAnimationStarted() {
        findViewById<WelteTroView>(R.id.welteTroView).onAnimationStarted()
    }

    /**
     * The description is built from the text currently shown in both views, so it also reflects
     * text written directly by setUnlimitedState. Example: a name "Data" and a value "5 GB" give
     * "Data. " plus the font-styled value. With isUnlimited true, the result is only the unlimited
     * resource string.
     */
    fun getAccessibilityPlanDescription(isUnlimited: Boolean): String {
        val planValue: String = findViewById<TextView>(R.id.planValueTextView).text.toString()
        var description =
            context.getString(R.string.usage_wheel_view_accessibility_plan_unlimited)
        val planName: String = findViewById<TextView>(R.id.planNameTextView).text.toString()
        if (!isUnlimited) {
            description = planName + ". " + FontStyleUtils.applyFontStyle(context, planValue)
        }
        return description
    }

    override fun onProgressUpdated(progress: Float, usage: Float) {
        findViewById<WelteTroView>(R.id.welteTroView).onProgressUpdated(progress, usage)
    }

    fun setExpired(isExpired: Boolean) {
        // Both label resources are loaded on every call; true replaces the default expire label
        // with the expired-on label.
        var expireDate: String = context.getString(R.string.expire_date)
        val expiredOn: String = context.getString(R.string.expired_on)
        if (isExpired) {
            expireDate = expiredOn
        }
        findViewById<TextView>(R.id.expiryDateTV).text = expireDate
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled panel is drawn at half opacity and an enabled one at full opacity.
        alpha = if (enabled) 1.0f else 0.5f
    }

    var daysLeft: Int = 0
        set(value) {
            findViewById<TextView>(R.id.daysLeftTextView).text = value.toString()
            val daysLeftText: String
            // Only exactly 1 picks the singular label; 0 and negative counts use the plural.
            daysLeftText = if (value == 1) {
                context.getString(R.string.days_left_singular)
            } else {
                context.getString(R.string.days_left_plural)
            }
            findViewById<TextView>(R.id.daysLeftTV).text = daysLeftText
            field = value
            // The description joins the number and its label with ", ". For example, 3 gives "3, "
            // followed by the plural label.
            findViewById<Group>(R.id.daysLeftAccessibilityGroup).contentDescription =
                "" + findViewById<TextView>(R.id.daysLeftTextView).text + ", " + findViewById<TextView>(
                    R.id.daysLeftTV
                ).text
        }

    var elapsedDays: Int = 0
        set(value) {
            // Only the number is updated here. The description reuses whatever label
            // elapsedDaysPercentage last wrote, so setting elapsedDays first lets that later
            // setter choose singular or plural from the new count.
            findViewById<TextView>(R.id.daysElapsedTextView).text = value.toString()
            field = value
            findViewById<Group>(R.id.daysElapsedAccessibilityGroup).contentDescription =
                "" + findViewById<TextView>(R.id.daysElapsedTextView).text + ", " + findViewById<TextView>(
                    R.id.daysElapsedTV
                ).text
        }

    var elapsedDaysPercentage: Int = 0
        set(value) {
            val daysElapsedText: String
            // The singular/plural choice depends on elapsedDays, while value is only the format
            // argument. For example, elapsedDays 1 with value 10 formats the singular string with
            // 10.
            daysElapsedText = if (elapsedDays != 1) {
                resources.getString(R.string.days_elapsed_plural, value)
            } else {
                resources.getString(R.string.days_elapsed_singular, value)
            }
            findViewById<TextView>(R.id.daysElapsedTV).text = daysElapsedText
            field = value
            findViewById<Group>(R.id.daysElapsedAccessibilityGroup).contentDescription =
                "" + findViewById<TextView>(R.id.daysElapsedTextView).text + ", " + findViewById<TextView>(
                    R.id.daysElapsedTV
                ).text
        }

    fun setMasculine(isMasculine: Boolean) {
        findViewById<WelteTroView>(R.id.welteTroView).setMasculine(isMasculine)
    }

    fun setNewAllowance(isNewAllowance: Boolean) {
        findViewById<WelteTroView>(R.id.welteTroView).setNewAllowance(isNewAllowance)
        // Only true changes this panel's views; false is forwarded to WelteTroView and leaves the
        // tag, button and proration text as they were.
        if (isNewAllowance) {
            findViewById<AboutTagView>(R.id.aboutTagView).visibility = VISIBLE
            findViewById<Button>(R.id.oldPlanButton).visibility = VISIBLE
            // The button is left as a disabled new_plan label with no drawables, and
            // showOldPlanAccessibility moves its spoken label onto the overlay view.
            findViewById<Button>(R.id.oldPlanButton).text = context.getString(R.string.new_plan)
            findViewById<Button>(R.id.oldPlanButton).setCompoundDrawables(null, null, null, null)
            findViewById<Button>(R.id.oldPlanButton).isEnabled = false
            findViewById<TextView>(R.id.prorationPeriodTextView).visibility = VISIBLE
            showOldPlanAccessibility(context.getString(R.string.new_plan))
        }
    }

    fun setOldAllowance(isOldAllowance: Boolean) {
        findViewById<WelteTroView>(R.id.welteTroView).setOldAllowance(isOldAllowance)
        // Unlike setNewAllowance, this hides the about tag and does not touch the proration text.
        if (isOldAllowance) {
            findViewById<AboutTagView>(R.id.aboutTagView).visibility = GONE
            findViewById<Button>(R.id.oldPlanButton).visibility = VISIBLE
            findViewById<Button>(R.id.oldPlanButton).text = context.getString(R.string.old_plan)
            findViewById<Button>(R.id.oldPlanButton).setCompoundDrawables(null, null, null, null)
            findViewById<Button>(R.id.oldPlanButton).isEnabled = false
            showOldPlanAccessibility(context.getString(R.string.old_plan))
        }
    }

    fun setProrated(enabledProrated: Boolean) {
        findViewById<WelteTroView>(R.id.welteTroView).setProrated(enabledProrated)
        // The button is left enabled and is marked important for accessibility, so the overlay
        // view is hidden to avoid a second announcement.
        if (enabledProrated) {
            findViewById<AboutTagView>(R.id.aboutTagView).visibility = VISIBLE
            findViewById<Button>(R.id.oldPlanButton).visibility = VISIBLE
            findViewById<Button>(R.id.oldPlanButton).text = context.getString(R.string.old_plan)
            findViewById<Button>(R.id.oldPlanButton).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            findViewById<TextView>(R.id.prorationPeriodTextView).visibility = VISIBLE
            hideOldPlanAccessibility()
        }
    }

    fun setProratedWithNoOldPlan(enabledProrated: Boolean) {
        // This is forwarded as a new allowance rather than as prorated, and the plan button is
        // removed from layout entirely.
        findViewById<WelteTroView>(R.id.welteTroView).setNewAllowance(enabledProrated)
        if (enabledProrated) {
            findViewById<AboutTagView>(R.id.aboutTagView).visibility = VISIBLE
            findViewById<Button>(R.id.oldPlanButton).visibility = GONE
            findViewById<TextView>(R.id.prorationPeriodTextView).visibility = VISIBLE
            hideOldPlanAccessibility()
        }
    }

    fun setProrationPeriod(value: String) {
        // The proration text lives only in the text view; getProrationPeriod reads it back.
        findViewById<TextView>(R.id.prorationPeriodTextView).text = value
    }

    fun getProrationPeriod(): String {
        return findViewById<TextView>(R.id.prorationPeriodTextView).text.toString()
    }

    fun setPlanUsageAmount(value: String) {
        // The usage amount, remaining values, units and percentage accessors below are stored in
        // WelteTroView; this class only passes them through.
        findViewById<WelteTroView>(R.id.welteTroView).setPlanUsageAmount(value)
    }

    fun getPlanUsageAmount(): String {
        return findViewById<WelteTroView>(R.id.welteTroView).getPlanUsageAmount()
    }

    fun getRemainingUsage(): String {
        return findViewById<WelteTroView>(R.id.welteTroView).getRemainingUsage()
    }

    fun setRemainingUsage(value: String) {
        findViewById<WelteTroView>(R.id.welteTroView).setRemainingUsage(value)
    }

    fun setRemainingUsageDescription(value: String) {
        findViewById<WelteTroView>(R.id.welteTroView).setRemainingUsageDescription(value)
    }

    fun getRemainingUsageDescription(): String {
        return findViewById<WelteTroView>(R.id.welteTroView).getRemainingUsageDescription()
    }

    fun getRemainingUsageUnitOfMeasurement(): String {
        return findViewById<WelteTroView>(R.id.welteTroView).getRemainingUsageUnitOfMeasurement()
    }

    fun setRemainingUsageUnitOfMeasurement(value: String) {
        findViewById<WelteTroView>(R.id.welteTroView).setRemainingUsageUnitOfMeasurement(value)
    }


    fun getRemainingUsageVisibility(): Int {
        return findViewById<WelteTroView>(R.id.welteTroView).getRemainingUsageVisibility()
    }

    fun setRemainingUsageVisibility(visibility: Int) {
        findViewById<WelteTroView>(R.id.welteTroView).setRemainingUsageVisibility(visibility)
    }

    fun setUsagePlanUnitOfMeasurement(value: String) {
        findViewById<WelteTroView>(R.id.welteTroView).setUsagePlanUnitOfMeasurement(value)
    }

    fun getUsagePlanUnitOfMeasurement(): String {
        return findViewById<WelteTroView>(R.id.welteTroView).getUsagePlanUnitOfMeasurement()
    }

    fun getUsagePercentage(): Float {
        return findViewById<WelteTroView>(R.id.welteTroView).getUsagePercentage()
    }

    fun setUsagePercentage(value: Float) {
        findViewById<WelteTroView>(R.id.welteTroView).setUsagePercentage(value)
    }


    /**
     * The plan group description is rebuilt from the current text before any state change, so in
     * the unlimited case it is the fixed unlimited string.
     */
    override fun setUsageUnlimited(usageUnlimited: Boolean) {
        findViewById<WelteTroView>(R.id.welteTroView).setUsageUnlimited(usageUnlimited)
        findViewById<Group>(R.id.plansAccessibilityGroup).contentDescription =
            getAccessibilityPlanDescription(usageUnlimited)
        // view used usage default visibility should be GONE, only show it by CTA click
        if (usageUnlimited) {
            setUnlimitedState(usageUnlimited)
        } else {
            // The limited path shows the progress content and hides the unlimited tag, but leaves
            // the plan name text and the usage button as they were last set.
            findViewById<ConstraintLayout>(R.id.usageProgressContentConstraintLayout).visibility =
                VISIBLE
            findViewById<ImageView>(R.id.unlimitedUsageTagImageView).visibility = GONE
        }
    }

    fun showOldPlanAccessibility(contentDescription: String) {
        // The button goes silent for accessibility and the overlay view speaks the given label
        // instead, so only one element is announced.
        findViewById<Button>(R.id.oldPlanButton).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        findViewById<View>(R.id.oldPlanAccessibilityView).visibility = VISIBLE
        findViewById<View>(R.id.oldPlanAccessibilityView).contentDescription = contentDescription
        findViewById<View>(R.id.oldPlanAccessibilityView).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun hideOldPlanAccessibility() {
        // The button's accessibility importance is not restored here; setProrated sets it to YES
        // itself.
        findViewById<View>(R.id.oldPlanAccessibilityView).visibility = GONE
        findViewById<View>(R.id.oldPlanAccessibilityView).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun setUnlimitedState(isUnlimited: Boolean) {
        // Both branches show the unlimited tag, hide the plan value and hide the remaining usage;
        // they differ only in the button's label and visibility.
        findViewById<WelteTroView>(R.id.welteTroView).applyUnlimitedState(isUnlimited)
        // This writes the text view directly rather than using the planName setter, so the
        // planName field keeps its old value and the plan group description is not rebuilt here.
        findViewById<TextView>(R.id.planNameTextView).text = resources.getString(R.string.unlimited)
        findViewById<TextView>(R.id.planValueTextView).visibility = GONE
        findViewById<ImageView>(R.id.unlimitedUsageTagImageView).visibility = VISIBLE
        if (isUnlimited) {
            findViewById<Button>(R.id.viewUsageButton).text =
                resources.getString(R.string.view_usage)
            findViewById<Button>(R.id.viewUsageButton).visibility = VISIBLE
            findViewById<Button>(R.id.viewUsageButton).contentDescription =
                resources.getString(R.string.view_usage)
        } else {
            findViewById<Button>(R.id.viewUsageButton).text =
                resources.getString(R.string.hide_usage)
            findViewById<Button>(R.id.viewUsageButton).contentDescription =
                resources.getString(R.string.hide_usage)
        }
        setRemainingUsageVisibility(GONE)
    }
}
