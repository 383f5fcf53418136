package ca.mellevel.garnerel.mypcmobile.topup;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.payment.webview.CreditCardJsBridge;
import app.payment.webview.CreditCardWebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The host's part of the app's hidden tokenization WebView: Robolectric's WebView runs no JavaScript, so this does
 * what the loaded page's callDTSPlugin() does when the app calls it: posts the pass key and card number that the app
 * put on its "AndroidInterface" bridge to the page's /dts/tokenize and hands the answer back through that bridge.
 */
public final class TokenizationPage {
    private WebView webView;
    private String page;
    private String used;

    /** The page the app loaded into its tokenization WebView. */
    public void load() {
        webView = CreditCardWebView.currentWebView;
        page = shadowOf(webView).getLastLoadedUrl();
    }

    /** Runs the page's script call if the app has made it with a new pass key; returns whether it had. */
    public boolean run() throws Exception {
        CreditCardJsBridge bridge = (CreditCardJsBridge) shadowOf(webView).getJavascriptInterface("AndroidInterface");
        if (!"javascript:callDTSPlugin()".equals(shadowOf(webView).getLastLoadedUrl()) || bridge.getPasskey().equals(used)) {
            return false;
        }
        used = bridge.getPasskey();
        JsonObject card = new JsonObject();
        card.addProperty("passKey", bridge.getPasskey());
        card.addProperty("cardNumber", bridge.getCreditCard());
        HttpURLConnection request = (HttpURLConnection) new URL(new URL(page), "/dts/tokenize").openConnection();
        request.setRequestMethod("POST");
        request.setRequestProperty("Content-Type", "application/json");
        request.setDoOutput(true);
        try (OutputStream out = request.getOutputStream()) {
            out.write(card.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = request.getResponseCode();
        String answer = read(status == 200 ? request.getInputStream() : request.getErrorStream());
        if (status == 200) bridge.onTokenReceivedSuccess(JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString());
        else bridge.onTokenReceivedFailure(answer);
        return true;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toString(StandardCharsets.UTF_8);
    }
}
