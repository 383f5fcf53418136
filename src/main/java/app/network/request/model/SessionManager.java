package app.network.request.model;

import java.util.HashMap;
import java.util.Objects;

import q.a.b.h;
import q.a.b.l;

public final class SessionManager {

    @q.c.b.d0.b("token")
    private static String token = null;

    @q.c.b.d0.b("jwttoken")
    private static String jwtToken = null;

    @q.c.b.d0.b("ENCODING")
    public static final String encoding = "UTF-8";

    @q.c.b.d0.b("CONTENT_TYPE")
    public static final String contentTypeHeader = "Content-Type";

    @q.c.b.d0.b("AUTHORIZATION")
    public static final String authorizationHeader = "Authorization";

    @q.c.b.d0.b("CONTENT_TYPE_APPLICATION_JSON")
    public static final String contentTypeJson = "application/json";

    @q.c.b.d0.b("JSESSIONID")
    private static String sessionCookie = "bpi_cookie";

    @q.c.b.d0.b("JSESSIONID")
    private static String sessionId = "JSESSIONID";

    @q.c.b.d0.b("LANGUAGE")
    public static final String languageHeader = "Accept-Language";

    @q.c.b.d0.b("BRAND")
    public static final String brandHeader = "brand";

    @q.c.b.d0.b("BRAND_TYPE")
    private static String brandType = "V";

    @q.c.b.d0.b("USER_LANGUAGE")
    private static String userLanguage = "EN-CA";

    @q.c.b.d0.b("applicationID")
    public static final String applicationIdHeader = "applicationid";

    @q.c.b.d0.b("applicationName")
    public static final String applicationNameHeader = "applicationName";

    @q.c.b.d0.b("applicationVersion")
    public static final String applicationVersionHeader = "applicationVersion";

    @q.c.b.d0.b("CONTENT_TYPE_APPLICATION_URL_ENCODED")
    public static final String contentTypeUrlEncoded = "application/x-www-form-urlencoded";

    public static final SessionManager INSTANCE = new SessionManager();

    // keeps the session cookies sent back by the server
    public final void updateSessionCookies(l response) {
        for (h allHeader : response.d) {
            if (Objects.equals(allHeader.a_3, "Set-Cookie")) {
                String value = allHeader.b;
                if (value.contains("SMSESSION")) {
                    token = allHeader.b;
                }
            }
            if (Objects.equals(allHeader.a_3, "Set-Cookie")) {
                String value = allHeader.b;
                if (value.contains("jwttoken")) {
                    jwtToken = allHeader.b;
                }
            }
            if (Objects.equals(allHeader.a_3, "Set-Cookie")) {
                String value = allHeader.b;
                if (value.contains("JSESSIONID")) {
                    sessionId = allHeader.b;
                }
            }
            if (Objects.equals(allHeader.a_3, "Set-Cookie")) {
                String value = allHeader.b;
                if (value.contains("bpi_cookie")) {
                    sessionCookie = allHeader.b;
                }
            }
        }
    }

    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", userLanguage);
        headers.put("brand", brandType);
        headers.put("Content-Type", "application/json");
        if (token == null || token.length() == 0) {
            if (jwtToken == null || jwtToken.length() == 0) {
                return headers;
            }
            String cookie = jwtToken;
            headers.put("Cookie", String.valueOf(cookie));
            return headers;
        }
        String cookie = token;
        headers.put("Cookie", String.valueOf(cookie));
        return headers;
    }

    public final String getJwtToken() {
        return jwtToken;
    }

    public final void clearJwtToken(String token) {
        jwtToken = null;
    }
}
