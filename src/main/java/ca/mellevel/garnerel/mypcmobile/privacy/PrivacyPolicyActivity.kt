/*
 * Shows the privacy policy page in a WebView under a short header toolbar. onCreate inflates the
 * layout through a lifecycle-aware lazy binding and records analytics breadcrumbs and a screen
 * event. It then sets the toolbar as the action bar with back navigation, configures the WebView
 * and loads the URL taken from a string resource. Each lifecycle override reports to
 * ActivityLifecycleTracker before delegating to super.
 */
package ca.mellevel.garnerel.mypcmobile.privacy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.mellevel.garnerel.mypcmobile.R
import app.http.task.ActivityLifecycleTracker
import app.http.task.ClickTracer
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.WebViewBinding
import app.webview.UrlLoadingWebViewClient
import app.ui.utils.createLifecycleAwareLazy as lifecycleAwareLazy
import app.ui.utils.base.BaseActivity

class PrivacyPolicyActivity : BaseActivity() {

    val viewBindingLazy = lifecycleAwareLazy(this) {
        // Inflates the layout and binds its required child views
        val view: View = layoutInflater.inflate(R.layout.activity_privacy_policy_layout, null, false)
        // Starts as the WebView ID and switches to the topbar ID once the WebView is found, so the
        // exception names whichever required view is missing first.
        var missingId = R.id.privacyPolicyWebView
        val privacyPolicyWebView = view.findViewById<WebView>(R.id.privacyPolicyWebView)
        if (privacyPolicyWebView != null) {
            missingId = R.id.topbar
            val topbar = view.findViewById<ShortHeaderTopbar>(R.id.topbar)
            if (topbar != null) {
                // The layout root must be a LinearLayout; any other root type makes this cast
                // throw.
                return@lifecycleAwareLazy WebViewBinding(view as LinearLayout, privacyPolicyWebView, topbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Inflation happens on the first access, which is setContentView in onCreate.
     */
    val viewBinding by viewBindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        val tracker = AnalyticsTracker.getInstance()
        // Breadcrumb path for the privacy policy screen, set before the screen event below.
        tracker.setBreadcrumbs(
            arrayListOf(
                "generic",
                "more",
                "settings and privacy",
                "privacy policy"
            ),
            true
        )
        tracker.sendScreenEvent(true)
        viewBinding.topbar.title = getString(R.string.privacy_policy)
        val toolbar: Toolbar = viewBinding.topbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Exit is in finally, so the click trace closes even if onBackPressed throws.
        viewBinding.topbar.setNavigationOnClickListener { clickedView ->
            ClickTracer.enter(ClickTracer.ClickEvent.Clicked, clickedView)
            try {
                onBackPressed()
            } finally {
                ClickTracer.exit(ClickTracer.ClickEvent.Clicked)
            }
        }

        // The client is assigned before loadUrl, so the first page load already goes through it.
        viewBinding.privacyPolicyWebView.webViewClient = UrlLoadingWebViewClient()
        // Wide viewport with overview mode makes the page scale to the screen width; JavaScript is
        // enabled for the loaded page.
        viewBinding.privacyPolicyWebView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        viewBinding.privacyPolicyWebView.loadUrl(getString(R.string.url_privacy_policy))
    }

    override fun onDestroy() {
        // As with every lifecycle override here, the tracker is notified before super runs.
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        ActivityLifecycleTracker.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        ActivityLifecycleTracker.onRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        ActivityLifecycleTracker.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleTracker.onStop(this)
        super.onStop()
    }
}
