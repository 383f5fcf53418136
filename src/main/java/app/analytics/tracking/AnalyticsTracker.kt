/*
 * Builds analytics payloads for button clicks, errors, screen and flow steps, light boxes and
 * failures, and hands each one to the application's analyticsService through onStart or onUpdate.
 * A shared defaultPayload carries session-wide data: login status, system data with timestamps,
 * page info and breadcrumbs. dispatch and sendErrorEvent pass defaultPayload to the service
 * through initialize before sending. Screen names are resolved against a ScreenView.json asset
 * that is parsed once. A matched screen rebuilds the page info and breadcrumbs, and previousPage
 * carries the last page between calls to detect page changes.
 */
package app.analytics.tracking

import android.content.Context
import android.os.Build
import android.text.TextUtils
import analytics.model.ActionItem
import analytics.model.AnalyticsEvent
import analytics.model.AnalyticsProvider
import analytics.model.ApplicationSource
import analytics.model.DefaultPayload
import analytics.model.DisplayMsg
import analytics.model.ErrSource
import analytics.model.ErrorType
import analytics.model.KeepLoggedInStatus
import analytics.model.LoginStatus
import analytics.model.MsgSeverity
import analytics.model.NotificationChannel
import analytics.model.PageInfo
import analytics.model.Payload
import analytics.model.ProgressStatus
import analytics.model.ResultStatus
import analytics.model.ServiceError
import analytics.model.ServiceID
import analytics.model.ServiceIdPrefix
import analytics.model.SystemData
import analytics.model.VisitType
import app.client.core.analytics.omniture.screen.ScreenInfo
import app.error.codes.ErrorCode
import app.network.util.UrlManager
import app.session.SessionStore
import app.util.PreferenceUtils
import ca.mellevel.garnerel.mypcmobile.MelleVelApplication
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * A single tracker object shared through its companion. It holds the mutable defaultPayload and
 * page state that every sender method reads and rewrites, and it provides sendLightBox for
 * AnalyticsEventMarker.
 */
public class AnalyticsTracker() : AnalyticsEventMarker {

