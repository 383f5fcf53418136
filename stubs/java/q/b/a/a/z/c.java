// Stand-in for the monitoring agent's build-time auto-start configuration (shrunk name q.b.a.a.z.c);
// see q.b.a.a.p_2. With no build plugin there is no application id or beacon: only the
// instrumentation hooks are configured.
package q.b.a.a.z;

public final class c {
    private c() {
    }

    public static b a() {
        return new e(null, null).a();
    }
}
