/*
 * Drives the plan overview screen. The presenter, injected through setValue, calls these
 * OverviewView methods to fill subscriber details, balance, plan price, features, add-ons,
 * warnings and auto top-up banners in the PlanAddOnsBinding. hideKeyboard wires the top-up and
 * manage click listeners, which respond only after it runs. showRetryDialog reruns that wiring and
 * restarts loading through the presenter's apiManager. showBalance also counts app sessions in
 * RATE_APP_PREFS once per process, and BalanceFragment.showRateAppPrompt reads that count to
 * decide on the rate prompt.
 */
package app.overview

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.analytics.tracking.AnalyticsTracker
import app.analytics.tracking2.DynatraceTracker
import app.overview.model.TopupDetails
import app.ui.binding.PlanAddOnsBinding
import app.ui.utils.formatFloatAmount
import app.ui.utils.gone
import app.ui.utils.recordAction
import app.ui.utils.sendLightBox
import app.ui.utils.visible
import app.ui.utils.base.BaseActivity
import app.util.PreferenceUtils
import app.common.ui.DialogManager
import app.common.ui.RateAppState
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity
import ca.mellevel.garnerel.mypcmobile.view.FeatureOverviewView
import ca.mellevel.garnerel.mypcmobile.view.PlanAddOnsView
import ca.mellevel.garnerel.mypcmobile.view.WarningView
import java.util.Locale

class OverviewFragment2(val binding: PlanAddOnsBinding) : BaseView(binding.rootView), OverviewView, View.OnClickListener, Mapper<OverviewPresenter> {

    /**
     * Null until setValue runs; every presenter-dependent step below is skipped while it is null.
     */
    var presenter: OverviewPresenter? = null
    /**
     * getContext returns this field, so every use of context in this class goes through it.
     */
    var viewContext: Context = context
    val analytics = DynatraceTracker()

    override fun showRetryDialog() {
        setContentLayout(R.layout.fragment_overview_layout)
        hideKeyboard()
        // The layout and listeners are set up first, then the loading UI is reset and a new
        // OverviewLoadCallback is attached to restart the load.
        presenter?.let {
            it.viewContract.hideLoading()
            it.overviewView.showShimmer()
            it.apiManager.attachView(OverviewLoadCallback(it))
        }
    }

    override fun showFeatureList(featureList: List<PlanFeature>) {
        val planAddOns = binding.planAddOns
        // Feature rows go into the add-ons view's own features container with the NORMAL display
        // type.
        planAddOns.addFeatureOverviews(planAddOns.viewBinding.featuresContainer, featureList, FeatureOverviewView.DisplayType.NORMAL)
    }

    override fun setValue(value: OverviewPresenter?) {
        // Mapper hook that injects the presenter; passing null turns off the manage click handling
        // and the retry reload.
        presenter = value
    }

