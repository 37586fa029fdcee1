/*
 * Base class for the app's activities. It hooks each screen into a network-callback proxy,
 * EventBus, the AppManager activity stack and a screen-on setting. On every resume it re-checks
 * the classic Bluetooth connection: BleUtils reports the connected device, and checkAndConnectBle
 * then either records a pairing with the saved BLE piano in Hawk or starts a BLE search. Search
 * results come back in seachedDevice, which connects matching pianos through BleDeviceUtils.
 * Network failures close the tracked progress dialog, and piano-lock BusEvents open the lock
 * screen; status-bar, dialog, launch and click-debounce helpers are shared with subclasses.
 */
package com.melveren.pianoclass_student.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.commonlib.CarodLog;
import com.example.commonlib.DefaultActivityLifecycleCallback;
import com.example.commonlib.base.AppManager;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.BleDevice;
import com.example.commonlib.utils.BleUtils;
import com.example.commonlib.utils.ScreenUtils;
import com.orhanobut.hawk.Hawk;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PianoLockedActivity;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.BleDeviceUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.proxy.CallBackProxy;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * The activity serves as the Retrofit result callback, an application lifecycle callback and the
 * receiver of BleDeviceUtils search and connection events.
 */
public class BaseActivity extends AppCompatActivity implements RetrofitCallBack, DefaultActivityLifecycleCallback, HandDeviceCallBack {

    protected CallBackProxy mcallpolicy;

    public MyApplication application;
    /**
     * Time in milliseconds of the last accepted click; onBaseClicked and onLongBaseClicked both
     * read and update it.
     */
    private long lastTime_base;

    /**
     * The one progress dialog this activity tracks; every show variant dismisses the old one
     * first, and stopProgressDialog clears it.
     */
    private Dialog mProgressDialog = null;
    /**
     * Set true in onResume and false in onPause.
     */
    protected boolean isResume = true;
    public BaseActivity mContext;

    protected ProgressBar progressBar;
    private AlertDialog kakaLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.updateContext();
        // Runs after updateContext and before any layout work, so the app language is applied
        // before subclasses inflate views.
        GJHHelper.initAppLanguage(this);
        GlobalUtils.url_extr = "";
        //注册联网回调
        mcallpolicy = new CallBackProxy();
        mContext = this;
        application = (MyApplication) getApplication();
        // Registrations made here are undone in onDestroy: AppManager.finishActivity,
        // unregisterActivityLifecycleCallbacks and EventBus unregister.
        AppManager.addActivity(this);
        application.registerActivityLifecycleCallbacks(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        //保持屏幕常亮
        ScreenUtils.keepBright(mContext);
    }

    /**
     * Subclasses can set this to false before onResume to skip the Bluetooth check and listener
     * setup.
     */
    public boolean needCheckBle = true;

    /**
     * Latest classic Bluetooth device reported by the BleUtils listener; null when none is
     * connected.
     */
    public BluetoothDevice device;
    public BleDeviceUtils bleDeviceUtils;

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtils.onResumeToActivity(this);
        isResume = true;
        // Logs the class name of whatever AppManager reports as the current activity, which is not
        // necessarily this one.
        CarodLog.d("carodActivity", AppManager.currentActivity().getLocalClassName());
        if (!needCheckBle) {
            return;
        }

