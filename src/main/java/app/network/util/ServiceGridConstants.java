package app.network.util;

import android.util.Log;

import app.client.core.network.DebugFlags;

public final class ServiceGridConstants {

    public static final ServiceGridConstants INSTANCE = null;

    /**
     * Copied once at class initialization; later changes to DebugFlags.enabled are not seen.
     */
    public static final boolean DEBUG_ENABLED = DebugFlags.debugEnabled;

    /** Writes a verbose log line when debugging is enabled. */
    public static void logVerbose(String message) {
        if (DEBUG_ENABLED) {
            Log.v("ServiceGrid", message);
        }
    }
}
