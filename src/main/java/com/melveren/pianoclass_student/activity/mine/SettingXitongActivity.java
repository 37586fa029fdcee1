/*
 * Shows a system tools menu whose rows open the network detection, device detection and camera
 * explanation screens. In debuggable builds the network row also acts as a base URL switch. It
 * swaps the shared static GlobalUtils.baseUrl between two paired values and then calls
 * RetrofitUtils.resetRetrofit.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class SettingXitongActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_xitong);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.sys_tools);
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    // 网络检测
    @OnClick(R.id.rl_net)
    public void onNetClicked() {
        // Network detection opens only when NetHelper reports a connection; otherwise a no-network
        // toast is shown. In both cases the URL toggle below still runs.
        if (NetHelper.isNetWorkAvailable(mContext)) {
            openActivity(NetdetectionActivity.class);
        } else {
            ToastUtils.showNoNetToast(mContext);
        }
        // 切换接口地址
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // Each branch maps one known URL to its partner, so repeated taps alternate between them.
        // For example, a value in the first pair flips to the other member, and the next tap flips
        // it back. A base URL that matches none of the four values is left unchanged, and no reset
        // happens.
        if(GlobalUtils.baseUrl.equals("https://prodapi.service.example")){
            GlobalUtils.baseUrl = "http://203.0.113.10";
            RetrofitUtils.resetRetrofit();
            return;
        }else if(GlobalUtils.baseUrl.equals("http://203.0.113.10")){
            GlobalUtils.baseUrl = "https://prodapi.service.example";
            RetrofitUtils.resetRetrofit();
            return;
        }else if(GlobalUtils.baseUrl.equals("https://api-pre.service.example")){
            // The second pair differs only in scheme, so this branch and the next switch the same
            // host between https and http.
            GlobalUtils.baseUrl = "http://api-pre.service.example";
            RetrofitUtils.resetRetrofit();
            return;
        }else if(GlobalUtils.baseUrl.equals("http://api-pre.service.example")){
            GlobalUtils.baseUrl = "https://api-pre.service.example";
            RetrofitUtils.resetRetrofit();
        }
    }

    // 设备检测
    @OnClick(R.id.rl_shebei)
    public void onshebeiClicked() {
        openActivity(ShebeiDetectionActivity.class);
    }

    // 摄像头说明
    @OnClick(R.id.rl_shexiangtou)
    public void onShexiangtouClicked() {
        openActivity(ShexiangtoushuomingActivity.class);
    }
}
