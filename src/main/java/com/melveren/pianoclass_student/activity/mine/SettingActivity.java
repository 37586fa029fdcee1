/*
 * Builds the settings screen and reacts to its taps. On create it shows the installed version
 * name. It hides the logout and account-security rows when there is no uid, shows the "new" badge
 * from the isNew extra, prepares the account-switch dialog when more than one account is passed,
 * and restores the NEIRONGMODE checkbox from Hawk. Taps reach onViewClicked and three other
 * handlers through SettingActivity_ViewBinding, which open screens, dialogs or H5 pages. Logout
 * clears login state in GlobalUtils, Hawk and shared preferences, then opens the code login
 * screen. The version check compares the server's version order with the installed version code
 * and either starts a download, offers a verified cached apk, or deletes a cached file whose md5
 * does not match.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.router.PageNavigation;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.WelcomeActivity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.DownLoadUtils;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.ChangeServiceDialog;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonGetVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class SettingActivity extends BaseActivity {

    /**
     * The view fields below are filled when ButterKnife.bind runs in onCreateOriginal, so they are
     * null before that call.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.tv_user_version)
    TextView tvUserVersion;
    /**
     * Bound to the rl_account_security row; it is hidden together with the logout button when no
     * uid is set.
     */
    @BindView(R.id.rl_account_security)
    RelativeLayout rlUserPassword;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.rl_change_service)
    RelativeLayout rlChangeService;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_switch_account)
    TextView tvSwitchAccount;
    @BindView(R.id.rl_neirong)
    RelativeLayout rlNeirong;
    @BindView(R.id.cb_neirong)
    CheckBox cbNeirong;

    /**
     * Stays null unless the moreAccount extra holds at least two entries, so the tv_switch_account
     * case checks for null before showing it.
     */
    private SwitchAccountDialog switchAccountDialog;

    /**
     * Runs the real creation work and is called from SettingActivityWeave.onCreateWithTiming, not
     * by the framework. It calls super.onCreate itself, so it must run exactly once for each
     * onCreate.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because the binding looks views up in the window's decor
        // view.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.my_setting);
        // If PkgUtil throws NameNotFoundException, the version label keeps whatever text the
        // layout gave it.
        try {
            tvUserVersion.setText(getString(R.string.now_vision) + PkgUtil.getClientVersionName(mContext) );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null or empty uid counts as not logged in, so the logout and password rows are hidden.
        if (TextUtils.isEmpty(GlobalUtils.uid)) {
            btnLogout.setVisibility(View.GONE);
            rlUserPassword.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("isNew", false)) {
            ivNew.setVisibility(View.VISIBLE);
        }
        rlChangeService.setVisibility(View.GONE);
        showDebugService(GlobalUtils.baseUrl);
        initMoreAccount();
        // Defaults to false when the key was never stored; the rl_neirong case writes the key back
        // on each tap.
        cbNeirong.setChecked(Hawk.get("NEIRONGMODE", false));

    }

    /**
     * With a null list or one entry, the switch link is hidden; with two or more entries, the link
     * is shown and the dialog is built from that list.
     */
    private void initMoreAccount() {
        List moreAccount = getIntent().getParcelableArrayListExtra("moreAccount");
        if (moreAccount == null || moreAccount.size() <= 1) {
            tvSwitchAccount.setVisibility(View.GONE);
        } else {
            tvSwitchAccount.setVisibility(View.VISIBLE);
            switchAccountDialog = new SwitchAccountDialog.Builder(moreAccount).switchAccount().build();

        }
    }

    @OnClick({R.id.btn_logout, R.id.rl_user_check, R.id.rl_language, R.id.ll_back, R.id.rl_hand,
            R.id.rl_serverlist, R.id.rl_account_security, R.id.btn_un_register, R.id.rl_about, R.id.rl_change_service, R.id.tv_switch_account, R.id.rl_neirong})
    public void onViewClicked(View view) {
        // Each case matches an id in the @OnClick list above, so an id not listed there never
        // reaches this switch.
        switch (view.getId()) {
            case R.id.btn_logout:
                UmengUtils.toClick(mContext, "设置", "退出登录");
                // Without a uid the user only sees a toast and no confirm dialog opens; confirming
                // the dialog runs userLogOut, and cancelling does nothing.
                if (TextUtils.isEmpty(GlobalUtils.uid)) {
                    ToastUtils.showToast(mContext, getString(R.string.not_login));
                    return;
                }
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.initDialog(getString(R.string.logout), getString(R.string.sure_leave_app), getString(R.string.ok));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        userLogOut();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_user_check:
                checkNew();
                UmengUtils.toClick(mContext, "设置", "版本更新");
                break;
            //语言
            case R.id.rl_language:
                openActivity(LanguageActivity.class);
                break;
            case R.id.rl_hand:
                openActivity(YijianActivity.class);
                UmengUtils.toClick(mContext, "设置", "意见反馈");
                break;
            case R.id.rl_serverlist:
                openActivity(SettingsChangeServer.class);
                break;
            case R.id.btn_un_register:
                unRegisterAccount();
                break;
            case R.id.rl_about:
                openActivity(AboutUsActivity.class);
                break;
            // Needs a network connection, then passes the audition flag from GlobalUtils.userInfo
            // to the account-security route.
            case R.id.rl_account_security:
                UmengUtils.toClick(mContext, "设置", "修改密码");
                if (!NetHelper.isNetWorkAvailable(mContext)) {
                    ToastUtils.showNoNetToast(mContext);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_audition", GlobalUtils.userInfo.isAudition());
                PageNavigation.jumpActivity("/accountSafe/AccountSecurityActivity", bundle);
                break;
            case R.id.rl_change_service:
                ChangeServiceDialog dialog = new ChangeServiceDialog();
                // userLogOut enqueues its logout request through the current RetrofitUtils
                // instance before resetRetrofit runs.
                dialog.setDialogCallBack(text -> {
                    userLogOut();
                    RetrofitUtils.resetRetrofit();
                });
                dialog.show(getSupportFragmentManager(), "changeService");
                break;
            case R.id.tv_switch_account:
                if (switchAccountDialog != null) {
                    switchAccountDialog.show(getSupportFragmentManager());
                }
                break;
            // A tap on the row flips the checkbox and stores the new value under the same key that
            // onCreateOriginal reads.
            case R.id.rl_neirong:
                if (cbNeirong.isChecked()) {
                    cbNeirong.setChecked(false);
                    Hawk.put("NEIRONGMODE", false);
                } else {
                    cbNeirong.setChecked(true);
                    Hawk.put("NEIRONGMODE", true);
                }
                break;
        }

    }

    /**
     * HtmlActivity gets the page title and the H5_HOST-based page URL under the remarks extra.
     */
    private void unRegisterAccount() {
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("title", "账号注销");
        intent.putExtra("remarks", APIManager.H5_HOST + "appUserLogout/index.html");
        startActivity(intent);
    }

    /**
     * The server logout is sent and not awaited: both callbacks are empty, so local state is
     * cleared whatever the response or failure.
     */
    private void userLogOut() {
        RetrofitUtils.getInstance().userapiauth(GlobalUtils.token).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
            }
        });

        // The background service may not exist; Wi-Fi is disconnected only when it does.
        MyPianoService service = application.getService();
        if (service != null) {
            service.disconnectWifi();
        }
        // The request interceptor reloads an empty uid and token from these Hawk copies.
        Hawk.delete("userId");
        Hawk.delete("token");
        // The in-memory copies are cleared after the Hawk copies, so the login values are gone
        // from both places.
        GlobalUtils.uid = null;
        GlobalUtils.token = null;
        GlobalUtils.userInfo = null;
        GJHHelper.initLanguage(this);
        ToastUtils.showToast(mContext, getResources().getString(R.string.logout_tip));
        SharedPreferencesUtils.remove(GlobalUtils.USERINFO);
        //通知其他页面关闭
        sendBroadcast(new Intent("FinishAction"));
        startActivity(new Intent(mContext, CodeLoginActivity.class));

        finish();
    }

    /**
     * 检查版本号
     */
    private void checkNew() {

        // Asks the server for the latest version, then acts on the result asynchronously; a
        // network failure is ignored.
        RetrofitUtils.getInstance()
                .getVersion()
                .enqueue(new Callback<GsonGetVersionBean>() {
                    @Override
                    public void onResponse(Call<GsonGetVersionBean> call, Response<GsonGetVersionBean> response) {
                        // Non-2xx responses are dropped, and only a reply code of "0" is treated
                        // as success.
                        if (response.isSuccessful()) {
                            GsonGetVersionBean gsonGetVersionBean = response.body();
                            if ("0".equals(gsonGetVersionBean.getReplyCode())) {
                                GsonGetVersionBean.ResultDataBean resultDataBean = gsonGetVersionBean
                                        .getResultData();
                                // Any exception while reading the result or touching files is
                                // caught here and only printed.
                                try {
                                    String versionName = resultDataBean.getVersionNum();
                                    int VersionCode = resultDataBean.getVersionOrder();
                                    String path = resultDataBean.getVersionAddress();
                                    String md5 = resultDataBean.getMd5();
                                    String introduce = resultDataBean.getVersionIntroduce();
                                    int clientVersion = PkgUtil.getClientVersion(application);
                                    // For example, a server order of 12 against an installed code
                                    // of 11 goes to the update branch; 11 or lower shows the
                                    // "already updated" toast.
                                    if (VersionCode <= clientVersion) {
                                        //打开就是更新版本
                                        ToastUtils.showToast(mContext, getString(R.string.has_updated));
                                    } else if (VersionCode > clientVersion) {
                                        if (versionName == null) {
                                            versionName = "common";
                                        }
                                        // For example, a versionNum of 2.3.0 gives
                                        // 2.3.0student_updata.apk in the package's app folder; a
                                        // null versionNum gives commonstudent_updata.apk.
                                        String name = versionName + "student_updata";

                                        String filePath = FileUtil.getFile(getPackageName(),
                                                "app") + "/" + name + ".apk";
                                        File file = new File(filePath);
                                        // If no cached apk exists, InstallDialogActivity is
                                        // started with the target file, download path,
                                        // introduction and version; its extra keys, including
                                        // cotent, must match what that screen reads.
                                        if (!file.exists()) {
                                            Intent intent = new Intent(mContext, InstallDialogActivity.class);
                                            intent.putExtra("file", file);
                                            intent.putExtra("path", path);
                                            intent.putExtra("cotent", introduce);
                                            intent.putExtra("versionNum", versionName);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                            return;
                                        }
                                        // A cached apk is offered only when the server md5 is
                                        // non-empty and equals the file's md5; the badge and
                                        // GlobalUtils.isUpdate are then set. Otherwise the file is
                                        // deleted and nothing is shown, so the next check takes
                                        // the download branch.
                                        if (!TextUtils.isEmpty(md5)
                                                && md5.equals(DownLoadUtils.getMd5ByFile(filePath))) {
                                            DownLoadUtils.showUpDate(mContext, filePath,
                                                    introduce, versionName, resultDataBean.getIsForceUpdate());
                                            ivNew.setVisibility(View.VISIBLE);
                                            GlobalUtils.isUpdate = true;
                                        } else {
                                            FileUtil.deleteFile(filePath);

                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GsonGetVersionBean> call, Throwable t) {

                    }
                });


    }

    /**
     * 服务协议
     */
    @OnClick(R.id.rl_powerxy)
    public void onViewXYClicked() {
        // Opens the service agreement page in HtmlActivity and records the click.
        Bundle bundle = new Bundle();
        bundle.putString("remarks", APIManager.H5_HOST + "sys/agreement.html");
        openActivity(HtmlActivity.class, bundle);
        UmengUtils.toClick(mContext, "设置", "服务协议");
    }

    /**
     * 隐私政策
     */
    @OnClick(R.id.rl_powerys)
    public void onViewYSClicked() {
        UmengUtils.toClick(mContext, "设置", "隐私政策");
        Bundle bundle = new Bundle();
        bundle.putString("remarks", APIManager.H5_HOST + "sys/privacys.html");
        openActivity(HtmlActivity.class, bundle);
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.rl_clean)
    public void onCleanClicked() {
        // After confirmation, each cache and media folder is deleted, a toast is shown, the app
        // restarts at WelcomeActivity, and this activity finishes.
        UmengUtils.toClick(mContext, "设置", "清空缓存");
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.initDialog(getString(R.string.clear_cache));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                FileUtils.DeleteFolder(FileUtils.getSDPath() + "/yfyh");
                FileUtils.DeleteFolder
                        (FileUtils.getSDPath()
                                + "/Android/data/" + getPackageName() + "/cache/video-cache/");
                FileUtils.DeleteFolder(MyApplication.getContext().getImgPathDir());
                FileUtils.DeleteFolder(MyApplication.getContext().getSvgPathDir());
                FileUtils.DeleteFolder(MyApplication.getContext().getLogPathDir());
                FileUtils.DeleteFolder(MyApplication.getContext().getMidiPathDir());
                FileUtils.DeleteFolder(MyApplication.getContext().getMp3PathDir());
                FileUtils.DeleteFolder(MyApplication.getContext().getH5LocalPathDir());
                FileUtils.DeleteFolder(FileUtils.getMidiFileDir(SettingActivity.this));
                FileUtils.DeleteFolder(FileUtils.getMidFileDir(SettingActivity.this));
                FileUtils.DeleteFolder(FileUtils.getGenMidFileDir(SettingActivity.this));
                ToastUtils.showToast(mContext, getString(R.string.file_clearn));
                openActivityClearTask(WelcomeActivity.class, null);
                finish();
            }

            @Override
            public void cancle() {

            }
        });

    }

    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }

    private void showDebugService(String url) {
    }

    // Timed through SettingActivityWeave, which runs onCreateOriginal
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here; onCreateOriginal calls it. If this delegation is
        // removed, Android throws SuperNotCalledException.
        SettingActivityWeave.onCreateWithTiming(this, savedInstanceState);
    }
}
