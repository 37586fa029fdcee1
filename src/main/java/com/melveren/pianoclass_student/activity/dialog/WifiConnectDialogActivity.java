/*
 * Lets the user pick a piano on the Wi-Fi network and connect to it, and reports the result
 * through the HandDeviceCallBack methods it implements. searchWifi empties the list, shows the
 * searching text and starts a search. seachedDevice then fills, marks and sorts myDevices, or
 * seachDone shows the no-piano panel. A tap on a row goes through connectWifi, which clears every
 * device's flags, arms a 25-second timeout and asks WIfiDeviceUtils to connect; connectDevice
 * stores the chosen IP. myDevices is shared with the adapter, and every handler in timeoutHandlers
 * is cancelled in onDestroy.
 */
package com.melveren.pianoclass_student.activity.dialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlib.base.GJHHelper;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.BlueList2Adapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.PianoCheckLockManager;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.utils.WIfiDeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

@Route(path = "/app/WifiConnectDialogActivity")
public class WifiConnectDialogActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {

    /**
     * Key of an optional intent extra whose value prefixes the page name sent with each click
     * statistic.
     */
    public static final String INTENT_AREA_STR = "intent_area_str";
    private View ll_nopiano;
    private RecyclerView lv_device;
    /**
     * The adapter receives this same list instance, so each clear or refill here must be followed
     * by notifyDataSetChanged.
     */
    private final List<MyDevice> myDevices = new ArrayList<>();
    private TextView tv_searching;
    private BlueList2Adapter mBlueListAdapter;
    private WIfiDeviceUtils wIfiDeviceUtils;
    private Context mContext;
    private Comparator<MyDevice> comparator;
    /**
     * Passed as the "showTips" extra when switching to the Bluetooth dialog.
     */
    private boolean showTips;
    /**
     * Updated only by CONNECTED_CHANGE; when true, closing posts CLOSE_WITH_CONNECT or
     * CLOSE_WITHOUT_CONNECT on EventBus.
     */
    private boolean isChangeSuccess;
    private String mStatisticsPage = "";
    /**
     * Set true when a connection attempt starts and false when connectDevice reports success.
     */
    boolean isconnect = false;
    /**
     * Holds every timeout handler created by setConectTimeOut, so onDestroy can drop their pending
     * messages.
     */
    private final List<Handler> timeoutHandlers = new ArrayList<>();

