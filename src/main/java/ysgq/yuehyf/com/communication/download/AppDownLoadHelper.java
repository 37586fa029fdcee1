package ysgq.yuehyf.com.communication.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Downloads one url (an app package, a video) through the app's HTTP client into a file, or into
 * a given output stream (e.g. a media store entry), on a thread of its own; the listener hears of
 * start, progress, completion or error on the main thread. Made with a Builder and started with
 * execute(); while it runs, AppDownLoadManager finds it by its tag.
 */
public class AppDownLoadHelper {

    private final String url;
    private final String path;
    private final String tag;
    private final OutputStream outputStream;
    private final AppProgressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile Call<ResponseBody> call;

    private AppDownLoadHelper(Builder builder) {
        url = builder.url;
        path = builder.path;
        tag = builder.tag;
        outputStream = builder.outputStream;
        listener = builder.listener;
    }

    public String getTag() {
        return tag;
    }

    public void execute() {
        AppDownLoadManager.getInstance().add(this);
        post(() -> listener.onStart());
        new Thread(this::run, "AppDownLoad-" + tag).start();
    }

    void cancel() {
        cancelled = true;
        Call<ResponseBody> c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void run() {
        try {
            call = RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(url);
            Response<ResponseBody> response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long length = body.contentLength();
            File file = path == null ? null : new File(path);
            if (outputStream == null && file != null && file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream();
                 OutputStream out = outputStream != null ? outputStream : new FileOutputStream(file)) {
                int n;
                long lastPost = 0;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    long now = System.currentTimeMillis();
                    if (now - lastPost > 200) {
                        lastPost = now;
                        final long r = read;
                        post(() -> listener.update(r, length, false));
                    }
                }
            }
            final long total = read;
            finish(() -> {
                listener.update(total, length < 0 ? total : length, true);
                listener.onCompleted();
            });
        } catch (Exception e) {
            String msg = e.getMessage() == null ? e.toString() : e.getMessage();
            finish(() -> listener.onError(msg));
        }
    }

    private void finish(Runnable report) {
        AppDownLoadManager.getInstance().remove(this);
        if (!cancelled) {
            post(report);
        }
    }

    private void post(Runnable r) {
        if (listener != null) {
            mainHandler.post(r);
        }
    }

    public static class Builder {
        private String url;
        private String path;
        private String tag;
        private OutputStream outputStream;
        private AppProgressListener listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The file to write; also the file's place when an output stream is given. */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setOutputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
            return this;
        }

        public Builder setDownLoadListener(AppProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public AppDownLoadHelper create() {
            return new AppDownLoadHelper(this);
        }
    }
}
