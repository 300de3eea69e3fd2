// Stand-in for the app's backend server: one request as an endpoint reads it (query, form or
// multipart fields, JSON body, the signed-in user).
package backendstub;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The parsed request: each field name maps to its values, from the query and the body. */
public final class BackendCall {
    /** An error reply: the status and the message sent as {"message": ...}, with any other keys. */
    public static final class Failure extends RuntimeException {
        public final int status;
        /** Keys sent beside the message, as name-value pairs. */
        public final Object[] extra;

        public Failure(int status, String message, Object... extra) {
            super(message);
            this.status = status;
            this.extra = extra;
        }
    }

    final BackendServer server;
    final BackendData data;
    final String[] path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, List<String>> form = new LinkedHashMap<>();
    /** Sizes of the files of a multipart body, by part name. */
    final Map<String, Integer> files = new LinkedHashMap<>();
    Map<String, Object> body = Collections.emptyMap();
    final String token;

    @SuppressWarnings("unchecked")
    BackendCall(BackendServer server, com.sun.net.httpserver.HttpExchange exchange, String[] path) throws IOException {
        this.server = server;
        this.data = server.data;
        this.path = path;
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
        } else if (raw.length > 0) {
            Object parsed = server.json.fromJson(new String(raw, StandardCharsets.UTF_8));
            if (parsed instanceof Map) {
                body = (Map<String, Object>) parsed;
            }
        }
        // The session token: a bearer Authorization header, or an access-token or token header.
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            auth = exchange.getRequestHeaders().getFirst("access-token");
        }
        if (auth == null) {
            auth = exchange.getRequestHeaders().getFirst("token");
        }
        if (auth != null && auth.startsWith("Bearer ")) {
            auth = auth.substring("Bearer ".length());
        }
        this.token = auth == null ? null : auth.trim();
    }

    private static void parseForm(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        // ISO-8859-1 keeps one char per byte, so parts can be cut by index and text re-read as UTF-8.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.length());
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                form.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
            }
        }
    }

    /** The first value of a query, form or JSON body field, as text; null when absent. */
    public String str(String name) {
        List<String> values = form.containsKey(name) ? form.get(name) : query.get(name);
        if (values != null && !values.isEmpty()) {
            return values.get(0);
        }
        Object value = body.get(name);
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    public String required(String name) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(400, "The " + name + " field is required.");
        }
        return value;
    }

    public Integer integer(String name) {
        String value = str(name);
        return value == null || value.isEmpty() ? null : (int) Double.parseDouble(value);
    }

    public int requiredInt(String name) {
        return (int) Double.parseDouble(required(name));
    }

    public Long longValue(String name) {
        String value = str(name);
        return value == null || value.isEmpty() ? null : (long) Double.parseDouble(value);
    }

    public Double dbl(String name) {
        String value = str(name);
        return value == null || value.isEmpty() ? null : Double.parseDouble(value);
    }

    public Boolean bool(String name) {
        String value = str(name);
        return value == null || value.isEmpty() ? null : value.equals("true") || value.equals("1");
    }

    /** Every value of a repeated field (name or name[]), or the elements of a JSON array, as ints. */
    public List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        for (String key : new String[] {name, name + "[]"}) {
            List<String> values = form.containsKey(key) ? form.get(key) : query.get(key);
            if (values != null) {
                for (String v : values) {
                    out.add((int) Double.parseDouble(v));
                }
            }
        }
        if (body.get(name) instanceof List) {
            for (Object v : (List<?>) body.get(name)) {
                out.add(((Number) v).intValue());
            }
        }
        return out;
    }

    /** The signed-in user, from the Authorization header; 401 without a valid token. */
    public BackendData.User user() {
        Integer id = token == null ? null : data.tokens.get(token);
        BackendData.User user = id == null ? null : data.users.get(id);
        if (user == null) {
            throw new Failure(401, "Unauthenticated.");
        }
        return user;
    }

    /** A path segment, for endpoints whose path holds a value. */
    public String segment(int index) {
        return path[index];
    }
}
