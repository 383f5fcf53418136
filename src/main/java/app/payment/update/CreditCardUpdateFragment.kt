/*
 * Runs a bottom sheet where the user edits the credit card held by the parent's update wrapper,
 * and calls back to the parent on success. onCreate takes the callback and wrapper from the parent
 * fragment. onViewCreated then builds the view, embeds a CreditCardFormFragment seeded with the
 * current card, builds request headers from preferences and the session, and wires one presenter
 * to the wrapper and the view. The embedded form reports through onCardSelected and onReset, which
 * switch submit on and off. The outcome arrives through onSuccess or onFailure, and both close the
 * sheet.
 */
package app.payment.update

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.utils.requestAccessibilityFocus as setAccessibilityFocus
import app.ui.sheet.SheetFragment
import app.ui.sheet.title.TitleBar
import app.ui.utils.stopAction
import app.nsi.login.TopUpNavigator as BasePresenter
import app.payment.update.UpdateCallback as UpdateResultListener
import app.payment.update.UpdateCreditCardPresenter as CreditCardUpdatePresenter
import ca.mellevel.garnerel.mypcmobile.R
import app.analytics.tracking2.DynatraceTracker
import app.analytics.tracking.AnalyticsEvent.DialogEvent
import app.session.SessionStore
import app.topup.creditcard.CreditCardFormFragment
import app.topup.creditcard.CreditCardFormListener
import app.topup.model.CreditCard
import topup.updatecc.view.CreditCardUpdateView
import java.util.HashMap

