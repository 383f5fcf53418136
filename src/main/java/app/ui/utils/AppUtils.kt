/*
 * Holds top-level extension and helper functions that Java callers reach through the AppUtils
 * class name set by this annotation. They cover view visibility, shimmer loading placeholders,
 * date and money formatting, accessibility and keyboard helpers, casts that forward calls to
 * concrete tracker and analytics types, and Volley cache handling. startShimmer saves a view's
 * text color, image, foreground, background, enabled flag and content description in view tags,
 * and stopShimmer reads those same tags back, so the two must run on the same view.
 * parseCacheHeaders depends on parseHttpDate returning 0 for any date it cannot read.
 */
@file:JvmName("AppUtils")
package app.ui.utils

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import analytics.model.AnalyticsProvider
import analytics.model.ApplicationSource
import analytics.model.MsgSeverity
import analytics.model.NotificationChannel
import analytics.model.ServiceIdPrefix
import analytics.model.VisitType
import app.ui.utils.base.BaseActivity
import app.creditcard.CreditCardDetails2 as CanonicalCardState
import app.creditcard.CreditCardFieldState as PaymentState
import app.ui.shimmer.ShimmerConfig
import app.ui.shimmer.ShimmerDrawable
import app.ui.shimmer.ShimmerRoundDrawable
import font.style.TextStyleResolver
import ca.evtara.nmf.utils.LifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyLog
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import app.nsi.login.Mapper
import app.nsi.login.TopUpHost
import app.analytics.tracking2.DynatraceTracker
import app.analytics.tracking2.TrackerContract
import app.analytics.tracking.AnalyticsEventMarker
import app.analytics.tracking.AnalyticsTracker
import app.common.ui.DateFormat2
import app.overview.OverviewContract
import app.overview.model.OverviewModel
import app.topup.model.CreditCard
import app.topup.model.CreditCardDetails2 as NewCreditCardDetails
import java.io.File
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

/**
 * Visibility for a visible/gone flag
 */
val Boolean.visibilityFor: Int get() = if (this) View.VISIBLE else View.GONE

/**
 * true maps to VISIBLE and false to GONE through visibilityFor, so a hidden view also gives up its
 * layout space.
 */
inline fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = isVisible.visibilityFor
}

/**
 * INVISIBLE hides the view but keeps its layout space, unlike setVisibleOrGone.
 */
inline fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Has the same effect as hideView.
 */
inline fun View.gone() {
    visibility = View.GONE
}

/**
 * Has the same effect as gone.
 */
inline fun View.hideView() {
    visibility = View.GONE
}

/**
 * Has the same effect as makeViewVisible.
 */
inline fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Has the same effect as visible.
 */
inline fun View.makeViewVisible() {
    visibility = View.VISIBLE
}

/**
 * LifeCycle Aware lazy call back
 */

fun <T> createLifecycleAwareLazy(owner: LifecycleOwner, initializer: () -> T): LifecycleAwareLazy<T> {
    // Passes the owner's Lifecycle object, not the owner itself, to LifecycleAwareLazy along with
    // the initializer.
    return LifecycleAwareLazy(owner.lifecycle, initializer)
}

