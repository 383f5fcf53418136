/*
 * Sends analytics events to the Adobe Mobile SDK. The init block runs the SDK setup calls and
 * passes along a configuration array; after that, onStart sends the payload as a named action and
 * onUpdate sends the current page as a named state. Both paths first check the payload's provider,
 * then call buildContextData. That method merges the per-call Payload with the stored
 * DefaultPayload through AnalyticsPayloadBuilder into one flat string map. The DefaultPayload is
 * shared state replaced by initialize, and onUpdate sends nothing until one with pageInfo is set,
 * so initialize must run before state tracking. onEnter and onLeave do no work.
 */
package analytics.omniture

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import ca.mellevel.garnerel.mypcmobile.R
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventData
import com.adobe.marketing.mobile.EventSource
import com.adobe.marketing.mobile.EventType
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.Log
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import app.analytics.AnalyticsService
import app.analytics.dynatrace.ActionInfo
import analytics.model.AnalyticsProvider
import analytics.model.DefaultPayload
import analytics.model.Payload
import app.util.AppUtilsKt.formatClientDate
import app.util.AppUtilsKt.formatNetworkTime
import app.util.AppUtilsKt.unAccent
import java.io.IOException
import java.util.Calendar
import java.util.regex.Pattern

/**
 *  Omniture Adobe Tracker implementation. Handles initialization
 *  and the methods called per event update.
 */
class OmnitureTracker(val mContext: Context) : AnalyticsService {

    /**
     * Used only to read the error message strings and the configuration array during init.
     */
    private val resources: Resources = mContext.resources
    /**
     * Starts empty and is replaced through initialize; onUpdate tracks nothing until a
     * payload with pageInfo has been set.
     */
    private var defaultPayload = DefaultPayload()

