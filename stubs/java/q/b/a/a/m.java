// Stand-in for the monitoring agent's user action type (shrunk name q.b.a.a.m); see q.b.a.a.p_2.
package q.b.a.a;

public interface m {
    /** Leaves (closes) the action. */
    void a();
}
