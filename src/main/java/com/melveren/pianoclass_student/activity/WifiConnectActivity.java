/*
 * Lists pianos found over Wi-Fi and connects to one. onCreate builds a WIfiDeviceUtils over the
 * application's MyPianoService, with this activity as its HandDeviceCallBack, and initUi then lays
 * out the screen and starts a search. Results arrive in seachedDevice, which refills myDevices,
 * the list shared with BlueListAdapter. Tapping a row calls connectWifi, which marks that device
 * as connecting and arms a 25-second timeout; connectDevice cancels the timeout on success and
 * saves the device IP and Wi-Fi mode. A "piano_locked_event" disconnects the device and clears
 * every device's flags.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.BlueListAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.PianoCheckLockManager;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.utils.WIfiDeviceUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/**
 * Wifi连接
 */
public class WifiConnectActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {
    private BlueListAdapter mBlueListAdapter;
    private WIfiDeviceUtils wIfiDeviceUtils;
    private Context mContext;
    private WrapRecyclerView lv_device;
    private View ll_nopiano;
    private View tv_searching;

    /**
     * Shared by reference with mBlueListAdapter; MyHandler sorts it in place, and seachedDevice
     * clears and refills it.
     */
    private final List<MyDevice> myDevices = new ArrayList<MyDevice>();