    @Override
    public void OnMainEvent(String message) {
        // True if either Bluetooth or Wi-Fi is up at the moment the change arrives.
        if ("CONNECTED_CHANGE".equals(message)) {//连接状态改变了
            // Set when either the Bluetooth or the Wi-Fi connection is up.
            isChangeSuccess = GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi;
        } else if ("closeConnection".equals(message)) {//关闭界面
            finish();
        } else if ("piano_locked_event".equals(message)){
            // A lock event drops the Wi-Fi link, clears both flags on every listed device and
            // redraws the list.
            wIfiDeviceUtils.disconnDevice();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread; "showxiangling" shows a dialog with a localized background and a
     * Glide-loaded image, and dismisses it after 3000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if ("showxiangling".equals(message)) {//显示乡邻弹框
            DialogUtils dialogUtils = new DialogUtils(mContext);
            Dialog dialog = dialogUtils.initDialog(R.layout.dialog_xiangling);
            ImageView iv_bg = (ImageView) dialogUtils.getView(R.id.iv_bg);
            iv_bg.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_xiangling_bg));
            Glide.with(mContext).load(R.drawable.rang).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) dialogUtils.getView(R.id.iv_rang));
            new Handler().postDelayed(dialog::dismiss,3000);
        }
    }

    /**
     * Picks the landscape Bluetooth dialog in onClick; the landscape subclass sets it to true.
     */
    public boolean needland=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_dialog_connect);
        needCheckBle = false;
        mContext = this;
        // Passes this activity as the callback, so search and connection results arrive in
        // seachedDevice, seachDone and connectDevice.
        wIfiDeviceUtils = new WIfiDeviceUtils(((MyApplication) getApplication()).getService(), this);
        //排序
        comparator = (myself, myotherSelf) -> {
            try {
                String ip0 = myself.getIp();
                String ip1 = myotherSelf.getIp();
                String[] ip0s = ip0.split("[.]");
                String[] ip1s = ip1.split("[.]");
                String lastPart0 = ip0s[ip0s.length - 1];
                String lastPart1 = ip1s[ip1s.length - 1];
                int i0 = Integer.parseInt(lastPart0);
                int i1 = Integer.parseInt(lastPart1);
                return i0 - i1;
            } catch (Exception exception) {
                return 0;
            }
        };

        if (getIntent().hasExtra(INTENT_AREA_STR)) {
            mStatisticsPage = getIntent().getStringExtra(INTENT_AREA_STR);
        }
        // Must run after wIfiDeviceUtils is created, because initUi starts a search.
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
        findViewById(R.id.tv_ble).setOnClickListener(this);
        tv_serarch.setOnClickListener(this);

        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueList2Adapter(mContext, myDevices, R.layout.item_bluelist2);
        lv_device.setAdapter(mBlueListAdapter);
        // A tap connects only if onBaseClicked allows it.
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (onBaseClicked()) {//点击监听
                connectWifi(position);
            }
        });
        searchWifi();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The close icon and the confirm button share one branch.
            case R.id.iv_close:
            case R.id.tv_sure://确定
                UmengUtils.toClick(mContext, mStatisticsPage + "wifi连接弹框", "确定");
                // When a connection change was seen, posts an event that matches the current link
                // state and finishes. The check below still runs afterwards.
                if (isChangeSuccess) {
                    if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {//没有连接，发送无连接消息
                        EventBus.getDefault().post("CLOSE_WITHOUT_CONNECT");
                    } else {
                        EventBus.getDefault().post("CLOSE_WITH_CONNECT");
                    }
                    finish();
                }
                // With neither link up, finishing is delayed by 500 ms; otherwise it happens at
                // once.
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {//wifi和蓝牙都没连接，延迟关闭页面
                    new Handler().postDelayed(this::finish,500);
                } else {
                    finish();
                }
                break;
            case R.id.tv_ble://蓝牙连接
                UmengUtils.toClick(mContext, mStatisticsPage + "wifi连接弹框", "蓝牙连接");
                // Opens the landscape or portrait Bluetooth dialog and closes this one, so only
                // one connect dialog stays open.
                if(needland){
                    intent = new Intent(mContext, BleConnectLandDialogActivity.class);
                }else {
                   intent = new Intent(mContext, BleConnectDialogActivity.class);
                }
                intent.putExtra("showTips", showTips);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_disconnect://断开连接
                UmengUtils.toClick(mContext, mStatisticsPage + "wifi连接弹框", "断开连接");
                // disConnect drops the Wi-Fi link and finishes the activity itself.
                disConnect();
                finish();
                break;
            case R.id.tv_serarch://重新搜索
                // Re-search is skipped when onBaseClicked refuses the click.
                if (!onBaseClicked()) {//点击监听
                    return;
                }
                UmengUtils.toClick(mContext, mStatisticsPage + "wifi连接弹框", "重新搜索");
                searchWifi();
                break;
        }
    }

    /**
     * 搜索连接
     */
    private void searchWifi() {
        // Only the searching text stays visible until seachedDevice or seachDone changes
        // visibility.
        myDevices.clear();
        mBlueListAdapter.notifyDataSetChanged();
        tv_searching.setVisibility(View.VISIBLE);
        lv_device.setVisibility(View.GONE);
        ll_nopiano.setVisibility(View.GONE);
        wIfiDeviceUtils.searchDevices();
    }

    /**
     * 连接wifi
     *
     * @param position
     */
    private void connectWifi(int position) {
        // Ignores a position beyond the list, for example a tap on a row after a new search has
        // emptied myDevices.
        if (position >= myDevices.size()) {
            return;
        }
        // Clears the connected and connecting flags on all devices before the new attempt, so an
        // earlier connected mark is removed.
        isconnect=true;
        updateUI();
        MyDevice device = myDevices.get(position);
        // The timeout fires after 25000 ms even if the connection has already succeeded.
        setConectTimeOut(25 * 1000, device);
        wIfiDeviceUtils.connDevice(device);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both flags on every listed device but does not refresh the adapter; callers do that.
     */
    public void updateUI() {
        for(MyDevice device:myDevices){
            device.setConnect(false);
            device.connecting=false;
        }
    }

    /**
     * 连接设置一个超时
     *
     * @param timeOut
     * @param device
     */
    public void setConectTimeOut(int timeOut, final MyDevice device) {
        // Created on the calling thread's looper. When the message arrives, it hides the searching
        // text and clears connecting for the captured device only.
        class MyHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tv_searching.setVisibility(View.GONE);
                mBlueListAdapter.notifyDataSetChanged();
                device.connecting = false;
                if (mBlueListAdapter != null) {
                    mBlueListAdapter.notifyDataSetChanged();
                }
            }
        }

        Handler handler = new MyHandler();
        timeoutHandlers.add(handler);
        handler.sendEmptyMessageDelayed(0, timeOut);
    }

    /**
     * 断开连接
     */
    private void disConnect() {
        wIfiDeviceUtils.disconnDevice();
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback of each handler, so no timeout
        // touches the views after destruction.
        for (Handler handler : timeoutHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        timeoutHandlers.clear();
        super.onDestroy();
    }

    @Override
    public void seachedDevice(List<MyDevice> mywifiDevices) {
        myDevices.clear();
        String connectedDevice = SharedPreferencesUtils.getString("CONNECTWIFIDEVICE");
        boolean has = false;
        for (MyDevice device : mywifiDevices) {
            if (connectedDevice.equals(device.getIp())) {
                has = true;
                break;
            }
        }
        if (has) {
            for (MyDevice device : mywifiDevices) {
                if (connectedDevice.equals(device.getIp())) {
                    device.setConnect(true);
                    break;
                }
            }
        }
        lv_device.setVisibility(mywifiDevices.size() > 0 ? View.VISIBLE : View.GONE);
        tv_searching.setVisibility(View.GONE);
        ll_nopiano.setVisibility(View.GONE);
        myDevices.addAll(mywifiDevices);
        lv_device.setVisibility(View.VISIBLE);
        // Sorting needs at least two devices.
        if (myDevices.size() > 1) {
            Collections.sort(myDevices, comparator);
        }
        // Hands the same list back to the adapter before it redraws.
        mBlueListAdapter.setmData(myDevices);
        mBlueListAdapter.notifyDataSetChanged();
    }

    @Override
    public void seachDone() {
        // Replaces the list with the no-piano panel.
        ll_nopiano.setVisibility(View.VISIBLE);
        lv_device.setVisibility(View.GONE);
    }

    @Override
    public void connectDevice(MyDevice device) {
        String ip = device.getIp();
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", ip);
        device.connecting = false;
        device.setConnect(true);
        mBlueListAdapter.notifyDataSetChanged();
        SharedPreferencesUtils.saveString("WIFI_IP", device.getIp());
        SharedPreferencesUtils.saveInt("mode", 1);
        if (GlobalUtils.isClassicalPiano) {
            PianoCheckLockManager.getInstance().checkNeedLock(this);
        }
        isconnect=false;
    }

    /**
     * Intentionally empty; disconnect reports cause no change in this dialog.
     */
    @Override
    public void disConnectDevice(MyDevice device) {

    }
}
