package com.melveren.pianoclass_student.base;

import com.melveren.pianoclass_student.StandIn;
import com.orhanobut.hawk.Hawk;

/**
 * Robolectric creates this in place of the manifest's MyApplication (a class named "Test" + the
 * application's name is taken when present). Before MyApplication.onCreate runs as written, it
 * points the app at the stand-in backend on loopback through the Hawk setting "currenturl".
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Hawk.init(this).build();
        Hawk.put("currenturl", StandIn.server().baseUrl());
        super.onCreate();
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
