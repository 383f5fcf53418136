/*
 * Pairs a display name with an optional dynatraceAction value.
 */
package app.analytics.dynatrace;

import android.text.TextUtils;

import q.b.a.a.m;

/**
 * Action Info
 */

public final class ActionInfo {
    public String name;
    public m dynatraceAction;

    public ActionInfo(String name) {
        // Null or empty names are stored as the empty string.
        this.name = TextUtils.isEmpty(name) ? "" : name;
    }
}
