// Stand-in for the monitoring agent's user action (shrunk name q.b.a.a.n); see q.b.a.a.p_2.
// Entering, reporting on and leaving an action are recorded in p_2.records.
package q.b.a.a;

public final class n implements m {

    public final String name;
    public final m parent;
    private boolean left;

    private n(String name, m parent) {
        this.name = name;
        this.parent = parent;
    }

    /** Enters a new action, as a child of parent when one is given. */
    public static m k(String name, m parent) {
        p_2.record(parent == null ? "enterAction " + name : "enterAction " + name + " in " + ((n) parent).name);
        return new n(name, parent);
    }

    /** Reports an event on this action. */
    public void r(String event) {
        p_2.record("reportEvent " + name + ": " + event);
    }

    @Override
    public void a() {
        if (!left) {
            left = true;
            p_2.record("leaveAction " + name);
        }
    }
}