        // On Android 12 and later, Bluetooth calls need BLUETOOTH_CONNECT, so without that
        // permission the whole check is skipped for this resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A new BleDeviceUtils is built on every resume, with this activity as its callback for
        // search and connection events.
        bleDeviceUtils = new BleDeviceUtils(application.getService(), this);
        //检查连接状态
        BleUtils.getInstance().checkClassicBle(this);
        BleUtils.getInstance().setListener(device -> {
            this.device = device;

            // With no classic device connected, both audio-routing flags are cleared.
            if (this.device == null) {
                GlobalUtils.isCarodSound = false;
                GlobalUtils.isOtherBluA2DP = false;
            }

            // An AI piano that requires the audio connection is dropped once the classic device is
            // gone.
            if (this.device == null && GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                GlobalUtils.isAIPiano = false;
                bleDeviceUtils.disconnDevice();
            }

            if (this.device != null) {
                checkAndConnectBle();
            }
        });
    }

    /***
     * 去连接蓝牙设备
     */
    public void checkAndConnectBle() {
        if (GlobalUtils.isConnetBle) {
            String blueDeviceName = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
            String blueDeviceAddress = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
            String currentAddress = device == null ? "" : device.getAddress().replace(":", "");
            // Each prefix is removed by its own replace; a name that lacks a prefix is left
            // unchanged by that replace.
            if (currentAddress.endsWith(blueDeviceName.replace(GlobalUtils.A2Piano, "")) ||
                    currentAddress.endsWith(blueDeviceName.replace(GlobalUtils.A2PlusPiano, ""))) {

                BleDevice bleDeviceBean = new BleDevice(blueDeviceName, blueDeviceAddress);
                String rlyname = "";

                // getAlias is public from Android 11 (API 30); earlier versions reach it through
                // reflection, and any failure leaves the name empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    rlyname = device.getAlias();
                } else {
                    try {
                        Method method = device.getClass().getMethod(("getAlias"));
                        if (method != null) {
                            rlyname = (String) method.invoke(device);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // If no alias can be read, the device's Bluetooth name is used instead.
                if (rlyname == null || rlyname.isEmpty()) {
                    rlyname = device.getName();
                }
                BleDevice rlyDevice = new BleDevice(rlyname, device.getAddress());

                // The two Hawk entries map each way: the classic address maps to the saved BLE
                // device, and the saved BLE address maps to the classic device under its display
                // name.
                Hawk.put(device.getAddress(), bleDeviceBean);
                Hawk.put(blueDeviceAddress, rlyDevice);
            }
        } else {
            bleDeviceUtils.searchDevices();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        UmengUtils.onPauseToActivity(this);
        isResume = false;
    }

    /**
     * 设置状态栏背景状态
     */
    protected void setTranslucentStatus(boolean on) {
        // Sets or clears the FLAG_TRANSLUCENT_STATUS bit in the window attributes: OR to set,
        // AND-NOT to clear, then the attributes are applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
                win.setAttributes(winParams);
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Returns 0 when the platform has no status_bar_height dimension.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏背景色
     */
    public void initStatusBar(ViewGroup view) {
        initStatusBar(view, R.color.white);
    }

    /**
     * 设置状态栏背景色
     */
    public void initStatusBar(ViewGroup view, int color) {
        // On Android 6 and later, dark status-bar icons are used and content is laid out under the
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            //设置状态栏为（黑色）
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.getWindow().setStatusBarColor(getResources().getColor(color));
            }
        }

        // The top padding always applies, whatever the Android version, so the view's content
        // starts below the status bar.
        view.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {

    }

    @Override
    public void OnFailed(int code, String error) {
        stopProgressDialog();
        if (code == 999) {
            if ("所练习的课程不能为空".equals(error)) {
                return;
            }
            ToastUtils.showToast(mContext, error);
        } else if (code == 401) {//Token过期
            EventBus.getDefault().post("401");
            finish();
        }
    }

    @Override
    public void OnOtherException(int code, String error) {
        stopProgressDialog();
    }

    @Override
    public void seachedDevice(List<MyDevice> list) {
        if (GlobalUtils.isConnetBle) {
            return;
        }

        // Nothing connects while device is null. A found device connects when its name matches the
        // classic device's name, or when the colon-free classic address ends with the found name
        // minus either model prefix.
        for (MyDevice bluetoothDevice : list) {
            String currentAddress = device == null ? "" : device.getAddress().replace(":", "");
            if (device != null) {
                if (bluetoothDevice.getName().equals(device.getName()) ||
                        currentAddress.endsWith(bluetoothDevice.getName().replace(GlobalUtils.A2PlusPiano, "")) ||
                        currentAddress.endsWith(bluetoothDevice.getName().replace(GlobalUtils.A2Piano, ""))) {
                    bleDeviceUtils.connDevice(bluetoothDevice);
                }
            }
        }
    }

    @Override
    public void seachDone() {

    }

    @Override
    public void connectDevice(MyDevice device) {

    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    /**
     * 显示加载框
     */
    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog(String message, boolean isCancel) {
        // Returns without showing anything unless this activity is the current one and is neither
        // finishing nor destroyed.
        if (!isForeground() || isFinishing() || isDestroyed()) {
            return;
        }
        stopProgressDialog();
        // An empty title is passed; touching outside never cancels this dialog, and isCancel
        // controls only the back key.
        mProgressDialog = ProgressDialog.show(this, "", message);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog() {
        if (!isForeground() || isFinishing() || isDestroyed()) {
            return;
        }
        stopProgressDialog();
        // Uses the custom loading dialog from DialogUtils rather than a ProgressDialog.
        mProgressDialog = new DialogUtils(mContext).showLoadingDialog();
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog(int resId) {
        showProgressDialog(getResources().getString(resId));
    }

    /**
     * 显示加载框
     *
     * @param isCancel              是否可以取消
     * @param isCanceledOnTouchOuts 点击空白处是否消失
     */
    public void showProgressDialog(String message, boolean isCancel,
                                   boolean isCanceledOnTouchOuts) {
        // The guard repeats the inner call's checks so that mProgressDialog is non-null when
        // setCancelable runs below.
        if (!isForeground() || isFinishing() || isDestroyed()) {
            return;
        }
        // The inner call sets cancelable to true, and the two lines below then override it.
        showProgressDialog(message);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.setCanceledOnTouchOutside(isCanceledOnTouchOuts);
    }

    /**
     * 显示加载框
     *
     * @param isCancel              是否可以取消
     * @param isCanceledOnTouchOuts 点击空白处是否消失
     */
    public void showProgressDialog(int resId, boolean isCancel,
                                   boolean isCanceledOnTouchOuts) {
        if (!isForeground() || isFinishing() || isDestroyed()) {
            return;
        }
        showProgressDialog(resId);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.setCanceledOnTouchOutside(isCanceledOnTouchOuts);
    }

    /**
     * 关闭加载框
     */
    public void stopProgressDialog() {
        // Does nothing if no dialog is showing or the activity is destroyed. The reference is
        // cleared in finally even if dismiss throws.
        if (null != mProgressDialog && mProgressDialog.isShowing() && !mContext.isDestroyed()) {
            try {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
                mProgressDialog = null;
            } catch (Exception e) {
            } finally {
                mProgressDialog = null;
            }
        }
    }

    /**
     * 显示Activity
     */
    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /**
     * 显示Activity
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityClearTask(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // CLEAR_TASK together with NEW_TASK empties the current task first, so the new activity
        // becomes its root and Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void openActivity(String action) {
        openActivity(action, null);
    }

    /**
     * 显示Activity
     */
    public void openActivity(String action, Bundle bundle) {
        // Implicit intent: the system resolves the target from the action string alone.
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        super.onDestroy();
        AppManager.finishActivity(this);
        application.unregisterActivityLifecycleCallbacks(this);
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching is printed, and the event is then reported as not
        // consumed by returning false.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                getCurrentFocus();
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭输入法
     */
    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            if (view != null && (view instanceof EditText)) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bottom = top + view.getHeight();
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bottom) {
                    // 点击在输入框区域之外时隐藏软键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounce: true only if at least 1000 ms have passed since the last accepted click. For
     * example, after an accept at 5000 ms, a call at 5800 returns false and one at 6000 returns
     * true.
     */
    protected boolean onBaseClicked() {
        long time = System.currentTimeMillis();
        if (time - lastTime_base < 1000) {
            return false;
        }
        lastTime_base = time;
        return true;
    }

    /**
     * Same debounce with a 2000 ms window; it shares lastTime_base, so either method's accept
     * delays the other.
     */
    protected boolean onLongBaseClicked() {
        long time = System.currentTimeMillis();
        if (time - lastTime_base < 2000) {
            return false;
        }
        lastTime_base = time;
        return true;
    }

    /**
     * Receives String events on the main thread, including the "401" that OnFailed posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String flag) {
    }

    /**
     * Runs on the posting thread, since no thread mode is given. For example, Ble data
     * "xxf00f1f010001" is upper-cased, the marker is found at index 2, and from it flag is "01",
     * type is "00" and lockFlag is "01", so the lock screen opens.
     */
    @Subscribe
    public void onReceivePianoLockEvent(BusEvent event) {
        if ("Wifi".equals(event.msg) || "Ble".equals(event.msg)) {
            String data = event.getData().toString();

            if ("Ble".equals(event.msg)) {
                // Upper-casing lets lowercase letters in Ble data match the uppercase marker.
                data = data.toUpperCase();
            }

            int start = data.indexOf("F00F1F");
            // At least 12 characters must follow the marker's start so that all three
            // two-character fields exist.
            if (start != -1 && data.length() - start >= 12) {//F00F1F锁机数据
                String ness = data.substring(start);

                String flag = ness.substring(6, 8);


                String type = ness.substring(8, 10);
                String lockFlag = ness.substring(10, 12);

                if ("01".equals(flag) && "01".equals(lockFlag)) {
                    // Type "00" uses the first lock text; any other type uses the second text
                    // followed by the service phone saved in preferences, or an empty string if
                    // none is saved.
                    String text = "00".equals(type) ? getResources().getString(R.string.piano_locked) : getResources().getString(R.string.piano_locked1) + SharedPreferencesUtils.getString("service_phone", "");

                    MyPianoService service = MyApplication.getContext().getService();

                    if (null != service) {
                        service.disconnectWifi();
                    }

                    Intent intent = new Intent(MyApplication.getContext(), PianoLockedActivity.class);
                    intent.putExtra("desc_text", text);
                    // NEW_TASK is needed because the lock screen is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * Cached result of the last isForeground() call; dissmissKaKaLoading reads this field without
     * refreshing it.
     */
    private boolean isForeground = true;

    /**
     * Each call builds and shows a new dialog and stores it in kakaLoadingDialog, so
     * dissmissKaKaLoading only reaches the most recent one. The progress bar is kept in the
     * protected field and is hidden when setProgress is false. The back key follows
     * isOnTouchCancel, and touching outside never cancels.
     */
    public DialogUtils showKaKaLoading(boolean setProgress, boolean isOnTouchCancel) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        kakaLoadingDialog = dialogUtils.initDialog(getLayoutInflater().inflate(R.layout.dialog_loading_kaka, null, false));
        progressBar = kakaLoadingDialog.findViewById(R.id.progress);

        if (!setProgress) {
            progressBar.setVisibility(View.GONE);
        }

        kakaLoadingDialog.setCancelable(isOnTouchCancel);
        kakaLoadingDialog.setCanceledOnTouchOutside(false);

        kakaLoadingDialog.show();

        return dialogUtils;
    }

    public DialogUtils showKaKaLoading(boolean isCancelAble) {
        return showKaKaLoading(true, isCancelAble);
    }

    /**
     * showKaKaLoading must have run first; otherwise kakaLoadingDialog is null.
     */
    public void dissmissKaKaLoading() {
        if (!isForeground || isDestroyed()) {
            return;
        }
        kakaLoadingDialog.dismiss();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public boolean isForeground() {
        // True only when AppManager's current activity is this instance.
        isForeground = AppManager.currentActivity() == this;
        return isForeground;
    }

    /**
     * 去除App底部虚拟按键（部分高度定义app，底部会出现虚拟按键）
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) { //for new api versions.
            View decorView = getWindow().getDecorView();
            // Immersive sticky mode hides both system bars; a swipe shows them only for a short
            // time.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };
}
