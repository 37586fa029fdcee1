/*
 * Lets a user reset the account password with a phone number, an SMS code and a new password. Text
 * watchers copy the three inputs into the phone, authCode and password fields as the user types,
 * and the click handler validates those fields. Requesting a code starts a one-second countdown
 * driven by a Handler, and the smId from that response is stored in OnSuccess. Submitting sends
 * smId, the code and an MD5 of the password plus the phone. On success it clears the stored login
 * and opens CodeLoginActivity.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.GJHHelper;
import com.melveren.pianoclass_student.R;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.rtcmodule.util.MD5Util;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.PhoneEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class ResetPasswordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_hint_pwd)
    CheckBox cbHintPwd;
    @BindView(R.id.iv_delete_word)
    ImageView ivDeleteWord;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * The text watchers keep these in sync, and validation and the requests read them. They start
     * empty so the equals("") checks work before any typing.
     */
    private String phone = "";
    private String authCode = "";
    private String password = "";
    /**
     * Countdown step counter. Clicking send sets it to 1, and the handler advances it once per
     * second.
     */
    private int time;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only message posted, and each run reposts it one second later until
            // time passes 60. At time 60 the label shows 0s; the next tick makes time 61 and
            // restores the button's text, color and enabled state.
            if (msg.what == 1) {
                time++;
                if (time <= 60) {
                    int num = 60 - time;
                    tvSend.setText(getResources().getString(R.string.re_get) + "(" + num + "s)");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.title_bg));
                    tvSend.setText(R.string.get_authcode);
                    tvSend.setEnabled(true);
                }
            }
        }
    };
    /**
     * Verification session ID taken from the code request's result data in OnSuccess. It is null
     * until that response arrives and is sent with the password change.
     */
    private String smId;
    int type;

    /**
     * Does the real creation work; onCreate reaches it through the timing wrapper. The layout must
     * be set before ButterKnife.bind so the IDs resolve, and bind must come before initUI because
     * initUI uses the bound views.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initUI();
        toolbarTitle.setText(R.string.resetpwd);
    }

    private void initUI() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads getPhoneText rather than getText, so phone holds whatever that view
                // reports as the number.
                phone = etPhone.getPhoneText();
                if (phone.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // More than 10 characters, so at least 11, makes the send link clickable. The
                // accent color is applied only while the link is enabled, so a running countdown
                // keeps its gray.
                if (phone.length() > 10) {
                    if (tvSend.isEnabled())
                        tvSend.setTextColor(getResources().getColor(R.color.title_bg));
                    tvSend.setClickable(true);
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.gray_80));
                    tvSend.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so a phone passed in the intent also updates phone
        // and the send link's state.
        etPhone.setText(getIntent().getStringExtra("phone"));
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                authCode = etAuthCode.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = etPassword.getText().toString().trim();
                if (password.length() > 0) {
                    ivDeleteWord.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteWord.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cbHintPwd.setOnCheckedChangeListener(this);
    }

    public void getRegVerifiCode() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        // Passes this activity to the callback. OnSuccess picks this request out by the
        // getFPVerifiCode path in its URL.
        RetrofitUtils.getInstance().getFPVerifiCode(phone).enqueue(mcallpolicy.<GsonSimpleBean>getCallbackInstance(this));
    }

    public void changePassword() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        Map map = new HashMap();
        // The phone is appended before hashing, so the same password gives a different hash for
        // each phone number.
        String psw = password + phone;
        map.put("passWord", UtilsTool.md5(psw));
        map.put("scode", authCode);
        map.put("smId", smId);
        map.put("userId", GlobalUtils.uid);
        RetrofitUtils.getInstance().changePasswordByMoreAccount(RetrofitUtils.getJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GsonSimpleBean>() {
                    @Override
                    public void accept(GsonSimpleBean gsonSimpleBean) throws Exception {
                        // A response that is not a success is ignored without a message; only a
                        // thrown error reaches the second consumer.
                        if (gsonSimpleBean.isSuccess()) {
                            ToastUtils.showToast(mContext, getResources().getString(R.string.re_set_password));
                            // The request interceptor reloads an empty uid from these Hawk copies.
                            Hawk.delete("userId");
                            Hawk.delete("token");
                            GlobalUtils.uid = null;
                            GlobalUtils.userInfo = null;
                            SharedPreferencesUtils.remove(GlobalUtils.USERINFO);
                            sendBroadcast(new Intent("FinishAction"));
                            GJHHelper.initLanguage(mContext);
                            final Intent intent = new Intent(mContext, CodeLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(mContext, getString(R.string.reset_pwd_failed));
                    }
                });
    }

    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        // Only a GsonSimpleBean from the getFPVerifiCode URL updates smId, and any other
        // successful response leaves it unchanged.
        if(bean instanceof GsonSimpleBean){
            if (url.toString().contains("getFPVerifiCode")) {
                smId = ((GsonSimpleBean) bean).getResultData();
            }
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    @OnClick({R.id.tv_send, R.id.iv_delete, R.id.iv_delete_word, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checks run in order and stop at the first failure, so only one toast shows. The
            // length check guarantees at least 11 characters before substring(5, 11), which would
            // throw on a shorter phone. For phone 13812345678 the slice is "345678", so "ys345678"
            // is refused as the new password.
            case R.id.btn_next:
                if (phone.equals("")) {
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.login_tip_phone));
                } else if (phone.length() < 11) {
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.phone_error));
                } else if (authCode.equals("")) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.verifycode_dismiss));
                } else if (password.equals("")) {
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.login_tip_password));
                } else if (!MD5Util.isStrongPwd(password)) {
                    ToastUtils.showToast(mContext, getString(R.string.pwd_hint));
                } else if (password.equals("ys" + phone.substring(5, 11))) {
                    ToastUtils.showToast(mContext, getString(R.string.pwd_same_reset));
                } else {
                    changePassword();
                }
                break;
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.iv_delete_word:
                etPassword.setText("");
                break;
            case R.id.tv_send:
                // Only an empty phone is refused here; a short number is held back by the send
                // link being unclickable below 11 characters.
                if (phone.equals(""))
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.login_tip_phone));
                else {
                    getRegVerifiCode();
                    // time starts at 1 with the label at 60s, and the handler takes over at the
                    // first tick one second later.
                    time = 1;
                    tvSend.setEnabled(false);
                    tvSend.setText(getResources().getString(R.string.re_get) + "(60s)");
                    tvSend.setTextColor(getResources().getColor(R.color.gray_80));
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
            //设置EditText的显示方式为可见密码
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //设置EditText的密码为不可见
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation goes through the weave class, which times onCreateOriginal and logs how long it
        // took.
        ResetPasswordActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so the handler does not update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
