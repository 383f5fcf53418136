/*
 * Runs the amount step of an automatic top-up setup. It reads the current order from
 * BankInfoConductor, shows the monthly and low-balance amount lists, and marks which entry in each
 * list is selected. onAttach fills the view and copies four baseline values and the selected plan
 * from the hosting ElmeLinActivity. Later selections are compared with those baselines to set
 * amountChanged and the conductor's TorlaVia visibility flag. After every selection,
 * updateContinueState decides whether the view's setLoadingVisible flag goes on and which payment
 * method type the order gets. On moving on, showNoOptions either validates an existing payment
 * method through ValidateElmeLinRequester, with a JSON payload and built headers, or goes straight
 * to the next page.
 */
package app.elmelin.selectamount

import android.os.Build
import app.analytics.tracking.AnalyticsTracker
import app.elmelin.conductor.BankInfoConductor
import app.elmelin.payment.ElmeLinPaymentValidation
import app.elmelin.payment.PaymentMethodType
import app.elmelin.payment.PaymentSelectionType
import app.elmelin.payment.TopUpType
import app.elmelin.payment3.ValidateElmeLinRequester
import app.nsi.login.ActionCallback
import app.nsi.login.NsiLoginPresenter
import app.payment.api.PaymentApi
import app.session.SessionHolder
import app.session.SessionStore
import app.ui.utils.recordAction
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption
import com.android.volley.VolleyError
import com.google.gson.JsonObject
import java.util.HashMap

