/*
 * Stand-in for the carrier's HTTP back end that the app talks to (it can't be had): a small
 * server on loopback (127.0.0.1, port from -Dbackend.port, default 8089) that answers the
 * operations the app calls from the in-memory accounts of Carrier, loaded from the data file given
 * by -Dbackend.data (default stubs/backend/accounts.json, relative to the project directory).
 * It also serves the plain web pages the app opens (FAQ, privacy, store locator, terms), the
 * card tokenization page and the device image (device.png beside the data file). Paths match
 * res/values/urls_backend.xml. Run it alone with main(), or in-process with start(...) and stop().
 * It speaks plain HTTP/1.1 over a server socket, one request per connection, so header names go
 * out as written (the app looks for "Set-Cookie").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern JWT = Pattern.compile("jwttoken=\"?([^\";]*)");
    private static final Pattern ADD_FEATURE = Pattern.compile("/features/add/([^/]+)/([^/]+)/([^/]+)");

    private final ServerSocket socket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path dataFile;
    private final Path images;  // the data file's folder, which holds device.png
    private volatile Carrier carrier;
    private volatile boolean down;
    private final Gson gson = new Gson();

    /** One HTTP request as read from the wire; header names are matched ignoring case. */
    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String body;
        Map<String, String> replyHeaders = new LinkedHashMap<>();

        String header(String name) {
            return headers.get(name);
        }
    }

    private BackendServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.images = dataFile.toAbsolutePath().getParent();
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        restart();
        executor.execute(this::accept);
    }

    /** Starts the back end over on its port: the accounts read anew from the data file, every session gone. */
    public void restart() throws IOException {
        Carrier fresh = Carrier.load(dataFile);
        fresh.deviceImageLink = "http://127.0.0.1:" + port() + "/images/device.png";
        carrier = fresh;
    }

    /**
     * While down, the back end answers nothing: each connection is closed unread, as a stopped one's would fail,
     * while the port stays held, so that no other run on the machine takes it meanwhile.
     */
    public void setDown(boolean down) {
        this.down = down;
    }

    /**
     * Starts a server on the given port (0 picks a free one) with the accounts of dataFile, waiting up
     * to two minutes while another run on this machine holds the port.
     */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                return new BackendServer(port, dataFile);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) throw busy;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
    }

    /** Starts a server with the settings -Dbackend.port and -Dbackend.data or their defaults. */
    public static BackendServer start() throws IOException {
        return start(Integer.getInteger("backend.port", 8089),
                Paths.get(System.getProperty("backend.data", "stubs/backend/accounts.json")));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return socket.getLocalPort();
    }

    public Carrier carrier() {
        return carrier;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        executor.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket connection = socket.accept();
                executor.execute(() -> serve(connection));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Answers one request per connection and closes it. */
    private void serve(Socket connection) {
        try (Socket c = connection) {
            if (down) {
                return;
            }
            InputStream in = new BufferedInputStream(c.getInputStream());
            Request request = read(in);
            int status = 200;
            Object reply;
            try {
                reply = route(request);
            } catch (Carrier.Failure failure) {
                status = failure.status;
                reply = failure.body;
            } catch (RuntimeException e) {
                status = 400;
                reply = Carrier.map("errorCode", "BAD_REQUEST", "errorMessage", String.valueOf(e.getMessage()));
            }
            String contentType = reply instanceof Page ? ((Page) reply).contentType : "application/json; charset=UTF-8";
            byte[] bytes = reply instanceof Page ? ((Page) reply).bytes : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + reason(status) + "\r\n");
            head.append("Content-Type: ").append(contentType).append("\r\n");
            head.append("Content-Length: ").append(bytes.length).append("\r\n");
            head.append("Connection: close\r\n");
            for (Map.Entry<String, String> header : request.replyHeaders.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            OutputStream out = c.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return "Bad Request";
        }
    }

    private static Request read(InputStream in) throws IOException {
        Request request = new Request();
        String[] requestLine = line(in).split(" ");
        request.method = requestLine[0];
        String target = requestLine.length > 1 ? requestLine[1] : "/";
        int mark = target.indexOf('?');
        request.path = mark < 0 ? target : target.substring(0, mark);
        if (mark >= 0) {
            for (String pair : target.substring(mark + 1).split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                request.query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            int colon = header.indexOf(':');
            if (colon > 0) {
                request.headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        int length = Integer.parseInt(request.headers.getOrDefault("Content-Length", "0"));
        request.body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        return request;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return bytes.toString(StandardCharsets.ISO_8859_1);
    }

    private Object route(Request request) {
        String method = request.method;
        String path = request.path;
        Map<String, String> q = request.query;
        String body = request.body;
        switch (method + " " + path) {
            case "GET /nsi/subid":
                return new Page("text/xml; charset=UTF-8", carrier.subIdReply());
            case "POST /nsi/login": {
                Carrier.Account account = carrier.login(Carrier.text(json(body), "SubId2"));
                request.replyHeaders.put("Set-Cookie", "jwttoken=" + carrier.tokenOf(account) + "; Path=/");
                return carrier.loginReply(account);
            }
            case "GET /app/version":
                return carrier.forceUpgrade();
            case "GET /cms/terms":
                return carrier.cms("terms", request.header("Accept-Language"));
            case "GET /cms/mybalance":
                return carrier.cms("mybalance", request.header("Accept-Language"));
            case "GET /dts/webapp":
                return new Page("text/html; charset=UTF-8", TOKENIZATION_PAGE);
            case "GET /images/device.png":
                try {
                    return new Page("image/png", Files.readAllBytes(images.resolve("device.png")));
                } catch (IOException e) {
                    throw new Carrier.Failure(404, "NOT_FOUND", "No image");
                }
            case "POST /dts/tokenize": {
                JsonObject card = json(body);
                return carrier.tokenize(Carrier.text(card, "passKey"), Carrier.text(card, "cardNumber"),
                        Carrier.text(card, "holder"), Carrier.text(card, "expiry"));
            }
            case "GET /banks":
                account(request);
                return carrier.banks();
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("/pages/")) {
            return page(path.substring("/pages/".length()));
        }
        Matcher add = ADD_FEATURE.matcher(path);
        if (add.matches()) {
            // the add call's parameters (transactionId, Province) make its query, so ban, subscriber and feature are path segments
            q.put("ban", add.group(1));
            q.put("subscriber", add.group(2));
            q.put("feature", add.group(3));
            path = "/features/add";
        }
        Carrier.Account account = account(request);
        String transaction = q.getOrDefault("transaction", "");
        switch (method + " " + path) {
            case "GET /customerprofile":
                return carrier.profile(account);
            case "GET /overview":
                return carrier.overview(account, request.header("Accept-Language"));
            case "GET /balance":
                return carrier.balance(account, request.header("Accept-Language"));
            case "GET /featuresettings":
                return carrier.featureSettings(account, q.getOrDefault("type", ""));
            case "POST /featuresettings":
                return carrier.updateFeatureSettings(account, json(body));
            case "POST /topup/order":
                return carrier.createTopUpOrder(account, transaction);
            case "GET /topup/passkey":
                return carrier.passKey(account);
            case "POST /topup/validate":
                return carrier.validateTopUp(account, transaction, json(body));
            case "POST /topup/submit":
                return carrier.submitTopUp(account, transaction);
            case "POST /preauth/order":
                return carrier.createPreAuthOrder(account);
            case "POST /preauth/validate":
                return carrier.validatePreAuth(account, json(body));
            case "POST /preauth/submit":
                return carrier.submitPreAuth(account, transaction, json(body));
            case "POST /preauth/cancel":
                return carrier.cancelPreAuth(account);
            case "POST /features/categories":
                return carrier.featureCategories(account, transaction);
            case "GET /features/category":
                return carrier.featureCategory(account, q.getOrDefault("category", ""));
            case "POST /features/add":
                return carrier.addFeature(account, q.getOrDefault("feature", ""));
            case "DELETE /features/remove":
                return carrier.removeFeature(account, q.getOrDefault("feature", ""));
            case "GET /features/review":
                return carrier.reviewFeatures(account);
            case "POST /features/confirm":
                return carrier.confirmFeatures(account);
            default:
                throw new Carrier.Failure(404, "NOT_FOUND", "No operation " + method + " " + path);
        }
    }

    /** The account of the session that the cookie's token names; a ban query or BanId header must be that account's. */
    private Carrier.Account account(Request request) {
        String cookie = request.header("Cookie");
        Matcher matcher = JWT.matcher(cookie == null ? "" : cookie);
        String token = matcher.find() ? matcher.group(1) : null;
        String ban = request.query.containsKey("ban") ? request.query.get("ban") : request.header("BanId");
        return carrier.find(token, ban);
    }

    private static JsonObject json(String body) {
        return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static final class Page {
        final String contentType;
        final byte[] bytes;

        Page(String contentType, String text) {
            this(contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        Page(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static Page page(String name) {
        String title;
        String content;
        switch (name) {
            case "faq":
                title = "Frequently asked questions";
                content = "<h2>How do I top up?</h2><p>Open Top up from the Overview tab and pay by card or voucher.</p>"
                        + "<h2>When does my balance expire?</h2><p>The expiry date is shown under your balance.</p>";
                break;
            case "privacy":
                title = "Privacy policy";
                content = "<p>Account data is kept only to run your prepaid service.</p>";
                break;
            case "stores":
                title = "Store locator";
                content = "<p>No stores are listed in this demonstration service.</p>";
                break;
            case "terms":
                title = "Terms of service";
                content = "<p>Demonstration prepaid service.</p>";
                break;
            default:
                throw new Carrier.Failure(404, "NOT_FOUND", "No page " + name);
        }
        return new Page("text/html; charset=UTF-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1>" + content + "</body></html>");
    }

    /** Loaded in the app's hidden WebView: trades the pass key and card number for a token. */
    private static final String TOKENIZATION_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><script>\n"
            + "function callDTSPlugin() {\n"
            + "  var request = new XMLHttpRequest();\n"
            + "  request.open('POST', '/dts/tokenize');\n"
            + "  request.setRequestHeader('Content-Type', 'application/json');\n"
            + "  request.onload = function () {\n"
            + "    if (request.status == 200) { AndroidInterface.onTokenReceivedSuccess(JSON.parse(request.responseText).token); }\n"
            + "    else { AndroidInterface.onTokenReceivedFailure(request.responseText); }\n"
            + "  };\n"
            + "  request.onerror = function () { AndroidInterface.onTokenReceivedFailure('network'); };\n"
            + "  request.send(JSON.stringify({passKey: AndroidInterface.getPasskey(), cardNumber: AndroidInterface.getCreditCard()}));\n"
            + "}\n"
            + "</script></head><body></body></html>";
}
