// Stand-in for the monitoring agent's privacy settings (shrunk name q.b.a.a.c0.c); see q.b.a.a.p_2.
package q.b.a.a.c0;

public final class c {
    public final boolean crashReportingOptedIn;
    public final boolean crashReplayOptedIn;

    private c(boolean crashReportingOptedIn, boolean crashReplayOptedIn) {
        this.crashReportingOptedIn = crashReportingOptedIn;
        this.crashReplayOptedIn = crashReplayOptedIn;
    }

    public static c b(boolean crashReportingOptedIn, boolean crashReplayOptedIn) {
        return new c(crashReportingOptedIn, crashReplayOptedIn);
    }
}
