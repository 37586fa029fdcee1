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
        retrofitAsOnAPhone();
        resetRouter();
        Hawk.init(this).build();
        Hawk.put("currenturl", StandIn.server().baseUrl());
        super.onCreate();
        // A new process builds its HTTP client afresh; the JVM keeps the one an earlier test
        // built for its own stand-in.
        RetrofitUtils.resetRetrofit();
    }

    /**
     * Retrofit takes its platform from java.vm.name ("Dalvik" on a phone) and on Android hands
     * the answers to the main thread, where the screens show them; on the JVM they would come on
     * OkHttp's threads, where toasts and views can't run. It is told it runs on a phone while it
     * looks, once for the JVM.
     */
    private static void retrofitAsOnAPhone() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestMyApplication.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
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
