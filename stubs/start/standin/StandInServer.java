/*
 * Stand-in for the servers that the app calls, which cannot be had here: one small HTTP server on
 * 127.0.0.1 at a free port. The app's URLs stay as the code writes them: the installed URL handler
 * sends https://HOST/PATH to http://127.0.0.1:PORT/HOST/PATH. Each route answers in the format that
 * its caller parses; every request is kept in `requests` for the start command and the tests.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {

    /** One request as it arrived: the host and path that the app named, query and body. */
    public static final class Request {
        public final String method, host, path, query, body;
        public final Map<String, List<String>> headers;

        Request(String method, String host, String path, String query, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    /** A route answers one request with the body of a 200 reply; a thrown exception gives a 500. */
    public interface Route {
        String answer(Request request) throws Exception;
    }

    public static final List<Request> requests = new CopyOnWriteArrayList<>();
    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Analytics: a user id per device id, the uploaded event rows, the last decoded conversion data per user. */
    public static final Map<String, String> userIds = new ConcurrentHashMap<>();
    public static final List<String> eventRows = new CopyOnWriteArrayList<>();
    public static final Map<String, String> conversions = new ConcurrentHashMap<>();
    /** The online event config that the analytics server hands out. */
    public static volatile String eventConfig = "{\"version\":\"1\",\"events\":{}}";

    /** The online ad config: every ad type is filled by the MoPub stand-in. */
    public static volatile String adConfig = "{\"status\":200,\"data\":{\"log_level\":0,\"ver\":\"1\",\"disable_abtest\":0,"
            + "\"retry_times\":{\"times\":2,\"limit\":[1,2]},\"ads_config\":{"
            + "\"banner\":{\"affs\":[{\"aff_name\":\"mopub\",\"aff_key\":\"banner-unit\"}]},"
            + "\"interstitial\":{\"affs\":[{\"aff_name\":\"mopub\",\"aff_key\":\"interstitial-unit\"}]},"
            + "\"rewarded_video\":{\"affs\":[{\"aff_name\":\"mopub\",\"aff_key\":\"video-unit\"}]}}}}";

    static {
        route("/userRegister", r -> {
            String did = param(r.query, "did");
            if (did.isEmpty()) {
                return "{\"success\":false,\"code\":400}";
            }
            String uid = userIds.computeIfAbsent(did, d -> "u" + (userIds.size() + 1));
            return "{\"success\":true,\"uid\":\"" + uid + "\",\"code\":200}";
        });
        route("/log", r -> {
            for (String row : r.body.split(";")) {
                if (!row.isEmpty()) {
                    eventRows.add(row);
                }
            }
            return "{\"content\":\"ok\"}";
        });
        route("/tracking_sdk_conf.lua", r -> eventConfig);
        route("/pub/fetchUbtFeatures", r -> {
            String uid = param(r.query, "af_uid");
            if (!userIds.containsValue(uid)) {
                return "{\"code\":404,\"msg\":\"unknown user\"}";
            }
            String held = decode(r.body);
            conversions.put(uid, held);
            return "{\"code\":200,\"data\":{\"SCTYPE_CAMPAIGN_OUT\":{\"val\":" + org.json.JSONObject.quote(held) + "}}}";
        });
        route("/install", r -> "");
        route("/v1.0/account/trace", r -> "{\"code\":200,\"message\":\"success\"}");
        route("/p/ggdirect", r -> "ok");
        route("/duration", r -> "ok");
        route("/init", r -> adConfig);
        route("/report", r -> "ok");
        route("/resolve", r -> "{\"list\":[{\"type\":\"ip\",\"value\":\"127.0.0.1\"}]}");
        route("/feedback.lua", r -> "{\"data\":{\"storeUrl\":\"https://play.google.com/store/apps/details?id=" + param(r.query, "packageName")
                + "\",\"emailSubject\":\"Feedback\",\"emailAddress\":\"feedback@support.example\",\"openAppTimes\":0,\"ttl\":0,\"maxNoticeTimes\":3}}");
    }

    /**
     * A body in the analytics protocol's encoding (the app's SecureCodec: an RC4 layer over
     * Base64), read with the protocol's own DECODE mode.
     */
    public static String decode(String body) throws Exception {
        java.lang.reflect.Method crypt = com.zaltavik.analysis.utils.crypto.SecureCodec.class
                .getDeclaredMethod("cryptWithMode", String.class, String.class, String.class, int.class);
        crypt.setAccessible(true);
        String base64 = (String) crypt.invoke(null, body, "DECODE", "", 0);
        return new String(java.util.Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    /** A query or form parameter, URL-decoded, or "". */
    public static String param(String query, String name) {
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) {
                return kv.length < 2 ? "" : java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private StandInServer() {
    }

    /** Starts the server once and points https URLs at it. Returns its port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            System.setProperty("standin.port", String.valueOf(server.getAddress().getPort()));
            try {
                URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Redirect() : null);
            } catch (Error alreadySet) {
                // the factory is JVM-wide and reads the port from the system property
            }
        }
        return server.getAddress().getPort();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** Adds or replaces the route for a path (the part after the host). */
    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that answers every request with the same body, as a start script sets one. */
    public static void route(String path, String body) {
        route(path, r -> body);
    }

    public static Route routeFor(String path) {
        return routes.get(path);
    }

    /** The requests whose path is the given one, oldest first. */
    public static List<Request> requestsTo(String path) {
        List<Request> found = new CopyOnWriteArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    private static final class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            String port = System.getProperty("standin.port");
            // Unlike the JDK's own https handler, which opens TLS to the named host, this one
            // opens plain HTTP to the local server, with the host moved into the path; getFile
            // keeps the query.
            return new URL("http://127.0.0.1:" + port + "/" + u.getHost() + u.getFile()).openConnection();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String full = exchange.getRequestURI().getRawPath();
        int slash = full.indexOf('/', 1);
        String host = slash < 0 ? full.substring(1) : full.substring(1, slash);
        String path = slash < 0 ? "/" : full.substring(slash);
        String text;
        try {
            InputStream in = exchange.getRequestBody();
            boolean gzip = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            text = read(gzip ? new java.util.zip.GZIPInputStream(in) : in);
        } catch (java.util.zip.ZipException notGzip) {
            // a body that its header calls gzip but is not: refused (no route), as a server refuses it
            text = "";
            path = "/refused-body";
        }
        Request request = new Request(exchange.getRequestMethod(), host, path, exchange.getRequestURI().getRawQuery(),
                text, exchange.getRequestHeaders());
        requests.add(request);
        String shown = request.toString();
        System.out.println("server: " + (shown.length() > 160 ? shown.substring(0, 160) + "..." : shown));
        int status = 200;
        String body;
        Route route = routes.get(path);
        for (String key : routes.keySet()) {
            if (route == null && path.startsWith(key + "/")) {
                route = routes.get(key);
            }
        }
        if (route == null) {
            status = 404;
            body = "";
        } else {
            try {
                body = route.answer(request);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
