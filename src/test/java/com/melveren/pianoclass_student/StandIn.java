package com.melveren.pianoclass_student;

import com.melveren.pianoclass_student.base.MyApplication;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The stand-in backend (stubs/server), started once on a free loopback port. */
public final class StandIn {
    private static StubServer server;

    private StandIn() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.startOnFreePort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Signs the seed's first student (13800000001) in, as the log-in screens do on success. */
    public static UserInfo signIn() throws IOException {
        UserInfo user = RetrofitUtils.getInstance()
                .loginPad("13800000001", UtilsTool.md5("12345613800000001"), 1).execute().body().getResultData();
        MyApplication.getContext().setUserInfo(user);
        return user;
    }
}
