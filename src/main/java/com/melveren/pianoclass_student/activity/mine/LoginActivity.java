/*
 * Password login screen. onCreate passes through the timing proxy into onCreate$original, which
 * drops any stored token, binds the views and wires the inputs in initUI. Text watchers copy the
 * inputs into the phone and password fields and enable the login button once both are long enough.
 * A login click checks the inputs and the agreement checkbox, and phonelogin then queues an
 * asynchronous request whose outcome reaches OnSuccess or OnFailed. On success with several
 * accounts, an account chooser is shown. Otherwise setInfoAndGoMain either sends an unactivated
 * account to identity verification, or saves the session and restarts the task on MainActivity.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.security.FindPasswordActivity;
import com.melveren.pianoclass_student.activity.mine.security.IdentityVerifyActivity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.IntentSpan;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.ChangeServiceDialog;
import com.melveren.pianoclass_student.view.PhoneEditText;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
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

    @BindView(R.id.txt_qitadlfs)
    TextView tvOtherLogType;//其他登录方式
    @BindView(R.id.tv_face_login)
    TextView tvFaceLogType;//人脸登录
    @BindView(R.id.rl_login_change_service)
    RelativeLayout rlLoginChangeService;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.isagree)
    CheckBox isaGree;

    /**
     * Both fields start empty so the length checks in the watchers never see null. They change
     * only through the text watchers, and every login request, the saved values and the account
     * dialog read them.
     */
    private String phone = "";
    private String password = "";

    /**
     * Holds the real creation steps and is reached only through the timing proxy. ButterKnife.bind
     * must come after setContentView, since the bindings look the views up in the inflated layout.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Clears the token both in memory and in Hawk storage, so no earlier session survives once
        // the login screen is shown.
        GlobalUtils.token = null;
        Hawk.put("token", "");

        initUI();
    }

    // runs onCreate$original through the timing wrapper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is called inside onCreate$original, so the Activity's creation contract
        // is still met through this indirection.
        LoginActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initUI() {
        // In English mode the alternative and face login entries are hidden with INVISIBLE, not
        // GONE, so they keep their layout space.
        if (GlobalUtils.isEnglish) {
            tvOtherLogType.setVisibility(View.INVISIBLE);
            tvFaceLogType.setVisibility(View.INVISIBLE);
        }
        initAgreement();
        // showDebugService and debugAutoFillAccount have empty bodies, so these calls currently do
        // nothing.
        showDebugService(GlobalUtils.baseUrl);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The phone value comes from getPhoneText rather than getText, and it is refreshed
                // on every edit.
                phone = etLoginPhone.getPhoneText();
                if (phone.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // Both watchers apply the same rule, because either field can complete the pair:
                // the phone must exceed 10 characters and the password 5. For example, an
                // 11-character phone with a 6-character password enables the button, while the
                // same phone with a 5-character password leaves it disabled.
                btnLogin.setEnabled(phone.length() > 10 && (password.length() > 5));
                Log.e("msg", "phone" + phone);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This runs after the watcher is attached, so a phone passed in the "phone" extra fills
        // the phone field and shows the delete icon at once.
        etLoginPhone.setText(getIntent().getStringExtra("phone"));
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The password is trimmed, so surrounding spaces neither count toward the
                // 6-character minimum nor go into the hash sent to the server.
                password = etLoginPassword.getText().toString().trim();

                if (password.length() > 0) {
                    ivDeleteWord.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteWord.setVisibility(View.GONE);
                }
                btnLogin.setEnabled(phone.length() > 10 && (password.length() > 5));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The server-switch row is hidden here, so its click case only runs if something makes the
        // row visible again.
        rlLoginChangeService.setVisibility(View.GONE);
        debugAutoFillAccount();
    }

    /**
     * Does nothing but show a no-network toast when offline. Otherwise it picks one of four
     * loginPad variants from two conditions: the test flag, and whether a device token is stored.
     * The password is never sent raw. For example, password "abc123" with phone "13800000000" is
     * sent as md5("abc12313800000000").
     */
    public void phonelogin() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        String deviceToken = Hawk.get("umdeviceToken");
        // The first else pairs with the inner device-token check and the second with this test
        // check. Test logins add a trailing "4" argument to both variants.
        if (!GlobalUtils.isTest)
            if (!TextUtils.isEmpty(deviceToken)) {
                Call<GsonUserInfoBean> call = RetrofitUtils.getInstance().loginPad(phone
                        , UtilsTool.md5(password + phone), 1, 3, deviceToken);
                // The call runs asynchronously with the callback that mcallpolicy builds for this
                // activity, whose overrides here are OnSuccess and OnFailed.
                call.enqueue(mcallpolicy.getCallbackInstance(LoginActivity.this));
            } else {
                Call<GsonUserInfoBean> call = RetrofitUtils.getInstance().loginPad(phone
                        , UtilsTool.md5(password + phone), 1);
                call.enqueue(mcallpolicy.getCallbackInstance(LoginActivity.this));
            }
        else//测试人员登录
        {
            if (!TextUtils.isEmpty(deviceToken)) {
                Call<GsonUserInfoBean> call = RetrofitUtils.getInstance().loginPad(phone
                        , UtilsTool.md5(password + phone), 1, 3, deviceToken, "4");
                call.enqueue(mcallpolicy.getCallbackInstance(LoginActivity.this));

            } else {
                Call<GsonUserInfoBean> call = RetrofitUtils.getInstance().loginPad(phone
                        , UtilsTool.md5(password + phone), 1, "4");
                call.enqueue(mcallpolicy.getCallbackInstance(LoginActivity.this));
            }
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        // The response can arrive after the activity is gone, and touching dialogs or starting
        // activities then would act on a dead screen.
        if (isDestroyed()) {
            return;
        }
        if (response instanceof GsonUserInfoBean) {
            UserInfo userInfo = ((GsonUserInfoBean) response).getResultData();
            // More than one linked account opens SwitchAccountDialog, which carries the typed
            // credentials. A null userInfo, or a response of any other type, is ignored without
            // feedback.
            if (userInfo != null && userInfo.getYunsUserMobileDtos() != null && userInfo.getYunsUserMobileDtos().size() > 1) {
                SwitchAccountDialog dialog = new SwitchAccountDialog.Builder(userInfo.getYunsUserMobileDtos())
                        .loginByPwd(phone, password)
                        .build();
                dialog.show(getSupportFragmentManager(), userInfo.getYunsUserMobileDtos());
            } else if (userInfo != null) {
                setInfoAndGoMain(userInfo);
            }
        }

    }

    /**
     * Only the first linked account's activation flag is checked. An unactivated account goes to
     * IdentityVerifyActivity with its phone and id and returns before anything is saved, so the
     * login screen stays in the back stack.
     */
    private void setInfoAndGoMain(UserInfo userInfo) {
        if (userInfo.getYunsUserMobileDtos() != null && userInfo.getYunsUserMobileDtos().size() > 0) {
            MoreUserInfo loginInfo = userInfo.getYunsUserMobileDtos().get(0);
            if (!loginInfo.getIsActivation()) {
                Intent intent = new Intent(mContext, IdentityVerifyActivity.class);
                intent.putExtra("phone", loginInfo.getPhoneNumber());
                intent.putExtra("userId", loginInfo.getId());
                startActivity(intent);
                return;
            }

        }

        application.setUserInfo(userInfo);
        GlobalUtils.token = userInfo.getToken();
        SharedPreferencesUtils.saveString("phone", phone);
        // The stored password is the same md5(password + phone) hash sent at login, not the typed
        // text.
        SharedPreferencesUtils.saveString("password", UtilsTool.md5(password + phone));
        SharedPreferencesUtils.saveString("nickName", userInfo.getNiceng());
        ToastUtils.showToast(mContext, getString(R.string.login_tip_login_true));

        GJHHelper.initLanguage(this);
        Intent intent = new Intent(mContext, MainActivity.class);
        // MainActivity receives the plain typed password as an extra.
        intent.putExtra("password", password);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back in
        // MainActivity cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void OnFailed(int code, String message) {
        // Any failure dismisses the progress dialog and shows the server's message as a short
        // toast.
        stopProgressDialog();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btn_login, R.id.tv_send, R.id.iv_delete, R.id.iv_delete_word, R.id.tv_code_login, R.id.tv_face_login, R.id.rl_login_change_service})
    public void onViewClicked(View view) {
        // When the base class's onBaseClicked returns false, the click is dropped before the
        // switch runs.
        if (!onBaseClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_face_login:
                // Face login and password login both require the agreement checkbox to be ticked
                // first. Without it they only show the sure_agree toast.
                if (!isaGree.isChecked()) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.sure_agree));
                    return;
                }

                final Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_login", true);
                // Face detection opens by route path, and is_from_login tells that screen it was
                // reached from login.
                PageNavigation.jumpActivity("/accountSafe/FaceDetectActivity", bundle);
                break;
            case R.id.btn_login: {
                UmengUtils.toClick(mContext, "密码登录", "登录");
                // These checks read the watcher-maintained fields, and they run in order: an empty
                // phone is reported before an empty password.
                if ("".equals(phone)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.login_tip_phone));
                } else if ("".equals(password)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.login_tip_password));
                } else {
                    if (!isaGree.isChecked()) {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.sure_agree));
                        return;
                    }

                    phonelogin();
                }
                break;
            }
            case R.id.tv_send: {
                UmengUtils.toClick(mContext, "密码登录", "跳转修改密码");
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            }
            case R.id.iv_delete:
                UmengUtils.toClick(mContext, "密码登录", "删除手机号");
                // Clearing the text fires the watcher, which hides the delete icon and disables
                // the login button.
                etLoginPhone.setText("");
                etLoginPhone.requestFocus();
                break;
            case R.id.iv_delete_word:
                etLoginPassword.setText("");
                etLoginPassword.requestFocus();
                break;
            case R.id.tv_code_login: {
                UmengUtils.toClick(mContext, "密码登录", "跳转验证码登录");
                Bundle bundle1 = new Bundle();
                // The raw displayed text is forwarded, not the phone field. This screen then
                // finishes, so code login replaces it rather than stacking on top.
                bundle1.putString("phone", etLoginPhone.getText().toString());
                openActivity(CodeLoginActivity.class, bundle1);
                finish();
                break;
            }
            case R.id.rl_login_change_service: {
                ChangeServiceDialog changeServiceDialog = new ChangeServiceDialog();
                // After a server is chosen, Retrofit is reset so later requests use the new base
                // URL.
                changeServiceDialog.setDialogCallBack(s -> {
                    RetrofitUtils.resetRetrofit();
                    showDebugService(s);
                });
                changeServiceDialog.show(getSupportFragmentManager(), "changeService");
            }
            break;
            default:
        }
    }

    /**
     * Finishes this screen when the EventBus string "destroyLogin" is posted. Any other string is
     * ignored.
     */
    @Subscribe
    public void onStringEvent(String s) {
        if ("destroyLogin".equals(s)) {
            finish();
        }
    }

    /**
     * Makes two substrings of the agreement sentence clickable, each opening HtmlActivity with a
     * "remarks" URL under H5_HOST. Each span is widened by one character on both sides. For
     * example, a substring occupying 5 to 9 gets a span from 4 to 10.
     */
    private void initAgreement() {

        SpannableString spannableString = new SpannableString(getString(R.string.loading_agree_xieyi1));
        Intent fuwuIntent = new Intent(this, HtmlActivity.class);
        Bundle max = new Bundle();
        max.putString("remarks", APIManager.H5_HOST + "sys/agreement.html");
        fuwuIntent.putExtras(max);
        String string = spannableString.toString();
        int fuwuStart = string.indexOf(getString(R.string.fwxy));
        int fuwuEnd = fuwuStart + getString(R.string.fwxy).length();
        spannableString.setSpan(new IntentSpan(fuwuIntent) {
            // The override keeps IntentSpan's click behaviour through super and adds an analytics
            // event.
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                UmengUtils.toClick(mContext, "密码登录", "点击用户协议");
            }
        }, fuwuStart - 1, fuwuEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Intent intent = new Intent(this, HtmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("remarks", APIManager.H5_HOST + "sys/privacys.html");
        intent.putExtras(bundle);
        int startIndex = string.indexOf(getString(R.string.yszc1));
        int endIndex = startIndex + getString(R.string.yszc1).length();
        spannableString.setSpan(new IntentSpan(intent) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                UmengUtils.toClick(mContext, "密码登录", "点击隐私政策");
            }
        }, startIndex - 1, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvXieyi.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpans to receive taps at all.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showDebugService(String baseUrl) {
    }

    private void debugAutoFillAccount() {
    }
}
