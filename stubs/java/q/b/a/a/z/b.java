// Stand-in for the monitoring agent's start configuration (shrunk name q.b.a.a.z.b); see q.b.a.a.p_2.
package q.b.a.a.z;

public final class b {
    public final String appId;
    public final String beaconUrl;
    public final boolean userOptIn;

    public b(String appId, String beaconUrl, boolean userOptIn) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
        this.userOptIn = userOptIn;
    }
}
