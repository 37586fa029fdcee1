/*
 * Shows a dialog-style screen that scans for Bluetooth pianos, lists them, and connects to the one
 * the user taps. searchBlue requests permissions, shows any saved connected device, then asks
 * BleDeviceUtils to scan. Results come back through the HandDeviceCallBack methods, which refill
 * myDevices and refresh the adapter. connectBlue marks one device as connecting and queues an
 * 11-second timeout on MyHandler. A connect result and that timeout both arrive as message 0.
 * Global flags in GlobalUtils (isConnetBle, isConnetWifi, isPersonOprate) decide what closing does
 * and whether a connection-change event starts a rescan.
 */
package com.melveren.pianoclass_student.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlib.base.GJHHelper;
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
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BleConnectDialogActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    private RecyclerView lv_device;
    Context mContext;
    private View ll_nopiano;
    private TextView tv_searching;
    /**
     * Filled by searchBlue and seachedDevice, and emptied with clear before each refill, since the
     * field is final and never reassigned.
     */
    private final List<MyDevice> myDevices = new ArrayList<>();
    private BlueListAdapter mBlueListAdapter;
    private BleDeviceUtils bleDeviceUtils;
    /**
     * Only message codes 0 (connect outcome or timeout) and 1 are handled.
     */
    private final MyHandler handler = new MyHandler();
    /**
     * Prefix for the click-statistics labels, taken from the INTENT_AREA_STR extra; stays empty
     * when the extra is absent.
     */
    private String mStatisticsPage = "";
    public static final String INTENT_AREA_STR = "intent_area_str";
    /**
     * Read from the "showTips" extra. It reveals tv_tips and is passed on to the wifi dialog.
     */
    private boolean showTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_dialog_connect);
        ButterKnife.bind(this);
        mContext = this;
        MyPianoService service = ((MyApplication) getApplication()).getService();
        // The activity is passed as the callback, so scan and connect results arrive in
        // seachedDevice, seachDone and connectDevice below.
        bleDeviceUtils = new BleDeviceUtils(service, this);
        if (getIntent().hasExtra(INTENT_AREA_STR)) {
            mStatisticsPage = getIntent().getStringExtra(INTENT_AREA_STR);
        }

        showTips = getIntent().getBooleanExtra("showTips", false);
        if (showTips){
            findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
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
        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist2);
        mBlueListAdapter.setDialog(true);

        lv_device.setAdapter(mBlueListAdapter);
        // A tap is ignored when onBaseClicked refuses it, when the position is past the list end,
        // or when that device is already connected.
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (!onBaseClicked()) {
                return;
            }
            if (myDevices.size() > position && !myDevices.get(position).isConnect()) {
                connectBlue(position);
            }
        });
        searchBlue();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_sure:
                if (!onBaseClicked()) {
                    return;
                }
                UmengUtils.toClick(mContext, mStatisticsPage + "蓝牙连接弹框", "确定");
                // isChangeSuccess comes from the last "CONNECTED_CHANGE" event. When it is true,
                // other screens are told whether any wifi or BLE link is up.
                if (isChangeSuccess){
                    //连接成功，更改别的连接方式
                    if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle){
                        EventBus.getDefault().post("CLOSE_WITH_CONNECT");
                    }else {
                        EventBus.getDefault().post("CLOSE_WITHOUT_CONNECT");
                    }
                    finish();
                }

                // With no connection, finish is delayed 500 ms; with a connection it runs at once.
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    //无连接时，点击确定延时结束页面
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 500);
                } else {
                    finish();
                }
                break;
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, mStatisticsPage + "蓝牙连接弹框", "断开连接");
                // The screen closes right after the disconnect request, without waiting for its
                // result.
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
     * BleConnectLandDialogActivity sets this before onCreate, so jumptoWifiConnect opens the
     * landscape wifi dialog.
     */
    public boolean needland = false;

    //跳转到WiFi连接弹框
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


    private void searchBlue() {
        // Marks the search as user-started, so OnMainEvent does not start a second one on a
        // connection change; finish clears the flag.
        GlobalUtils.isPersonOprate = true;
        lv_device.setVisibility(View.INVISIBLE);
        List<String> permission = new ArrayList<>();
        // Android 12 (S) and later need BLUETOOTH_CONNECT and BLUETOOTH_SCAN; older versions need
        // location permissions to scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission.add(Manifest.permission.BLUETOOTH_CONNECT);
            permission.add(Manifest.permission.BLUETOOTH_SCAN);
        } else {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        PermissionX.init(this)
                .permissions(permission)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        lv_device.setVisibility(View.INVISIBLE);
                        ll_nopiano.setVisibility(View.INVISIBLE);
                        tv_searching.setVisibility(View.VISIBLE);
                        String conectname = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
                        String conectaddress = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
                        // When both saved values are non-empty, the remembered device is shown as
                        // a single connected row before scanning. seachedDevice later replaces
                        // that row with the scan result.
                        if (!TextUtils.isEmpty(conectname) && !TextUtils.isEmpty(conectaddress)) {
                            tv_searching.setVisibility(View.INVISIBLE);
                            MyDevice device = new MyDevice();
                            device.setName(conectname);
                            device.setAddress(conectaddress);
                            device.setConnect(true);
                            myDevices.clear();
                            myDevices.add(device);
                            mBlueListAdapter.notifyDataSetChanged();
                            lv_device.setVisibility(View.VISIBLE);
                        }

                        bleDeviceUtils.searchDevices();
                    } else {
                        // On refusal, a message chosen by API level is shown. Confirming opens the
                        // app's settings page and closes this screen; cancelling does nothing.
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
                        dialogUtils.showDialog(this, getString(R.string.notifyTitle),
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                        getString(R.string.no_power_search_ble1) : getString(R.string.no_power_search_ble));
                    }
                });
    }


    /**
     * 连接蓝牙
     */
    private void connectBlue(int position) {
        Log.e("connectBlue: ", position + "");
        // Guards against a list that shrank from a new scan result between the tap and this call.
        if (position >= myDevices.size()){
            return;
        }
        // Clears the flags on every row, so only the chosen device shows as connecting.
        updateUI();
        MyDevice myDevice = myDevices.get(position);
        myDevice.connecting = true;
        // If nothing clears connecting within 11000 ms, handler message 0 treats the attempt as
        // failed.
        setConectTimeOut(11000, myDevice);
        bleDeviceUtils.connDevice(myDevice);
        mBlueListAdapter.notifyDataSetChanged();
    }


    /**
     * Only resets the flags; callers must refresh the adapter themselves.
     */
    public void updateUI() {
        for (MyDevice myDevice : myDevices) {
            myDevice.setConnect(false);
            myDevice.connecting = false;
        }
    }


    /**
     * Only one device is tracked. A later call replaces currentDevice and drops earlier delayed
     * messages, so only the latest device's timeout stays queued.
     */
    public void setConectTimeOut(int time, MyDevice myDevice) {
        currentDevice = myDevice;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, time);
    }

    MyDevice currentDevice = null;

    private void disConnect() {
        bleDeviceUtils.disconnDevice();
    }


    @Override
    protected void onDestroy() {
        // Drops a pending timeout so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Override
    public void seachedDevice(List<MyDevice> devices) {
        // The list and views are changed on the UI thread, because this callback may come from
        // another thread.
        runOnUiThread(() -> {
            myDevices.clear();
            myDevices.addAll(devices);
            lv_device.setVisibility(View.VISIBLE);
            tv_searching.setVisibility(View.INVISIBLE);
            mBlueListAdapter.notifyDataSetChanged();
        });
    }


    @Override
    public void seachDone() {
        tv_searching.setVisibility(View.INVISIBLE);
        // An empty list shows the no-piano view; otherwise the list stays visible.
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
        // Flags on all rows are reset first, so only the reported device ends up marked connected.
        updateUI();
        device.connecting = false;
        SharedPreferencesUtils.saveInt("mode", 0);
        device.setConnect(true);
        // Sending message 0 at once cancels the pending timeout through removeMessages(0). If
        // currentDevice is no longer connecting, the lock check runs instead of the failure
        // branch.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A success message also clears a queued timeout, and a timeout clears any
                    // leftover duplicate.
                    removeMessages(0);
                    // Still connecting means no connect result arrived in time. The device is
                    // reset, a new search starts and a power reminder is shown.
                    if (currentDevice != null && currentDevice.connecting) {
                        currentDevice.setConnect(false);
                        currentDevice.connecting = false;
                        searchBlue();
                        //提醒打开电源并重新连接
                        Toast.makeText(mContext, getString(R.string.sure_piano_electric), Toast.LENGTH_SHORT).show();
                    } else {
                        PianoCheckLockManager.getInstance().checkNeedLock(BleConnectDialogActivity.this);
                    }
                    if (mBlueListAdapter != null) {
                        mBlueListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    // Shows the list and hides both the searching and no-piano views.
                    ll_nopiano.setVisibility(View.INVISIBLE);
                    lv_device.setVisibility(View.VISIBLE);
                    tv_searching.setVisibility(View.INVISIBLE);
                    mBlueListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Set on each "CONNECTED_CHANGE" to the current BLE state and read when the dialog is closed.
     */
    boolean isChangeSuccess = false;

    @Override
    public void OnMainEvent(String message) {
        super.OnMainEvent(message);
        //连接状态变化：蓝牙未连接且非手动操作时重新搜索
        if ("CONNECTED_CHANGE".equals(message)) {
            // Rescans only when BLE is down and no user-started search is active.
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isPersonOprate) {
                searchBlue();
            }
            isChangeSuccess = GlobalUtils.isConnetBle;
        } else if ("closeConnection".equals(message)) {
            finish();
        } else if ("piano_locked_event".equals(message)) {//乐器锁机
            disConnect();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }


    //监听消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if ("showxiangling".equals(message)) {
            // Builds the dialog_xiangling dialog with a localized background and a Glide-loaded
            // rang image.
            DialogUtils dialogUtils = new DialogUtils(mContext);
            Dialog alertDialog = dialogUtils.initDialog(R.layout.dialog_xiangling);
            ImageView iv_bg = (ImageView) dialogUtils.getView(R.id.iv_bg);
            iv_bg.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_xiangling_bg));
            ImageView iv_ranq = (ImageView) dialogUtils.getView(R.id.iv_rang);
            Glide.with(mContext).load(R.drawable.rang).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv_ranq);
            // The dialog is dismissed 3000 ms after it is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 3000);

        }
    }


    @Override
    public void finish() {
        super.finish();
        // Cleared after closing so automatic rescans in OnMainEvent are allowed again.
        GlobalUtils.isPersonOprate = false;
    }
}
