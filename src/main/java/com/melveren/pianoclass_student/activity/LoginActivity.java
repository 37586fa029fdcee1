/*
 * Runs the password login screen and sends the user on to the main screen, identity verification
 * or an account picker. The two text watchers keep the shared phone and password fields current
 * and enable the login button only when both are long enough. A login click runs the local checks,
 * then phonelogin, whose asynchronous reply arrives in OnSuccess or OnFailed. OnSuccess shows a
 * picker when several accounts match and otherwise hands off to setInfoAndGoMain. onCreate goes
 * through LoginActivityWeave, which must call doOnCreate so that the views are bound before initUI
 * touches them.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.router.PageNavigation;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.security.FindPasswordActivity;
import com.melveren.pianoclass_student.activity.mine.security.IdentityVerifyActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.IntentSpan;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.ChangeServiceDialog;
import com.melveren.pianoclass_student.view.PhoneEditText;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_login_phone)
    PhoneEditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_delete_word)
    ImageView ivDeleteWord;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_shenqin)
    TextView tvShenqin;
    @BindView(R.id.txt_qitadlfs)
    TextView tvOtherLogType;
    @BindView(R.id.tv_face_login)
    TextView tvFaceLogType;
    @BindView(R.id.rl_login_change_service)
    RelativeLayout rlLoginChangeService;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.isagree)
    CheckBox isaGree;
    @BindView(R.id.ll_back)
    View llBack;
    @BindView(R.id.iv_back)
    View ivBack;

    /**
     * Holds the latest phone value from the phone watcher, read by the button rule, the login
     * request and the saved preferences; starting at "" lets the length checks run before any
     * typing.
     */
    private String phone = "";
    private String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Routed through the woven proxy, which times the original onCreate
        LoginActivityWeave.onCreateProxy(this, savedInstanceState);
    }

    /**
     * The order matters: the layout must be set and bound before initUI, because every bound field
     * is null until ButterKnife.bind runs.
     */
    final void doOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_311);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void onEvent(String str) {

    }

    /**
     * Sets the screen's starting state; the watchers must be attached before setText on the phone
     * field so a prefilled number passes through them.
     */
    private void initUI() {
        ivBack.setVisibility(View.GONE);
        llBack.setVisibility(View.GONE);
        toolbarTitle.setText(getResources().getString(R.string.piano_login));

        // In English mode the apply link and both alternative-login entries are hidden but still
        // take space (INVISIBLE, not GONE).
        if (GlobalUtils.isEnglish) {
            tvShenqin.setVisibility(View.INVISIBLE);
            tvOtherLogType.setVisibility(View.INVISIBLE);
            tvFaceLogType.setVisibility(View.INVISIBLE);

        }

        initAgreement();
        showDebugService(GlobalUtils.baseUrl);

        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Takes the value from getPhoneText rather than the raw editable text, so the
                // stored phone can differ from what is displayed.
                phone = etLoginPhone.getPhoneText();
                if (phone.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // Requires at least 11 phone characters and at least 6 password characters: an
                // 11-character phone with a 6-character password enables the button, and a
                // 10-character phone disables it. The password watcher repeats this rule because
                // each watcher updates only its own field.
                btnLogin.setEnabled(phone.length() > 10 && password.length() > 5);
                Log.e("msg", "phone" + phone);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // setText fires the phone watcher, so a phone passed in the intent fills the phone field
        // and shows the delete icon; a missing extra sets the text to empty.
        etLoginPhone.setText(getIntent().getStringExtra("phone"));
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password is trimmed, so "  abc123  " counts as 6 characters and is what gets
                // hashed.
                password = etLoginPassword.getText().toString().trim();
                if (password.length() > 0) {
                    ivDeleteWord.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteWord.setVisibility(View.GONE);
                }
                btnLogin.setEnabled(phone.length() > 10 && password.length() > 5);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The server-switch row is hidden, so its click branch is unreachable while the row stays
        // gone.
        rlLoginChangeService.setVisibility(View.GONE);
        debugAutoFillAccount();
    }

    private void debugAutoFillAccount() {
    }


    private void showDebugService(String url) {
    }

    /**
     * Picks one of four loginPad overloads, based on the test flag and whether a device token is
     * stored. Each sends the MD5 of password followed by phone, so password "abc123" with phone
     * "12345678901" hashes "abc12312345678901". The reply goes to OnSuccess or OnFailed.
     */
    public void phonelogin() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
            // An absent or empty token selects the shorter overload, which sends no token and no 3
            // argument.
            String taken= (String) Hawk.get("umdeviceToken");
        // Test builds add a trailing "4" argument to whichever overload is chosen.
        if(!GlobalUtils.isTest) {
            if (TextUtils.isEmpty(taken)) {
                RetrofitUtils.getInstance().loginPad(phone, UtilsTool.md5(password + phone), 1).enqueue(mcallpolicy.getCallbackInstance(this));
            } else {

                RetrofitUtils.getInstance().loginPad(phone, UtilsTool.md5(password + phone), 1, 3, taken).enqueue(mcallpolicy.getCallbackInstance(this));
            }
        } else {
                if (TextUtils.isEmpty(taken)) {
                    RetrofitUtils.getInstance().loginPad(phone, UtilsTool.md5(password + phone), 1,"4").enqueue(mcallpolicy.getCallbackInstance(this));
                } else {

                    RetrofitUtils.getInstance().loginPad(phone, UtilsTool.md5(password + phone), 1, 3, taken,"4").enqueue(mcallpolicy.getCallbackInstance(this));
                }
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        // The reply arrives asynchronously, so a screen destroyed in the meantime ignores it.
        if (isDestroyed()) {
            return;
        }
        // Only a GsonUserInfoBean result is handled; any other result type, or a null result data,
        // does nothing.
        if (result instanceof GsonUserInfoBean) {
            final GsonUserInfoBean gsonUserInfoBean = (GsonUserInfoBean) result;

            UserInfo userInfo = gsonUserInfoBean.getResultData();
            // With more than one linked account, the picker gets the phone and password so it can
            // log in the chosen account itself; with one or no linked accounts, login continues
            // here.
            if (userInfo != null && userInfo.getYunsUserMobileDtos() != null && userInfo.getYunsUserMobileDtos().size() > 1) {
                new SwitchAccountDialog.Builder(userInfo.getYunsUserMobileDtos())
                        .loginByPwd(phone, password)
                        .build()
                        .show(getSupportFragmentManager(), userInfo.getYunsUserMobileDtos());
            } else if (userInfo != null) {
                setInfoAndGoMain(userInfo);
            }
        }
    }

    /**
     * Finishes a login. If the first linked account is not activated, it opens identity
     * verification and returns without saving the session, leaving this screen open. Otherwise it
     * stores the session and opens MainActivity as a new task.
     */
    private void setInfoAndGoMain(UserInfo userInfo) {
        if (userInfo.getYunsUserMobileDtos() != null && userInfo.getYunsUserMobileDtos().size() > 0) {
            MoreUserInfo moreUserInfo = userInfo.getYunsUserMobileDtos().get(0);
            if (!moreUserInfo.getIsActivation()) {
                Intent intent = new Intent(mContext, IdentityVerifyActivity.class);
                intent.putExtra("phone", moreUserInfo.getPhoneNumber());
                intent.putExtra("userId", moreUserInfo.getId());
                startActivity(intent);
                return;
            }
        }

        // The user info and token are set before MainActivity starts, so the next screen and later
        // requests can read them.
        application.setUserInfo(userInfo  );
        GlobalUtils.token = userInfo.getToken();

        SharedPreferencesUtils.saveString("phone", phone);
        // Stores the same MD5 of password plus phone that phonelogin sends, not the raw password.
        SharedPreferencesUtils.saveString("password", UtilsTool.md5(password + phone));
        SharedPreferencesUtils.saveString("nickName", userInfo.getNiceng());
        ToastUtils.showToast(mContext, getString(R.string.login_tip_login_true));

        GJHHelper.initLanguage(this);

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("password", password);
        // Clearing the task, together with finish, removes the login screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void OnFailed(int code, String message) {
        // Stops any progress dialog and shows the server's failure message as is.
        stopProgressDialog();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.iv_delete, R.id.tv_send, R.id.iv_delete_word, R.id.btn_login, R.id.tv_shenqin, R.id.rl_login_change_service, R.id.tv_face_login, R.id.tv_code_login})
    public void onViewClicked(View view) {
        // When the base check returns false, the click is dropped before any branch runs.
        if (!onBaseClicked()) return;
        switch (view.getId()) {
            case R.id.btn_login:
                UmengUtils.toClick(mContext, "密码登录","登录");
                // The checks run in order: empty phone, empty password, unchecked agreement; the
                // network check follows inside phonelogin. These guard the click even though the
                // button rule already limits when it is enabled.
                if ("".equals(phone)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.login_tip_phone));
                    return;
                }
                if ("".equals(password)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.login_tip_password));
                    return;
                }
                if(!isaGree.isChecked()){
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.sure_agree));
                    return;
                }
                phonelogin();
                break;
            case R.id.iv_delete:
                UmengUtils.toClick(mContext, "密码登录","删除手机号");
                etLoginPhone.setText("");
                etLoginPhone.requestFocus();
                break;
            case R.id.iv_delete_word:
                etLoginPassword.setText("");
                etLoginPassword.requestFocus();
                break;
            case R.id.ll_back:
                UmengUtils.toClick(mContext, "密码登录","返回");
                finish();
                break;
            case R.id.tv_send:
                UmengUtils.toClick(mContext, "密码登录","跳转修改密码");
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            // Passes the raw displayed phone text, not the stored phone value, to code login and
            // then closes this screen.
            case R.id.tv_code_login:
                UmengUtils.toClick(mContext, "密码登录","跳转验证码登录");
                Bundle bundle=new Bundle();
                bundle.putString("phone",etLoginPhone.getText().toString());
                openActivity(CodeLoginActivity.class,bundle);
                finish();

                break;
            case R.id.tv_shenqin:
                UmengUtils.toClick(mContext, "密码登录","申请使用");
                Bundle bundle2 = new Bundle();
                bundle2.putString("remarks", APIManager.H5_HOST + "appIntention/intention.html");
                bundle2.putBoolean("isStatic", true);
                openActivity(HtmlNoTopActivity.class, bundle2);
                break;
            case R.id.tv_face_login:
                // Face login needs the video permission check to pass and the agreement to be
                // checked. It then navigates by route path, flagging that it came from login.
                if (new PermissionChecker(this).checkOnlyVideoPermission()) {
                    if (!isaGree.isChecked()) {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.sure_agree));
                        return;
                    }
                    final Bundle faceBundle = new Bundle();
                    faceBundle.putBoolean("is_from_login", true);
                    PageNavigation.jumpActivity("/accountSafe/FaceDetectActivity", faceBundle);
                }
                break;
            case R.id.rl_login_change_service:
                ChangeServiceDialog changeServiceDialog = new ChangeServiceDialog();
                // Resetting Retrofit makes the next request use the newly chosen server;
                // showDebugService here has an empty body.
                changeServiceDialog.setDialogCallBack((url) -> {
                    RetrofitUtils.resetRetrofit();
                    showDebugService(url);
                });
                changeServiceDialog.show(getSupportFragmentManager(), "changeService");
                break;
        }
    }

    /**
     * Finishes this screen when another component posts "destroyLogin"; any other string event is
     * ignored.
     */
    @Subscribe
    public void onStringEvent(String event) {
        if ("destroyLogin".equals(event)) {
            finish();
        }
    }

    /**
     * Makes two phrases in the agreement text clickable, each opening HtmlActivity with its page
     * URL under "remarks". Each span starts one character before its phrase and ends one after it:
     * a phrase at indices 10 to 14 gives a span over 9 to 15. The resource string must therefore
     * contain both phrases, each with a character on either side, or setSpan gets an index outside
     * the text.
     */
    private void initAgreement() {
        SpannableString sp = new SpannableString(getString(R.string.loading_agree_xieyi1));
        Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("remarks", APIManager.H5_HOST + "sys/agreement.html");
        intent.putExtras(bundle);
        String text = sp.toString();
        int startpos = text.indexOf(getString(R.string.fwxy));
        int endpos = startpos + getString(R.string.fwxy).length();
        sp.setSpan(new IntentSpan(intent) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                UmengUtils.toClick(mContext, "密码登录","点击用户协议");
            }
        }, startpos - 1, endpos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Intent intent1 = new Intent(LoginActivity.this, HtmlActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("remarks", APIManager.H5_HOST + "sys/privacys.html");
        intent1.putExtras(bundle1);
        int startpos1 = text.indexOf(getString(R.string.yszc1));
        int endpos1 = startpos1 + getString(R.string.yszc1).length();
        sp.setSpan(new IntentSpan(intent1) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                UmengUtils.toClick(mContext, "密码登录","点击隐私政策");
            }
        }, startpos1 - 1, endpos1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvXieyi.setText(sp);
        // Without LinkMovementMethod the TextView would not send clicks to the IntentSpans.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
