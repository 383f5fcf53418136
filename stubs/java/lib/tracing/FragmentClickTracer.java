// Stand-in: the monitoring agent's gesture callbacks (as q.b.a.c.b) under the name these callers
// were given. Each call is recorded in q.b.a.a.p_2.records.
package lib.tracing;

import q.b.a.a.p_2;

public final class FragmentClickTracer {

    public enum ClickAction { SwipeToRefresh }

    private FragmentClickTracer() {
    }

    public static void startClick(ClickAction action, String label) {
        p_2.record("enter " + action + " " + label);
    }

    public static void endClick(ClickAction action) {
        p_2.record("exit " + action);
    }
}
