package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.VideoBroadcastActivity;
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEvent;
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomEventType;
import com.melveren.view.MyRatingBar;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Screens whose layouts hold star ratings (MyRatingBar needs its star images to be made). */
public class StarsTest extends ScreensTest {

    /** The AI practice room's broadcast ranks the pupils by the stars they were given. */
    @Test
    public void practiceRoomRanksPupilsByStars() throws Exception {
        signIn();
        VideoBroadcastActivity room = start(VideoBroadcastActivity.class, new Intent(app(), VideoBroadcastActivity.class)
                .putExtra("courseId", "c1004").putExtra("teacherUserId", "t04"));
        assertRankedByStars(room);
    }

    /** The room rebuilt by the system, as after a rotation, makes both rank pages again and shows the ranking. */
    @Test
    public void rankingShowsAgainWhenTheRoomIsRebuilt() throws Exception {
        signIn();
        ActivityController<VideoBroadcastActivity> c = Robolectric.buildActivity(VideoBroadcastActivity.class,
                new Intent(app(), VideoBroadcastActivity.class).putExtra("courseId", "c1004").putExtra("teacherUserId", "t04")).setup();
        ViewPager2 pages = c.get().findViewById(R.id.vp_rank);
        pages.setCurrentItem(1, false); // both rank pages are then made
        idle();
        pages.setCurrentItem(0, false);
        idle();
        c.recreate();
        assertRankedByStars(c.get());
        c.get().getRankPagerAdapter().getAiStarFragment().initStarAdapter(); // as a star given refreshes it
        idle();
        assertRankedByStars(c.get());
    }

    /** Rankings that answer after the user has left the room are dropped, with no crash. */
    @Test
    public void rankingsAnsweringAfterLeavingAreDropped() throws Exception {
        signIn();
        ActivityController<VideoBroadcastActivity> c = Robolectric.buildActivity(VideoBroadcastActivity.class,
                new Intent(app(), VideoBroadcastActivity.class).putExtra("courseId", "c1004").putExtra("teacherUserId", "t04")).setup();
        idle();
        c.pause().resume(); // back in the room: the ranking is asked for again
        c.pause().stop().destroy();
        idle();
    }

    /** A star given in the room plays its animation in a dialog (which closes when it ends). */
    @Test
    public void aStarGivenShowsItsAnimation() throws Exception {
        signIn();
        start(VideoBroadcastActivity.class, new Intent(app(), VideoBroadcastActivity.class)
                .putExtra("courseId", "c1004").putExtra("teacherUserId", "t04"));
        EventBus.getDefault().post(new AiRoomEvent(AiRoomEventType.REWARD));
        idle();
        Dialog star = ShadowDialog.getLatestDialog();
        assertEquals(LottieAnimationView.class, ((ViewGroup) star.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0).getClass());
    }

    private static void assertRankedByStars(VideoBroadcastActivity room) {
        RecyclerView rank = null;
        for (int i = 0; i < 20 && (rank == null || rank.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            idle();
            rank = room.findViewById(R.id.rv_rank);
        }
        View first = rank.getChildAt(0);
        assertEquals("小红", ((TextView) first.findViewById(R.id.tv_stu_name)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_stu_rank)).getText().toString());
        assertEquals(MyRatingBar.class, first.findViewById(R.id.ratingBar).getClass());
    }

    /** Both rankings are shown again when their page gets a new view. */
    @Test
    public void rankingsShowAgainInANewView() throws Exception {
        signIn();
        VideoBroadcastActivity room = start(VideoBroadcastActivity.class, new Intent(app(), VideoBroadcastActivity.class)
                .putExtra("courseId", "c1004").putExtra("teacherUserId", "t04"));
        Fragment[] pages = {room.getRankPagerAdapter().getAiStarFragment(), room.getRankPagerAdapter().getAiPianoTimeFragment()};
        for (int i = 0; i < pages.length; i++) {
            ((ViewPager2) room.findViewById(R.id.vp_rank)).setCurrentItem(i, false);
            idle();
            Fragment page = pages[i];
            assertNotNull(((RecyclerView) page.requireView().findViewById(R.id.rv_rank)).getAdapter());
            room.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            room.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            idle();
            assertNotNull(((RecyclerView) page.requireView().findViewById(R.id.rv_rank)).getAdapter());
        }
    }

    /** A rating bar made in code shows its five stars, and a tap on the fourth rates four. */
    @Test
    public void ratingBarMadeInCodeRates() {
        MyRatingBar bar = new MyRatingBar(app());
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        assertEquals(5 * bar.getMeasuredHeight(), bar.getMeasuredWidth());
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() * 0.7f, 1, 0));
        assertEquals(4f, bar.getmSelectedNumber(), 0);
    }
}
