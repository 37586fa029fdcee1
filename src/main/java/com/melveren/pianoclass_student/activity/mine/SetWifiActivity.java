/*
 * Screen where the student enters the password for the phone's current Wi-Fi network and sends it,
 * with the SSID, to the piano over the Bluetooth link. onResume calls getWifi to read the SSID, so
 * the value is refreshed each time the user returns from the settings screens this activity opens.
 * The send button checks the SSID, the Bluetooth state and the password in that order. Only then
 * does it hand both values to the MyNetMidiDevice taken from the application's service and move on
 * to WifiConnectActivity.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.MyNetMidiDevice;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * @Title: 输入wifi密码界面
 */

public class SetWifiActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private WifiManager mWifiManager;
    /**
     * Written by getWifi and read by the send path. It holds the placeholder "unknown id" until a
     * real SSID is found.
     */
    private String ssid;
    private CheckBox mCbHintPwd;
    private TextView tv_name;
    private EditText mEtInputPwd;
    private ConnectivityManager mConnectivityManager;
    private MyPianoService myPianoService;
    /**
     * Comes from the piano service in getData and may be null, so every use is guarded.
     */
    private MyNetMidiDevice myNetMidiDevice;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_top)
    View rlTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputwifipassword);
        ButterKnife.bind(this);
        // initView must run before getData and getWifi, because both the fields they fill and
        // tv_name are looked up here.
        initView();
        getData();
        // Warns at once when no Bluetooth connection exists; the send button checks the same flag
        // again before sending.
        if (!GlobalUtils.isConnetBle) {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            dialogUtils.showConnectDialog(mContext);
        }
        mConnectivityManager = (ConnectivityManager) this.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWifi();
    }


    private void initView() {
        tv_name = findViewById(R.id.tv_name);
        mCbHintPwd = findViewById(R.id.cb_hint_pwd);
        mCbHintPwd.setOnCheckedChangeListener(this);
        mEtInputPwd = findViewById(R.id.et_input_pwd);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.tv_other_wifi).setOnClickListener(this);
        mWifiManager = (WifiManager) this.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        toolbarTitle.setText(R.string.wifi_connect_set);
    }

    private void getWifi() {
        ssid = "unknown id";
        // Only API 27 reads the SSID from the active NetworkInfo's extra info; every other level
        // asks WifiManager.
        if (Build.VERSION.SDK_INT > 26 && Build.VERSION.SDK_INT < 28) {
            if (Build.VERSION.SDK_INT == 27) {
                ConnectivityManager conManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
                    ssid = networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        } else {
            WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Below API 19 the quotes around the SSID are kept; from 19 on they are stripped, so
            // "\"Home\"" becomes "Home".
            if (Build.VERSION.SDK_INT < 19) {
                ssid = wifiInfo.getSSID();
            } else {
                ssid = wifiInfo.getSSID().replace("\"", "");
            }
        }
        // Catches both the unchanged placeholder and an SSID the system reports as unknown. The
        // dialog then offers the location settings screen.
        if (ssid.contains("unknown")) {
            DialogUtils utils = new DialogUtils(mContext);
            utils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);

                }

                @Override
                public void cancle() {
                }
            });
            utils.showDialog(this, getString(R.string.notifyTitle), getString(R.string.no_power_search_wifi));
        }
        tv_name.setText(getString(R.string.string_state_connecting) + ssid);
    }

    private void getData() {
        myPianoService = application.getService();
        myNetMidiDevice = myPianoService.getMyNetMidiDevice();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mEtInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEtInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the text, because changing the input type can reset its
        // position.
        mEtInputPwd.setSelection(mEtInputPwd.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send://发送
                // Rejects an SSID containing Chinese characters before any Bluetooth check, and
                // shows a non-cancelable dialog.
                if (isContainChinese(ssid)) {
                    DialogUtils utils = new DialogUtils(mContext);
                    utils.showDialog(mContext, getString(R.string.not_contain_chinese), false);
                    return;
                }
                if (GlobalUtils.isConnetBle) {
                    if (null != myNetMidiDevice && GlobalUtils.isConnetBle) {
                        // Calls setNotify on the device before the SSID and password are written.
                        myNetMidiDevice.setNotify();

                    }
                    sendWifiSSIDAndPwd();
                } else {
                    DialogUtils dialogUtils = new DialogUtils(mContext);
                    dialogUtils.showConnectDialog(mContext);
                }

                break;
            case R.id.tv_other_wifi://切换WiFi
                Intent intent = new Intent();
                // Opens the system Wi-Fi settings by explicit class name; the activity name
                // differs by API level.
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    intent.setClassName("com.android.settings", "com.android.settings.Settings$WifiSettingsActivity");
                } else {
                    intent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                }
                startActivity(intent);
                break;
        }
    }

    private void sendWifiSSIDAndPwd() {
        String password = mEtInputPwd.getText().toString();//wifi密码
        // An empty password stops the send with a toast, so open networks cannot be set from this
        // screen.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, getString(R.string.input_password));
            return;
        }
        if (myNetMidiDevice != null && GlobalUtils.isConnetBle) {
            myNetMidiDevice.sendWifiAndPwd(ssid, password);
            // Sends a fixed three-byte config message right after the credentials.
            myNetMidiDevice.writeConfigMsg((byte) 0xf0, (byte) 0x0d, (byte) 0x01);
            ToastUtils.showToast(mContext, getString(R.string.set_wifi_send));
            try {
                // Pauses one second between the "sent" toast and the success toast. It then opens
                // WifiConnectActivity with tag "setwifi" and closes this screen.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ToastUtils.showLongToast(mContext, getString(R.string.wifi_set_success));
            Bundle bundle = new Bundle();
            bundle.putString("tag", "setwifi");
            openActivity(WifiConnectActivity.class, bundle);
            finish();

        } else {
            ToastUtils.showToast(mContext, getString(R.string.plase_connect_ble));
        }


    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断字符串中是否包含中文
     *
     * @param str 待校验字符串
     * @return 是否包含中文
     * @warn 不能校验是否为中文标点符号
     */
    public static boolean isContainChinese(String str) {

        // Null or empty input counts as containing no Chinese.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Matches one character in the CJK range U+4E00 to U+9FA5. For example, "家Wifi" matches at
        // its first character, while "Home_5G" has no match and returns false.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
//	        matcher.find() 与matches()都是进行匹配使用的，前者匹配的是部分，只要求子串匹配就可以了，而后者需要整个串都符合正则表达式才行。
            return true;
        }
        return false;
    }

}
