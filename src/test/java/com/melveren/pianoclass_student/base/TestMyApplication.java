package com.melveren.pianoclass_student.base;

import com.melveren.pianoclass_student.StandIn;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Robolectric creates this in place of the manifest's MyApplication (a class named "Test" + the
 * application's name is taken when present). Before MyApplication.onCreate runs as written, it
 * points the app at the stand-in backend on loopback through the Hawk setting "currenturl".
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        resetRouter();
        Hawk.init(this).build();
        Hawk.put("currenturl", StandIn.server().baseUrl());
        super.onCreate();
        // A new process builds its HTTP client afresh; the JVM keeps the one an earlier test
        // built for its own stand-in.
        RetrofitUtils.resetRetrofit();
    }

    /**
     * ARouter keeps the Application of the first test that started it and would start every
     * later test's screens from that one: let MyApplication's ARouter.init take this test's.
     */
    private static void resetRouter() {
        try {
            for (String holder : new String[] {"ARouter", "_ARouter"}) {
                Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + holder).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric ends every test with onTerminate, which a phone never calls. MyApplication's
     * tears the video SDK down, which only a start after consent brings up.
     */
    @Override
    public void onTerminate() {
        if (g_ZegoApi != null) {
            super.onTerminate();
        }
    }
}
