// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that serves the
// endpoints of the app's Retrofit interfaces from data kept in memory. Tests and the start command
// start it and point the system properties rider.api.url and rider.payments.url at start()'s URL.
package backendstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes each request by method and path (relative to /api/v1/) to one endpoint. An endpoint
 * returns the object to send as JSON (a map or a list), a file's bytes, or null for an empty body; it throws
 * {@link BackendCall.Failure} for an error status with a message.
 */
public final class BackendServer {
    /** System properties that app/di3/ProviderFactory reads for its two base URLs. */
    public static final String API_URL_PROPERTY = "rider.api.url";
    public static final String PAYMENTS_URL_PROPERTY = "rider.payments.url";
    /** Path under which the endpoints are served, as in the app's base URLs. */
    public static final String BASE_PATH = "/api/v1/";

    /** One endpoint: reads the call, returns the JSON reply. */
    public interface Endpoint {
        Object handle(BackendCall call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String path, Endpoint endpoint) {
            this.method = method;
            this.segments = path.split("/");
            this.endpoint = endpoint;
        }

        boolean matches(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!segments[i].equals("*") && !segments[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    public final BackendData data = new BackendData();
    /** Each request served, as "METHOD path status", in the order answered. */
    public final List<String> answered = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Paths (under BASE_PATH) whose next reply goes out the given milliseconds late, as over a slow network. */
    public final Map<String, Long> slowOnce = new java.util.concurrent.ConcurrentHashMap<>();
    /** Paths (under BASE_PATH, or "METHOD path") whose next request is answered with the given error status, as a server failing once. */
    public final Map<String, Integer> failOnce = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    // The JDK's HTTP server (module jdk.httpserver), named in full.
    private com.sun.net.httpserver.HttpServer server;
    private int port;

    public BackendServer() {
        UserEndpoints.register(this);
        AppEndpoints.register(this);
        PaymentEndpoints.register(this);
        RentEndpoints.register(this);
        ScooterEndpoints.register(this);
        TaxiEndpoints.register(this);
        SubscriptionEndpoints.register(this);
        LoyaltyEndpoints.register(this);
        SupportEndpoints.register(this);
        HistoryEndpoints.register(this);
    }

    /** Adds an endpoint; a "*" segment in the path matches any one segment. */
    void route(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, endpoint));
    }

