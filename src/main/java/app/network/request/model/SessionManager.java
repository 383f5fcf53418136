/*
 * Keeps process-wide session cookies in static fields and builds the default request headers from
 * them. updateSessionCookies copies Set-Cookie values from each response into those fields.
 * getHeaders later sends one of those values back as a Cookie header, so a request carries a
 * cookie only after a response that set one has been processed. All of this state is static, so
 * INSTANCE and any other instance share it.
 */
package app.network.request.model;

import java.util.HashMap;
import java.util.Objects;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;

public final class SessionManager {

    /**
     * Holds the whole Set-Cookie value that contained SMSESSION. getHeaders prefers it over
     * jwtToken.
     */
    @com.google.gson.annotations.SerializedName("token")
    private static String token = null;

    /**
     * Holds the whole Set-Cookie value that contained jwttoken. It is sent only when token is null
     * or empty.
     */
    @com.google.gson.annotations.SerializedName("jwttoken")
    private static String jwtToken = null;

    @com.google.gson.annotations.SerializedName("ENCODING")
    public static final String encoding = "UTF-8";

    @com.google.gson.annotations.SerializedName("CONTENT_TYPE")
    public static final String contentTypeHeader = "Content-Type";

    @com.google.gson.annotations.SerializedName("AUTHORIZATION")
    public static final String authorizationHeader = "Authorization";

    @com.google.gson.annotations.SerializedName("CONTENT_TYPE_APPLICATION_JSON")
    public static final String contentTypeJson = "application/json";

    /**
     * Starts as a bare name and is replaced by the whole Set-Cookie value once a header containing
     * bpi_cookie arrives.
     */
    @com.google.gson.annotations.SerializedName("JSESSIONID")
    private static String sessionCookie = "bpi_cookie";

    @com.google.gson.annotations.SerializedName("JSESSIONID")
    private static String sessionId = "JSESSIONID";

    @com.google.gson.annotations.SerializedName("LANGUAGE")
    public static final String languageHeader = "Accept-Language";

    @com.google.gson.annotations.SerializedName("BRAND")
    public static final String brandHeader = "brand";

    /**
     * getHeaders sends this as the brand header value.
     */
    @com.google.gson.annotations.SerializedName("BRAND_TYPE")
    private static String brandType = "V";

    /**
     * getHeaders sends this as the Accept-Language header value.
     */
    @com.google.gson.annotations.SerializedName("USER_LANGUAGE")
    private static String userLanguage = "EN-CA";

    @com.google.gson.annotations.SerializedName("applicationID")
    public static final String applicationIdHeader = "applicationid";

    @com.google.gson.annotations.SerializedName("applicationName")
    public static final String applicationNameHeader = "applicationName";

    @com.google.gson.annotations.SerializedName("applicationVersion")
    public static final String applicationVersionHeader = "applicationVersion";

    @com.google.gson.annotations.SerializedName("CONTENT_TYPE_APPLICATION_URL_ENCODED")
    public static final String contentTypeUrlEncoded = "application/x-www-form-urlencoded";

    /**
     * Created eagerly. Because every field is static, separate instances would still share the
     * same cookies.
     */
    public static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    // keeps the session cookies sent back by the server
    public final void updateSessionCookies(NetworkResponse response) {
        // Volley's allHeaders keeps repeated headers, so each Set-Cookie line is seen. A later
        // match for the same cookie overwrites an earlier one.
        for (Header allHeader : response.allHeaders) {
            // The name check is exact and case-sensitive, so a header named set-cookie is not
            // matched.
            if (Objects.equals(allHeader.getName(), "Set-Cookie")) {
                String value = allHeader.getValue();
                // Matching looks for a substring anywhere in the whole value, so one header that
                // contains both SMSESSION and jwttoken fills both fields. The stored value
                // includes any attributes the server added after the cookie.
                if (value.contains("SMSESSION")) {
                    token = allHeader.getValue();
                }
            }
            if (Objects.equals(allHeader.getName(), "Set-Cookie")) {
                String value = allHeader.getValue();
                if (value.contains("jwttoken")) {
                    jwtToken = allHeader.getValue();
                }
            }
            if (Objects.equals(allHeader.getName(), "Set-Cookie")) {
                String value = allHeader.getValue();
                if (value.contains("JSESSIONID")) {
                    sessionId = allHeader.getValue();
                }
            }
            if (Objects.equals(allHeader.getName(), "Set-Cookie")) {
                String value = allHeader.getValue();
                if (value.contains("bpi_cookie")) {
                    sessionCookie = allHeader.getValue();
                }
            }
        }
    }

    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Language and brand come from the static defaults EN-CA and V. Content-Type is always
        // JSON.
        headers.put("Accept-Language", userLanguage);
        headers.put("brand", brandType);
        headers.put("Content-Type", "application/json");
        // A non-empty token wins. Otherwise a non-empty jwtToken is used, and otherwise no Cookie
        // header is added. For example, a null token with jwtToken "jwttoken=abc" yields Cookie
        // "jwttoken=abc".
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

    /**
     * Resets jwtToken to null, so later getHeaders calls send the SMSESSION value if one is
     * stored, and otherwise no Cookie header.
     */
    public final void clearJwtToken(String token) {
        jwtToken = null;
    }
}