    /**
     * Page info kept between events. createPayload copies it into defaultPayload.pageInfo, and
     * sendEvent replaces it with the current page info once updateLastPage reports a page change.
     * The shown methods only replace it when it is already non-null.
     */
    @JvmField var previousPage: PageInfo? = null
    /**
     * Read only by createPayload, to supply an application state when the caller passes none.
     */
    @JvmField var currentScreen: ScreenInfo.View? = null
    /**
     * Parsed from the asset on first access and cached. An IO or JSON parse failure prints the
     * trace and caches null, so findScreen then returns null for every name and no screen-driven
     * page info is ever built.
     */
    val screensLazy: ScreenInfo? by lazy {
        val context: Context = MelleVelApplication.getInstance()
        try {
            val asset = context.assets.open("ScreenView.json")
            // use closes the reader even when reading throws.
            val buffer = asset.bufferedReader().use { it.readText() }
            Gson().fromJson(buffer, ScreenInfo::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Session-wide data that dispatch and sendErrorEvent pass to the service with each event. It
     * starts as not logged in, with the ServiceLevelMobility prefix and keep-logged-in enabled.
     * initSession fills systemData, and populateSessionInfo and createPayload swap its pageInfo.
     */
    @JvmField var defaultPayload: DefaultPayload = DefaultPayload().apply {
        loginStatus = LoginStatus.NotLoggedIn
        serviceIdPrefix = ServiceIdPrefix.ServiceLevelMobility
        keepLoggedInStatus = KeepLoggedInStatus.Enabled
    }

    /**
     * Named Shared, so the Companion field below is what callers reading
     * AnalyticsTracker.Companion receive.
     */
    companion object Shared {
        /**
         * Generated once when the companion is initialized, so all events of one process share it;
         * initSession copies it into the system data.
         */
        val sessionId = UUID.randomUUID().toString()

        /**
         * Every accessor below reads this Lazy's value. Because instance reads it while the
         * companion initializes, the tracker is built as soon as the companion is first touched.
         */
        @JvmField
        val lazyInstance: Lazy<AnalyticsTracker> = PreferenceUtils.lazy {
            AnalyticsTracker()
        }

        /** The single tracker, under the names its callers read it by. */
        @JvmField
        val instance: AnalyticsTracker = lazyInstance.value

        /**
         * Lets callers that write AnalyticsTracker.Companion get the tracker itself rather than
         * the Shared object.
         */
        @JvmField
        val Companion: AnalyticsTracker = instance

        /**
         * Static accessor for Java callers, returning the same Lazy value as instance.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker = lazyInstance.value

        /**
         * Fills defaultPayload.systemData with the application name, the process session id, a
         * fixed version string, client and server timestamps and an environment label. After this,
         * stampTimestamps and sendErrorListEvent update that same object's timestamps.
         */
        @JvmStatic
        fun initSession(): AnalyticsTracker = lazyInstance.value.apply {
            val systemData = SystemData().apply {
                applicationName = "MPCM"
                // Qualified because inside this apply a bare sessionId would resolve to
                // SystemData's own property and assign it to itself.
                this.sessionId = AnalyticsTracker.sessionId
                version = " (-1)"
            }
            val urlManager = UrlManager.getInstance(MelleVelApplication.getInstance())
            val allUrls = urlManager.baseUrls
            // Epoch milliseconds, as stampTimestamps and sendErrorListEvent write them.
            systemData.setClientTs(Date().time.toString())
            // The environment comes from the map key whose URL equals the current base URL,
            // ignoring case. The keys sft, dit and soak map to themselves in lower case, and any
            // other key maps to production. For example, a matching key "Soak" gives "soak", while
            // "uat" gives "production". If several entries match, the last one wins; if none
            // match, environment keeps whatever SystemData started with.
            for (currentUrlEntry in allUrls.entries) {
                if (currentUrlEntry.value.equals(urlManager.getBaseUrl(), ignoreCase = true)) {
                    val environment = if (currentUrlEntry.key.equals(
                            "sft",
                            true
                        )
                    ) "sft" else if (currentUrlEntry.key.equals(
                            "dit", true
                        )
                    ) "dit" else if (currentUrlEntry.key.equals("soak", true)) {
                        "soak"
                    } else "production"
                    systemData.environment = environment
                }
            }
            // Taken after the loop, so the server timestamp can trail the client one by a few
            // milliseconds.
            systemData.setServerTs(Date().time.toString())
            defaultPayload.systemData = systemData
        }
    }

    /**
     * Sends a BUTTON_CLICKED payload straight to onStart, without the initialize call that
     * dispatch makes. A display message is added only when a severity is given. Title and content
     * are set only when non-null and non-blank. Campaign values are copied as they are, without
     * the lowercasing that applyCampaign applies to the campaign type.
     */
    @JvmOverloads
    fun sendButtonClick(
        actionElement: String,
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        flowTracking: String = "",
        applicationId: String = "",
        campaignType: VisitType = VisitType.NO_VALUE,
        campaignSource: ApplicationSource = ApplicationSource.NO_VALUE,
        campaignMedium: NotificationChannel = NotificationChannel.NO_VALUE,
        campaignCode: String = "",
        campaignContent: String = "",
        title: String? = null,
        content: String? = null,
        serviceId: String = "",
        serviceIdPrefix: ServiceIdPrefix = ServiceIdPrefix.NoValue
    ) {
        val analyticsEvent: AnalyticsEvent = AnalyticsEvent.BUTTON_CLICKED
        val eventPayload = Payload().apply {
            setEventType(analyticsEvent)
            setFlowTracking(flowTracking)
            setActionElement(actionElement)
            // This state is replaced by applyTransactionId at the end, so only the value chosen
            // there is sent.
            setApplicationState(applicationId)
            title?.let { if (it.isNotBlank()) setTitle(title) }
            content?.let { if (it.isNotBlank()) setContent(content) }
        }
        // The list holds at most one entry, and that entry appears only when displayMsgType is not
        // NoValue.
        val displayMsgList = arrayListOf<DisplayMsg>().apply {
            if (displayMsgType != MsgSeverity.NoValue) {
                val displayMessage = DisplayMsg().apply {
                    setDisplayMessage(displayMsg)
                    setDisplayMsgType(displayMsgType)
                }
                if (!contains(displayMessage)) {
                    add(displayMessage)
                }
            }
        }
        eventPayload.setDisplayMsgList(displayMsgList)
        // The raw enum value is stored here; sendEvent, sendClickEvent and sendLightBox instead
        // lowercase it through applyCampaign.
        if (campaignType != VisitType.NO_VALUE) eventPayload.campaignType = campaignType.value
        if (campaignCode.isNotEmpty()) eventPayload.campaignCode = campaignCode
        if (campaignContent.isNotEmpty()) eventPayload.campaignContent = campaignContent
        if (campaignSource != ApplicationSource.NO_VALUE) eventPayload.campaignSource = campaignSource.value
        if (campaignMedium != NotificationChannel.NO_VALUE) eventPayload.campaignMedium = campaignMedium.value
        // An empty applicationId falls back to application state 647.
        applyTransactionId(payload = eventPayload, transactionId = applicationId.ifEmpty { "647" })
        MelleVelApplication.getInstance().analyticsService.onStart(eventPayload)
    }

    /**
     * Sends an ERROR payload that always carries exactly one display message and one error entry.
     * buildErrorInfo is given an empty volley code, so the error starts as Error9997 unless
     * errorCode, errMsg or errorDesc replace it. For example, errorCode "LGN005" with the default
     * Cache source ends as Business and FrontEnd, while the same code with errorSource Backend
     * ends as Business and Backend.
     */
    @JvmOverloads
    fun sendErrorEvent(
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        errMsg: String = "",
        errorCode: String = "",
        errInfoType: ErrorType = ErrorType.Technical,
        errorSource: ErrSource = ErrSource.Cache,
        volleyError: com.android.volley.VolleyError? = null,
        serviceId: String = "",
        serviceIdPrefix: ServiceIdPrefix = ServiceIdPrefix.NoValue,
        flowTracking: String = "",
        eventMsg: String = "",
        errorDesc: ErrorCode = ErrorCode.NoError,
        startCompleteFlag: ProgressStatus = ProgressStatus.NA,
        resultFlag: ResultStatus = ResultStatus.NA,
        applicationId: String = "",
        flag: Boolean = false,
        title: String = "",
        content: String = ""
    ) {
        val analyticsEvent = AnalyticsEvent.ERROR
        val eventPayload = Payload().apply {
            setEventType(analyticsEvent)
            setStartCompleteFlag(startCompleteFlag)
            setResultFlag(resultFlag)
            setActionElement(eventMsg)
        }
        val displayMsgList = arrayListOf<DisplayMsg>().apply {
            val displayMessage = DisplayMsg().apply {
                setDisplayMessage(displayMsg)
                // A missing severity is reported as Error, so even a call with no arguments yields
                // an Error display message with empty text.
                setDisplayMsgType(if (displayMsgType == MsgSeverity.NoValue) MsgSeverity.Error else displayMsgType)
            }
            if (!contains(displayMessage)) {
                add(displayMessage)
            }
        }
        eventPayload.setDisplayMsgList(displayMsgList)
        eventPayload.setFlowTracking(flowTracking)
        if (title.isNotBlank()) eventPayload.setTitle(title)
        if (content.isNotBlank()) eventPayload.setContent((content))
        // Empty volley code: the code and description default to Error9997 before the caller's
        // values are applied.
        val errorInfo = buildErrorInfo(errorCode, errMsg, errorDesc, "")
        errorInfo.errType = errInfoType
        // Backend is the default source for unflagged errors, because the Cache default of
        // errorSource never overrides it.
        errorInfo.errSource = ErrSource.Backend
        // This branch forces Business for flagged codes; otherwise the errInfoType assigned above
        // is kept. FrontEnd is only provisional: the errorSource override below runs
        // afterwards and wins unless errorSource is Cache.
        if (flag || errorInfo.errorCode == "FE009" || errorInfo.errorCode == "LGN005" || errorInfo.errorCode == "FRE006") {
            errorInfo.errType = ErrorType.Business
            errorInfo.errSource = ErrSource.FrontEnd
        } else {
            errorInfo.errType = errInfoType
        }
        // Copied even when empty, so the error entry always has a display message field set.
        errorInfo.errorDisplayMsg = displayMsg

        if (errorSource != ErrSource.Cache) errorInfo.errSource = errorSource
        eventPayload.setErrorList(wrapErrors(errorInfo))
        // Hands the current session data to the service before this error is started.
        MelleVelApplication.getInstance().analyticsService.initialize(defaultPayload)
        // With no transaction id this clears the application state to an empty string; the next
        // line restores applicationId when one is given.
        applyTransactionId(eventPayload)
        if (!TextUtils.isEmpty(applicationId)) eventPayload.setApplicationState(applicationId)
        MelleVelApplication.getInstance().analyticsService.onStart(eventPayload)
    }

    /**
     * Sends an ERROR payload whose title and content first pass through scrubPersonalData. A
     * display message is added when a severity is given; without a severity it is added as Error
     * only if its text is non-empty. Unlike sendErrorEvent, this method refreshes the timestamps
     * but goes to onStart without calling initialize.
     */
    fun sendErrorListEvent(
        title: String,
        content: String,
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        errMsg: String,
        errorCode: String,
        errInfoType: ErrorType,
        errorSource: ErrSource = ErrSource.Cache,
        volleyError: com.android.volley.VolleyError? = null,
        errorDesc: ErrorCode = ErrorCode.NoError,
        eventMsg: String = "",
        applicationId: String = "",
        startCompleteFlag: ProgressStatus = ProgressStatus.NA,
        resultFlag: ResultStatus = ResultStatus.NA,
        errorList: ArrayList<ServiceError> = arrayListOf()
    ) {
        val analyticsEvent = AnalyticsEvent.ERROR
        val eventPayload = Payload().apply {
            setEventType(analyticsEvent)

            /*Pass title without PII data*/
            setTitle(scrubPersonalData(title))
            /*Pass line item level content without PII data*/
            setContent(scrubPersonalData(content))
            setStartCompleteFlag(startCompleteFlag)
            setResultFlag(resultFlag)
        }
        val displayMsgList = arrayListOf<DisplayMsg>().apply {
            if (displayMsgType != MsgSeverity.NoValue) {
                val displayMessage = DisplayMsg().apply {
                    setDisplayMessage(displayMsg)
                    setDisplayMsgType(displayMsgType)
                }
                if (!contains(displayMessage)) {
                    add(displayMessage)
                }
            } else {
                // No severity and no text means the display list is sent empty.
                if (!TextUtils.isEmpty(displayMsg)) {
                    val displayMessage = DisplayMsg().apply {
                        setDisplayMessage(displayMsg)
                        setDisplayMsgType(MsgSeverity.Error)
                    }
                    if (!contains(displayMessage)) {
                        add(displayMessage)
                    }
                }
            }
        }
        eventPayload.setDisplayMsgList(displayMsgList)

        eventPayload.setActionElement(eventMsg)
        val errorDetailList = arrayListOf<ServiceError>()
        val errorInfo = buildErrorInfo(errorCode, errMsg, errorDesc, "")
        errorInfo.errType = errInfoType
        errorInfo.errSource = ErrSource.Backend

        if (errorSource != ErrSource.Cache) errorInfo.errSource = errorSource

        // This check runs after the errorSource override, so LGN005 and FRE006 always end as
        // FrontEnd whatever source the caller passed. FE009 and a flag get no special treatment
        // here.
        if (errorInfo.errorCode == "LGN005" || errorInfo.errorCode == "FRE006") {
            errorInfo.errType = ErrorType.Business
            errorInfo.errSource = ErrSource.FrontEnd
        }
        if (!errorDetailList.contains(errorInfo)) errorDetailList.add(errorInfo)
        eventPayload.setErrorList(errorDetailList)

        // Two separate clock reads, so the two timestamps may differ by a millisecond.
        defaultPayload.systemData.setServerTs(
            Calendar.getInstance().timeInMillis.toString()
        )
        defaultPayload.systemData.setClientTs(
            Calendar.getInstance().timeInMillis.toString()
        )
        // A non-empty caller list replaces the built entry entirely, so errorCode, errMsg and
        // errorDesc are then not sent.
        if (errorList.isNotEmpty()) {
            eventPayload.setErrorList(errorList)//new list
        }
        // Defaults the application state to 104; the next line replaces it when applicationId is
        // non-empty.
        applyTransactionId(eventPayload, "104")
        if (!TextUtils.isEmpty(applicationId)) eventPayload.setApplicationState(applicationId)
        MelleVelApplication.getInstance().analyticsService.onStart(eventPayload)
    }

    /**
     * Writes transactionId as the application state. The default empty string clears any state set
     * earlier rather than leaving it alone.
     */
    fun applyTransactionId(payload: Payload, transactionId: String = "", force: Boolean = false) {
        payload.apply {
            setApplicationState(if (TextUtils.isEmpty(transactionId)) "" else transactionId)
        }
    }

    /**
     * Forwards to sendEvent with flowStarted defaulting to false. That means a display event takes
     * the flow-completed branch and carries FLOW_COMPLETED, event40 and a Success result. Passing
     * null for flowStarted sends a bare payload instead.
     */
    @JvmOverloads
    fun sendDisplayEvent(
        title: String,
        content: String = "",
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        eventMessage: String = "",
        applicationId: String = "",
        dispatchNow: Boolean = false,
        serviceId: ServiceID? = null,
        flowStarted: Boolean? = false,
        transactionId: String = ""
    ): Unit = sendEvent(
        eventMessage = eventMessage,
        flowStarted = flowStarted,
        transactionId = transactionId,
        dispatchNow = dispatchNow,
        applicationId = applicationId,
        serviceId = serviceId,
        title = title,
        content = content,
        displayMsg = displayMsg,
        displayMsgType = displayMsgType
    )

    /**
     * Always passes flowStarted false, so every call records a flow completion. Extra eventStrings
     * are placed before event40: for example, ["event12", "event7"] gives
     * "event12,event7,event40". A non-null eventType or resultFlag then replaces the flow's own
     * values.
     */
    @JvmOverloads
    fun sendFlowEvent(
        eventMessage: String,
        transactionId: String = "",
        dispatchNow: Boolean = false,
        applicationId: String = "",
        actionItems: ArrayList<ActionItem> = ArrayList(),
        serviceId: ServiceID? = null,
        chargeMonthly: String = "",
        chargeOneTime: String = "",
        checkoutOption: String = "",
        checkoutValue: String = "",
        displayMsg: String = "",
        title: String = "",
        content: String = "",
        screenName: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        eventStrings: ArrayList<String> = ArrayList(),
        campaignType: VisitType = VisitType.NO_VALUE,
        campaignSource: ApplicationSource = ApplicationSource.NO_VALUE,
        campaignMedium: NotificationChannel = NotificationChannel.NO_VALUE,
        campaignCode: String = "",
        campaignContent: String = "",
        eventType: AnalyticsEvent? = null,
        resultFlag: ResultStatus? = null,
        flowTracking: String = "",
    ) = sendEvent(
        eventMessage = eventMessage,
        flowStarted = false,
        transactionId = transactionId,
        dispatchNow = dispatchNow,
        applicationId = applicationId,
        actionItems = actionItems,
        serviceId = serviceId,
        chargeMonthly = chargeMonthly,
        chargeOneTime = chargeOneTime,
        title = title,
        content = content,
        checkoutOption = checkoutOption,
        checkoutValue = checkoutValue,
        displayMsg = displayMsg,
        displayMsgType = displayMsgType,
        screenName = screenName,
        eventStrings = eventStrings,
        campaignType = campaignType,
        campaignSource = campaignSource,
        campaignMedium = campaignMedium,
        campaignCode = campaignCode,
        campaignContent = campaignContent,
        flowTracking = flowTracking,
        eventType = eventType,
        resultFlag = resultFlag
    )

    /**
     * With the default null flowStarted, sendEvent builds a plain payload holding only the message
     * and application id. screenName is what drives the page info and breadcrumb update.
     */
    @JvmOverloads
    fun sendScreenEvent(
        dispatchNow: Boolean = false,
        screenName: String = "",
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        transactionId: String = "",
        checkoutOption: String = "",
        checkoutValue: String = "",
        eventMessage: String = "",
        applicationId: String = "",
        eventType: AnalyticsEvent? = null,
        resultFlag: ResultStatus? = null,
        startCompleteFlag: ProgressStatus? = null,
        serviceId: ServiceID? = null,
        flowTracking: String = "",
        flowStarted: Boolean? = null
    ): Unit = sendEvent(
        eventMessage = eventMessage,
        flowStarted = flowStarted,
        transactionId = transactionId,
        dispatchNow = dispatchNow,
        applicationId = applicationId,
        serviceId = serviceId,
        checkoutOption = checkoutOption,
        checkoutValue = checkoutValue,
        displayMsg = displayMsg,
        displayMsgType = displayMsgType,
        screenName = screenName,
        flowTracking = flowTracking,
        eventType = eventType,
        resultFlag = resultFlag,
        startCompleteFlag = startCompleteFlag
    )

    /**
     * Central sender behind the display, flow, screen and checkout variants. The payload's shape
     * depends on flowStarted: null gives a plain payload, true gives FLOW_STARTED with event39,
     * and false gives FLOW_COMPLETED with event40. Optional fields are layered on top, and the
     * result is passed to dispatch.
     */
    fun sendEvent(
        eventMessage: String,
        flowStarted: Boolean?,
        transactionId: String = "",
        dispatchNow: Boolean,
        applicationId: String,
        actionItems: java.util.ArrayList<ActionItem> = ArrayList(),
        serviceId: ServiceID? = null,
        chargeMonthly: String = "",
        chargeOneTime: String = "",
        title: String = "",
        content: String = "",
        checkoutOption: String = "",
        checkoutValue: String = "",
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        screenName: String = "",
        eventStrings: java.util.ArrayList<String> = ArrayList(),
        campaignType: VisitType = VisitType.NO_VALUE,
        campaignSource: ApplicationSource = ApplicationSource.NO_VALUE,
        campaignMedium: NotificationChannel = NotificationChannel.NO_VALUE,
        campaignCode: String = "",
        campaignContent: String = "",
        flowTracking: String = "",
        eventType: AnalyticsEvent? = null,
        resultFlag: ResultStatus? = null,
        startCompleteFlag: ProgressStatus? = null,
        updateFlow: Boolean = true
    ) {
        var payload = Payload()
        // When flowStarted is non-null but updateFlow is false, this let yields Unit rather than
        // null. The elvis branch is then skipped, and the payload goes out with no event message
        // or application state.
        flowStarted?.let {
            if (updateFlow) {
                if (it) {
                    payload = createPayload(
                        AnalyticsEvent.FLOW_STARTED,
                        eventMessage,
                        ProgressStatus.Started,
                        applicationId
                    )
                    payload.run {
                        setEventsKey("event39")
                        setResultFlag(ResultStatus.NA)
                    }
                } else {
                    payload = createPayload(
                        AnalyticsEvent.FLOW_COMPLETED,
                        eventMessage,
                        ProgressStatus.Completed,
                        applicationId
                    )
                    payload.run {
                        val tempEventKey =
                            if (eventStrings.isNotEmpty()) eventStrings.joinToString(",") + "," + "event40"
                            else "event40"
                        setEventsKey(tempEventKey)
                        setResultFlag(ResultStatus.Success)
                    }
                }

            }
        } ?: payload.run {
            setEventMsg(eventMessage)
            setActionElement(eventMessage)
            setApplicationState(applicationId)
        }
        // These overrides run after the branch above, so a caller's resultFlag replaces the
        // Success or NA set for a flow.
        startCompleteFlag?.let {
            payload.setStartCompleteFlag(it)
        }
        eventType?.let {
            payload.setEventType(it)
        }
        resultFlag?.let {
            payload.setResultFlag(it)
        }
        // A found screen rebuilds defaultPayload.pageInfo through populateSessionInfo. Because
        // createPayload earlier reset pageInfo to previousPage, the screen's page info is what
        // gets sent.
        findScreen(screenName)?.let { screenData ->
            populateSessionInfo(screenData)
            if (defaultPayload.pageInfo == null) {
                defaultPayload.setPageInfo(PageInfo())
            }
            // A screen with a null or empty flowStep sends an empty flow step.
            val tempFlowStep =
                if (TextUtils.isEmpty(screenData.flowStep)) "" else screenData.flowStep.orEmpty()
            defaultPayload.pageInfo!!.flowStep = tempFlowStep
            // Compares the new page name with the stored previous page. Example: the stored
            // previous page is "MPCM:Home" and the screen's breadcrumbs are ["Billing"], giving
            // "MPCM:Billing". The names differ, so pageInfo.previousPage becomes "MPCM:Home" and
            // the tracker keeps this pageInfo as its new previousPage. Repeating the same screen
            // changes nothing.
            previousPage?.run {
                if (updateLastPage(
                        previousPageName = this.pageName,
                        force = false
                    )
                ) {
                    this@AnalyticsTracker.previousPage =
                        defaultPayload.pageInfo
                }
            }
        }

        // Always replaced, so omitting actionItems sends an empty item list.
        payload.items = actionItems
        payload.setFlowTracking(flowTracking)

        if (chargeMonthly.isNotBlank()) {
            payload.chargeMonthly = chargeMonthly
        }
        if (chargeOneTime.isNotBlank()) {
            payload.chargeOneTime = chargeOneTime
        }

        // transactionID is a separate field from the application state and is only written when
        // non-blank.
        if (transactionId.isNotBlank()) payload.transactionID = transactionId
        if (title.isNotBlank()) payload.setTitle(title)
        // Content is cut to its first 100 characters; a 250-character text sends only the first
        // 100.
        if (content.isNotBlank()) payload.setContent(content.take(100))

        // Checkout fields are written only as a pair; a lone option or value is dropped.
        if (checkoutOption.isNotBlank() && checkoutValue.isNotBlank()) {
            payload.setCheckoutOption(checkoutOption)
            payload.setCheckoutValue(checkoutValue)
        }
        // Without a severity the displayMsg text is dropped even when non-empty.
        if (displayMsgType != MsgSeverity.NoValue) {
            addDisplayMessage(displayMsg, payload, displayMsgType)
        }
        applyCampaign(
            payload,
            campaignType,
            campaignSource,
            campaignMedium,
            campaignCode,
            campaignContent
        )
        dispatch(payload, dispatchNow)
    }

    /**
     * Passes flowStarted true, so a checkout records FLOW_STARTED with event39 and an NA result.
     * No transaction id is forwarded. With updateFlow false the payload carries none of the
     * message or application id (see sendEvent).
     */
    @JvmOverloads
    fun sendCheckoutEvent(
        eventMessage: String = "",
        dispatchNow: Boolean = false,
        applicationId: String = "",
        title: String = "",
        content: String = "",
        checkoutOption: String = "",
        checkoutValue: String = "",
        displayMsg: String = "",
        displayMsgType: MsgSeverity = MsgSeverity.NoValue,
        screenName: String = "",
        campaignType: VisitType = VisitType.NO_VALUE,
        campaignSource: ApplicationSource = ApplicationSource.NO_VALUE,
        campaignMedium: NotificationChannel = NotificationChannel.NO_VALUE,
        campaignCode: String = "",
        campaignContent: String = "",
        flowTracking: String = "",
        serviceId: ServiceID? = null,
        updateFlow: Boolean = true
    ): Unit = sendEvent(
        eventMessage,
        true,
        dispatchNow = dispatchNow,
        applicationId = applicationId,
        serviceId = serviceId,
        title = title,
        content = content,
        checkoutOption = checkoutOption,
        checkoutValue = checkoutValue,
        displayMsg = displayMsg,
        displayMsgType = displayMsgType,
        screenName = screenName,
        campaignType = campaignType,
        campaignSource = campaignSource,
        campaignMedium = campaignMedium,
        campaignCode = campaignCode,
        campaignContent = campaignContent,
        flowTracking = flowTracking,
        updateFlow = updateFlow
    )

    /**
     * Sends an ERROR payload with a Failure result and a single error entry. The application state
     * defaults to 104. createPayload is given an empty message and application id, so the action
     * element and state come only from this method's own settings.
     */
    @JvmOverloads
    fun sendFailureEvent(
        title: String,
        content: String,
        errorCode: ServiceErrorCode? = null,
        errorType: ErrorType = ErrorType.Technical,
        errorSource: ErrSource = ErrSource.Backend,
        eventMessage: String = "",
        applicationState: String = "",
        startCompleteFlag: ProgressStatus = ProgressStatus.NA,
        dispatchNow: Boolean = false
    ) {
        val payload = createPayload(
            AnalyticsEvent.ERROR,
            "",
            startCompleteFlag,
            ""
        )
        payload.run {
            setTitle(title)
            setContent(content.take(100))
            setActionElement(eventMessage)

            if (applicationState.isBlank()) {
                setApplicationState("104")
            } else {
                setApplicationState(applicationState)
            }

            // Refreshes both timestamps again after createPayload has stamped them.
            stampTimestamps()
            applyCampaign(
                this,
                null,
                null,
                null,
                null,
                null
            )
            // This list is replaced at the end of the block by one built from content, so the
            // display message sent is the truncated content with no severity.
            addDisplayMessage(eventMessage, this, MsgSeverity.Error)
            setResultFlag(ResultStatus.Failure)

            val error = ServiceError()

            // With no errorCode the error entry carries no code or description.
            errorCode?.let {
                error.setErrorCode(errorCode.code)
                error.setErrorDescription(errorCode.message)
            }

            error.errType = errorType
            // The error entry keeps the full content, while the payload's content was cut to 100
            // characters.
            error.errorDisplayMsg = content
            error.errSource = errorSource

            setErrorList(arrayListOf(error))

            val displayMsgList = ArrayList<DisplayMsg>()
            val displayMessage = DisplayMsg().apply {
                // Qualified to read the payload's content, which is already truncated, rather than
                // the untruncated content parameter.
                setDisplayMessage(this@run.content)               //Send content data in display message
            }
            displayMsgList.add(displayMessage)
            setDisplayMsgList(displayMsgList)

        }
        dispatch(payload, dispatchNow)
    }

    /** An error shown in a dialog, under the names the splash screen gives it: see [sendErrorEvent]. */
    fun trackError(
        title: String, message: String, severity: MsgSeverity, source: String, code: String, errorType: ErrorType,
        errorCode: ErrorCode, progress: ProgressStatus, result: ResultStatus
    ) = sendErrorEvent(
        displayMsg = message, displayMsgType = severity, errMsg = message, errorCode = code, errInfoType = errorType,
        eventMsg = source, errorDesc = errorCode, startCompleteFlag = progress, resultFlag = result, title = title,
        content = message
    )

    /** A dialog shown to the user: a light box titled [linkName] in application state [code]. */
    fun trackDialog(linkName: String, message: String, code: String = "") = sendLightBox(
        linkName, message, MsgSeverity.NoValue, "", "", "", "", code, "", ServiceIdPrefix.NoValue,
        AnalyticsProvider.All, VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", ""
    )

    /** A link or button the user followed from a message: see [sendButtonClick]. */
    fun trackAction(linkName: String, errorType: String, message: String) =
        sendButtonClick(linkName, content = message, flowTracking = errorType)

    /**
     * Sends a BUTTON_CLICKED payload through dispatch, so unlike sendButtonClick it calls
     * initialize first. Application state 647 replaces whatever createPayload derived from
     * currentScreen, unless applicationState is non-blank.
     */
    fun sendClickEvent(
        eventMessage: String,
        applicationState: String = "",
        dispatchNow: Boolean = false,
        title: String? = null,
        content: String? = null,
        campaignType: VisitType = VisitType.NO_VALUE,
        campaignSource: ApplicationSource = ApplicationSource.NO_VALUE,
        campaignMedium: NotificationChannel = NotificationChannel.NO_VALUE,
        campaignCode: String = "",
        campaignContent: String = ""
    ) {
        createPayload(
            AnalyticsEvent.BUTTON_CLICKED,
            eventMessage,
            ProgressStatus.NA,
            ""
        ).also { payload ->
            payload.setApplicationState("647")
            if (applicationState.isNotBlank()) {
                payload.setApplicationState(applicationState)
            }
            applyCampaign(
                payload,
                campaignType,
                campaignSource,
                campaignMedium,
                campaignCode,
                campaignContent
            )
            dispatch(payload, dispatchNow)
        }
    }

    /**
     * Sends a LIGHT_BOX payload tagged with the given analytics provider directly to onStart,
     * without initialize. A display message is added only when a severity is given, and its text
     * only when non-empty. The checkout option and value are set independently here, unlike
     * sendEvent's pair rule.
     */
    override fun sendLightBox(
        title: String,
        content: String,
        displayMsgType: MsgSeverity,
        displayMsg: String,
        actionElement: String,
        checkoutOption: String,
        checkoutValue: String,
        applicationStateLightBoxAppID: String,
        serviceID: String,
        serviceIdPrefix: ServiceIdPrefix,
        nmfAnalytics: AnalyticsProvider,
        campaignType: VisitType,
        campaignSource: ApplicationSource,
        campaignMedium: NotificationChannel,
        campaignCode: String,
        campaignContent: String
    ) {
        val analyticsEvent: AnalyticsEvent = AnalyticsEvent.LIGHT_BOX
        val payload = Payload().apply {
            setNmfAnalyticsEvents(nmfAnalytics)
            setEventType(analyticsEvent)
            setTitle(title)
            setContent(content)
            setActionElement(actionElement)
        }
        val displayMsgList = ArrayList<DisplayMsg>()
        if (displayMsgType != MsgSeverity.NoValue) {
            val displayMessage = DisplayMsg().apply {
                if (!TextUtils.isEmpty(displayMsg)) {
                    setDisplayMessage(displayMsg)
                }
                setDisplayMsgType(displayMsgType)
            }
            if (!displayMsgList.contains(displayMessage)) {
                displayMsgList.add(displayMessage)
            }
        }

        if (!TextUtils.isEmpty(checkoutOption)) payload.setCheckoutOption(checkoutOption)
        if (!TextUtils.isEmpty(checkoutValue)) payload.setCheckoutValue(checkoutValue)
        payload.setDisplayMsgList(displayMsgList)
        applyCampaign(
            payload,
            campaignType,
            campaignSource,
            campaignMedium,
            campaignCode,
            campaignContent
        )
        // An empty lightbox application id clears the application state to an empty string.
        applyTransactionId(
            payload = payload,
            transactionId = applicationStateLightBoxAppID
        )

        MelleVelApplication.getInstance().analyticsService.onStart(payload)
    }

    /**
     * Gives the service the current defaultPayload before every event, so page info and timestamps
     * changed since the last call go with it. dispatchNow chooses onUpdate, otherwise onStart.
     */
    fun dispatch(
        payload: Payload,
        dispatchNow: Boolean
    ) {
        MelleVelApplication.getInstance().analyticsService.initialize(defaultPayload)
        if (dispatchNow) MelleVelApplication.getInstance().analyticsService.onUpdate(payload)
        else MelleVelApplication.getInstance().analyticsService.onStart(payload)
    }

    /**
     * Returns a new one-element list holding error.
     */
    fun wrapErrors(error: ServiceError) = arrayListOf<ServiceError>().apply {
        if (!contains(error)) {
            add(error)
        }
    }

    /**
     * Rebuilds the breadcrumb map and page name from the given crumbs, always prefixed with MPCM,
     * and returns this for chaining. Example: ["Billing", "Pay"] gives keys breadCrumbs1=MPCM,
     * breadCrumbs2=Billing and breadCrumbs3=Pay, with the page name "MPCM:Billing:Pay". Each key
     * number is taken from the map's size, so duplicate crumbs still get their own key.
     */
    fun setBreadcrumbs(
        breadcrumbs: Iterable<String>,
        dispatchNow: Boolean
    ): AnalyticsTracker = this.apply {
        if (defaultPayload.pageInfo == null) defaultPayload.setPageInfo(PageInfo())

        // Inside this block, pageName and previousPage are the PageInfo's own properties. The
        // previousPage write below therefore changes the page info, not the tracker's field of the
        // same name.
        defaultPayload.pageInfo!!.apply {
            // A fresh map each call, so earlier crumbs are discarded and numbering restarts at 1.
            breadCrumbsDict = hashMapOf()
            var localBreadCrumbs: String = "MPCM"
            breadCrumbsDict.apply {
                this["bda.page.info.breadCrumbs1"] = "MPCM"
            }

            for (currentBreadCrumb in breadcrumbs) {
                breadCrumbsDict.apply {
                    this["bda.page.info.breadCrumbs${breadCrumbsDict.size + 1}"] =
                        currentBreadCrumb.toString()
                }.let {
                    localBreadCrumbs += ":$currentBreadCrumb"
                }
            }
            // Keep the current page name as the previous one before replacing it
            if (dispatchNow) previousPage = pageName
            pageName = localBreadCrumbs
        }
    }

    /**
     * Copies only the campaign values that are present. Null, NO_VALUE and empty strings leave the
     * payload's field untouched. The type is lowercased with the default locale, so a value ABC is
     * stored as abc.
     */
    fun applyCampaign(
        payload: Payload,
        campaignType: VisitType?,
        campaignSource: ApplicationSource?,
        campaignMedium: NotificationChannel?,
        campaignCode: String?,
        campaignContent: String?
    ) {

        if (campaignType != null && campaignType != VisitType.NO_VALUE) {
            payload.campaignType = campaignType.value.lowercase(Locale.getDefault())
        }
        if (!campaignCode.isNullOrEmpty()) payload.campaignCode = campaignCode
        if (!campaignContent.isNullOrEmpty()) payload.campaignContent = campaignContent
        if (campaignSource != null && campaignSource != ApplicationSource.NO_VALUE) {
            payload.campaignSource = campaignSource.value
        }
        if (campaignMedium != null && campaignMedium != NotificationChannel.NO_VALUE) {
            payload.campaignMedium = campaignMedium.value
        }
    }

    /**
     * Returns true when the current page name differs from previousPageName, or when force is set,
     * and in that case records previousPageName on the page info. Example: current "MPCM:Billing"
     * with previous "MPCM:Home" gives true. It requires defaultPayload.pageInfo to be non-null.
     */
    fun updateLastPage(
        previousPageName: String,
        force: Boolean
    ): Boolean {
        return defaultPayload.pageInfo!!.pageName.equals(previousPageName).not().or(force).also {
            if (it) defaultPayload.pageInfo!!.previousPage = previousPageName
        }
    }

    /**
     * Replaces defaultPayload.pageInfo with a new PageInfo, dropping any flow step or previous
     * page held by the old one. It fills in language, province, line of business and the screen's
     * breadcrumbs. Only the language and province entries of the local header map reach the page
     * info.
     */
    fun populateSessionInfo(screenData: ScreenInfo.View?) {
        if (screenData == null) return

        val pageInfo = PageInfo()
        val appInstance = MelleVelApplication.getInstance()
        val headers: HashMap<String, String> = HashMap()

        val keyValue = SessionStore.instance["SUBSCRIBER_ID"]
        val ban = SessionStore.instance["BAN_ID"]

        val jwtToken = SessionStore.instance["JWT_TOKEN"]
        val province = SessionStore.instance["PROVINCE"]

        val sharedPref =
            appInstance.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        sharedPref.edit()
        sharedPref.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        sharedPref.edit()
        sharedPref.getString("DEVICE_LANGUAGE_KEY", "")
        sharedPref.edit()
        // The stored app language wins. When it is empty, the device's first locale is used, such
        // as "fr_CA".
        var currentLang = sharedPref.getString("CURRENT_LANGUAGE", "") ?: ""
        if (currentLang.isEmpty()) {
            currentLang =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) appInstance.resources.configuration.locales.get(
                    0
                ).toString()
                else
                    appInstance.resources.configuration.locale.toString()
        }
        headers["Accept-Language"] = "EN"
        // Any language starting with fr, ignoring case, becomes FR, and every other language
        // becomes EN. The page info stores these lowercased: "fr_CA" gives "fr" and "en_US" gives
        // "en".
        if (currentLang.startsWith("fr", true)) {
            headers["Accept-Language"] = "FR"
        }
        val prov = province ?: ""
        // An absent or empty session province falls back to ON, sent as "on".
        headers["Province"] = prov.ifEmpty { "ON" }
        headers["brand"] = "B"
        headers["Cookie"] = if (jwtToken != null) jwtToken else "jwttoken=\"\""
        headers["SubscriberNo"] = keyValue ?: ""
        headers["Connection"] = "close"
        headers["applicationID"] = "PC_ANDROID"

        if (!ban.isNullOrEmpty()) headers["BanId"] = ban
        pageInfo.language = headers["Accept-Language"].orEmpty().lowercase(Locale.getDefault())

        pageInfo.province = headers["Province"].orEmpty().lowercase(Locale.getDefault())
        pageInfo.setLob("mob-prep")

        defaultPayload.setPageInfo(pageInfo)

        // Same breadcrumb numbering as setBreadcrumbs, but it never touches the page info's
        // previousPage.
        defaultPayload.pageInfo!!.apply {
            var localBreadCrumbs: String = "MPCM"
            breadCrumbsDict = hashMapOf()
            breadCrumbsDict.apply {
                this["bda.page.info.breadCrumbs1"] = "MPCM"
            }

            val breadCrumbs = screenData.breadCrumbs
            for (currentBreadCrumb in breadCrumbs) {
                breadCrumbsDict.apply {
                    this["bda.page.info.breadCrumbs${breadCrumbsDict.size + 1}"] =
                        currentBreadCrumb.toString()
                }.let {
                    localBreadCrumbs += ":$currentBreadCrumb"
                }
            }
            pageName = localBreadCrumbs
        }

    }

    /**
     * Returns a ServiceID with the ServiceLevelMobility prefix whose id is the session's
     * SUBSCRIBER_ID, or an empty string when that is absent. The other session and language values
     * read here only fill a local header map that is not returned.
     */
    fun buildUserProfile(): ServiceID {
        val profile = ServiceID()
        profile.prefix = ServiceIdPrefix.ServiceLevelMobility
        val accountNumber = ""
        val appInstance = MelleVelApplication.getInstance()
        val headers: HashMap<String, String> = HashMap()

        val jwtToken = SessionStore.instance["JWT_TOKEN"]
        val subscriber = SessionStore.instance["SUBSCRIBER_ID"]
        val ban = SessionStore.instance["BAN_ID"]
        val province = SessionStore.instance["PROVINCE"]

        val sharedPref =
            appInstance.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        sharedPref.edit()
        sharedPref.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        sharedPref.edit()
        sharedPref.getString("DEVICE_LANGUAGE_KEY", "")
        sharedPref.edit()
        var currentLang = sharedPref.getString("CURRENT_LANGUAGE", "") ?: ""
        if (currentLang.isEmpty()) {
            currentLang =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appInstance.resources.configuration.locales[0].toString()
                } else {
                    appInstance.resources.configuration.locale.toString()
                }
        }
        headers["Accept-Language"] = "EN"
        if (currentLang.startsWith("fr", true)) {
            headers["Accept-Language"] = "FR"
        }
        val prov = province ?: ""
        headers["Province"] = prov.ifEmpty { "ON" }
        headers["brand"] = "B"
        headers["Cookie"] = jwtToken ?: "jwttoken=\"\""
        headers["SubscriberNo"] = subscriber.orEmpty()
        headers["Connection"] = "close"
        headers["applicationID"] = "PC_ANDROID"

        if (!ban.isNullOrEmpty()) headers["BanId"] = ban

        profile.id = headers["SubscriberNo"] ?: accountNumber
        return profile
    }

    /**
     * Writes the current time as the server timestamp. The client timestamp is the current time
     * when timestamp is zero, and otherwise the given number as written; stampTimestamps(1700)
     * stores "1700".
     */
    @JvmOverloads
    fun stampTimestamps(timestamp: Int = 0): Unit {
        defaultPayload.systemData.setServerTs(Calendar.getInstance().timeInMillis.toString())
        val currentTimeVal =
            (
                    if (timestamp == 0) {
                        Calendar.getInstance().timeInMillis.toString()
                    } else {
                        timestamp.toString()
                    }
                    )
        defaultPayload.systemData.setClientTs(currentTimeVal)
    }

    /**
     * Replaces the payload's whole display list with this single message, so any message added
     * earlier is dropped.
     */
    fun addDisplayMessage(
        displayMsg: String,
        payload: Payload,
        displayMsgType: MsgSeverity,
    ) {

        val displayMsgClass = DisplayMsg()
        displayMsgClass.setDisplayMessage(displayMsg)
        displayMsgClass.setDisplayMsgType(displayMsgType)

        /*Add line item level error details*/
        val displayMsgList = arrayListOf(displayMsgClass)
        payload.setDisplayMsgList(displayMsgList)

    }

    /**
     * Starts from the ErrorCode constant matching volleyErrorCode: "" and "9997" give Error9997,
     * each other listed string gives the constant named after it, and anything else gives NoError.
     * errorCode and errMsg then replace the code and description separately, and a non-NoError
     * errorDesc replaces both last. Example: ("E12", "", NoError, "") gives code E12 with
     * Error9997's description.
     */
    fun buildErrorInfo(
        errorCode: String,
        errMsg: String,
        errorDesc: ErrorCode,
        volleyErrorCode: String
    ): ServiceError {
        var error = ErrorCode.NoError
        val errorDetail = ServiceError()

        when (volleyErrorCode) {
            "" -> {
                error = ErrorCode.Error9997
            }

            "9997" -> {
                error = ErrorCode.Error9997
            }

            "400" -> {
                error = ErrorCode.Error400
            }

            "501" -> {
                error = ErrorCode.Error501
            }

            "403" -> {
                error = ErrorCode.Error403
            }

            "420" -> {
                error = ErrorCode.Error420
            }

            "419" -> {
                error = ErrorCode.Error419
            }

            "503" -> {
                error = ErrorCode.Error503
            }

            "505" -> {
                error = ErrorCode.Error505
            }

            "500" -> {
                error = ErrorCode.Error500
            }
            "401" -> {
                error = ErrorCode.Error401
            }
            "404" -> {
                error = ErrorCode.Error404
            }
            "504" -> {
                error = ErrorCode.Error504
            }
            "502" -> {
                error = ErrorCode.Error502
            }
            "408" -> {
                error = ErrorCode.Error408
            }
            "302" -> {
                error = ErrorCode.Error302
            }
            "303" -> {
                error = ErrorCode.Error303
            }
            "186" -> {
                error = ErrorCode.Error186
            }
            "185" -> {
                error = ErrorCode.Error185
            }
            else -> {
                error = ErrorCode.NoError
            }

        }

        // The code and description from the mapped constant are written first, so a later override
        // of only one of them leaves the other as mapped.
        errorDetail.setErrorCode(error.code)
        errorDetail.setErrorDescription(error.message)

        if (!TextUtils.isEmpty(errorCode)) errorDetail.setErrorCode(errorCode)
        if (!TextUtils.isEmpty(errMsg)) errorDetail.setErrorDescription(errMsg) //set error desc

        // Applied last, so errorDesc outranks both the caller's errorCode and errMsg.
        if (errorDesc != ErrorCode.NoError) {
            errorDetail.setErrorCode(errorDesc.code)                   //Overwrite Error Code
            errorDetail.setErrorDescription(errorDesc.message)
        }

        return errorDetail

    }

    /**
     * Returns a new payload carrying the event type, progress status and message as both event
     * message and action element, with timestamps stamped. As a side effect it resets
     * defaultPayload.pageInfo, so it must run before any step that rebuilds page info for this
     * event.
     */
    fun createPayload(
        event: AnalyticsEvent,
        eventMessage: String,
        status: ProgressStatus,
        applicationId: String
    ): Payload {
        return Payload().apply {
            setEventMsg(eventMessage)
            setActionElement(eventMessage)
            stampTimestamps()
            setEventType(event)
            setStartCompleteFlag(status)

            // Discards breadcrumbs set by setBreadcrumbs or populateSessionInfo unless that object
            // is previousPage; a fresh PageInfo is used when previousPage is null.
            defaultPayload.setPageInfo(previousPage ?: PageInfo())

            // A non-blank applicationId wins. Otherwise the current screen's id is used, with a
            // null or blank id sent as an empty string.
            if (applicationId.isNotBlank()) {
                setApplicationState(applicationId)
            } else {
                // Without a current screen the application state is left unset
                currentScreen?.let { screen ->
                    setApplicationState(screen.applicationId.orEmpty().ifBlank { "" })
                }
            }
        }
    }

    /**
     * Finds the first view whose name equals name exactly, case included. It returns null when
     * nothing matches or when the asset failed to load.
     */
    fun findScreen(name: String): ScreenInfo.View? {
        return screensLazy?.views?.firstOrNull { it.name == name }
    }

    fun scrubPersonalData(s: String): String {
        return try {
            var cleanStr = s

            //Email ID match pattern and replace with blank
            val pattern =
                Pattern.compile("([^.@\\s]+)(\\.[^.@\\s]+)*@([^.@\\s]+\\.)+([^.@\\s]+)")
            cleanStr = pattern.matcher(cleanStr).replaceAll("")

            val phoneNumberPattern = Pattern.compile("\\d{10}")
            cleanStr = phoneNumberPattern.matcher(cleanStr).replaceAll("")

            /*replace all the occurrence of space with 1 space*/
            val spacePattern = Pattern.compile("\\p{Blank}{2,}+")
            cleanStr = spacePattern.matcher(cleanStr).replaceAll(" ")

            cleanStr
        } catch (e: Exception) {
            // Any failure returns the input unchanged rather than a partly cleaned string.
            s
        }
    }
}
