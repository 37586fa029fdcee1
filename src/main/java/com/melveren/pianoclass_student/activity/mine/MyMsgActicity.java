/*
 * Shows the signed-in user's profile and lets them replace their head picture. Tapping the head
 * opens the image picker, and onActivityResult hands the first chosen path to uploadPic, which
 * requests an upload token. OnSuccess takes the token, storage key and visit URL from that reply
 * and uploads the file with the Qiniu UploadManager. A successful upload triggers chgHeadpic,
 * which sends the new URL to the server. On HTTP success it updates the stored user info,
 * redisplays the head and posts HEAD_CHANGE. The fields imgPath, head and fileUrl carry state
 * between these asynchronous steps.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.CropImageActivity;
import com.melveren.pianoclass_student.view.MultiImageSelectorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class MyMsgActicity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nichen)
    TextView tvNichen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_campus)
    TextView tvCampus;

    private final UploadManager uploadManager = new UploadManager();
    /**
     * uploadPic sets imgPath, and OnSuccess sets head and fileUrl. chgHeadpic joins the last two,
     * so a visit URL V and a path P give a head picture URL of V/P.
     */
    private String fileUrl, head, imgPath;


    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.personal_info);
        UserInfo userInfo = GlobalUtils.userInfo;
        // Without cached user info, only the default head and a restart hint are shown. The other
        // text views keep their layout contents.
        if (userInfo == null) {
            ivHead.setImageResource(R.drawable.headsculpture_default);
            tvName.setText(R.string.error_restart_app);
            return;
        }
        ImageLoader.getInstance().displayImage(userInfo.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
        tvName.setText(userInfo.getNiceng() + "");
        // The phone number comes from shared preferences under the key phone, not from userInfo.
        tvPhone.setText(SharedPreferencesUtils.getString("phone"));
        tvNichen.setText(userInfo.getNiceng() + "");
        tvOrganization.setText(userInfo.getOrgName());
        tvCampus.setText(userInfo.getBranchName());
    }


    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        if (object instanceof GsonTokenUSER_img) {
            GsonTokenUSER_img getToken = (GsonTokenUSER_img) object;
            // getResultData is dereferenced three times, so a token reply must carry non-null
            // result data.
            String token = getToken.getResultData().getToken();
            head = getToken.getResultData().getPath();
            fileUrl = getToken.getResultData().getVisitUrl() + "/";
            // Uploads imgPath under key head as image/jpeg with CRC checking. The completion
            // handler calls chgHeadpic only when info reports a successful upload.
            uploadManager.put(imgPath, head, token, (key, info, res) -> {
                if (info != null && info.isOK()) {
                    chgHeadpic();
                }
            }, new UploadOptions(null, "image/jpeg", true, null, null));
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }


    @OnClick(R.id.iv_head)
    public void onIvHeadClicked() {
        // Records the click through UmengUtils before opening the picker.
        UmengUtils.toClick(mContext, "我的信息", "修改头像");
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("show_owen", false);
        intent.putExtra("max_select_count", 5);
        intent.putExtra("select_count_mode", 0);
        // CropImageActivity.type is a static value, so it is assigned before the picker starts.
        CropImageActivity.type = 0;
        // onActivityResult does not check request code 1. Any RESULT_OK result is read as a picker
        // result carrying select_result.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first selected path is uploaded, even though the picker allows up to five.
            uploadPic(path.get(0));
        }
    }

    private void uploadPic(String path) {
        // The path is stored before the null check. OnSuccess later uploads whatever imgPath holds
        // when the token arrives.
        this.imgPath = path;
        if (path == null) return;
        // Without a network, a toast is shown and no token is requested.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        RetrofitUtils.getInstance().getImageUploadToken().enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void chgHeadpic() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        // The new head URL is fileUrl plus head, the same value later stored locally and
        // displayed.
        map.put("headpic", fileUrl + head);
        if (GlobalUtils.userInfo != null) {
            // The nickname is added only when user info is cached. Otherwise the map holds just
            // userId and headpic.
            map.put("niceng", GlobalUtils.userInfo.getNiceng());
        }
        RetrofitUtils.getInstance().chgNichengOrHeadpic(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                // Only the HTTP status is checked; the GsonSimpleBean body is not read.
                if (response.isSuccessful()) {
                    UserInfo userInfo = application.getUserInfoData();
                    // If the application returns no user info, the local update, the redisplay and
                    // the event are all skipped.
                    if (userInfo == null) {
                        return;
                    }
                    userInfo.setHeadpic(fileUrl + head);
                    ImageLoader.getInstance().displayImage(fileUrl + head, ivHead, ImageLoadoptions.getHeadOptions());
                    application.setUserInfo(userInfo);
                    // Posting the HEAD_CHANGE string reaches EventBus subscribers that accept a
                    // String event.
                    EventBus.getDefault().post("HEAD_CHANGE");
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                // A failed change is only logged, and the head view keeps its old image.
                Log.e("aaa", "修改头像失败");
            }
        });
    }

    // Timing wrapper woven around onCreate$original
    @Override
    protected void onCreate(Bundle bundle) {
        MyMsgActicity$_boostWeave.MethodProxy_onCreate2(this, bundle);
    }
}
