package ysgq.yuehyf.com.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.bean.UserInfoBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The app's HTTP client against the stand-in backend, reached through the "currenturl" setting. */
@RunWith(RobolectricTestRunner.class)
public class StandInApiTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startOnFreePort();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("currenturl", server.baseUrl());
        // as MyApplication does at start
        GlobalUtils.url_extr = "";
        GlobalUtils.baseUrl = APIManager.initApiUrl();
        GlobalUtils.uid = null;
        GlobalUtils.token = null;
        RetrofitUtils.resetRetrofit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordLoginChecksTheHashedPassword() throws Exception {
        MyRetrofitServer api = RetrofitUtils.getInstance();
        GsonUserInfoBean ok = api.loginPad(PHONE, UtilsTool.md5("123456" + PHONE), 1).execute().body();
        assertTrue(ok.isSuccess());
        assertFalse(ok.getResultData().getToken().isEmpty());
        assertEquals(2, ok.getResultData().getYunsUserMobileDtos().size()); // two students share the phone

        GsonUserInfoBean bad = api.loginPad(PHONE, UtilsTool.md5("654321" + PHONE), 1).execute().body();
        assertFalse(bad.isSuccess());
        assertEquals("账号或密码错误", bad.getReplyMsg());
    }

    @Test
    public void codeLoginUsesTheSmsCodeAndEveryCallNeedsTheToken() throws Exception {
        MyRetrofitServer api = RetrofitUtils.getInstance();
        String smId = api.getAVerifiCode(PHONE).execute().body().getResultData();
        assertFalse(api.codeLogin(PHONE, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000", smId, 1)
                .execute().body().isSuccess());
        GsonUserInfoBean in = api.codeLogin(PHONE, server.lastSmsCode(PHONE), smId, 1).execute().body();
        assertTrue(in.isSuccess());

        GlobalUtils.token = "not-a-token";
        GlobalUtils.uid = "10001";
        assertEquals("401", RetrofitUtils.getInstance().getUserInfo().execute().body().getReplyCode());

        GlobalUtils.token = in.getResultData().getToken();
        UserInfoBean me = RetrofitUtils.getInstance().getUserInfo().execute().body();
        assertEquals("小明", me.getResultData().getName());
        GsonSimpleBean out = RetrofitUtils.getInstance().userapiauth(GlobalUtils.token).execute().body();
        assertTrue(out.isSuccess());
        assertEquals("401", RetrofitUtils.getInstance().getUserInfo().execute().body().getReplyCode());
    }
}
