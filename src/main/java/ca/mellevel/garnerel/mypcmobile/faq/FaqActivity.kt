/*
 * Shows the FAQ page in a WebView under a short header top bar. The layout is inflated lazily
 * through createLifecycleAwareLazy and wrapped in a TopbarWebViewBinding. Because onCreate reads
 * viewBinding after super.onCreate, the inflation happens there. The top bar becomes the support
 * action bar, with an up arrow that leaves the screen. The WebView gets a UrlLoadingWebViewClient
 * before it loads the URL held in the url_faq string.
 */
package ca.mellevel.garnerel.mypcmobile.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.evtara.nmf.utils.LifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import app.ui.binding.TopbarWebViewBinding
import app.webview.UrlLoadingWebViewClient
import app.ui.utils.createLifecycleAwareLazy
import app.ui.utils.base.BaseActivity

class FaqActivity : BaseActivity() {
    private val viewBindingLazy: LifecycleAwareLazy<TopbarWebViewBinding> =
        createLifecycleAwareLazy(this) {
            val inflater: LayoutInflater = layoutInflater
            val root = inflater.inflate(R.layout.activity_faq_layout, null, false)

            val webView = root.findViewById<WebView>(R.id.faqWebView)
            if (webView != null) {
                val topbar = root.findViewById<ShortHeaderTopbar>(R.id.topbar)
                if (topbar != null) {
                    TopbarWebViewBinding(root as LinearLayout, webView, topbar)
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            root.resources.getResourceName(
                                R.id.topbar
                            )
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.faqWebView
                        )
                    )
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        q.b.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        // This is the first read of viewBinding, so it runs the lazy inflation above.
        setContentView(viewBinding.rootLayout)

        viewBinding.topbar.apply {
            title = getString(R.string.faq)
            setSupportActionBar(this)
        }

        // supportActionBar is non-null only after setSupportActionBar has been called above, so
        // this block depends on that order.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        viewBinding.topbar.apply {
            setNavigationOnClickListener { view ->
                val event = q.b.a.c.b.c.Clicked
                q.b.a.c.b.e(event, view)
                // The screen is left through onBackPressed and then finish. The finally block runs
                // the paired call even if either of them throws.
                try {
                    onBackPressed()
                    finish()
                } finally {
                    q.b.a.c.b.g(event)
                }
            }
        }

        viewBinding.faqWebView.apply {
            // The client is set before loadUrl so that it is already in place for the first page
            // load.
            webViewClient = UrlLoadingWebViewClient()
        }

        viewBinding.faqWebView.loadUrl(getString(R.string.url_faq))
    }

    val viewBinding: TopbarWebViewBinding
        get() = viewBindingLazy.value

    override fun onDestroy() {
        q.b.a.c.a.f(this)
        super.onDestroy()
    }

    override fun onPause() {
        q.b.a.c.a.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        q.b.a.c.a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        q.b.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        q.b.a.c.a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        q.b.a.c.a.k(this)
        super.onResume()
    }

    override fun onStart() {
        q.b.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        q.b.a.c.a.m(this)
        super.onStop()
    }
}
