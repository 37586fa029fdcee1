package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.commonlib.pianoutils.PianoUploadUtils;
import com.example.commonlib.pianoutils.UpDataThread;
import com.melveren.connect.wifi.WifiWrapper;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.ConnectDevActivity;
import com.melveren.pianoclass_student.activity.mine.LightSettingActivity;
import com.melveren.pianoclass_student.activity.mine.MyPianoActivity;
import com.melveren.pianoclass_student.service.MyPianoService;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The piano page and its light settings, with the piano's Wi-Fi module on this machine's loopback. */
public class PianoSettingsTest extends ScreensTest {

    /** A module packet: 20 bytes, "8888" then the piano's 8-byte answer at 12. */
    public static byte[] answer(int... b) {
        byte[] p = new byte[20];
        p[0] = (byte) 0x88;
        p[1] = (byte) 0x88;
        for (int i = 0; i < b.length; i++) {
            p[12 + i] = (byte) b[i];
        }
        return p;
    }

    /** The module's address: a loopback address of its own, clear of other runs on this machine. */
    public static final String MODULE_IP = "127.0.0.2";

    /** The piano of the last session, on the module: the service links to it as it starts. */
    public static Socket linkedPiano(ServerSocket module) throws Exception {
        SharedPreferencesUtils.saveString("WIFI_IP", MODULE_IP);
        Robolectric.buildService(MyPianoService.class).create();
        Socket link = module.accept();
        for (int i = 0; i < 100 && !GlobalUtils.isConnetWifi; i++) {
            Thread.sleep(50);
        }
        return link;
    }

    public static ServerSocket module() throws Exception {
        ServerSocket module = new ServerSocket();
        module.setReuseAddress(true); // the last test's link may still wait out its close
        module.bind(new InetSocketAddress(MODULE_IP, WifiWrapper.DATA_PORT), 1);
        return module;
    }

    @Test
    public void thePianoShowsItsTypeAndIsOfferedTheNewerFirmware() throws Exception {
        signIn();
        try (ServerSocket module = module()) {
            Socket link = linkedPiano(module);
            MyPianoActivity a = start(MyPianoActivity.class);
            // its answers: type 2, main board 2.5, an electric piano
            OutputStream out = link.getOutputStream();
            out.write(answer(0xF0, 0x0F, 0x22, 2));
            out.write(answer(0xF0, 0x0F, 0x02, 2, 5));
            out.write(answer(0xF0, 0x0F, 0x03, 1));
            out.flush();
            Thread.sleep(300);
            idle();
            assertEquals(a.getString(R.string.piano_ele), text(a, R.id.tv_connecttype));

            // the stand-in holds firmware 2.7 for this type
            click(a, R.id.rl_gujian);
            Dialog tip = ShadowDialog.getLatestDialog();
            String offered = ((TextView) tip.findViewById(R.id.updatetips)).getText().toString();
            assertTrue(offered, offered.contains("2.7") && offered.endsWith("修复蓝牙重连"));
            link.close();
        }
    }

    /** The piano page of a type 2 piano with main board 2.5, the stand-in's firmware already downloaded. */
    private MyPianoActivity pianoPageWithFirmwareDownloaded(Socket link) throws Exception {
        PianoUploadUtils.mAlertDialog = null; // a dialog of an earlier test's screen
        Files.copy(Paths.get("stubs/server/files/firmware/piano_2.0.3.bin"),
                Paths.get(FileUtils.getFile(app(), "gujian") + "piano_2.0.3.bin"), StandardCopyOption.REPLACE_EXISTING);
        MyPianoActivity a = start(MyPianoActivity.class);
        OutputStream out = link.getOutputStream();
        out.write(answer(0xF0, 0x0F, 0x22, 2));
        out.write(answer(0xF0, 0x0F, 0x02, 2, 5));
        out.flush();
        Thread.sleep(300);
        idle();
        return a;
    }

