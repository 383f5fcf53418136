/*
 * Static helpers that pair a plain operation with Kotlin Intrinsics null checks; the operations
 * build strings, read SharedPreferences, fetch resources, configuration or a locale, and fill
 * maps. The label argument of each check names the value in the error thrown on null. Several
 * methods take both a checked value and a separate value used for the work, such as key and key2,
 * and the checked one is not the one read.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import app.network.util.UrlManager;
import app.session.SessionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers the program's request, preference and text code shares. The string arguments
 * named "label" are the names reported when a required value is null.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * Returns a new builder already holding start. Pair it with appendAndClose, which adds the
     * rest and returns the finished text.
     */
    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /** Appends value and closing, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, String closing) {
        // value goes through StringBuilder.append(Object), so a null value adds the text "null".
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static HashMap<String, String> newHeaders(Context context, String label) {
        // context is checked but not otherwise used. The returned map is new and empty on every
        // call.
        Intrinsics.checkNotNullParameter(context, label);
        return new HashMap<>();
    }

    public static SessionStore getSessionStore(Context context, String label, Context context2, String label2) {
        // Both contexts are only checked; the store comes from SessionStore.getInstance whatever
        // they are.
        Intrinsics.checkNotNullParameter(context, label);
        Intrinsics.checkNotNullParameter(context2, label2);
        return SessionStore.getInstance();
    }

    public static boolean readBooleanPreference(Context context, String name, int mode, String key, String keyLabel,
            String key2, boolean defaultValue) {
        // Only key is null-checked, while the lookup uses key2. name and mode go straight to
        // getSharedPreferences.
        Intrinsics.checkNotNullParameter(key, keyLabel);
        return context.getSharedPreferences(name, mode).getBoolean(key2, defaultValue);
    }

    public static String readStringPreference(Context context, String contextLabel, String name, int mode,
            String key, String keyLabel, String defaultValue, String defaultLabel, String key2, String defaultValue2) {
        Intrinsics.checkNotNullParameter(context, contextLabel);
        Intrinsics.checkNotNullParameter(key, keyLabel);
        Intrinsics.checkNotNullParameter(defaultValue, defaultLabel);
        // The result is read with key2 and defaultValue2. key and defaultValue are only checked.
        return context.getSharedPreferences(name, mode).getString(key2, defaultValue2);
    }

    public static String getStringPreference(Context context, String contextLabel, String name, int mode,
            String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, contextLabel);
        // Returns defaultValue when key is absent, and defaultValue may itself be null.
        return context.getSharedPreferences(name, mode).getString(key, defaultValue);
    }

    public static Configuration getConfiguration(Context context, String label) {
        Configuration configuration = context.getResources().getConfiguration();
        // The check runs after the read, so a null configuration throws with label in the message.
        Intrinsics.checkNotNullExpressionValue(configuration, label);
        return configuration;
    }

    public static Locale getLocale(Configuration configuration, String label, int index) {
        Intrinsics.checkNotNullParameter(configuration, label);
        // index goes straight to the configuration's LocaleList; index 0 is the top-priority
        // locale.
        return configuration.getLocales().get(index);
    }

    public static void putChecked(String value, String label, HashMap<String, String> map, String key) {
        Intrinsics.checkNotNullParameter(value, label);
        // key is not checked. value must be non-null before it is stored.
        map.put(key, value);
    }

    /** Puts key=value into headers, then reads readKey from the session's values. */
    public static String putAndRead(HashMap<String, String> headers, String key, String value, SessionStore session,
            HashMap<String, String> values, String readKey) {
        // The header is put before session is checked, so headers has already changed when a null
        // session throws. The returned value comes from values, not from session, and is null when
        // readKey is absent.
        headers.put(key, value);
        Intrinsics.checkNotNull(session);
        return values.get(readKey);
    }

    /** Checks the request's parameters and gives the base URL that its path is appended to. */
    public static String describeParameters(Context context, String contextLabel, String first, String firstLabel,
            String second, String secondLabel, String third, String thirdLabel, String fourth, String fourthLabel,
            UrlManager urlManager) {
        // All five checks run before the URL is read. None of the checked parameters takes part in
        // the result.
        Intrinsics.checkNotNullParameter(context, contextLabel);
        Intrinsics.checkNotNullParameter(first, firstLabel);
        Intrinsics.checkNotNullParameter(second, secondLabel);
        Intrinsics.checkNotNullParameter(third, thirdLabel);
        Intrinsics.checkNotNullParameter(fourth, fourthLabel);
        return urlManager.getBaseUrl();
    }

    /** Fills format with the first count args and appends the result to base. */
    public static String formatAndAppend(Object[] args, int count, String format, String label, String base) {
        // Only the first count entries of args fill format. A count larger than args pads with
        // nulls, which %s prints as "null". For example, args {5, "x"} with count 1 and format "%d
        // items" gives "5 items".
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, label);
        // Joins like Java string concatenation, so a null base becomes "null". For example, base
        // "/v1/" and "5 items" give "/v1/5 items".
        return Intrinsics.stringPlus(base, formatted);
    }

    public static String getResourceString(Context context, int id, String label) {
        String value = context.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(value, label);
        return value;
    }

    public static Context requireContext(View view, String viewLabel, String label) {
        // view is checked before getContext is called, so a null view throws an error that names
        // viewLabel.
        Intrinsics.checkNotNullExpressionValue(view, viewLabel);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, label);
        return context;
    }

    /** A lazily made value under Kotlin's Lazy type. */
    public static <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        // LazyKt.lazy uses the synchronized mode by default, so initializer runs at most once,
        // even across threads.
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        // The wrapper forwards both calls to lazy, so callers see only the Lazy interface.
        return new kotlin.Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
