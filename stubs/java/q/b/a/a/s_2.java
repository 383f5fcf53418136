// Stand-in for the monitoring agent's debug-logging switch (shrunk name q.b.a.a.s_2); see q.b.a.a.p_2.
package q.b.a.a;

public final class s_2 {
    /** When true, the agent writes its own debug log lines. */
    public static boolean b;

    private s_2() {
    }
}