// setting shimmer fun
fun View.startShimmer(root: View, ContrastLineColor: Int? = null, stripColor: Int? = null) {
    // Text is hidden by turning it transparent, and the original ColorStateList is kept in the
    // R.id.color tag so stopShimmer can put it back.
    if (this is TextView) {
        setTag(R.id.color, this.textColors)
        setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
    if (this is ImageView) {
        // The current image is saved in the R.id.drawable tag and swapped for a transparent
        // graphic, so only the shimmer background shows.
        setTag(R.id.drawable, this.drawable)
        setImageDrawable(resources?.getDrawable(R.drawable.graphic_transparent, null))
    }

    // View.foreground exists only from API 23, so it is saved and cleared only there; stopShimmer
    // makes the same version check before restoring it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTag(R.id.foreground, foreground)
        foreground = resources?.getDrawable(R.drawable.graphic_transparent, null)
    }
    // These tags hold whatever the view had at the time of the call, before the lines below
    // overwrite background, description and enabled state; stopShimmer restores from them.
    setTag(R.id.background, background)
    setTag(R.id.isEnabled, isEnabled)
    setTag(R.id.contentDescription, contentDescription)

    // Only an explicit YES on the root is switched to NO; AUTO and other values stay as they are.
    if (root.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_YES) {
        root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    // The spoken text is the root's description, or a generic screen label when it has none,
    // followed by ", " and the loading string; for example, a root described as "Account" gives
    // "Account, " plus the loading text.
    val viewDescription: String = if (root.contentDescription != null) {
        root.contentDescription.toString()
    } else {
        context.getString(R.string.accessibility_screen)
    }
    val newViewDescription = StringBuilder(viewDescription).append(", ")
    newViewDescription.append(context.getString(R.string.accessibility_is_loading))
    contentDescription = newViewDescription.toString()
    // The view is disabled while it shows the placeholder, and stopShimmer re-enables it from the
    // saved tag.
    isEnabled = false

    // The resolved style picks the round or the regular drawable below.
    val textStyle = TextStyleResolver.getInstance().resolveStyle(this, TextStyleResolver.TagType.SHIMMER)

    val backgroundColor = ContextCompat.getColor(this.context, R.color.background)
    val gradientColor = ContextCompat.getColor(this.context, R.color.gradientShimmer)
    val shimmerConfig = ShimmerConfig().apply {
        inverted = false
        // background color with the alpha of the current base color
        baseColor = (backgroundColor and 0x00FFFFFF) or (baseColor and 0xFF000000.toInt())
        // fully opaque base color
        baseColor = (baseColor and 0x00FFFFFF) or ((min(1f, max(0f, 1f)) * 255f).toInt() shl 24)
        // The four colors run base, highlight, highlight, base, so the bright band sits in the
        // middle of the gradient.
        highlightColor = gradientColor
        colors[0] = baseColor
        colors[1] = gradientColor
        colors[2] = gradientColor
        colors[3] = baseColor
        // The two inner stops pin a narrow band around 0.5, and the outer stops depend on dropoff;
        // a dropoff of 0.5 would give stops 0.25, 0.4995, 0.5005 and 0.75.
        positions[0] = max((1f - dropoff) / 2f, 0f)
        positions[1] = max(0.4995f, 0f)
        positions[2] = min(0.5005f, 1f)
        positions[3] = min((dropoff + 1f) / 2f, 1f)
    }

    // Styles shimmer_round and shimmer_fill_round get a ShimmerRoundDrawable, a ShimmerDrawable
    // subtype, and every other style gets a plain ShimmerDrawable; either one replaces the
    // background saved in the tag above.
    val shimmerDrawable: ShimmerDrawable = when {
        "shimmer_round" == textStyle ||
                "shimmer_fill_round" == textStyle -> {
            background = ShimmerRoundDrawable()
            (background as ShimmerRoundDrawable)
        }
        else -> {
            background = ShimmerDrawable()
            (background as ShimmerDrawable)
        }
    }
    with(shimmerDrawable) {
        shimmer = shimmerConfig
        // inverted is set to false above, so SRC_IN is the mode chosen here.
        shimmerPaint.xfermode =
            PorterDuffXfermode(if (shimmer!!.inverted) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN)
        // The shader is rebuilt after the config and paint mode are set so it uses the new colors
        // and positions.
        updateShader()
        // recreate the animator for the new config, keeping its running state
        if (shimmer != null) {
            // If an old animator exists, its started state is kept, and it is cancelled and
            // stripped of listeners so it no longer drives this drawable; with no animator,
            // started is false.
            val started: Boolean
            if (animator != null) {
                started = animator!!.isStarted
                animator!!.cancel()
                animator!!.removeAllUpdateListeners()
            } else {
                started = false
            }
            animator = ValueAnimator.ofFloat(0f, 0L / shimmer!!.animationDuration + 1f)
            animator!!.repeatMode = shimmer!!.repeatMode
            animator!!.repeatCount = shimmer!!.repeatCount
            // Repeat mode, count and duration are copied from the config, and updateListener is
            // what makes each frame redraw the drawable.
            animator!!.duration = shimmer!!.animationDuration + 0L
            animator!!.addUpdateListener(updateListener)
            if (started) {
                animator!!.start()
            }
        }
        invalidateSelf()
        // Starts the animator only if it is not already running and the drawable has a callback;
        // the framework sets that callback when the drawable becomes a view's background, which
        // happened in the when above.
        if (animator != null && !animator!!.isStarted && callback != null) {
            animator!!.start()
        }
    }
}

fun View.stopShimmer() {
    // A running shimmer animation is cancelled first so it stops before its drawable is replaced.
    if (background != null && background is ShimmerDrawable) {
        if ((background as ShimmerDrawable).animator != null && (background as ShimmerDrawable).animator!!.isStarted) {
            (background as ShimmerDrawable).animator!!.cancel()
        }
    }
    // The background is cleared to transparent first and then set to the saved drawable further
    // down.
    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    when (this) {
        is TextView -> {
            // The text color is restored only when a saved one exists, so a TextView that never
            // shimmered keeps its color.
            if (getTag(R.id.color) != null) {
                setTextColor(getTag(R.id.color) as ColorStateList)
            }
        }
        is ImageView -> {
            // Unlike the text color, the image is set from the tag even when the tag is null.
            setImageDrawable(getTag(R.id.drawable) as Drawable?)
        }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        foreground = getTag(R.id.foreground) as Drawable?
    }
    val isEnabledTag = getTag(R.id.isEnabled)
    // With no saved Boolean, the view ends up enabled.
    isEnabled = if (isEnabledTag != null && isEnabledTag is Boolean) isEnabledTag else true
    // Background and content description are set back from the tags that startShimmer wrote.
    background = getTag(R.id.background) as Drawable?
    contentDescription = getTag(R.id.contentDescription) as CharSequence?
}

/**
 * Shows the view again when it was hidden for the shimmer
 */
fun restoreShimmerVisibility(view: View) {
    // Acts only when the tag is true: it resets the tag to false and shows the view. A missing or
    // false tag leaves the view alone.
    if (view.getTag(R.id.shimmerVisibility) != null) {
        if (view.getTag(R.id.shimmerVisibility) as Boolean) {
            view.setTag(R.id.shimmerVisibility, false)
            view.visibility = View.VISIBLE
        }
    }
}

/**
 * Formats the date in the app language; returns the original string when it can't be parsed
 * or when the type isn't the first one.
 */
fun String.toFormattedDateErd(context: Context, type: DateFormat2): String {
    val originalDateString = this
    val languageSelectionPreference = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
    languageSelectionPreference.edit()
    languageSelectionPreference.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
    context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        .getString("DEVICE_LANGUAGE_KEY", "")
    // An empty or missing CURRENT_LANGUAGE falls back to the device's first configured locale.
    val selectedLanguage = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        .getString("CURRENT_LANGUAGE", "")
        ?: ""

    // The result is a locale string such as "fr_CA" or "en_US", or the stored language value.
    val localeLanguage = if (selectedLanguage.isEmpty()) {
        val resources: Resources = context.resources
        val config: Configuration = resources.configuration
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales[0]
        } else {
            @Suppress("DEPRECATION")
            config.locale
        }).toString()
    }
    else
        selectedLanguage

    // Any language starting with "fr", in any case, selects French, and every other language
    // selects English, both for parsing and for month names.
    val libraryLanguage = if (localeLanguage.startsWith("fr", true)) Locale.FRENCH else Locale.ENGLISH

    val dateFormat: ArrayList<SimpleDateFormat> = ArrayList()
    var calendar = Calendar.getInstance()
    var isCalendarDateSet = false

    // The formats are tried in this order and the first that parses wins. The quoted 'Z' matches a
    // literal letter, so those times are read in the device's default time zone.
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", libraryLanguage))
    dateFormat.add(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", libraryLanguage))

    // A ParseException moves on to the next format, while a successful parse sets the calendar and
    // breaks out. If no format matches, isCalendarDateSet stays false.
    for (format in dateFormat) {
        try {
            // DateFormat.parse reads from the start of the text and need not consume all of it, so
            // a longer string can still match an earlier, shorter pattern.
            val formattedDate = format.parse(originalDateString) as Date
            calendar.time = (formattedDate)
            isCalendarDateSet = true
        } catch (e: ParseException) {
            // try the next format
            continue
        }
        break
    }

    // Only EffectiveDate is reformatted, as "<day> <month> <year>" in French or "<month> <day>,
    // <year>" otherwise; other types and unparsed strings return the input unchanged.
    if (isCalendarDateSet) {
        when (type) {
            DateFormat2.EffectiveDate -> {
                val isLibraryLanguageFrench = libraryLanguage == Locale.FRENCH
                val month: String? = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, libraryLanguage)
                val day: Int? = calendar[Calendar.DAY_OF_MONTH]
                val year: Int? = calendar[Calendar.YEAR]
                return if (isLibraryLanguageFrench) {
                    // for French
                    "$day $month $year"
                } else {
                    // for English and others
                    "$month $day, $year"
                }
            }
            else -> {
            }
        }
    }
    return originalDateString
}

