package com.melveren.pianoclass_student.activity.preparation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.screens.PianoSettingsTest;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * J27: in the live lesson the keys played on the Wi-Fi piano reach the teacher, the lesson keeps
 * the class time of its course, and the teacher's end of class closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLessonTest {

    @Test
    public void keysReachTheTeacherWhoEndsTheClassAndItsTimeIsKept() throws Exception {
        GlobalUtils.uid = "10001";
        // the teacher's whiteboard, in the room already, hears the student's MIDI bytes
        List<byte[]> heard = new ArrayList<>();
        Room[] board = new Room[1];
        new WhiteSdk(null, null, null).joinRoom(new RoomParams("w1", "teacher-token"), null, new Promise<Room>() {
            public void then(Room room) {
                board[0] = room;
                room.addMagixEventListener("onMidi10001", e -> heard.add(new Gson().fromJson(
                        JsonParser.parseString(e.getPayload().toString()).getAsJsonObject().get("mdatas"), byte[].class)));
            }

            public void catchEx(SDKError e) {
            }
        });
        try (ServerSocket module = PianoSettingsTest.module(); Socket link = PianoSettingsTest.linkedPiano(module)) {
            // as the preparation screen starts it
            Intent intent = new Intent().putExtra("courseId", "c1002").putExtra("teacherid", "t02")
                    .putExtra("videoroomtokern", "video-token").putExtra("whiteuuid", "w1").putExtra("roomtokern", "white-token");
            ActivityController<PianoClassLearningActivity> lesson = Robolectric.buildActivity(PianoClassLearningActivity.class, intent).setup();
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

            // the teacher's side of the video room
            QNRTCClient teacher = QNRTC.createClient((QNClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{QNClientEventListener.class}, (p, m, a) -> null));
            teacher.join("video-token", "t02");
            teacher.sendMessage(null, "end", "QiniuOverCourse");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(lesson.get().isFinishing());
            lesson.pause().stop();

            long kept = lesson.get().getSharedPreferences("chronometer", Context.MODE_PRIVATE).getLong("c1002", 0);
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
