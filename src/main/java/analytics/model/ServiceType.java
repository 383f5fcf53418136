/*
 * Maps each service kind to a short lowercase code. MobilityPostpaid's mob-postp is the same
 * string PageInfo uses as its default lob.
 */
package analytics.model;

public enum ServiceType {
    MobilityPostpaid("mob-postp"),
    MobilityPrepaid("mob-prep"),
    MobilityMTS("mob-mts"),
    MobilityCCar("mob-ccar"),
    MobilitySmartWatchService("mob-watch"),
    TvSatelliteService("tv-sat"),
    FibeTVService("tv-fibe"),
    AltTVService("tv-alt"),
    InternetService("isp"),
    InternetFibeService("isp-fibe"),
    WirelessHomeIntFibe("isp-whi"),
    HomePhoneService("hp");
    
    /**
     * This field is not final, so an assignment changes the code for every user of that shared
     * constant.
     */
    public String code;

    private ServiceType(String code) {
        this.code = code;
    }
}
