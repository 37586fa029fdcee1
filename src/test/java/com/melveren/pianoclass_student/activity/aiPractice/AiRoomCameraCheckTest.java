package com.melveren.pianoclass_student.activity.aiPractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzf.easyfloat.EasyFloat;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;
import com.melveren.pianoclass_student.activity.aiPractice.helper.AiRoomGuideHelper;
import com.melveren.pianoclass_student.activity.aiPractice.helper.GuideEvent;
import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.impl.JGVideoImpleOne2More;
import com.melveren.rtcmodule.util.RTCTrackInfo;
import com.orhanobut.hawk.Hawk;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.zego.zegoliveroom.ZegoLiveRoom;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.bean.GsonAIRoomTokenVsServiceTypeVo.AIRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.entry.MainCourseBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The camera check before an AI room shows the example, then "go" enters the room with the lesson's teacher and token, and the room service joins it;
 * the teacher's arrival is shown and the room's time with them is billed. */
@RunWith(RobolectricTestRunner.class)
public class AiRoomCameraCheckTest {

    @Test
    public void goEntersTheRoomOfTheLesson() throws Exception {
        StandIn.signIn();
        // the lesson's room, as the course list's row asks the server for it
        AIRoomTokenVsServiceTypeVo start = RetrofitUtils.getInstance().studentStartCourseOnlineAI("c1004").blockingFirst().getResultData();
        String token = start.getRtcRoomToken();
        MainCourseBean lesson = new Gson().fromJson("{\"courseId\":\"c1004\",\"teacherUserId\":\"" + start.getTeacherUserId() + "\"}", MainCourseBean.class);
        Activity courseList = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdjustActivity.Companion.startActivity(courseList, lesson, token, 1);
        Intent started = shadowOf(courseList).getNextStartedActivity();

        VideoAdjustActivity check = Robolectric.buildActivity(VideoAdjustActivity.class, started).setup().get();
        // the first entry keeps the example picture up for 5 s before the button works
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        check.findViewById(R.id.tvGoAiRoom).performClick();
        Intent room = shadowOf(check).getNextStartedActivity();
        assertEquals(AIJoinActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("c1004", room.getStringExtra("courseId"));
        assertEquals("t04", room.getStringExtra("teacherUserId"));
        assertEquals(token, room.getStringExtra("videoRoomToken"));

        // the room's library screen lists the library's categories, and starts the room service, which joins the lesson's room:
        // another student of the room is not taken for the teacher; the lesson's teacher is, and the room's time with them is billed
        AIJoinActivity library = Robolectric.buildActivity(AIJoinActivity.class, room).setup().get();
        RecyclerView categories = library.findViewById(R.id.rv_category);
        for (int i = 0; i < 100 && (categories.getAdapter() == null || categories.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(categories.getAdapter().getItemCount() > 0);
        Robolectric.buildService(AIJoinRTCService.class, shadowOf(library).getNextStartedService()).create().startCommand(0, 1);
        String roomOfLesson = token.substring(0, token.lastIndexOf(':')); // the server's tokens are the room's plus ":" + user
        QNRTCClient student = member(roomOfLesson + ":10002");
        assertNotEquals(GlobleStaticString.join_practice_room, ShadowToast.getTextOfLatestToast());
        QNRTCClient teacher = member(roomOfLesson + ":" + start.getTeacherUserId());
        assertEquals(GlobleStaticString.join_practice_room, ShadowToast.getTextOfLatestToast());
        assertEquals(2, teacher.getRemoteUsers().size());
        teacher.leave();
        student.leave();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !StandIn.server().rows("courseFees").contains("c1004"); i++) Thread.sleep(30);
        assertTrue(StandIn.server().rows("courseFees").contains("\"courseId\":\"c1004\""));
    }

    /** The room's guide to switch scores, due while the student is playing, waits for the pause and the screen keeps running meanwhile. */
    @Test(timeout = 60000)
    public void switchGuideDueWhilePlayingShowsAtThePause() throws Exception {
        StandIn.signIn();
        Activity step = Robolectric.buildActivity(Activity.class).setup().get();
        AiRoomGuideHelper guide = new AiRoomGuideHelper(step);
        AIJoinActivity.mCourseId = "c1004";
        Hawk.put("SwitchSheetGuide", new AiRoomGuideHelper.SwitchGuideEntity("c1004", "m101", 1)); // one second left
        EventBus.getDefault().post(new GuideEvent(GuideEvent.FROM_STEP3, GuideEvent.TYPE_START));
        guide.startSheetMusicSwitchGuide("m101");
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
        EventBus.getDefault().post(new GuideEvent(GuideEvent.FROM_STEP3, GuideEvent.TYPE_PAUSE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        EventBus.getDefault().unregister(guide);
    }

    /** The guide's bubble to the next step, shown over a screen that is no step, leaves that screen open when tapped. */
    @Test
    public void stepBubbleOffTheStepsStaysOnTheScreen() throws Exception {
        StandIn.signIn();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AiRoomGuideHelper guide = new AiRoomGuideHelper(other);
        EventBus.getDefault().post(new GuideEvent(GuideEvent.FROM_STEP1, GuideEvent.TYPE_GO_MODULE));
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames(); // the bubble is the last window added
        WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
        EventBus.getDefault().unregister(guide);
    }

    /** Back on an earlier screen after the last one opened was closed, the guide's bubble shows over the screen in front. */
    @Test
    public void stepBubbleShowsOverTheScreenReturnedTo() throws Exception {
        StandIn.signIn();
        ActivityController<Activity> earlier = Robolectric.buildActivity(Activity.class).setup();
        AiRoomGuideHelper guide = new AiRoomGuideHelper(earlier.get());
        earlier.pause().stop();
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        earlier.restart().start().resume();
        EventBus.getDefault().post(new GuideEvent(GuideEvent.FROM_STEP1, GuideEvent.TYPE_GO_MODULE));
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        assertSame(earlier.get(), WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]).getContext());
        EasyFloat.dismiss("guideBubbleView", true);
        EventBus.getDefault().unregister(guide);
    }

    private QNRTCClient member(String token) {
        QNRTCClient client = QNRTC.createClient((QNClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{QNClientEventListener.class}, (proxy, method, args) -> null));
        client.join(token);
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    /** In a Zego room, a member who publishes both the small and the large picture is reported with both. */
    @Test
    public void bothPicturesOfAMemberAreReported() throws Exception {
        StandIn.signIn();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        List<RTCTrackInfo.TrackType> reported = new ArrayList<>();
        JGVideoImpleOne2More rtc = new JGVideoImpleOne2More(room, (RTCVideoCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RTCVideoCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRemotePublished")) {
                        reported.clear();
                        for (Object track : (List<?>) args[1]) reported.add(((RTCTrackInfo) track).type);
                    }
                    return null;
                }));
        rtc.jionRoom("r41", "10001", "学生");
        ZegoLiveRoom teacher = new ZegoLiveRoom();
        teacher.initSDK(1, new byte[0], null);
        ZegoLiveRoom.setUser("t04", "老师");
        teacher.loginRoom("r41", 1, null);
        teacher.startPublishing2("r41t04120x160", "Main", 0, 0);
        teacher.startPublishing2("r41t04480x640", "Main", 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        teacher.logoutRoom();
        rtc.leaveRoom();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported.toString(), reported.contains(RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120));
        assertTrue(reported.toString(), reported.contains(RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480));
    }
}
