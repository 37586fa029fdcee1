/*
 * Drives the student's profile page: the avatar and nickname header, the piano connection
 * indicator, the course counters and the rows that open other screens. Server replies sent through
 * the shared mcallpolicy callback all come back to OnSuccess, which branches on the response type.
 * Other requests use their own Retrofit or RxJava callbacks. The update flow runs in stages.
 * isHaveBetaPermission either shows a beta dialog or falls back to checkNew. Downloads post
 * BusEvent messages that OnEvent checks by MD5 before installing. The user's details live in
 * static GlobalUtils fields and in the application object, and update metadata is kept in
 * resultData and resultDataBean2 so later events can read it.
 */
package com.melveren.pianoclass_student.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.BleConnectActivity;
import com.melveren.pianoclass_student.activity.mine.InstallDialogActivity;
import com.melveren.pianoclass_student.activity.mine.MyMsgActicity;
import com.melveren.pianoclass_student.activity.mine.MyOrderListActivity;
import com.melveren.pianoclass_student.activity.mine.MyPianoActivity;
import com.melveren.pianoclass_student.activity.mine.PlayPianoTimesActivity;
import com.melveren.pianoclass_student.activity.mine.SettingActivity;
import com.melveren.pianoclass_student.activity.mine.SettingXitongActivity;
import com.melveren.pianoclass_student.activity.mine.SettingYinShipinActivity;
import com.melveren.pianoclass_student.activity.mine.WifiConnectActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.activity.web.YuekeActivity;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.DownLoadUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.MyNetMidiDevice;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonAddressBean;
import ysgq.yuehyf.com.communication.bean.GsonGetVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonIsHaveBetaPermissionBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentMyInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.UserInfoBean;
import ysgq.yuehyf.com.communication.download.AppDownLoadHelper;
import ysgq.yuehyf.com.communication.download.AppDownLoadManager;
import ysgq.yuehyf.com.communication.download.AppProgressListener;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class MineFragment extends BaseFragment {


  /**
   * Set on every onCreateView and released in onDestroyView; the inflated view itself outlives it
   * in the view field.
   */
  Unbinder unbinder;
  @BindView(R.id.iv_head)
  CircleImageView ivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.iv_piano_connection)
  TextView ivPianoConnection;
  @BindView(R.id.rl_bg)
  View rl_bg;
  @BindView(R.id.rl_order)
  View rlOrder;
  @BindView(R.id.iv_new)
  ImageView ivNew;
  @BindView(R.id.tv_dianzan)
  TextView tvDianzan;
  @BindView(R.id.tv_flower)
  TextView tvFlower;
  @BindView(R.id.tv_buy_count)
  TextView tvBuyCount;
  @BindView(R.id.tv_give_count)
  TextView tvGiveCount;
  @BindView(R.id.tv_over_count)
  TextView tvOverCount;
  @BindView(R.id.tv_save_count)
  TextView tvSaveCount;
  @BindView(R.id.ll_count)
  View llCount;
  @BindView(R.id.ll_class_statistics)
  View llClassStatistics;
  @BindView(R.id.rl_reward)
  View rlReward;

  /**
   * Connection indicator icons, all scaled to 24dp in onCreateView: drawable is the piano,
   * drawable1 is disconnected, drawable2 is the rainbow icon and drawable3 is the light icon.
   * notifyConnect picks one.
   */
  private Drawable drawable;
  private Drawable drawable1;
  private Drawable drawable2;
  @BindView(R.id.line)
  View line;
  @BindView(R.id.yueke)
  View yueke;
  private Drawable drawable3;
  /**
   * Cached so the layout is inflated only once per fragment instance, even when onCreateView runs
   * again after onDestroyView.
   */
  private View view;
  /**
   * Holds the resultData string of the most recent GsonSimpleBean that reached OnSuccess, such as
   * the reply to getIsBind.
   */
  private String isBind;

  private ClassTimeJifeiUtils jifeimode;

  /**
   * Set from the upload-token reply as visitUrl plus "/"; chgHeadpic joins it with head, so
   * visitUrl V and path P give the new avatar address V/P.
   */
  private String fileUrl;
  private String head;

  /**
   * Latest version metadata from checkNew; OnEvent reads it for "appUpdate" and returns early
   * while it is null.
   */
  private GsonGetVersionBean.ResultDataBean resultData;
  /**
   * Local image path passed to upload as the source file when an upload token arrives.
   */
  private String imgPath;
  /**
   * Server's force-update flag from the last checkNew reply; while it is "1", every onResume runs
   * checkNew again.
   */
  private String isForceUpdate;
  private GsonStudentMyInfoBean.ResultDataBean resultDataBean;
  /**
   * Beta build metadata from isHaveBetaPermission; download and the "appUpdate2" handler read its
   * MD5 to verify the apk.
   */
  private GsonIsHaveBetaPermissionBean.ResultDataBean resultDataBean2;
  /**
   * Filled only when the server lists more than one linked account; onRlMySetClicked forwards it
   * to SettingActivity.
   */
  private List<MoreUserInfo> moreAccountListBean;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


    if (view == null) {
      view = inflater.inflate(R.layout.fragment_mine, container, false);
    }
    // Binding runs on every call, even when the cached view is reused, because onDestroyView
    // unbinds.
    unbinder = ButterKnife.bind(this, view);
    initUI();
    //是否有测试权限
    isHaveBetaPermission();
    //钢琴，白键黑键，电灯
    drawable = context.getDrawable(R.drawable.icon_dev_piano_white);
    drawable2 = context.getDrawable(R.drawable.icon_dev_rainbow_white);
    drawable3 = context.getDrawable(R.drawable.icon_dev_light_white);
    drawable1 = context.getDrawable(R.drawable.icon_disconnection_white);

    // setCompoundDrawables uses the bounds exactly as set, so each icon needs bounds; at a density
    // of 2.0 this gives 48 px squares.
    int height = ScreenUtil.dip2px(context, 24);
    drawable.setBounds(0, 0, height, height);
    drawable1.setBounds(0, 0, height, height);
    drawable2.setBounds(0, 0, height, height);
    drawable3.setBounds(0, 0, height, height);
    // Created here and used by onResume, which relies on the view being created first.
    jifeimode = new ClassTimeJifeiUtils(context);

    getMoreAccountInfo();

    rlReward.setVisibility(View.GONE);
    llCount.setVisibility(View.GONE);
    llClassStatistics.setVisibility(View.VISIBLE);
    line.setVisibility(View.VISIBLE);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The connection may change while other screens are in front, so the icon and label are
    // recomputed on each resume.
    notifyConnect();
    initUI();
    studentMyInfo();
    if ("1".equals(isForceUpdate)) {
      checkNew();
    }
    // If the static uid is empty, the user is restored from the JSON saved in shared preferences
    // before any code uses uid.
    if (TextUtils.isEmpty(GlobalUtils.uid)) {
      getUserInfoData();
    }

    // These static switches on ClassTimeJifeiUtils are all set to true before
    // submitclasswhitefeiyongtime is called.
    ClassTimeJifeiUtils.whiteopen = true;
    ClassTimeJifeiUtils.yspopen = true;
    ClassTimeJifeiUtils.connectedopen = true;
    jifeimode.submitclasswhitefeiyongtime();
    // The reply goes through the shared callback to OnSuccess, where the UserInfoBean branch
    // refreshes the header and the booking row.
    RetrofitUtils.getInstance().getUserInfo().enqueue(mcallpolicy.getCallbackInstance(this));
  }


  private void notifyConnect() {

    // Picks the icon from the global device flags. When connected over Wi-Fi or BLE, a light-strip
    // device gets the light icon, an AI piano that must use audio BLE gets the rainbow icon, and
    // anything else gets the piano icon. For example, isConnetBle with isAIPiano set but
    // ismustconnectAudioBle unset shows the piano icon with the connected label.
    if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
      if(GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao) {

        ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
      }
      else {
        if(GlobalUtils.isAIPiano) {
          if(GlobalUtils.ismustconnectAudioBle) {
            ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
          }
          else {
            ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
          }
        }
        else {
          ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
        }
      }
      ivPianoConnection.setText(R.string.connect);
    } else {
      ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
      ivPianoConnection.setText(R.string.not_connected);
    }
  }

  public void getUserInfoData() {
    // Gson returns null for a missing stored string, which leaves the globals unchanged; malformed
    // JSON throws and is only printed.
    Gson gson = new Gson();
    try {
      UserInfo userInfo1 = gson
          .fromJson(SharedPreferencesUtils.getString(GlobalUtils.USERINFO), UserInfo.class);
      if (userInfo1 != null) {
        GlobalUtils.uid = userInfo1.getUserId();
        GlobalUtils.userInfo = userInfo1;
        GlobalUtils.token = userInfo1.getToken();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Delivered on the main thread. Each branch installs only if the apk already exists at the
   * derived path and its MD5 matches; a missing file or a mismatch does nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnEvent(BusEvent event) {
    if ("appUpdate".equals(event.msg)) {
      if (resultData == null) {
        return;
      }
      try {
        String md5 = resultData.getMd5();
        String versionNum = resultData.getVersionNum();
        // Path rule shared with checkNew and download: version "2.3" becomes
        // app-dir/2.3student_updata.apk, and a null version becomes commonstudent_updata.apk.
        if (versionNum == null) {
          versionNum = "common";
        }
        versionNum = versionNum + "student_updata";
        // getContext() is used here, so a throw while the fragment is detached is caught by the
        // surrounding catch.
        String installPath = FileUtil.getFile(getContext().getPackageName(), "app");
        final String savePath = installPath + "/" + versionNum + ".apk";

        File file = new File(savePath);
        if (file.exists()) {
          if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(savePath))) {
            DownLoadUtils.installApk(context, file);
          }
          return;

        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if ("appUpdate2".equals(event.msg)) {
      // Beta variant: it uses the version field of the beta bean and clears shared preferences
      // just before installing.
      if (resultDataBean2 == null) {
        return;
      }
      try {
        String md5 = resultDataBean2.getMd5();
        String versionNum = resultDataBean2.getVersion();
        if (versionNum == null) {
          versionNum = "common";
        }
        versionNum = versionNum + "student_updata";
        String installPath = FileUtil.getFile(getContext().getPackageName(), "app");
        final String savePath = installPath + "/" + versionNum + ".apk";

        File file = new File(savePath);
        if (file.exists()) {
          if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(savePath))) {
            //安装前先清空sp
            SharedPreferencesUtils.clean();
            DownLoadUtils.installApk(context, file);
          }
          return;

        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  @Override
  public void OnMainEvent(String event) {
    super.OnMainEvent(event);
    if ("LOGIN_SUCCESS".equals(event)) {
      initUI();
    } else if ("bind".equals(event)) {
      getIsBind();
    } else if ("MineFragment".equals(event)) {
      getIsBind();
      studentMyInfo();
      initUI();
    } else if ("CONNECTED_CHANGE".equals(event)) {

      notifyConnect();
      if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
        getAddress();

      }
    } else if ("HEAD_CHANGE".equals(event)) {
      initUI();
    } else if ("screenChange".equals(event)) {

    }

  }

  /**
   * 获取本机在服务器上的地址
   */
  private void getAddress() {
    // No request is made while offline; a GsonAddressBean reply is applied to the MIDI device in
    // OnSuccess.
    if (!NetHelper.isNetWorkAvailable(context)) {
      return;
    }
    RetrofitUtils.getInstance().getTcpAddress().enqueue(mcallpolicy.getCallbackInstance(this));
  }

  private void initUI() {
    //头像
    UserInfo userInfo = GlobalUtils.userInfo;
    if (userInfo == null) {
      ivHead.setImageResource(R.drawable.headsculpture_default);
      tvName.setText(R.string.login_fast);
    } else {
      ImageLoader.getInstance()
          .displayImage(userInfo.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
      tvName.setText(userInfo.getNiceng());
    }
    //是否是分馆账户
    UserInfo userInfoData = application.getUserInfoData();
    // A systemType of "1" hides the order row and the class-statistics row; any other value, or no
    // user, shows both.
    if (userInfoData != null && "1".equals(userInfoData.getSystemType())) {
      rlOrder.setVisibility(View.GONE);
      llClassStatistics.setVisibility(View.GONE);
    } else {
      rlOrder.setVisibility(View.VISIBLE);
      llClassStatistics.setVisibility(View.VISIBLE);
    }
  }

  private void getIsBind() {
    // The reply reaches OnSuccess as a GsonSimpleBean and is stored in isBind.
    RetrofitUtils.getInstance().getIsBind(GlobalUtils.uid)
        .enqueue(mcallpolicy.getCallbackInstance(this));
  }


  @Override
  public void OnSuccess(HttpUrl tag, Object response) {
    super.OnSuccess(tag, response);
    // The type checks form one else-if chain, except GsonAddressBean, which is tested in a
    // separate if after it.
    if (response instanceof GsonSimpleBean) {
      String resultData = ((GsonSimpleBean) response).getResultData();
      this.isBind = resultData;

    } else if (response instanceof UserInfoBean) {
      if (response != null && ((UserInfoBean) response).getResultData() != null) {
        String niceng = ((UserInfoBean) response).getResultData().getName();
        String headpic = ((UserInfoBean) response).getResultData().getHeadpic();
        boolean isAudition = ((UserInfoBean) response).getResultData().isAudition();
        int showYueKe = ((UserInfoBean) response).getResultData().getIsShowReservationCourseMenu();
        // Only a value of 1 shows the booking row and its divider; any other value hides both.
        yueke.setVisibility(showYueKe == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.devide_yueke).setVisibility(showYueKe == 1 ? View.VISIBLE : View.GONE);

        tvName.setText(niceng);
        // Null fields from the server do not overwrite the cached nickname or avatar, but the
        // audition and face flags are always copied.
        if (headpic != null) {
          GlobalUtils.userInfo.setHeadpic(headpic);
        }
        if (niceng != null) {
          GlobalUtils.userInfo.setNiceng(niceng);
        }
        GlobalUtils.userInfo.setIsAudition(isAudition);
        GlobalUtils.userInfo.setEnableFace(((UserInfoBean) response).getResultData().getIsFace());
        // The face flag is also saved in preferences under "face_register", and the updated global
        // user is pushed into the application so initUI reads the same data.
        SharedPreferencesUtils.saveBoolean("face_register", ((UserInfoBean) response).getResultData().getIsFace());
        application.setUserInfo(GlobalUtils.userInfo);
        ImageLoader.getInstance()
            .displayImage(headpic, ivHead, ImageLoadoptions.getHeadOptions());

      }
    } else if (response instanceof GsonStudentMyInfoBean) {
      GsonStudentMyInfoBean.ResultDataBean resultData = ((GsonStudentMyInfoBean) response).getResultData();
      this.resultDataBean = resultData;
      // The reply is stored even when null, but the counters are left untouched in that case.
      if (resultDataBean == null) {
        return;
      }
      if (!TextUtils.isEmpty(resultData.getLikeNum())) {
        // Counts get an "x" prefix, so a like count of "12" shows "x12"; an empty value keeps the
        // previous text.
        tvDianzan.setText("x" + resultDataBean.getLikeNum());
      }
      if (!TextUtils.isEmpty(resultDataBean.getFlowerNum())) {
        tvFlower.setText("x" + resultDataBean.getFlowerNum());
      }
      tvBuyCount.setText(resultDataBean.getCourseNum());
      tvGiveCount.setText(resultDataBean.getGivingCourseNum());
      tvOverCount.setText(resultDataBean.getUsedCourseNum());
      tvSaveCount.setText(resultDataBean.getRemainCourseNum());
    }  else if (response instanceof GsonTokenUSER_img) {
      GsonTokenUSER_img gsonImage = (GsonTokenUSER_img) response;
      // The reply supplies the upload token, the object key (head) and the public base URL; the
      // upload then starts from imgPath.
      String token = gsonImage.getResultData().getToken();
      head = gsonImage.getResultData().getPath();
      fileUrl = gsonImage.getResultData().getVisitUrl() + "/";
      upload(imgPath, head, token);
    }

    if (response instanceof GsonAddressBean) {
      try {
        GsonAddressBean.ResultDataBean resultData = ((GsonAddressBean) response).getResultData();
        MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();

        if (myNetMidiDevice != null) {
          //加锁
          synchronized (myNetMidiDevice) {
            // For an AI piano using audio BLE, or for light-strip devices, the server address is
            // not applied, and the return also ends OnSuccess.
            if((GlobalUtils.isAIPiano&&GlobalUtils.ismustconnectAudioBle)||GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao) {
              return;
            }
            // The device is locked, stopped, given the new IP and port, and then sent a config
            // message, with 50 ms pauses between the steps. Any exception, including an
            // interrupted sleep, is only printed.
            myNetMidiDevice.sendStop();
            Thread.sleep(50);
            myNetMidiDevice.setAddress(resultData.getIp(), resultData.getPort());//设置音频路由地址
            Thread.sleep(50);
            myNetMidiDevice.writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) 1);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * One upload manager per fragment, reused for every avatar upload.
   */
  private final UploadManager uploadManager = new UploadManager();

  private void upload(String filePath, final String headPic, String uptoken) {
    // Sends the file as image/jpeg; in the Qiniu UploadOptions constructor the true flag turns on
    // CRC checking.
    UploadOptions options = new UploadOptions(null, "image/jpeg", true, null, null);
    UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
      @Override
      public void complete(String key, ResponseInfo respInfo, JSONObject response) {

        chgHeadpic();//七牛图片上传结束
      }
    };
    // The object key is the server-issued path, which chgHeadpic later appends to fileUrl.
    uploadManager.put(filePath, headPic, uptoken, upCompletionHandler, options);
  }

  private void chgHeadpic() {
    // Sends the current nickname along with the new avatar URL, so the nickname stays the same.
    Map<String, String> map1ForAll = new HashMap<String, String>();
    map1ForAll.put("userId", GlobalUtils.uid);
    map1ForAll.put("headpic", fileUrl + head);
    map1ForAll.put("niceng", GlobalUtils.userInfo.getNiceng());
    RetrofitUtils.getInstance().chgNichengOrHeadpic(RetrofitUtils.getJsonRequestBody(map1ForAll))
        .enqueue(new Callback<GsonSimpleBean>() {
          @Override
          public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
            // isSuccessful only checks for a 2xx status. On success the application's user gets
            // the new URL, the avatar is redrawn and "HEAD_CHANGE" is posted so other listeners
            // refresh.
            if (response.isSuccessful()) {
              UserInfo userInfoData = application.getUserInfoData();
              userInfoData.setHeadpic(fileUrl + head);
              application.setUserInfo(userInfoData);
              ImageLoader.getInstance().displayImage(fileUrl + head, ivHead,
                  ImageLoadoptions.getHeadOptions());
              EventBus.getDefault().post("HEAD_CHANGE");
            } else {
              ToastUtils.showToast(context, getString(R.string.changeuserpicfailtip));
            }
          }

          @Override
          public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
            Log.e("aaa", "修改头像失败");
          }
        });
  }


  @Override
  public void OnFailed(int requestCode, String msg) {
    super.OnFailed(requestCode, msg);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings; the cached view is kept for the next onCreateView.
    unbinder.unbind();

  }

  private void checkNew() {
    // Runs only when replyCode is "0" and the server's versionOrder is above the installed one;
    // for example, 12 against an installed 11 continues, while 11 does nothing more.
    RetrofitUtils.getInstance().getVersion().enqueue(new Callback<GsonGetVersionBean>() {
      @Override
      public void onResponse(Call<GsonGetVersionBean> call,
          Response<GsonGetVersionBean> response) {
        if (response.isSuccessful()) {
          GsonGetVersionBean gsonGetVersionBean = response.body();
          if ("0".equals(gsonGetVersionBean.getReplyCode())) {
            resultData = gsonGetVersionBean.getResultData();
            if (resultData == null) {
              return;
            }
            try {
              String versionNum = resultData.getVersionNum();
              int versionOrder = resultData.getVersionOrder();//版本号
              String path = resultData.getVersionAddress();//地址
              String md5 = resultData.getMd5();
              String cotent = resultData.getVersionIntroduce();//介绍
              // Recorded before the version comparison, so the resume-time recheck follows the
              // server flag even when the app is current.
              isForceUpdate = resultData.getIsForceUpdate();
              if (versionOrder > PkgUtil.getClientVersion(application)) {//当本地版本不是最新版本的时候
                //判断是不有本地文件
                if (versionNum == null) {
                  versionNum = "common";
                }
                String fileName = versionNum + "student_updata";
                String installPath = FileUtil.getFile(getContext().getPackageName(), "app");
                final String savePath = installPath + "/" + fileName + ".apk";

                File file = new File(savePath);
                // A cached apk whose MD5 matches shows the update prompt, lights the ivNew dot and
                // sets GlobalUtils.isUpdate. A mismatch only deletes the file, so the next check
                // takes the download branch.
                if (file.exists()) {
                  if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(savePath))) {
                    //校验成功
                    DownLoadUtils.showUpDate(context, savePath, cotent, versionNum,
                        resultData.getIsForceUpdate());
                    ivNew.setVisibility(View.VISIBLE);
                    GlobalUtils.isUpdate = true;
                  } else {
                    FileUtil.deleteFile(savePath);
                  }

                } else {
                  // The download is left to InstallDialogActivity. FLAG_ACTIVITY_NEW_TASK lets the
                  // start succeed even if context is not an Activity.
                  Intent intent = new Intent(context, InstallDialogActivity.class);
                  intent.putExtra("file", file);
                  intent.putExtra("path", path);
                  intent.putExtra("cotent", cotent);
                  intent.putExtra("versionNum", versionNum);
                  intent.putExtra("isForceUpdate", isForceUpdate);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
                }
              }


            } catch (Exception e) {

              e.printStackTrace();
            }
          }
        }

      }

      @Override
      public void onFailure(Call<GsonGetVersionBean> call, Throwable t) {

      }
    });
  }

  //判断是否有测试权限
  private void isHaveBetaPermission() {
    // A beta build shows the dialog. No beta build, a non-zero reply code, a null body or a
    // network failure all fall back to checkNew, so at most one of the two prompts appears.
    RetrofitUtils.getInstance()
        .isHaveBetaPermission("4", 129)
        .enqueue(new Callback<GsonIsHaveBetaPermissionBean>() {
          @Override
          public void onResponse(Call<GsonIsHaveBetaPermissionBean> call,
              Response<GsonIsHaveBetaPermissionBean> response) {
            try {
              GsonIsHaveBetaPermissionBean gsonGetVersionBean = response.body();
              if (gsonGetVersionBean != null && "0".equals(gsonGetVersionBean.getReplyCode())) {
                // Stored before the beta flag is tested, so download and the "appUpdate2" handler
                // can read its MD5.
                resultDataBean2 = gsonGetVersionBean.getResultData();
                if (gsonGetVersionBean.getResultData().isIsHaveBeta()) {
                  String remark = gsonGetVersionBean.getResultData().getRemark();
                  String url = gsonGetVersionBean.getResultData().getUrl();
                  String version = gsonGetVersionBean.getResultData().getVersion();
                  DialogUtils dialogUtils = new DialogUtils(context);
                  AlertDialog alertDialog = dialogUtils
                      .initDialog(R.layout.dialog_test_install);
                  int width = context.getResources().getDimensionPixelOffset(R.dimen.size320);
                  alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                  // Not cancelable, so only the two buttons close the dialog.
                  alertDialog.setCancelable(false);
                  View updateView = dialogUtils.getView(R.id.v1);
                  TextView tv_dialog_title = (TextView) dialogUtils.getView(R.id.tv_dialog_title);
                  TextView tv_dsc = (TextView) dialogUtils.getView(R.id.tv_dsc);
                  TextView btn_sure = (TextView) dialogUtils.getView(R.id.btn_sure);
                  TextView btn_cancel = (TextView) dialogUtils.getView(R.id.btn_cancel);
                  if (GlobalUtils.isEnglish) {
                    updateView.setBackground(getContext().getDrawable(
                        GJHHelper.getLocalDrawableId(getContext(), R.string.language_updatetitle)));
                  }
                  // The banner height is kept in proportion to the width; a width of 640 px gives
                  // a height of 266 px.
                  ScreenUtil.setWH(updateView, width, width * 133 / 320);
                  tv_dsc.setText(remark);
                  tv_dialog_title
                      .setText(getString(R.string.zhuhe_new_version, version));
                  //立即更新
                  btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      download(url, btn_sure, version, alertDialog);
                    }
                  });
                  //取消
                  btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      //取消时如果下载中就是取消掉
                      if (AppDownLoadManager.getInstance().getHelperByTag("test") != null) {
                        AppDownLoadManager.getInstance().cancelHelperByTag("test");
                      }
                      alertDialog.dismiss();
                    }
                  });
                } else {

                  checkNew();
                }

              } else {
                checkNew();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

          }

          @Override
          public void onFailure(Call<GsonIsHaveBetaPermissionBean> call, Throwable t) {
            checkNew();
          }
        });
  }

  /**
   * Uses the same path rule as the "appUpdate2" handler, so the file it saves is the one that
   * handler checks.
   */
  private void download(String url, TextView btn_sure, String version, AlertDialog alertDialog) {
    if (version == null) {
      version = "common";
    }
    version = version + "student_updata";
    String installPath = FileUtil.getFile(getContext().getPackageName(), "app");
    final String savePath = installPath + "/" + version + ".apk";

    // A previously downloaded apk with a matching MD5 skips the download; the posted event makes
    // OnEvent check it again and install it.
    if (FileUtils.exists(savePath)) {
      if (resultDataBean2 != null) {
        String md5 = resultDataBean2.getMd5();
        if (!TextUtils.isEmpty(md5)) {
          if (md5.equals(DownLoadUtils.getMd5ByFile(savePath))) {
            //校验成功
            EventBus.getDefault().post(new BusEvent("appUpdate2"));
            alertDialog.dismiss();
            return;
          }
        }

      }

    }
    //下载前先判断是否正在下载
    if (AppDownLoadManager.getInstance().getHelperByTag("test") != null) {
      return;
    }
    new AppDownLoadHelper.Builder().setPath(savePath).setTag("test")
        .setUrl(url)
        .setDownLoadListener(new AppProgressListener() {
          @Override
          public void onStart() {
            Log.i("tag", "========开始");
            btn_sure.setText(R.string.downloading0);
          }

          @Override
          public void update(long byteRead, long contentLength, boolean done) {
            // Progress as a whole percent: 512000 of 2048000 bytes gives 25.
            int percent = (int) (byteRead * 100f / contentLength);
            Log.i("tag", "========" + (int) (byteRead * 100f / contentLength));
            btn_sure.setText(getString(R.string.downloading) + percent + "%");
          }

          @Override
          public void onCompleted() {

            btn_sure.setText(R.string.download_finish);
            // Completion hands over to the "appUpdate2" handler, which installs only if the MD5
            // matches.
            EventBus.getDefault().post(new BusEvent("appUpdate2"));
            alertDialog.dismiss();
            Log.i("tag", "========" + Thread.currentThread().getName());
          }

          @Override
          public void onError(String failmsg) {
            // On failure the error shows on the button and in a toast, and the dialog closes, so a
            // retry means reopening the flow.
            String text = getString(R.string.download_error);
            btn_sure.setText(text);

            ToastUtils.showToast(context, text);
            alertDialog.dismiss();

            Log.i("tag", "========失败" + failmsg);
          }
        })
        .create().

        execute();
  }


  private void studentMyInfo() {
  }

  @OnClick(R.id.ll_count)
  public void onCountClicked() {
  }


  @OnClick(R.id.rl_jiucuo)
  public void onRlJiuCuoClicked() {
  }

  @OnClick(R.id.play_piano)
  public void onPlayPianoClicked() {
    openActivity(PlayPianoTimesActivity.class);
  }

  @OnClick(R.id.practice_report)
  public void onPractice_ReportClicked() {
    Bundle bundle = new Bundle();
    // Builds the report URL from the H5 host, the student id and the language flag, passed under
    // the "url" key.
    bundle.putString("url",
        APIManager.H5_HOST + "classFeedbackAPPv2/pages/piano-report/list?studentUserId=" + GlobalUtils.uid
            + "&language=" + GlobalUtils.isFantiStr());
    bundle.putString("title", getString(R.string.txt_practic_report));
    openActivity(ClassReport_H5Activity.class, bundle);
  }

  @OnClick(R.id.ll_class_statistics)
  public void goClassStatistics() {
    Bundle bundle = new Bundle();
    // This screen takes its URL under the "remarks" key, unlike the practice report, which uses
    // "url".
    bundle.putString("remarks",
        APIManager.H5_HOST + "classFeedback/#/pages/mobileApp/class-statistics/student?userId="
            + GlobalUtils.uid + "&language=" + GlobalUtils.isFantiStr());
    bundle.putString("title",
        getString(R.string.keshi_statistics));
    openActivity(HtmlActivity.class, bundle);
  }

  @OnClick(R.id.rl_shexiangtou)
  public void onShexiangtouClicked() {
    openActivity(SettingXitongActivity.class);
  }


  @OnClick(R.id.rl_piano)
  public void onMyPianoClicked() {
    // The piano screen needs a Wi-Fi or BLE link; without one, a dialog offers to open the BLE
    // connect screen.
    if (!(GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)) {
      showDialog();
    } else {
      openActivity(MyPianoActivity.class);
    }
  }

  private void showDialog() {
    DialogUtils dialogUtils = new DialogUtils(getContext());
    // The dialog is shown before its buttons are wired; both buttons dismiss it, and connect also
    // opens BleConnectActivity.
    AlertDialog dialog = dialogUtils.initDialogDontShow(R.layout.dialog_connect_ble);
    dialog.show();
    dialogUtils.getView(R.id.connect).setOnClickListener(v -> {
      startActivity(new Intent(context, BleConnectActivity.class));
      dialog.dismiss();
    });

    dialogUtils.getView(R.id.close).setOnClickListener(v -> dialog.dismiss());
  }

  @OnClick(R.id.rl_video)
  public void onVideoClicked() {
    openActivity(SettingYinShipinActivity.class);
  }

  @OnClick(R.id.rl_fruit)
  public void onRlFruitClicked() {
    Bundle bundle = new Bundle();
    bundle.putString("tag", "1");
    bundle.putString("type", "3");
    openActivity(QupuMainActivity.class, bundle);
  }

  @OnClick(R.id.rl_order)
  public void onRlOrderClicked() {
    openActivity(MyOrderListActivity.class, new Bundle());
  }

  @OnClick(R.id.yueke)
  public void onYuekeClicked() {
    openActivity(YuekeActivity.class, new Bundle());
  }

  @OnClick(R.id.rl_my_set)
  public void onRlMySetClicked() {
    Bundle bundle = new Bundle();
    // The ivNew dot set by checkNew is passed on as "isNew" so the settings screen can mark the
    // update.
    if (ivNew.getVisibility() == View.VISIBLE) {
      bundle.putBoolean("isNew", true);
    }

    if (moreAccountListBean != null) {
      // putParcelableArrayList needs an ArrayList, so the list is copied into one.
      bundle.putParcelableArrayList("moreAccount", new ArrayList<>(moreAccountListBean));
    }
    openActivity(SettingActivity.class, bundle);
  }

  @OnClick(R.id.view)
  public void onViewClicked() {
    // Wi-Fi connections open the Wi-Fi screen; BLE and no connection both open the BLE screen.
    if (GlobalUtils.isConnetWifi) {
      startActivity(new Intent(context, WifiConnectActivity.class));
    } else {
      startActivity(new Intent(context, BleConnectActivity.class));
    }
  }


  @OnClick(R.id.rl_head)
  public void onHeadClicked() {
    openActivity(MyMsgActicity.class);
  }

  @Override
  protected void onVisibleChange(boolean visible) {
    super.onVisibleChange(visible);
    if (visible) {
      //隐藏状态栏，字体黑色
      if (view != null) {
        // view is null before the first onCreateView, and the status bar setup is skipped then.
        ViewGroup viewById = view.findViewById(R.id.rootView);
        initStatusBar(viewById, false);
      }
    }
  }

  private void getMoreAccountInfo() {
    // With no saved phone number no request is made. The call runs on the IO scheduler and is
    // observed on the main thread, and errors are ignored.
    String phone = SharedPreferencesUtils.getString("phone", "");
    if (!TextUtils.isEmpty(phone)) {
      RetrofitUtils.getInstance().getMyEduUserList(phone,"1")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
            // A single account, or none, leaves the field as it was, so SettingActivity gets no
            // "moreAccount" extra.
            if (result.isSuccess() && result.getResultData() != null && result.getResultData().size() > 1) {
              moreAccountListBean = result.getResultData();
            }
          }, error -> {

          });
    }
  }
}
