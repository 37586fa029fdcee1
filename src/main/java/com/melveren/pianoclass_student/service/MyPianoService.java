/*
 * Runs as a bound Android service that holds the piano link over Wi-Fi or Bluetooth LE, turns the
 * bytes the piano sends into EventBus posts, live-send callbacks and queued recording input, and
 * plays MIDI files to the piano through a MidiPlayer. onCreate registers the service with the
 * application, wires the Wi-Fi and BLE callback objects, starts a camera scanner, reconnects to
 * the last saved Wi-Fi IP and goes foreground on Android 8.0 and later. Connection state is shared
 * through static GlobalUtils flags, preference keys and the current device mDevice, and at most
 * one transport is kept: connecting one disconnects the other. Every outgoing command goes through
 * myNetMidiDevice, which holds both wrappers. Each playback start follows one order: send stop,
 * wait 30 ms, set play mode 0, build a fresh player, configure it, then give it a source.
 */
package com.melveren.pianoclass_student.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.elsavo.blackonvif.onvifBean.Device;
import com.dou361.ijkplayer.utils.ByteToInputStream;
import com.example.commonlib.base.BusEvent;
import com.orhanobut.hawk.Hawk;
import com.melveren.connect.BleWrapper;
import com.melveren.connect.BleWrapperUiCallbacks;
import com.melveren.connect.MyDevice;
import com.melveren.connect.wifi.WifiWrapper;
import com.melveren.connect.wifi.WifiWrapperUiCallbacks;
import com.melveren.pianoclass_student.activity.mine.MyPianoActivity;
import com.melveren.pianoclass_student.activity.mine.SettingAppRainRowActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.callback.MidiSendCallBack;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.eventbus.PlayMidiEvent;
import com.melveren.pianoclass_student.midi.MidiDownThread;
import com.melveren.pianoclass_student.midi.MidiInstance;
import com.melveren.pianoclass_student.midi.MidiPlayer;
import com.melveren.pianoclass_student.midi.MidiResolveThread;
import com.melveren.pianoclass_student.midi.OnPlayerBackListener;
import com.melveren.pianoclass_student.midi.PlayData;
import com.melveren.pianoclass_student.midi.SaveMidiUtil;
import com.melveren.pianoclass_student.utils.FluidUtil;
import com.melveren.pianoclass_student.utils.MD5Util;
import com.melveren.pianoclass_student.utils.MyNetMidiDevice;
import com.melveren.savemidi.MidiMain;
import com.melveren.savemidi.MidiPlayData;
import com.almevel.fluidsynth.FluidsynthNative;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.StringUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

@AndroidEntryPoint(Service.class)
public class MyPianoService extends Hilt_MyPianoService {

    private final String TAG = MyPianoService.class.getSimpleName();
    /**
     * The device most recently passed to connectWifi or connectBle; both transports share it, and
     * the connect and disconnect callbacks report it to the UI callbacks.
     */
    private MyDevice mDevice;
    /**
     * The main Wi-Fi link to the piano; the binder also hands it out, and the broadcast receiver
     * closes it when another search is announced.
     */
    public WifiWrapper pianoConnector = new WifiWrapper();
    private final MyBinder binder = new MyBinder();
    private final Map<String, String> ipMap = new HashMap();
    /**
     * Created with no looper argument while the service is constructed, so it posts to the main
     * thread; it carries the BLE scan timeout and the delayed post-connect messages.
     */
    private final Handler mHandler = new Handler();

    /**
     * Gets Wi-Fi search and connection results; null means the results are only logged and
     * broadcast.
     */
    private HandDeviceCallBack wifiCallback;
    /**
     * Gets BLE search results, connection reports and the scan-done signal from the timeout.
     */
    private HandDeviceCallBack bleCallback;
    /**
     * Keyed by device address so a device seen many times during one scan is added only once; it
     * is cleared at the start of each BLE search.
     */
    private final Map<String, MyDevice> mBlueMap = new HashMap<>();
    /**
     * Keeps found devices in discovery order; the whole list is passed to bleCallback each time a
     * new device appears.
     */
    private final List<MyDevice> mBlueList = new ArrayList<>();
    /**
     * The current player; null until the first playback start, and replaced (the old one closed)
     * by every initMidiPlayer call.
     */
    public MidiPlayer sp;
    /**
     * addScanningTimeout subtracts 2000 from this, so a BLE scan is stopped after 8 seconds, not
     * 10.
     */
    private static final long SCANNING_TIMEOUT = 10 * 1000; /* 10 seconds */
    /**
     * Static so the BLE link is shared across service instances; onCreate builds it only when null
     * and onDestroy closes it and sets it back to null.
     */
    public static BleWrapper mBleWrapper;
    /**
     * The single outgoing path to the piano; it receives both wrappers in onCreate and chooses the
     * transport for every command.
     */
    private final MyNetMidiDevice myNetMidiDevice = new MyNetMidiDevice();

    /**
     * Held through a WeakReference so the service does not keep the receiver alive. A non-null
     * callback also calls setNotify on the net device; a null one still stores a reference, which
     * makes getRTCMidiSendCallBack return null.
     */
    public void setmMidiSenderCallback(RTCMidiSendCallBack mMidiSenderCallback) {

        if (mMidiSenderCallback != null)
            myNetMidiDevice.setNotify();
        this.mMidiSenderCallback = new WeakReference<>(mMidiSenderCallback);

    }

    /**
     * Copied into each new MidiPlayer in initMidiPlayer, so a change reaches only players built
     * after it.
     */
    private int clickMidiTick;

    public int getClickMidiTick() {
        return clickMidiTick;
    }

    public void setClickMidiTick(int clickMidiTick) {
        this.clickMidiTick = clickMidiTick;
    }

    /**
     * Like clickMidiTick, copied into the player only when initMidiPlayer builds one.
     */
    public boolean prepareFinished;

    public boolean isPrepareFinished() {
        return prepareFinished;
    }

