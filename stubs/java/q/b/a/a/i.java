// Stand-in for the monitoring agent's user identification call (shrunk name q.b.a.a.i); see q.b.a.a.p_2.
package q.b.a.a;

public final class i {
    private i() {
    }

    /** Tags the session with a user; the call is recorded with its arguments. */
    public static void a(String user, int flags, long timestamp, Object session, q.b.a.a.c0.c privacy,
            q.b.a.a.b.m level) {
        p_2.record("identifyUser " + user + " " + flags + " " + level);
    }
}
