/*
 * Holds header names and values as static fields. Gson skips static fields by default, so the
 * SerializedName annotations have no effect on serialization here.
 */
package app.network.request.model;

public final class SessionConstants {

    @com.google.gson.annotations.SerializedName("MIME_TYPE")
    private static String MIME_TYPE_KEY = "MIMEType";

    @com.google.gson.annotations.SerializedName("MIME_VALUE")
    private static String MIME_VALUE = "application/pdf";

    @com.google.gson.annotations.SerializedName("CHANNEL")
    private static String channelKey = "channel";

    @com.google.gson.annotations.SerializedName("token")
    private static String token = null;

    @com.google.gson.annotations.SerializedName("jwttoken")
    private static String jwtToken = null;

    /**
     * Holds the same name and value as the matching constant in SessionManager.
     */
    @com.google.gson.annotations.SerializedName("LANGUAGE")
    public static final String languageHeader = "Accept-Language";

    @com.google.gson.annotations.SerializedName("BRAND")
    public static final String brandHeader = "brand";
}