class CreditCardUpdateFragment : SheetFragment(),
    ViewSupplier, CreditCardFormListener, UpdateResultListener {


    /**
     * Times the edit-card window: the action starts in onCreate and stops at the end of
     * onViewCreated.
     */
    private val tracker = DynatraceTracker()
    /**
     * Built with the thread's looper at construction; onPause clears everything posted to it.
     */
    private val handler = Handler()
    private val delayMillis: Long = 500L

    /**
     * Assigned in onViewCreated, so onReset, onCardSelected or setErrorVisible reaching it earlier
     * would throw.
     */
    lateinit var presenter: UpdateCreditCardContract
    /**
     * Both are set from the parent in onCreate, which runs before onViewCreated reads the wrapper.
     */
    lateinit var updateWrapperInterface: CreditCardUpdateWrapper
    lateinit var callback: UpdateCallback

    override val layoutId: Int = R.layout.bottomsheet_fragment_topup_form_layout
    override val titleBar: TitleBar?
        get() = null

    /**
     * The view adds and finds the form in this child manager, which is why onAttachFragment sees
     * the form.
     */
    override fun getScheduler(): FragmentManager =
        childFragmentManager

    override fun setProgressVisible(visible: Boolean) {

    }

    /**
     * Sends a dialog event with the security code help text to tracking; the visible flag is not
     * read.
     */
    override fun setErrorVisible(visible: Boolean) {
        presenter.trackEvent(
            DialogEvent(
                "Card Security Code",
                "The card security code is located on the back of the Mastercard and Visa credit or debit cards and it is typically a separate group of 3 digits to the right of the signature strip."
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val updateCreditCardView = CreditCardUpdateView(view as ViewGroup, this)
        val cc = updateWrapperInterface.getTransactionSource()
        val modifyFragment: Fragment = CreditCardFormFragment()
        // Passes the wrapper's current card to the form only when one exists; isShowingOverField
        // is set either way.
        Bundle().apply {
            if (cc != null) {
                this.putSerializable(" ca.mellevel.garnerel.mypcmobile.topup.cc.form.CreditCard", cc)
            }
            putBoolean("isShowingOverField", true)
            modifyFragment.arguments = this
        }
        // On recreation the fragment manager restores the form itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            updateCreditCardView.fragmentManagerRetriever.getScheduler()
                .beginTransaction()
                .add(
                    R.id.creditCardFrom,
                    modifyFragment
                )
                .commit()
        }

        // BanId is present only when the session holds one; otherwise the presenter receives an
        // empty string.
        val headers = getHeadersMap(requireContext())
        presenter =
            CreditCardUpdatePresenter(
                updateCreditCardView,
                updateWrapperInterface,
                this,
                headers,
                headers["BanId"].orEmpty()
            )
        presenter.trackEvent(
            DialogEvent(
                getString(R.string.omniture_title_topup_form_update)
            )
        )

        // Each cast throws unless the presenter built above also implements that type.
        updateWrapperInterface.setPresenter(presenter as BasePresenter)
        updateCreditCardView.attachPresenter(presenter as CreditCardUpdatePresenter)
        tracker.stopAction("PREAUTHPAYMENT - Edit Credit Card Information Modal Window")
    }

    // Request headers: app language, province, session token, subscriber and account ids
    private fun getHeadersMap(mContext: Context): HashMap<String, String> {
        val headers = HashMap<String, String>()
        val sessionStore = SessionStore.getInstance(mContext)
        mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0)
            .getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0)
            .getString("DEVICE_LANGUAGE_KEY", "")
        var appLanguage = mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0)
            .getString("CURRENT_LANGUAGE", "") ?: ""
        if (appLanguage.isEmpty()) {
            // no stored language: fall back to the device locale
            val configuration = mContext.resources.configuration
            val appLanguageLocale =
                if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
            appLanguage = appLanguageLocale.toString()
        }
        headers["Accept-Language"] = "EN"
        // Example: no stored CURRENT_LANGUAGE and a device locale of fr_CA gives "fr_CA", which
        // matches "fr" ignoring case, so the header becomes FR; any other language stays EN.
        if (appLanguage.startsWith("fr", true)) {
            headers["Accept-Language"] = "FR"
        }
        val province = sessionStore.getValue("PROVINCE").orEmpty()
        // A missing or empty province is sent as ON.
        headers["Province"] = if (province.isEmpty()) "ON" else province
        headers["brand"] = "B"
        // A missing token or subscriber id is sent as a fixed fallback value rather than leaving
        // the header out.
        headers["Cookie"] = sessionStore.getValue("JWT_TOKEN") ?: "jwttoken=\"\""
        headers["SubscriberNo"] = sessionStore.getValue("SUBSCRIBER_ID") ?: ""
        headers["Connection"] = "close"
        headers["applicationID"] = "YOUR_APPLICATION_ID"
        val banId = sessionStore.getValue("BAN_ID")
        if (!banId.isNullOrEmpty()) {
            headers["BanId"] = banId.toString()
        }
        return headers
    }

    override fun onReset() {
        // A reset form disables submit until a card is selected again.
        presenter.setSubmitEnabled(false)
    }

    /**
     * The card is stored in the wrapper before submit is enabled.
     */
    override fun onCardSelected(creditCard: CreditCard) {
        updateWrapperInterface.setTransactionSource(creditCard)
        presenter.setSubmitEnabled(true)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Also runs for a form the manager restores, so a restored form reports back to this sheet
        // too.
        if (childFragment is CreditCardFormFragment)
            childFragment.callback = this
    }

    override fun onSuccess() {
        // Notifies the parent before closing; onFailure closes without notifying.
        callback.onFinished()
        dismiss()
    }

    override fun onFailure() {
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an UpdateCallback parent the sheet dismisses itself, and callback and
        // updateWrapperInterface stay uninitialized.
        when (parentFragment) {
            is UpdateCallback -> {
                callback = parentFragment as UpdateCallback
                updateWrapperInterface = callback.getUpdateWrapper()
            }
            else -> dismiss()
        }
        tracker.startAction("PREAUTHPAYMENT - Edit Credit Card Information Modal Window")
    }

    // Moves focus to the cancel button once the sheet is shown again
    override fun onResume() {
        super.onResume()
        // Example: resuming schedules the focus 500 ms later, and a pause within that time cancels
        // it.
        handler.postDelayed({
            view?.findViewById<Button>(R.id.cancelButton)?.let {
                it.requestFocus()
                it.setAccessibilityFocus()
            }
        }, delayMillis)
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    interface UpdateCallback {
        fun onFinished()
        fun getUpdateWrapper(): CreditCardUpdateWrapper
    }
}
