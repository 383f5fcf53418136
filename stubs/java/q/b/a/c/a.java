// Stand-in for the monitoring agent's activity lifecycle callbacks (shrunk name q.b.a.c.a): the calls its
// build plugin weaves into each activity's lifecycle methods. Each is recorded in q.b.a.a.p_2.records.
package q.b.a.c;

import android.app.Activity;

import q.b.a.a.p_2;

public final class a {
    private a() {
    }

    private static void record(String phase, Activity activity) {
        p_2.record(phase + " " + activity.getClass().getSimpleName());
    }

    public static void e(Activity activity) {
        record("onCreate", activity);
    }

    public static void f(Activity activity) {
        record("onDestroy", activity);
    }

    public static void g(Activity activity) {
        record("onPause", activity);
    }

    public static void h(Activity activity) {
        record("onPostCreate", activity);
    }

    public static void i(Activity activity) {
        record("onPostResume", activity);
    }

    public static void j(Activity activity) {
        record("onRestart", activity);
    }

    public static void k(Activity activity) {
        record("onResume", activity);
    }

    public static void l(Activity activity) {
        record("onStart", activity);
    }

    public static void m(Activity activity) {
        record("onStop", activity);
    }
}
