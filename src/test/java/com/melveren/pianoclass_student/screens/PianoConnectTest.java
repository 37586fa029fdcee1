package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PianoLockedActivity;
import com.melveren.pianoclass_student.activity.mine.BleConnectActivity;
import com.melveren.pianoclass_student.activity.mine.MyPianoActivity;
import com.melveren.pianoclass_student.activity.mine.SetWifiActivity;
import com.melveren.pianoclass_student.activity.mine.WifiConnectActivity;
import com.melveren.pianoclass_student.service.MyPianoService;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Connecting the piano over Bluetooth LE (Robolectric's Bluetooth as the phone's), its Wi-Fi setup and its lock. */
public class PianoConnectTest extends ScreensTest {

    private BluetoothDevice piano;
    private ServiceController<MyPianoService> service;

    /** The scan finds the piano, a tap links it and its serial channel gets ready. */
    private BleConnectActivity connectPiano() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = app().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // the piano advertises its name; the scan finds it
        piano = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        byte[] name = "Piano 01".getBytes(StandardCharsets.US_ASCII);
        byte[] adv = new byte[name.length + 2];
        adv[0] = (byte) (name.length + 1);
        adv[1] = 0x09;
        System.arraycopy(name, 0, adv, 2, name.length);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, adv));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(piano, record, -60, 0));
        MyPianoService.mBleWrapper = null; // a new process: the service makes its BLE link afresh
        service = Robolectric.buildService(MyPianoService.class).create();

        BleConnectActivity a = start(BleConnectActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_device);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Piano 01", ((TextView) row.findViewById(R.id.name)).getText().toString());

        row.performClick();
        idle();
        // the piano's serial channel: written to, and notifying with a client configuration
        BluetoothGatt gatt = shadowOf(piano).getBluetoothGatts().get(0);
        BluetoothGattService serial = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        data.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        serial.addCharacteristic(data);
        shadowOf(gatt).addDiscoverableService(serial);
        shadowOf(piano).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        for (int i = 0; i < 10 && !GlobalUtils.isConnetBle; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            idle();
        }
        assertTrue(GlobalUtils.isConnetBle);
        return a;
    }

    /** The link goes down; the app knows the piano is gone. */
    private void linkLost() {
        shadowOf(piano).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertFalse(GlobalUtils.isConnetBle);
    }

    @Test
    public void aPianoFoundByTheScanConnectsOnATap() throws Exception {
        BleConnectActivity a = connectPiano();
        View row = ((RecyclerView) a.findViewById(R.id.rv_device)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.lianjie).getVisibility());
        click(a, R.id.tv_disconnect);
        linkLost();
    }

    /** The piano service ends (signing out) and starts again: its own scan lists the piano. */
    @Test
    public void aServiceStartedAgainFindsThePiano() throws Exception {
        connectPiano();
        service.destroy();
        linkLost();
        Robolectric.buildService(MyPianoService.class).create();
        BleConnectActivity a = start(BleConnectActivity.class);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_device)).getAdapter().getItemCount());
    }

    @Test
    public void thePianoIsGivenThePhonesWifiOnlyWithAPassword() throws Exception {
        connectPiano();
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HomeNet");
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(home);
        SetWifiActivity a = start(SetWifiActivity.class, new Intent(app(), SetWifiActivity.class).putExtra("tag", 1));
        assertTrue(text(a, R.id.tv_name).endsWith("HomeNet"));

        click(a, R.id.btn_send);
        assertEquals(a.getString(R.string.input_password), toast());
        assertNull(next(a));

        ((EditText) a.findViewById(R.id.et_input_pwd)).setText("secret1");
        click(a, R.id.btn_send);
        assertEquals(a.getString(R.string.wifi_set_success), toast());
        Intent wifi = next(a);
        assertEquals(WifiConnectActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("setwifi", wifi.getStringExtra("tag"));
        linkLost();
    }

    @Test
    public void aPianoThatSaysItIsLockedIsLetGoAndTheLockScreenShows() throws Exception {
        signIn();
        try (ServerSocket module = PianoSettingsTest.module()) {
            Socket link = PianoSettingsTest.linkedPiano(module);
            start(MyPianoActivity.class);
            byte[] frame = PianoSettingsTest.answer(0xF0, 0x0F, 0x1F, 0x01, 0x00, 0x01);
            frame[0] = (byte) 0x90;
            frame[1] = (byte) 0x99;
            link.getOutputStream().write(frame);
            // the app lets the piano go: its link ends (a read times out if it does not)
            link.setSoTimeout(5000);
            while (link.getInputStream().read() != -1) {
                continue;
            }
            idle();
            Intent lock = shadowOf(app()).getNextStartedActivity();
            assertEquals(PianoLockedActivity.class.getName(), lock.getComponent().getClassName());
            assertEquals(app().getString(R.string.piano_locked), lock.getStringExtra(PianoLockedActivity.KEY));
            assertEquals("", SharedPreferencesUtils.getString("WIFI_IP"));
        }
    }
}
