package com.melveren.pianoclass_student.activity.preparation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.melveren.feature_course.OnlineLessonPrepareTest;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.screens.PianoSettingsTest;
import com.melveren.pianoclass_student.utils.MidiData;
import com.qiniu.droid.rtc.QNCameraVideoTrackConfig;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrack;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * In the one-to-one lesson entered from its preparation screen, the keys played on the Wi-Fi
 * piano reach the teacher, the teacher who joins is seen and his keys reach the piano, the lesson
 * keeps the class time of its course, and the teacher's end of class closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLessonTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OnlineLessonPrepareTest.startSignedIn(OnlineLessonPrepareTest.lessonData());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keysGoBothWaysWithTheTeacherWhoEndsTheClassAndItsTimeIsKept() throws Exception {
        // the teacher's whiteboard, in the lesson's room already, hears the student's MIDI bytes
        List<byte[]> heard = new ArrayList<>();
        Room[] board = new Room[1];
        new WhiteSdk(null, null, null).joinRoom(new RoomParams("wb-c1001", "teacher-token"), null, new Promise<Room>() {
            public void then(Room room) {
                board[0] = room;
                room.addMagixEventListener("onMidi10001", e -> heard.add(new Gson().fromJson(
                        JsonParser.parseString(e.getPayload().toString()).getAsJsonObject().get("mdatas"), byte[].class)));
            }

            public void catchEx(SDKError e) {
            }
        });
        try (ServerSocket module = PianoSettingsTest.module(); Socket link = PianoSettingsTest.linkedPiano(module)) {
            // 去教室 on the lesson's preparation screen
            Bundle course = new Bundle();
            course.putString("courseId", "c1001");
            OnlineOneMainPreActivity prepare = OnlineLessonPrepareTest.openByRoute(OnlineOneMainPreActivity.class,
                    "/course/OnlineOneMainPrepareActivity", course).get();
            OnlineLessonPrepareTest.waitFor(() -> prepare.getBinding().rlTime.tvName.getText().length() > 0);
            prepare.getBinding().rlTime.btnOnlingCourse.performClick();
            Intent[] room = new Intent[1];
            OnlineLessonPrepareTest.waitFor(() -> (room[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(PianoClassLearningActivity.class.getName(), room[0].getComponent().getClassName());
            ActivityController<PianoClassLearningActivity> lesson = Robolectric.buildActivity(PianoClassLearningActivity.class, room[0]).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

            // two keys played: C and E
            link.getOutputStream().write(PianoSettingsTest.answer(0x90, 60, 80, 0, 0, 0, 0, 1));
            link.getOutputStream().write(PianoSettingsTest.answer(0x90, 64, 80, 0, 0, 0, 0, 1));
            for (int i = 0; i < 100 && heard.size() < 2; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, heard.size());
            assertArrayEquals(new byte[]{(byte) 0x90, 60, 80, 0, 0, 0, 0, 1}, heard.get(0));
            assertArrayEquals(new byte[]{(byte) 0x90, 64, 80, 0, 0, 0, 0, 1}, heard.get(1));
            assertTrue(GlobalUtils.isConnetWifi);

            // the lesson's teacher joins the video room under his own id, as the server's tokens name him, and shows his camera
            String token = room[0].getStringExtra("videoroomtokern");
            QNRTCClient teacher = QNRTC.createClient((QNClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{QNClientEventListener.class}, (p, m, a) -> null));
            teacher.join(token.substring(0, token.lastIndexOf(':')) + ":t01");
            teacher.publish(null, QNRTC.createCameraVideoTrack(new QNCameraVideoTrackConfig("teacher")));
            shadowOf(Looper.getMainLooper()).idle();
            PianoClassLearningActivity screen = lesson.get();
            assertEquals(screen.getString(R.string.teacher1) + screen.getString(R.string.online),
                    ((TextView) screen.findViewById(R.id.networktip)).getText().toString());
            // his video plays in the small view, where the video helper's default mode puts the other side
            Field shown = QNSurfaceView.class.getDeclaredField("renderedTrack"); // what the stand-in's view plays
            shown.setAccessible(true);
            assertEquals("t01", ((QNTrack) shown.get(screen.findViewById(R.id.local_surface_view2))).getUserID());

            // the keys he plays on his side reach the student's piano
            for (int note : new int[]{67, 72}) {
                MidiData played = new MidiData();
                played.mdatas = new byte[]{(byte) 0x90, (byte) note, 70};
                board[0].dispatchMagixEvent(new AkkoEvent("onMidit01", played));
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(PianoSettingsTest.pianoGets(link, 0x90, note, 70));
            }

            teacher.sendMessage(null, "end", "QiniuOverCourse");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
            lesson.pause().stop().destroy(); // leaves the rooms, which outlive the test in this process
            teacher.leave();

            long kept = screen.getSharedPreferences("chronometer", Context.MODE_PRIVATE).getLong("c1001", 0);
            assertTrue("class time kept: " + kept, kept >= 30_000);

            // the piano is unplugged, and the app hears it before the test ends (EventBus outlives the test)
            link.close();
            for (int i = 0; i < 100 && GlobalUtils.isConnetWifi; i++) {
                Thread.sleep(30);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            board[0].disconnect(null);
        }
    }
}