    public void setPrepareFinished(boolean prepareFinished) {
        this.prepareFinished = prepareFinished;
    }

    private WeakReference<RTCMidiSendCallBack> mMidiSenderCallback;

    /**
     * Returns null when no callback was set or the referenced object has been collected; each call
     * reads the reference again.
     */
    private RTCMidiSendCallBack getRTCMidiSendCallBack() {
        if (mMidiSenderCallback != null) {
            return mMidiSenderCallback.get();
        }
        return null;
    }

    /**
     * Stops the camera scan before reading the list, so the returned IPs are those found up to
     * this call.
     */
    public String[] getipcameralist() {
        stopScan();
        return wifiscanservice.getIpsList();
    }

    public Device getWifiCameraDevice(String ip) {
        return wifiscanservice.getDevice(ip);
    }

    public String getRTSPurl(String uuid) {
        return wifiscanservice.getRtspurl(uuid);
    }

    public void resetWifiCameOnVif(String ip) {
        wifiscanservice.resetOnvif(getApplicationContext(), ip);
    }

    public void stopScan() {
        wifiscanservice.setstopScan();
    }

    public void resumeScan() {
        wifiscanservice.notifyScan();
    }

    /**
     * Clears the scanner's scan code before installing the callback and waking the scan, so the
     * new round reports to the new callback from its start.
     */
    public void setWifiScanCallback(WifiCameraScanService.MyCallback myCallback) {
        wifiscanservice.cleanScanCode();
        wifiscanservice.setMyCallback(myCallback);
        wifiscanservice.notifyScan();
    }

    /** Drops the scan callback only, keeping the found cameras and the scan state. */
    public void clearWifiScanCallback() {
        wifiscanservice.setMyCallback(null);
    }

    /**
     * 声明WifiCameraScanService 对象
     */
    WifiCameraScanService wifiscanservice;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("", "MyPianoService onCreate");
        ((MyApplication) getApplication()).setService(this);
        pianoConnector.setUiCallbacks(wifiWrapperUiCallbacks);
        // The last IP saved on a Wi-Fi connect; an empty value means no reconnect is tried.
        String string = SharedPreferencesUtils.getString("WIFI_IP");

        wifiscanservice = new WifiCameraScanService(this);
        wifiscanservice.start();
        if (!TextUtils.isEmpty(string)) {
            MyDevice device = new MyDevice();

            device.setIp(string);
            connectWifi(device);
        }

        // The static wrapper survives only until onDestroy, so a new service instance after a
        // destroy builds and initializes a fresh one.
        if (mBleWrapper == null) {
            mBleWrapper = new BleWrapper(getApplicationContext(), bleWrapperUiCallbacks);
            mBleWrapper.initialize();
        }
        initBroadCaster();
        // The net device gets both wrappers here, after the BLE wrapper exists, so sendBytes can
        // reach either transport.
        myNetMidiDevice.setmWifiWrapper(pianoConnector);
        myNetMidiDevice.setmBleWrapper(mBleWrapper);

