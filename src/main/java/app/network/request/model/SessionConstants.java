package app.network.request.model;

public final class SessionConstants {

    @q.c.b.d0.b("MIME_TYPE")
    private static String MIME_TYPE_KEY = "MIMEType";

    @q.c.b.d0.b("MIME_VALUE")
    private static String MIME_VALUE = "application/pdf";

    @q.c.b.d0.b("CHANNEL")
    private static String channelKey = "channel";

    @q.c.b.d0.b("token")
    private static String token = null;

    @q.c.b.d0.b("jwttoken")
    private static String jwtToken = null;

    @q.c.b.d0.b("LANGUAGE")
    public static final String languageHeader = "Accept-Language";

    @q.c.b.d0.b("BRAND")
    public static final String brandHeader = "brand";
}
