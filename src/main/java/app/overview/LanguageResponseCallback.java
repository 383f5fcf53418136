/*
 * Receives the result of a language-dependent content request on behalf of the overview presenter.
 * An error hides the shimmer and shows the presenter's error dialog, and a ServiceGridResult is
 * ignored. A text message is stored in CardStrings under French or English according to the
 * current language. CardStrings.myBalanceCmsKeys is then pointed at the copy for the language in
 * effect. The language is resolved twice from the same preferences, once to pick the slot to write
 * and once to pick the active copy.
 */
package app.overview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.common.ui.CardStrings;
import app.network.callback.ServiceGridResult;
import app.network.util.ServiceGridView;

import com.android.volley.VolleyError;

import app.util.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageResponseCallback implements ServiceGridView {
    /**
     * Supplies the view context for the preference lookups and handles errors on this callback's
     * behalf.
     */
    public final OverviewPresenter presenter;

    @Override // app.network.util.ServiceGridView
    public void showResult(ServiceGridResult response) {
    }

    public LanguageResponseCallback(OverviewPresenter overviewPresenter) {
        this.presenter = overviewPresenter;
    }

    @Override // app.network.util.ServiceGridView
    public void showError(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        // Hides the shimmer and shows an error dialog whose actions reload the overview through
        // RetryCallback.
        OverviewPresenter.handleVolleyError(this.presenter, volleyError);
    }

    // Stores the response under the user's language, then selects the one for the current language.
    @Override // app.network.util.ServiceGridView
    public void showMessage(String str) {
        // The language key is the CURRENT_LANGUAGE preference, or the device locale if that is
        // empty. On API 24 and later the language of the first configured locale is used, before
        // that the language of the single locale.
        int sdkInt = Build.VERSION.SDK_INT;
        Intrinsics.checkNotNullParameter(str, "response");
        Context context = this.presenter.overviewView.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key",
                "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        String currentLanguageKey2 = "";
        PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue",
                "DEVICE_LANGUAGE_KEY", "");
        String currentLanguageKey = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
        // A null preference is treated like an empty one, so the locale fallback below still
        // applies.
        if (currentLanguageKey == null) {
            currentLanguageKey = "";
        }
        if (!(currentLanguageKey.length() > 0)) {
            Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
            currentLanguageKey = (sdkInt >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale).getLanguage();
            Intrinsics.checkNotNullExpressionValue(currentLanguageKey, "appLanguageLocale.toString()");
        }
        Intrinsics.checkNotNullParameter(currentLanguageKey, "userLanguage");
        Intrinsics.checkNotNullParameter(str, "response");
        // Only the exact key "fr" stores the response as French; every other language, such as
        // "en" or "es", goes to the English slot.
        if (currentLanguageKey.hashCode() == 3276 && currentLanguageKey.equals("fr")) {
            CardStrings.myBalanceCmsKeysFr = str;
        } else {
            CardStrings.myBalanceCmsKeysEn = str;
        }
        // The language is resolved again in the same way; if nothing changes between the two reads
        // it matches the first result, so the copy just written becomes the active one.
        Context context2 = this.presenter.overviewView.getContext();
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(context2, "context");
        PreferenceUtils.readBooleanPreference(context2, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key",
                "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        PreferenceUtils.readStringPreference(context2, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue",
                "DEVICE_LANGUAGE_KEY", "");
        String storedLanguageKey = PreferenceUtils.getStringPreference(context2, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
        if (storedLanguageKey != null) {
            currentLanguageKey2 = storedLanguageKey;
        }
        if (!(currentLanguageKey2.length() > 0)) {
            Configuration configuration = PreferenceUtils.getConfiguration(context2, "mContext.resources");
            currentLanguageKey2 = (sdkInt >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale).getLanguage();
            Intrinsics.checkNotNullExpressionValue(currentLanguageKey2, "appLanguageLocale.toString()");
        }
        Intrinsics.checkNotNullParameter(currentLanguageKey2, "userLanguage");
        // Example: with CURRENT_LANGUAGE empty and a French device locale, the key is "fr", so the
        // response goes into myBalanceCmsKeysFr and myBalanceCmsKeys refers to it, while an
        // English copy stored earlier is left unchanged.
        CardStrings.myBalanceCmsKeys = currentLanguageKey2.hashCode() == 3276 && currentLanguageKey2.equals("fr") ? CardStrings.myBalanceCmsKeysFr : CardStrings.myBalanceCmsKeysEn;
    }
}
