package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: its path (without the leading "/"), its query and form
 * fields, its JSON body (when it has one; a list body as its items) and the user its
 * Authorization token belongs to.
 */
final class Request {
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final JsonObject json;
    /** The items of a JSON list body, or null. */
    final JsonArray items;
    final String token;
    final String host;
    /** The device id the app sends as "deviceSN". */
    final String device;
    /** The signed-in user of the token, or null. */
    String userId;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String p = ex.getRequestURI().getPath();
        path = p.startsWith("/") ? p.substring(1) : p;
        parse(ex.getRequestURI().getRawQuery(), query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject parsed = null;
        JsonArray list = null;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text, form);
        } else if (!text.isBlank() && (type == null || type.contains("json"))) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                } else if (e.isJsonArray()) {
                    list = e.getAsJsonArray();
                }
            } catch (RuntimeException ignored) {
                // a body that is no JSON object carries no fields
            }
        }
        json = parsed;
        items = list;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        token = auth == null ? "" : auth.trim();
        host = ex.getRequestHeaders().getFirst("Host");
        String d = ex.getRequestHeaders().getFirst("deviceSN");
        device = d == null ? "" : d;
    }

    /** A field by name from the query, the form or the JSON body (top level), else null. */
    String param(String name) {
        String v = query.get(name);
        if (v == null) {
            v = form.get(name);
        }
        if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v;
    }

    /** The first of the names that the request carries with a non-empty value. */
    String first(String... names) {
        for (String n : names) {
            String v = param(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All fields of the request as one JSON object (body, then form, then query). */
    JsonObject fields() {
        JsonObject o = json == null ? new JsonObject() : json.deepCopy();
        form.forEach((k, v) -> {
            if (!o.has(k)) o.addProperty(k, v);
        });
        query.forEach((k, v) -> {
            if (!o.has(k)) o.addProperty(k, v);
        });
        return o;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
