// Stand-in for the monitoring agent's configuration builder (shrunk name q.b.a.a.z.e); see q.b.a.a.p_2.
package q.b.a.a.z;

public final class e {
    private final String appId;
    private final String beaconUrl;
    /** User opt-in mode. */
    public boolean j;

    public e(String appId, String beaconUrl) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
    }

    public b a() {
        return new b(appId, beaconUrl, j);
    }
}