        wifiscanservice.notifyScan();
        // From Android 8.0 a started service must run in the foreground with a notification on a
        // channel, so the channel is created first and startForeground uses notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //兼容手机8.0
            String CHANNEL_ONE_ID = "student";
            String CHANNEL_ONE_NAME = "yhyf.student";
            NotificationManager notificationManager;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification
                    .Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .build();
            startForeground(1, notification);
        }

        // Lets the camera scan woken above run for 5 seconds, then stops it.
        new Handler().postDelayed(() -> stopScan(),5000);
    }


    /**
     * Gets events from the main Wi-Fi link only; the probes in autoConnectTeacherPiano have their
     * own callback objects.
     */
    private WifiWrapperUiCallbacks wifiWrapperUiCallbacks = new WifiWrapperUiCallbacks() {
        @Override
        public void uiDeviceFound(List<MyDevice> mDevice) {
            for (MyDevice device : mDevice) {
                Log.e("", device.getIp() + "");
            }
            // Probes the found devices before the list is handed to the UI callback.
            autoConnectTeacherPiano(mDevice);
            if (wifiCallback != null) {
                wifiCallback.seachedDevice(mDevice);
            }
        }

        // Saves the IP under both preference keys so onCreate can reconnect later, and builds
        // mDevice from the IP when the connect did not come through connectWifi. After reporting,
        // it sends a fixed command and resets the gain with setLidu2.
        @Override
        public void uiDeviceConnected(String s) {
            //连接wifi模块成功，wifi模块通知
            GlobalUtils.isConnetWifi = true;
            SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", s);
            SharedPreferencesUtils.saveString("WIFI_IP", s);
            EventBus.getDefault().post("CONNECTED_CHANGE");
            if (wifiCallback != null) {
                if (mDevice == null) {
                    mDevice = new MyDevice();
                    mDevice.setIp(s);
                }
                wifiCallback.connectDevice(mDevice);
            }
            sendDatatoPiano(new byte[]{

            });
            setLidu2();
        }

        @Override
        public void uiDeviceDisconnected(String s) {
            GlobalUtils.isConnetWifi = false;
            SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
            SharedPreferencesUtils.saveString("WIFI_IP", "");
            // A still-open BLE link keeps the app connected, so the change event is posted only
            // when BLE is down too.
            if (GlobalUtils.isConnetBle == false) {
                EventBus.getDefault().post("CONNECTED_CHANGE");
            }
            if (wifiCallback != null) {
                wifiCallback.disConnectDevice(mDevice);
            }
        }

        @Override
        public void uiReader(byte[] bytes) {
            // A reply can arrive before the module's connect notice; the first reply then counts
            // as the connect, storing mDevice's IP under both keys.
            if (GlobalUtils.isConnetWifi == false) {
                //wifi 未连接时，发送指令返回，则更新UI
                //wifi模块未发送连接通知
                GlobalUtils.isConnetWifi = true;
                if (mDevice != null) {
                    SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", mDevice.getIp());
                    SharedPreferencesUtils.saveString("WIFI_IP", mDevice.getIp());
                }
                EventBus.getDefault().post("CONNECTED_CHANGE");
            }

            Log.e("", "" + ByteToInputStream.byteArrayToHexString(bytes));

            // Header checks need at least one full 20-byte packet; shorter buffers skip them and
            // go only to the forwarding below.
            if (bytes != null && bytes.length >= 20) {
                String str = StringUtils.bytesToHexString(bytes);
                if (str.startsWith("9099") && str.startsWith("", 24)) {
                    EventBus.getDefault().post(new BusEvent("Wifi", str));
                } else if (str.startsWith("9099") && str.startsWith("", 24)) {
                    EventBus.getDefault().post(new BusEvent("Wifi", str));
                } else if (str.startsWith("9099") && str.startsWith("", 24)) {
                    EventBus.getDefault().post(new BusEvent("Wifi", str));
                } else if (str.startsWith("9099") && str.startsWith("", 24)) {
                    EventBus.getDefault().post(new BusEvent("Wifi", str));
                } else if (str.startsWith("9099") && str.startsWith("", 24)) {
                    EventBus.getDefault().post(new BusEvent("Wifi", str));
                } else if (str.startsWith("9099") && str.startsWith("", 24)) {
                    EventBus.getDefault().post(new BusEvent("Wifi", str));
                } else if (str.startsWith("9099") && str.startsWith("", 24)) {
                    String hexUpper = MD5Util.byteArrayToHexString(bytes).toUpperCase();
                    String[] split = hexUpper.split("");
                    int type = 1;
                    if (split.length > 1) {
                        type = Integer.parseInt(split[1].substring(0, 2), 16);
                    }
                    boolean isA2 = type == 7 || type == 4;
                    GlobalUtils.isAIPiano = isA2;
                    GlobalUtils.ismustconnectAudioBle = type == 4;
                    GlobalUtils.isDengTiao = type == 5;
                    GlobalUtils.isA1DengTiao = type == 6;
                    GlobalUtils.isA1PlusDengTiao = type == 8;
                    if (type < 4) {
                        GlobalUtils.isClassicalPiano = true;
                    }
                }
            }

            if (bytes != null) {
                //实时直播模式直接返回所有字节
                if (MyPianoActivity.isUploadMode) {
                    if (getRTCMidiSendCallBack() != null) {
                        getRTCMidiSendCallBack().SendAMidi(bytes);
                    }
                } else {
                    // Integer division drops a partial packet: 45 bytes give 2 packets, and the
                    // last 5 bytes are ignored.
                    int packetCount = bytes.length / 20;
                    for (int i = 0; i < packetCount; i++) {
                        byte[] packet = MidiMain.subBytes(bytes, 0 + i * 20, 20);
                        String packetHexString = StringUtils.bytesToHexString(packet);
                        // A packet with this header carries its note data in bytes 12 to 19, the 8
                        // bytes forwarded and queued below.
                        if (packetHexString.startsWith("8888")) {
                            PlayMidiEvent messageEvent = new PlayMidiEvent();
                            EventBus.getDefault().post(messageEvent);
                            if (getRTCMidiSendCallBack() != null) {
                                getRTCMidiSendCallBack().SendAMidi(MidiMain.subBytes(packet, 12, 8));
                                // With a live callback and recording off, the packet is only
                                // forwarded, not recorded.
                                if (!isNotify) {
                                    continue;
                                }
                            }
                            // Recording off, or no resolver thread yet, keeps receive at 0, so the
                            // next recorded packet starts a fresh take.
                            if (!isNotify || midiResolveThread == null) {
                                receive = 0;
                            } else {
                                // The first packet of a take stamps firstMsgTime and empties the
                                // queue and the resolver, so getFirstDelTime measures from this
                                // packet.
                                if (receive == 0) {
                                    firstMsgTime = System.currentTimeMillis();
                                    Log.e("", firstMsgTime + "firstMsgTime");
                                    bates.clear();
                                    midiResolveThread.resetInput();
                                }
                                EventBus.getDefault().post("RECIVER_MIDIMESSAGE_EVENT");
                                MyPianoService.this.bates.add(MidiMain.subBytes(packet, 12, 8));
                                midiResolveThread.startSolve();
                                receive++;
                            }
                        } else if (packetHexString.startsWith("9099")) {
                            //部分数据为返回指令
                            EventBus.getDefault().post(new BusEvent("Wifi", packetHexString));
                        }
                    }
                }
            }
        }

        @Override
        public void uiSuccessfulWrite(byte[] writeData) {

        }
    };
    /**
     * Ends a BLE scan and reports search done; the null check covers a timeout that fires after
     * onDestroy has dropped the static wrapper.
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {

            if (mBleWrapper == null) {

                return;
            }

            stopScanBLE();
            if (bleCallback != null)
                bleCallback.seachDone();
        }
    };

    public void setWifiCallback(HandDeviceCallBack wifiCallback) {
        this.wifiCallback = wifiCallback;
    }

    public MyNetMidiDevice getMyNetMidiDevice() {
        return myNetMidiDevice;
    }

    /**
     * The broadcast carries tag 1, which this service's own receiver ignores, so the search does
     * not close the link it is about to use. The 200 ms sleep blocks the calling thread between
     * starting the search listener and sending the search command.
     */
    public void searchWifiDevices() {
        Intent intent = new Intent("action_phone");
        intent.putExtra("tag", 1);
        sendBroadcast(intent);
        pianoConnector.startSearchPiano();//wifi开始搜索，模块广播通知
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        pianoConnector.sendSearchCmd();
    }

    public void connectWifi(MyDevice mDevice) {
        if (GlobalUtils.isConnetBle)
            disconnectBle();
        this.mDevice = mDevice;
        pianoConnector.disWifiConnect();
        String wifiIp = mDevice.getIp();

        if (TextUtils.isEmpty(wifiIp))
            return;

        if (!wifiIp.equals("0.0.0.0")) {
            pianoConnector.reConnectPiano(wifiIp);
        }
    }

    /**
     * Clears both saved IP keys so the next onCreate does not reconnect, and posts the change
     * event whatever the BLE state.
     */
    public void disconnectWifi() {
        pianoConnector.disWifiConnect();
        SharedPreferencesUtils.saveString("WIFI_IP", "");
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
        EventBus.getDefault().post("CONNECTED_CHANGE");
    }

    public void setBleCallback(HandDeviceCallBack bleCallback) {
        this.bleCallback = bleCallback;
    }


    /**
     * Removing the pending timeout first restarts the timer on each search instead of stacking
     * several.
     */
    private void addScanningTimeout() {
        mHandler.removeCallbacks(timeout);
        mHandler.postDelayed(timeout, SCANNING_TIMEOUT - 2000);
    }


    /**
     * Results are cleared even when there is no wrapper. Scanning starts on a new thread with any
     * exception discarded, and the timeout stops it 8 seconds later.
     */
    public void searchBleDevices() {
        mBlueMap.clear();
        mBlueList.clear();

        if (mBleWrapper == null) {

            return;
        }

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    mBleWrapper.startScanning();
                } catch (Exception e) {
                }
            }
        }.start();

        /* call the timeout subroutine to finish the scanning after XX seconds */
        addScanningTimeout();
    }

    /**
     * Uses the static wrapper with no null check, so it needs a live wrapper.
     */
    public void stopScanBLE() {
        mBleWrapper.stopScanning();
    }

    /**
     * Asking for the already-connected address reports the current device and returns without
     * reconnecting. Otherwise it stops scanning, drops Wi-Fi and any other BLE link, blocks the
     * caller for 400 ms, then connects; connect exceptions are discarded.
     */
    public void connectBle(MyDevice mDevice) {
        if (mDevice == null)
            return;

        stopScanBLE();

        if (GlobalUtils.isConnetWifi)
            disconnectWifi();

        if (mBleWrapper.isConnected() && this.mDevice != null && this.mDevice.getAddress().equals(mDevice.getAddress())) {
            if (bleCallback != null)
                bleCallback.connectDevice(this.mDevice);
            return;
        }
        this.mDevice = mDevice;

        if (mBleWrapper.isConnected()) {
            disconnectBle();
        }
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String address = mDevice.getAddress();

        if (mBleWrapper == null) {
            Log.e("mBleWrapper.initialize", "error");
            return;
        }
        try {
            mBleWrapper.connect(address);
        } catch (Exception e) {
        }
    }

    /**
     * A no-op with only a log when nothing is connected or the wrapper is gone.
     */
    public void disconnectBle() {
        if (mBleWrapper == null) {
            return;
        }

        if (mBleWrapper.isConnected()) {
            mBleWrapper.diconnect();
        } else {
            Log.e("servce ", "is disconnected");
        }
    }

    /**
     * Gets events from the static BLE wrapper; isConnetBle is set in onDeviceReady, not on the
     * connect event.
     */
    private BleWrapperUiCallbacks bleWrapperUiCallbacks = new BleWrapperUiCallbacks() {
        @Override
        public void uiDeviceFound(MyDevice myDevice) {
            // Duplicate reports of an address already found are dropped before the list is sent.
            if (mBlueMap.containsKey(myDevice.getAddress())) {
                return;
            }
            mBlueMap.put(myDevice.getAddress(), myDevice);
            mBlueList.add(myDevice);
            if (bleCallback != null) {
                bleCallback.seachedDevice(mBlueList);
            }

        }

        @Override
        public void onDeviceConnected(BluetoothDevice bluetoothDevice) {
            if (bleCallback != null) {
                bleCallback.connectDevice(mDevice);
            }
            // Sets the static code on SettingAppRainRowActivity to 1, then resets the gain after
            // 1.5 seconds on the main thread.
            SettingAppRainRowActivity.code = 1;
            mHandler.postDelayed(() -> setLidu2(),1500);

        }

        @Override
        public void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {
            GlobalUtils.isConnetBle = false;

            // The profile flags are worked out again from the lost device's name; an exception
            // such as a null name is discarded so the sticky event below is still posted.
            try {
                String name = bluetoothDevice.getName();
                Log.e("", "蓝牙已断开：" + name);
                GlobalUtils.isDengTiao = name.startsWith(GlobalUtils.CarodAI);

                GlobalUtils.isAIPiano = name.startsWith(GlobalUtils.A2Piano) ||
                        name.startsWith(GlobalUtils.A2PlusPiano) ||
                        Hawk.get(bluetoothDevice.getAddress()) != null;

                GlobalUtils.isA1DengTiao = name.startsWith(GlobalUtils.A1Piano) ||
                        name.startsWith(GlobalUtils.A1PlusPiano);
                GlobalUtils.isA1PlusDengTiao = name.startsWith(GlobalUtils.A1PlusPiano);
                GlobalUtils.isClassicalPiano = name.startsWith(GlobalUtils.ClassicalPiano);

            } catch (Exception e) {
            }
            // Sticky, so a subscriber that registers later still gets the latest change.
            EventBus.getDefault().postSticky("CONNECTED_CHANGE");

        }

        @Override
        public void onDeviceConnecting(BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onDeviceDisconnecting(BluetoothDevice bluetoothDevice) {

        }

        @Override
        public void onDeviceReady(BluetoothDevice bluetoothDevice) {
            // Wi-Fi wins over BLE: a BLE link that becomes ready while Wi-Fi is up is dropped at
            // once.
            if (GlobalUtils.isConnetWifi) {
                disconnectBle();
                return;
            }
            // The flag is set before the permission check, so on Android 12 and later without
            // BLUETOOTH_CONNECT it stays true while the name and profile flags are left as they
            // were.
            GlobalUtils.isConnetBle = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            Log.e("", "蓝牙已连接：" + bluetoothDevice.getName());
            String devicename = bluetoothDevice.getName();

            if (TextUtils.isEmpty(devicename)) {
                return;
            }
            // The name is known non-empty here, so only the literal text "null" is stored as an
            // empty string.
            SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", TextUtils.isEmpty(devicename) || "null".equals(devicename) ? "" : devicename);

            GlobalUtils.isDengTiao = devicename.startsWith(GlobalUtils.CarodAI);
            GlobalUtils.ismustconnectAudioBle = bluetoothDevice.getName().startsWith(GlobalUtils.A2Piano);
            // A Hawk entry stored under the device address also marks the device as an AI piano,
            // whatever its name.
            GlobalUtils.isAIPiano = devicename.startsWith(GlobalUtils.A2Piano) ||
                    bluetoothDevice.getName().startsWith(GlobalUtils.A2PlusPiano) ||
                    Hawk.get(bluetoothDevice.getAddress()) != null;

            GlobalUtils.isA1DengTiao = devicename.startsWith(GlobalUtils.A1Piano) ||
                    devicename.startsWith(GlobalUtils.A1PlusPiano);

            GlobalUtils.isA1PlusDengTiao = devicename.startsWith(GlobalUtils.A1PlusPiano);

            GlobalUtils.isClassicalPiano = devicename.startsWith(GlobalUtils.ClassicalPiano);
            SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", bluetoothDevice.getAddress());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                SharedPreferencesUtils.saveString("CONECTBLUEDEVICEALIAS", bluetoothDevice.getAlias());
            }



            // An A1 Plus name matches both prefixes, so it gets this send at 100 ms and the one
            // below at 1000 ms.
            if(GlobalUtils.isA1PlusDengTiao){
                new Handler().postDelayed(()->getMyNetMidiDevice().sendBytes(new byte[]{}
 ),100);
            }

            if(GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao || GlobalUtils.isA1DengTiao){
                new Handler().postDelayed(()->getMyNetMidiDevice().sendBytes(new byte[]{}),1000);
            }

            // Posted after 500 ms so subscribers see the flags set above.
            mHandler.postDelayed(()-> EventBus.getDefault().post("CONNECTED_CHANGE"),500);
        }

        @Override
        public void onError(BluetoothDevice bluetoothDevice, String message, int errorCode) {
            Log.e("", "蓝牙使用异常：" + message + " code:" + errorCode);
        }

        @Override
        public void onLinkLossOccurred(BluetoothDevice bluetoothDevice) {

        }

        // Every notification is posted as a hex BusEvent and a PlayMidiEvent before any check,
        // including a null one.
        @Override
        public void uiGotNotification(byte[] bytes) {

            Log.e("", "" + MD5Util.byteArrayToHexString(bytes));
            BusEvent event = new BusEvent("", MD5Util.byteArrayToHexString(bytes));
            PlayMidiEvent playMidiEvent = new PlayMidiEvent();
            EventBus.getDefault().post(event);
            EventBus.getDefault().post(playMidiEvent);

            if (bytes != null) {
                Log.e("", "getRTCMidiSendCallBack:" + getRTCMidiSendCallBack());
                // A notification starting with bytes F0 0F 22 0A stores delayType 2 in Hawk.
                if (bytes.length >= 4 && bytes[0] == (byte) 0xf0 && bytes[1] == (byte) 0x0f && bytes[2] == (byte) 0x22 && bytes[3] == (byte) 0x0a) {
                    Hawk.put("delayType", 2);
                    Log.e("", "");
                }

                // Same recording path as Wi-Fi, but the whole notification is queued unsplit
                // instead of 20-byte packets.
                if (getRTCMidiSendCallBack() != null) {
                    getRTCMidiSendCallBack().SendAMidi(bytes);
                    if (!isNotify) {
                        return;
                    }
                }

                if (!isNotify || midiResolveThread == null) {
                    receive = 0;
                    return;
                }

                if (receive == 0) {
                    firstMsgTime = System.currentTimeMillis();
                    Log.e("", firstMsgTime + "firstMsgTime");
                    bates.clear();
                    midiResolveThread.resetInput();
                }
                EventBus.getDefault().post("RECIVER_MIDIMESSAGE_EVENT");
                bates.add(bytes);
                midiResolveThread.startSolve();
                receive++;
            }

        }

        @Override
        public void uiSuccessfulWrite(byte[] bytes) {
            Log.e("", "" + MD5Util.byteArrayToHexString(bytes));
        }
    };
    /**
     * The start reference for recording; getFirstDelTime subtracts it from firstMsgTime and sets
     * both back to 0.
     */
    public static long midiStartTime;
    public static long firstMsgTime;
    /**
     * Counts messages queued since the take began; 0 makes the next message start a fresh take.
     */
    public int receive;
    private boolean isNotify = false;
    private MidiResolveThread midiResolveThread;

    /**
     * Filled by the Wi-Fi and BLE callbacks and drained by MidiResolveThread, so it has to be a
     * concurrent queue.
     */
    private final ConcurrentLinkedQueue<byte[]> bates = new ConcurrentLinkedQueue();

    /**
     * Turning recording on while it is already on clears the queue. Each true call starts a new
     * MidiResolveThread over the same queue and drops the reference to the old one without
     * stopping it. False clears only the flag, so the thread stays for stopRecord and stopMidiMix.
     */
    public void setNotify(boolean notify) {
        if (isNotify && notify) {
            bates.clear();
        }
        isNotify = notify;
        if (notify) {
            myNetMidiDevice.setNotify();
            receive = 0;
            midiResolveThread = new MidiResolveThread(bates);
            midiResolveThread.start();
        }

    }

    public void setMidiSendCallBack(MidiSendCallBack midiSendCallBack) {
        this.midiSendCallBack = midiSendCallBack;
    }

    /**
     * Each call closes the previous player and builds, opens and configures a new one, copying
     * hand, clickMidiTick and prepareFinished and setting a cache time of 200. Exceptions are only
     * printed.
     */
    private void initMidiPlayer() {
        try {
            if (sp != null) {
                sp.close();
                sp = null;
            }

            sp = new MidiPlayer();
            sp.open();
            sp.setHand(hand);
            sp.setClickMidiTick(clickMidiTick);
            sp.setPrepareFinished(prepareFinished);
            sp.setpianocachetime(200);
            sp.setplayCallback(new OnPlayerBackListener() {
                protected final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

                // Writes bytes as lowercase hex pairs with single spaces and no trailing space, so
                // n bytes give 3n-1 chars: {0x90, 0x3C} becomes "90 3c"; null or empty gives "".
                public String parse2(byte[] data) {
                    if (data == null || data.length == 0) return "";
                    String str = "";
                    char[] chars = new char[data.length * 3 - 1];
                    for (int j = 0; j < data.length; j++) {
                        int v = data[j] & 0xFF;
                        chars[j * 3] = HEX_ARRAY[v >>> 4];
                        chars[j * 3 + 1] = HEX_ARRAY[v & 0x0F];
                        if (j != data.length - 1) {
                            chars[j * 3 + 2] = ' ';
                        }
                    }
                    return str + new String(chars) + "";
                }

                @Override
                public void onPlayStart(int tick) {
                    EventBus.getDefault().post(new BusEvent("playstart", tick));
                }

                @Override
                public void onPlayFinished() {
                    EventBus.getDefault().post("playfinish");
                    if (midiSendCallBack != null) {
                        midiSendCallBack.playFinish();
                    }
                }

                @Override
                public void onPorcessCallBack(int time) {
                    // Integer division with no zero padding: 125000 prints as 2:5.
                    System.out.println("piano display time is:" + time / 1000 / 60 + ":" + ((time / 1000) % 60));
                    if (midiSendCallBack == null) {
                        return;
                    }
                    midiSendCallBack.process(time, sp.getTotalTime());
                }

                @Override
                public void stopPianoWork() {
                    sendDatatoPiano(new byte[]{

                    });
                }

                @Override
                public void sendMidiData(ByteBuffer byteBuffer) {

                    byte[] validArray = new byte[byteBuffer.limit()];
                    for (int i = 0; i < validArray.length; i++) {
                        validArray[i] = byteBuffer.array()[byteBuffer.arrayOffset() + i];
                    }

                    Log.e("", "" + parse2(validArray));
                    getRTCMidiSendCallBack();
                    sendDatatoPiano(validArray);
                }

                @Override
                public void onPorcessxjCallBack(int total, int xjpercent) {
                    if (midiSendCallBack == null) {
                        return;
                    }
                    midiSendCallBack.processxj(total, xjpercent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gain set by setLiduGain, clamped to 0 to 120; -1 until set, and setLidu2 resets it to
     * 100.
     */
    private int lidu = -1;
    MidiSendCallBack midiSendCallBack;
    /**
     * The hand setting for playback, 2 by default; it is copied into each new player and pushed to
     * a live one by setHand.
     */
    int hand = 2;

    /**
     * Adds the value to a base of 100 and clamps: "-20" gives 80, "30" gives 120, "-150" gives 0,
     * and empty gives 100. Non-numeric text throws NumberFormatException. Below Android 8.0
     * without Wi-Fi a different command is chosen.
     */
    public void setLiduGain(String value) {
        if (TextUtils.isEmpty(value)) {
            lidu = 100;
        } else {
            lidu = 100 + Integer.parseInt(value);
        }

        if (lidu > 120) {
            lidu = 120;
        } else if (lidu < 0) {
            lidu = 0;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !GlobalUtils.isConnetWifi) {
            sendDatatoPiano(new byte[]{

            });
        } else {
            sendDatatoPiano(new byte[]{

            });
        }
    }

    /**
     * Skipped when the piano is both an AI piano and needs the audio BLE link, and for DengTiao
     * and A1 pianos; otherwise lidu goes back to 100 and a command is chosen as in setLiduGain.
     */
    public void setLidu2() {
        if (!GlobalUtils.isAIPiano || !GlobalUtils.ismustconnectAudioBle) {

            if (!GlobalUtils.isDengTiao && !GlobalUtils.isA1DengTiao) {
                lidu = 100;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !GlobalUtils.isConnetWifi) {
                    sendDatatoPiano(new byte[]{

                    });
                } else {
                    sendDatatoPiano(new byte[]{

                    });
                }
            }
        }
    }

    /**
     * Type 0 delegates to setPianoMode; any other value sends a different fixed command.
     */
    public void setPianoType(int type) {
        if (type == 0)
            setPianoMode();
        else
            sendDatatoPiano(new byte[]{

            });

    }

    public void setPianoMode() {
        sendDatatoPiano(new byte[]{

        });
    }


    /**
     * Every outgoing piano command passes here; myNetMidiDevice picks the transport that is
     * connected.
     */
    public void sendDatatoPiano(byte[] bytes) {
        Log.e("", MD5Util.byteArrayToHexString(bytes));
        myNetMidiDevice.sendBytes(bytes);
    }

    /**
     * Lets bound clients reach the Wi-Fi link and the service itself.
     */
    public class MyBinder extends Binder {
        public WifiWrapper getPianoConnector() {
            return MyPianoService.this.pianoConnector;
        }

        public MyPianoService getMyPianoService() {
            return MyPianoService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Undoes onCreate: closes Wi-Fi, unregisters the receiver registered in initBroadCaster, and
     * closes and nulls the static BLE wrapper so the next onCreate makes a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("", "MyPianoService onDestroy");
        pianoConnector.close();
        unregisterReceiver(findBleReceiver);
        if (mBleWrapper != null) {
            stopScanBLE();
            mBleWrapper.close();
            mBleWrapper = null;
        }
    }

    /**
     * For each found device it opens a separate short-lived Wi-Fi link, sends a query once
     * connected, saves the reply text under the device name and disconnects. A device whose saved
     * value contains ":" is skipped, and an IP already in wifidevice is skipped until its link
     * reports a disconnect.
     */
    private void autoConnectTeacherPiano(List<MyDevice> mDevice) {
        for (int i = 0; i < mDevice.size(); i++) {
            final MyDevice device = mDevice.get(i);
            final String string = SharedPreferencesUtils.getString(device.getName());
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(device.getName())) && string.contains(":")) {
                continue;
            }
            final String ip = device.getIp();
            if (wifidevice.containsKey(ip)) {
                continue;
            }
            wifidevice.put(ip, mDevice.get(i));
            final WifiWrapper tmpwrapper = new WifiWrapper();
            tmpwrapper.setUiCallbacks(new WifiWrapperUiCallbacks() {
                @Override
                public void uiDeviceFound(List<MyDevice> mDevice) {

                }

                @Override
                public void uiDeviceConnected(String s) {
                    try {
                        // The query is sent on a new thread, off the connect callback's thread.
                        new Thread() {
                            @Override
                            public void run() {
                                tmpwrapper.sendForPlayMsgBuff(new byte[]{

                                });
                            }
                        }.start();

                    } catch (Exception e) {
                    }

                }

                @Override
                public void uiDeviceDisconnected(String s) {
                    wifidevice.remove(s);
                }

                @Override
                public void uiReader(byte[] bytes) {
                    int packetCount = bytes.length / 20;

                    for (int i = 0; i < packetCount; i++) {
                        byte[] data = MidiMain.subBytes(bytes, 0 + i * 20, 20);
                        String str = StringUtils.bytesToHexString(data);
                        if (str.startsWith("9099") && str.startsWith("", 24)) {
                            // Hex chars 30 to 39 are packet bytes 15 to 19, read as ASCII; blank
                            // text is not saved, and the probe link closes either way.
                            String realistic = MD5Util.asciiToString(str.substring(30, 40));
                            if (!TextUtils.isEmpty(realistic.trim()))
                                SharedPreferencesUtils.saveString(device.getName(), realistic);
                            Log.e("", ip + "" + realistic);
                            tmpwrapper.disWifiConnect();

                        }
                    }

                }

                @Override
                public void uiSuccessfulWrite(byte[] writeData) {

                }
            });
            if (TextUtils.isEmpty(ip) || ip.equals("0.0.0.0")) {
                return;
            }

            tmpwrapper.reConnectPiano(ip);
        }
    }

    /**
     * IPs with a probe link open or pending; an entry is removed when that link reports a
     * disconnect.
     */
    private final HashMap<String, Object> wifidevice = new HashMap<>();

    /**
     * Closes the main Wi-Fi link when another search is announced: action_phone with any tag but 1
     * (a missing tag reads as -1), or action_pad.
     */
    private BroadcastReceiver findBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_phone".equals(action)) {
                int tag = intent.getIntExtra("tag", -1);
                if (tag != 1) {
                    pianoConnector.close();
                }
            } else if ("action_pad".equals(action)) {
                Log.e("test", "");
                pianoConnector.close();
            }
        }
    };


    /**
     * Called once from onCreate; onDestroy unregisters the same receiver.
     */
    public void initBroadCaster() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_phone");
        filter.addAction("action_pad");
        registerReceiver(findBleReceiver, filter);
    }

    /**
     * An empty tag or no resolver thread does nothing; otherwise the delay is read, which also
     * resets the timing fields.
     */
    public void stopRecord(final String tag) {
        if (midiResolveThread != null && !TextUtils.isEmpty(tag)) {
            midiResolveThread.postMessageEvent(tag, getFirstDelTime());
        }
    }

    /**
     * The elapsed time is read before getFirstDelTime sets midiStartTime to 0. Reference times are
     * divided by the speed factor sudu and shouldTime is shifted by departTime: shouldTime 2000 at
     * sudu 0.5 with departTime 300 gives 4300. With start at 1000, first message at 1300 and now
     * 5000, it posts 200 as start and 3700 as length.
     */
    public void stopMidiMix(final String tag, final long departTime) {
        if (midiResolveThread != null) {
            int time = (int) (System.currentTimeMillis() - midiStartTime);
            List<PlayData> playData = MidiInstance.getInstance().getPlayData();
            float sudu = MidiInstance.getInstance().getSudu();
            List<MidiPlayData> newList = new ArrayList<>();
            if (playData != null) {
                for (int i = 0; i < playData.size(); i++) {
                    MidiPlayData newData = new MidiPlayData();
                    newData.setMidiMessage(playData.get(i).getMidiMessage());
                    newData.setBpm(playData.get(i).getBpm());
                    newData.setShouldTime((playData.get(i).getShouldTime() / (double) sudu) + departTime);
                    newData.setTick(playData.get(i).getTick());
                    newData.setTime(playData.get(i).getTime() / (double) sudu);
                    newData.setTimedifference((long) playData.get(i).getTimedifference());
                    newList.add(newData);
                }
            }
            Log.e("", "depart Time = " + departTime + " totaltime:" + time+" sudu"+sudu);
            long firstDelTime = getFirstDelTime();
            midiResolveThread.postMessageEvent(tag, firstDelTime - 100, (int) (time - firstDelTime), newList);
            Log.e("", "depart getFirstDelTime = " + firstDelTime + " time:" + time + " (int)(time-getFirstDelTime())" + (int) (time - firstDelTime));
        }
    }

    /**
     * Reading the delay also sets both timestamps and receive to 0, so a second call before a new
     * take returns 0.
     */
    public long getFirstDelTime() {
        long delTime = firstMsgTime - midiStartTime;
        Log.e("", delTime + "");
        midiStartTime = 0;
        firstMsgTime = 0;
        receive = 0;
        return delTime;
    }


    public int getHand() {
        return hand;
    }

    /**
     * Pushed to the live player at once and kept for players built later.
     */
    public void setHand(int hand) {
        this.hand = hand;
        if (sp != null) {
            sp.setHand(hand);
        }
    }

    /**
     * Plays a finished download on the current player; a null result is only logged and a failure
     * is ignored.
     */
    private final MidiDownThread.onDownComplete onDownComplete = new MidiDownThread.onDownComplete() {
        @Override
        public void onSuccess(InputStream io) {

            if (io != null)
                playMidi(io);
            else
                Log.e("Midi", "io null");
        }

        @Override
        public void onSuccess(File file) {
            if (file != null)
                playMidi(file);
            else
                Log.e("Midi", "io null");
        }

        @Override
        public void onFail() {

        }
    };
    /**
     * One injected thread shared by downLoadMidi and playMidiStart; each call replaces its
     * callback and path before start, so the last callback set gets the result.
     */
    @Inject
    MidiDownThread midiDownThread;

    /**
     * Saves without playing: the downloaded file is read as a MIDI Sequence and written to
     * midiSavePath, and errors are only printed.
     */
    public void downLoadMidi(String url, String midiSavePath) {
        midiDownThread.setCallBack(new MidiDownThread.onDownComplete1() {
            @Override
            public void onSuccess(File file) {
                try {
                    Sequence sequence = new StandardMidiFileReader().getSequence(file);
                    SaveMidiUtil.saveMidi(midiSavePath, sequence);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("jumper", file.getAbsolutePath());
            }

            @Override
            public void onFail() {
                Log.d("jumper", "");

            }

            @Override
            public void onSuccess(InputStream io) {

            }
        });
        midiDownThread.setPath(url);
        midiDownThread.start();
    }

    /**
     * Stops the player, sets the click tick on MidiPlayer to 0 and stops the FluidSynth instance
     * if one exists.
     */
    public void playMidiStop() {

        if (sp != null) {
            this.sp.stop();
            MidiPlayer.setClickMidiTick(0);
            System.out.println("playMidiStop");
        }
        FluidsynthNative fluid = FluidUtil.getInstance().getFluid();
        if (fluid != null) {
            fluid.stop();
        }
    }

    /**
     * Plays a local file at once on the calling thread; tick, speed and offset are set on the new
     * player before the source.
     */
    public void playLocalMidiStart(String midiFilePath, int tick, float speed, int num) {

        getMyNetMidiDevice().sendStop();

        try {
            Thread.sleep(30);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        getMyNetMidiDevice().setPlayModle(0);

        initMidiPlayer();
        sp.jiepaiTime = tick;
        sp.setTempoFactor(speed);
        sp.setOffset(num);
        playMidi(new File(midiFilePath));
    }

    /**
     * Same setup as the local start, but playback begins later in onDownComplete once the download
     * ends.
     */
    public void playMidiStart(String URL, int tick, float speed, int num) {

        getMyNetMidiDevice().sendStop();

        try {
            Thread.sleep(30);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        getMyNetMidiDevice().setPlayModle(0);

        initMidiPlayer();
        sp.jiepaiTime = tick;
        sp.setTempoFactor(speed);
        sp.setOffset(num);
        midiDownThread.setCallBack(onDownComplete);
        midiDownThread.setPath(URL);
        midiDownThread.start();
    }

    /**
     * Rewinds and stops a running player, then starts with the test flag false and without speed
     * or offset.
     */
    public void playMidiRestart(String URL, int tick) {
        System.out.println("playMidiRestart");

        if (sp != null) {
            if (sp.isRunning) {
                sp.seekToPosition(0);
                sp.stop();
            }
        }

        playMidiStart(URL, tick, false);

    }

    /**
     * Sets the test flag instead of tempo and offset; playback starts when the download completes.
     */
    public void playMidiStart(String URL, int tick, boolean i) {

        System.out.println("playMidiStart");
        getMyNetMidiDevice().sendStop();

        try {
            Thread.sleep(30);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        getMyNetMidiDevice().setPlayModle(0);

        initMidiPlayer();
        sp.jiepaiTime = tick;
        sp.setTest(i);
        midiDownThread.setCallBack(onDownComplete);
        midiDownThread.setPath(URL);
        midiDownThread.start();
        System.out.println("playMidiStart over");
    }


    /**
     * Like the two-argument restart, but the fresh start keeps the given speed and offset.
     */
    public void playMidiRestart(String URL, int tick, float speed, int offset) {

        if (sp != null) {
            if (sp.isRunning) {
                sp.seekToPosition(0);
                sp.stop();
            }
        }

        playMidiStart(URL, tick, speed, offset);

    }


    public void playMidiPause() {
        if (sp != null)
            sp.pause();
    }

    public void playMidiResurm() {
        if (sp != null)
            sp.resume();

    }

    /**
     * Clamps to 0 through 1000 first, so 1500 becomes 1000 and -5 becomes 0; it needs a player
     * built by an earlier start.
     */
    public void seekTo(int ms) {
        if (ms < 0) ms = 0;
        else if (ms > 1000) ms = 1000;
        sp.seekToPosition(ms);
    }

    /**
     * Uses the current player without building a new one, so a start call must have run
     * initMidiPlayer first.
     */
    private void playMidi(InputStream ips) {
        try {
            sp.setDataSource(ips);
            sp.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Runs the full start sequence and plays the named file on the calling thread.
     */
    public void playMidi(String filename) {

        getMyNetMidiDevice().sendStop();

        try {
            Thread.sleep(30);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        getMyNetMidiDevice().setPlayModle(0);

        initMidiPlayer();
        try {
            sp.setDataSource(filename);
            sp.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Uses the current player as it stands; called after setup by playLocalMidiStart and by the
     * download callback.
     */
    public void playMidi(File file) {
        try {
            sp.setDataSource(file);
            sp.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Like playMidi(String) but also sets the player's tick before the source.
     */
    public void playMidi(String filename, int tick) {

        getMyNetMidiDevice().sendStop();

        try {
            Thread.sleep(30);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        getMyNetMidiDevice().setPlayModle(0);

        initMidiPlayer();
        sp.jiepaiTime = tick;
        try {
            sp.setDataSource(filename);
            sp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
