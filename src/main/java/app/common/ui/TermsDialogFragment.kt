/*
 * The fragment starts hidden, sets up its buttons and web view, then requests CMS terms with
 * headers built from preferences, locale and session values. The response listener either reveals
 * the view and loads the terms HTML, or opens the terms URL and dismisses. loadingDialog and
 * listener are set from outside and are only used when non-null.
 */
package app.common.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.viewbinding.ViewBinding
import app.analytics.tracking.AnalyticsTracker
import app.network.callback.ServiceGridResult
import app.network.util.ServiceGridView
import app.nsi.login.BaseTopUpFragment
import app.nsi.login.TopUpHost
import app.payment.api.TermsRequest
import app.session.SessionStore
import app.ui.utils.base.BaseActivity
import app.ui.utils.hideView
import app.ui.utils.makeViewVisible
import app.ui.utils.sendLightBox
import account.model.CMSKeys
import ca.mellevel.garnerel.mypcmobile.R
import app.ui.binding.ViewWebviewBinding
import com.android.volley.VolleyError
import com.google.gson.GsonBuilder
import java.util.Locale

/**
* Shows the Terms of Service dialog.
* Agreeing notifies the listener and dismisses the dialog; cancelling only dismisses it.
* If the terms cannot be loaded, the terms page is opened in a browser and the dialog is dismissed.
*/
class TermsDialogFragment : BaseTopUpFragment<ViewBinding>() {
    /**
     * Holds the root view so that showMessage can make it visible; reading it before onViewCreated
     * throws.
     */
    lateinit var dialogView: View
    var listener: DialogManager.TermsListener? = null
    var loadingDialog: TopUpHost? = null
    var requestClient: TermsRequest? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view stays hidden until terms arrive in showMessage; on error it is never shown.
        view.hideView()
        dialogView = view
        (viewBinding as ViewWebviewBinding).dialogTextTitle.text =
            requireContext().getString(R.string.pc_mobile_terms_and_conditions).uppercase(Locale.getDefault())
        (viewBinding as ViewWebviewBinding).cancelTermButton.setOnClickListener(ClickListener(0, this))
        (viewBinding as ViewWebviewBinding).agreeButton.setOnClickListener(ClickListener(1, this))
        (viewBinding as ViewWebviewBinding).termsWebView.webChromeClient = WebChromeClient()
        (viewBinding as ViewWebviewBinding).termsWebView.settings.apply {
            // File URL access is turned off, and textZoom 50 draws the loaded HTML at half the
            // default text size.
            this.allowFileAccessFromFileURLs = false
            this.allowUniversalAccessFromFileURLs = false
            builtInZoomControls = true
            displayZoomControls = false
            textZoom = 50
        }

        // Without an attached context no request is made, and the view stays hidden.
        if (context == null) return

        loadingDialog?.showLoading()
        val context = requireContext()
        requestClient = TermsRequest(context)

        // Request headers: language, province, session and account values
        val headers = HashMap<String, String>()
        SessionStore(context)
        val preferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0)
        // read with the other language settings; the results are not used here
        preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        preferences.getString("DEVICE_LANGUAGE_KEY", "")
        var language = preferences.getString("CURRENT_LANGUAGE", "") ?: ""
        // An empty stored language falls back to the first configured app locale, for example
        // fr_CA, whose string form is tested below.
        if (language.isEmpty()) {
            val configuration = context.resources.configuration
            val appLanguageLocale =
                if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale
            language = appLanguageLocale.toString()
        }
        // Only the prefix counts: any language starting with fr, in any case, sends FR, and all
        // others, en_CA included, send EN.
        headers["Accept-Language"] = "EN"
        if (language.startsWith("fr", true)) {
            headers["Accept-Language"] = "FR"
        }
        val province = SessionStore.sessionValues["PROVINCE"] ?: ""
        // Missing or empty session values get defaults: province ON, an empty jwttoken cookie and
        // an empty subscriber number.
        headers["Province"] = if (province.isEmpty()) "ON" else province
        headers["brand"] = "B"
        headers["Cookie"] = SessionStore.sessionValues["JWT_TOKEN"] ?: "jwttoken=\"\""
        headers["SubscriberNo"] = SessionStore.sessionValues["SUBSCRIBER_ID"] ?: ""
        headers["Connection"] = "close"
        headers["applicationID"] = "YOUR_APPLICATION_ID"
        // BanId is sent only when the session holds a non-empty value.
        val banId = SessionStore.sessionValues["BAN_ID"]
        if (!banId.isNullOrEmpty()) {
            headers["BanId"] = banId
        }

        requestClient?.fetchTerms(
            headers,
            responseListener
        )
    }

    /**
     * Callbacks for fetchTerms; the error and message paths each hide the loading indicator first.
     */
    val responseListener = object : ServiceGridView {

        override fun showResult(result: ServiceGridResult) {
            // Not functional
        }

        override fun showError(volleyError: VolleyError) {
            loadingDialog?.hideLoading()

            // The browser fallback needs an attached context, and the cast expects the host
            // activity to be a BaseActivity. The dialog is dismissed either way.
            if (context != null) {
                val termsUrl = Uri.parse(requireContext().getString(R.string.url_terms_and_conditions))
                val browserIntent = Intent(Intent.ACTION_VIEW, termsUrl)
                (context as BaseActivity).startActivity(browserIntent)
            }
            this@TermsDialogFragment.dismiss()
        }

        override fun showMessage(response: String) {
            loadingDialog?.hideLoading()
            dialogView.makeViewVisible()
            // The response is parsed as CMSKeys JSON, and the terms HTML is taken from one map
            // key. If it is missing or blank, the view is shown empty and no analytics are sent.
            val cms = GsonBuilder().create().fromJson(response, CMSKeys::class.java)
            val terms_content = cms.cmsKeysMap["MelleVel-TermsAndConditions"]
            if (terms_content != null && terms_content.isNotBlank()) {
                (viewBinding as ViewWebviewBinding).termsWebView.loadData(terms_content, "text/html; charset=UTF-8", "UTF-8")
                sendLightBox(AnalyticsTracker.initSession(),
                    "Acme Wireless Terms of Service",
                    "The agreement between you (\"Customer\" or \"you\"), Acme\u00ae wireless, a division of Northwind Holdings Ltd. (\"Acme wireless",
                    billingPeriod = "104"
                )
            }
        }
    }

    /**
     * Inflates the web view layout; onViewCreated and showMessage cast viewBinding to this type.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return ViewWebviewBinding.inflate(inflater, container, false)
    }
}
