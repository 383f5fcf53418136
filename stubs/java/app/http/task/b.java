// Stand-in: the monitoring agent's click callbacks (q.b.a.c.b) under the short name these Kotlin
// callers import. Each call hands on to q.b.a.c.b, which records it.
package app.http.task;

import android.view.View;

public final class b {

    public enum c { Clicked }

    private b() {
    }

    public static void e(c event, View view) {
        q.b.a.c.b.e(q.b.a.c.b.c.valueOf(event.name()), view);
    }

    public static void g(c event) {
        q.b.a.c.b.g(q.b.a.c.b.c.valueOf(event.name()));
    }
}
