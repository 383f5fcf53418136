/*
 * Runs the card-entry screen of the top-up flow. onViewCreated builds the card view, the request
 * headers and the presenter, and sends analytics. onResume prefills the form from the conductor's
 * payment review or the stored payment method, then reformats the expiry. A layout listener,
 * registered only between onResume and onPause, compares the visible window height to detect when
 * the soft keyboard closes and then reports focus loss to the form. onResume depends on
 * creditCardInfoView being set in onViewCreated, and onDestroyView cancels the presenter's scope.
 */
package app.elmelin.preauth

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.payment.api.CreditCardTokenRequest
import app.payment.api.PreAuthTopupService
import app.analytics.tracking.AnalyticsTracker
import app.analytics.tracking2.DynatraceTracker
import app.elmelin.payment2.PaymentInfoFragment
import app.elmelin.creditcardinfo.CreditCardInfoView
import app.elmelin.preauth.PreAuthPresenter as CreditCardInfoPresenter
import app.elmelin.terms.PaymentDetailsStore
import app.session.SessionStore
import app.ui.binding.FragmentElmeLinCreditCardInfoLayoutBinding
import app.ui.textbox.MaskedTransformationMethod as CardMaskTransformation
import app.ui.utils.toCreditCardFormModel as toCreditCardForm
import app.ui.utils.recordAction as trackAction
import ca.evtara.nmf.ui.creditcard.AutofillCreditCardNumberTextInputEditText
import ca.mellevel.garnerel.mypcmobile.R
import kotlinx.coroutines.cancel

class CreditCardInfoFragment : PaymentInfoFragment<FragmentElmeLinCreditCardInfoLayoutBinding>() {

    /**
     * Stays null when the fragment has no context in onViewCreated, so every later use of it is
     * null-safe.
     */
    private var presenter: CreditCardInfoPresenter? = null
    private lateinit var creditCardInfoView: CreditCardInfoView
    /**
     * The same UX action name is started in onCreate and recorded at the end of onViewCreated.
     */
    private val uxLogger = DynatraceTracker()