    private Comparator<MyDevice> comparator;

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Set to true in connectWifi and back to false in connectDevice.
     */
    boolean isconnect = false;
    /**
     * Holds the pending connection timeout. Each new timeout, a successful connection and
     * onDestroy all remove its messages.
     */
    private Handler conectTimeoutHandler;

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect);
        ButterKnife.bind(this);
        mContext = this;
        MyPianoService service = application.getService();
        wIfiDeviceUtils = new WIfiDeviceUtils(service, this);
        // Orders devices by the last number of their IP address
        comparator = (MyDevice o1, MyDevice o2) -> {
            try {
                String leftParts[] = o1.getIp().split("[.]");
                String rightParts[] = o2.getIp().split("[.]");
                String leftLast = leftParts[leftParts.length - 1];
                String rightLast = rightParts[rightParts.length - 1];
                return Integer.parseInt(leftLast) - Integer.parseInt(rightLast);
            } catch (Exception e) {
                // unparsable address: treat as equal
            }
            return 0;
        };
        String tag = getIntent().getStringExtra("tag");
        if ("setwifi".equals(tag)) {
            // The wait dialog appears only for the "setwifi" tag, and only if isResume is already
            // true during creation.
            if (isResume) {
                new DialogUtils(mContext).showDialog(this, getString(R.string.wait_2min), false);
            }
        }
        initUi();
    }

    private void initUi() {
        int width = ScreenUtil.getScreenWidth(mContext);
        // When width >= height, the background takes half the screen width. Its height keeps the
        // 857:497 ratio with integer division; for example, a width of 1080 gives 1080 * 497 / 857
        // = 626.
        if (ScreenUtil.getScreenWidth(this) >= ScreenUtil.getScreenHeight(this)) {
            width = width / 2;
        }
        ScreenUtil.setWH(rlBg, width, width * 497 / 857);
        lv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        View tv_search = findViewById(R.id.tv_serarch);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_ble).setOnClickListener(this);
        tv_search.setOnClickListener(this);
        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist2);
        lv_device.setAdapter(mBlueListAdapter);
        // A row tap starts a connection only when onBaseClicked returns true.
        mBlueListAdapter.setOnItemClickListener(p -> {
            if (onBaseClicked()) {
                connectWifi(p);
            }
        });
        searchWifi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.tv_sure:
                finish();
                break;
            case R.id.tv_ble:
                UmengUtils.toClick(mContext, "wifi连接", "跳转蓝牙连接");
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                openActivity(BleConnectActivity.class, bundle);
                finish();
                break;
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "wifi连接", "断开连接");
                disConnect();
                finish();
                break;
            case R.id.tv_serarch:
                UmengUtils.toClick(mContext, "wifi连接", "重新搜索");
                searchWifi();
                break;
        }
    }

    /**
     * Runs one second after a search starts. If myDevices holds two or more entries it sorts them
     * by IP, and if the list is not empty it hands it to the adapter and hides the no-piano view;
     * if the list is empty it shows that view.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (myDevices != null && myDevices.size() > 0) {
                if (myDevices.size() > 1) {
                    Collections.sort(myDevices, comparator);
                }
                mBlueListAdapter.setmData(myDevices);
                ll_nopiano.setVisibility(View.GONE);
            } else
                ll_nopiano.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the searching indicator and hides both the list and the no-piano view until results
     * arrive; seachedDevice shows the list again.
     */
    private void searchWifi() {
        tv_searching.setVisibility(View.VISIBLE);
        ll_nopiano.setVisibility(View.GONE);
        lv_device.setVisibility(View.GONE);
        setsearchTimeOut(1000);
        wIfiDeviceUtils.searchDevices();
    }

    /**
     * Posts an empty message that a new MyHandler handles after timeOut milliseconds on this
     * thread's looper.
     */
    public void setsearchTimeOut(int timeOut) {
        Handler timeoutHandler = new MyHandler();
        timeoutHandler.sendEmptyMessageDelayed(0, timeOut);
    }

    private void connectWifi(int position) {
        // Ignores a stale position past the end of the list.
        if (position >= myDevices.size()) return;
        isconnect = true;
        // Clears the connected and connecting flags on every device before marking the chosen one,
        // so only that row shows as connecting.
        updateUI();
        MyDevice device = myDevices.get(position);
        device.connecting = true;
        // After 25 s this hides the list and clears connecting. connectDevice removes it on
        // success.
        setConectTimeOut(25000, device);
        wIfiDeviceUtils.connDevice(device);
        mBlueListAdapter.notifyDataSetChanged();
    }
     public void updateUI(){
        for( MyDevice device: myDevices) {
            device.setConnect(false);
            device.connecting=false;
        }
    }

    /**
     * Arms the connection timeout and removes any earlier one first, so only the latest device's
     * timeout can fire. When it fires, it hides the list and the searching view, shows the
     * no-piano view and clears this device's connecting flag.
     */
    public void setConectTimeOut(int timeOut,MyDevice device) {
        class MyHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tv_searching.setVisibility(View.GONE);
                ll_nopiano.setVisibility(View.VISIBLE);
                lv_device.setVisibility(View.GONE);
                mBlueListAdapter.notifyDataSetChanged();
                device.connecting=false;
                if (mBlueListAdapter != null) mBlueListAdapter.notifyDataSetChanged();
            }
        }
        if (conectTimeoutHandler != null) conectTimeoutHandler.removeCallbacksAndMessages(null);
        conectTimeoutHandler = new MyHandler();
        conectTimeoutHandler.sendEmptyMessageDelayed(0, timeOut);
    }

    private void disConnect() {
        wIfiDeviceUtils.disconnDevice();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot touch views after the activity is destroyed.
        if (conectTimeoutHandler != null) conectTimeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 搜索到的wifi设备
     */
    @Override
    public void seachedDevice(List<MyDevice> devices) {
        myDevices.clear();
        // Only the first incoming device whose IP equals the saved CONNECTWIFIDEVICE address is
        // marked connected, because the loop stops at it.
        String deviceIP = SharedPreferencesUtils.getString("CONNECTWIFIDEVICE");
        for (MyDevice bluetoothDevice : devices) {
            if (bluetoothDevice.getIp().equals(deviceIP)) {
                bluetoothDevice.setConnect(true);
                break;
            }
        }
        Log.e("ljx", "seachedDevice:" + myDevices.size());
        // Visibility follows the incoming list, because myDevices is still empty at this point.
        ll_nopiano.setVisibility(devices.size() > 0 ? View.GONE : View.VISIBLE);
        lv_device.setVisibility(View.VISIBLE);
        tv_searching.setVisibility(View.GONE);
        myDevices.addAll(devices);
        mBlueListAdapter.notifyDataSetChanged();
    }

    @Override
    public void seachDone() {
        // Shows the no-piano view when myDevices is empty and hides it otherwise.
        ll_nopiano.setVisibility(myDevices.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void connectDevice(MyDevice device) {
        // Saving the IP under CONNECTWIFIDEVICE lets the next search mark this device connected.
        // WIFI_IP and mode 1 record the Wi-Fi connection.
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", device.getIp());
        device.connecting = false;
        device.setConnect(true);
        mBlueListAdapter.notifyDataSetChanged();
        SharedPreferencesUtils.saveString("WIFI_IP", device.getIp());
        SharedPreferencesUtils.saveInt("mode", 1);//wifi 模式
        PianoCheckLockManager.getInstance().checkNeedLock(this);
        // Cancels the 25-second timeout so it does not hide the list after a success.
        if (conectTimeoutHandler != null) conectTimeoutHandler.removeCallbacksAndMessages(null);
        isconnect=false;
    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    @Override
    public void OnMainEvent(String event) {
        if ("piano_locked_event".equals(event)) {
            //wifi模式下  断开
            wIfiDeviceUtils.disconnDevice();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    // Runs the real onCreate through the timing proxy
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WifiConnectActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
