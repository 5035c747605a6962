package io.app.utsav.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Local working replacement of the restaurant's backend API, used by tests and the start example
 * (the real backend cannot be had). An in-process HTTP server on a free loopback port: POST
 * /api/&lt;name&gt; (form-encoded, UTF-8) for the 19 endpoints the app calls, HTTP 200 with a
 * JSON envelope unless a test makes one fail ({@link #failCalls}); GET /images/&lt;name&gt;.png (a
 * small solid placeholder made here) and the two points pages /how-to-earn and /how-to-redeem.
 * State lives in {@link Store}.
 */
public final class Backend {

    /** The catalogue, relative to the working directory (the project root when Maven runs tests). */
    private static final String CATALOGUE = "stubs/backend/io/app/utsav/backend/catalogue.json";

    private static HttpServer sServer;
    private static Store sStore;
    private static final Map<String, Integer> sFailing = new ConcurrentHashMap<>();

    private Backend() {
    }

    /** Starts the server with fresh state from the catalogue; returns its base URL "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        stop();
        sFailing.clear();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            sStore = new Store(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8), base);
            server.createContext("/", Backend::handle);
            server.start();
            sServer = server;
            return base;
        } catch (IOException e) {
            throw new IllegalStateException("Backend could not start", e);
        }
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    /**
     * Moves an order on, as the restaurant would: "Confirmed", "Ready"/"Dispatched",
     * "Collected"/"Delivered", or "Decline" (which gives back points and coupon, like a cancel).
     */
    public static void setOrderStatus(String orderId, String status) {
        sStore.setStatus(orderId, status);
    }

    /** Sets a branch's daily opening hours (UTC "HH:mm:ss"), as the restaurant would. */
    public static void setHours(String branchId, String openTime, String closeTime) {
        sStore.setHours(branchId, openTime, closeTime);
    }

    /** Sets a branch's cap on its pay-at-restaurant discount ("" for none), as the restaurant would. */
    public static void setMaximumDiscount(String branchId, String maximum) {
        sStore.setMaximumDiscount(branchId, maximum);
    }

    /**
     * The payment records of a type: "Instamojo" (pending), "Order" (an online order, paid with secretToken) or
     * "PayAtRestaurant" (amount in totalPrice).
     */
    public static List<JsonObject> payments(String type) {
        return sStore.payments(type);
    }

    /** Answers each later call to the endpoint (e.g. "placeOrder") with that HTTP status and no JSON, as a failing server would. */
    public static void failCalls(String name, int status) {
        sFailing.put(name, status);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Integer failing = path.startsWith("/api/") ? sFailing.get(path.substring(5)) : null;
            String json = failing == null && path.startsWith("/api/") && "POST".equals(exchange.getRequestMethod())
                    ? sStore.call(path.substring(5), form(exchange.getRequestBody())) : null;
            if (failing != null) {
                send(exchange, failing, "text/plain", "Failed".getBytes(StandardCharsets.UTF_8));
            } else if (json != null) {
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/images/[\\w-]+\\.png")) {
                send(exchange, 200, "image/png", png(path));
            } else if (path.equals("/how-to-earn") || path.equals("/how-to-redeem")) {
                send(exchange, 200, "text/html; charset=utf-8", sStore.page(path.substring(1)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** A 64x64 PNG of one solid colour picked from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
