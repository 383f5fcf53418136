/*
 * Loads the prepaid balance and turns it into view updates. It either asks the listener to call
 * the service or replays the cached response JSON kept in RateAppState. The response listener
 * parses the JSON with Gson and caches it. It then groups bundle balances by display category
 * using the My Balance CMS keys, shows the subscriber, picks the grace-period or suspended
 * display, and, when automatic top-up is on, shows transactions or a button. checkSuspension and
 * showSuspendedAccount set the message field, which updateStatus then reports to analytics. Errors
 * clear the cache and go through ErrorDialogHelper, whose actions call refresh again.
 */
package app.balance

import android.content.Context
import android.os.Build
import account.model.BundleBalance
import account.model.CMSKeys
import account.model.PrepaidAccountDetails
import analytics.model.MsgSeverity
import app.analytics.tracking.AnalyticsTracker
import app.elmelin.terms.CachedItemsStore
import app.common.ui.CardStrings
import app.common.ui.DateFormat2
import app.common.ui.ErrorDialogHelper
import app.common.ui.RateAppState
import app.feature.FeatureFlags.FeatureFlag
import app.feature.FeatureFlags
import app.network.callback.ServiceGridResult
import app.network.util.ServiceGridView
import app.nsi.login.ActionCallback
import app.nsi.login.NsiLoginPresenter
import app.nsi.login.TopUpNavigator
import app.session.SessionStore
import app.ui.utils.toFormattedDateErd
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber
import com.android.volley.VolleyError
import com.google.gson.Gson
import java.util.Locale

/**
 * Task to fetch the prepaid balance information.
 */
