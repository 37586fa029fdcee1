/*
 * Runs an AI practice screen that loads music categories into a category helper and keeps a
 * real-time room service alive. Course, teacher, token and service-type values arrive as intent
 * extras and are also kept in static fields, which can be read without an instance. Setup reads
 * the extras, builds the category helper, and then requests recent course music and the music
 * library together, merging them into one category model for the helper. While the screen is
 * resumed it keeps AIJoinRTCService running and asks the server for a pending task. Confirming the
 * back dialog tells the service to leave the room, and destroying the screen stops the service.
 */
package com.melveren.pianoclass_student.activity.aiPractice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.ExtKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.LandHasTaskTipDialogActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuSearchActivityLand;
import com.melveren.pianoclass_student.adapter.QupukuAdapter;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ServiceUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.category.QupuCategoryHelper;
import com.melveren.pianoclass_student.view.category.QupuCategoryWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class AIJoinActivity extends RTCBaseActivity {
    private final List<RecentPracticeBean.ResultDataBean> mDataList = new ArrayList<>();
    private final List<GsongetMusicLibraryBoxBean.ResultDataBean> beanList = new ArrayList<>();
    private QupukuAdapter adapter;
    private AIJoinAdapter aiJoinAdapter; // 最近学习
    private String mRoomId;
    /**
     * These are static class state: startActivity writes them before launch, getIntentData
     * overwrites them from the extras, and cleanClassInfo resets the course, teacher and token to
     * empty strings, so the values outlive any one activity.
     */
    public static String mCourseId;
    public static String mTeacherUserId;
    public static String mVideoRoomToken;
    public static String headImage;
    private QupuCategoryHelper mCategoryHelper;
    public static boolean isClass;
    public static int serviceType;
    public static String startTime;
    private Disposable disposable;

    FrameLayout flContener;
    ViewPager2 vpContent;
    RecyclerView rvCategory;
    TextView title;

    /**
     * Every value goes into the extras and is also written to the static fields at once, so the
     * fields are set before the new activity's onCreate runs. headImg goes only into the extras,
     * and isAiPractice is always 2.
     */
    public static void startActivity(Context context, String teacherUserId, String courseId, String videoRoomToken, int serviceType, String headImg, boolean ai_is_class, String courseStarttime) {
        Intent intent = new Intent(context, AIJoinActivity.class);
        intent.putExtra("teacherUserId", teacherUserId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("videoRoomToken", videoRoomToken);
        intent.putExtra("headImg", headImg);
        intent.putExtra("ai_is_class", ai_is_class);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("courseCreateTime", courseStarttime);
        intent.putExtra("isAiPractice", 2);
        mTeacherUserId = teacherUserId;
        mCourseId = courseId;
        mVideoRoomToken = videoRoomToken;
        AIJoinActivity.serviceType = serviceType;
        isClass = ai_is_class;
        AIJoinActivity.startTime = courseStarttime;
        context.startActivity(intent);
    }


    /**
     * The order matters: the extras must be read before initView, which passes mCourseId to the
     * category helper, and initView must find flContener and create mCategoryHelper before
     * initData uses them.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is reset on each creation, so onResume queries for a pending task until the
        // flag becomes true again.
        GlobalUtils.isCloseByuser = false;

        setContentView(R.layout.activity_ai_practice);

        getIntentData();

        initView();

        initData();

        onclick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // timed through the woven proxy, which calls onCreate$original
        AIJoinActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * When an extra is absent the defaults apply: false for ai_is_class, 1 for serviceType, and
     * null for the strings.
     */
    private void getIntentData() {
        isClass = getIntent().getBooleanExtra("ai_is_class", false);
        mCourseId = getIntent().getStringExtra("courseId");
        mTeacherUserId = getIntent().getStringExtra("teacherUserId");
        mVideoRoomToken = getIntent().getStringExtra("videoRoomToken");
        serviceType = getIntent().getIntExtra("serviceType", 1);
        headImage = getIntent().getStringExtra("headImg");
        startTime = getIntent().getStringExtra("courseCreateTime");

    }

    private void initView() {
        flContener = findViewById(R.id.fl_contener);
        vpContent = findViewById(R.id.vp_content);
        rvCategory = findViewById(R.id.rv_category);
        title = findViewById(R.id.toolbar_title);

        mCategoryHelper = new QupuCategoryHelper(this, rvCategory, vpContent);
        mCategoryHelper.setMustInfo(2, mCourseId, null, null);

        //跳转搜索
        ViewKt.setOnDelayClickListener(findViewById(R.id.et_search), 2000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengUtils.toClick(mContext, "素材库", "搜索框");
                // This reuses the activity's own intent, so every extra it arrived with, such as
                // course, teacher and token, is forwarded to the search screen. The intent object
                // itself is retargeted in place.
                Intent intent = getIntent();
                intent.setClass(AIJoinActivity.this, QupuSearchActivityLand.class);
                intent.putExtra("isAiPractice", 2);
                startActivity(intent);
            }
        });
    }


    private void initData() {
        // When offline, the fallback container is shown only if no library items are held, a toast
        // appears, and both requests are skipped; the retry button calls this method again.
        if (!NetHelper.isNetWorkAvailable(this)) {
            if (beanList == null || beanList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            ToastUtils.showNoNetToast(this);
            return;
        }
        Observable<RecentPracticeBean> musicMainRecentObservable = ExtKt.toRxJava(RetrofitUtils.getInstance().getRecentlyMainCourseMusic(mCourseId));
        Observable<GsongetMusicLibraryBoxBean> musicLibraryObservable = ExtKt.toRxJava(RetrofitUtils.getInstance().getMusicLibrary());
        // zip pairs the two responses and emits once both have arrived. If either request fails,
        // the error consumer shows the request_error toast and nothing reaches the helper.
        disposable = Observable.zip(musicMainRecentObservable, musicLibraryObservable, new BiFunction<RecentPracticeBean, GsongetMusicLibraryBoxBean, QupuCategoryWrapper>() {
            @Override
            public QupuCategoryWrapper apply(RecentPracticeBean recentlyMainCourseMusicBean, GsongetMusicLibraryBoxBean musicLibraryBoxBean) throws Exception {
                return QupuCategoryHelper.convertData(AIJoinActivity.this, recentlyMainCourseMusicBean, musicLibraryBoxBean, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QupuCategoryWrapper>() {
            // This runs on the main thread because of observeOn. Since flContener is hidden here,
            // the fallback view goes away only after a successful load.
            @Override
            public void accept(QupuCategoryWrapper qupuCategoryWrapper) throws Exception {
                flContener.setVisibility(View.GONE);
                mCategoryHelper.notifyDataChanged(qupuCategoryWrapper);
            }
        }, e -> ToastUtils.showToast(mContext, getString(R.string.request_error)));

    }


    /**
     * Returning early when the service already runs means repeated calls send no second start
     * intent.
     */
    private void startRTCService() {
        if (ServiceUtils.INSTANCE.isServiceRunning(this, AIJoinRTCService.class.getName())) {
            return;
        }
        Intent intent = new Intent(this, AIJoinRTCService.class);
        intent.putExtra("courseId", mCourseId);
        intent.putExtra("teacherUserId", mTeacherUserId);
        intent.putExtra("videoRoomToken", mVideoRoomToken);
        intent.putExtra("serviceType", serviceType);
        startService(intent);
    }

    private void onclick() {
        // The back icon and the system back key both go through the same confirmation dialog.
        findViewById(R.id.iv_back).setOnClickListener(view -> showBackConfirmDailog());

        findViewById(R.id.btn_send).setOnClickListener(view -> {
            initData();
        });

    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        // Only responses whose path contains this endpoint name are handled. A non-empty result is
        // forwarded as taskcourseId and opens the task tip dialog screen.
        if (url.encodedPath().contains("getRecentOTOMIsAIPianoTask")) {
            if (object instanceof GsonSimpleBean) {
                GsonSimpleBean taskBean = (GsonSimpleBean) object;
                if (!TextUtils.isEmpty(taskBean.getResultData())) {
                    Intent intent = new Intent(this, LandHasTaskTipDialogActivity.class);
                    intent.putExtra("taskcourseId", taskBean.getResultData());
                    intent.putExtra("isOnlineAi", true);
                    startActivity(intent);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {

        // Teardown runs in this order: reset the service's tip flag, stop the service, and dispose
        // the pending zip request so its callback cannot touch views after destroy. Then the
        // keepLearn marker is handled before super.onDestroy.
        AIJoinRTCService.Companion.setNoTips(false);

        stopService(new Intent(this, AIJoinRTCService.class));

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // If the saved keepLearn value equals this course id, it is cleared first, so the feedback
        // step runs once for that course. For example, keepLearn "c1" with mCourseId "c1" triggers
        // it; a null course id never matches.
        if (SharedPreferencesUtils.getString("keepLearn", "").equals(mCourseId)) {
            SharedPreferencesUtils.saveString("keepLearn", "");
            goAiRoomFeedback();
        }

        super.onDestroy();
    }

    /**
     * The three fields become empty strings rather than null, and onEvent treats an empty course
     * id as no course. The other static fields keep their values.
     */
    public static void cleanClassInfo() {
        mCourseId = "";
        mTeacherUserId = "";
        mVideoRoomToken = "";
    }

    /**
     * Delivery on the main thread matters because initData's offline path changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // The refresh runs only while a course id is present. It reloads the data through initData.
        if ("refreshAiRecent".equals(event.msg) && !TextUtils.isEmpty(mCourseId)) { //刷新最近学习
            initData();
        }
    }

    @Override
    protected void onResume() {
        // On each resume the room service is started if it is not running, using the static class
        // values current at that moment.
        if (!ServiceUtils.INSTANCE.isServiceRunning(this, AIJoinRTCService.class.getName())) {
            startRTCService();
        }

        super.onResume();

        // The pending-task query is skipped once isCloseByuser is true; OnSuccess reacts to
        // responses from this endpoint's path.
        if (!GlobalUtils.isCloseByuser) {
            RetrofitUtils.getInstance().getRecentOTOMIsAIPianoTask(GlobalUtils.uid).enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void onBackPressed() {
        showBackConfirmDailog();
    }

    /**
     * Confirm sends a LEAVEROOM action to the service through startService and finishes, and
     * onDestroy then stops the service. Cancel only logs the click.
     */
    private void showBackConfirmDailog() {
        UmengUtils.toClick(mContext, "素材库", "返回");
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                leaveclasslogreport();

                UmengUtils.toClick(mContext, "素材库_退出琴房弹窗", "确认");
                Intent intent = new Intent(AIJoinActivity.this, AIJoinRTCService.class);
                intent.putExtra("actionrtc", "LEAVEROOM");
                startService(intent);
                finish();
            }

            @Override
            public void cancle() {
                UmengUtils.toClick(mContext, "素材库_退出琴房弹窗", "取消");
            }
        });

        dialogUtils.initDialog("", getString(R.string.sure_leave_airoom), getString(R.string.ok), getString(R.string.cancle), true).show();
        // The title view is hidden after show(), so the empty title string takes no space.
        dialogUtils.getView(R.id.tv_title).setVisibility(View.GONE);
    }
}
