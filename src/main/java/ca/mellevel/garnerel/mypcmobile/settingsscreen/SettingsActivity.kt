/*
 * Shows the settings screen: the layout is inflated into a binding on first use, the toolbar and
 * three rows get click handlers, and stored language values decide whether the language row is
 * shown and which language name it displays. onCreate sets the content view from viewBinding
 * before any view is touched. The language fields it fills stay set for the life of the activity.
 * onResume reports the screen to analytics.
 */
package ca.mellevel.garnerel.mypcmobile.settingsscreen

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.base.BaseActivity
import app.ui.utils.createLifecycleAwareLazy
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.DetailHeaderBinding
import app.settings.language.LanguageItemClickListener
import ca.evtara.nmf.ui.view.ShortHeaderTopbar
import ca.mellevel.garnerel.mypcmobile.R
import unnamed.SettingsNavigationListener

class SettingsActivity : BaseActivity() {

    /**
     * Filled in onCreate from stored preferences; reading it before onCreate throws because it is
     * lateinit.
     */
    lateinit var deviceLanguage: String

    lateinit var currentAppLanguage: String

    lateinit var languagesArray: Array<String>

    /**
     * Index into languagesArray: 0 picks the English label and 1 the French one. It is set in
     * onCreate from currentAppLanguage.
     */
    var selectedLanguageIndex = 0

    /**
     * Built on the first read of viewBinding. The layout is inflated with no parent, and its root
     * must be a ConstraintLayout or the cast below throws ClassCastException.
     */
    val bindingLazy = createLifecycleAwareLazy(this) {
        val view = layoutInflater.inflate(R.layout.activity_settings_layout, null, false)

        // Fails fast when the layout lacks a view the binding requires
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val aboutAppTextView = view.findViewById<TextView>(R.id.aboutAppTextView)
            ?: missingView(R.id.aboutAppTextView)
        val descriptionLanguageTextView = view.findViewById<TextView>(R.id.descriptionLanguageTextView)
            ?: missingView(R.id.descriptionLanguageTextView)
        val languageSelectorView = view.findViewById<View>(R.id.languageSelectorView)
            ?: missingView(R.id.languageSelectorView)
        val privacyPolicyTextView = view.findViewById<TextView>(R.id.privacyPolicyTextView)
            ?: missingView(R.id.privacyPolicyTextView)
        val titleLanguageTextView = view.findViewById<TextView>(R.id.titleLanguageTextView)
            ?: missingView(R.id.titleLanguageTextView)
        val topbar = view.findViewById<ShortHeaderTopbar>(R.id.topbar)
            ?: missingView(R.id.topbar)
        DetailHeaderBinding(
            view as ConstraintLayout,
            aboutAppTextView,
            descriptionLanguageTextView,
            languageSelectorView,
            privacyPolicyTextView,
            titleLanguageTextView,
            topbar
        )
    }

    val viewBinding: DetailHeaderBinding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.topbar.title = getString(R.string.settings_and_privacy)
        setSupportActionBar(viewBinding.topbar as Toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewBinding.topbar.setNavigationOnClickListener {
            navigator.navigateUp()
        }
        // The about and privacy rows share one listener type and differ only by the integer
        // passed: 0 for about, 1 for privacy policy.
        viewBinding.aboutAppTextView.setOnClickListener(SettingsNavigationListener(0, this))
        viewBinding.privacyPolicyTextView.setOnClickListener(SettingsNavigationListener(1, this))
        viewBinding.languageSelectorView.setOnClickListener(LanguageItemClickListener(this))

        getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE).apply {
            edit()
            deviceLanguage = getString("DEVICE_LANGUAGE_KEY", "") ?: ""
            // This is a substring test: a stored value such as "fr_CA" or "en_US" hides the
            // language title and selector, and a value containing neither shows them.
            if (deviceLanguage.contains("en") || deviceLanguage.contains("fr")) {
                viewBinding.titleLanguageTextView.visibility = View.GONE
                viewBinding.languageSelectorView.visibility = View.GONE
            } else {
                viewBinding.titleLanguageTextView.visibility = View.VISIBLE
                viewBinding.languageSelectorView.visibility = View.VISIBLE
            }
        }
        getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE).apply {
            edit()
            getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        }
        getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE).apply {
            edit()
            getString("DEVICE_LANGUAGE_KEY", "")
        }

        getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE).apply {
            edit()
            currentAppLanguage = getString("CURRENT_LANGUAGE", "") ?: ""
            if (currentAppLanguage.isEmpty()) {
                // Fall back to the locale the app is currently running with
                val configuration = resources.configuration
                // From Android N the first configured locale is used; older versions expose only
                // the single locale field. toString gives a form like "en_US", which the contains
                // test below reads.
                currentAppLanguage = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.locales[0]
                } else {
                    configuration.locale
                }).toString()
            }
        }
        languagesArray = arrayOf(
            getString(R.string.english),
            getString(R.string.french)
        )
        // Any value containing "en" picks index 0. Every other value, including an unrelated
        // locale, picks index 1 and shows the French label; for example "fr_CA" gives 1.
        selectedLanguageIndex = if (currentAppLanguage.contains("en")) {
            0
        } else {
            1
        }
        viewBinding.descriptionLanguageTextView.text = languagesArray[selectedLanguageIndex]
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the breadcrumb trail and screen event are sent each time the
        // screen returns to the foreground, not only on first open.
        val sessionEventData = AnalyticsTracker.initSession().apply {
            setBreadcrumbs(
                arrayListOf(
                    "generic",
                    "more",
                    "settings and privacy"
                ), dispatchNow = true
            )
        }
        sessionEventData.sendScreenEvent(true)
    }

}
