/*
 * Hosts the student app's main screen, a ViewPager of four fragments switched by bottom-bar
 * CheckBoxes, opening on the third page. Creation runs in onCreateOriginal. It starts the piano
 * service if there is none, may show a weak-password prompt, builds the pages, registers a
 * broadcast receiver, sends a login record and checks for a newer web-page package. The receiver
 * reacts to Bluetooth, Wi-Fi and a finish broadcast by resetting shared flags in GlobalUtils and
 * saved preferences. EventBus strings carry page changes and back presses out to the fragments,
 * and bring session expiry and bottom-bar visibility requests in.
 */
package com.melveren.pianoclass_student.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.ConstantsKt;
import com.example.commonlib.base.AppManager;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.PracticeUtil;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.WelcomeActivity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.mine.ResetPasswordActivity;
import com.melveren.pianoclass_student.activity.practice.AiPracticeWebFragment;
import com.melveren.pianoclass_student.activity.practice.PlayAndSingWebFragment;
import com.melveren.pianoclass_student.activity.web.WebUpdateUtil;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.base.ui.TabsFragmentAdapter;
import com.melveren.pianoclass_student.fragment.ExerciseFragment;
import com.melveren.pianoclass_student.fragment.MineFragment;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.rtcmodule.util.MD5Util;
import com.melveren.pianoclass_student.utils.MyNetMidiDevice;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.SystemUtil;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import download.DownloadHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.H5VersionBean;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 主界面
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {
    /**
     * Set when the weak-password dialog is built; only its not-again button clears it, while
     * confirm and close leave it set.
     */
    boolean hasdialog = false;
    boolean needset = true;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    private List<Fragment> mTabContents;
    private String[] CONTENT;
    private TabsFragmentAdapter adapter;
    @BindView(R.id.cb_class)
    CheckBox cbClass;
    @BindView(R.id.cb_result)
    CheckBox cbResult;
    @BindView(R.id.cb_result1)
    CheckBox cbResult1;

    @BindView(R.id.cb_result2)
    CheckBox cbResult2;
    @BindView(R.id.cb_mine)
    CheckBox cbMine;

    private MineFragment mineFragment;
    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
     * quits the app.
     */
    private long mExitTime;
    /**
     * Time of the last Bluetooth disconnect event, used to throttle the disconnect toast.
     */
    private long lastTime;
    /**
     * Broadcast action that the receiver answers by finishing this activity.
     */
    public static final String FinishAction = "FinishAction";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The creation work lives in onCreateOriginal; MainActivityBoostWeave calls it and logs
        // how long it took.
        com.melveren.pianoclass_student.activity.MainActivityBoostWeave.methodProxyOnCreate(this,savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Lets fragments subscribed on EventBus react to the configuration change.
        EventBus.getDefault().post("screenChange");
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        // super.onCreate and setContentView must come before ButterKnife.bind, because binding
        // looks up views in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian);
        ButterKnife.bind(this);
        // Fetches the tip list; its result comes back through the callback bound to this activity.
        RetrofitUtils.getInstance().getAllTips().enqueue(mcallpolicy.getCallbackInstance(this));
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // The service starts only when the application holds none; from Android O the foreground
        // variant is used to start it.
        if (application.getService() == null) {
            final Intent serviceIntent = new Intent(this, MyPianoService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
        // The prompt shows only when all of these hold: the launching intent carries a non-empty
        // password, the saved phone has 11 characters, and the user has not opted out. The
        // password must also be a fixed six-digit value, the phone's last six digits (substring 5
        // to 11), those digits prefixed with ys, or not strong by MD5Util. Example: a phone ending
        // in 345678 matches 345678 and ys345678.
        final String password = getIntent().getStringExtra("password");
        String phone = SharedPreferencesUtils.getString("phone");
        if (!TextUtils.isEmpty(password)
                && phone != null && phone.length() == 11
                && (password.equals("111111")
                || password.equals(phone.substring(5, 11))
                || password.equals("ys" + phone.substring(5, 11))
                || !MD5Util.isStrongPwd(password))
                && !SharedPreferencesUtils.getBoolean("not_tip_pwd_dialog", false)) {
            // Failures while building the dialog are only logged, so they cannot stop creation.
            try {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                final AlertDialog alertDialog = dialogUtils.initDialog(R.layout.dialog_simpe_password);
                hasdialog = true;
                // Confirm opens the reset-password screen; close only dismisses, so the prompt can
                // appear again on a later launch.
                dialogUtils.getView(R.id.btn_sure).setOnClickListener(view -> {
                    openActivity(ResetPasswordActivity.class);
                    alertDialog.dismiss();
                });
                dialogUtils.getView(R.id.tv_close).setOnClickListener(view -> alertDialog.dismiss());
                // Not-again saves the preference that the check above reads, so the prompt stops
                // for good.
                dialogUtils.getView(R.id.tv_not_tip).setOnClickListener(view -> {
                    SharedPreferencesUtils.saveBoolean("not_tip_pwd_dialog", true);
                    alertDialog.dismiss();
                    hasdialog = false;
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //初始化控件
        initDatas();
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        initBroadCaster();

        // app 上报登陆记录
        if (application.getUserInfoData() != null) {
            // Sent only when user info exists; PkgUtil.isPad decides between the pad and phone
            // device types.
            int deviceType = PkgUtil.isPad(this) ? ConstantsKt.DEVICE_TYPE_PAD : ConstantsKt.DEVICE_TYPE_PHONE;
            Map<String, Object> params = new HashMap<>();
            params.put("deviceBrand", SystemUtil.getDeviceBrand());
            params.put("deviceModel", SystemUtil.getDeviceModel());
            params.put("deviceType", deviceType);
            params.put("optSystemVersion", SystemUtil.getSystemVersion());
            params.put("systemPlatform", ConstantsKt.SYSTEM_PLATFORM_ANDROID);
            params.put("systemType", 1);
            // 使用 RXJAVA 管理异步请求逻辑，及事件的执行线程和订阅线程代表性语句 subscribeOn(Schedulers.io()），observeOn(AndroidSchedulers.mainThread())
            RetrofitUtils.getInstance().insertYunsLoginLog(RetrofitUtils.getJsonRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                        // A reply code of "0" counts as success; other codes and errors are only
                        // logged.
                        if ("0".equals(bean.getReplyCode())) {
                            Log.e("MyApplication", "接口数据上报成功");
                        } else {
                            Log.e("MyApplication", "接口数据上报失败：" + bean.getReplyMsg());
                        }
                    }, (Throwable throwable) -> Log.e("MyApplication", "接口数据上报失败：" + throwable.getMessage()));
        }
        getH5Version();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the class info held by AIJoinActivity each time this screen returns to the front.
        AIJoinActivity.cleanClassInfo();
        // Re-applies the app language only when GlobalUtils.goLandscape is set.
        if (GlobalUtils.goLandscape) {
            com.example.commonlib.base.GJHHelper.initAppLanguage(this, true);
        }
    }



    //初始化控件
    private void initDatas() {
        CONTENT = new String[]{"", "", ""};
        // The order here fixes the page indices used by the click handlers, onPageSelected and
        // onKeyDown: 0 exercise, 1 AI practice web page, 2 play-and-sing web page, 3 mine.
        mTabContents = new LinkedList<>();
        mTabContents.add(new ExerciseFragment());
        mTabContents.add(new AiPracticeWebFragment());
        mTabContents.add(new PlayAndSingWebFragment());
        mineFragment = new MineFragment();//我的
        mTabContents.add(mineFragment);
        cbClass.setChecked(true);
        adapter = new TabsFragmentAdapter(getSupportFragmentManager(), CONTENT, mTabContents);
        vpMain.setAdapter(adapter);
        // A limit of 4 keeps all four pages alive off screen, so the fragments keep their state
        // while the user switches pages.
        vpMain.setOffscreenPageLimit(4);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Syncs the bottom CheckBoxes with the selected page. For pages 0, 1 and 3 it also
                // posts the fragment's name on EventBus so that fragment can refresh.
                switch (position) {
                    case 0:
                        cbClass.setChecked(true);
                        cbResult.setChecked(false);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(false);
                        EventBus.getDefault().post("ExerciseFragment");
                        break;
                    case 1:
                        cbClass.setChecked(false);
                        cbResult.setChecked(true);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(false);
                        EventBus.getDefault().post("AiPracticeWebFragment");
                        break;
                    case 2:
                        cbClass.setChecked(false);
                        cbResult.setChecked(false);
                        cbResult2.setChecked(true);
                        cbMine.setChecked(false);
                        break;
                    case 3:
                        cbClass.setChecked(false);
                        cbResult.setChecked(false);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(true);
                        EventBus.getDefault().post("MineFragment");
                        break;
                    case 4:
                        cbClass.setChecked(false);
                        cbResult.setChecked(false);
                        cbResult1.setChecked(true);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(false);
                        break;


                }
            }
        });
        // Opens on the play-and-sing page; the listener added above then moves the check from
        // cbClass to cbResult2.
        vpMain.setCurrentItem(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records login info each time the screen leaves the foreground.
        MyApplication.getContext().recordloginfo();
    }

    //注册广播
    private void initBroadCaster() {
        // Covers Bluetooth link and adapter state, download completion, Wi-Fi network state and
        // FinishAction.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(FinishAction);
        registerReceiver(receiver, intentFilter);
    }

    @OnClick(R.id.rl_class)
    public void onRlClassClicked() {
        // Each bottom-bar handler logs a click event and moves the pager; the CheckBoxes follow
        // through onPageSelected.
        UmengUtils.toClick(mContext, "首页", "课堂");
        vpMain.setCurrentItem(0);
    }


    @OnClick(R.id.rl_result)
    public void onRlResultClicked() {
        UmengUtils.toClick(mContext, "首页", "进入练琴房");
        vpMain.setCurrentItem(1);
    }

    @OnClick(R.id.rl_result1)
    public void onRlResult1Clicked() {

        vpMain.setCurrentItem(4);
    }

    @OnClick(R.id.rl_result2)
    public void onRl2ResultClicked() {
        UmengUtils.toClick(mContext, "首页", "进入练琴房");
        vpMain.setCurrentItem(2);
    }

    @OnClick(R.id.rl_mine)
    public void onRlMineClicked() {
        UmengUtils.toClick(mContext, "首页", "我的");
        vpMain.setCurrentItem(3);
    }

    /**
     * Lets only the first 401 event navigate away and finish; the flag is never reset in this
     * activity.
     */
    boolean is401 = false;
    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        if ("401".equals(event)) {
            if (!is401) {
                is401 = true;
                // Without a device ID the user goes to the welcome screen; otherwise the user goes
                // to code login and sees a session-expired toast.
                if (TextUtils.isEmpty(GlobalUtils.deviceID)) {
                    openActivity(WelcomeActivity.class);
                    finish();
                } else {
                    GJHHelper.initLanguage(this);
                    openActivity(CodeLoginActivity.class);
                    GJHHelper.initLanguage(this);
                    ToastUtils.showToast(mContext, getString(R.string.login_expire));
                    finish();
                }
            }
        }else if ("studentCommentBack".equals(event)) {
            // studentCommentBack returns to page 0; the two music-score events hide and then show
            // the bottom bar.
            vpMain.setCurrentItem(0);
         }else if ("goMusicScoreList".equals(event)) {
           findViewById(R.id.ll_bottom_bar).setVisibility(View.GONE);
        }else if ("musicScoreListBack".equals(event)) {
            findViewById(R.id.ll_bottom_bar).setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadCaster.
        unregisterReceiver(receiver);
    }

    /**
     * 双击退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key counts. On pages 1 and 2, the web pages, the
        // press is forwarded on EventBus. Elsewhere two presses within 2000 ms quit: presses at
        // 10000 and 11500 ms differ by 1500, so the second one exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (vpMain.getCurrentItem() == 1 || vpMain.getCurrentItem() == 2) {
                EventBus.getDefault().post("onKeyDown");
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.showToast(this, getString(R.string.exit_again_click));
                    mExitTime = System.currentTimeMillis();
                } else {
                    //关闭钢琴连接
                    if (application.getService() != null) {
                        // Before exiting, the piano connector is closed and a stop is sent to the
                        // network MIDI device, but only if the service exists.
                        MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();
                        application.getService().pianoConnector.close();
                        if (myNetMidiDevice != null) {
                            myNetMidiDevice.sendStop();
                        }
                    }
                    application.ExitApp();
                    AppManager.AppExit(MainActivity.this);
                }
            }
            // Back is always consumed here, so the default back handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听蓝牙连接 断开
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
                    || (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    == BluetoothAdapter.STATE_OFF)) {
                Log.e("MUSIC", "Action" + action);
                if (MainActivity.this.device != null) {
                    Log.e("jumper", "DISCONNECTED bleName:" + MainActivity.this.device.getName() + "adress:" + MainActivity.this.device.getAddress());
                }
                // The connection flags and the saved device name and address are cleared only when
                // the BLE wrapper exists and reports no connection.
                if (MyPianoService.mBleWrapper != null && !MyPianoService.mBleWrapper.isConnected()) {
                    //蓝牙断开
                    GlobalUtils.isDengTiao = false;
                    GlobalUtils.isAIPiano = false;
                    GlobalUtils.isA1DengTiao = false;
                    GlobalUtils.isA1PlusDengTiao = false;
                    GlobalUtils.isClassicalPiano = false;
                    SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
                    SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
                    //2秒内只提示一次
                    if (!GlobalUtils.isConnetWifi && !GlobalUtils.isPersonOprate) {
                        if (System.currentTimeMillis() - lastTime > 2000) {
                            lastTime = System.currentTimeMillis();
                            ToastUtils.showMyToast(mContext, "");
                        } else {
                            lastTime = System.currentTimeMillis();
                        }
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Disconnection clears the Wi-Fi flag and the saved Wi-Fi device; connection posts
                // netConnect on EventBus.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {

                    GlobalUtils.isConnetWifi = false;
                    SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    EventBus.getDefault().post("netConnect");
                }
            } else if (FinishAction.equals(action)) {
                // Any sender of FinishAction closes this screen.
                MainActivity.this.finish();
            }
        }
    };
    @Override
    public void OnSuccess(HttpUrl requestUrl, Object baseBean) {
        super.OnSuccess(requestUrl, baseBean);
        // Handles voice-prompt lists: each entry maps its code value to a local file. The file is
        // downloaded again when it is missing or Hawk holds a different remote path for that code.
        if (baseBean instanceof VoinceBean) {
            final List<VoinceBean.ResultDataBean> resultDataBeans = ((VoinceBean) baseBean).getResultData();
            PracticeUtil.voince = new HashMap<>();
            boolean voidDownload = false;
            final DownloadHelper download = DownloadHelper.getInstance();
            long time = System.currentTimeMillis();
            for (VoinceBean.ResultDataBean bean : resultDataBeans) {
                // The extension comes from the last dot of the remote path: .../tip.mp3 gives
                // .mp3, so code value 12 maps to the voince folder plus 12, the isFantiStr suffix
                // and .mp3.
                String extension = bean.getVoicePath().substring(bean.getVoicePath().lastIndexOf("."));
                String voiceCodePath = FileUtils.getFile(this, "voince") + bean.getCodeValue() + GlobalUtils.isFantiStr() + extension;
                File voiceCode = new File(voiceCodePath);
                if (!voiceCode.exists() || !bean.getVoicePath().equals(Hawk.get("" + bean.getCodeValue()))) {
                    download.addTask(bean.getVoicePath(), voiceCode, bean.getId(), "Referer&&https://api.pianoapp.example");
                }
                // The map and the Hawk entry are written for every entry even when no download is
                // queued; PracticeUtil.voince is replaced above, not merged.
                PracticeUtil.voince.put(bean.getCodeValue(), voiceCodePath);
                Hawk.put("" + bean.getCodeValue(), bean.getVoicePath());
                voidDownload = true;
            }
            // voidDownload becomes true for any non-empty list, so the elapsed time is logged
            // whenever entries exist.
            if (voidDownload) {
                Log.e("ltz-OkHttp", "耗时：" + (System.currentTimeMillis() - time));
            }
            // Tasks queued in the loop are submitted together afterwards.
            download.submit(this);
        }
    }

    /**
     * Failures of this request are only logged.
     */
    private void getH5Version() {
        RetrofitUtils.getInstance().getH5Version()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    H5VersionBean.ResultDataBean resultData = bean.getResultData();
                    // The local version stored in Hawk defaults to 0. A greater server version,
                    // such as 3 against 2, is downloaded through WebUpdateUtil with its MD5 and
                    // version.
                    if(resultData!=null && resultData.getVersion() > Hawk.get("H5LocalZipFile", 0)) {
                        ToastUtils.showToast(MainActivity.this, "H5版本开始更新");
                        final String zipFileName = MyApplication.getContext().getImgPathDir() + "/H5LocalZipFile.zip";
                        WebUpdateUtil.download(MainActivity.this, resultData.getUrl(), zipFileName, resultData.getMd5(), resultData.getVersion());
                    }
                }, (Throwable e) -> Log.d("jumper", "获取getH5Version失败"));
    }

}
