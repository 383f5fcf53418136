/*
 * Handles a tap on the language settings row: it logs the tap, then shows a single-choice dialog
 * of the activity's languages with the current index preselected. Pressing OK applies English for
 * position 0 and French for every other position, records the choice in LanguageSettings and
 * blanks the stored overview response. The activity stack is then cleared and MainActivity is
 * started. Cancel only closes the dialog.
 */
package app.settings.language

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.analytics.tracking.AnalyticsTracker
import app.common.ui.LanguageSettings
import app.session.SessionStore
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity
import ca.mellevel.garnerel.mypcmobile.settingsscreen.SettingsActivity

class LanguageItemClickListener(val settingsActivity: SettingsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Paired with the call in the finally block, so that call still runs if building or
        // showing the dialog throws.
        q.b.a.c.b.e(q.b.a.c.b.c.Clicked, v)
        try {
            AnalyticsTracker.initSession().sendButtonClick("setting:language", applicationId = "104")
            AlertDialog.Builder(settingsActivity, R.style.AlertDialogStyle)
                .setTitle(R.string.language)
                .setSingleChoiceItems(settingsActivity.languagesArray, settingsActivity.selectedLanguageIndex, null)
                .setPositiveButton(R.string.ok) { dialog, _ ->

                    val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition

                    var language: String?
                    if (selectedPosition == 0) {
                        AnalyticsTracker.initSession().sendButtonClick("language:english", flowTracking = "setting:language")
                        settingsActivity.applyLanguage("en")
                        language = LanguageSettings.english
                    } else {
                        AnalyticsTracker.initSession().sendButtonClick("language:french", flowTracking = "setting:language")
                        settingsActivity.applyLanguage("fr")
                        language = LanguageSettings.french
                    }

                    LanguageSettings.current = language

                    // Stores an empty string under OVERVIEW_RESPONSE, so the cached overview is
                    // not kept from before the language change.
                    SessionStore.getInstance().values.put("OVERVIEW_RESPONSE", "")

                    // finishAffinity closes this activity and those below it in the task first, so
                    // no screen built in the old language stays on the back stack under the new
                    // MainActivity.
                    settingsActivity.finishAffinity()
                    settingsActivity.startActivity(Intent(settingsActivity, MainActivity::class.java))
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } finally {
            q.b.a.c.b.g(q.b.a.c.b.c.Clicked)
        }
    }
}