/**
 * Btn enabled disabled State
 */

fun Button.setButtonEnabledState(enabled: Boolean) {
    // A disabled button is also made non-clickable and drawn at 60% opacity.
    if (enabled) {
        this.isEnabled = true
        this.isClickable = true
        this.alpha = 1.0f
    } else {
        this.isEnabled = false
        this.isClickable = false
        this.alpha = 0.6f
    }
}

/**
 * adding space b/w description character
 */

fun String.spaceOutCharacters(): String {
    // Splits into one-character chunks and joins them with spaces, so "123" becomes "1 2 3"; an
    // empty string stays empty.
    val str = this
    val chars = str.chunkedSequence(1).toList()
    return chars.joinToString(" ")
}

fun Toolbar.navigationIconView(): View? {
    // Views are matched by content description; when the icon has none, a temporary
    // "navigationIcon" description is set so the search can find it, and removed right after.
    var setTempDescription = false
    val description = navigationContentDescription

    // temp description to identify View
    if (description.isNullOrBlank()) {
        setTempDescription = true
        navigationContentDescription = "navigationIcon"
    }

    val list = ArrayList<View>()
    // findViewsWithText matches case-insensitive containment, and the first match is returned, or
    // null when nothing matches.
    this.findViewsWithText(list, navigationContentDescription,
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)

    // remove the temp description
    if (setTempDescription) navigationContentDescription = null

    return if (list.isNotEmpty()) list[0] else null
}

