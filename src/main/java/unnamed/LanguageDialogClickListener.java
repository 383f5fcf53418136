/*
 * Handles a language dialog button. In mode 0 or 1 it records in the "NMF_INTERNAL_DATA"
 * preferences that the language-select dialog should no longer show, then applies English (mode 0)
 * or French (mode 1) on the BaseActivity held as context.
 */
package unnamed;

import android.content.DialogInterface;

import app.ui.utils.base.BaseActivity;

public final class LanguageDialogClickListener implements DialogInterface.OnClickListener {

    public final Object context;
    public final int mode;

    public LanguageDialogClickListener(int mode, Object context) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseActivity baseActivity;
        switch (mode) {
            case 0:
                baseActivity = (BaseActivity) context;
                // commit() writes synchronously, so the flag is stored before applyLanguage runs.
                baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0).edit().putBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", false).commit();
                ((BaseActivity) context).applyLanguage("en");
                break;
            case 1:
                baseActivity = (BaseActivity)context;
                baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0).edit().putBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", false).commit();
                ((BaseActivity) context).applyLanguage("fr");
                break;
            default:
                // Any other mode raises a NullPointerException.
                throw null;
        }
    }
}
