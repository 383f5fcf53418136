// Stand-in for the monitoring agent's instrumentation callbacks (shrunk name q.b.a.c.b): the calls its
// build plugin weaves into click handlers. Each call is recorded in q.b.a.a.p_2.records.
package q.b.a.c;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import q.b.a.a.p_2;

public final class b {

    public enum c {
        Clicked, ItemClicked, OptionsItemSelected
    }

    /** Whether the callbacks were initialized. */
    public static final AtomicBoolean a_3 = new AtomicBoolean(false);

    private b() {
    }

    /** Initializes the callbacks, once, with the agent's configuration. */
    public static void b(Context context, q.b.a.a.z.b config) {
        if (a_3.compareAndSet(false, true)) {
            p_2.record("callbacks initialized");
        }
    }

    /** Entering a view's click handler. */
    public static void e(c event, View view) {
        p_2.record("enter " + event + " " + (view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId()));
    }

    /** Entering a menu item's handler. */
    public static void d(c event, MenuItem item) {
        p_2.record("enter " + event + " " + (item == null ? "null" : "menu#" + item.getItemId()));
    }

    /** Leaving the handler entered last. */
    public static void g(c event) {
        p_2.record("exit " + event);
    }
}