class ConnectionTask (context: Context, private val myBalanceInterface: BalanceResultListener, private val myBalanceView: MyBalanceView)
: NsiLoginPresenter(myBalanceView), TopUpNavigator {

    /**
     * Rebuilt from CardStrings on every parsed response, and null when those keys are absent.
     */
    private var cmsKeys: CMSKeys? = null
    /**
     * Status text sent by updateStatus, where empty means no warning; this class only assigns it
     * and never clears it, so a value set by one response stays for later updateStatus calls.
     */
    private var message = ""
    private val context = context

    /**
     * refresh also calls showMessage directly with the cached JSON, so fresh and replayed
     * responses go through the same rendering path.
     */
    private val responseListener = object : ServiceGridView {
        override fun showMessage(response: String) {
            try {
                val prepaidDetail = Gson().fromJson(response, PrepaidAccountDetails::class.java)
                // The response is cached only after Gson parsing succeeds, so a malformed response
                // is never stored by this line.
                RateAppState.balanceResponse = response

                val keysStr = CardStrings.myBalanceCmsKeys
                // With no My Balance CMS keys, cmsKeys stays null and bundle grouping is skipped.
                cmsKeys = if (keysStr != null) Gson().fromJson(keysStr, CMSKeys::class.java) else null

                // Grouping needs both the bundle list and the CMS keys; if either is null, no
                // bundle balances are pushed to the view for this response.
                prepaidDetail.prepaidSubscriber?.bundleBalances?.let {
                    cmsKeys?.let { it1 -> groupBalances(it, it1) }
                }
                prepaidDetail.prepaidSubscriber?.let {
                    myBalanceView.showPrepaidSubscriber(it)
                }
                prepaidDetail.prepaidSubscriber?.let {
                    checkSuspension(it)
                }
                myBalanceView.hideShimmer()
                myBalanceView.showRateAppPrompt()
                // When automatic top-up is enabled, a missing or empty transaction cache shows the
                // button instead of a transaction list.
                if (FeatureFlags.isEnabled(FeatureFlag.AUTOMATIC_TOPUP)) {
                    val transactions = CachedItemsStore.items
                    if (transactions == null || transactions.isEmpty())
                        myBalanceView.showElmeLinButton()
                    else myBalanceView.showTransactions(transactions)
                }
                // Runs last so the analytics event carries whatever message checkSuspension set
                // while handling this response.
                updateStatus()
            } catch (e:Exception){
                myBalanceView.hideShimmer()
                // Clearing the cache means a retry from the error dialog goes back to the service
                // instead of replaying the same failing JSON.
                RateAppState.balanceResponse = ""
                // Any exception, including Gson parse errors and view failures, is wrapped as a
                // VolleyError so it shares the network error handling.
                showError(VolleyError(e))
            }
        }

        override fun showResult(result: ServiceGridResult?) {

        }

        // Both dialog actions hide the keyboard and call refresh, and the secondary one first
        // restores the balance content layout; the retry calls the service only if
        // RateAppState.balanceResponse is empty at that moment.
        override fun showError(error: VolleyError) {
            myBalanceView.hideShimmer()
            // Records the screen breadcrumb path before the error dialog is handled.
            AnalyticsTracker.initSession().setBreadcrumbs(arrayListOf("mobile", "myservices", "My Balance"), true)
            ErrorDialogHelper.handleVolleyError(this@ConnectionTask, error, object : ActionCallback {
                override fun onPrimaryAction() {
                    myBalanceView.hideKeyboard()
                    refresh()
                }

                override fun onSecondaryAction() {
                    myBalanceView.setContentLayout(R.layout.fragment_my_balance_view_layout)
                    myBalanceView.hideKeyboard()
                    refresh()
                }
            })
        }
    }

    /**
     * Defines whether to show Reactivate or suspended account view
     * @param prepaidSubscriber the prepaid subscriber details
     */
    fun checkSuspension(prepaidSubscriber: PrepaidSubscriber) {
        // There are three outcomes. In the grace period with bonus balances, it shows the
        // suspended balance and grace end date and returns. In the grace period without bonus
        // balances, it falls through to the suspended view. Outside the grace period, it shows the
        // suspended view only when the session account status is "suspended" in any letter case,
        // and otherwise leaves everything unchanged.
        if (prepaidSubscriber.isGracePeriod) {
            if (prepaidSubscriber.bonusBalances.isNotEmpty()) {
                // A missing suspended balance is displayed as 0.0.
                val amount = prepaidSubscriber.suspendedBalance?.amount ?: 0.0f
                val date = prepaidSubscriber.gracePeriodEndDate
                myBalanceView.showCurrentBalance(amount, date)
                message = "Top-up now to retrieve your suspended balance."
                return
            }
        } else if (SessionStore.getInstance().getAccountStatus()?.lowercase() != "suspended") {
            return
        }
        showSuspendedAccount(prepaidSubscriber)
    }

    /**
     * Sets the suspended account view and its status message
     * @param prepaidSubscriber the prepaid subscriber details
     */
    fun showSuspendedAccount(prepaidSubscriber: PrepaidSubscriber) {
        // Uses the current balance (0.0 if absent) and the cancellation date, unlike the
        // grace-period branch, which shows the suspended balance and the grace end date.
        val amount = prepaidSubscriber.currentBalance?.amount ?: 0.0f
        val date = prepaidSubscriber.accountCancellationDate
        myBalanceView.showExpiringBalance(amount, date)
        message = "Your account is suspended."
    }

    /**
     * Refresh method depending on the last load
     */
    fun refresh(): Boolean {
        // A non-empty cached JSON string is rendered through responseListener.showMessage without
        // any network call.
        val lastLoad = RateAppState.balanceResponse

        if (lastLoad.isEmpty()) { //If empty, call the service
            myBalanceView.showShimmer()
            // Hands responseListener to myBalanceInterface, which receives the callbacks for this
            // load.
            myBalanceInterface.onResult(responseListener)
            val lastUpdate = System.currentTimeMillis()
            if (lastUpdate + 60 * 1000 < System.currentTimeMillis()) {
                RateAppState.balanceResponse = ""
            }
        } else responseListener.showMessage(lastLoad)
        return true
    }

    /**
     *  group by display category and build the display texts of each balance
     */
    fun groupBalances(listOfBundleBalances: ArrayList<BundleBalance>, cmsKeys: CMSKeys): Boolean {
        var buckets = ""
        // LinkedHashMap keeps categories in first-seen order, and each group keeps its bundles in
        // input order; a null displayCategory forms its own group. Example: categories [Text,
        // Local Airtime, Text] give the group Text with 2 items, then Local Airtime with 1.
        val hashMap: LinkedHashMap<String?, ArrayList<BundleBalance>> = LinkedHashMap()
        run loop@{
            listOfBundleBalances.forEach { listOfBundles ->
                var displaycategory: String? = listOfBundles.displayCategory
                if (!hashMap.containsKey(displaycategory)) {
                    hashMap[displaycategory] =
                        ArrayList()
                }
                hashMap[displaycategory]?.add(listOfBundles)
            }
        }

        var newBundleBalances = ArrayList<BundleBalance>()
        val sharedPreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        // The stored CURRENT_LANGUAGE preference wins; when blank, the first configured locale
        // string, such as "fr_CA", is used, and only a "fr" prefix changes the wording below.
        var currentLanguage = sharedPreferences.getString("CURRENT_LANGUAGE", "") ?: ""
        if (currentLanguage.isEmpty()) {
            val config = context.resources.configuration
            // config.locales needs API 24 (N), so older devices read the single locale field
            // instead.
            val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
            currentLanguage = currentLocale.toString()
        }
        for ((key, value) in hashMap) {

            // Each group starts with a header BundleBalance of type 0 that carries the localized
            // title and is followed by that group's items, so the output list is header, items,
            // header, items.
            val bundleBalance = BundleBalance()

            var title = key
            // Matching ignores case; a category outside these three keeps its raw key as the
            // title.
            when (key?.uppercase(Locale.getDefault())) {
                "Text".uppercase(Locale.getDefault()) -> title = context.getString(R.string.text_messaging_balance)
                "Long Distance".uppercase(Locale.getDefault()) -> title = context.getString(R.string.long_distance_balance)
                "Local Airtime".uppercase(Locale.getDefault()) -> title = context.getString(R.string.voice_minute_balance)
            }

            bundleBalance.displayCategory = title
            bundleBalance.bundleBalanceType = 0
            newBundleBalances.add(bundleBalance)

            for (item: BundleBalance in value) {
                // Names and totals are looked up in the CMS key map, falling back to the raw value
                // when there is no entry.
                item.bundleDisplayID = cmsKeys.getCmsKeysMap()[item.name] ?: item.name
                item.totalBucketUnitsRemaining =
                    cmsKeys.getCmsKeysMap()[item.totalBucketUnitsRemaining] ?: item.totalBucketUnitsRemaining
                buckets = ""

                item.buckets?.forEach { bukents ->
                    var date = bukents.bucketExpiryDate ?: ""
                    buckets = buckets + bukents.bucketUnitRemaining + " " +
                            context.resources.getString(R.string.expires) + " " + date.toFormattedDateErd(
                        context,
                        DateFormat2.EffectiveDate
                    ) + " \n"
                }
                val type = item.displayCategory ?: ""
                item.bundleDisplayID = cmsKeys.getCmsKeysMap()[item.name] ?: ""
                val total = item.totalBucketUnitsRemaining
                // A null total becomes an empty string. A total starting with "i" in any case is
                // treated as unlimited: the unit is minutes when the category contains "v" or "l",
                // otherwise messages. French puts the unit word before the unlimited word, and
                // other languages put it after.
                item.totalBucketUnitsRemaining = when {
                    total == null -> ""
                    total.startsWith("i", true) -> {
                        val unit: String = if (type.contains("v", true)
                            || type.contains("l", true)
                        ) "Minutes" else "Messages"
                        if (currentLanguage.startsWith("fr", true)) {
                            val flag =
                                context.getString(if (unit.contentEquals("Minutes")) R.string.minutes else R.string.messages)
                            flag + " " + context.getString(if (unit.contentEquals("Minutes")) R.string.unlimited_feminin else R.string.unlimited_masculin)
                        } else {
                            val flag =
                                context.getString(if (unit.contentEquals("Minutes")) R.string.minutes else R.string.messages)
                            context.getString(if (unit.contentEquals("Minutes")) R.string.unlimited_feminin else R.string.unlimited_masculin) + " " + flag
                        }
                    }
                    else -> {
                        // Singular is chosen only for exactly "1". Example: total "1" in "Local
                        // Airtime" (contains "l") gives "1" plus minute_remaining_singular, and
                        // "25" in "Text" gives "25" plus message_remaining_plural.
                        val unit: String = if (type.contains("v", true) || type.contains("l", true)) {
                            if (total.contentEquals("1")) "Minute" else "Minutes"
                        } else {
                            if (total.contentEquals("1")) "Message" else "Messages"
                        }

                        var newTotal: String = total
                        val c:Int
                        when (unit){
                            "Message" -> c = R.string.message_remaining_singular
                            "Messages" -> c = R.string.message_remaining_plural
                            "Minute" -> c = R.string.minute_remaining_singular
                            else -> c = R.string.minute_remaining_plural
                        }
                        newTotal += " " + context.resources.getString(c)
                        newTotal
                    }
                }
                buckets = ""
                // Rebuilds the description from an empty string, one bullet line per bucket, each
                // ending in a newline. Remaining text containing "u" or "i" gets only the
                // expires/renews line with its date; any other bucket shows its count, a singular
                // or plural unit word, and the expiry date.
                item.buckets?.forEach { bukents ->
                    val dateExpire = (bukents.bucketExpiryDate ?: "").toFormattedDateErd(context, DateFormat2.EffectiveDate)
                    buckets = if (bukents.bucketUnitRemaining.contains("u", true)
                        or bukents.bucketUnitRemaining.contains(
                            "i", true
                        )
                    ) {
                        buckets + "•   " + context.resources.getString(R.string.expires_renews) + " " + dateExpire + " \n"
                    } else {
                        val unit: String = if (type.contains("v", true) || type.contains("l", true)) {
                            if (bukents.bucketUnitRemaining == "1") "Minute" else "Minutes"
                        } else {
                            if (bukents.bucketUnitRemaining == "1") "Message" else "Messages"
                        }
                        val c:Int
                        when (unit){
                            "Message" -> c = R.string.message
                            "Messages" -> c = R.string.messages
                            "Minute" -> c = R.string.minute
                            else -> c = R.string.minutes
                        }
                        val messagesCapitalize = context.getString(c)

                        buckets +
                                "•   " + bukents.bucketUnitRemaining + " " + messagesCapitalize + " " +
                                context.resources.getString(R.string.expires) + " " + dateExpire + " \n"
                    }
                }
                // The finished text replaces any earlier description on the item.
                item.bucketsDescription = buckets
            }

            // The items, already modified in place, are appended after their header.
            newBundleBalances.addAll(value)
        }
        // Pushes the flattened header-and-items list to the view, then always returns true.
        myBalanceView.showBundleBalances(newBundleBalances)
        return true
    }

    fun updateStatus() {
        // An empty message maps to NoValue and any other message to Warning; the event is sent
        // under this class's simple name with the built user profile.
        val severity = if (message.isEmpty()) MsgSeverity.NoValue else MsgSeverity.Warning
        AnalyticsTracker.initSession().sendScreenEvent(true,
                ConnectionTask::class.java.simpleName, message, severity,
                serviceId = AnalyticsTracker.initSession().buildUserProfile())
    }
}
