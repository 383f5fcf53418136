package app.ui.utils.base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ca.mellevel.garnerel.mypcmobile.R
import java.util.Locale
import unnamed.LanguageDialogClickListener

/**
 * Base of every screen: the app language picked in the language dialog (saved under
 * NMF_INTERNAL_DATA / CURRENT_LANGUAGE and applied to each screen it starts) and the toolbar's
 * up navigation.
 */
open class BaseActivity : AppCompatActivity() {

    /** Up button of a screen's toolbar: goes back as the back key does. */
    val navigator = Navigator()

    /** Navigation click of a screen's toolbar: goes back as the back key does. */
    val navigationCallback = NavigationCallback()

    inner class Navigator {
        fun navigateUp() = onBackPressed()
    }

    inner class NavigationCallback {
        fun execute() = onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        val language = newBase.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
            .getString("CURRENT_LANGUAGE", "") ?: ""
        if (language.isEmpty()) {
            super.attachBaseContext(newBase)
        } else {
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(Locale(language))
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        }
    }

    /**
     * Asks for English or French while no choice was made (SHOULD_SHOW_LANGUAGE_SELECT_DIALOG);
     * once one was made, applies the saved language at once. Either way onLanguageChanged follows.
     */
    fun showLanguageDialog() {
        val preferences = getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
        if (preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.language_dialog_title)
                .setMessage(R.string.language_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.english, LanguageDialogClickListener(0, this))
                .setNegativeButton(R.string.french, LanguageDialogClickListener(1, this))
                .show()
        } else {
            applyLanguage(preferences.getString("CURRENT_LANGUAGE", "") ?: "")
        }
    }

    /** Saves the language code ("en" or "fr") as the app language and applies it. */
    fun applyLanguage(language: String) {
        getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE).edit()
            .putString("CURRENT_LANGUAGE", language).apply()
        onLanguageChanged(language)
    }

    /** Puts the language into this screen's resources; screens override it to refresh. */
    open fun onLanguageChanged(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