    override fun setSubscriberInfo(subscriberName: String?, phoneNumber: String?) {
        // A null name leaves the title, its content description and the language lookup untouched.
        subscriberName?.run {
            binding.titleView.text = this
            val context = binding.rootView.context
            PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key",
                    "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
            var currentLanguage: CharSequence = ""
            PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "",
                    "defaultValue", "DEVICE_LANGUAGE_KEY", "")
            // The saved CURRENT_LANGUAGE preference takes priority; the device locale is read only
            // when that value is missing or empty.
            val savedLanguage = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "")
            if (savedLanguage != null) {
                currentLanguage = savedLanguage
            }
            if (currentLanguage.isEmpty()) {
                val configuration: Configuration = PreferenceUtils.getConfiguration(context, "mContext.resources")
                // API 24 and later read the locale through getLocale, while older versions use
                // Configuration.locale. Locale.toString yields values such as fr_CA, which still
                // match the fr prefix below.
                currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PreferenceUtils.getLocale(configuration, "configuration", 0)
                } else {
                    configuration.locale
                }.toString()
            }

            // Spell out "HE" for screen readers in French
            if (currentLanguage.startsWith("fr")) {
                // Every uppercase HE in the name is split, so ROCHE becomes ROCH E. In other
                // languages the description is not touched here.
                binding.titleView.contentDescription = this.replace("HE", "H E")
            }
        }
        // A null phone number keeps the previous text.
        phoneNumber?.run {
            binding.phoneNumberTextView.text = this
        }
    }

    override fun hideLoading() {
        // Hides both auto top-up banners; showPlanFeatures and showSocRewardFeature make them
        // visible again.
        binding.elmeLinPreAuthBanner.gone()
        binding.elmeLinBanner.gone()
    }

    override fun showSpinner() {
        // Reached from the manage click in hideKeyboard when the account status is suspended; the
        // same message is then sent to AnalyticsTracker as a lightbox event.
        DialogManager(context).showInfoDialog(R.string.dialog_please_topup_title,
                R.string.dialog_please_topup_description,
                R.string.close, null)

        sendLightBox(
                AnalyticsTracker.getInstance(), "Please top-up",
                "You must top-up your account to reactivate your balance before you can use this feature.",
                billingPeriod = "104")
    }


    override fun showErrorView() {
        val activity = context as BaseActivity
        val intent = Intent(context, ManagePlansAndFeaturesActivity::class.java)
        // Context must be a BaseActivity, and the result returns to that activity under request
        // code 111.
        activity.startActivityForResult(intent, 111)
    }

    override fun onClick(view: View?) {
        (if (view != null) view.id else null)?.run {
            // Clicks arrive from planAddOnsButton, which hideKeyboard wires here; only the
            // overviewTopUpButton id opens TopUpActivity.
            if (this == R.id.overviewTopUpButton) {
                context.startActivity(Intent(context, TopUpActivity::class.java))
            }
        }
    }

    override fun showPriceInfo(cycleDate: Float?, daysUntilCycle: String?) {
        // Forwarded unchanged to the price view inside the add-ons view.
        binding.planAddOns.viewBinding.priceView.setAmount(cycleDate, daysUntilCycle)
    }

    override fun hideKeyboard() {
        showShimmer()
        binding.planAddOnsButton.setOnClickListener(this)
        binding.planAddOns.listener = object : PlanAddOnsView.OnManageClickListener {
            override fun onManageClick() {
                presenter?.let {
                    val accountStatus = it.preferences.accountStatus
                    // A null status becomes empty, and lowercasing makes the check
                    // case-insensitive. SUSPENDED or Suspended shows the top-up dialog, and any
                    // other value opens manage plans.
                    val isSuspended = if (accountStatus == null) "" else accountStatus.lowercase(Locale.getDefault())
                    // Calls go through the presenter's view reference rather than straight to this
                    // instance.
                    it.overviewView.run {
                        if (isSuspended == "suspended") {
                            showSpinner()
                        } else {
                            showErrorView()
                        }
                    }
                }
            }
        }
    }

    override fun showBalance(balance: Float?, important: String?) {
        DynatraceTracker()
        val appRated = context.getSharedPreferences("RATE_APP_PREFS", Context.MODE_PRIVATE)
        // Count the session only once towards the rate-app prompt
        if (!RateAppState.sessionCounted) {
            if (!appRated.getBoolean("PREF_APP_RATED", false)) {
                val newCount = (appRated.getInt("PREF_SESSION_COUNT", 2) + 1)
                val editSessionCount = appRated.edit()
                editSessionCount.putInt("PREF_SESSION_COUNT", newCount)
                editSessionCount.apply()
            }
        }
        // Set even when the app is already rated, so later calls skip the check entirely.
        RateAppState.sessionCounted = true

        // A null balance leaves the previous text in place.
        if (balance != null)
            binding.myBalanceTextView.text = context.resources.getString(R.string.amount, balance.formatFloatAmount())
    }

    override fun showAddOns(otherChargesList: List<PlanFeature>) {
        binding.planAddOns.showOtherCharges(otherChargesList)
    }

    override fun getContext(): Context {
        return viewContext
    }

    override fun hideElmeLinBanner() {
        // Shows the call to action for setting up auto top-ups; it passes false and null, unlike
        // the manage banner, which passes true.
        with(binding.secondaryButton) {
            visible()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.recordAction("MOBILITY OVERVIEW - Set up Auto Top-Ups CTA")
                    ElmeLinActivity.companion.start(context, false, null)
                }
            })
        }
    }

    override fun showSuspendedBalance(remaining: Float?, nextCycle: String?) {
        with(binding.warningNotificationView) {
            visibility = View.VISIBLE
            // Null values fall back to 0f and an empty string. showPrice reuses this view with the
            // GRACE type, so the last call decides the warning.
            showWarning(WarningView.WarningType.SUSPENDED, remaining
                    ?: 0f, nextCycle ?: "")
        }
    }

    override fun showPlanFeatures(topupDetails: List<TopupDetails>) {
        with(binding.elmeLinPreAuthBanner) {
            visible()
            // first() throws on an empty list, so at least one TopupDetails is required. This call
            // passes true, where BalanceFragment passes false.
            bindTopUpDetails(topupDetails.first(), analytics, true)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.recordAction("MOBILITY OVERVIEW - Manage Auto Top-Ups CTA")
                    ElmeLinActivity.companion.start(context, true, null)
                }
            })
        }
    }


    override fun showSocRewardFeature(planFeature: PlanFeature) {

        with(binding.elmeLinBanner) {
            visible()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.recordAction("MOBILITY OVERVIEW - Set up Auto Top-Ups CTA")
                    // Sends the feature id to ElmeLinActivity, unlike the other set-up entry
                    // points, which pass null.
                    ElmeLinActivity.companion.start(context, false, planFeature.id)
                }
            })
            // Banner content is filled from the same planFeature after the listener is set.
            setDataForElmeLinEntry(planFeature)
        }
    }

    override fun showSubscriberPrice(nextPrice: String?, subscriberPrice: PlanPrice?) {
        // This method and showFeatures both forward to the add-ons view without changes.
        binding.planAddOns.showMonthlyPrice(nextPrice, subscriberPrice)
    }

    override fun showFeatures(planFeatureList: Array<PlanFeature>) {
        binding.planAddOns.showPlanFeatures(planFeatureList)
    }

    override fun showPrice(cycleDate: Float?, daysUntilCycle: String?) {
        with(binding.warningNotificationView) {
            visibility = View.VISIBLE
            // Parameters go straight through as the GRACE warning's amount and text, with 0f and
            // an empty string for nulls.
            showWarning(WarningView.WarningType.GRACE, cycleDate
                    ?: 0f, daysUntilCycle ?: "")
        }
    }
}