    /**
     *  Instantiates the Adobe Tracker environment.
     *  @exception IOException config not available
     *  @exception IllegalStateException SDK error
     */
    init {
        try {
            // The cast requires the given Context to be an Application; a ClassCastException is
            // caught by neither handler below, so it escapes the constructor.
            MobileCore.c((mContext as Application))
            Log.b = LoggingMode.DEBUG

        } catch (e: IOException) {
            // A new exception with a localized message replaces the caught one, so construction
            // fails without the original cause attached.
            throw IOException(resources.getString(R.string.omniture_config_not_available))
        } catch (e: IllegalStateException) {
            throw IllegalStateException(resources.getString(R.string.omniture_sdk_error))
        }

        // Unlike the block above, any exception in this block is only printed, including the one
        // thrown for an empty configuration, so the tracker is still created when this setup
        // fails.
        try {
            Analytics.a()
            UserProfile.a()
            Identity.a()
            Lifecycle.a()
            Signal.a()

            val configData = resources.getStringArray(R.array.omniture_config)
            // An empty R.array.omniture_config stops setup here, before the configuration is
            // handed to the SDK.
            if (configData.isEmpty()) {
                throw Exception(resources.getString(R.string.omniture_config_not_available))
            }

            // The configuration array is wrapped in AppIdConfigCallback and the result passed to
            // MobileCore.d.
            AppIdConfigCallback<Any>(configData)?.let {
                MobileCore.d(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  Omniture tracker onEnter, always returns null
     */
    override fun onEnter(payload: Payload): ActionInfo? {
        return null
    }

    /**
     *  Tracks the payload as an Adobe action when Omniture is among its providers.
     *  Uses the context data builder to gather the data packets before sending.
     *  @param payload custom data packet
     */
    override fun onStart(payload: Payload) {
        val provider = payload.nmfAnalyticsEvents
        // Only All or OMNITURE lets the event through; any other provider makes this method a
        // no-op.
        if (provider == AnalyticsProvider.All || provider == AnalyticsProvider.OMNITURE) {
            // The action name keeps its case and only has accents removed, unlike the state name
            // in onUpdate, which is also lowercased.
            val actionName: String = unAccent(payload.eventType.label)
            val contextData = buildContextData(payload)


            // When this is null, the failure is logged with the action name and the event is
            // dropped; it is not queued or retried.
            val core = MobileCore.a_3
            if(core == null){
                Log.b("MobileCore", "Failed to track action %s (%s)",actionName, "Context must be set before calling SDK methods")
            }else {

                // The event carries two entries: the action name under "action" and the whole
                // context map under "contextdata".
                val analyticsTrack = EventData()
                analyticsTrack.m("action", actionName)
                analyticsTrack.n("contextdata", contextData)

                val event = Event.Builder("Analytics Track", EventType.m, EventSource.f)
                event.b()
                event.a.g = analyticsTrack
                val analyticsTrackEvent = event.a()
                core.a.f(analyticsTrackEvent)

            }
        }
    }

    /**
     *  Tracks the current page as an Adobe state when Omniture is among the payload's providers.
     *  Uses the context data builder to gather the data packets before sending.
     *  @param payload custom data packet
     */
    override fun onUpdate(payload: Payload) {
        val provider = payload.nmfAnalyticsEvents
        if (provider == AnalyticsProvider.All ||
            provider == AnalyticsProvider.OMNITURE
        ) {
            // The page comes from the stored default payload, not from the payload passed in, so a
            // null pageInfo means nothing is sent and nothing is logged.
            val state = defaultPayload.pageInfo

            state?.let { it ->
                val stateName: String =
                    unAccent(it.pageName)
                        .toLowerCase()
                // The map is built only after pageInfo is known to be present, so skipped updates
                // cost no building.
                val contextData = buildContextData(payload)

                val core = MobileCore.a_3
                if(core == null){
                    Log.b("MobileCore", "Failed to track state %s (%s)",stateName, "Context must be set before calling SDK methods")
                }else {

                    val analyticsTrack = EventData()
                    analyticsTrack.m("state", stateName)
                    analyticsTrack.n("contextdata", contextData)
                    val event = Event.Builder("Analytics Track", EventType.m, EventSource.f)
                    event.b()
                    event.a.g = analyticsTrack
                    val analyticsTrackEvent = event.a()
                    core.a.f(analyticsTrackEvent)


                }
            }
        }
    }

    /**
     *  Does nothing for the Omniture tracker.
     *  @param payload custom data packet
     */
    override fun onLeave(payload: Payload) {
    }

    /**
     *  Context data builder combines separate data payload packets into a single map for transfer.
     *  @param payload custom data packet
     *  @return contextValues containing all data points
     */
    private fun buildContextData(payload: Payload): HashMap<String, String> {
        // From here on, the local payload and defaultPayload are the builder's versions and shadow
        // the parameter and the class field for the rest of the method.
        val payloadBuilder = AnalyticsPayloadBuilder(defaultPayload, payload)
        val payload = payloadBuilder.customPayload
        val defaultPayload = payloadBuilder.defaultPayload
        val systemData = defaultPayload.systemData
        // Most keys are added only when their source is non-empty. Environment, correlation id,
        // both timestamps and version are always set, and authentication method is set whenever
        // userData exists.
        val contextValues = HashMap<String, String>()
        // active services
        val activeServices = defaultPayload.activeServices
        if (activeServices.isNotEmpty()) {
            // Example: an account of type mobile with services A and B, then an account of type tv
            // with none, builds "mobile:A:B|tv|".
            var pairServices = ""
            for (account in activeServices) {
                pairServices += account.type.value
                for (service in account.services) {
                    pairServices += ":" + service.code
                }
                pairServices += "|"
            }
            // Drops the trailing "|" left by the loop, so "mobile:A:B|tv|" becomes
            // "mobile:A:B|tv". The isNotEmpty guard ensures there is at least one "|" to remove.
            pairServices = pairServices.substring(0, pairServices.length - 1)
            contextValues["bda.user.profile.activeServices"] = pairServices
        }

        if (payload.eventType.label.isNotEmpty()) {
            contextValues["bda.event.actionName"] = payload.eventType.label
        }

        // Action Element
        if (payload.actionElement.isNotEmpty()) {
            contextValues["bda.event.actionElement"] = payload.actionElement
        }

        // Application State
        if (payload.applicationState.isNotEmpty()) {
            // The state value is not sent as is; buildKey combines it with the start/complete flag
            // and the result flag.
            contextValues["bda.event.applicationState"] = payloadBuilder.buildKey(
                payload.applicationState,
                payload.startCompleteFlag,
                payload.resultFlag
            )
        }

        // Flow Tracking
        if (payload.flowTracking.isNotEmpty()) {
            contextValues["bda.event.flowTracking"] = payload.flowTracking
        }

        // Internal Tracking
        if (payload.internalTracking.isNotEmpty()) {
            contextValues["bda.event.internalTracking"] = payload.internalTracking
        }

        // External Tracking
        if (payload.webViewExternalTracking.isNotEmpty()) {
            contextValues["bda.event.externalTracking"] = payload.webViewExternalTracking
        }

        var eventsOutput = ""
        // Events
        if (payload.eventsString.isNullOrEmpty()) {
            val eventKey = payload.eventsKey
            val eventValue = payloadBuilder.buildKey(
                payload.applicationState,
                payload.startCompleteFlag,
                payload.resultFlag
            )
            val sessionId = systemData.sessionId

            // Both the key and the built value are required. If either is empty, eventsOutput
            // stays empty and no &&events entry is written.
            if (!TextUtils.isEmpty(eventKey) && !TextUtils.isEmpty(eventValue)) {
                eventsOutput += eventKey + ':'
                // Example: sessionId "abcd-efgh-ijkl-mnop" is over 15 characters, so dashes are
                // removed to give "abcdefghijklmnop", which is then cut to the first 15,
                // "abcdefghijklmno". Shorter ids only lose their dashes.
                val eventsString =
                    if (sessionId.length > 15)
                        sessionId.replace("-", "").trim()
                            .let { it.substring(0, Math.min(it.length, 15)) }
                    else
                        sessionId.replace("-", "").trim()
                // Example: eventsKey "event12", trimmed session "12345678" and a built value
                // "login start" give "event12:12345678loginstart", since spaces and dashes are
                // removed after joining.
                eventsOutput +=
                    (eventsString + eventValue).trim().replace(" ", "").replace("-", "")
            }
            if (!TextUtils.isEmpty(eventsOutput)) {
                contextValues["&&events"] = eventsOutput
            }

        } else {
            eventsOutput = payload.eventsString
            contextValues["&&events"] = eventsOutput
        }

        // Lightbox Title
        if (payload.title.isNotEmpty()) {
            contextValues["bda.event.lightbox.title"] =
                payloadBuilder.stripPrices(payload.title)
        }

        // Lightbox Content
        if (!TextUtils.isEmpty(payload.content)) {
            // Content passes through, in order, email replacement, accent removal, price
            // stripping, truncation to 100 characters, symbol replacement and lowercasing.
            // Truncation happens before the symbol replacement, so the limit counts the characters
            // as they stood then.
            val content = payload.content?.let { content ->
                val emails = payloadBuilder.findEmails(content)
                val emailsRemoved = payloadBuilder.replaceEmails(content, emails)
                var strippedMessage = unAccent(emailsRemoved)
                strippedMessage = payloadBuilder.stripPrices(strippedMessage)

                strippedMessage = if (strippedMessage.length > 100) strippedMessage.substring(
                    0,
                    100
                ) else strippedMessage
                // Every character except ASCII letters, digits and % becomes a space. For example,
                // "Hi, you're set!" becomes "Hi  you re set " before lowercasing.
                val pattern = Pattern.compile("[^A-Za-z0-9%]")
                val matcher = pattern.matcher(strippedMessage)
                strippedMessage = matcher.replaceAll(" ")
                strippedMessage.toLowerCase()
            }

            // Guards against the null branch of the let above before the non-null assertion.
            if (!TextUtils.isEmpty(content)) {
                contextValues["bda.event.lightbox.content"] = content!!
            }
        }

        // Checkout Step
        if (payload.checkoutStep.isNotEmpty()) {
            contextValues["bda.event.checkout.step"] = payload.checkoutStep
        }

        // Checkout Option
        if (payload.checkoutOption.isNotEmpty()) {
            contextValues["bda.event.checkout.option"] = payload.checkoutOption
        }

        // Checkout value
        if (payload.checkoutValue.isNotEmpty()) {
            contextValues["bda.event.checkout.value"] = payload.checkoutValue
        }

        // Transaction id
        if (payload.transactionID.isNotEmpty()) {
            contextValues["bda.event.transaction.id"] = payload.transactionID
        }

        // Charge Monthly
        if (payload.chargeMonthly.isNotEmpty()) {
            contextValues["bda.event.transaction.chargeMonthly"] = payload.chargeMonthly
        }

        // Charge One Time
        if (payload.chargeOneTime.isNotEmpty()) {
            contextValues["bda.event.transaction.chargeOneTime"] = payload.chargeOneTime
        }

        // Travel Period
        if (payload.travelPeriod.isNotEmpty()) {
            contextValues["bda.event.transaction.travelPeriod"] = payload.travelPeriod
        }

        // RTUD code
        if (payload.rtudCode?.isNotEmpty() == true) {
            // rtudCode is nullable, so a null value and an empty one are both skipped.
            contextValues["bda.event.rtudCode"] = payload.rtudCode.toString()
        }

        // Environment
        contextValues["bda.system.environment"] =
            systemData.environment

        // Correlation ID
        contextValues["bda.system.correlationId"] =
            systemData.correlationId

        // Session ID
        if (!TextUtils.isEmpty(systemData.sessionId)) {
            contextValues["bda.system.sessionId"] =
                systemData.sessionId
        }

        // Dynatrace ID
        if (!TextUtils.isEmpty(systemData.dynatraceId)) {
            contextValues["bda.system.dynatraceId"] = systemData.dynatraceId
        }

        // Server Time
        contextValues["bda.system.timeStamp.serverTs"] =
            (if (!TextUtils.isEmpty(formatNetworkTime(systemData.serverTs))) systemData.serverTs else
                (Calendar.getInstance().timeInMillis).toString()).let { formatNetworkTime(it) }

        // Client Time
        contextValues["bda.system.timeStamp.clientTs"] =
            (if (!TextUtils.isEmpty(formatClientDate(systemData.clientTs))) systemData.clientTs else
                (Calendar.getInstance().timeInMillis).toString()).let { formatClientDate(it) }

        // Ensure all values are lower case!
        payloadBuilder.lowercaseValues(contextValues)

        if (payload.productsString.isNullOrEmpty()) {
            // The products string is built from payload.items. buildEventList runs a second time
            // when its result is non-empty.
            if (!TextUtils.isEmpty(payloadBuilder.buildEventList(payload.items))) {
                // Add events string and products string
                contextValues["&&products"] =
                    payloadBuilder.buildEventList(payload.items)
                // The event keys extracted from the products string go directly in front of any
                // existing events value; no separator is added here. If no events value was set
                // earlier, the extracted keys stand alone.
                contextValues["&&events"] =
                    payloadBuilder.extractEventKeys(
                        contextValues["&&products"].toString()
                    ) + (contextValues["&&events"] ?: "")
            }
        } else {
            // A supplied productsString is used verbatim instead of being built from items, and
            // the events value gets the same key prefixing as above.
            contextValues["&&products"] = payload.productsString
            contextValues["&&events"] =
                payloadBuilder.extractEventKeys(
                    contextValues["&&products"].toString()
                ) + (contextValues["&&events"] ?: "")
        }

        // Campaign source
        if (payload.campaignSource.isNotEmpty()) {
            contextValues["bda.event.campaign.source"] = payload.campaignSource
        }

        // Campaign code
        if (payload.campaignCode.isNotEmpty()) {
            contextValues["bda.event.campaign.code"] = payload.campaignCode
        }

        // Campaign type
        if (payload.campaignType.isNotEmpty()) {
            contextValues["bda.event.campaign.type"] = payload.campaignType
        }

        //Campaign Medium
        if (payload.campaignMedium.isNotEmpty()) {
            contextValues["bda.event.campaign.medium"] = payload.campaignMedium
        }

        //Campaign Content
        if (payload.campaignContent.isNotEmpty()) {
            contextValues["bda.event.campaign.content"] = payload.campaignContent
        }

        // Branch Metrics
        if (payload.branchMetrics.isNotEmpty()) {
            contextValues["Branch.metrics"] = payload.branchMetrics
        }

        // Always written, combining the application name and version through the builder.
        contextValues["bda.system.version"] = payloadBuilder.buildVersionString(
            systemData.applicationName,
            systemData.version
        )

        val userData = defaultPayload.userData
        // Every user key, including authentication method, depends on userData being present; with
        // no userData, none are written.
        if (userData != null) {

            if (!TextUtils.isEmpty(userData.subscriberId)) {
                // The subscriber id is sent with the default payload's serviceIdPrefix added by
                // buildPrefixedValue.
                contextValues["bda.user.subscriberId"] = payloadBuilder.buildPrefixedValue(
                    userData.subscriberId,
                    defaultPayload.serviceIdPrefix
                )
            }

            if (!TextUtils.isEmpty(userData.id)) {
                // This is uppercased and added after the lowercasing pass, so it stays uppercase
                // unlike most other values.
                contextValues["bda.user.id"] = userData.id.toUpperCase()
            }

            if (!TextUtils.isEmpty(userData.nsiId)) {
                contextValues["bda.user.nsiId"] = userData.nsiId
            }

            // Service ids from the per-call payload take precedence; the user data's list is used
            // only when the payload's list is null or empty.
            if (payload.serviceIDList?.isNotEmpty() == true) {
                contextValues["bda.user.serviceId"] =
                    payloadBuilder.buildServiceIdList(payload.serviceIDList)
            } else if (userData.serviceIDList?.isNotEmpty() == true) {
                contextValues["bda.user.serviceId"] =
                    payloadBuilder.buildServiceIdList(userData.serviceIDList)
            }

            if (userData.subscriberNumber?.isNotEmpty() == true) {
                contextValues["bda.user.subscriberNumber"] = userData.subscriberNumber.toString()
            }

            // Combines login status, login methods and keep-logged-in status into one value.
            contextValues["bda.user.authenticationMethod"] = payloadBuilder.buildCompositeKey(
                defaultPayload.loginStatus,
                defaultPayload.loginMethods,
                defaultPayload.keepLoggedInStatus
            )

            if (userData.agentOrUser.isNotEmpty()) {
                contextValues["bda.user.agentorUser"] = userData.agentOrUser
            }
        }

        // Error fields replace the displayed messages whenever errorList has entries.
        if (payload.errorList.isEmpty()) {
            // display messages
            payloadBuilder.putDisplayedMessages(contextValues)
        } else {
            payloadBuilder.putErrorFields(contextValues)
        }

        // display messages alongside errors
        if (payload.setDisplayMessageWithError) {
            // With this flag set, displayed messages are written even when error fields were
            // written above.
            payloadBuilder.putDisplayedMessages(contextValues)
        }

        // select content
        payload.selectContent?.let {
            if (!TextUtils.isEmpty(it.code)) {
                contextValues["bda.event.selectContent.contentType"] = it.code
            }

            if (!TextUtils.isEmpty(it.label)) {
                contextValues["bda.event.selectContent.items.name"] = it.label
            }

            if (!TextUtils.isEmpty(it.description)) {
                contextValues["bda.event.selectContent.items.listName"] = it.description
            }
        }

        // search
        payload.search?.let {
            if (!TextUtils.isEmpty(it.key)) {
                contextValues["bda.event.search.keyword"] = it.key
            }

            if (!TextUtils.isEmpty(it.value)) {
                contextValues["bda.event.search.result"] = it.value
            }
        }

        // carousel Display
        payloadBuilder.putCarouselDisplay(contextValues)

        // carousel click
        payload.carouselTileClick?.let {
            // The value is whatever toString of carouselTileClick returns.
            contextValues["bda.event.carousel.click"] = it.toString()
        }

        if (payload.offerFormat.isNotEmpty()) {

            // Example: offer formats with code A and label Banner, then code B and label Popup,
            // give "A:Banner,B:Popup".
            val offerFormatPayload =
                payload.offerFormat.map { "${it.code}:${it.label}" }
            contextValues["bda.event.campaign.offerFormat"] =
                offerFormatPayload.joinToString(",")
        }

        // page info
        defaultPayload.pageInfo?.let {
            val breadCrumbsDict = it.breadCrumbsDict
            // Breadcrumb values are lowercased before copying. putAll overwrites any earlier key
            // of the same name, and the page info keys below overwrite any breadcrumb key that
            // shares their name.
            payloadBuilder.lowercaseMapValues(breadCrumbsDict)
            contextValues.putAll(breadCrumbsDict)

            // Only page name and previous page are lowercased here; province, language, lob and
            // flow step keep their case.
            contextValues["bda.page.info.pageName"] = it.pageName.toLowerCase()
            contextValues["bda.page.info.previousPage"] = it.previousPage.toLowerCase()
            contextValues["bda.page.info.province"] = it.province
            contextValues["bda.page.info.language"] = it.language
            contextValues["bda.page.info.lob"] = it.lob
            contextValues["bda.page.info.flowStep"] = it.flowStep
        }

        // Only existing keys are reassigned, which is not a structural change to the HashMap, so
        // writing while iterating does not throw. Accent removal therefore reaches every value,
        // including ones added after the lowercasing pass.
        for (contextEntry in contextValues) {
            val key = contextEntry.key
            val value = contextEntry.value
            contextValues[key] = unAccent(value)
        }

        return contextValues
    }

    /**
     *  Replaces the default payload used when building context data.
     *  @param defaultPayload shared data packet
     */
    override fun initialize(defaultPayload: DefaultPayload) {
        // onUpdate reads pageInfo from this object, and buildContextData hands it to the builder
        // on every call. Until this runs, both see the empty DefaultPayload created at
        // construction.
        this.defaultPayload = defaultPayload
    }
}
