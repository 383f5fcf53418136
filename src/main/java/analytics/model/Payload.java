/*
 * Holds the data for one analytics event as a serializable object whose fields are all public and
 * mutable: the event type and status flags, tracking strings, campaign fields, checkout and
 * product data, message and error lists, and a few nested records. The no-argument constructor
 * calls the masked constructor, which fills most fields with empty defaults and leaves the rest
 * null. Callers then set what an event needs, either through the setters or by writing fields
 * directly. toString, hashCode and equals each visit the fields in declaration order, so they stay
 * consistent with one another.
 */
package analytics.model;

import app.analytics.dynatrace.ActionInfo;
import app.util.PreferenceUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only some fields have setters; the others are written directly, and direct writes skip the null
 * checks the setters make. hashCode reads the current field values, so a payload that is changed
 * after being put in a hash-based collection can no longer be found there.
 */
public final class Payload implements Serializable {
    /**
     * The constructor always sets this to null, whatever it is passed, and no setter here changes
     * it, so it stays null unless a caller assigns it directly.
     */
    public ContractType contractType;
    public AnalyticsEvent eventType;
    public String webViewExternalTracking;
    public String eventMsg;
    public String flowTracking;
    public String actionElement;
    public String eventsKey;
    public String eventsString;
    public ProgressStatus startCompleteFlag;
    public ResultStatus resultFlag;
    /**
     * Starts as a new, empty ArrayList owned by this instance. It is never a list shared with
     * another payload, so adding to it affects only this event.
     */
    public ArrayList<DisplayMsg> displayMsgList;
    /**
     * This is the only field whose constructor argument can survive: it is kept unless bit 0x800
     * of defaultMask is set, which forces it to false.
     */
    public boolean setDisplayMessageWithError;
    public String applicationState;
    public String internalTracking;
    public String branchMetrics;
    public String category;
    /**
     * Defaults to a fresh empty ArrayList, but the wildcard type lets a caller assign any
     * read-only list of BaseRecord subtypes.
     */
    public List<? extends BaseRecord> carouselTiles;
    /**
     * The constructor always sets this to null, and bit 0x20000 of defaultMask is never read.
     */
    public SpecialRecord carouselTileClick;
    /* Campaign tracking */

    public String campaignType;
    public String campaignSource;
    public String campaignMedium;
    public String campaignCode;
    public String campaignContent;

    public String title;
    public String content;
    public ArrayList<ServiceError> errorList;
    public String transactionID;
    public String chargeMonthly;
    public String chargeOneTime;
    public String travelPeriod;
    public ArrayList<ActionItem> items;
    public String productsString;
    public String checkoutStep;
    public String checkoutOption;
    public String checkoutValue;

    /**
     * Defaults to a fresh, empty HashMap. Its hash and equality take part in the payload's own
     * hashCode and equals, so the map's entries affect both.
     */
    public HashMap<String, String> breadCrumbs;

    public ArrayList<ServiceID> serviceIDList;
    /**
     * This field and action, leaveActionType, selectContent and search are always null after
     * construction; their bits 0x20, 0x40, 0x80, 0x200 and 0x400 in extraDefaultMask are never
     * read.
     */
    public ServiceIdPrefix serviceIdPrefix;

    public ActionInfo action;

    public LeaveActionType leaveActionType;
    public String tag;

    public Details selectContent;
    public KeyValue search;
    public String rtudCode;

    /**
     * Defaults to AnalyticsProvider.All when bit 0x1000 of extraDefaultMask is set.
     * setNmfAnalyticsEvents can later make it null, because it has no null check.
     */
    public AnalyticsProvider nmfAnalyticsEvents;
    /**
     * Defaults to Kotlin's shared EmptyList instance rather than a new list. It is read-only, so
     * replace it with a new list instead of adding to it; it also equals any other empty list.
     */
    public List<PlaceholderData> offerFormat;

