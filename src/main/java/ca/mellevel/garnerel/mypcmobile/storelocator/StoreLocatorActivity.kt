/*
 * Hosts a web page of stores in a WebView inside a swipe-to-refresh layout under a top bar. The
 * view binding is built lazily on first access. onCreate wires a RefreshViewHolder and a
 * StoreLocatorViewModel to each other, configures the WebView and its clients, shows the refresh
 * indicator and loads the URL from resources. onStart and onStop add and remove a scroll listener
 * that onCreate creates.
 */
package ca.mellevel.garnerel.mypcmobile.storelocator

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.evtara.nmf.utils.LifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import app.storelocator.web.RefreshViewHolder
import app.storelocator.web.ScrollRefreshListener
import app.storelocator.web.StoreLocatorChromeClient
import app.storelocator.web.StoreLocatorViewModel
import app.storelocator.web.StoreLocatorWebViewClient
import app.storelocator.web.SwipeRefreshListener
import app.ui.binding.SwipeWebBinding
import app.ui.utils.createLifecycleAwareLazy
import app.ui.utils.base.BaseActivity

class StoreLocatorActivity : BaseActivity() {
  lateinit var storeLocatorView: RefreshViewHolder
  lateinit var presenter: StoreLocatorViewModel

  /**
   * Inflates the layout and checks both required views. If either is missing, it throws with the
   * resource name of the first missing one.
   */
  private val viewBindingLazy: LifecycleAwareLazy<SwipeWebBinding> =
    createLifecycleAwareLazy(this) {
      val view = layoutInflater.inflate(R.layout.activity_store_locator_layout, null, false)
      // Id of the first required view that is missing from the inflated layout
      var missingId = R.id.storelLocatorWebView
      val webView = view.findViewById<WebView>(R.id.storelLocatorWebView)
      if (webView != null) {
        // The layout root must be a SwipeRefreshLayout, or this cast throws. The same object is
        // passed twice to the binding.
        val layout = view as SwipeRefreshLayout
        val topbar = view.findViewById<ShortHeaderTopbar>(R.id.topbar)
        if (topbar != null) {
          return@createLifecycleAwareLazy SwipeWebBinding(layout, webView, layout, topbar)
        }
        missingId = R.id.topbar
      }
      // For example, if the WebView exists but the top bar does not, missingId has been switched
      // to the top bar id.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

  val viewBinding: SwipeWebBinding
    get() = viewBindingLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(viewBinding.root)

    viewBinding.topbar.apply {
      title = getString(R.string.store_locator)

    }

    delegate.setSupportActionBar(viewBinding.topbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    viewBinding.topbar.setNavigationOnClickListener { navigationCallback.execute() }
    // The holder and the view model reference each other, so the model is assigned only after both
    // exist.
    storeLocatorView = RefreshViewHolder(viewBinding)
    presenter = StoreLocatorViewModel(storeLocatorView)
    storeLocatorView.model = presenter

    val ui = storeLocatorView.viewBinding

    ui.storelLocatorWebView.settings.apply {
      javaScriptEnabled = true
      useWideViewPort = false
      loadWithOverviewMode = false
      mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    presenter.actionTracker.startAction("StoreLocator - fetch store locator")
    presenter.actionTracker.startAction("StoreLocator - Search for store")

    ui.storelLocatorWebView.webViewClient = StoreLocatorWebViewClient(presenter)
    ui.storelLocatorWebView.webChromeClient = StoreLocatorChromeClient(presenter)

    // The indicator is shown before loadUrl, so it is already visible while the first page loads.
    storeLocatorView.startRefreshing()


    // Load the initial URL
    val url = ui.root.context.getString(R.string.url_store_locator)
    // The URL is stored on the presenter before loading.
    presenter.storeLocatorUrl = url
    ui.storelLocatorWebView.loadUrl(url)

    ui.swiperefresh.setOnRefreshListener(
      SwipeRefreshListener(
        ui,
        storeLocatorView
      )
    )

    storeLocatorView.mOnScrollChangedListener = ScrollRefreshListener(
      ui,
      storeLocatorView
    )
  }

  override fun onStart() {
    super.onStart()
    // Registers the same listener instance that onStop removes. Because the listener is lateinit,
    // this relies on onCreate having run first.
    storeLocatorView.viewBinding.swiperefresh.viewTreeObserver.addOnScrollChangedListener(
      storeLocatorView.mOnScrollChangedListener
    )

  }

  override fun onStop() {
    super.onStop()
    storeLocatorView.viewBinding.swiperefresh.viewTreeObserver.removeOnScrollChangedListener(
      storeLocatorView.mOnScrollChangedListener
    )

  }



}
