/*
 * Lists devices found over Wi-Fi and connects to the one the user taps. onCreateOriginal builds a
 * WIfiDeviceUtils with this activity as its HandDeviceCallBack and starts a search. Results arrive
 * through seachedDevice and seachDone into myDevices, the list the adapter shows. A one-second
 * timer then sorts that list by the last IP part. A tap calls connDevice and starts a 25-second
 * timer, which connectDevice cancels. The connected IP is saved in preferences so later searches
 * can mark it.
 */
package com.melveren.pianoclass_student.activity.mine;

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
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class WifiConnectActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {

    private View tv_searching;
    private View ll_nopiano;
    // listview
    private WrapRecyclerView lv_device;
    // lv_device adapeter
    private BlueListAdapter mBlueListAdapter;
    // 查找到的设备容器
    private final List<MyDevice> myDevices = new ArrayList<>();
    private Context mContext;
    private Comparator<MyDevice> comparator;
    /**
     * 设备工具类
     */
    private WIfiDeviceUtils wIfiDeviceUtils;

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect);
        ButterKnife.bind(this);
        needCheckBle = false;

        mContext = this;
        MyPianoService service = application.getService();
        wIfiDeviceUtils = new WIfiDeviceUtils(service, this);
        //排序从小到大
        comparator = (left, right) -> {
            int leftValue = 0;
            int rightValue = 0;
            try {
                String[] leftParts = left.getIp().split("[.]");
                String[] rightParts = right.getIp().split("[.]");
                String leftLast = leftParts[leftParts.length - 1];
                String rightLast = rightParts[rightParts.length - 1];
                leftValue = Integer.parseInt(leftLast);
                rightValue = Integer.parseInt(rightLast);
            } catch (Exception e) {
                // An IP that is null, empty or non-numeric at the end makes the pair compare
                // equal. Collections.sort is stable, so such devices keep their arrival order.
                return 0;
            }
            return leftValue - rightValue;

        };
        // The wait dialog appears only when the caller passed tag "setwifi" and the inherited
        // isResume flag is true at creation.
        if ("setwifi".equals(getIntent().getStringExtra("tag")) && isResume) {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            dialogUtils.showDialog(this, getString(R.string.wait_2min), false);
        }
        initUi();

    }

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;


    private void initUi() {
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // 横屏时只占半屏宽
        if (ScreenUtil.getScreenWidth(this) >= ScreenUtil.getScreenHeight(this)) {
            screenWidth /= 2;
        }
        // The height keeps a 497:857 ratio using integer math, multiplying first. A 1080-wide
        // portrait screen gives 1080*497/857 = 626; a 1920-wide landscape screen halves to 960 and
        // gives 556.
        ScreenUtil.setWH(rlBg, screenWidth, screenWidth * 497 / 857);

        lv_device = (WrapRecyclerView) findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        View tv_serarch = findViewById(R.id.tv_serarch);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_ble).setOnClickListener(this);
        tv_serarch.setOnClickListener(this);
        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueListAdapter(
                mContext, myDevices, R.layout.item_bluelist2);
        lv_device.setAdapter(mBlueListAdapter);
        // A tap connects only when onBaseClicked returns true. The position indexes myDevices, the
        // list passed to the adapter.
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (onBaseClicked())
                connectWifi(position);

        });
        searchWifi();//搜索设备
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ble:
                UmengUtils.toClick(mContext, "wifi连接", "跳转蓝牙连接");
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                // Passes tag 1 to BleConnectActivity and closes this screen, so Back from there
                // does not return here.
                openActivity(BleConnectActivity.class, bundle);
                finish();
                break;
            case R.id.ll_back:
            case R.id.tv_sure://以后再说
                finish();
                break;
            case R.id.tv_disconnect://断开连接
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


    private void searchWifi() {
        tv_searching.setVisibility(View.VISIBLE);
        ll_nopiano.setVisibility(View.GONE);
        lv_device.setVisibility(View.GONE);
        // The timer is set before searchDevices, so the sort-and-show step runs one second later
        // even if no result ever arrives.
        setsearchTimeOut(1000);
        wIfiDeviceUtils.searchDevices();
    }


    /**
     * 搜索结束
     *
     * @param timeout
     */
    public void setsearchTimeOut(int timeout) {
        // The Handler binds to the calling thread's looper. Every caller here runs on the main
        // thread, so handleMessage may touch views.
        class MyHandler extends Handler {
            // 子类必须重写此函数，接收数据
            @Override
            public void handleMessage(Message msg) {
                // 此处可以更新UI
                super.handleMessage(msg);
                // Runs once after the delay. It sorts only when there are at least two devices,
                // hands the list to the adapter, and shows the no-device view only if nothing was
                // found. It leaves tv_searching and lv_device unchanged.
                if (myDevices != null && myDevices.size() > 0) {
                    if (myDevices.size() > 1)
                        Collections.sort(myDevices, comparator);
                    mBlueListAdapter.setmData(myDevices);
                    ll_nopiano.setVisibility(View.GONE);

                } else {
                    ll_nopiano.setVisibility(View.VISIBLE);
                }
            }
        }
        new MyHandler().sendEmptyMessageDelayed(0, timeout);
    }

    boolean isconnect = false;
    private Handler connectTimeoutHandler;

    private void connectWifi(int position) {
        // A position at or beyond the list size returns with no change.
        if (position >= myDevices.size())
            return;
        isconnect = true;
        // Clears every device's flags first, so only the chosen one is marked connecting.
        updateUI();
        MyDevice device = myDevices.get(position);
        device.connecting = true;
        // This timer fires after 25 s unless connectDevice runs first. It then shows the
        // no-piano view.
        setConectTimeOut(25000, device);
        wIfiDeviceUtils.connDevice(device);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * 重置连接状态
     */
    public void updateUI() {
        for (MyDevice device : myDevices) {
            device.setConnect(false);
            device.connecting = false;
        }
    }

    /**
     * 连接结束
     *
     * @param timeout
     */
    public void setConectTimeOut(int timeout, MyDevice device) {
        class MyHandler extends Handler {
            // 子类必须重写此函数，接收数据
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                tv_searching.setVisibility(View.GONE);
                ll_nopiano.setVisibility(View.VISIBLE);
                lv_device.setVisibility(View.GONE);
                mBlueListAdapter.notifyDataSetChanged();
                // Clears the flag on the device captured when this timer was set, not on whichever
                // device is current.
                device.connecting = false;
                if (mBlueListAdapter != null)
                    mBlueListAdapter.notifyDataSetChanged();


            }
        }
        // Cancels any pending timeout from an earlier attempt, so at most one timer is live and an
        // old device's timer cannot fire after a new tap.
        if (connectTimeoutHandler != null)
            connectTimeoutHandler.removeCallbacksAndMessages(null);
        connectTimeoutHandler = new MyHandler();
        connectTimeoutHandler.sendEmptyMessageDelayed(0, timeout);
    }


    @Override
    protected void onDestroy() {
        // Drops a pending connect timeout so its handler does not touch views after the activity
        // is destroyed.
        if (connectTimeoutHandler != null)
            connectTimeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void disConnect() {
        wIfiDeviceUtils.disconnDevice();
        finish();
    }

    @Override
    public void seachedDevice(List<MyDevice> data) {
        // The list is rebuilt from each result batch rather than merged, so a device missing from
        // data disappears.
        myDevices.clear();
        // Reads the IP last saved by connectDevice. The first device with that IP is marked
        // connected before the list is refilled, so the refresh shows it as connected.
        String device = SharedPreferencesUtils.getString("CONNECTWIFIDEVICE");
        for (MyDevice sdevice : data) {
            if (device.equals(sdevice.getIp())) {
                sdevice.setConnect(true);
                break;
            }
        }
        Log.e("ljx", "seachedDevice:" + myDevices.size());
        ll_nopiano.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        lv_device.setVisibility(View.VISIBLE);
        tv_searching.setVisibility(View.GONE);
        myDevices.addAll(data);
        mBlueListAdapter.notifyDataSetChanged();

    }

    @Override
    public void seachDone() {
        // Shows the no-device view if no result batch put anything in myDevices.
        ll_nopiano.setVisibility(myDevices.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void connectDevice(MyDevice device) {

        // Saves the IP under two keys along with mode 1. seachedDevice reads CONNECTWIFIDEVICE to
        // mark this device on later searches.
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", device.getIp());
        device.connecting = false;
        device.setConnect(true);
        mBlueListAdapter.notifyDataSetChanged();
        SharedPreferencesUtils.saveString("WIFI_IP", device.getIp());
        SharedPreferencesUtils.saveInt("mode", 1);

        if (GlobalUtils.isClassicalPiano) {
            PianoCheckLockManager.getInstance().checkNeedLock(this);
        }
        isconnect = false;
        // Cancelling here stops the 25-second timer from later showing the no-device view over a
        // successful connection.
        if (connectTimeoutHandler != null)
            connectTimeoutHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    @Override
    public void OnMainEvent(String event) {
        // On a lock event the connection is dropped and every device's flags are cleared, so the
        // list shows nothing as connected.
        if ("piano_locked_event".equals(event)) {
            wIfiDeviceUtils.disconnDevice();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    // The proxy runs onCreateOriginal and logs how long it took
    @Override
    protected void onCreate(Bundle bundle) {
        // The proxy calls onCreateOriginal; without it the activity gets no content view, bound
        // views or search.
        WifiConnectActivityProxy.proxyOnCreate(this, bundle);
    }


}
