/*
 * Lets the user scan for a Bluetooth piano and connect to it. Creation either redirects to the
 * Wi-Fi screen or builds the list and starts a scan that waits on runtime permissions. Scan
 * results and connection events arrive through the HandDeviceCallBack methods. The private Handler
 * then does the follow-up work: message 0 settles a connect attempt, message 1 refreshes the list,
 * and message 2 sends a stop to the MIDI device one second after message 0. The shared state is
 * myDevices, currentDevice, isSerarch and GlobalUtils.isPersonOprate; a search sets isPersonOprate
 * and finish clears it.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BleConnectActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {
    /**
     * The adapter receives this list at construction. Every change to it is made in place and
     * followed by notifyDataSetChanged, so the list is never reassigned.
     */
    private final List<MyDevice> myDevices = new ArrayList<>();
    /**
     * The Handler is created with the activity, so it runs on the thread that built the activity.
     * It uses message 0 for a connect timeout or connect success, 1 to refresh the list, and 2 to
     * send a MIDI stop.
     */
    private final MyHandler handler = new MyHandler();
    private View tv_searching, ll_nopiano;
    /**
     * The flag is true from the permission grant until seachDone. While it is true, pressing the
     * search button only shows a toast.
     */
    private boolean isSerarch = false;
    private BleDeviceUtils bleDeviceUtils;
    private BlueListAdapter mBlueListAdapter;
    /**
     * Holds the device from the latest connect attempt. Message 0 reads its connecting flag to
     * tell a timeout from a success.
     */
    MyDevice currentDevice = null;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    /**
     * Delegates to the timing proxy, which calls onCreate$original, so any creation logic belongs
     * in that method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BleConnectActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * bleDeviceUtils is created before the mode check, so it exists even on the redirect path.
     * That path returns before initUi, so no views, adapter or scan are set up.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        ButterKnife.bind(this);
        MyPianoService myPianoService = application.getService();
        bleDeviceUtils = new BleDeviceUtils(myPianoService, this);
        int tag = getIntent().getIntExtra("tag", 0);
        // For example, mode 1 with tag 0 goes to the Wi-Fi screen. Mode 1 with tag 1, or mode 0,
        // stays on this screen.
        if (SharedPreferencesUtils.getInt("mode", 0) == 1 && tag != 1) {
            openActivity(WifiConnectActivity.class);
            finish();
            return;
        }
        initUi();
    }

    private void initUi() {
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // In landscape (width >= height) the banner uses half the screen width. The height keeps
        // the 497:857 ratio with integer math: a width of 1000 gives 1000*497/857 = 579.
        if (ScreenUtil.getScreenWidth(this) >= ScreenUtil.getScreenHeight(this))
            screenWidth = screenWidth / 2;
        int height = screenWidth * 497 / 857;

        ScreenUtil.setWH(rlBg, screenWidth, height);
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
        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist2);
        rv_device.setAdapter(mBlueListAdapter);
        mBlueListAdapter.setOnItemClickListener(position -> {
            // Clicks are ignored when onBaseClicked returns false. The size check covers a
            // position that became stale after a scan replaced the list. A device already marked
            // connected is not reconnected.
            if (!onBaseClicked()) return;
            if (myDevices.size() > position && !myDevices.get(position).isConnect())
                connectBlue(position);


        });
        // The first scan starts as soon as the views and adapter exist, because the callbacks use
        // both.
        searchBlue();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_wifi:
                openActivity(WifiConnectActivity.class);
                finish();

                break;
            case R.id.ll_back:
            case R.id.tv_sure:
                finish();
                break;
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "\u84dd\u7259\u8fde\u63a5", "\u65ad\u5f00\u8fde\u63a5");
                disConnect();
                finish();

                break;

            case R.id.tv_serarch:
                UmengUtils.toClick(mContext, "\u84dd\u7259\u8fde\u63a5", "\u91cd\u65b0\u641c\u7d22");
                // A press during a running scan only shows a toast, so searchDevices is never
                // started twice at once.
                if (isSerarch) {
                    ToastUtils.showToast(mContext, getString(R.string.searching));
                    return;
                }
                searchBlue();

                break;

        }
    }

    private void searchBlue() {
        // The flag stays true until finish. OnMainEvent reads it to avoid starting its own rescan
        // while the user is working on this screen.
        GlobalUtils.isPersonOprate = true;

        List<String> permissionList = new ArrayList<>();
        // API 31 and later need BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Older versions need location
        // permission to scan, and the dialog text is chosen the same way.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            permissionList.add("android.permission.BLUETOOTH_CONNECT");
            permissionList.add("android.permission.BLUETOOTH_SCAN");
        } else {
            permissionList.add("android.permission.ACCESS_FINE_LOCATION");
            permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        PermissionX.init(this).permissions(permissionList)
                .request((allGranted, grantedList, deniedList) -> {
                    // The scan starts only when every requested permission is granted. Otherwise a
                    // dialog appears: confirm opens the app's settings page and closes this
                    // screen, and cancel leaves the screen without a scan.
                    if (allGranted) {
                        tv_searching.setVisibility(View.VISIBLE);
                        isSerarch = true;
                        ll_nopiano.setVisibility(View.GONE);
                        bleDeviceUtils.searchDevices();
                    } else {
                        DialogUtils utils = new DialogUtils(mContext);
                        utils.setCallBack(new DialogUtils.Callback() {
                            @Override
                            public void confim() {
                                PermissionChecker.getAppDetailSettingIntent(mContext);
                                finish();
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                        utils.showDialog(
                                BleConnectActivity.this,
                                getString(R.string.notifyTitle),
                                android.os.Build.VERSION.SDK_INT >= 31 ? getString(R.string.no_power_search_ble1) : getString(R.string.no_power_search_ble));
                    }
                });


    }

    /**
     * 连接蓝牙
     */
    private void connectBlue(int position) {
        // Every device's flags are cleared first, so only the chosen device shows as connecting.
        // The 11-second timeout is armed before connDevice, so message 0 fires unless
        // connectDevice comes first.
        updateUI();
        MyDevice myDevice = myDevices.get(position);
        myDevice.connecting = true;
        currentDevice = myDevice;
        setConectTimeOut(11000);
        bleDeviceUtils.connDevice(myDevice);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * 更新连接设备的状态
     */
    public void updateUI() {
        // Resets only the model flags. Callers that need a redraw must call notifyDataSetChanged
        // themselves.
        for (MyDevice myDevice : myDevices) {
            myDevice.setConnect(false);
            myDevice.connecting = false;
        }
    }

    public void setConectTimeOut(int time) {
        // Removing any pending message 0 keeps a single countdown alive, so each new attempt
        // restarts the full delay.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, time);
    }

    private void disConnect() {
        bleDeviceUtils.disconnDevice();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout and list refresh so they cannot touch views after the activity
        // is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void seachedDevice(List<MyDevice> list) {
        // The list is replaced on the UI thread. Message 1 then hides the searching indicator and
        // may append the remembered device.
        runOnUiThread(() -> {
                    myDevices.clear();
                    myDevices.addAll(list);
                    handler.sendEmptyMessage(1);
                }
        );

    }

    @Override
    public void seachDone() {
        runOnUiThread(() -> {
            // The empty-state view appears only when the finished scan left the list empty. In
            // every case the indicator is hidden and a new search becomes possible.
            if (myDevices == null || myDevices.size() < 1)
                ll_nopiano.setVisibility(View.VISIBLE);
            tv_searching.setVisibility(View.GONE);
            isSerarch = false;
        });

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
    public void OnMainEvent(String message) {
        super.OnMainEvent(message);
        if ("CONNECTED_CHANGE".equals(message)) {
            // Rescans after a connection change only when there is no Bluetooth link and no search
            // has been started from this screen.
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isPersonOprate) {
                searchBlue();
            }

        } else if ("closeConnection".equals(message)) {
            finish();
        } else if ("piano_locked_event".equals(message)) {
            // On a lock event the link is dropped and all flags are cleared, so the list shows
            // nothing connected.
            disConnect();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();

        }


    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    @Override
    public void finish() {
        super.finish();
        // The flag is cleared after super.finish, so every exit resets it. This includes the Wi-Fi
        // redirect, the dialog confirm and the back button.
        GlobalUtils.isPersonOprate = false;
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears any other queued 0, so a success cancels the pending timeout and a
                    // timeout cannot fire twice.
                    removeMessages(0);
                    // A device that is still connecting means 11 seconds passed without
                    // connectDevice: the flags are reset, a scan restarts and a toast is shown.
                    // Otherwise the lock manager checks the connected piano.
                    if (currentDevice != null && currentDevice.connecting) {
                        currentDevice.setConnect(false);
                        currentDevice.connecting = false;
                        searchBlue();
                        Toast.makeText(mContext, getString(R.string.sure_piano_electric), Toast.LENGTH_SHORT).show();

                    } else {
                        PianoCheckLockManager.getInstance().checkNeedLock(BleConnectActivity.this);
                    }

                    if (mBlueListAdapter != null) mBlueListAdapter.notifyDataSetChanged();
                    // In both branches a stop goes to the MIDI device one second later through
                    // message 2.
                    sendEmptyMessageDelayed(2, 1000);
                    break;
                case 1:
                    String deviceName = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
                    String deviceAddres = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
                    // The remembered name and address come from preferences. If the address
                    // matches a scanned device, the list is redrawn and the method returns early.
                    // Otherwise a placeholder marked connected is appended, so the current link
                    // still shows even when the scan missed it.
                    if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddres)) {
                        for (MyDevice myDevice : myDevices) {
                            if (myDevice.getAddress().equals(deviceAddres)) {
                                tv_searching.setVisibility(View.GONE);
                                mBlueListAdapter.notifyDataSetChanged();
                                return;
                            }

                        }
                        MyDevice myDevice = new MyDevice();
                        myDevice.setName(deviceName);
                        myDevice.setAddress(deviceAddres);
                        myDevice.setConnect(true);
                        myDevices.add(myDevice);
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
}
