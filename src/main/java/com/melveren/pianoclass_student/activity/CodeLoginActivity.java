/*
 * Drives a login screen that takes a phone number and an SMS code. Creation passes through the
 * timing proxy into onCreateOriginal, which binds views and attaches text watchers. The watchers
 * keep the send link and login button usable only for a phone of 11+ characters and a code of 4+
 * characters. Tapping send requests a code, sets codeRequesting and starts a 60-second countdown
 * in the handler. OnSuccess either stores the returned smId, or for a user-info reply shows an
 * account picker or saves the session and opens MainActivity. OnFailed restores the send link when
 * a code request was pending.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.router.PageNavigation;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.IntentSpan;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.PhoneEditText;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class CodeLoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_login_phone)
    PhoneEditText etLoginPhone;

    /**
     * 发送验证码
     */
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * 用户协议和隐私政策
     */
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_shenqin)
    TextView tvShenqin;
    @BindView(R.id.txt_qitadlfs)
    TextView tvOtherLogType;
    @BindView(R.id.tv_face_login)
    TextView tvFaceLogType;
    @BindView(R.id.isagree)
    CheckBox isaGree;

    @BindView(R.id.ll_back)
    View llBack;

    /**
     * Id from the last successful code request. onBtnLoginClicked refuses to log in while it is
     * empty, so a code must have been requested successfully first.
     */
    private String smId;
    /**
     * Countdown ticks since the last send tap. onTvSendClicked sets it to 1 and each handler tick
     * adds one.
     */
    private int time;
    /**
     * True from a send tap until either a GsonSimpleBean reply or a failure. OnFailed acts only
     * while it is set, so a failed login with no pending code request leaves the send link alone.
     */
    private boolean codeRequesting;

    /**
     * Latest phone and code as read by the watchers and click handlers. Both start empty so the
     * length checks work before any typing.
     */
    private String phone = "", code = "";
    /**
     * Message 1 drives the resend countdown, and each tick reposts itself after 1000 ms. Starting
     * from time = 1, the first tick gives time 2 and shows 58s (60 - 2). Ticks up to time 60 show
     * down to 0s. The tick that reaches 61 restores the orange label and enables the link without
     * reposting.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                time++;
                if (time <= 60) {
                    int secondsLeft = 60 - time;
                    tvSend.setText( getResources().getString(R.string.re_get)+"(" +secondsLeft+ "s)");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.orange_f7));
                    tvSend.setText(R.string.get_authcode);
                    tvSend.setEnabled(true);
                }
            }
        }
    };

    /**
     * Reached only through the proxy called from onCreate. ButterKnife.bind must come before
     * initView, because initView uses the bound views.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login_311);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        ivBack.setVisibility(View.GONE);
        llBack.setVisibility(View.GONE);
        toolbarTitle.setText(getResources().getString(R.string.piano_login));
        // In English these three entries are hidden with INVISIBLE, not GONE, so they still take
        // up their layout space.
        if (GlobalUtils.isEnglish) {
            tvShenqin.setVisibility(View.INVISIBLE);
            tvOtherLogType.setVisibility(View.INVISIBLE);
            tvFaceLogType.setVisibility(View.INVISIBLE);
        }
        initAgreement();

        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the phone on every edit. The delete icon, the send link and the login
                // button all follow from its length.
                phone = etLoginPhone.getPhoneText();
                if (phone.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // At 11 or more characters the link becomes clickable. It only turns orange if the
                // countdown has not disabled it, so typing during a countdown leaves it gray.
                if (phone.length() > 10) {
                    if (tvSend.isEnabled()) {
                        tvSend.setTextColor(getResources().getColor(R.color.orange_f7));
                    }
                    tvSend.setClickable(true);
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.gray_80));
                    tvSend.setClickable(false);
                }

                // For example, an 11-character phone with a 4-character code enables login. The
                // same phone with a 3-character code keeps it disabled.
                btnLogin.setEnabled(phone.length() > 10 && code.length() > 3);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The phone is prefilled from the "phone" extra after the watcher is attached. Because of
        // that order, the watcher updates phone, the delete icon and the send link for the
        // prefilled value.
        etLoginPhone.setText(getIntent().getStringExtra("phone"));

        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed only for this enable check. onBtnLoginClicked reads the raw text again
                // before sending.
                code = etLoginPassword.getText().toString().trim();
                btnLogin.setEnabled(phone.length() > 10 && code.length() > 3);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Makes two phrases of the agreement text clickable; each opens HtmlActivity with a "remarks"
     * URL under APIManager.H5_HOST. Each span runs from one character before its phrase to one
     * after it. For example, a phrase found at index 10 with length 4 gives endIndex 14 and a span
     * from 9 to 15.
     */
    private void initAgreement() {
        SpannableString spanContent = new SpannableString(getString(R.string.loading_agree_xieyi1));
        final Intent intent1 = new Intent(this, HtmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("remarks", APIManager.H5_HOST + "sys/agreement.html");
        intent1.putExtras(bundle);
        String orText = spanContent.toString();
        int startIndex = orText.indexOf(getString(R.string.fwxy));
        int endIndex = startIndex + getString(R.string.fwxy).length();
        spanContent.setSpan(new IntentSpan(intent1) {
            @Override
            public void onClick(View widget) {
                // Keeps IntentSpan's own click handling and then records an analytics event.
                super.onClick(widget);
                UmengUtils.toClick(mContext,"验证码登录","点击用户协议");
            }
        }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final Intent intent2 = new Intent(this, HtmlActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putString("remarks", APIManager.H5_HOST + "sys/privacys.html");
        intent2.putExtras(bundle2);
        int startIndex2 = orText.indexOf(getString(R.string.yszc1));
        int endIndex2 = startIndex2 + getString(R.string.yszc1).length();
        spanContent.setSpan(new IntentSpan(intent2) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                UmengUtils.toClick(mContext,"验证码登录","点击隐私政策");
            }
        }, startIndex2 - 1, endIndex2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.setText(spanContent);
        // Spans receive taps only with LinkMovementMethod set. Without it the text still renders
        // but clicks do nothing.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Both network replies arrive here and are told apart by type. GsonSimpleBean is handled as
     * the code-request reply and GsonUserInfoBean as the login reply.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        super.OnSuccess(url, response);
        // A reply can arrive after the screen is destroyed. Returning here avoids touching its
        // views or showing a dialog.
        if (isDestroyed()) return;
        if (response instanceof GsonSimpleBean) {
            GsonSimpleBean loginBaseCodeBean = (GsonSimpleBean) response;
            smId = loginBaseCodeBean.getResultData();
            codeRequesting = false;
            ToastUtils.showToast(mContext, getResources().getString(R.string.code_send_success));
        } else if (response instanceof GsonUserInfoBean) {
            GsonUserInfoBean gsonUserInfoBean = (GsonUserInfoBean) response;
            UserInfo userInfo = gsonUserInfoBean.getResultData();
            if (userInfo == null) return;
            // With more than one account the user must choose one. The dialog receives the current
            // code, smId and phone to finish login, and this activity stays open.
            if (userInfo.getYunsUserMobileDtos() != null && userInfo.getYunsUserMobileDtos().size() > 1) {
                new SwitchAccountDialog.Builder(userInfo.getYunsUserMobileDtos())
                        .loginByCode(code,smId,phone)
                        .build()
                        .show(getSupportFragmentManager(), userInfo.getYunsUserMobileDtos());
            } else {
                // With a single account, the code stores the token and user info and saves the
                // phone and returned password to shared preferences. It then applies the language
                // setting and opens MainActivity. finish removes this screen.
                GlobalUtils.token = userInfo.getToken();
                application.setUserInfo(userInfo);
                SharedPreferencesUtils.saveString("phone", phone);
                SharedPreferencesUtils.saveString("password",userInfo.getPassword());
                GJHHelper.initLanguage(this);
                openActivity(MainActivity.class);
                finish();
            }
        }
    }

    @Override
    public void OnFailed(int errorCode, String errorMsg) {
        super.OnFailed(errorCode, errorMsg);
        // A failure during a pending code request cancels the countdown ticks and restores the
        // orange, enabled link, so the user can retry at once.
        if (codeRequesting && !isDestroyed()) {
            codeRequesting = false;
            handler.removeMessages(1);
            tvSend.setTextColor(getResources().getColor(R.color.orange_f7));
            tvSend.setText(R.string.get_authcode);
            tvSend.setEnabled(true);
        }
    }


    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_password_login)
    public void onClickPasswordLogin() {
        UmengUtils.toClick(mContext,"验证码登录","跳转密码登录");
        Bundle bundle = new Bundle();
        bundle.putString("phone", etLoginPhone.getText().toString());
        openActivity(LoginActivity.class, bundle);
        finish();
    }

    /**
     * Sends a code request for the entered phone and starts the countdown. The request is
     * enqueued, so its result arrives later through OnSuccess or OnFailed.
     */
    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        UmengUtils.toClick(mContext,"验证码登录","发送验证码");
        phone = etLoginPhone.getPhoneText();
        // Only emptiness is checked here. The length gate is in the phone watcher, which makes the
        // link unclickable below 11 characters.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext,getResources().getString(R.string.login_tip_phone));
            return;
        }
        // Set before the request is enqueued, so the failure callback always sees it.
        codeRequesting = true;
        RetrofitUtils.getInstance().getAVerifiCode(phone).enqueue(mcallpolicy.getCallbackInstance(this));
        tvSend.setTextColor(getResources().getColor(R.color.gray_80));
        // The link is disabled, not just made unclickable. That is what lets the phone watcher
        // keep it gray until the countdown ends.
        tvSend.setEnabled(false);
        tvSend.setText(getResources().getString(R.string.re_get) + "(60s)");
        time = 1;
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @OnClick(R.id.iv_delete)
    public void onIvDeleteClicked() {
        UmengUtils.toClick(mContext,"验证码登录","删除手机号");
        // Clearing the text fires the phone watcher, which hides this icon and grays the send
        // link.
        etLoginPhone.setText("");
        etLoginPhone.requestFocus();
    }

    @OnClick(R.id.tv_face_login)
    public void onClickFaceLogin() {
        // If the permission check returns false, nothing more happens here. The agreement checkbox
        // is checked only once the permission check passes.
        if (new PermissionChecker(this).checkOnlyVideoPermission()) {
            if (!isaGree.isChecked()) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.sure_agree));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_login",true);
            // Opens the face detection page by route path and flags that it was reached from
            // login.
            PageNavigation.jumpActivity("/accountSafe/FaceDetectActivity", bundle);
        }
    }

    /**
     * The checks run in a fixed order, which decides the toast shown: empty phone, empty code, no
     * smId, then agreement not checked. Only when all pass is the login call enqueued.
     */
    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        UmengUtils.toClick(mContext,"验证码登录","登录");
        phone = etLoginPhone.getPhoneText();
        code = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext,getResources().getString(R.string.login_tip_phone));
            return;
        }
        if (code.equals("")) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.verifycode_dismiss));
            return;
        }
        if (TextUtils.isEmpty(smId)) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.hint_resend_code));
            return;
        }
        if (!isaGree.isChecked()) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.sure_agree));
            return;
        }
        // When GlobalUtils.isTest is set, the same call gets a fifth argument "4". Either way the
        // reply comes back to OnSuccess.
        if (!GlobalUtils.isTest) {
            RetrofitUtils.getInstance().codeLogin(phone, code, smId, 1).enqueue(mcallpolicy.getCallbackInstance(this));
        } else {
            RetrofitUtils.getInstance().codeLogin(phone, code, smId, 1,"4").enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @OnClick(R.id.tv_shenqin)
    public void onShenqinClicked() {
        UmengUtils.toClick(mContext,"验证码登录","申请使用");
        Bundle bundle = new Bundle();
        bundle.putString("remarks", APIManager.H5_HOST + "appIntention/intention.html");
        bundle.putBoolean("isStatic", true);
        openActivity(HtmlNoTopActivity.class, bundle);
    }

    /**
     * EventBus subscriber. The string "destroyLogin" closes this screen, and any other string is
     * ignored.
     */
    @Subscribe
    public void onStringEvent(String message) {
        if ("destroyLogin".equals(message)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler cannot update tvSend after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * super.onCreate is reached through onCreateOriginal, so calling it here as well would run it
     * twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Timed through the woven proxy, which calls onCreateOriginal
        CodeLoginActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
