// Stand-in for com.qiniu.android.storage.UploadManager of the Qiniu storage SDK, whose served
// client asks a fixed remote address of its own for its upload hosts and so can't be pointed at
// this machine. It sends a file in one form upload (a multipart POST of token, key, file and its
// CRC32) to the storage part of the backend the app is set to: the address of the Hawk setting
// "currenturl", which APIManager.initApiUrl reads for the app's requests. The storage server's
// answer goes back to the caller: put calls the handler on the main thread, as the SDK does;
// syncPut returns it on the calling thread. Only the members the app calls.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public final class UploadManager {
    private static final int CHUNK = 16 * 1024;
    private static final ExecutorService UPLOADS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "upload");
        t.setDaemon(true);
        return t;
    });

    /** The storage server's answer to one upload. */
    private static final class Answer {
        final ResponseInfo info;
        final JSONObject response;

        Answer(int status, String error, JSONObject response) {
            this.info = new ResponseInfo(status, error);
            this.response = response;
        }
    }

    public UploadManager() {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(filePath == null ? null : new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        UPLOADS.execute(() -> done(key, handler, send(file, key, token, options)));
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        UPLOADS.execute(() -> done(key, handler, send(data, key, token, options)));
    }

    public ResponseInfo syncPut(String filePath, String key, String token, UploadOptions options) {
        return syncPut(filePath == null ? null : new File(filePath), key, token, options);
    }

    public ResponseInfo syncPut(File file, String key, String token, UploadOptions options) {
        return send(file, key, token, options).info;
    }

    public ResponseInfo syncPut(byte[] data, String key, String token, UploadOptions options) {
        return send(data, key, token, options).info;
    }

    private static void done(String key, UpCompletionHandler handler, Answer answer) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, answer.info, answer.response));
        }
    }

    private static Answer send(File file, String key, String token, UploadOptions options) {
        if (file == null || !file.isFile()) {
            return new Answer(-3, "file not found: " + file, null);
        }
        try {
            return send(Files.readAllBytes(file.toPath()), key, token, options);
        } catch (IOException e) {
            return new Answer(-3, e.toString(), null);
        }
    }

    private static Answer send(byte[] data, String key, String token, UploadOptions options) {
        if (token == null || token.isEmpty()) {
            return new Answer(-5, "invalid token", null);
        }
        if (data == null || data.length == 0) {
            return new Answer(-4, "no input data", null);
        }
        String base;
        try {
            base = Hawk.get("currenturl");
        } catch (RuntimeException e) {
            base = null;
        }
        if (base == null || base.isEmpty()) {
            return new Answer(-1, "no server address (setting currenturl)", null);
        }
        String boundary = UUID.randomUUID().toString();
        StringBuilder head = new StringBuilder();
        field(head, boundary, "token", token);
        if (key != null) {
            field(head, boundary, "key", key);
        }
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> p : options.params.entrySet()) {
                field(head, boundary, p.getKey(), p.getValue());
            }
        }
        if (options == null || options.checkCrc) {
            CRC32 crc = new CRC32();
            crc.update(data);
            field(head, boundary, "crc32", String.valueOf(crc.getValue()));
        }
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(key == null ? "file" : key).append("\"\r\nContent-Type: ")
                .append(options == null || options.mimeType == null ? "application/octet-stream" : options.mimeType)
                .append("\r\n\r\n");
        byte[] start = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/").openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setFixedLengthStreamingMode(start.length + data.length + end.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(start);
                for (int sent = 0; sent < data.length; ) {
                    if (cancelled(options)) {
                        return new Answer(-2, "cancelled by user", null);
                    }
                    int n = Math.min(CHUNK, data.length - sent);
                    out.write(data, sent, n);
                    sent += n;
                    if (options != null && options.progressHandler != null) {
                        options.progressHandler.progress(key, sent / (double) data.length);
                    }
                }
                if (cancelled(options)) {
                    return new Answer(-2, "cancelled by user", null);
                }
                out.write(end);
            }
            int status = c.getResponseCode();
            JSONObject body = json(status >= 400 ? c.getErrorStream() : c.getInputStream());
            return new Answer(status, status == 200 ? null : body.optString("error", "status " + status), body);
        } catch (IOException e) {
            return new Answer(-1, e.toString(), null);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private static boolean cancelled(UploadOptions options) {
        return options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    private static void field(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(name)
                .append("\"\r\n\r\n").append(value).append("\r\n");
    }

    private static JSONObject json(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream s = in) {
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        try {
            return new JSONObject(out.toString("UTF-8"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
