// Stand-in for the monitoring agent's logger (shrunk name q.b.a.a.g0.a); see q.b.a.a.p_2.
package q.b.a.a.g0;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void k(String tag, String message) {
        Log.d(tag, message);
    }
}