fun String.inflateToContentDescription(): String {
    // Adds a space after every character except the last, so "ABC" becomes "A B C". Since "."
    // skips line terminators, no space is added after a newline.
    return this.replace("(.)(?!$)".toRegex(), "$1 ")
}

fun isShimmerFill(view: View): Boolean {
    val textStyle = TextStyleResolver.getInstance().resolveStyle(view, TextStyleResolver.TagType.SHIMMER)
    // Only the two fill styles count; shimmer_round alone returns false.
    return "shimmer_fill" == textStyle || "shimmer_fill_round" == textStyle
}

fun View.hideSoftKeyboard() {
    val imm: InputMethodManager
    // On API 23+ the service is looked up by class, and !! throws if it is missing; older versions
    // use the string key and cast.
    imm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.getSystemService(InputMethodManager::class.java)!!
    } else {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    // Uses the view's own window token, so the view must be attached for the keyboard to hide.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns null unless holder name, number, expiry and CCV are all valid.
 */
fun PaymentState.toCanonicalErd(): CanonicalCardState? {
    val allValid = isHolderNameValid && isNumberValid && isExpiryValid && isCcvValid

    if (!allValid) return null

    // The first digit picks the brand: 3 gives Amex, 4 Visa, 5 MasterCard and any other digit
    // Other; for example, a number starting "4" becomes Visa.
    return when (number[0] - '0') {
        3 -> CanonicalCardState.Amex(holderName, number, expiryDate, ccv)
        4 -> CanonicalCardState.Visa(holderName, number, expiryDate, ccv)
        5 -> CanonicalCardState.MasterCard(holderName, number, expiryDate, ccv)
        else -> CanonicalCardState.Other(holderName, number, expiryDate, ccv)
    }
}

/**
 * Format decimal amount with  0.00 format
 */

fun Double.formatDoubleAmount(): String {
    // The pattern groups by thousands and always shows two decimals with at least one integer
    // digit, so 1234.5 becomes "1,234.50" in a locale that uses a comma for grouping and a dot for
    // decimals.
    val formatter = DecimalFormat("###,###,##0.00")
    return formatter.format(this.toString().toDouble())
}

fun Float.formatFloatAmount(): String {
    val formatter = DecimalFormat("###,###,##0.00")
    // Same pattern as formatDoubleAmount, applied to the Float value.
    return formatter.format(this.toString().toFloat())
}

fun Int.formatDecimalAmount(): String {
    val formatter = DecimalFormat("###,###,##0.00")
    // The Int is turned into a Float before formatting, so 1500 becomes "1,500.00" in such a
    // locale.
    return formatter.format(this.toString().toFloat())
}

/**
 * Sets the status bar color and uses dark status bar icons
 */
fun BaseActivity.setStatusBarColor(color: Int) {
    // for android 6 above devices only
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // systemUiVisibility is assigned, not OR-ed, so the light-status-bar flag replaces any
        // other UI visibility flags on the decor view.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = color
        }
    }
}

