package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * The storage server's part of the stand-in: the app uploads its pictures and recordings with the
 * storage SDK (stubs/sdk com.qiniu.android.storage stands in for its client) in a form upload,
 * a multipart POST to "/" with the fields token, key, file (and crc32 when the client checks
 * it). A token is one the backend issued with its key (the upload token replies) and is used up
 * by one upload; the bytes are kept in memory under the key and served at /files/&lt;key&gt;,
 * which is the reply's visitUrl + "/" + path.
 */
final class Storage {
    /** What an upload token allows: the key it was issued for, until it is used. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    /** A new token for an upload under the key. */
    synchronized String issue(String key) {
        String token = "upload-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, key);
        return token;
    }

    /** The bytes stored under the key, or null. */
    synchronized byte[] file(String key) {
        return files.get(key);
    }

    synchronized String type(String key) {
        return types.get(key);
    }

    /** Answers a form upload: 200 {"hash","key"}, or the storage server's error status and {"error"}. */
    void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            reply(ex, 400, error("multipart form expected"));
            return;
        }
        Map<String, Part> parts = parse(ex.getRequestBody().readAllBytes(), type.substring(b + 9).replace("\"", "").trim());
        String token = parts.containsKey("token") ? parts.get("token").text() : "";
        String key = parts.containsKey("key") ? parts.get("key").text() : "";
        Part file = parts.get("file");
        synchronized (this) {
            String scope = tokens.get(token);
            if (scope == null) {
                reply(ex, 401, error("bad token"));
                return;
            }
            if (!scope.equals(key)) {
                reply(ex, 403, error("key doesn't match with scope"));
                return;
            }
            if (file == null || file.data.length == 0) {
                reply(ex, 400, error("file is empty"));
                return;
            }
            if (parts.containsKey("crc32")) {
                CRC32 crc = new CRC32();
                crc.update(file.data);
                if (!parts.get("crc32").text().equals(String.valueOf(crc.getValue()))) {
                    reply(ex, 406, error("crc32 not match"));
                    return;
                }
            }
            tokens.remove(token);
            files.put(key, file.data);
            types.put(key, file.type == null ? "application/octet-stream" : file.type);
        }
        JsonObject o = new JsonObject();
        o.addProperty("hash", hash(file.data));
        o.addProperty("key", key);
        reply(ex, 200, o);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    private static String hash(byte[] data) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One field of a multipart form: its bytes and, for a file, its content type. */
    private static final class Part {
        final byte[] data;
        final String type;

        Part(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The fields of a multipart/form-data body by name. */
    private static Map<String, Part> parse(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int n = line.indexOf("name=\"");
                    name = n < 0 ? null : line.substring(n + 6, line.indexOf('"', n + 6));
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                byte[] data = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                parts.put(name, new Part(data, type));
            }
            at = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