    /**
     * Uses two masks where bit 1 << i of defaultMask stands for the parameter at index i (counting
     * from zero) for the first 32 parameters, and bit 1 << (i - 32) of extraDefaultMask stands for
     * the rest. For example, eventType is index 1 and uses 0x2, productsString is index 31 and
     * uses 0x80000000, and tag is index 40 and uses 0x100 of the second mask. Each defaulted
     * parameter name hides the field of the same name, so the code below first overwrites the
     * local parameter, then checks it, and only then copies it into the field.
     */
    public Payload(ContractType contractType, AnalyticsEvent eventType, String webViewExternalTracking, String eventMsg,
                   String flowTracking, String actionElement, String eventsKey, String eventsString,
                   ProgressStatus startCompleteFlag, ResultStatus resultFlag, ArrayList displayMsgList,
                   boolean setDisplayMessageWithError, String applicationState, String internalTracking,
                   String branchMetrics, String category, List carouselTiles, SpecialRecord carouselTileClick,
                   String campaignType, String campaignSource, String campaignMedium, String campaignCode,
                   String campaignContent, String title,
                   String content, ArrayList errorList,
                   String transactionID, String chargeMonthly, String chargeOneTime, String travelPeriod,
                   ArrayList items, String productsString, String checkoutStep, String checkoutOption,
                   String checkoutValue, HashMap breadCrumbs, ArrayList serviceIDList,
                   ServiceIdPrefix serviceIdPrefix, ActionInfo action,
                   LeaveActionType leaveActionType, String tag, Details selectContent, KeyValue search,
                   String rtudCode, AnalyticsProvider nmfAnalyticsEvents, List offerFormat,
                   int defaultMask, int extraDefaultMask) {
        // Apart from setDisplayMessageWithError, the passed values are not used: a set mask bit
        // selects the default value, an unset one gives null.
        eventType = (defaultMask & 0x2) != 0 ? AnalyticsEvent.None : null;
        // Each line overwrites the local parameter with either its default or null. If defaultMask
        // is 0x6, eventType becomes AnalyticsEvent.None and webViewExternalTracking becomes "",
        // but eventMsg becomes null, so the checks further down throw when they reach eventMsg.
        webViewExternalTracking = (defaultMask & 0x4) != 0 ? "" : null;
        eventMsg = (defaultMask & 0x8) != 0 ? "" : null;
        flowTracking = (defaultMask & 0x10) != 0 ? "" : null;
        actionElement = (defaultMask & 0x20) != 0 ? "" : null;
        eventsKey = (defaultMask & 0x40) != 0 ? "" : null;
        eventsString = (defaultMask & 0x80) != 0 ? "" : null;
        // Both status enums start as their NA constant, not null, so code reading a default-built
        // payload can compare them without a null test.
        startCompleteFlag = (defaultMask & 0x100) != 0 ? ProgressStatus.NA : null;
        resultFlag = (defaultMask & 0x200) != 0 ? ResultStatus.NA : null;
        displayMsgList = (defaultMask & 0x400) != 0 ? new ArrayList<>() : null;
        applicationState = (defaultMask & 0x1000) != 0 ? "" : null;
        internalTracking = (defaultMask & 0x2000) != 0 ? "" : null;
        branchMetrics = (defaultMask & 0x4000) != 0 ? "" : null;
        category = (defaultMask & 0x8000) != 0 ? "" : null;
        // Every collection default is created anew on each call, so two payloads never share a
        // list or map through their defaults. The only exception is offerFormat's shared empty
        // list.
        carouselTiles = (defaultMask & 0x10000) != 0 ? new ArrayList<>() : null;
        campaignType = (defaultMask & 0x40000) != 0 ? "" : null;
        campaignSource = (defaultMask & 0x80000) != 0 ? "" : null;
        campaignMedium = (defaultMask & 0x100000) != 0 ? "" : null;
        campaignCode = (defaultMask & 0x200000) != 0 ? "" : null;
        campaignContent = (defaultMask & 0x400000) != 0 ? "" : null;
        title = (defaultMask & 0x800000) != 0 ? "" : null;
        content = (defaultMask & 0x1000000) != 0 ? "" : null;
        errorList = (defaultMask & 0x2000000) != 0 ? new ArrayList<>() : null;
        transactionID = (defaultMask & 0x4000000) != 0 ? "" : null;
        chargeMonthly = (defaultMask & 0x8000000) != 0 ? "" : null;
        chargeOneTime = (defaultMask & 0x10000000) != 0 ? "" : null;
        travelPeriod = (defaultMask & 0x20000000) != 0 ? "" : null;
        items = (defaultMask & 0x40000000) != 0 ? new ArrayList<>() : null;
        // Bit 0x80000000 is the int sign bit. The test uses != 0 rather than > 0, so a mask of -1
        // still selects the "" default here.
        productsString = (defaultMask & 0x80000000) != 0 ? "" : null;
        // From here on the bits come from the second mask, and its numbering starts again at 0x1
        // for checkoutStep.
        checkoutStep = (extraDefaultMask & 0x1) != 0 ? "" : null;
        checkoutOption = (extraDefaultMask & 0x2) != 0 ? "" : null;
        checkoutValue = (extraDefaultMask & 0x4) != 0 ? "" : null;
        breadCrumbs = (extraDefaultMask & 0x8) != 0 ? new HashMap<>() : null;
        serviceIDList = (extraDefaultMask & 0x10) != 0 ? new ArrayList<>() : null;
        // Bits 0x20 through 0x80 of extraDefaultMask are skipped between serviceIDList and tag,
        // because those fields get null below regardless of either mask.
        tag = (extraDefaultMask & 0x100) != 0 ? "" : null;
        rtudCode = (extraDefaultMask & 0x800) != 0 ? "" : null;
        nmfAnalyticsEvents = (extraDefaultMask & 0x1000) != 0 ? AnalyticsProvider.All : null;
        // Kotlin's EmptyList singleton serves as the default here, instead of a new ArrayList like
        // the other list fields.
        offerFormat = (extraDefaultMask & 0x2000) != 0 ? EmptyList.INSTANCE : null;
        // These checks run after the defaults are applied, so they test the overwritten locals.
        // Any field whose mask bit was clear is null here and makes the constructor throw before
        // any field is assigned. Every bit these lines depend on must therefore be set by the
        // caller.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(webViewExternalTracking, "webViewExternalTracking");
        Intrinsics.checkNotNullParameter(eventMsg, "eventMsg");
        Intrinsics.checkNotNullParameter(flowTracking, "flowTracking");
        Intrinsics.checkNotNullParameter(actionElement, "actionElement");
        Intrinsics.checkNotNullParameter(eventsKey, "eventsKey");
        Intrinsics.checkNotNullParameter(eventsString, "eventsString");
        Intrinsics.checkNotNullParameter(startCompleteFlag, "startCompleteFlag");
        Intrinsics.checkNotNullParameter(resultFlag, "resultFlag");
        Intrinsics.checkNotNullParameter(displayMsgList, "displayMsgList");
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        Intrinsics.checkNotNullParameter(internalTracking, "internalTracking");
        Intrinsics.checkNotNullParameter(branchMetrics, "branchMetrics");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(carouselTiles, "carouselTiles");
        Intrinsics.checkNotNullParameter(campaignType, "campaignType");
        Intrinsics.checkNotNullParameter(campaignSource, "campaignSource");
        Intrinsics.checkNotNullParameter(campaignMedium, "campaignMedium");
        Intrinsics.checkNotNullParameter(campaignCode, "campaignCode");
        Intrinsics.checkNotNullParameter(campaignContent, "campaignContent");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(errorList, "errorList");
        Intrinsics.checkNotNullParameter(transactionID, "transactionID");
        Intrinsics.checkNotNullParameter(chargeMonthly, "chargeMonthly");
        Intrinsics.checkNotNullParameter(chargeOneTime, "chargeOneTime");
        Intrinsics.checkNotNullParameter(travelPeriod, "travelPeriod");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(productsString, "productsString");
        Intrinsics.checkNotNullParameter(checkoutStep, "checkoutStep");
        Intrinsics.checkNotNullParameter(checkoutOption, "checkoutOption");
        Intrinsics.checkNotNullParameter(checkoutValue, "checkoutValue");
        Intrinsics.checkNotNullParameter(breadCrumbs, "breadCrumbs");
        Intrinsics.checkNotNullParameter(serviceIDList, "serviceIDList");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(rtudCode, "rtudCode");
        Intrinsics.checkNotNullParameter(nmfAnalyticsEvents, "nmfAnalyticsEvents");
        Intrinsics.checkNotNullParameter(offerFormat, "offerFormat");
        // Runs after the null checks, since a boolean cannot be null. Bit 0x800 overrides whatever
        // boolean was passed and forces false.
        setDisplayMessageWithError = (defaultMask & 0x800) != 0 ? false : setDisplayMessageWithError;
        // Fields are assigned only after every check has passed, so a failing check never leaves a
        // half-filled object behind.
        this.contractType = null;
        // Assigns the locals, which now hold the defaults chosen above rather than the caller's
        // original arguments.
        this.eventType = eventType;
        this.webViewExternalTracking = webViewExternalTracking;
        this.eventMsg = eventMsg;
        this.flowTracking = flowTracking;
        this.actionElement = actionElement;
        this.eventsKey = eventsKey;
        this.eventsString = eventsString;
        this.startCompleteFlag = startCompleteFlag;
        this.resultFlag = resultFlag;
        this.displayMsgList = displayMsgList;
        this.setDisplayMessageWithError = setDisplayMessageWithError;
        this.applicationState = applicationState;
        this.internalTracking = internalTracking;
        this.branchMetrics = branchMetrics;
        this.category = category;
        this.carouselTiles = carouselTiles;
        // This field and serviceIdPrefix, action, leaveActionType, selectContent and search are
        // hard-coded to null, the same way contractType is.
        this.carouselTileClick = null;
        this.campaignType = campaignType;
        this.campaignSource = campaignSource;
        this.campaignMedium = campaignMedium;
        this.campaignCode = campaignCode;
        this.campaignContent = campaignContent;
        this.title = title;
        this.content = content;
        this.errorList = errorList;
        this.transactionID = transactionID;
        this.chargeMonthly = chargeMonthly;
        this.chargeOneTime = chargeOneTime;
        this.travelPeriod = travelPeriod;
        this.items = items;
        this.productsString = productsString;
        this.checkoutStep = checkoutStep;
        this.checkoutOption = checkoutOption;
        this.checkoutValue = checkoutValue;
        this.breadCrumbs = breadCrumbs;
        this.serviceIDList = serviceIDList;
        this.serviceIdPrefix = null;
        this.action = null;
        this.leaveActionType = null;
        this.tag = tag;
        this.selectContent = null;
        this.search = null;
        this.rtudCode = rtudCode;
        this.nmfAnalyticsEvents = nmfAnalyticsEvents;
        this.offerFormat = offerFormat;
    }