fun ActionBar.showBackButton() {
    // Turns on the up affordance with a white left-arrow icon and a "back" description for screen
    // readers.
    setDisplayHomeAsUpEnabled(true)
    setDisplayShowHomeEnabled(true)
    setHomeAsUpIndicator(R.drawable.ic_arrow_left_white)
    setHomeActionContentDescription(R.string.back)
}

fun String.localizeAddonCategory(context: Context): String {
    // Both sides are uppercased with the default locale, so matching ignores case; for example,
    // "longdistance" maps to feature_long_distance, and unknown categories are returned unchanged.
    return when (this.uppercase(Locale.getDefault())) {
        "Data".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_data)
        "Voice".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_voice)
        "LongDistance".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_long_distance)
        "Messaging".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_messaging)
        "Bundles".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_bundles)
        "MobileTV".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_mobile_TV)
        "CallFeatures".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_call_features)
        "Travel".uppercase(Locale.getDefault()) -> context.resources.getString(R.string.feature_travel)
        else -> return this
    }
}

fun String.shortenFrequency(): String {
    // Matching is exact and case-sensitive on English and French frequency words, so "Monthly"
    // with a capital M is returned unchanged.
    return when (this) {
        "quarterly" -> "qtr."
        "yearly" -> "yr."
        "unique" -> "uniq."
        "weekly" -> "wk."
        "monthly" -> "mo."
        "one-time" -> "o.-t."
        "daily" -> "d."
        "trimestre" -> "trim."
        "année" -> "ann."
        "mois" -> "m."
        "jour" -> "j."
        "semaine" -> "sem."
        else -> this
    }
}