    private val keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Holds the last known keyboard state, so work happens only when the state changes and not
        // on every layout pass.
        private var isKeyboardOpen = false
        override fun onGlobalLayout() {
            val contentView = viewBinding.root
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = contentView.rootView.height
            // The keyboard counts as open when more than 15% of the root height lies below the
            // visible frame; for example, a height of 2000 with a bottom of 1600 hides 400, which
            // is over 300, so it is open.
            val isNowOpen = screenHeight - r.bottom > screenHeight * 0.15
            if (isNowOpen != isKeyboardOpen) {
                isKeyboardOpen = isNowOpen
                if (!isNowOpen) {
                    // When the keyboard closes, the focused field inside the form is passed to
                    // onFocusChange with false, so the form reacts as if focus had left it even
                    // though the field still holds focus.
                    creditCardInfoView.viewBinding.creditCardFormView.focusedChild?.findFocus()?.let { focused ->
                        creditCardInfoView.viewBinding.creditCardFormView.onFocusChange(focused, false)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uxLogger.startAction("PREAUTHPAYMENT - Enter card information UX")
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added again in onResume, so the listener is registered only while the
        // fragment is resumed and never twice.
        viewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        val viewTreeObserver = viewBinding.root.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        ((creditCardInfoView.basePresenter as CreditCardInfoPresenter).elmeLinConductor.getPaymentReview()
            ?: PaymentDetailsStore.getPaymentMethod())?.let { card ->
                creditCardInfoView.viewBinding.creditCardFormView.setCreditCard(card.toCreditCardForm())
                // The conductor's payment review takes priority over the stored payment method,
                // and when both are null nothing is prefilled. The number field then displays the
                // prefilled number through a mask built from the form's own unmaskLastFourDigits
                // and cardMask settings.
                creditCardInfoView.viewBinding.creditCardFormView
                    .findViewById<AutofillCreditCardNumberTextInputEditText>(R.id.cardInputEditText)
                    .transformationMethod =
                    CardMaskTransformation(
                        creditCardInfoView.viewBinding.creditCardFormView.unmaskLastFourDigits,
                        creditCardInfoView.viewBinding.creditCardFormView.cardMask
                    )
            }
        creditCardInfoView.viewBinding.creditCardFormView.run {
            val creditCardExpiryText = this.creditCardExpiryText;
            // An expiry held as four digits, such as "0526", is rewritten as "05/26"; any other
            // length, including an already formatted five-character value, is left unchanged.
            if (creditCardExpiryText.toString().length == 4) {
                var month = this.creditCardExpiryText.toString().substring(0, 2)
                var year = this.creditCardExpiryText.toString().substring(2, 4)
                val cardExpiryTextString = "$month/$year"
                val cardExpiryTextEditable: Editable = SpannableStringBuilder(cardExpiryTextString)
                this.creditCardExpiryText = cardExpiryTextEditable;
            }
        }

        // Runs after the prefill and the expiry rewrite, so the form's view model receives the
        // final field values.
        creditCardInfoView.viewBinding.creditCardFormView.syncViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set here because onResume reads this lateinit view and would throw if it were
        // unset.
        creditCardInfoView = CreditCardInfoView(view as ViewGroup, childFragmentManager)
        // createHeader needs a Context, so without one no presenter is created and the null-safe
        // calls below do nothing. BanId falls back to an empty string because createHeader adds
        // that key only for a non-empty session value.
        context?.createHeader()?.let { header ->
            presenter = CreditCardInfoPresenter(
                creditCardInfoView,
                requireConductor(),
                CreditCardTokenRequest(requireContext()),
                PreAuthTopupService(requireContext()),
                header["BanId"] ?: "",
                header
            )
            creditCardInfoView.attachPresenter(presenter!!)
        }
        presenter?.elmeLinConductor?.setHeaderVisible(true)
        presenter?.let { currentPresenter ->
            // No create order means no event; an unknown category still sends an empty top-up type
            val subCategory = currentPresenter.elmeLinConductor.getCreateOrder()?.let { createOrder ->
                when (createOrder.findOption(true)?.getTopUpCategory()?.ordinal) {
                    1 -> "auto top up:low balance"
                    2 -> "auto top up:monthly"
                    else -> ""
                }
            }
            if (subCategory != null) {
                // Sends the event with immediate dispatch, using the session's user profile as
                // serviceId and the top-up label as flowTracking.
                AnalyticsTracker.initSession().sendScreenEvent(
                    dispatchNow = true,
                    screenName = CreditCardInfoFragment::class.java.simpleName,
                    serviceId = AnalyticsTracker.initSession().buildUserProfile(),
                    flowTracking = subCategory
                )
            }
        }
        // Starts and records the same action name on the presenter's request state when a
        // presenter exists.
        presenter?.requestState?.let {
            it.startAction("PREAUTHPAYMENT - Enter card information")
            it.trackAction("PREAUTHPAYMENT - Enter card information")
        }
        uxLogger.trackAction("PREAUTHPAYMENT - Enter card information UX")


    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentElmeLinCreditCardInfoLayoutBinding =
        FragmentElmeLinCreditCardInfoLayoutBinding.bind(
            inflater.inflate(
                R.layout.fragment_auto_top_up_credit_card_info_layout,
                container,
                false
            )
        )

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so work launched in the presenter's scope stops
        // together with the view.
        presenter?.scope?.cancel()
        super.onDestroyView()
    }

    // Request headers for the auto top-up services, built from the app language and the session values
    private fun Context.createHeader(): HashMap<String, String> {
        val header = HashMap<String, String>()
        SessionStore.getInstance(this)
        val preferences = getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        preferences.getString("DEVICE_LANGUAGE_KEY", "")
        // A saved language takes priority; an empty value falls back to the first configured
        // locale, or to the single configuration locale before API 24.
        var appLanguage = preferences.getString("CURRENT_LANGUAGE", "") ?: ""
        if (appLanguage.isEmpty()) {
            val configuration = resources.configuration
            val appLanguageLocale =
                if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
            appLanguage = appLanguageLocale.toString()
        }
        header["Accept-Language"] = "EN"
        // Any language starting with "fr" in any letter case, such as "fr_CA", sends FR; every
        // other language sends EN.
        if (appLanguage.startsWith("fr", true)) {
            header["Accept-Language"] = "FR"
        }
        val province = SessionStore.sessionValues["PROVINCE"] ?: ""
        // A missing or empty province defaults to ON.
        header["Province"] = if (province.isEmpty()) "ON" else province
        header["brand"] = "B"
        // Without a session token, the Cookie header carries an empty jwttoken value.
        header["Cookie"] = SessionStore.sessionValues["JWT_TOKEN"] ?: "jwttoken=\"\""
        header["SubscriberNo"] = SessionStore.sessionValues["SUBSCRIBER_ID"] ?: ""
        header["Connection"] = "close"
        header["applicationID"] = "YOUR_APPLICATION_ID"
        val banId = SessionStore.sessionValues["BAN_ID"]
        if (!banId.isNullOrEmpty()) {
            header["BanId"] = banId.toString()
        }
        return header
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
