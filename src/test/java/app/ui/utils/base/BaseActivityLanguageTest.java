/*
 * Opens the language dialog on a Robolectric BaseActivity and chooses French. It checks that the
 * choice is stored in preferences, applied to the configuration and not asked again.
 */
package app.ui.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityLanguageTest {

    @Test
    public void choosingFrenchInTheDialogSavesAndAppliesIt() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        activity.showLanguageDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the French choice, as the checks below confirm.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the posted work so that the choice is saved and the locale applied before the
        // checks.
        ShadowLooper.idleMainLooper();

        SharedPreferences preferences = activity.getSharedPreferences("NMF_INTERNAL_DATA", 0);
        assertEquals("fr", preferences.getString("CURRENT_LANGUAGE", ""));
        assertFalse(preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true));
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Once chosen, the dialog is not asked again and the saved language stays in force.
        activity.showLanguageDialog();
        // The latest dialog is still the first one, so the second call showed no new dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("fr", preferences.getString("CURRENT_LANGUAGE", ""));
    }
}