    /**
     * Passes -1 as defaultMask, which sets all 32 bits, so every default in the first group
     * applies and setDisplayMessageWithError ends up false. The value 16383 is 0x3FFF, which
     * covers bits 0x1 through 0x2000 and so includes all nine bits read from extraDefaultMask. The
     * result is: strings "", lists and the map empty, eventType None, both flags NA,
     * nmfAnalyticsEvents All, and the six hard-coded fields null.
     */
    public Payload() {
        this(null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, -1, 16383);
    }

    /**
     * This setter and most of the others below reject null, so the default-built non-null
     * invariant holds as long as values go through them. The "<set-?>" text is the parameter name
     * reported in the exception message.
     */
    public final void setEventType(AnalyticsEvent eventType) {
        Intrinsics.checkNotNullParameter(eventType, "<set-?>");
        this.eventType = eventType;
    }

    public final void setFlowTracking(String flowTracking) {
        Intrinsics.checkNotNullParameter(flowTracking, "<set-?>");
        this.flowTracking = flowTracking;
    }

    public final void setActionElement(String actionElement) {
        Intrinsics.checkNotNullParameter(actionElement, "<set-?>");
        this.actionElement = actionElement;
    }

    public final void setEventsKey(String eventsKey) {
        Intrinsics.checkNotNullParameter(eventsKey, "<set-?>");
        this.eventsKey = eventsKey;
    }

