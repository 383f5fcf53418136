/*
 * Runs a multi-step add-on management flow inside one activity by swapping fragments into the
 * constraint layout container. Each swap is pushed onto the back stack. onCreate inflates the
 * layout through a lifecycle-aware lazy binding, wraps it in ManageAddOnsViewHolder and shows the
 * categories fragment first. The FeatureManagementView and listener callbacks then drive the flow:
 * step progress becomes the toolbar subtitle, showFeatures switches to the confirmation fragment,
 * hideLoading shows the change-review fragment and reports an analytics screen, and showError
 * closes the activity. Every lifecycle override reports to ActivityLifecycleTracker before calling
 * super.
 */
package ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.mellevel.garnerel.mypcmobile.R
import app.http.task.ActivityLifecycleTracker
import app.http.task.ClickTracer
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.ShortHeaderBinding2 as ShortHeaderBinding
import app.addons.FeatureManagementView
import app.addons.ManageAddOnsViewHolder
import app.features.addons2.AddFeaturesStepOneFragment
import app.features.addons.ManageFeaturesCategoriesFragment
import app.features.review.added.ReviewConfirmationFragment
import app.featurechange.view.FeaturesChangeReviewFragment
import app.ui.utils.createLifecycleAwareLazy as lifecycleAwareLazy
import app.ui.utils.base.BaseActivity

class ManagePlansAndFeaturesActivity : BaseActivity(), FeatureManagementView,
    ManageFeaturesCategoriesFragment.ManageFeaturesListener, View.OnClickListener {

    /**
     * Assigned in onCreate; callbacks that read view.viewBinding must not run before that, or the
     * lateinit access throws.
     */
    lateinit var view: ManageAddOnsViewHolder
    /**
     * Nothing in this class assigns it, so it stays empty unless set from outside; its current
     * value is copied into the confirmation fragment and sent as flowTracking.
     */
    var socCategory = ""
    val viewBindingLazy = lifecycleAwareLazy(this) {
        // Inflates the layout and binds its required child views
        val view = layoutInflater.inflate(R.layout.activity_manage_features_categories_layout, null, false)
        // The layout root must be a ConstraintLayout, otherwise this cast throws before any child
        // lookup.
        val layout = view as ConstraintLayout
        // Tracks which required view is being looked up, so the exception names the first one not
        // found: the container ID if the container is absent, the topbar ID if only the topbar is
        // absent.
        var missingId = R.id.manageFeaturesConstraintLayout
        val manageFeaturesConstraintLayout = view.findViewById<ConstraintLayout>(R.id.manageFeaturesConstraintLayout)
        if (manageFeaturesConstraintLayout != null) {
            missingId = R.id.topbar
            val topbar = view.findViewById<ShortHeaderTopbar>(R.id.topbar)
            if (topbar != null) {
                return@lifecycleAwareLazy ShortHeaderBinding(view, layout, manageFeaturesConstraintLayout, topbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * The first access, from setContentView in onCreate, runs the inflation above; later accesses
     * reuse that binding.
     */
    val viewBinding by viewBindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this)
        super.onCreate(savedInstanceState)
        // The container has to be attached before replaceFragment commits a fragment into it.
        setContentView(viewBinding.root)
        this.view = ManageAddOnsViewHolder(this, viewBinding)
        replaceFragment(ManageFeaturesCategoriesFragment())
        val toolbar: androidx.appcompat.widget.Toolbar = viewBinding.topbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Exit is in finally, so the click trace is closed even if onBackPressed throws.
        viewBinding.topbar.setNavigationOnClickListener { clickedView ->
            ClickTracer.enter(ClickTracer.ClickEvent.Clicked, clickedView)
            try {
                onBackPressed()
            } finally {
                ClickTracer.exit(ClickTracer.ClickEvent.Clicked)
            }
        }
    }

    override fun showLoading() {
        view.viewBinding.topbar.subtitle = ""
    }

    override fun showFeatures() {
        // The light-status-bar flag needs API 23 (M), so it is gated; the white status bar colour
        // is set on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        window.statusBarColor = Color.WHITE

        viewBinding.topbar.visibility = View.GONE
        // socCategory is set inside apply, before the transaction is committed.
        replaceFragment(ReviewConfirmationFragment().apply {
            this.socCategory = this@ManagePlansAndFeaturesActivity.socCategory
        })
    }

    override fun hideLoading() {
        replaceFragment(FeaturesChangeReviewFragment())
        val tracker = AnalyticsTracker.getInstance()
        // Breadcrumb path for this screen, passed with true before the screen event is sent.
        tracker.setBreadcrumbs(
            mutableListOf(
                "mobile",
                "myservices",
                "manage add-ons",
                "review"
            ),
            true
        )
        tracker.sendScreenEvent(
            dispatchNow = true,
            screenName = this.javaClass.simpleName,
            flowTracking = socCategory
        )
    }

    override fun showError() {
        finish()
    }

    /**
     * For progress 2 and total 3, the step_nr_of_total string is formatted with 2 and 3 and shown
     * as the subtitle.
     */
    override fun onFeatureUpdated(progress: Int, total: Int) {
        view.viewBinding.topbar.subtitle =
            view.rootView.context.getString(R.string.step_nr_of_total, progress, total)
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.fragments[0]
        // With one fragment that is neither the change-review nor the step-one fragment, the
        // activity finishes instead of popping the first transaction, which would leave the
        // container empty. For example, the categories fragment alone finishes the activity;
        // otherwise default handling pops one step.
        if (supportFragmentManager.fragments.size == 1 && currentFragment !is FeaturesChangeReviewFragment && currentFragment !is AddFeaturesStepOneFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every replacement goes on the back stack without a name, so each back press undoes exactly
     * one step.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.manageFeaturesConstraintLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onClick(v: View?) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, v)
        try {
            when (v?.id) {
                R.id.title -> {
                }
                android.R.id.home -> {
                    // Calls the superclass directly, bypassing this class's single-fragment finish
                    // check.
                    super.onBackPressed()
                }
            }
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Each lifecycle override reports to the tracker first, then delegates to super.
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

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}
