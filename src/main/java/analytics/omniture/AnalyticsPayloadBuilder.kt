/*
 * Turns a payload's carousel tiles, displayed messages, errors, service IDs and cart action items
 * into flat comma- and pipe-joined strings stored under "bda.event..." keys of an analytics map.
 * The put methods read customPayload and write into a caller-supplied HashMap, and the build and
 * format helpers are string functions they rely on. Message and label text goes through
 * findEmails, replaceEmails, unAccent and stripPrices before punctuation is blanked.
 * putDisplayedMessages and putErrorFields both write "bda.event.displayedMessages", so when both
 * run, the later call replaces the earlier value whenever it has one.
 */
package analytics.omniture

import analytics.model.ActionItem
import analytics.model.DefaultPayload
import analytics.model.ErrSource
import analytics.model.ErrorType
import analytics.model.KeepLoggedInStatus
import analytics.model.LoginMethod
import analytics.model.LoginStatus
import analytics.model.MsgSeverity
import analytics.model.Payload
import analytics.model.ProgressStatus
import analytics.model.ResultStatus
import analytics.model.ServiceID
import analytics.model.ServiceIdPrefix
import app.util.AppUtilsKt.unAccent
import java.util.Locale
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs

private const val EMPTY_STRING = ""

class AnalyticsPayloadBuilder(val defaultPayload: DefaultPayload, val customPayload: Payload) {

    fun putCarouselDisplay(map: HashMap<String, String>) {
        // The separator depends on the whole tile set: a single tile of type "NBA" switches every
        // join to a bare "|", otherwise " | " is used.
        val separator = if (customPayload.carouselTiles.any { it.type == "NBA" }) "|" else " | "
        val carouselDisplay = customPayload.carouselTiles.joinToString(separator) { it.toString() }
        // With no tiles the join is empty and the key is left unset.
        if (!carouselDisplay.isNullOrEmpty()) {
            map["bda.event.carousel.display"] = carouselDisplay
        }
    }

    fun putDisplayedMessages(map: HashMap<String, String>) {
        var messages = ""

        // Each non-empty key is added with a leading comma, which substring(1) drops below;
        // messages of severity NoValue format to "" and are skipped.
        customPayload.displayMsgList.forEach {
            if (formatMessageKey(it.displayMessage, it.displayMsgType).isNotEmpty()) {
                messages += ",${formatMessageKey(it.displayMessage, it.displayMsgType)}"
            }
        }

        if (!messages.isNullOrEmpty()) {
            map["bda.event.displayedMessages"] = messages.substring(startIndex = 1)
        }
    }

    fun putErrorFields(map: HashMap<String, String>) {
        var errorCode: String = ""
        var errorIdentifier: String = ""
        var errorDescription: String = ""
        var errorDisplayedMessage: String = ""
        var emacHardOrSoft: String = ""

        // Each error feeds five accumulators independently and an empty part is skipped, so the
        // comma lists can differ in length and need not line up by position.
        customPayload.errorList.forEach {
            if (it.errorCode.isNotEmpty()) {
                errorCode += ",${it.errorCode}"
            }

            val identifier = buildIdentifier(it.errorCode, it.errType, it.errSource)
            if (identifier.isNotEmpty()) {
                errorIdentifier += ",$identifier"
            }

            val description = buildLabelKey(it.errorCode, it.errorDescription)
            if (description.isNotEmpty()) {
                errorDescription += ",$description"
            }

            val messageKey = buildMessageKey(it.errorCode, it.errorDisplayMsg, "E")
            if (messageKey.isNotEmpty()) {
                errorDisplayedMessage += ",$messageKey"
            }

            it.errorOfferStopList?.also { offerStops ->
                if (offerStops.isNotEmpty()) {
                    // Offer stops use "|" both within one error and between errors, e.g. ["H","S"]
                    // then ["H"] give "H|S|H".
                    emacHardOrSoft += "|" + offerStops.joinToString("|")
                }
            }

            // Fails on a null offer stop
            it.errorOfferStopList?.also { offerStops ->
                if (offerStops.isNotEmpty()) {
                    offerStops.forEach { offerStop -> Objects.requireNonNull(offerStop) }
                }
            }
        }

        // Every accumulator starts with its separator, so substring(1) removes that leading "," or
        // "|".
        if (!errorCode.isNullOrEmpty()) {
            map["bda.event.error.code"] = errorCode.substring(startIndex = 1)
        }

        if (!errorIdentifier.isNullOrEmpty()) {
            map["bda.event.error.category"] = errorIdentifier.substring(startIndex = 1)
        }

        if (!errorDescription.isNullOrEmpty()) {
            map["bda.event.error.description"] = errorDescription.substring(startIndex = 1)
        }

        if (!errorDisplayedMessage.isNullOrEmpty()) {
            map["bda.event.displayedMessages"] = errorDisplayedMessage.substring(startIndex = 1)
        }

        if (emacHardOrSoft.isNotEmpty()) {
            map["bda.event.error.hardorsoftStop"] = emacHardOrSoft.substring(startIndex = 1)
        }

        // The exceeded flag is set when any carousel tile is "NBA" or any error had offer stops,
        // even if no other error field was written.
        if (customPayload.carouselTiles.any { it.type == "NBA" } || emacHardOrSoft.isNotEmpty()) {
            map["bda.event.error.exceededFlag"] = "B:0"
        }
    }