    /**
     * Starts on a free port of 127.0.0.1, or again on the port of its last start (a server that
     * was down and is up again), and returns the base URL, ending in /api/v1/.
     */
    public synchronized String start() throws IOException {
        server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    /** Points both of the app's base URLs at this running server. */
    public void pointApp() {
        System.setProperty(API_URL_PROPERTY, baseUrl());
        System.setProperty(PAYMENTS_URL_PROPERTY, baseUrl());
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Seeds what the server needs to have anything at all: a public and a private fleet, zones,
     * sharing scooters, rental models and cars, taxi classes, places and cars, subscription plans,
     * a promo code and a pre-ride questionnaire, the app settings and an English and a German
     * language (with no texts until a test puts them in with putLanguage).
     */
    public void seed() {
        synchronized (data) {
            data.seed();
        }
    }

    /**
     * Sets one language of the app's texts (its code, name and texts by key), as the server's
     * configuration would; GET user/language lists it and POST user/localization sends its texts.
     */
    public void putLanguage(String code, String name, Map<String, String> texts) {
        synchronized (data) {
            data.putLanguage(code, name, texts);
        }
    }

    /** Replaces app settings by key (the ones that GET user/app/settings sends). */
    public void putSettings(Map<String, Object> settings) {
        synchronized (data) {
            data.settings.putAll(settings);
        }
    }

    /**
     * Lets card and payment-provider payments go through (charges of a saved card, confirmed
     * payment intents, a plan, ride, rental or taxi paid with a saved card); until a test calls
     * this, they are declined.
     */
    public void letPaymentsThrough() {
        synchronized (data) {
            data.paymentsGoThrough = true;
        }
    }

    /**
     * Stripe's notice to the server that the last open payment intent succeeded (its payment
     * sheet or launcher answered completed in the app): the intent is paid, its amount goes to the
     * rider's balance and, for a card, the card is saved, as the server learns of it from Stripe
     * and not from the app.
     */
    public void stripeIntentSucceeded() {
        synchronized (data) {
            BackendData.Payment last = null;
            for (BackendData.Payment payment : data.payments.values()) {
                if (!payment.paid && payment.id.startsWith("pi_")) {
                    last = payment;
                }
            }
            if (last == null) {
                return;
            }
            last.paid = true;
            BackendData.User user = data.users.get(last.userId);
            user.balance += last.amount;
            if ("CREDIT_CARD".equals(last.type)) {
                BackendData.PaymentMethod card = new BackendData.PaymentMethod();
                card.id = "pm_" + data.newToken();
                card.customerId = user.customerId();
                card.isDefault = user.paymentMethods.isEmpty();
                user.paymentMethods.add(card);
            }
        }
    }

    /** Sets the lowest app version that needs no update. */
    public void setMinAppVersion(String version) {
        synchronized (data) {
            data.minAppVersion = version;
        }
    }

    /** The code that the last SMS for this phone token carried, as the user would read it. */
    public String smsCode(String phoneToken) {
        synchronized (data) {
            BackendData.PhoneToken token = data.phoneTokens.get(phoneToken);
            return token == null ? null : token.code;
        }
    }

    /**
     * The driver's side of a taxi ride: sets its status (driver_assigned, arrived, driving,
     * finished), as the driver's app would tell the server.
     */
    public void taxiDriverUpdate(int rideId, String status) {
        synchronized (data) {
            TaxiEndpoints.driverUpdate(data, rideId, status);
        }
    }

    private void serve(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (!path.startsWith(BASE_PATH)) {
                throw new BackendCall.Failure(404, "Not found");
            }
            String[] segments = path.substring(BASE_PATH.length()).split("/");
            String method = exchange.getRequestMethod();
            Route route = null;
            for (Route r : routes) {
                if (r.matches(method, segments)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                throw new BackendCall.Failure(404, "No endpoint " + method + " " + path);
            }
            String key = method + " " + path.substring(BASE_PATH.length());
            Integer failing = failOnce.containsKey(key) ? failOnce.remove(key) : failOnce.remove(key.substring(method.length() + 1));
            if (failing != null) {
                throw new BackendCall.Failure(failing, "Server error");
            }
            BackendCall call = new BackendCall(this, exchange, segments);
            synchronized (data) {
                reply = route.endpoint.handle(call);
            }
        } catch (BackendCall.Failure failure) {
            status = failure.status;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("message", failure.getMessage());
            body.putAll(BackendData.map(failure.extra));
            reply = body;
        } catch (RuntimeException e) {
            status = 500;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("message", String.valueOf(e));
            reply = body;
        }
        // A reply of bytes is a file (an invoice's PDF), a string a page (a payment page's HTML);
        // anything else goes as JSON.
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply
            : reply instanceof String ? ((String) reply).getBytes(StandardCharsets.UTF_8)
            : reply == null ? new byte[0] : json.toJson(reply).getBytes(StandardCharsets.UTF_8);
        answered.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + status);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/pdf"
            : reply instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        Long slow = slowOnce.remove(exchange.getRequestURI().getPath().substring(BASE_PATH.length()));
        if (slow != null) {
            // A slow answer: the reply, made now, goes out later while the next requests are served.
            final int code = status;
            new Thread(() -> {
                try {
                    Thread.sleep(slow);
                    send(exchange, code, bytes);
                } catch (IOException | InterruptedException e) {
                    exchange.close();
                }
            }).start();
            return;
        }
        send(exchange, status, bytes);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
