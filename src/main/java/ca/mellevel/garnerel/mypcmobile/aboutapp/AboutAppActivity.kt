/*
 * Shows the about screen: a lifecycle-aware lazy inflates the layout and binds its required views,
 * and onCreate then uses that binding to set the content, log the screen, set up the top bar, show
 * the version and add feature rows. The binding is first read by setContentView in onCreate. Each
 * later use of viewBinding, including addDescriptionItem, returns that same bound instance.
 * addDescriptionItem appends to the bound content layout, so it must run only after that setup.
 */
package ca.mellevel.garnerel.mypcmobile.aboutapp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import app.ui.utils.base.BaseActivity
import app.ui.utils.createLifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.ShortHeaderBinding
import app.bankform.error.HtmlDescriptionItemView

class AboutAppActivity : BaseActivity() {

    /**
     * Views are looked up in a fixed order, and missingId is set just before each lookup, so a
     * failure names the first absent view; for example, if the logo is found but the version view
     * is not, the error names aboutAppVersionTextView.
     */
    val viewBindingLazy = createLifecycleAwareLazy(this) {
        val view = layoutInflater.inflate(R.layout.activity_about_app_layout, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.aboutAppContentHolder
        val contentHolder = view.findViewById<LinearLayout>(R.id.aboutAppContentHolder)
        if (contentHolder != null) {
            missingId = R.id.aboutAppDescriptionTextView
            val descriptionTextView = view.findViewById<TextView>(R.id.aboutAppDescriptionTextView)
            if (descriptionTextView != null) {
                missingId = R.id.aboutAppLogoImageView
                val logoImageView = view.findViewById<ImageView>(R.id.aboutAppLogoImageView)
                if (logoImageView != null) {
                    missingId = R.id.aboutAppVersionTextView
                    val versionTextView = view.findViewById<TextView>(R.id.aboutAppVersionTextView)
                    if (versionTextView != null) {
                        missingId = R.id.leftSafeAreaGuideline
                        val leftGuideline = view.findViewById<Guideline>(R.id.leftSafeAreaGuideline)
                        if (leftGuideline != null) {
                            missingId = R.id.rightSafeAreaGuideline
                            val rightGuideline = view.findViewById<Guideline>(R.id.rightSafeAreaGuideline)
                            if (rightGuideline != null) {
                                missingId = R.id.topbar
                                val topbar = view.findViewById<ShortHeaderTopbar>(R.id.topbar)
                                if (topbar != null) {
                                    // Reached only when all seven lookups return non-null; the
                                    // root is cast to ConstraintLayout, so a different root type
                                    // throws ClassCastException.
                                    return@createLifecycleAwareLazy ShortHeaderBinding(
                                        view as ConstraintLayout, contentHolder, descriptionTextView, logoImageView,
                                        versionTextView, leftGuideline, rightGuideline, topbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val viewBinding get() = viewBindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.rootView)

        AnalyticsTracker.initSession().apply {
            // The breadcrumb path is set before sendScreenEvent so the screen event is sent with
            // it.
            setBreadcrumbs(arrayListOf("generic", "more", "about the app"), true)
            sendScreenEvent(true)
        }

        viewBinding.run {
            topbar.run {
                title = getString(R.string.about_this_app)
                // The top bar becomes the support action bar here, so supportActionBar below
                // refers to it.
                setSupportActionBar(topbar)
                supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                }
                // Navigation clicks go through the back dispatcher, so the up arrow acts the same
                // as the system back action.
                setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            }

            aboutAppVersionTextView.text = getString(R.string.app_version, "4.5.0")
        }

        // Rows are appended in call order, so this sequence is the order shown on screen.
        addDescriptionItem(R.string.review_your_plan)
        addDescriptionItem(R.string.check_your_account)
        addDescriptionItem(R.string.top_up_with_pin)
        addDescriptionItem(R.string.top_up_with_credit_card)
        addDescriptionItem(R.string.add_and_remove_your_features)
        addDescriptionItem(R.string.update_your_voicemail_password)
    }

    fun addDescriptionItem(resourceString: Int) {
        // Inside run, the unqualified viewBinding is the row view's own binding, so the text,
        // label and divider changes apply to the row; the qualified activity binding supplies the
        // layout the row is added to.
        HtmlDescriptionItemView(this, null, 0).run {
            viewBinding.valueTextView.text = getString(resourceString)
            viewBinding.labelTextView.visibility = View.VISIBLE
            viewBinding.dividerView.visibility = View.VISIBLE
            this@AboutAppActivity.viewBinding.contentLayout.addView(this)
        }
    }
}
