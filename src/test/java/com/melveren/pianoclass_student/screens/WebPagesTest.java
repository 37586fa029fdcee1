package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.commonlib.ConstantsKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.pianoclass_student.activity.web.CustomHtmlActivity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.activity.web.WebUpdateUtil;
import com.melveren.pianoclass_student.activity.web.YuekeActivity;
import com.melveren.pianoclass_student.activity.web.ZipManagerKt;
import com.melveren.pianoclass_student.utils.DownLoadUtils;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.H5VersionBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The web pages and the local H5 package. */
public class WebPagesTest extends ScreensTest {

    private WebView page(android.app.Activity a) {
        return a.findViewById(R.id.wv_jianjie);
    }

    @Test
    public void pagesOpenTheirAddressOrTheirText() throws Exception {
        HtmlActivity agreement = start(HtmlActivity.class, new Intent(app(), HtmlActivity.class)
                .putExtra("remarks", APIManager.H5_HOST + "sys/agreement.html"));
        assertEquals(APIManager.H5_HOST + "sys/agreement.html", shadowOf(page(agreement)).getLastLoadedUrl());

        HtmlActivity ad = start(HtmlActivity.class, new Intent(app(), HtmlActivity.class)
                .putExtra("remarks", "<p>暑期钢琴营</p>").putExtra("tag", 1));
        assertEquals("<p>暑期钢琴营</p>", shadowOf(page(ad)).getLastLoadDataWithBaseURL().data);

        // an outside page gets none of the app's bridges; the app's own pages get them
        CustomHtmlActivity outside = start(CustomHtmlActivity.class, new Intent(app(), CustomHtmlActivity.class)
                .putExtra("remarks", server.baseUrl() + "/files/html/ad2.html"));
        assertNull(shadowOf(page(outside)).getJavascriptInterface("CarodApp"));
        assertTrue(shadowOf(page(agreement)).getJavascriptInterface("CarodApp") != null);

        signIn();
        YuekeActivity booking = start(YuekeActivity.class);
        assertTrue(shadowOf(page(booking)).getLastLoadedUrl().contains("studentUserId=10001"));
    }

    @Test
    public void theReportPageGivesItsBridgesToTheAppsOwnPagesOnly() throws Exception {
        ClassReport_H5Activity own = start(ClassReport_H5Activity.class, new Intent(app(), ClassReport_H5Activity.class)
                .putExtra("webUrl", ConstantsKt.getURL_O2OMain_REPORT() + "?courseId=c1000"));
        assertTrue(shadowOf((WebView) own.findViewById(R.id.webview)).getJavascriptInterface("CarodApp") != null);

        ClassReport_H5Activity outside = start(ClassReport_H5Activity.class, new Intent(app(), ClassReport_H5Activity.class)
                .putExtra("url", server.baseUrl() + "/files/html/ad2.html"));
        assertEquals(server.baseUrl() + "/files/html/ad2.html", shadowOf((WebView) outside.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNull(shadowOf((WebView) outside.findViewById(R.id.webview)).getJavascriptInterface("CarodApp"));
    }

    @Test
    public void theH5PackageIsTakenOnlyWhenItsMd5Matches() throws Exception {
        H5VersionBean.ResultDataBean v = RetrofitUtils.getInstance().getH5Version().blockingFirst().getResultData();
        File zip = new File(app().getImgPathDir(), "H5LocalZipFile.zip");
        HtmlActivity host = start(HtmlActivity.class);

        WebUpdateUtil.download(host, v.getUrl(), zip.getPath(), "0123456789abcdef0123456789abcdef", v.getVersion());
        idle();
        idle();
        assertEquals(0, (int) Hawk.get("H5LocalZipFile", 0));

        WebUpdateUtil.download(host, v.getUrl(), zip.getPath(), v.getMd5(), v.getVersion());
        for (int i = 0; i < 40 && Hawk.get("H5LocalZipFile", 0) == 0; i++) idle();
        assertEquals(v.getVersion(), (int) Hawk.get("H5LocalZipFile", 0));
        assertFalse(zip.exists());
    }

    @Test
    public void aSoundSourceThatBreaksOffIsNeitherTakenNorReportedAsDownloaded() throws Exception {
        HtmlActivity host = start(HtmlActivity.class);
        String dir = FileUtils.getFile(host, "voince");
        byte[] font = new byte[100000];
        new Random(1).nextBytes(font);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(packed)) {
            zip.putNextEntry(new ZipEntry("carodSoundSource.sf2"));
            zip.write(font);
        }
        // the package as the server holds it, md5 and all, breaks off inside the sound font
        Files.write(new File(dir, "yinyuan.zip").toPath(), Arrays.copyOf(packed.toByteArray(), 50000));
        ShadowToast.reset();
        ZipManagerKt.dealZip(host, DownLoadUtils.getMd5ByFile(dir + "yinyuan.zip"), false);
        for (int i = 0; i < 20 && toast() == null; i++) idle();
        assertEquals(host.getString(R.string.save_file_error), toast());
        assertFalse(new File(dir, "carodSoundSource.sf2").exists());
        assertEquals(0, SharedPreferencesUtils.getInt("fluidIndex"));
    }
}
