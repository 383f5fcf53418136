/*
 * Renders a prepaid balance screen from the MyBalanceView callbacks. It shows balance and expiry
 * text, a bundle list, grace or suspended warnings, and auto top-up banners whose clicks record an
 * analytics action before opening ElmeLinActivity. Every widget comes from the PreAuthListBinding
 * passed in, and hideKeyboard must run before onClick receives any click. The rate-app prompt
 * reads the same RATE_APP_PREFS session count that OverviewFragment2.showBalance increments.
 */
package app.balance

import android.content.Context
import android.content.Intent
import android.view.View
import app.nsi.login.BaseView
import app.analytics.tracking2.DynatraceTracker
import account.model.BundleBalance
import app.ui.binding.PreAuthListBinding
import app.overview.model.TopupDetails
import app.rateapp.RateAppDialogFragment
import app.ui.utils.formatDoubleAmount
import app.ui.utils.formatFloatAmount
import app.ui.utils.recordAction
import app.ui.utils.visible
import app.ui.utils.base.BaseActivity
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber
import ca.mellevel.garnerel.mypcmobile.topup.TopUpActivity
import ca.mellevel.garnerel.mypcmobile.view.WarningView
import androidx.recyclerview.widget.LinearLayoutManager

class BalanceFragment(val binding: PreAuthListBinding) : BaseView(binding.rootView), MyBalanceView, View.OnClickListener {
    /**
     * Shared by the auto top-up click handlers; showRateAppPrompt builds its own tracker instead.
     */
    val analytics = DynatraceTracker()
    override fun showRateAppPrompt() {
        val aDatatraceTracker = DynatraceTracker()
        val preferences = context.getSharedPreferences("RATE_APP_PREFS", Context.MODE_PRIVATE)
        // Skips the prompt once the app is rated or before five sessions are counted. A missing
        // count reads as 2, and OverviewFragment2.showBalance adds one per process, so the count
        // goes 3, 4, 5 and the third counted session is the first to show the prompt.
        if (preferences.getBoolean("PREF_APP_RATED", false) || preferences.getInt("PREF_SESSION_COUNT", 2) < 5) {
            return
        }
        // Track for the ASR pop up
        aDatatraceTracker.startAction("ASR - Pop up")
        val rateAppDialog = RateAppDialogFragment()
        // A non-cancelable dialog ignores back presses and outside touches; context must be a
        // BaseActivity, or the cast on the next line throws.
        rateAppDialog.isCancelable = false
        rateAppDialog.show((context as BaseActivity).supportFragmentManager, "RateMyAppDialogFragment")
        aDatatraceTracker.recordAction("ASR - Pop up")
    }

    override fun hideShimmer() {
        super.hideShimmer()
        // After the shimmer stops, the content container is removed from layout only when no data
        // has arrived.
        if (!isDataReady) {
            binding.linearLayout.visibility = View.GONE
        }
    }

    override fun showBundleBalances(bundleBalances: ArrayList<BundleBalance>) {
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setItemViewCacheSize(20)
        // Each call builds a new adapter over the given list and replaces the previous one; up to
        // 20 rows are cached off screen.
        binding.recyclerView.adapter = MyBalanceAdapter(context, bundleBalances)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun showPrepaidSubscriber(prepaidSubscriber: PrepaidSubscriber) {
        val amount = prepaidSubscriber.balance?.amount
        // A null amount shows zero, formatted through formatDoubleAmount into the amount string; a
        // missing expiry date leaves the title empty.
        val balance = if (amount != null) amount.formatFloatAmount() else 0.0.formatDoubleAmount()
        binding.subtitleView.text = context.resources.getString(R.string.amount, balance)
        binding.titleView.text = prepaidSubscriber.balanceExpiryDate ?: ""
    }

    override fun onClick(view: View?) {
        (if (view != null) view.id else null)?.run {
            // Only the top-up button id opens TopUpActivity; a null view or any other id does
            // nothing.
            if (this == R.id.myBalanceTopUpButton) {
                context.startActivity(Intent(context, TopUpActivity::class.java))
            }
        }
    }

    override fun hideKeyboard() {
        showShimmer()
        // Registers this class's onClick on secondaryButton, so that button opens TopUpActivity
        // only when its id is myBalanceTopUpButton.
        binding.secondaryButton.setOnClickListener(this)
    }

    override fun showElmeLinButton() {
        with(binding.button) {
            visible()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.recordAction("BALANCE - Set up Auto Top-Ups CTA")
                    // Passes false and null, whereas the banner wired in showTransactions passes
                    // true.
                    ElmeLinActivity.companion.start(context, false, null)
                }
            })
        }
    }

    override fun showCurrentBalance(balance: Float?, date: String?) {
        with(binding.warningView) {
            visibility = View.VISIBLE
            // A null balance or date falls back to 0f and an empty string, so the GRACE warning is
            // shown even without data.
            showWarning(WarningView.WarningType.GRACE, balance
                    ?: 0f, date
                    ?: "")
        }
    }

    override fun showExpiringBalance(balance: Float?, date: String?) {
        with(binding.warningView) {
            visibility = View.VISIBLE
            // Uses the same fallbacks and the same view as showCurrentBalance but with the
            // SUSPENDED type, so whichever call runs last decides the warning.
            showWarning(WarningView.WarningType.SUSPENDED, balance
                    ?: 0f, date
                    ?: "")
        }
    }

    override fun showTransactions(topupDetails: List<TopupDetails>) {
        with(binding.preAuthBanner) {
            visible()
            // first() throws on an empty list, so at least one TopupDetails is required; only the
            // first is bound.
            bindTopUpDetails(topupDetails.first(), analytics, false)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    analytics.recordAction("BALANCE - Manage Auto Top-Ups CTA")
                    ElmeLinActivity.companion.start(context, true, null)
                }
            })
        }
    }
}
