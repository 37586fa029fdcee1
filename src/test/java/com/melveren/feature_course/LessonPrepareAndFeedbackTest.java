package com.melveren.feature_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.router.PageNavigation;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.feature_course.activity.ClassFeedbackActivity;
import com.melveren.feature_course.activity.ClassPrepareActivity;
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding;
import com.melveren.feature_course.databinding.adapter.BindingExtKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import stubserver.StubServer;
import ysgq.yuehyf.com.communication.entry.MainCourseBean;

/** The lesson's preparation list and the after-class feedback written and sent. */
@RunWith(RobolectricTestRunner.class)
public class LessonPrepareAndFeedbackTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Path dir = OnlineLessonPrepareTest.lessonData();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("courseMessages").add(JsonParser.parseString("{\"courseId\":\"c1001\",\"message\":\"周末多练左手\",\"time\":\"${today} 23:00:00\"}"));
        JsonArray feedbacks = new JsonArray();
        feedbacks.add(JsonParser.parseString("{\"courseId\":\"c1001\",\"name\":\"小明\",\"courseName\":\"一对一主课 第3课\",\"teacherName\":\"王老师\","
                + "\"practiceTime\":\"16:00-16:45\",\"flowerNum\":4,\"scoreName1\":\"识谱\",\"scoreName2\":\"节奏\",\"scoreName3\":\"指法\","
                + "\"scoreName4\":\"手型\",\"scoreName5\":\"演奏\"}"));
        seed.add("feedbacks", feedbacks);
        Files.write(dir.resolve("seed.json"), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        server = OnlineLessonPrepareTest.startSignedIn(dir);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String path, String courseType) {
        // one-to-one online lesson, main (1) or sparring (2): a row of the course list as the server sends it
        MainCourseBean course = new Gson().fromJson(
                "{\"courseId\":\"c1001\",\"teachingType\":\"1\",\"classPlatform\":\"1\",\"courseType\":\"" + courseType + "\"}", MainCourseBean.class);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", "c1001");
        bundle.putParcelable("courseType", course);
        return OnlineLessonPrepareTest.openByRoute(screen, path, bundle).get();
    }

    @Test
    public void preparationListsTheLessonAndFeedbackIsSent() throws Exception {
        ClassPrepareActivity prepare = open(ClassPrepareActivity.class, PageNavigation.CLASS_PREPARE, "1");
        RecyclerView rows = prepare.findViewById(R.id.rv_content);
        OnlineLessonPrepareTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals(4, rows.getAdapter().getItemCount()); // student and lesson, title, scores, parent's message
        assertEquals("小明", ((TextView) rows.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("周末多练左手", ((EditText) rows.findViewById(R.id.et_liuyan)).getText().toString());

        ClassFeedbackActivity feedback = open(ClassFeedbackActivity.class, PageNavigation.CLASS_FEEDBACK, "1");
        RecyclerView form = feedback.findViewById(R.id.rv_content);
        OnlineLessonPrepareTest.waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() > 4);
        form.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        // a musical-performance choice sends its own words
        form.findViewById(R.id.rb_lianguan_0).performClick();
        ((EditText) form.findViewById(R.id.tv_jianyi)).setText("节奏稳定了，左手再放松");
        feedback.findViewById(R.id.commit).performClick();
        OnlineLessonPrepareTest.waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        JsonObject saved = JsonParser.parseString(server.rows("practiceSaves")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("做到了演奏的连贯性", saved.get("performance1").getAsString());
    }

    @Test
    public void theScoresRowBindsAgainOnAnotherHolder() throws Exception {
        ClassPrepareActivity prepare = open(ClassPrepareActivity.class, PageNavigation.CLASS_PREPARE, "1");
        RecyclerView rows = prepare.findViewById(R.id.rv_content);
        OnlineLessonPrepareTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        rows.getAdapter().notifyItemChanged(2); // the changed row is bound on a fresh holder
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView scores = rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.list_qupu);
        assertEquals(2, scores.getAdapter().getItemCount());
    }

    @Test
    public void sparringPreparationLoadsItsList() throws Exception {
        ClassPrepareActivity prepare = open(ClassPrepareActivity.class, PageNavigation.CLASS_PREPARE, "2");
        RecyclerView rows = prepare.findViewById(R.id.rv_content);
        OnlineLessonPrepareTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(3, rows.getAdapter().getItemCount()); // student and lesson, title, scores
        assertEquals("小明", ((TextView) rows.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A recorded comment bound to the comment row is given to the player, which shows its length. */
    @Test
    public void aRecordedCommentIsLoadedForPlaying() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(83400, 0));
        ClassFeedbackActivity feedback = open(ClassFeedbackActivity.class, PageNavigation.CLASS_FEEDBACK, "1");
        File comment = new File(feedback.getCacheDir(), "comment.mp3");
        Files.write(comment.toPath(), new byte[64]);
        ProviderTeacherCommentRecordBinding row = ProviderTeacherCommentRecordBinding.inflate(feedback.getLayoutInflater());
        BindingExtKt.bindRecord(row, comment.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:23", row.tvRecordTime.getText().toString());
    }
}