class SelectAmountPresenter(
    override val view: SelectAmountDataView,
    private val conductor: BankInfoConductor,
    private val topUpApi: PaymentApi): NsiLoginPresenter(view), SelectAmountView {

    /**
     * These are filled from ElmeLinActivity in onViewReady and stay 0 until then.
     */
    private var savedLowBalanceLimit: Float = 0f
    /**
     * savedLowBalanceLimit pairs with savedBalanceDropOrder, and savedBalanceDrop with
     * savedOrderType. Each pair is a baseline that applySelection compares an option's topUpAmount
     * and expiryDays against. The copy from the activity happens in onAttach.
     */
    private var savedBalanceDropOrder: Int = 0
    private var savedBalanceDrop: Float = 0f
    private var savedOrderType: Int = 0
    /**
     * Set by applySelection and forced to true by updateContinueState when the category differs
     * from savedTopUpType. It is read only for existing bank or card states.
     */
    private var amountChanged = false
    /**
     * Stays null until onAttach finds an ElmeLinActivity context, so until then any non-null
     * category counts as changed.
     */
    private var savedTopUpType: TopUpType? = null

    override fun setDefaultOption(option: TopUpOption) {
        // A null order or a null findOption(true) result ends the call with no change.
        val makeOrder = conductor.createOrder?.run { findOption(true) }
            ?: return
        val lowBalanceOption = makeOrder.balanceDropAmounts
        if (lowBalanceOption != null && lowBalanceOption.isNotEmpty()) {
            // A single-entry drop list skips the comparison, leaving amountChanged as it was. With
            // two or more entries, the entry selected before this call gives the baseline, using 0
            // when none is selected. Example: selected 20f/30 and chosen 20f/30 gives false;
            // chosen 25f/30 gives true.
            if(lowBalanceOption.size != 1) {
                val selectedOption = findSelectedOption(lowBalanceOption)
                val selectedValue = selectedOption?.topUpAmount ?: 0f
                val expiryDays = selectedOption?.expiryDays ?: 0
                applySelection(option, selectedValue, expiryDays)
            }
        }
        // Runs even when the comparison was skipped, leaving only the entries equal to option
        // selected.
        markSelected(makeOrder.balanceDropAmounts, option)
    }

    override fun setSelectedOption(option: TopUpOption) {
        val makeOrder = conductor.createOrder?.run { findOption(true) }
            ?: return
        // Compares against the drop baseline from onAttach, then marks the option in the
        // low-balance list instead.
        applySelection(option, this.savedBalanceDrop, this.savedOrderType)
        markSelected(makeOrder.lowBalanceTopUpAmounts, option)
    }

    override fun highlightOption(option: TopUpOption) {
        // The same option is marked in the monthly list of both findOption(false) and
        // findOption(true).
        conductor.createOrder?.run { findOption(false) }?.let { monthlyItem ->
            markSelected(monthlyItem.monthlyTopUpAmounts, option)
            // Only this findOption(false) branch updates amountChanged, against the low-balance
            // baseline. It runs after markSelected, so the updateContinueState inside markSelected
            // sees the previous value.
            applySelection(option, this.savedLowBalanceLimit, this.savedBalanceDropOrder)
        }
        conductor.createOrder?.findOption(true)?.let {
            markSelected(it.monthlyTopUpAmounts, option)
        }
    }

    override fun getOptionsState(): PaymentSelectionType {
        return conductor.presenterState
    }


    override fun setOptionsState(option: PaymentSelectionType) {
        conductor.apply {
            // Set on every call, true unless the option is an existing or new bank account, even
            // when the state itself is unchanged.
            setTorlaViaVisible(option != PaymentSelectionType.EXISTING_BANK_ACCOUNT && option != PaymentSelectionType.NEW_BANK_ACCOUNT)
            // Re-choosing the current state skips setPaymentOption and the recomputation.
            if(option != presenterState) {
                setPaymentOption(option)
                updateContinueState()
            }
        }
    }

    override fun retry() {
        setProfileLoadedCallback { conductor.clearState() }
        view.showLoading()
    }

    override fun onAttach() {
        view.apply {
            hideKeyboard()
            sendAnalytics(false)
            hideLoading()
            val option = conductor.createOrder?.run { findOption(true) }
            option?.monthlyTopUpAmounts?.run {
                // Duplicate amounts collapse to the first entry with each topUpAmount before the
                // array reaches the view.
                distinctBy { it.topUpAmount }.toTypedArray()
            }?.let {
                this.showAmountOptions(it,null)
            }
            // A missing subscriber yields an empty device number instead of stopping the screen.
            val deviceNumber = SessionHolder.prepaidSubscriber?.mobileDeviceNumber ?: ""

            if (option != null) {
                option.topUpCategory?.let { topUpType ->
                    when (topUpType) {
                        TopUpType.ALLOWANCE -> {
                            this.showErrorMessage(2, deviceNumber, R.string.auto_top_up_step2_allowance_desc_monthly)
                            this@SelectAmountPresenter.trackFlow("auto top up:monthly")
                        }
                        TopUpType.AUTOMATIC -> {
                            this.showErrorMessage(4, deviceNumber, R.string.auto_top_up_step2_allowance_desc_low_balance)
                            this.showOptionsWithDefault(
                                option.balanceDropAmounts,option.lowBalanceTopUpAmounts, null, null)
                            this@SelectAmountPresenter.trackFlow("auto top up:low balance")
                        }
                        else -> TODO()
                    }
                }
            }

            (getContext() as? ElmeLinActivity)?.let {
                // Copied after the lists are shown but before updateContinueState reads
                // savedTopUpType. Without an ElmeLinActivity context these keep 0 and null.
                savedLowBalanceLimit = it.firstOptionValue
                savedBalanceDropOrder = it.firstOptionIndex
                savedBalanceDrop = it.lastOptionValue
                savedOrderType = it.lastOptionIndex
                savedTopUpType = it.selectedPlan
            }
            updateContinueState()
            conductor.createOrder?.let {
                this.showExistingPaymentDetails(it.existingPaymentDetails)
            }
            conductor.finish()
        }
    }

    override fun handleVolleyError(error: VolleyError) {
        view.apply {
            hideLoading()
            // Every network error hides loading and shows an error whose actions do nothing.
            showError(EmptyPresenterListener())
        }
    }

    private fun trackFlow(screenName: String) {
        logScreenName(screenName)
    }

    override fun showNoOptions() {
        // Only an enabled conductor in an existing card or existing bank state goes through server
        // validation. Every other case records completion analytics and advances at once.
        if(conductor.isEnabled && (conductor.presenterState == PaymentSelectionType.EXISTING_CREDIT_CARD ||
                    conductor.presenterState == PaymentSelectionType.EXISTING_BANK_ACCOUNT)) {
            validatePaymentInformation()
        } else {
            sendAnalytics(true)
            conductor.showNextPage()
        }
    }

    fun validatePaymentInformation() {
        // Registers this same method as the profile-loaded callback before sending the request.
        setProfileLoadedCallback { validatePaymentInformation() }
        navigateBack()
        conductor.createOrder?.run {
            val paymentOption = conductor.presenterState
            val payload = JsonObject().apply {
                // The existing card state sends ExistingCreditCard; any other state sends Bank.
                addProperty("SelectedPaymentMethod",
                    if(paymentOption == PaymentSelectionType.EXISTING_CREDIT_CARD) "ExistingCreditCard" else "Bank")
                findOption(true)?.let { option ->
                    addProperty("SelectedMonthlyTopUpAmount", option.monthlyTopUpAmount)
                    when (option.topUpCategory) {
                        // Allowance sends zeros for both secondary amounts. A category outside
                        // these two adds only the monthly amount, with no type.
                        TopUpType.ALLOWANCE -> {
                            addProperty("SelectedTopUpType", "Allowance")
                            addProperty("SelectedLowBalanceAmount", 0)
                            addProperty("SelectedBalanceDropAmount", 0)
                        }
                        TopUpType.AUTOMATIC -> {
                            addProperty("SelectedTopUpType", "AutomaticAllowanceTopup")
                            addProperty("SelectedLowBalanceAmount", option.lowBalanceTopUpAmount)
                            addProperty("SelectedBalanceDropAmount", option.balanceDropAmount)
                        }
                        else -> {}
                    }
                }
            }.toString()
            // Success goes to PaymentValidationListener, which records analytics and advances the
            // conductor.
            validateElmeLinRequester { requester, headers ->
                requester.validatePayment(
                    conductor.title,
                    headers,
                    payload,
                    PaymentValidationListener(conductor,this@SelectAmountPresenter)
                )
            }
        }
    }

    private inline fun validateElmeLinRequester(block: (ValidateElmeLinRequester, HashMap<String,String>) -> Unit) {
        val mContext = view.getContext()
        val headers: HashMap<String, String> = HashMap()
        val sessionStore = SessionStore.getInstance(mContext)
        // these two values are read but not used
        mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0)
            .getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0)
            .getString("DEVICE_LANGUAGE_KEY", "")
        var mSelectedLanguage = mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0)
            .getString("CURRENT_LANGUAGE", "") ?: ""
        // An empty stored language falls back to the device locale, using the first locale list
        // entry from API 24 on.
        if (mSelectedLanguage.isEmpty()) {
            mSelectedLanguage =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) mContext.resources.configuration.locale.toString() else mContext.resources.configuration.locales[0].toString()
        }
        headers["Accept-Language"] = "EN"
        // Any value starting with fr in either case, such as fr_CA, selects FR; everything else
        // stays EN.
        if (mSelectedLanguage.startsWith("fr", true)) {
            headers["Accept-Language"] = "FR"
        }
        val sPreferences: HashMap<String, String> = sessionStore.values

        var province =
            sPreferences["PROVINCE"].orEmpty()
        if(province.isEmpty()) { //set default value
            province = "ON"
        }
        headers["Province"] = province
        headers["brand"] = "B"
        val jwtToken =
            sPreferences["JWT_TOKEN"]
        // A missing JWT_TOKEN still sends a Cookie header, holding an empty quoted jwttoken.
        headers["Cookie"] = jwtToken ?: "jwttoken=\"\""
        val mSubscriberId =
            sPreferences["SUBSCRIBER_ID"]
        headers["SubscriberNo"] = mSubscriberId ?: ""

        headers["Connection"] = "close"
        headers["applicationID"] = "APPLICATION_ID_PLACEHOLDER"

        val mBanId = sPreferences["BAN_ID"]
        // BanId is added only when present and non-empty, while SubscriberNo is always sent, empty
        // when missing.
        if (!mBanId.isNullOrEmpty()) {
            headers["BanId"] = mBanId
        }
        // The requester is built from this presenter and the API and handed to block with the
        // headers; nothing is returned.
        ValidateElmeLinRequester(this@SelectAmountPresenter, topUpApi).also { requester ->
            block(requester, headers)
        }
    }

    private fun logScreenName(screenName: String) {
        // The screenName argument is sent as flowTracking, while the screen name field is always
        // this class's simple name.
        AnalyticsTracker.initSession()
            .sendScreenEvent(true,screenName = SelectAmountPresenter::class.java.simpleName,
                flowTracking = screenName,
                serviceId = AnalyticsTracker.initSession().buildUserProfile()
            )
    }

    private fun findSelectedOption(options: Array<TopUpOption>?): TopUpOption? {
        // The first selected entry wins; a null array, an empty array or no selection gives null.
        return options?.firstOrNull { it.selected }
    }

    private fun applySelection(option: TopUpOption, balanceDrop: Float, orderType: Int) {
        // Floats are compared exactly. Example: baseline 20f/30 with option 20f/15 gives true, and
        // both equal gives false.
        amountChanged =
            option.topUpAmount != balanceDrop || option.expiryDays != orderType
        conductor.setTorlaViaVisible(amountChanged)
    }

    private fun markSelected(options: Array<TopUpOption>, option: TopUpOption) {
        // Equality decides selection, so every equal entry is selected and all others cleared
        // before the state is recomputed.
        options.forEach { it.selected = it == option }
        updateContinueState()
    }

    private fun updateContinueState() {
        // Turned off on every call; only passing all the checks below turns it back on.
        view.setLoadingVisible(false)
        conductor.createOrder?.run {
            findOption(true)?.let { option ->
                if (findSelectedOption(option.monthlyTopUpAmounts) == null) return
                // A category different from savedTopUpType forces amountChanged and visibility
                // even when no amount changed.
                if (savedTopUpType != option.topUpCategory) {
                    amountChanged = true
                    conductor.setTorlaViaVisible(true)
                }
                if(option.topUpCategory == TopUpType.AUTOMATIC &&
                    (findSelectedOption(option.lowBalanceTopUpAmounts) == null ||
                    findSelectedOption(option.balanceDropAmounts) == null)) return
                conductor.presenterState.apply {
                    // UNKNOWN stops here. For existing bank or card, an unchanged amount also
                    // stops. Example: AUTOMATIC with all three lists selected and NEW_BANK_ACCOUNT
                    // turns the flag on with type BANK.
                    if (this == PaymentSelectionType.UNKNOWN) return@let
                    if (this == PaymentSelectionType.EXISTING_BANK_ACCOUNT
                        || this == PaymentSelectionType.EXISTING_CREDIT_CARD) {
                        if (!amountChanged) return@let
                    }
                    view.setLoadingVisible(true)
                    // Existing or new credit card maps to CREDIT_CARD; every other remaining state
                    // maps to BANK.
                    conductor.createOrder?.selectedPaymentType = if(this == PaymentSelectionType.EXISTING_CREDIT_CARD ||
                        this == PaymentSelectionType.NEW_CREDIT_CARD) PaymentMethodType.CREDIT_CARD else PaymentMethodType.BANK
                }
            }
        }
    }


    private fun sendAnalytics(sendAction: Boolean) {
        // requestState serves as the analytics tracker here.
        val analyticsTracker = this.requestState
        val type = conductor.createOrder?.run {
            findOption(true)?.topUpCategory
        }
        // A null category counts as the low-balance flow.
        val userData = type == TopUpType.ALLOWANCE
        // true records the UX completion action and clears currentFlow. false starts and records
        // the plan action and sets currentFlow to its UX name.
        if (sendAction) {
            analyticsTracker.recordAction(
                if (userData) "PREAUTHPAYMENT - Monthly Top-Ups UX" else "PREAUTHPAYMENT - Monthly with low balance UX"
            )
            analyticsTracker.currentFlow = null as String?
            return
        }
        if (!userData) {
            analyticsTracker.startAction("PREAUTHPAYMENT - Monthly with low balance")
            analyticsTracker.recordAction(
                "PREAUTHPAYMENT - Monthly with low balance"
            )
            analyticsTracker.currentFlow = "PREAUTHPAYMENT - Monthly with low balance UX"
            return
        }
        analyticsTracker.startAction("PREAUTHPAYMENT - Monthly Top-Ups")
        analyticsTracker.recordAction("PREAUTHPAYMENT - Monthly Top-Ups")
        analyticsTracker.currentFlow = "PREAUTHPAYMENT - Monthly Top-Ups UX"
    }

    class PaymentValidationListener(private val conductor: BankInfoConductor, private val presenter: SelectAmountPresenter) : ValidateElmeLinRequester.ValidationCallback {
        /**
         * Validation success takes the same analytics-then-next-page path as the unvalidated
         * branch of showNoOptions.
         */
        override fun onValidated(elmeLinPaymentValidation: ElmeLinPaymentValidation) {
            presenter.sendAnalytics(true)
            conductor.showNextPage()
        }
    }

    /**
     * Both actions are empty, so the error shown by handleVolleyError triggers nothing from either
     * button.
     */
    class EmptyPresenterListener: ActionCallback {
        override fun onPrimaryAction() {

        }

        override fun onSecondaryAction() {

        }

    }
}
