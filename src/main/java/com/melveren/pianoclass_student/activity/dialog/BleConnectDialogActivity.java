/*
 * Dialog-style activity that lists nearby pianos over Bluetooth, asks for scan or location
 * permissions, and connects to the device the user taps. BleDeviceUtils runs the search and
 * connection and reports back through the HandDeviceCallBack methods, which refill the
 * synchronized myDevices list that the adapter shows. Each connection attempt arms an 11-second
 * message on MyHandler. If the device is still connecting when it fires, the device is reset and
 * the search runs again; otherwise the piano lock check runs. Devices named with the A2Piano
 * prefix first need a classic Bluetooth audio link, and without one the user is sent to the system
 * Bluetooth settings. Static GlobalUtils flags and EventBus string events share connection state
 * with the rest of the app.
 */
package com.melveren.pianoclass_student.activity.dialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.BleUtils;
import com.example.commonlib.utils.PermissionChecker;
import com.permissionx.guolindev.PermissionX;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.BlueListAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.BleDeviceUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.PianoCheckLockManager;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

@Route(path = "/app/BleConnectDialogActivity")
public class BleConnectDialogActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {


    /**
     * Intent extra key; its value becomes the prefix of every analytics page label sent through
     * UmengUtils.
     */
    public static final String INTENT_AREA_STR = "intent_area_str";
    Context mContext;
    private View ll_nopiano;
    private RecyclerView lv_device;
    private TextView tv_searching;
    /**
     * Message 0 serves both as the delayed connect timeout and as the immediate success notice
     * from connectDevice.
     */
    private final MyHandler handler = new MyHandler();
    private BlueListAdapter mBlueListAdapter;
    /**
     * The adapter holds this same list instance, so each change must be followed by
     * notifyDataSetChanged before it appears on screen.
     */
    private List<MyDevice> myDevices;
    private BleDeviceUtils bleDeviceUtils;

    private String mStatisticsPage = "";
    /**
     * When true, jumptoWifiConnect opens WifiConnectLandDialogActivity. The subclass sets it
     * before running onCreate.
     */
    public boolean needland = false;
    private boolean showTips;


