package com.example.commonlib.view.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.base.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's guide: each step announces itself, a tap moves on, the end is announced. */
@RunWith(RobolectricTestRunner.class)
public class GuideViewFragmentTest {
    public static class Recorder {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(BusEvent e) {
            events.add(e.msg + (e.data == null ? "" : ":" + e.data.toString().split("&")[1]));
        }
    }

    @Test
    public void stepsFollowTapsAndTheEndIsPosted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View target = new TextView(activity);
        activity.setContentView(target);
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            GuideViewFragment guide = new GuideViewFragment.Builder()
                    .addGuidViewBundle(new GuideViewBundle.Builder().setTargetView(target)
                            .setHintView(new TextView(activity)).setDismissOnClicked(true).setIndex(1).build())
                    .addGuidViewBundle(new GuideViewBundle.Builder().setTargetView(target)
                            .setHintView(new TextView(activity)).setDismissOnClicked(true).setIndex(2).build())
                    .setCancelable(false)
                    .build(6);
            guide.show(activity.getSupportFragmentManager(), "hit");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("showAnim:1"), recorder.events);

            View overlay = guide.getDialog().findViewById(com.example.commonlib.R.id.fl_container);
            overlay.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            overlay.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("showAnim:1", "showAnim:2", "dismissGuide"), recorder.events);
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }
}
