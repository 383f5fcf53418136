/*
 * Android view for the plan and add-ons screen, driven by the presenter through the
 * PlanFeaturesListener callbacks. It keeps the presenter in value, set by setValue, and sends
 * caller ID toggles, voicemail password resets and refreshes through it. hideKeyboard is where the
 * click, switch and manage listeners are attached, so none of them fire before it runs.
 * setDisplayMyIdEnabled updates the switch without re-entering onCheckedChanged. Dialogs shown are
 * the top-up notice for suspended accounts, the temporary password dialog and the reset-password
 * bottom sheet.
 */
package plan.features.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.analytics.tracking.AnalyticsTracker
import app.analytics.tracking2.DynatraceTracker
import app.common.ui.DialogDismissClickListener
import app.common.ui.DialogManager
import app.databinding.DialogFeaturePasswordResetSuccessBinding
import app.ui.binding.PlanAddOnsBinding2
import app.voicemail.password.ResetPasswordDialog
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity
import ca.mellevel.garnerel.mypcmobile.view.FeatureOverviewView
import ca.mellevel.garnerel.mypcmobile.view.PlanAddOnsView
import app.ui.utils.deliverResult
import app.ui.utils.base.BaseActivity

class ManagePlansFeaturesView(val binding: PlanAddOnsBinding2) : BaseView(binding.root),
    PlanFeaturesListener, Mapper<ManagePlansFeaturesPresenter>, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    override fun showAddOns(otherChargesList: MutableList<PlanFeature>) {
        binding.addOnsView.showOtherCharges(otherChargesList)
    }

    override fun showFeatureList(featureList: MutableList<PlanFeature>) {
        binding.addOnsView.addFeatureOverviews(
            binding.addOnsView.viewBinding.featuresContainer,
            featureList,
            FeatureOverviewView.DisplayType.NORMAL
        )
    }

    override fun <T> setPresenter(result: T) {
        deliverResult(result)
    }

    /**
     * Null until setValue is called. Every use goes through a null-safe call, so actions are
     * silently skipped while it is unset.
     */
    @JvmField
    var value: ManagePlansFeaturesPresenter? = null

    override fun setDisplayMyIdEnabled(status: Boolean) {
        binding.displayMyIdSwitch.setOnCheckedChangeListener(null)
        binding.displayMyIdSwitch.isChecked = status
        binding.displayMyIdSwitch.setOnCheckedChangeListener(this)
    }

    /**
     * Reached from the manage click when the account status is suspended.
     */
    override fun onEnableSelected() {
        DialogManager(context!!).showInfoDialog(
            R.string.dialog_please_topup_title,
            R.string.dialog_please_topup_description,
            R.string.close,
            null
        )
    }

    /**
     * Shows the temporary password formatted into a string resource, in a dialog sized to the
     * screen width.
     */
    override fun onVoicemailPinGenerated(tempPass: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.AlertDialogStyle)
        DynatraceTracker()
        DialogFeaturePasswordResetSuccessBinding.inflate(
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            null,
            false
        ).run {
            builder.setView(root)
            // The dialog must be created before its window attributes can be copied and changed.
            val dialog = builder.create()
            tempPasswordTv.text = context!!.getString(
                R.string.dialog_password_success_temp_password,
                tempPass
            )
            cancelButton.setOnClickListener(DialogDismissClickListener(dialog))
            val wlp = WindowManager.LayoutParams()
            val deviceWidth = context!!.resources.displayMetrics.widthPixels
            wlp.copyFrom(dialog?.window?.attributes)
            // With a 1080-pixel-wide display this gives a width of 972 pixels.
            wlp.width = (deviceWidth * 0.9).toInt()
            dialog?.window?.attributes = wlp

            // Elevation is set only on API 22 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                dialog?.window?.elevation = 60f

            dialog.show()
        }
    }

    /**
     * The context must be a BaseActivity, or the cast throws. Request code 111 identifies this
     * launch when the result comes back.
     */
    override fun onVoicemailPinRequested() {
        val activity: BaseActivity = context as BaseActivity
        val intent =
            Intent(context, ManagePlansAndFeaturesActivity::class.java)
        activity.startActivityForResult(intent, 111)
    }

    /**
     * This does not fire when setDisplayMyIdEnabled changes the switch, because the listener is
     * detached while it sets isChecked. A server-loaded status therefore sends no status update
     * or click event.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.displayMyIdSwitch -> {
                // Sends the new status through a FeatureErrorHandler that wraps the presenter,
                // then logs an on or off click event. The event is logged even when no presenter
                // is set.
                val newStatus = binding.displayMyIdSwitch.isChecked
                value?.let {
                    it.featureApiManager.setCallerIdStatus(FeatureErrorHandler(it), newStatus)
                }
                val toggleState =
                    if (binding.displayMyIdSwitch.isChecked) "display my caller id:on" else "display my caller id:off"
                AnalyticsTracker.initSession().sendClickEvent(toggleState)

            }
        }
    }

    override fun setValue(value: ManagePlansFeaturesPresenter?) {
        this.value = value
    }

    override fun onClick(v: View?) {
        when {
            (v?.id == R.id.voiceMailTV || v?.id == R.id.forgotPasswordTV) -> {
                // The context must be a MainActivity so that its fragment manager can host the
                // bottom sheet.
                val mainActivity: MainActivity = context as MainActivity
                val mFragmentManager: FragmentManager = mainActivity.supportFragmentManager
                val dialog = ResetPasswordDialog()
                dialog.listener = object : ResetPasswordDialog.ResetConfirmListener {
                    override fun onConfirmed() {
                        value?.let {
                            // The reset request is sent only after the user confirms in the
                            // dialog, and VoicemailPinListener receives the outcome.
                            it.featureApiManager.resetVoicemailPassword(VoicemailPinListener(it))
                        }
                    }
                }
                dialog.show(mFragmentManager, "bottom-sheet-fragment")

            }
        }
    }

    override fun onRefresh() {
        value?.let {
            // Attaching overviewListener restarts the load chain, which ends in onOverviewLoaded
            // setting the caller ID switch.
            it.overviewApiManager.attachView(it.overviewListener)
        }
    }

    override fun showPriceInfo(amount: Float?, pricingFeatureName: String?) {
        binding.addOnsView.viewBinding.priceView.setAmount(
            amount,
            pricingFeatureName
        )
    }

    /**
     * Besides hiding the keyboard, this installs all of the screen's listeners. The presenter's
     * secondary error action calls it again after replacing the layout.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()

        binding.addOnsView.listener = object : PlanAddOnsView.OnManageClickListener {
            override fun onManageClick() {
                // The status is lowercased, so "Suspended" also matches. Any other status opens
                // the voicemail activity, and a null status does nothing.
                value?.accountStatusProvider?.getAccountStatus()?.toLowerCase()?.let {
                    if (it == "suspended")
                        value?.planAndFeatureView?.onEnableSelected()
                    else
                        value?.planAndFeatureView?.onVoicemailPinRequested()
                }
            }
        }
        binding.priceTextView.setOnClickListener(this)
        binding.titleTextView.setOnClickListener(this)
        binding.displayMyIdSwitch.setOnCheckedChangeListener(this)
    }

    override fun showSubscriberPrice(price: String?, planPrice: PlanPrice?) {
        binding.addOnsView.showMonthlyPrice(price, planPrice)
    }

    override fun showFeatures(featureList: Array<PlanFeature>) {
        // The flag is set before showPlanFeatures runs.
        binding.addOnsView.showingAllPlanFeatures=true
        binding.addOnsView.showPlanFeatures(featureList)
    }

}
