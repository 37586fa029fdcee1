package com.melveren.feature_offline_group_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.feature_course.OnlineLessonPrepareTest;
import com.melveren.feature_offline_group_course.databinding.ActivityOfflineGroupClassTeachingBinding;
import com.melveren.feature_offline_group_course.db.OfflineGroupClassDuration;
import com.melveren.feature_offline_group_course.db.OfflineGroupCourseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import stubserver.StubServer;

/** A step of an offline group class shows its courseware pages, opens one zoomable; teaching keeps the class time. */
@RunWith(RobolectricTestRunner.class)
public class OfflineGroupClassTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Path dir = OnlineLessonPrepareTest.lessonData();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray wares = new JsonArray();
        wares.add(JsonParser.parseString("{\"busiId\":\"s1\",\"busiType\":\"1\",\"name\":\"认识键盘\",\"textbookCourseId\":\"tc1\","
                + "\"duration\":300,\"courseWareType\":1,\"timbreId\":\"t1\",\"textbookCourseSteps\":[\"s1\",\"s2\"],"
                + "\"courseWareDetailVos\":[{\"matterDetailVo\":{\"courseCoursewares\":[{\"filePath\":\"${base}/files/img/lib1.png\"},"
                + "{\"filePath\":\"${base}/files/img/lib2.png\"}]}}]}"));
        seed.add("courseWares", wares);
        Files.write(dir.resolve("seed.json"), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        server = OnlineLessonPrepareTest.startSignedIn(dir);
        OfflineGroupCourseDatabase.create(RuntimeEnvironment.getApplication()); // as MyApplication does at start
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterClassPageFromTheWebPageShowsTheStepsPagesUntimed() throws Exception {
        Bundle bundle = new Bundle(); // as the web page's bridge (AndroidJavaScriptImp.collectiveCourseAfterFunction) sends it: the textbook lesson
        bundle.putString("busiId", "tc1");
        bundle.putString("busiType", "1");
        bundle.putBoolean("feedback", true);
        ActivityController<OfflineGroupClassTeachingActivity> controller = OnlineLessonPrepareTest.openByRoute(
                OfflineGroupClassTeachingActivity.class, "/groupCourse/OfflineGroupClassTeachingActivity", bundle);
        OfflineGroupClassTeachingActivity activity = controller.get();
        ActivityOfflineGroupClassTeachingBinding b = activity.binding;
        OnlineLessonPrepareTest.waitFor(() -> "1/2".contentEquals(b.tvPage.getText()));
        assertEquals("认识键盘", b.tvTitle.getText().toString());
        assertEquals("1/2", b.tvPage.getText().toString());
        assertEquals(2, b.vpContent.getAdapter().getItemCount());
        // tapping the page opens it zoomable
        ((RecyclerView) b.vpContent.getChildAt(0)).findViewById(R.id.iv).performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageScaleActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/img/lib1.png", zoom.getStringExtra("url"));
        Thread.sleep(1500); // a class opened from the feedback page is not timed
        controller.pause().stop().destroy();
        assertNull(OfflineGroupCourseDatabase.Companion.getDatabase().getOfflineGroupCourseDao().query("", "tc1"));
    }

    @Test
    public void teachingKeepsTheTimeTaughtWhenLeftEarly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineGroupClassTeachingActivity.class)
                .putExtra("busiId", "s1").putExtra("busiType", "1").putExtra("courseId", "g9001");
        ActivityController<OfflineGroupClassTeachingActivity> controller =
                Robolectric.buildActivity(OfflineGroupClassTeachingActivity.class, intent).setup();
        ActivityOfflineGroupClassTeachingBinding b = controller.get().binding;
        OnlineLessonPrepareTest.waitFor(() -> "1/2".contentEquals(b.tvPage.getText()));
        // the teacher drags across the page: the step's gesture detector sees the drag from its down event on
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            b.vpContentContainer.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, actions[i], 300 - 80 * i, 200, 0));
        }
        Thread.sleep(1500); // the class runs a little over a second, then the teacher leaves
        controller.pause().stop().destroy();
        OfflineGroupClassDuration kept = OfflineGroupCourseDatabase.Companion.getDatabase().getOfflineGroupCourseDao().query("g9001", "tc1");
        assertNotNull(kept);
        assertTrue("seconds kept: " + kept.getDuration(), kept.getDuration() >= 1 && kept.getDuration() < 300);
    }
}
