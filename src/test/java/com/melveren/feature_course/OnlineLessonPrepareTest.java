package com.melveren.feature_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.router.PageNavigation;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneSparringPreActivity;
import com.melveren.feature_course.databinding.ActivityOnlineMoreSparringPreBinding;
import com.melveren.feature_course.databinding.ActivityOnlineOneMainBinding;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.activity.MoreStudentPeilianActivity;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.feature_course.databinding.ActivityOnlineOneSparringPreBinding;
import com.orhanobut.hawk.Hawk;
import com.qiniu.droid.rtc.QNCameraVideoTrackConfig;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrackConfig;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The student opens the preparation of an online lesson, writes to the teacher, takes a score off. */
@RunWith(RobolectricTestRunner.class)
public class OnlineLessonPrepareTest {
    static final String PHONE = "13800000001";
    private StubServer server;

    /** The stand-in's data with one online lesson "c1001" that has a preparation and a room. */
    public static Path lessonData() throws Exception {
        Path src = Paths.get("stubs/server");
        Path dir = Files.createTempDirectory("lesson");
        Files.copy(src.resolve("routes.txt"), dir.resolve("routes.txt"));
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(src.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (com.google.gson.JsonElement c : seed.getAsJsonArray("courses")) {
            if ("c1001".equals(c.getAsJsonObject().get("courseId").getAsString())) {
                c.getAsJsonObject().addProperty("courseName", "一对一主课 第3课");
            }
        }
        Files.write(dir.resolve("seed.json"), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** As the app does at start, pointed at the stand-in, then signed in as the seeded student. */
    public static StubServer startSignedIn(Path data) throws Exception {
        StubServer server = StubServer.start(0, data);
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.Companion.setMApplication(app);
        Hawk.init(app).build();
        SharedPreferencesUtils.init(app, "pianoclass_student");
        Hawk.put("currenturl", server.baseUrl());
        GlobalUtils.url_extr = "";
        GlobalUtils.baseUrl = APIManager.initApiUrl();
        RetrofitUtils.resetRetrofit();
        GsonUserInfoBean in = RetrofitUtils.getInstance().loginPad(PHONE, UtilsTool.md5("123456" + PHONE), 1).execute().body();
        GlobalUtils.token = in.getResultData().getToken();
        GlobalUtils.uid = in.getResultData().getUserId();
        return server;
    }

    /** Opens a screen as the code does, by its route path, from the Intent that ARouter starts. */
    public static <T extends Activity> ActivityController<T> openByRoute(Class<T> screen, String path, Bundle extras) {
        PageNavigation.jumpActivity(path, extras); // MyApplication started ARouter
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    private static Bundle course(String courseId) {
        Bundle bundle = new Bundle(); // as the course list's row passes it
        bundle.putString("courseId", courseId);
        return bundle;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the stand-in answers a request of the app's (the teacher's page, the lesson's scores). */
    private String ask(String method, String path) {
        try {
            Request request = new Request.Builder().url(server.baseUrl() + path).header("Authorization", GlobalUtils.token)
                    .method(method, "POST".equals(method) ? RequestBody.create(null, new byte[0]) : null).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body().string();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private String lastMessage(String courseId) {
        return ask("POST", "/course-api/mobile/eduCourse/findMessageApp?courseId=" + courseId);
    }

    private int scoresOf(String courseId) {
        return JsonParser.parseString(ask("GET", "/course-api/mobile/eduCourseMusic/getCourseMusicBeforeOTO?courseId=" + courseId))
                .getAsJsonObject().getAsJsonArray("resultData").size();
    }

    @Before
    public void setUp() throws Exception {
        server = startSignedIn(lessonData());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheLessonAndItsScoresAndSendsTheMessage() throws Exception {
        OnlineOneMainPreActivity activity = openByRoute(OnlineOneMainPreActivity.class, "/course/OnlineOneMainPrepareActivity", course("c1001")).get();
        ActivityOnlineOneMainBinding b = activity.getBinding();
        waitFor(() -> "一对一主课 第3课".contentEquals(b.toolbarTitle.getText()));
        assertEquals("一对一主课 第3课", b.toolbarTitle.getText().toString());
        assertEquals("王老师", b.rlTime.tvName.getText().toString());
        assertEquals(2, b.prepare.listQupu.getAdapter().getItemCount());

        // the last review opens the report of the lesson before
        b.tvRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassReport_H5Activity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url").contains("courseId=c1000&"));

        b.etLiuyan.setText("请多讲讲节奏");
        b.btnConfim.performClick();
        waitFor(() -> lastMessage("c1001").contains("请多讲讲节奏"));
        assertEquals("请多讲讲节奏", JsonParser.parseString(lastMessage("c1001")).getAsJsonObject().get("resultData").getAsString());

        // a long press shows the scores' close marks; closing one and confirming takes it off the lesson
        b.prepare.listQupu.getLayoutManager().findViewByPosition(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View first = b.prepare.listQupu.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_close).getVisibility());
        first.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
        waitFor(() -> scoresOf("c1001") == 1);
        assertEquals(1, scoresOf("c1001"));
    }

    @Test
    public void sparringLessonShowsItsScoresUnderTheSharedTopBar() throws Exception {
        OnlineOneSparringPreActivity activity = openByRoute(OnlineOneSparringPreActivity.class, "/course/OnlineOneSparringPrepareActivity", course("c1001")).get();
        ActivityOnlineOneSparringPreBinding b = activity.getBinding();
        waitFor(() -> b.prepare.listQupu.getAdapter().getItemCount() == 2);
        assertEquals(2, b.prepare.listQupu.getAdapter().getItemCount());
        assertEquals("王老师", b.userInfo.tvName.getText().toString());
        assertEquals(activity.getString(R.string.last_review), b.topBar.tvRight.getText().toString());
    }

    @Test
    public void groupSparringLessonJoinsItsClassroom() throws Exception {
        OnlineMoreSparringPreActivity activity = openByRoute(OnlineMoreSparringPreActivity.class, "/course/OnlineMoreSparringPreActivity", course("c1001")).get();
        ActivityOnlineMoreSparringPreBinding b = activity.getBinding();
        waitFor(() -> b.prepare.listQupu.getAdapter().getItemCount() == 2);
        b.userInfo.btnOnlingCourse.performClick();
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MoreStudentPeilianActivity.class.getName(), room[0].getComponent().getClassName());
        assertTrue(room[0].getStringExtra("videoroomtokern").startsWith("rtc-token-c1001"));
        // the classroom opens and joins the lesson's whiteboard
        StandIn.signIn();
        ActivityController<MoreStudentPeilianActivity> classroom = Robolectric.buildActivity(MoreStudentPeilianActivity.class, room[0]).setup();
        TextView pages = classroom.get().findViewById(R.id.pageshow);
        waitFor(() -> pages.getText().length() > 0);
        assertEquals("1/1", pages.getText().toString());
        // the lesson's teacher joins under his own id and publishes his camera, then his microphone in a second call
        String token = room[0].getStringExtra("videoroomtokern");
        String teacherId = room[0].getStringExtra("teacherUserId");
        QNRTCClient teacher = QNRTC.createClient((QNClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{QNClientEventListener.class}, (p, m, a) -> null));
        teacher.join(token.substring(0, token.lastIndexOf(':')) + ":" + teacherId);
        teacher.publish(null, QNRTC.createCameraVideoTrack(new QNCameraVideoTrackConfig("teacher")));
        shadowOf(Looper.getMainLooper()).idle();
        teacher.publish(null, QNRTC.createMicrophoneAudioTrack(new QNMicrophoneAudioTrackConfig("teacher")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the room checks that he is still in it
        MoreStudentPeilianActivity screen = classroom.get();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.teacher_network2) + "1：良好", ((TextView) screen.findViewById(R.id.networktip)).getText().toString());
        String video = SharedPreferencesUtils.getString("piano_classtime_ysp");
        assertEquals(String.valueOf(room[0].getIntExtra("serviceType", -1)),
                JsonParser.parseString(video).getAsJsonObject().get("serviceType").getAsString());
        classroom.pause().stop().destroy(); // leaves the rooms, which outlive the test in this process
        teacher.leave();
    }
}
