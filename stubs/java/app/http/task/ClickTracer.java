// Stand-in: the monitoring agent's click callbacks (q.b.a.c.b) under the name, event types and call
// names that these callers were given. Each call hands on to q.b.a.c.b, which records it.
package app.http.task;

import android.view.View;

import q.b.a.c.b;

public final class ClickTracer {

    public enum ClickEvent { Clicked, ItemClicked }

    public enum Event { Clicked }

    public enum EventType { Clicked }

    public enum Click { Clicked }

    private ClickTracer() {
    }

    private static b.c agentEvent(Enum<?> event) {
        return b.c.valueOf(event.name());
    }

    public static void enter(Enum<?> event, View view) {
        b.e(agentEvent(event), view);
    }

    public static void exit(Enum<?> event) {
        b.g(agentEvent(event));
    }

    public static void begin(Enum<?> event, View view) { enter(event, view); }

    public static void beginClick(Enum<?> event, View view) { enter(event, view); }

    public static void track(Enum<?> event, View view) { enter(event, view); }

    public static void trackButtonClick(Enum<?> event, View view) { enter(event, view); }

    public static void trackClick(Enum<?> event, View view) { enter(event, view); }

    public static void trackEvent(Enum<?> event, View view) { enter(event, view); }

    public static void trackOrApplyOnClick(Enum<?> event, View view) { enter(event, view); }

    public static void onClickEnter(Enum<?> event, View view) { enter(event, view); }

    public static void enterEvent(Enum<?> event, View view) { enter(event, view); }

    public static void startTrace(Enum<?> event, View view) { enter(event, view); }

    public static void end(Enum<?> event) { exit(event); }

    public static void endClick(Enum<?> event) { exit(event); }

    public static void endClickTrace(Enum<?> event) { exit(event); }

    public static void endEvent(Enum<?> event) { exit(event); }

    public static void endTrace(Enum<?> event) { exit(event); }

    public static void complete(Enum<?> event) { exit(event); }

    public static void finishButtonClick(Enum<?> event) { exit(event); }

    public static void onClickExit(Enum<?> event) { exit(event); }

    public static void exitEvent(Enum<?> event) { exit(event); }

    public static void trackEnd(Enum<?> event) { exit(event); }

    public static void stopTracking(Enum<?> event) { exit(event); }
}
