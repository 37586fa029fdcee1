package ysgq.yuehyf.com.communication.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** An app download (the update package, a saved video) through the app's HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class AppDownLoadHelperTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startOnFreePort();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        GlobalUtils.url_extr = "";
        GlobalUtils.baseUrl = server.baseUrl();
        RetrofitUtils.resetRetrofit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsToThePathAndReportsOnTheMainThread() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app/update.bin");
        List<String> events = new ArrayList<>();
        new AppDownLoadHelper.Builder().setTag("test").setPath(file.getPath())
                .setUrl(server.baseUrl() + "/files/firmware/piano_2.0.3.bin")
                .setDownLoadListener(new AppProgressListener() {
                    public void onStart() { events.add("start"); }
                    public void update(long read, long length, boolean done) { if (done) events.add("done " + read + "/" + length); }
                    public void onCompleted() { events.add("completed"); }
                    public void onError(String msg) { events.add("error " + msg); }
                }).create().execute();
        for (int i = 0; i < 200 && !events.contains("completed") && events.stream().noneMatch(e -> e.startsWith("error")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(List.of("start", "done 2048/2048", "completed"), events);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/firmware/piano_2.0.3.bin")), Files.readAllBytes(file.toPath()));
        assertNull(AppDownLoadManager.getInstance().getHelperByTag("test"));
    }
}