/**
 * Throws when not called on the main thread
 */
fun checkMainThread() {
    // Compares the calling thread's Looper with the main Looper; a background thread with no
    // Looper gets null here and also throws.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalStateException("Must be invoked from the main thread.")
    }
}

fun CreditCard.toCreditCardFormModel(): NewCreditCardDetails {
    // Null card fields become empty strings, so the form model never holds nulls.
    val canonical = NewCreditCardDetails(
        holderName.orEmpty(),
        number.orEmpty(),
        expiry.orEmpty(),
        ccv.orEmpty(),
        type.orEmpty()
    )
    return canonical
}

/**
 * Passes the value on when this host is a [Mapper]
 */
@Suppress("UNCHECKED_CAST")
fun <T> TopUpHost.deliverResult(value: T) {
    (this as? Mapper<Any?>)?.setValue(value)
}

/**
 * The cast throws ClassCastException for any TrackerContract that is not a DynatraceTracker; after
 * it, the call is resolved against DynatraceTracker.
 */
fun TrackerContract.recordAction(tag: String, detail: String? = null) {
    this as DynatraceTracker
    this.recordAction(tag, detail)
}

/**
 * Same cast-and-forward rule as recordAction.
 */
fun TrackerContract.stopAction(tag: String, detail: String? = null) {
    this as DynatraceTracker
    this.stopAction(tag, detail)
}

/**
 * Same cast-and-forward rule as recordAction.
 */
fun TrackerContract.completeAction(tag: String, detail: String? = null) {
    this as DynatraceTracker
    completeAction(tag, detail)
}

fun OverviewContract.populateOverviewData(overviewModel: OverviewModel) {
    // Directly access BasePlan from ServiceSummary
    val basePlan = overviewModel.serviceSummary?.basePlan

    basePlan?.let {
        // Plan name, price and features are shown only when the summary has a base plan.
        viewContract.showSubscriberPrice(it.planName, it.planPrice)
        // The voucher review compares the voucher plus the balance with this plan price.
        it.planPrice?.amount?.let { price -> app.session.SessionStore.values["CURRENT_PLAN"] = price.toString() }
        viewContract.showFeatures(it.planFeatures ?: emptyArray())
    }

    overviewModel.serviceSummary?.totalCharges?.let { totalCharges ->
        viewContract.showPriceInfo(
            totalCharges.amount,
            totalCharges.chargeFrequency
        )
    }

    // A missing summary or feature list gives an empty list, so both show calls below still run
    // with empty data.
    val featureList = overviewModel.serviceSummary?.features ?: emptyList()

    // Features whose type is OtherCharges, in any case, go only to the add-ons list.
    val otherChargesList = featureList.filter {
        it.featureType.lowercase(Locale.getDefault()) == "OtherCharges".lowercase(Locale.getDefault())
    }
    viewContract.showAddOns(otherChargesList)

    // The main list drops OtherCharges features and any feature titled CallerId or VoiceMail,
    // compared without regard to case.
    val updatedFeatureList = featureList.filter {
        it.featureType.lowercase(Locale.getDefault()) != "OtherCharges".lowercase(Locale.getDefault())
                && it.title.lowercase(Locale.getDefault()) != "CallerId".lowercase(Locale.getDefault())
                && it.title.lowercase(Locale.getDefault()) != "VoiceMail".lowercase(Locale.getDefault())
    }
    viewContract.showFeatureList(updatedFeatureList)
}

/**
 * JvmOverloads generates Java overloads for the trailing parameters that have defaults, so Java
 * callers can omit them.
 */
