package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import download.db.DbHolder;
import stubserver.StubServer;

/** The app's download manager fetching a file of the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    private static final String NAME = "audio/m101_acc.mp3";
    private StubServer server;
    private Context ctx;
    private final List<FileInfo> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.startOnFreePort();
        ctx = RuntimeEnvironment.getApplication();
        ctx.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                seen.add((FileInfo) i.getSerializableExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD));
            }
        }, new IntentFilter("tip"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FileInfo last() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty()) {
                int s = seen.get(seen.size() - 1).getDownloadStatus();
                if (s == DownloadStatus.COMPLETE || s == DownloadStatus.FAIL) {
                    return seen.get(seen.size() - 1);
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no end of download broadcast, got " + seen);
    }

    @Test
    public void downloadsWithProgressAndKeepsItsStatus() throws Exception {
        byte[] source = Files.readAllBytes(Paths.get("stubs/server/files", NAME));
        File file = new File(ctx.getCacheDir(), "tip.mp3");
        String url = server.baseUrl() + "/files/" + NAME;
        DownloadHelper.getInstance().addTask(url, file, "tip", "Referer&&" + server.baseUrl()).submit(ctx);

        FileInfo done = last();
        assertEquals(DownloadStatus.COMPLETE, done.getDownloadStatus());
        assertTrue(seen.stream().anyMatch(f -> f.getDownloadStatus() == DownloadStatus.LOADING
                && f.getSize() == source.length && f.getDownloadLocation() > 0));
        assertTrue(Arrays.equals(source, Files.readAllBytes(file.toPath())));
        assertEquals(DownloadStatus.COMPLETE, new DbHolder(ctx).getFileInfo(url + file.getAbsolutePath()).getDownloadStatus());
    }

    @Test
    public void aDownloadPausedAndStartedAgainCompletes() throws Exception {
        byte[] source = Files.readAllBytes(Paths.get("stubs/server/files", NAME));
        File file = new File(ctx.getCacheDir(), "again.mp3");
        String url = server.baseUrl() + "/files/" + NAME;
        // the yinyuan dialog: started, cancelled (a pause) and started again while the task still runs
        DownloadHelper.getInstance().addTask(url, file, "tip").submit(ctx);
        DownloadHelper.getInstance().pauseTask(url, file, "tip").submit(ctx);
        DownloadHelper.getInstance().addTask(url, file, "tip").submit(ctx);

        assertEquals(DownloadStatus.COMPLETE, last().getDownloadStatus());
        assertTrue(Arrays.equals(source, Files.readAllBytes(file.toPath())));
    }

    @Test
    public void resumesWhereTheFileEnds() throws Exception {
        byte[] source = Files.readAllBytes(Paths.get("stubs/server/files", NAME));
        File file = new File(ctx.getCacheDir(), "part.mp3");
        byte[] head = new byte[1000];
        Arrays.fill(head, (byte) 0x55); // not the source's bytes: a resumed download keeps them
        Files.write(file.toPath(), head);
        DownloadHelper.getInstance().addTask(server.baseUrl() + "/files/" + NAME, file, "tip").submit(ctx);

        assertEquals(DownloadStatus.COMPLETE, last().getDownloadStatus());
        byte[] got = Files.readAllBytes(file.toPath());
        assertEquals(source.length, got.length);
        assertTrue(Arrays.equals(head, Arrays.copyOf(got, 1000)));
        assertTrue(Arrays.equals(Arrays.copyOfRange(source, 1000, source.length), Arrays.copyOfRange(got, 1000, got.length)));
    }
}
