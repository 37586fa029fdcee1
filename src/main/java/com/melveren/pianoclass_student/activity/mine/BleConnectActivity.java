/*
 * Lists nearby piano devices and lets the user connect one over Bluetooth. Scanning, connecting
 * and disconnecting go through bleDeviceUtils, which reports back through seachedDevice, seachDone
 * and connectDevice. Start-up runs through BleConnectActivityCostLogger, which calls
 * onCreateInternal; that hands off to WifiConnectActivity when the saved mode is 1 and the intent
 * tag is not 1. The synchronized myDevices list is shared by the adapter, the item-click path and
 * MyHandler, whose codes 0, 1 and 2 end a connect attempt, refresh the list and send a stop. The
 * classic-Bluetooth listener is set in onResume and replaced with a no-op in onPause.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.utils.BleUtils;
import com.example.commonlib.utils.PermissionChecker;
import com.permissionx.guolindev.PermissionX;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.BlueListAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.BleDeviceUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.PianoCheckLockManager;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BleConnectActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {

    /**
     * Built during field initialisation, so it uses the looper of the thread that constructs the
     * activity.
     */
    private final MyHandler handler = new MyHandler();
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    private View tv_searching, ll_nopiano;
    private List<MyDevice> myDevices;
    private BlueListAdapter mBlueListAdapter;
    /**
     * True from a granted scan request until seachDone; a retry click while it is true only shows
     * a toast.
     */
    private boolean isSerarch = false;
    /**
     * Set once the user is sent to system Bluetooth settings; onResume then rescans when a classic
     * link is reported.
     */
    private boolean isJoumptoConnect = false;
    boolean startIntent;
    /**
     * Device of the latest connect attempt; MyHandler checks its connecting flag to tell a timeout
     * from a success.
     */
    MyDevice currentDevice=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // All setup happens in onCreateInternal, which the logger calls and times.
        BleConnectActivityCostLogger.logOnCreateCost(this, savedInstanceState);

    }

    final void onCreateInternal(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        needCheckBle = false;
        ButterKnife.bind(this);
        // Each call is synchronized, but check-then-get sequences such as the item click must
        // still hold the list's lock.
        myDevices = Collections.synchronizedList(new ArrayList<>());
        MyPianoService myPianoService = application.getService();
        bleDeviceUtils = new BleDeviceUtils(myPianoService, this);
        int tag = getIntent().getIntExtra("tag", 0);
        int mode = SharedPreferencesUtils.getInt("mode", 0);
        // With mode 1 and no tag extra (default 0), WifiConnectActivity opens instead; the return
        // skips initUi, so no scan starts.
        if (mode == 1 && tag != 1) {
            openActivity(WifiConnectActivity.class);
            finish();
            return;
        }
        initUi();
    }

    private void initUi() {
        int w = ScreenUtil.getScreenWidth(mContext);
        // Landscape or square screens halve the width, and the height keeps a 497:857 ratio: width
        // 1080 in portrait gives 1080*497/857 = 626, while 2400 in landscape gives 1200 and 695
        // after integer division.
        if (ScreenUtil.getScreenWidth(this) >= ScreenUtil.getScreenHeight(this)) {
            w = w / 2;
        }
        int h = w * 497 / 857;
        ScreenUtil.setWH(rlBg, w, h);
        WrapRecyclerView rv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        View tv_serarch = findViewById(R.id.tv_serarch);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_wifi).setOnClickListener(this);
        tv_serarch.setOnClickListener(this);
        rv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist3);
        rv_device.setAdapter(mBlueListAdapter);
        // Only rows in range that are not connected react; names starting with A2Piano first need
        // a classic Bluetooth link, checked asynchronously.
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (!onBaseClicked()) {
                return;
            }
            synchronized (myDevices) {
                if (myDevices.size() > position && !myDevices.get(position).isConnect()) {
                    MyDevice myDevice = myDevices.get(position);
                    // Unnamed rows are skipped, since the prefix test below would throw on a null
                    // name.
                    if (myDevice.getName() == null) {
                        return;
                    }
                    if (!myDevice.getName().startsWith(GlobalUtils.A2Piano)) {
                        connectBlue(position);
                    } else {
                        BleUtils.getInstance().isClassicBleConnected(BleConnectActivity.this, myDevice.getName(), myDevice.getAddress());
                        // This replaces the listener set in onResume; a null device means no
                        // classic link, so the settings dialog is shown and the position kept.
                        BleUtils.getInstance().setListener(device -> {
                            if (device == null) {
                                showDialog();
                                postion = position;
                                startIntent = true;
                            } else {
                                connectBlue(position);
                            }
                        });
                    }
                }
            }
        });
        searchBlue();
    }
    int postion;
    @Override
    protected void onResume() {
        super.onResume();
        // Without BLUETOOTH_CONNECT on Android 12 and later, both the classic check and the
        // listener are skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
                ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        BleUtils.getInstance().checkClassicBle(this);
        // The result is stored in the shared device field; a null result clears the global audio
        // flags and, for an AI piano that requires the audio link, also drops the data connection.
        BleUtils.getInstance().setListener(device -> {
            BleConnectActivity.this.device = device;
            if (BleConnectActivity.this.device == null) {
                GlobalUtils.isCarodSound = false;
                GlobalUtils.isOtherBluA2DP = false;
            }
            if (BleConnectActivity.this.device == null && GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                GlobalUtils.isAIPiano = false;
                bleDeviceUtils.disconnDevice();
            }
            // After the user returns from system settings with a classic link up, a fresh scan
            // starts.
            if (isJoumptoConnect && device != null) {
                bleDeviceUtils.searchDevices();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume sets the listener again.
        BleUtils.getInstance().setListener(device -> {
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.tv_sure:
                finish();
                break;
            // Drops both the data link and the classic Bluetooth link before leaving.
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "蓝牙连接", "断开连接");
                disConnect();
                finish();
                break;
            case R.id.tv_serarch://重新搜索
                UmengUtils.toClick(mContext, "蓝牙连接", "重新搜索");
                // Retries while a scan runs only show a toast, so this button never starts
                // overlapping scans.
                if (isSerarch) {
                    ToastUtils.showToast(mContext, getString(R.string.searching));
                } else {
                    searchBlue();
                }
                break;
            case R.id.tv_wifi:
                openActivity(WifiConnectActivity.class);
                finish();
                break;
        }
    }

    AlertDialog permissiontipdialog;

    /**
     * Marks the action as user-driven (finish clears it), shows an explanation dialog and requests
     * Bluetooth permissions on Android 12 and later or location permissions below; the dialog is
     * dismissed when the request returns.
     */
    private void searchBlue() {
        GlobalUtils.isPersonOprate = true;
        List<String> perList = new ArrayList<>();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            perList.add(Manifest.permission.BLUETOOTH_CONNECT);
            perList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissiontipdialog = PermissionChecker.showFindAndConnectPermissionDialog2(this);
        } else {
            perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            perList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissiontipdialog = PermissionChecker.showLocationPermissionDialog2(this);
        }
        PermissionX.init(this)
                .permissions(perList)
                .request((allGranted, grantedList, deniedList) -> {
                            permissiontipdialog.dismiss();
                            // The scan starts only when every permission is granted; otherwise
                            // confirming the dialog opens the app settings page and closes this
                            // screen.
                            if (allGranted) {
                                tv_searching.setVisibility(View.VISIBLE);
                                isSerarch = true;
                                ll_nopiano.setVisibility(View.GONE);
                                bleDeviceUtils.searchDevices();
                            } else {
                                DialogUtils dialogUtils = new DialogUtils(mContext);
                                dialogUtils.setCallBack(new DialogUtils.Callback() {
                                    @Override
                                    public void confim() {
                                        PermissionChecker.getAppDetailSettingIntent(mContext);
                                        finish();
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                                dialogUtils.showDialog(BleConnectActivity.this, getString(R.string.notifyTitle), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? getString(R.string.no_power_search_ble1) : getString(R.string.no_power_search_ble));
                            }
                        }
                );
    }

    /**
     * The timeout is armed before connDevice because setConectTimeOut removes pending what 0
     * messages, which would drop a success message from an immediate connectDevice callback.
     */
    private void connectBlue(int index) {
        updateUI();
        MyDevice device = myDevices.get(index);
        device.connecting=true;
        currentDevice=device;
        setConectTimeOut(11000);
        bleDeviceUtils.connDevice(device);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both flags on every listed device; callers refresh the adapter themselves.
     */
    public void updateUI() {
        for (MyDevice device : myDevices) {
            device.setConnect(false);
            device.connecting=false;
        }
    }

    public void setConectTimeOut(int time) {
        // what 0 serves both as the 11 s connect timeout and as the success signal from
        // connectDevice. An earlier device's timeout is dropped so it cannot end this attempt.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, time);
    }


    /**
     * Code 0 ends a connect attempt, 1 refreshes the list after a scan result, and 2 sends stop to
     * the MIDI device one second after each code 0.
     */
    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    removeMessages(0);
                    // A device still marked connecting means the timeout fired first, so it is
                    // reset, a rescan starts and a toast is shown; otherwise this is the success
                    // signal and classical pianos get a lock check.
                    if(currentDevice!=null&&currentDevice.connecting){
                        currentDevice.setConnect(false);
                        currentDevice.connecting=false;
                        searchBlue();
                        Toast.makeText(mContext, getString(R.string.sure_piano_electric), Toast.LENGTH_SHORT).show();
                    }else if(GlobalUtils.isClassicalPiano){
                        PianoCheckLockManager.getInstance().checkNeedLock(BleConnectActivity.this);
                    }
                    if (mBlueListAdapter != null) {
                        mBlueListAdapter.notifyDataSetChanged();
                    }
                    sendEmptyMessageDelayed(2, 1000);
                    break;
                case 1:
                    // The saved device is added as connected when its address is not already
                    // listed, so it appears even if the scan missed it.
                    String name = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
                    String address = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                        boolean contains = false;
                        for (MyDevice bleDevice : myDevices) {
                            if (bleDevice.getAddress().equals(address)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            MyDevice bleDevice = new MyDevice();
                            if (!TextUtils.isEmpty(name)) {
                                bleDevice.setName(name);
                            }
                            bleDevice.setAddress(address);
                            bleDevice.setConnect(true);
                            myDevices.add(bleDevice);
                        }
                    }
                    tv_searching.setVisibility(View.GONE);
                    mBlueListAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    application.getService().getMyNetMidiDevice().sendStop();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Drops pending timeout, refresh and stop messages so none runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Clearing device first means seachedDevice no longer finds a known device to auto-connect.
     */
    private void disConnect() {
        device = null;
        bleDeviceUtils.disconnDevice();
        BleUtils.getInstance().disconnect(BleConnectActivity.this);
    }


    /**
     * Sorts results, replaces the list and posts code 1. Without a BLE link, a result is
     * auto-connected when its name equals the classic device's name, or when that name minus the
     * A2Piano or A2PlusPiano prefix ends the colon-stripped address: AA:BB:CC:11:22:33 becomes
     * AABBCC112233, matching A2Piano followed by 112233.
     */
    @Override
    public void seachedDevice(List<MyDevice> devices) {
        runOnUiThread(() -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Collections.sort(devices, Comparator.comparingInt(MyDevice::getDeviceType).thenComparing(MyDevice::compareTo));
            } else {
                // Below API 24 only the natural ordering is used, because Comparator.comparingInt
                // is unavailable there.
                Collections.sort(devices);
            }
            myDevices.clear();
            myDevices.addAll(devices);
            handler.sendEmptyMessage(1);
            // An existing BLE connection skips auto-connect, though the list was still refreshed.
            if (GlobalUtils.isConnetBle) {
                return;
            }
            for (MyDevice myDevice : devices) {
                String address = "";
                if (device == null) {
                    address = "";
                } else {
                    address = device.getAddress().replace(":", "");
                }
                boolean isKnownDevice = device != null && myDevice.getName() != null && (myDevice.getName().equals(device.getName())
                        || address.endsWith(myDevice.getName().replace(GlobalUtils.A2Piano, ""))
                        || address.endsWith(myDevice.getName().replace(GlobalUtils.A2PlusPiano, "")));
                if (isKnownDevice) {
                    bleDeviceUtils.connDevice(myDevice);
                }
            }
        });
    }


    /**
     * Code 0 is then handled with connecting already false, so it takes the success branch, and
     * its removeMessages(0) cancels the pending 11 s timeout.
     */
    @Override
    public void connectDevice(MyDevice device) {
        updateUI();
        device.connecting = false;
        SharedPreferencesUtils.saveInt("mode", 0);
        device.setConnect(true);
        handler.sendEmptyMessage(0);

    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    @Override
    public void seachDone() {
        // Shows the empty view only when nothing was listed, and re-enables the retry button.
        runOnUiThread(() -> {
            if (myDevices == null || myDevices.size() < 1) {
                ll_nopiano.setVisibility(View.VISIBLE);
            }
            tv_searching.setVisibility(View.GONE);
            isSerarch = false;
        });
    }

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        if ("CONNECTED_CHANGE".equals(event)) {
            // Rescans only when no BLE link remains and searchBlue has not marked a user action
            // that finish has yet to clear.
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isPersonOprate) {
                searchBlue();
            }
        } else if ("closeConnection".equals(event)) {
            finish();
        } else if ("piano_locked_event".equals(event)) {
            // A locked piano drops both links and clears every row's state.
            disConnect();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the early one in onCreateInternal.
        GlobalUtils.isPersonOprate = false;
    }

    /**
     * Choosing the connect button opens system Bluetooth settings and sets isJoumptoConnect, so
     * onResume rescans once the classic link is up.
     */
    private void showDialog() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        AlertDialog dialog = dialogUtils.initDialogDontShow(R.layout.dialog_connect_classic_ble);
        dialog.show();
        View connect = dialogUtils.getView(R.id.connect);
        connect.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
            dialog.dismiss();
            isJoumptoConnect=true;
        });
        dialogUtils.getView(R.id.close).setOnClickListener(view -> dialog.dismiss());
    }
}
