// Stand-in: the monitoring agent's activity lifecycle callbacks (q.b.a.c.a) under the name and call
// names these callers were given. Each call hands on to q.b.a.c.a, which records it.
package app.http.task;

import android.app.Activity;

import q.b.a.c.a;

public final class ActivityLifecycleTracker {
    private ActivityLifecycleTracker() {
    }

    public static void onCreate(Activity activity) { a.e(activity); }

    public static void onDestroy(Activity activity) { a.f(activity); }

    public static void onPause(Activity activity) { a.g(activity); }

    public static void onPostCreate(Activity activity) { a.h(activity); }

    public static void onPostResume(Activity activity) { a.i(activity); }

    public static void onRestart(Activity activity) { a.j(activity); }

    public static void onResume(Activity activity) { a.k(activity); }

    public static void onStart(Activity activity) { a.l(activity); }

    public static void onStop(Activity activity) { a.m(activity); }
}