@JvmOverloads
fun sendLightBox(
    lightBoxMarker: AnalyticsEventMarker,
    account: String,
    lightBoxName: String = "",
    messageSeverity: MsgSeverity = MsgSeverity.NoValue,
    errorCode: String = "",
    errorName: String = "",
    referrerHierarchy: String = "",
    serviceName: String = "",
    billingPeriod: String = "104",
    verificationMethod: String = "",
    serviceIdPrefix: ServiceIdPrefix = ServiceIdPrefix.NoValue,
    analyticsProvider: AnalyticsProvider = AnalyticsProvider.All,
    visitType: VisitType = VisitType.NO_VALUE,
    applicationSource: ApplicationSource = ApplicationSource.NO_VALUE,
    notificationChannel: NotificationChannel = NotificationChannel.NO_VALUE,
    flowIdentifier: String = "",
    accountManagementFlowIdentifier: String = "",
) {
    // The marker must be an AnalyticsTracker; any other type throws ClassCastException before
    // anything is sent.
    lightBoxMarker as AnalyticsTracker
    lightBoxMarker.sendLightBox(account,
        lightBoxName,
        messageSeverity,
        errorCode,
        errorName,
        referrerHierarchy,
        serviceName,
        billingPeriod,
        verificationMethod,
        serviceIdPrefix,
        analyticsProvider,
        visitType,
        applicationSource,
        notificationChannel,
        flowIdentifier,
        accountManagementFlowIdentifier)
}

fun View.setAccessibilityDelegateIfEnabled(accessibilityDelegate: View.AccessibilityDelegate) {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // When accessibility is off, the existing delegate is left in place.
    if (accessibilityManager.isEnabled) {
        this.accessibilityDelegate = accessibilityDelegate
    }
}

/**
 * Function to hide keyboard
 */
fun View.hideKeyboardLegacy() {
    // Works on any API level through the string service key, unlike hideSoftKeyboard.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    with(inputMethodManager) { hideSoftInputFromWindow(windowToken, 0) }
}

fun String.removeWhitespace(): String {
    // Removes every whitespace run, including tabs and newlines, so "12 34\t56" becomes "123456".
    return replace("\\s+".toRegex(), "")
}