    /** The firmware dialog, once the server has answered the version check. */
    private static Dialog firmwareDialog() {
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static void endUpload(MyPianoActivity a) {
        ShadowDialog.getLatestDialog().dismiss();
        ((UpDataThread) ReflectionHelpers.getField(a, "upDataThread")).close();
    }

    @Test
    public void aFirmwareAlreadyDownloadedGoesStraightToTheUpload() throws Exception {
        signIn();
        try (ServerSocket module = module()) {
            Socket link = linkedPiano(module);
            MyPianoActivity a = pianoPageWithFirmwareDownloaded(link);
            click(a, R.id.rl_gujian);
            firmwareDialog().findViewById(R.id.btn_update).performClick();
            TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
            assertEquals(a.getString(R.string.maincontroluploadingtip), msg.getText().toString());
            endUpload(a);
            link.close();
        }
    }

    @Test
    public void theFirmwareGoesToThePianoAfterTheLightSettingsWereClosed() throws Exception {
        signIn();
        try (ServerSocket module = module()) {
            Socket link = linkedPiano(module);
            MyPianoActivity a = pianoPageWithFirmwareDownloaded(link);
            Robolectric.buildActivity(LightSettingActivity.class).setup().pause().stop().destroy();
            click(a, R.id.rl_gujian);
            firmwareDialog().findViewById(R.id.btn_update).performClick();
            // the piano asks for the file: the app sends its header block
            link.getOutputStream().write(0x43);
            assertTrue(pianoGets(link, 0x01, 0x00, 0xFF, 'p', 'i', 'a', 'n', 'o'));
            endUpload(a);
            link.close();
        }
    }

    /** Whether the app sends the piano these bytes within 3 s. */
    public static boolean pianoGets(Socket link, int... bytes) throws Exception {
        link.setSoTimeout(3000);
        byte[] last = new byte[bytes.length];
        try {
            for (int c; (c = link.getInputStream().read()) >= 0; ) {
                System.arraycopy(last, 1, last, 0, last.length - 1);
                last[last.length - 1] = (byte) c;
                boolean same = true;
                for (int i = 0; i < bytes.length; i++) {
                    same &= last[i] == (byte) bytes[i];
                }
                if (same) {
                    return true;
                }
            }
        } catch (SocketTimeoutException e) {
            // nothing more came
        }
        return false;
    }

    @Test
    public void theLightsShowThePianosStateAndATapTurnsTheLowerHalfOff() throws Exception {
        signIn();
        try (ServerSocket module = module()) {
            Socket link = linkedPiano(module);
            LightSettingActivity a = start(LightSettingActivity.class);
            // the piano answers the page's question: both halves lit
            link.getOutputStream().write(answer(0xF1, 0x0F, 0x01, 1, 1));
            Thread.sleep(300);
            idle();
            assertTrue(((CheckBox) a.findViewById(R.id.cb_above)).isChecked());
            assertTrue(((CheckBox) a.findViewById(R.id.cb_down)).isChecked());

            click(a, R.id.cb_down);
            assertTrue(pianoGets(link, 0xF1, 0x06, 0x02, 0x00));
            link.close();
        }
    }

    @Test
    public void anAnswerAfterAStrayByteStillShowsTheLights() throws Exception {
        signIn();
        try (ServerSocket module = module()) {
            Socket link = linkedPiano(module);
            LightSettingActivity a = start(LightSettingActivity.class);
            // a Bluetooth notification: one stray byte, then the piano's answer
            a.SendAMidi(new byte[]{0x00, (byte) 0xF1, 0x0F, 0x01, 1, 1, 0, 0, 0});
            idle();
            assertTrue(((CheckBox) a.findViewById(R.id.cb_above)).isChecked());
            ConnectDevActivity kind = start(ConnectDevActivity.class);
            kind.SendAMidi(new byte[]{0x00, (byte) 0xF1, 0x0F, 0x03, 0x00, 0, 0, 0, 0});
            idle();
            assertTrue(((CheckBox) kind.findViewById(R.id.cb_tradition)).isChecked());
            link.close();
        }
    }
}
