package app.network.util;

import app.client.core.network.DebugFlags;

public final class ServiceGridConstants {

    public static final ServiceGridConstants INSTANCE = null;

    /**
     * Copied once at class initialization; later changes to DebugFlags.enabled are not seen.
     */
    public static final boolean DEBUG_ENABLED = DebugFlags.enabled;
}