fun TextView.setHideableText(text: CharSequence?) {
    // A null value hides the view and leaves the old text in place; an empty string is set and
    // shown.
    if (text != null) {
        setText(text)
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
/**
 * converts Html to text with html formatting
 */
fun fromHtml(htmlString: String): Spanned {
    // Compact mode separates block elements with single line breaks.
    return HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.isValidEmail(): Boolean {
    // Empty input returns false, and the whole string must match Android's email pattern.
    return isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Sends accessibility focus events when the accessibility service is enabled, to focus it on an item.
 */
fun View.requestAccessibilityFocus() {
    // Events are sent only when an accessibility service is on, with accessibility focus sent
    // before input focus.
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (accessibilityManager.isEnabled) {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

/**
 * Sends an accessibility event when we need to focus the accessibility service on an item
 */
fun View.sendAccessibilityEventFocus() {
    // Sends the same two events in reverse order and without checking whether accessibility is on.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
}


// http utilities to use the cached data
/** Parses HTTP headers into a [Cache.Entry].  */
fun parseCacheHeaders(response: NetworkResponse): Cache.Entry? {
    // now is the base for both expiry times; every date field stays 0 when its header is missing.
    val now = System.currentTimeMillis()

    val headers = response.headers ?: emptyMap()
    var serverDate: Long = 0
    var lastModified = 0L
    var serverExpires: Long = 0
    var softExpire: Long = 0
    var finalExpire: Long = 0
    var maxAge: Long = 0
    var staleWhileRevalidate: Long = 0
    var hasCacheControl = false
    var mustRevalidate = false

    val serverEtag: String?
    var headerValue: String?

    headerValue = headers["Date"]
    if (headerValue != null) {
        // An unreadable Date header becomes 0 through parseHttpDate's fallback.
        serverDate = headers["Date"]?.let { parseHttpDate(it) } as Long
    }

    headerValue = headers["Cache-Control"]
    if (headerValue != null) {
        hasCacheControl = true
        // Directives are comma-separated and trimmed; no-cache or no-store returns null, so the
        // response is not cached at all.
        val tokens = headerValue.split(",")
        for (i in tokens.indices) {
            val token = tokens[i].trim()
            if (token == "no-cache" || token == "no-store") {
                return null
            } else if (token.startsWith("max-age=")) {
                try {
                    // substring(8) skips "max-age="; a value that does not parse is ignored and
                    // maxAge stays 0.
                    maxAge = java.lang.Long.parseLong(token.substring(8))
                } catch (e: Exception) {
                }

            } else if (token.startsWith("stale-while-revalidate=")) {
                try {
                    // substring(23) skips "stale-while-revalidate="; a value that does not parse
                    // leaves it at 0.
                    staleWhileRevalidate = java.lang.Long.parseLong(token.substring(23))
                } catch (e: Exception) {
                }

            } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                // must-revalidate and proxy-revalidate stop the stale window from extending the
                // hard expiry.
                mustRevalidate = true
            }
        }
    }

    headerValue = headers["Expires"]
    if (headerValue != null) {
        serverExpires = headers["Expires"]?.let { parseHttpDate(it) } as Long
    }

    headerValue = headers["Last-Modified"]
    if (headerValue != null) {
        lastModified = headers["Last-Modified"]?.let { parseHttpDate(it) } as Long
    }

    // The ETag is kept as given, or null when absent.
    serverEtag = headers["ETag"]

    // Cache-Control takes precedence over an Expires header, even if both exist and Expires
    // is more restrictive.
    if (hasCacheControl) {
        // max-age gives the soft ttl.
        softExpire = now + maxAge * 1000

        // Staleovers only apply if we are not must-revalidate.
        finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000 + softExpire
    } else if (serverDate > 0 && serverExpires >= serverDate) {
        // Default semantic for Expire header in HTTP specification is softExpire.
        softExpire = now + (serverExpires - serverDate)
        // Expires counts only when Date is positive and Expires is not earlier than it, and the
        // gap between them is added to the local clock.
        finalExpire = softExpire
    }

    // With max-age=60 and stale-while-revalidate=30, softTtl is now+60000 and ttl is now+90000, or
    // both now+60000 under must-revalidate. With only Date and Expires 300 s apart, both are
    // now+300000. With neither, both stay 0.
    val entry = Cache.Entry()
    entry.data = response.data
    entry.etag = serverEtag
    entry.softTtl = softExpire
    entry.ttl = finalExpire
    entry.serverDate = serverDate
    entry.lastModified = lastModified
    entry.responseHeaders = headers
    // Both the header map and the full header list are stored so that repeated headers survive in
    // the entry.
    entry.allResponseHeaders = response.allHeaders

    return entry
}



/** Creates the default instance of [RequestQueue].  */
fun createVolleyQueue(context: Context): RequestQueue {
    // Uses a 5 MiB disk cache in the app's cache directory under "volley", and the queue is
    // started before it is returned, so callers can add requests right away.
    val httpNetwork = BasicNetwork(HurlStack())
    val file = File(context.cacheDir, "volley")
    val queue = RequestQueue(DiskBasedCache(file, 5 * 1024 * 1024), httpNetwork)
    queue.start()
    return queue
}

/**
 * Parse date in RFC1123 standard.
 *
 *
 * Dates that can't be parsed are returned as zero.
 */
fun parseHttpDate(dateStr: String): Long {
    try {
        // A new formatter is built on each call; GMT and Locale.US fix the zone and the English
        // day and month names whatever the device settings, and the result is epoch milliseconds.
        val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        return formatter.parse(dateStr).time
    } catch (e: ParseException) {
        VolleyLog.e("Unable to parse dateStr: %s, falling back to 0", dateStr)
        return 0
    }

}