    fun buildKey(name: String, progressStatus: ProgressStatus, resultStatus: ResultStatus): String {
        return "$name-${progressStatus.value}-${resultStatus.value}"
    }

    fun formatMessageKey(message: String, severity: MsgSeverity?): String {
        // NoValue severity means the message is not reported at all.
        return if (severity == MsgSeverity.NoValue) {
            EMPTY_STRING
        } else {
            val tmpMsg = unAccent(replaceEmails(message, findEmails(message)))
            // Every character outside letters, digits and % becomes a space, and the text is cut
            // to 50 characters before ":" and the severity code are appended.
            var formattedMsg = Pattern.compile("[^A-Za-z0-9%]").matcher(tmpMsg).replaceAll(" ")
            if (formattedMsg.length > 50) {
                formattedMsg = formattedMsg.substring(0..49)
            }
            formattedMsg + ":" + severity?.code
        }
    }

    fun buildMessageKey(errorCode: String?, message: String, severity: String): String {
        // Same cleaning as formatMessageKey, but prices are blanked first: "Pay $12.99 now"
        // becomes "Pay   now", and with code "E12" and severity "E" the key is "Pay   now:E[E12]".
        val tmpMsg = unAccent(replaceEmails(message, findEmails(message)))
        var stripMsg = Pattern.compile("[^A-Za-z0-9%]").matcher(stripPrices(tmpMsg)).replaceAll(" ")
        if (stripMsg.length > 50) {
            stripMsg = stripMsg.substring(0..49).lowercase(Locale.getDefault())
        }
        // Returns "" unless code, cleaned text and severity are all present, so putErrorFields
        // adds nothing for that error.
        return if (errorCode.isNullOrEmpty() || stripMsg.isNullOrEmpty() || severity.isEmpty()) {
            EMPTY_STRING
        } else {
            "$stripMsg:${severity}[${errorCode}]"
        }
    }

    fun buildLabelKey(errorCode: String?, label: String?): String {
        // Example: code "E12" and label "Fee $5" give "E12:Fee  ", the price becoming a space.
        val stripLabel = if (label.isNullOrEmpty()) EMPTY_STRING else stripPrices(label)

        return if (errorCode.isNullOrEmpty() || label.isNullOrEmpty())
            EMPTY_STRING else "$errorCode:$stripLabel"
    }

    fun buildCompositeKey(loginStatus: LoginStatus?, loginMethod: LoginMethod?, keepLoginStatus: KeepLoggedInStatus?): String {
        // Any missing part yields "" rather than a partial key.
        return if (loginStatus == null || loginMethod == null || keepLoginStatus == null) {
            ""
        } else {
            "${loginStatus.code}:${loginMethod.code}:${keepLoginStatus.code}"
        }
    }

    fun buildIdentifier(errorCode: String?, errorType: ErrorType?, errSource: ErrSource?): String {
        // Only type and source are required; the code is inserted as given.
        return if (errorType == null || errSource == null) {
            EMPTY_STRING
        } else {
            "${errorCode}:[${errorType.code}|${errSource.code}]"
        }
    }

    fun buildServiceId(serviceId: ServiceID): String {
        return if ((serviceId.id.isNullOrEmpty() || serviceId.prefix == ServiceIdPrefix.NoValue))
            EMPTY_STRING else "${serviceId.prefix.value}:${serviceId.id}"
    }

    fun buildServiceIdList(list: ArrayList<ServiceID>): String {
        var servicesId = EMPTY_STRING
        list.forEach {
            // IDs that build to "" are skipped, so they leave no empty slot between commas.
            if (buildServiceId(it).isNotEmpty()) {
                servicesId += ",${buildServiceId(it)}"
            }
        }

        return if (servicesId.isNotEmpty()) {
            servicesId.substring(startIndex = 1)
        } else EMPTY_STRING
    }

    fun buildPrefixedValue(value: String?, prefix: ServiceIdPrefix?): String {
        return if (value.isNullOrEmpty()|| prefix == null){
            EMPTY_STRING
        }else{
            "${prefix.value}:${value}"
        }
    }

