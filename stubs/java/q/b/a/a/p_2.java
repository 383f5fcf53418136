// Stand-in for the monitoring agent's main entry point (shrunk name q.b.a.a.p_2 of a Dynatrace-like
// mobile agent that no registry serves). It keeps, in memory, every record the program hands the
// agent (start, actions, events, clicks, lifecycle), in the order they came, instead of sending them.
package q.b.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.b.a.a.z.b;

public final class p_2 {

    /** Everything the agent was told, oldest first. */
    public static final List<String> records = Collections.synchronizedList(new ArrayList<>());
    /** The application id of the running configuration; null until the agent starts. */
    public static String a_3;
    private static b configuration;

    private p_2() {
    }

    public static void record(String entry) {
        records.add(entry);
    }

    /** Starts the agent with a configuration. */
    public static void b(Context context, b config) {
        configuration = config;
        a_3 = config.appId;
        record("start " + config.appId + " " + config.beaconUrl);
    }

    /** Whether the agent was started. */
    public static boolean a() {
        return configuration != null;
    }
}