    /**
     * Set once the user has been sent to the system Bluetooth settings; after that, a classic
     * device reported in onResume restarts the device search.
     */
    private boolean isJoumptoConnect = false;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    AlertDialog permissiontipdialog;
    /**
     * Position of the tapped A2Piano device, stored when no classic audio link was found.
     */
    int postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_ble_dialog_connect);
        ButterKnife.bind(this);
        mContext = this;
        MyPianoService service = ((MyApplication) getApplication()).getService();
        // Wrapped so the item click handler can lock the list while it checks the size and reads
        // an entry.
        myDevices = Collections.synchronizedList(new ArrayList<MyDevice>());
        // Passing this activity as the callback means search and connection results come back
        // through seachedDevice, seachDone and connectDevice.
        bleDeviceUtils = new BleDeviceUtils(service, this);
        if (getIntent().hasExtra(INTENT_AREA_STR)) {
            mStatisticsPage = getIntent().getStringExtra(INTENT_AREA_STR);
        }
        initUi();
    }


    private void initUi() {

        lv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);

        View tv_serarch = findViewById(R.id.tv_serarch);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_wifi).setOnClickListener(this);
        tv_serarch.setOnClickListener(this);

        lv_device.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist3);
        mBlueListAdapter.setDialog(true);
        lv_device.setAdapter(mBlueListAdapter);
        // The bounds check inside the lock is needed because a search result can replace the list
        // between binding a row and clicking it. Tapping a device that is already connected does
        // nothing.
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (!onBaseClicked()) {
                return;
            }
            synchronized (myDevices) {
                if (myDevices.size() <= position) {
                    return;
                }
                if (!myDevices.get(position).isConnect()) {
                    //校验蓝牙名字是否以A2Piano开头
                    MyDevice myDevice = myDevices.get(position);
                    if (myDevice == null || myDevice.getName() == null) {
                        return;
                    }
                    // Other pianos connect over BLE at once; A2Piano devices first ask BleUtils
                    // whether the matching classic audio device is connected.
                    if (!myDevice.getName().startsWith(GlobalUtils.A2Piano)) {
                        connectBlue(position);
                    } else {
                        //判断经典蓝牙是否连接
                        BleUtils.getInstance().isClassicBleConnected(this, myDevices.get(position).getName(), myDevices.get(position).getAddress());
                        // This listener replaces the one installed in onResume. A null device
                        // means there is no classic link, so the settings prompt is shown instead
                        // of connecting.
                        BleUtils.getInstance().setListener(new BleUtils.OnBlueAudioStatusChangedListener() {
                            @Override
                            public void blueAudioIsConnected(BluetoothDevice bluetoothDevice) {
                                if(null == bluetoothDevice){
                                    // 弹框提示，引导去系统设置打开
                                    showDialog();
                                    postion = position;
                                    startIntent = true;
                                }else {
                                    connectBlue(position);
                                }
                            }
                        });
                    }
                }
            }
        });

        searchBlue();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // On API 31 and later, without BLUETOOTH_CONNECT the classic check and its listener are
        // skipped entirely.
        if(Build.VERSION.SDK_INT >= 31) {
            if(ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                return;
            }
        }
        BleUtils.getInstance().checkClassicBle(this);
        // A null device clears the sound flags. An AI piano that requires the audio link also
        // drops its BLE connection when that link is gone.
        BleUtils.getInstance().setListener(connectDevice -> {
            device = connectDevice;
            if (device == null) {
                GlobalUtils.isCarodSound = false;
                GlobalUtils.isOtherBluA2DP = false;
            }
            if (device == null && GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                GlobalUtils.isAIPiano = false;
                bleDeviceUtils.disconnDevice();
            }

            // Only after a trip to the system settings does a newly reported classic device
            // restart the BLE search.
            if (isJoumptoConnect && device != null) {
                bleDeviceUtils.searchDevices();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and confirm share one path. When a connection change happened, a
            // CLOSE_WITH_CONNECT or CLOSE_WITHOUT_CONNECT event tells listeners the outcome.
            case R.id.iv_close:
            case R.id.tv_sure:
                if (!onBaseClicked()) {
                    return;
                }
                UmengUtils.toClick(mContext, mStatisticsPage + "蓝牙连接弹框", "确定");
                if (isChangeSuccess) {
                    if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                        EventBus.getDefault().post("CLOSE_WITH_CONNECT");
                    } else {
                        EventBus.getDefault().post("CLOSE_WITHOUT_CONNECT");

                    }
                    finish();
                }
                //确定后退出页面
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    new Handler().postDelayed(() -> finish(), 500);
                } else {
                    finish();
                }

                break;
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, mStatisticsPage + "蓝牙连接弹框", "断开连接");
                // 断开连接
                disConnect();
                finish();
                break;
            case R.id.tv_serarch:
                if (!onBaseClicked()) {
                    return;
                }
                UmengUtils.toClick(mContext, mStatisticsPage + "蓝牙连接弹框", "重新搜索");
                searchBlue();
                break;
            case R.id.tv_wifi:
                jumptoWifiConnect();
                break;
        }
    }


    /**
     * Forwards showTips to the Wi-Fi dialog and closes this one, so only one connection dialog
     * stays open.
     */
    public void jumptoWifiConnect() {
        Intent intent;
        if (needland) {
            intent = new Intent(mContext, WifiConnectLandDialogActivity.class);
        } else {
            intent = new Intent(mContext, WifiConnectDialogActivity.class);
        }
        intent.putExtra("showTips", showTips);
        startActivity(intent);
        finish();
    }

    /**
     * Setting isPersonOprate stops OnMainEvent from starting a second search by itself, and finish
     * clears it. Permission lists depend on the API level: scan and connect from 31 on, location
     * before. The tip dialog stays up until PermissionX returns a result.
     */
    private void searchBlue() {
        GlobalUtils.isPersonOprate = true;
        lv_device.setVisibility(View.INVISIBLE);
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 31) {
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            permissiontipdialog = PermissionChecker.showFindAndConnectPermissionDialog2(this);
        } else {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissiontipdialog = PermissionChecker.showLocationPermissionDialog2(this);
        }
        PermissionX.init(this)
                .permissions(list)
                .request((allGranted, grantedList, deniedList) -> {
                    permissiontipdialog.dismiss();
                    if (allGranted) {
                        //搜索设备
                        lv_device.setVisibility(View.INVISIBLE);
                        ll_nopiano.setVisibility(View.INVISIBLE);
                        tv_searching.setVisibility(View.VISIBLE);
                        //判断设备情况
                        String deviceName = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
                        String mac = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
                        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(mac)) {
                            tv_searching.setVisibility(View.INVISIBLE);
                            MyDevice deviceLast = new MyDevice();
                            if (!TextUtils.isEmpty(deviceName)) {
                                deviceLast.setName(deviceName);
                            }
                            deviceLast.setAddress(mac);
                            deviceLast.setConnect(true);
                            myDevices.clear();
                            myDevices.add(deviceLast);
                            mBlueListAdapter.notifyDataSetChanged();
                            lv_device.setVisibility(View.VISIBLE);
                        }
                        // The search runs whether or not a saved device was shown.
                        bleDeviceUtils.searchDevices();
                    } else {
                        // If any permission is denied, a dialog offers the app settings page;
                        // confirming opens it and closes this activity.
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
                        dialogUtils.showDialog(this, getString(R.string.notifyTitle), Build.VERSION.SDK_INT >= 31 ? getString(R.string.no_power_search_ble1) :getString(R.string.no_power_search_ble));

                    }
                });
    }


    /**
     * Clears every device's flags first, so at most one row shows as connecting, then starts an
     * 11000 ms timeout for the chosen device.
     */
    private void connectBlue(int position) {
        Log.e("connectBlue: ", position + "");
        if (position >= myDevices.size()) {
            return;
        }
        updateUI();
        MyDevice myDevice = myDevices.get(position);
        myDevice.connecting = true;
        setConectTimeOut(11000, myDevice);

        bleDeviceUtils.connDevice(myDevice);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * Does not refresh the adapter; callers either notify it or rely on the handler's message 0 to
     * do so.
     */
    public void updateUI() {
        for (MyDevice device : myDevices) {
            device.setConnect(false);
            device.connecting = false;
        }
    }

    /**
     * Only the latest device is tracked; a new call overwrites currentDevice and drops older queued
     * timeout messages.
     */
    public void setConectTimeOut(int dlay, MyDevice myDevice) {
        currentDevice = myDevice;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, dlay);
    }

    /**
     * Read by MyHandler when message 0 fires, to tell a timeout from a success.
     */
    MyDevice currentDevice = null;


    /**
     * Drops the BLE link through bleDeviceUtils and the classic audio link through BleUtils, and
     * forgets the stored classic device.
     */
    private void disConnect() {
        device = null;
        bleDeviceUtils.disconnDevice();
        BleUtils.getInstance().disconnect(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so that searchBlue and the toast cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seachedDevice(List<MyDevice> devices) {
        runOnUiThread(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(devices, Comparator.comparingInt(MyDevice::getDeviceType)
                        .thenComparing(MyDevice::compareTo));
            } else {
                Collections.sort(devices);
            }
            myDevices.clear();
            myDevices.addAll(devices);
            lv_device.setVisibility(View.VISIBLE);
            tv_searching.setVisibility(View.INVISIBLE);
            mBlueListAdapter.notifyDataSetChanged();
            //如果已经连接，不再自动连接电钢琴
            if (GlobalUtils.isConnetBle) {
                return;
            }
            String deviceId;
            for (MyDevice device : devices) {
                if (BleConnectDialogActivity.this.device == null) {
                    deviceId = "";
                } else {
                    deviceId = BleConnectDialogActivity.this.device.getAddress().replace(":", "");
                }
                //判断蓝牙是否是当前连接的蓝牙
                if (BleConnectDialogActivity.this.device != null) {
                    String deviceDen = device.getName().replace(GlobalUtils.A2Piano, "");
                    String deviceDen2 = device.getName().replace(GlobalUtils.A2PlusPiano, "");
                    if (device.getName().equals(BleConnectDialogActivity.this.device.getName()) || deviceId.endsWith(deviceDen) || deviceId.endsWith(deviceDen2)) {

                        bleDeviceUtils.connDevice(device);
                    }
                }
            }
        });

    }

    @Override
    public void seachDone() {
        tv_searching.setVisibility(View.INVISIBLE);
        if (myDevices == null || myDevices.size() < 1) {
            ll_nopiano.setVisibility(View.VISIBLE);
            lv_device.setVisibility(View.INVISIBLE);
        } else {
            ll_nopiano.setVisibility(View.INVISIBLE);
            lv_device.setVisibility(View.VISIBLE);
        }

    }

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
    protected void onPause() {
        // A no-op listener keeps classic Bluetooth reports from reaching the activity while it is
        // paused.
        super.onPause();
        // onResume sets the listener again.
        BleUtils.getInstance().setListener(bluetoothDevice -> {
        });
    }

    //是否发生了连接状态切换
    boolean isChangeSuccess = false;

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        if ("CONNECTED_CHANGE".equals(event)) {
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isPersonOprate && !isDestroyed()) {
                searchBlue();
            }
            isChangeSuccess = GlobalUtils.isConnetBle;
        } else if ("closeConnection".equals(event)) {
            finish();
        } else if ("piano_locked_event".equals(event)) {
            disConnect();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("showxiangling".equals(event)) {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            Dialog dialog = dialogUtils.initDialog(R.layout.dialog_xiangling);
            ImageView iv_bg = (ImageView) dialogUtils.getView(R.id.iv_bg);
            iv_bg.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_xiangling_bg));
            ImageView iv_rang = (ImageView) dialogUtils.getView(R.id.iv_rang);
            Glide.with(mContext).load(R.drawable.rang).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv_rang);


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 3000);
        }
    }


    /**
     * Created as a field with no looper argument, so it runs on the thread that builds the
     * activity.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Removes whichever other message 0 is still queued, so a success notice also
                    // cancels the delayed timeout.
                    removeMessages(0);
                    //连接超时仍在连接中
                    if (currentDevice != null && currentDevice.connecting) {
                        currentDevice.setConnect(false);
                        currentDevice.connecting = false;
                        //重新搜索
                        searchBlue();

                        Toast.makeText(mContext, getString(R.string.sure_piano_electric), Toast.LENGTH_SHORT).show();

                    } else {
                        // This is the success path, or a timeout for a device that is no longer
                        // connecting; only a classical piano goes through the lock check.
                        if (GlobalUtils.isClassicalPiano) {
                            PianoCheckLockManager.getInstance().checkNeedLock(BleConnectDialogActivity.this);

                        }
                    }
                    if (mBlueListAdapter != null) {
                        mBlueListAdapter.notifyDataSetChanged();
                    }
                }
                break;
                case 1:
                    ll_nopiano.setVisibility(View.INVISIBLE);
                    lv_device.setVisibility(View.VISIBLE);
                    tv_searching.setVisibility(View.INVISIBLE);
                    mBlueListAdapter.notifyDataSetChanged();
                    break;
            }


        }
    }

    @Override
    public void finish() {
        super.finish();
        GlobalUtils.isPersonOprate = false;
    }

    boolean startIntent;

    /**
     * The connect button opens the system Bluetooth settings and sets isJoumptoConnect, so that on
     * return onResume restarts the search once a classic device is reported.
     */
    private void showDialog() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        Dialog dialog = dialogUtils.initDialogDontShow(R.layout.dialog_connect_classic_ble);
        ((AlertDialog) dialog).show();
        dialogUtils.getView(R.id.connect).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
            ((AlertDialog) dialog).dismiss();
            //跳转到蓝牙界面
            isJoumptoConnect = true;
        });

        dialogUtils.getView(R.id.close).setOnClickListener(v -> {
            ((AlertDialog) dialog).dismiss();
        });
    }

}
