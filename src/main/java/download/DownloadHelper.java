package download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import download.config.InnerConstant;
import download.db.DbHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's download manager. Callers queue requests with addTask / pauseTask and hand them over
 * with submit(context). Each task downloads its url into its file over HTTP, keeps its state in
 * the download database (DbHolder) and resumes a stopped download where the file ends (an HTTP
 * Range request). On every change of state, and while loading, it sends a broadcast whose action
 * is the task's action, carrying the task's FileInfo under DownloadConstant.EXTRA_INTENT_DOWNLOAD.
 */
public class DownloadHelper {

    private static final String TAG = "DownloadHelper";
    /** Least time between two LOADING broadcasts of one task. */
    private static final long PROGRESS_INTERVAL_MS = 200;

    private static volatile DownloadHelper instance;

    private final List<TaskRequest> requests = new ArrayList<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private Context context;
    private DbHolder dbHolder;

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public DownloadHelper addTask(String url, File file, String action) {
        return addTask(url, file, action, null);
    }

    /**
     * Queues the download of url into file; its broadcasts use action. header is an extra request
     * header written "Name&&value" (e.g. "Referer&&https://…"), or null.
     */
    public DownloadHelper addTask(String url, File file, String action, String header) {
        synchronized (requests) {
            requests.add(new TaskRequest(InnerConstant.Request.loading, url, file, action, header));
        }
        return this;
    }

    /** Queues the pause of the download of url into file. */
    public DownloadHelper pauseTask(String url, File file, String action) {
        synchronized (requests) {
            requests.add(new TaskRequest(InnerConstant.Request.pause, url, file, action, null));
        }
        return this;
    }

    /** Runs the queued requests. */
    public void submit(Context ctx) {
        List<TaskRequest> batch;
        synchronized (requests) {
            batch = new ArrayList<>(requests);
            requests.clear();
        }
        synchronized (this) {
            if (context != ctx.getApplicationContext()) {
                context = ctx.getApplicationContext();
                dbHolder = new DbHolder(context);
            }
        }
        for (TaskRequest request : batch) {
            if (TextUtils.isEmpty(request.url) || request.file == null) {
                Log.e(TAG, "task without url or file: " + request.url);
                continue;
            }
            String id = request.url + request.file.getAbsolutePath();
            if (request.dictate == InnerConstant.Request.pause) {
                Task task = tasks.get(id);
                if (task != null) {
                    task.paused = true;
                }
                continue;
            }
            Task existing = tasks.get(id);
            if (existing != null) {
                synchronized (existing) {
                    if (tasks.get(id) == existing) {
                        existing.paused = false;
                        continue;
                    }
                }
            }
            FileInfo info = dbHolder.getFileInfo(id);
            if (info == null) {
                info = new FileInfo(id, request.url, request.file.getAbsolutePath(), 0, 0, DownloadStatus.WAIT);
            } else {
                info.setDownloadStatus(DownloadStatus.WAIT);
            }
            Task task = new Task(request, info);
            tasks.put(id, task);
            dbHolder.saveFile(info);
            broadcast(task);
            executor.execute(task);
        }
    }

    private void broadcast(Task task) {
        Intent intent = new Intent(task.request.action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD, task.info.copy());
        context.sendBroadcast(intent);
    }

    private void setStatus(Task task, int status) {
        task.status = status;
        task.info.setDownloadStatus(status);
        dbHolder.saveFile(task.info);
        broadcast(task);
    }

    private void download(Task task) throws IOException {
        FileInfo info = task.info;
        File file = task.request.file;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long start = file.exists() ? file.length() : 0;
        if (start > 0 && start == info.getSize()) {
            info.setDownloadLocation(start);
            setStatus(task, DownloadStatus.COMPLETE);
            return;
        }
        setStatus(task, DownloadStatus.PREPARE);

        Request.Builder builder = new Request.Builder().url(info.getDownloadUrl());
        String header = task.request.header;
        if (header != null && header.contains("&&")) {
            String[] pair = header.split("&&", 2);
            builder.header(pair[0], pair[1]);
        }
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + info.getDownloadUrl());
            }
            boolean append = response.code() == 206;
            if (!append) {
                start = 0;
            }
            long length = body.contentLength();
            info.setSize(length < 0 ? 0 : start + length);
            info.setDownloadLocation(start);
            info.setDownloadStatus(DownloadStatus.LOADING);
            dbHolder.saveFile(info);

            long lastBroadcast = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.setDownloadLocation(info.getDownloadLocation() + n);
                    if (task.paused) {
                        out.flush();
                        setStatus(task, DownloadStatus.PAUSE);
                        return;
                    }
                    long now = System.currentTimeMillis();
                    if (info.getSize() > 0 && now - lastBroadcast >= PROGRESS_INTERVAL_MS) {
                        lastBroadcast = now;
                        setStatus(task, DownloadStatus.LOADING);
                    }
                }
            }
            if (info.getSize() <= 0) {
                info.setSize(info.getDownloadLocation());
            }
            if (info.getSize() > 0) {
                setStatus(task, DownloadStatus.LOADING);
            }
            setStatus(task, DownloadStatus.COMPLETE);
        }
    }

    private final class Task implements Runnable {
        final TaskRequest request;
        final FileInfo info;
        volatile boolean paused;
        volatile int status;

        Task(TaskRequest request, FileInfo info) {
            this.request = request;
            this.info = info;
        }

        @Override
        public void run() {
            boolean again = false;
            do {
                try {
                    if (!paused) {
                        download(this);
                    } else {
                        setStatus(this, DownloadStatus.PAUSE);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + info.getDownloadUrl(), e);
                    setStatus(this, DownloadStatus.FAIL);
                } finally {
                    synchronized (this) {
                        again = !paused && status == DownloadStatus.PAUSE;
                        if (!again) {
                            tasks.remove(info.getId());
                        }
                    }
                }
            } while (again);
        }
    }

    private static final class TaskRequest {
        final int dictate;
        final String url;
        final File file;
        final String action;
        final String header;

        TaskRequest(int dictate, String url, File file, String action, String header) {
            this.dictate = dictate;
            this.url = url;
            this.file = file;
            this.action = action;
            this.header = header;
        }
    }
}
