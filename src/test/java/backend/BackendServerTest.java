package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Signs in over HTTP against the back-end stand-in and reads the account's overview. */
public class BackendServerTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0, Paths.get("stubs/backend/accounts.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signsInKnownSimRefusesOtherAndReadsOverview() throws IOException {
        String lookup = read(call("GET", "nsi/subid?channel=ExampleApp", null, null));
        String subId = lookup.substring(lookup.indexOf("<subId2>") + 8, lookup.indexOf("</subId2>"));

        HttpURLConnection refused = call("POST", "nsi/login", "{\"SubId2\":\"000\",\"Brand\":\"brand\"}", null);
        assertEquals(400, refused.getResponseCode());
        assertTrue(read(refused).contains("\"errorCode\":\"-110\""));

        HttpURLConnection login = call("POST", "nsi/login", "{\"SubId2\":\"" + subId + "\",\"Brand\":\"brand\"}", null);
        assertEquals(200, login.getResponseCode());
        String cookie = login.getHeaderField("Set-Cookie");
        assertTrue(read(login).contains("\"key\":\"banid\",\"value\":\"301234567\""));

        String overview = read(call("GET", "overview?ban=301234567&subscriber=4165550101&province=ON", null, cookie));
        JsonObject subscriber = JsonParser.parseString(overview).getAsJsonObject().getAsJsonObject("PrepaidSubscriber");
        assertEquals(32.5, subscriber.getAsJsonObject("CurrentBalance").get("Amount").getAsDouble(), 0.001);

        HttpURLConnection otherAccount = call("GET", "overview?ban=309876543", null, cookie);
        assertEquals(403, otherAccount.getResponseCode());
    }

    private HttpURLConnection call(String method, String path, String body, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