    public final void setStartCompleteFlag(ProgressStatus startCompleteFlag) {
        Intrinsics.checkNotNullParameter(startCompleteFlag, "<set-?>");
        this.startCompleteFlag = startCompleteFlag;
    }

    public final void setResultFlag(ResultStatus resultFlag) {
        Intrinsics.checkNotNullParameter(resultFlag, "<set-?>");
        this.resultFlag = resultFlag;
    }

    public final void setDisplayMsgList(ArrayList<DisplayMsg> displayMsgList) {
        Intrinsics.checkNotNullParameter(displayMsgList, "<set-?>");
        this.displayMsgList = displayMsgList;
    }

    public final void setApplicationState(String applicationState) {
        Intrinsics.checkNotNullParameter(applicationState, "<set-?>");
        this.applicationState = applicationState;
    }

    /**
     * Unlike its neighbours, this setter has no null check, so eventMsg can become null even
     * though the constructor required it to be non-null. toString, hashCode and equals all
     * tolerate null.
     */
    public final void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    /**
     * This setter also accepts null without a check, which can undo the All default.
     */
    public final void setNmfAnalyticsEvents(AnalyticsProvider nmfAnalyticsEvents) {
        this.nmfAnalyticsEvents = nmfAnalyticsEvents;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setErrorList(ArrayList<ServiceError> errorList) {
        Intrinsics.checkNotNullParameter(errorList, "<set-?>");
        this.errorList = errorList;
    }

    public final void setCheckoutOption(String checkoutOption) {
        Intrinsics.checkNotNullParameter(checkoutOption, "<set-?>");
        this.checkoutOption = checkoutOption;
    }

    public final void setCheckoutValue(String checkoutValue) {
        Intrinsics.checkNotNullParameter(checkoutValue, "<set-?>");
        this.checkoutValue = checkoutValue;
    }

    @Override
    public final String toString() {
        // Fields are appended after the prefix in declaration order, each preceded by its name.
        // StringBuilder.append(Object) writes "null" for null fields, and collections print
        // through their own toString.
        StringBuilder builder = PreferenceUtils.newBuilder("Payload(contractType=");
        builder.append(this.contractType);
        builder.append(", eventType=");
        builder.append(this.eventType);
        builder.append(", webViewExternalTracking=");
        builder.append(this.webViewExternalTracking);
        builder.append(", eventMsg=");
        builder.append(this.eventMsg);
        builder.append(", flowTracking=");
        builder.append(this.flowTracking);
        builder.append(", actionElement=");
        builder.append(this.actionElement);
        builder.append(", eventsKey=");
        builder.append(this.eventsKey);
        builder.append(", eventsString=");
        builder.append(this.eventsString);
        builder.append(", startCompleteFlag=");
        builder.append(this.startCompleteFlag);
        builder.append(", resultFlag=");
        builder.append(this.resultFlag);
        builder.append(", displayMsgList=");
        builder.append(this.displayMsgList);
        builder.append(", setDisplayMessageWithError=");
        builder.append(this.setDisplayMessageWithError);
        builder.append(", applicationState=");
        builder.append(this.applicationState);
        builder.append(", internalTracking=");
        builder.append(this.internalTracking);
        builder.append(", branchMetrics=");
        builder.append(this.branchMetrics);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", carouselTiles=");
        builder.append(this.carouselTiles);
        builder.append(", carouselTileClick=");
        builder.append(this.carouselTileClick);
        builder.append(", campaignType=");
        builder.append(this.campaignType);
        builder.append(", campaignSource=");
        builder.append(this.campaignSource);
        builder.append(", campaignMedium=");
        builder.append(this.campaignMedium);
        builder.append(", campaignCode=");
        builder.append(this.campaignCode);
        builder.append(", campaignContent=");
        builder.append(this.campaignContent);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", errorList=");
        builder.append(this.errorList);
        builder.append(", transactionID=");
        builder.append(this.transactionID);
        builder.append(", chargeMonthly=");
        builder.append(this.chargeMonthly);
        builder.append(", chargeOneTime=");
        builder.append(this.chargeOneTime);
        builder.append(", travelPeriod=");
        builder.append(this.travelPeriod);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", productsString=");
        builder.append(this.productsString);
        builder.append(", checkoutStep=");
        builder.append(this.checkoutStep);
        builder.append(", checkoutOption=");
        builder.append(this.checkoutOption);
        builder.append(", checkoutValue=");
        builder.append(this.checkoutValue);
        builder.append(", breadCrumbs=");
        builder.append(this.breadCrumbs);
        builder.append(", serviceIDList=");
        builder.append(this.serviceIDList);
        builder.append(", serviceIdPrefix=");
        builder.append(this.serviceIdPrefix);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", leaveActionType=");
        builder.append(this.leaveActionType);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", selectContent=");
        builder.append(this.selectContent);
        builder.append(", search=");
        builder.append(this.search);
        builder.append(", rtudCode=");
        builder.append(this.rtudCode);
        builder.append(", nmfAnalyticsEvents=");
        builder.append(this.nmfAnalyticsEvents);
        builder.append(", offerFormat=");
        builder.append(this.offerFormat);
        // The closing parenthesis matches the one opened in the prefix passed to the helper.
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // This holds offerFormat's contribution and stays 0 when offerFormat is null. It is added
        // last without a further multiplication by 31.
        int offerFormatHash = 0;
        ContractType contractType = this.contractType;
        // Builds a polynomial hash in base 31: each field's hash, or 0 for null, is added and the
        // running total is multiplied by 31 before the next field. If contractType hashes to h and
        // every other field is null or false, the result is h multiplied by 31 once per remaining
        // step. Int overflow wraps silently, and changing the field order changes every hash.
        int result = (contractType != null ? contractType.hashCode() : 0) * 31;
        AnalyticsEvent eventType = this.eventType;
        result = (result + (eventType != null ? eventType.hashCode() : 0)) * 31;
        String text = this.webViewExternalTracking;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.eventMsg;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.flowTracking;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.actionElement;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.eventsKey;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.eventsString;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        ProgressStatus startCompleteFlag = this.startCompleteFlag;
        result = (result + (startCompleteFlag != null ? startCompleteFlag.hashCode() : 0)) * 31;
        ResultStatus resultFlag = this.resultFlag;
        result = (result + (resultFlag != null ? resultFlag.hashCode() : 0)) * 31;
        ArrayList list = this.displayMsgList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        // The boolean contributes 1 for true and 0 for false, matching the == comparison in
        // equals.
        result = (result + (this.setDisplayMessageWithError ? 1 : 0)) * 31;
        text = this.applicationState;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.internalTracking;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.branchMetrics;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.category;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List carouselTiles = this.carouselTiles;
        result = (result + (carouselTiles != null ? carouselTiles.hashCode() : 0)) * 31;
        SpecialRecord carouselTileClick = this.carouselTileClick;
        result = (result + (carouselTileClick != null ? carouselTileClick.hashCode() : 0)) * 31;
        text = this.campaignType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.campaignSource;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.campaignMedium;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.campaignCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.campaignContent;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.content;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        list = this.errorList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        text = this.transactionID;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.chargeMonthly;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.chargeOneTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.travelPeriod;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        ArrayList items = this.items;
        result = (result + (items != null ? items.hashCode() : 0)) * 31;
        text = this.productsString;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.checkoutStep;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.checkoutOption;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.checkoutValue;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        HashMap breadCrumbs = this.breadCrumbs;
        result = (result + (breadCrumbs != null ? breadCrumbs.hashCode() : 0)) * 31;
        ArrayList serviceIDList = this.serviceIDList;
        result = (result + (serviceIDList != null ? serviceIDList.hashCode() : 0)) * 31;
        ServiceIdPrefix serviceIdPrefix = this.serviceIdPrefix;
        result = (result + (serviceIdPrefix != null ? serviceIdPrefix.hashCode() : 0)) * 31;
        ActionInfo action = this.action;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        LeaveActionType leaveActionType = this.leaveActionType;
        result = (result + (leaveActionType != null ? leaveActionType.hashCode() : 0)) * 31;
        text = this.tag;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Details selectContent = this.selectContent;
        result = (result + (selectContent != null ? selectContent.hashCode() : 0)) * 31;
        KeyValue search = this.search;
        result = (result + (search != null ? search.hashCode() : 0)) * 31;
        text = this.rtudCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        AnalyticsProvider nmfAnalyticsEvents = this.nmfAnalyticsEvents;
        result = (result + (nmfAnalyticsEvents != null ? nmfAnalyticsEvents.hashCode() : 0)) * 31;
        List offerFormat = this.offerFormat;
        // This is the last field. Its hash, or 0 for null, is added to a total that has already
        // been multiplied by 31.
        if (offerFormat != null) {
            offerFormatHash = offerFormat.hashCode();
        }

        // The sum can overflow and wrap around like every other step, which is harmless for a hash
        // value.
        result += offerFormatHash;
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        // A reference to the same object returns true at once, without comparing any fields.
        if (this != o) {
            if (o instanceof Payload) {
                Payload other = (Payload) o;
                // Fields are compared in the same order hashCode reads them. Intrinsics.areEqual
                // treats two nulls as equal and otherwise calls equals on the first value, so
                // payloads that are equal by this method also hash equally. Lists and maps compare
                // by their contents, and the boolean is compared with ==.
                if (Intrinsics.areEqual(this.contractType, other.contractType) && Intrinsics.areEqual(this.eventType, other.eventType) && Intrinsics.areEqual(this.webViewExternalTracking, other.webViewExternalTracking) && Intrinsics.areEqual(this.eventMsg, other.eventMsg) && Intrinsics.areEqual(this.flowTracking, other.flowTracking) && Intrinsics.areEqual(this.actionElement, other.actionElement) && Intrinsics.areEqual(this.eventsKey, other.eventsKey) && Intrinsics.areEqual(this.eventsString, other.eventsString) && Intrinsics.areEqual(this.startCompleteFlag, other.startCompleteFlag) && Intrinsics.areEqual(this.resultFlag, other.resultFlag) && Intrinsics.areEqual(this.displayMsgList, other.displayMsgList) && this.setDisplayMessageWithError == other.setDisplayMessageWithError && Intrinsics.areEqual(this.applicationState, other.applicationState) && Intrinsics.areEqual(this.internalTracking, other.internalTracking) && Intrinsics.areEqual(this.branchMetrics, other.branchMetrics) && Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.carouselTiles, other.carouselTiles) && Intrinsics.areEqual(this.carouselTileClick, other.carouselTileClick) && Intrinsics.areEqual(this.campaignType, other.campaignType) && Intrinsics.areEqual(this.campaignSource, other.campaignSource) && Intrinsics.areEqual(this.campaignMedium, other.campaignMedium) && Intrinsics.areEqual(this.campaignCode, other.campaignCode) && Intrinsics.areEqual(this.campaignContent, other.campaignContent) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.errorList, other.errorList) && Intrinsics.areEqual(this.transactionID, other.transactionID) && Intrinsics.areEqual(this.chargeMonthly, other.chargeMonthly) && Intrinsics.areEqual(this.chargeOneTime, other.chargeOneTime) && Intrinsics.areEqual(this.travelPeriod, other.travelPeriod) && Intrinsics.areEqual(this.items, other.items) && Intrinsics.areEqual(this.productsString, other.productsString) && Intrinsics.areEqual(this.checkoutStep, other.checkoutStep) && Intrinsics.areEqual(this.checkoutOption, other.checkoutOption) && Intrinsics.areEqual(this.checkoutValue, other.checkoutValue) && Intrinsics.areEqual(this.breadCrumbs, other.breadCrumbs) && Intrinsics.areEqual(this.serviceIDList, other.serviceIDList) && Intrinsics.areEqual(this.serviceIdPrefix, other.serviceIdPrefix) && Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.leaveActionType, other.leaveActionType) && Intrinsics.areEqual(this.tag, other.tag) && Intrinsics.areEqual(this.selectContent, other.selectContent) && Intrinsics.areEqual(this.search, other.search) && Intrinsics.areEqual(this.rtudCode, other.rtudCode) && Intrinsics.areEqual(this.nmfAnalyticsEvents, other.nmfAnalyticsEvents) && Intrinsics.areEqual(this.offerFormat, other.offerFormat)) {
                    return true;
                }
            }

            // Reached when o is null, is not a Payload, or differs in at least one field.
            return false;
        } else {
            return true;
        }
    }
}