    fun buildEventList(list: ArrayList<ActionItem>): String {
        var eventsList = ""
        list.forEach {
            var event = ""

            // Action events
            if (it.quantity.isNumeric()) {
                val quantity = it.quantity.replace(',', '.').toDouble().toInt()
                event = when {
                    quantity > 0 ->
                        "event3=$quantity"
                    quantity < 0 ->
                        "event2=${abs(quantity)}"
                    else ->
                        EMPTY_STRING
                }

                // Each charge is truncated separately before summing: one-time "10.9", monthly
                // "5.5" and quantity 2 give event71=30.
                if (it.chargeMonthly.isNumeric() && it.chargeOneTime.isNumeric()) {
                    event += "|event71=${(it.chargeOneTime.replace(',', '.').toDouble().toInt() + it.chargeMonthly.replace(',', '.').toDouble().toInt()) * quantity}"
                }
            }

            // The seven offer fields are appended as they are, with no numeric check.
            if (it.isOfferSelected) {
                event += "|event155=${it.monthlyInstallment}|event156=${it.monthlyInstallmentWithOffer}" +
                        "|event157=${it.deviceTotalDiscount}|event158=${it.preMonthlyCharges}|event159=${it.postMonthlyCharges}" +
                        "|event160=${it.deviceMonthlyCharges}|event161=${it.multilineDiscount}"
            }

            // prodString ends as the id when the id is not blank, otherwise "category-name" when
            // both are present, otherwise "".
            var prodString: String?

            if (!it.name.isNullOrEmpty() && !it.category.isNullOrEmpty()) {
                prodString = "${it.category}-${it.name}"
                event += ";eVar66=${it.category}-${it.name}"
            } else {
                prodString = EMPTY_STRING
            }

            if (it.id.isNotBlank()) {
                prodString = it.id
            }

            // Contracts and Travel
            it.contractType?.also { contractType ->
                event += "|eVar105=${contractType.value}"
            }

            if (it.isTravelFeature) {
                event += "|eVar106=${if (!it.destination.isNullOrEmpty()) it.destination else EMPTY_STRING}"
            }

            // Only the category and product part is lowercased; event text keeps its case.
            // Example: category "Phone", id "X1", quantity "2", non-numeric charges give
            // "phone;x1;;;event3=2, ".
            eventsList += "${it.category};$prodString".lowercase(Locale.getDefault()) +
                    ";;;$event" + ", "
        }

        // Drops the final ", " every item appends; an empty list returns "".
        return if (eventsList.length > 1) {
            eventsList.removeRange(startIndex = eventsList.lastIndex - 1, endIndex = eventsList.length)
        } else eventsList
    }

    fun buildVersionString(osVersion: String, deviceType: String): String {
        return "$osVersion:$deviceType" + ", " +
                "ACPCore:1.5.2, " +
                "ACPAnalytics:1.2.0," +
                " ACPUserProfile:1.0.1"
    }

    fun replaceEmails(message: String, emailList: ArrayList<String>): String {
        var tmpMsg = message
        emailList.forEach {
            // Presence is tested ignoring case but replacement is case-sensitive; the callers here
            // pass emails found in the same text, so they match exactly.
            if (message.contains(it, ignoreCase = true)) {
                tmpMsg = tmpMsg.replace(it, EMPTY_STRING)
            }
        }

        return tmpMsg
    }

    fun findEmails(sourceString: String?): ArrayList<String> {
        val emailList: ArrayList<String> = ArrayList<String>()
        try {
            val m = Pattern.compile("([a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.[a-zA-Z0-9._-]+)").matcher(sourceString)
            while (m.find()) {
                emailList.add(m.group())
            }
        } catch (ex: Exception) {
        }

        return emailList
    }

    fun extractEventKeys(inputString: String): String {
        return try {
            val eventKeys = StringBuilder()
            // Example: "event3=2|event71=30" splits into "", "3=2|", "71=30"; the parts with "="
            // give "event3,event71,", keeping the trailing comma and skipping repeats.
            val eventSegments = inputString.split("event").filter { it.contains("=") }
            eventSegments.forEach { segment ->
                val actualEventKey = "event${segment.substring(0, segment.indexOf("="))}" + ","
                if (!eventKeys.contains(actualEventKey)) {
                    eventKeys.append(actualEventKey)
                }
            }
            eventKeys.toString()
        } catch (exception: Exception) {
            EMPTY_STRING
        }
    }

    fun stripPrices(input: String?): String {
        // Replaces "$12.99", "12,99 $", "$12" and "12 $" style prices with one space each; the
        // decimal forms come first so they are removed whole.
        val regex = "(\\\$\\d+\\.\\d+)|(\\d+\\,\\d+\\s\\\$)|(\\\$\\d+)|(\\d+\\s\\\$)"

        return Pattern.compile(regex)
            .matcher(input)
            .replaceAll(" ")
    }

    fun String.isNumeric(): Boolean {
        // Accepts an optional minus, digits and an optional "." or "," fraction: "-3,5" passes,
        // while "+3", "1e3" and "" do not.
        val regex = """^-?\d+([.,]\d+)?$"""
        val p = Pattern.compile(regex) // regular expression

        val m: Matcher = p.matcher(this) // get a matcher object

        return m.matches()
    }

    fun lowercaseValues(map: HashMap<String, String>) {
        // Only values of existing keys are replaced, so the key set does not change while it is
        // iterated.
        for ((k, v) in map) {
            map[k] = v.lowercase(Locale.getDefault())
        }
    }

    @Suppress("NAME_SHADOWING")
    fun lowercaseMapValues(map: HashMap<String, String>): HashMap<String, String> {
        // The local variable is the same map object, so the argument is lowercased in place and
        // also returned.
        var map = map

        for ((k, v) in map) {
            map[k] = v.lowercase(Locale.getDefault())
        }

        return map
    }
}
