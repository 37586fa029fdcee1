package com.example.commonlib.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Field;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.feature_offline_group_course.OfflineGroupClassTeachingActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paths the code navigates to open their screens once the route groups are registered. */
@RunWith(RobolectricTestRunner.class)
public class PageNavigationRouteTest {
    private static Intent jump(String path, Bundle bundle) throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the Application of the first test that started it: let it start again with this one
        for (String holder : new String[] {"ARouter", "_ARouter"}) {
            Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + holder).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // as MyApplication starts ARouter
        PageNavigation.registerRoutes(app);
        ARouter.init(app);
        PageNavigation.jumpActivity(path, bundle);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pathsOpenTheirScreens() throws ReflectiveOperationException {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", "42");
        // "OnlineOneMainPrepareActivity" is the path the course list uses for OnlineOneMainPreActivity
        Intent started = jump("/course/OnlineOneMainPrepareActivity", bundle);
        assertEquals(OnlineOneMainPreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("courseId"));

        started = jump("/groupCourse/OfflineGroupClassTeachingActivity", null);
        assertEquals(OfflineGroupClassTeachingActivity.class.getName(), started.getComponent().getClassName());

        // a lesson's score list opens a score's pages or its score box by these paths
        assertEquals(QupuDetailActivity.class.getName(), jump("/app/QupuDetailActivity", null).getComponent().getClassName());
        assertEquals(QupuBoxDetailActivity.class.getName(), jump("/app/QupuBoxDetailActivity", null).getComponent().getClassName());
    }
}
