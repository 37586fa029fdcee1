/*
 * Shows the pre-class screen for one course and lets the user enter the classroom from it.
 * onCreate goes through PianoPeilianMActivityTimer.onCreateTimed into onCreateOriginal, which
 * reads the launching Intent in initData and then starts the music-box and practice-info requests.
 * Replies delivered through mcallpolicy arrive in OnSuccess, which picks a branch by response type
 * or URL. The practice-info reply sets mainCourseId and then either reloads the music boxes with a
 * previous-course id or calls getData. The course-practice reply from getData starts further
 * music-box requests. Those concurrent replies share the three adapter-backed lists and the
 * visibility of ll_shangke and rl_shangke.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MyPeilianDanActivity;
import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_student.adapter.LianqinTaskAdapter2;
import com.melveren.pianoclass_student.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.TaskTimeAdapter;
import com.melveren.pianoclass_student.adapter.VideoPageAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.OnItemClickListener;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.view.MyRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonBeginClassBean;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;
import ysgq.yuehyf.com.communication.bean.GsonOtmPrepareResponseBean;
import ysgq.yuehyf.com.communication.bean.GsonRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentCourseDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherPrevInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Implements TextWatcher so the message field can keep its counter current and stay within 200
 * characters. Replies from RetrofitUtils calls routed through mcallpolicy come back to OnSuccess
 * and OnFailed.
 */
public class PianoPeilianMActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;
    @BindView(R.id.rl_play2)
    RelativeLayout rlPlay2;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.hideshow)
    TextView hideshow;
    @BindView(R.id.rl_old_pic)
    RelativeLayout rlOldPic;
    @BindView(R.id.rl_new_pic)
    RelativeLayout rlNewPic;
    @BindView(R.id.list_old)
    RecyclerView listOld;
    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.list_task)
    RecyclerView listTask;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.btn_liuyan)
    Button btnLiuyan;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;
    @BindView(R.id.list_task_time)
    RecyclerView listTaskTime;
    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(R.id.list_old_jietu)
    RecyclerView listOldJietu;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.ll_xuesbx)
    View ll_xuesbx;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;

    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_dianpin)
    TextView tvDianpin;
    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;
    @BindView(R.id.inclasstip)
    TextView inclasstip;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.rl_set_time)
    View rl_set_time;
    @BindView(R.id.ll_huike)
    View ll_huike;
    @BindView(R.id.rl_huike)
    View rl_huike;
    @BindView(R.id.ll_shangke)
    View ll_shangke;
    @BindView(R.id.rl_shangke)
    View rl_shangke;
    /**
     * Created on the first score-card reply with a non-"3" status and reused after that through
     * setAudioPath. onStop stops it.
     */
    private PlayMp3Help mp3Help;
    private String title;
    private String startTime;
    /**
     * Filled from the course-practice reply. setView() and its page listener both read it.
     */
    List<VideoListBean> courseVideoList;
    /**
     * Set from the course-practice reply before setView(practiceBillVo) runs; the value "3" hides
     * ll_xuesbx.
     */
    private String status;
    private String endTime;
    private boolean isPiano;
    private String isMajor;
    private String classPlatForm;
    private String courseId;
    /**
     * Comes from the practice-info reply. An empty value triggers the studentPracticeInfo2
     * fallback. It is blanked before entering class whenever lastcourseId is set.
     */
    private String mainCourseId;
    private String tag;
    private String teachingType;
    /**
     * Set from the GsonWhiteBean reply together with whiteuuid, then passed straight into the
     * classroom Intent.
     */
    private String whitetokern;
    private String whiteuuid;
    /**
     * Filled either by the getRoomTokenVsServiceType reply or by the qiniu/getRoomToken1 reply,
     * and sent to the classroom as videoroomtokern.
     */
    private String ysptokern;
    /**
     * A reply value of 0 is replaced by 1, so the classroom only ever gets a nonzero value from
     * the room-token branch.
     */
    private int serviceType = 1;

    /**
     * Bounds are set in onCreateOriginal because setCompoundDrawables draws a drawable at the
     * bounds it already has.
     */
    private Drawable shouqid;

    private Drawable zhankaid;

    /**
     * qupuboxAdapter shows qupuList in listNew, qupuboxAdapter2 shows qupuBoxList2 in listOld, and
     * qupuboxAdapter3 shows currentQuPuList in listQupu.
     */
    private QupuboxMainCourseAdapter qupuboxAdapter;
    private QupuboxMainCourseAdapter qupuboxAdapter2;
    private QupuboxMainCourseAdapter qupuboxAdapter3;

    /**
     * The lists are final and only ever cleared and refilled in place. Each adapter keeps this
     * same list reference, so notifyDataSetChanged sees the new contents.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();
    /**
     * Holds the current course's items first, followed by any from lastcourseId. onQupuClicked
     * checks its size against the upload limit.
     */
    private final List<CourseMusicBox> currentQuPuList = new ArrayList<>();
    private String courseType;


    /**
     * Runs the creation steps, reached only from PianoPeilianMActivityTimer.onCreateTimed;
     * super.onCreate is called here rather than in onCreate. ButterKnife.bind must come before
     * initData, which writes to bound views. initData must come before getQPData, because that
     * needs courseId and qupuboxAdapter3.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2m_peilian_m);
        ButterKnife.bind(this);

        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        // Without bounds the drawable would not show when onhideShowClicked passes it to
        // setCompoundDrawables.
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());

        tvRight.setText("上节回顾");
        getIntent().getStringExtra("courseType");
        initData();
        showProgressDialog();
        getQPData();
        // Its reply decides, in OnSuccess, which of the two loading paths runs next.
        studentPracticeInfo();
        // The watcher is attached only after setup, so the counter starts at the first edit or at
        // the findMessage text.
        etLiuyan.addTextChangedListener(this);

    }

    /**
     * Fetches the music boxes for courseId and, when lastcourseId is set, for that course too.
     * Both merge into currentQuPuList. lastQuPu is local to each call and shared by the two
     * callbacks. Example with current [A,B] and last [C]: if the last reply comes first,
     * currentQuPuList becomes [C] and lastQuPu [C]; the current reply then clears, adds A and B,
     * and re-adds C, giving [A,B,C]. If the current reply comes first, C is appended, giving the
     * same order.
     */
    private void getQPData() {
        final List<CourseMusicBox> lastQuPu = new ArrayList<>();
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, courseId).enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
            @Override
            public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                GsonGetCourseMusicBoxBean body = response.body();
                // A null body, for example from an HTTP error, leaves the list and the section
                // visibility as they were.
                if (body == null) {
                    return;
                }
                List<CourseMusicBox> resultData = body.getResultData();
                // Clearing first keeps repeated calls, from onRestart or the change event, from
                // duplicating items.
                currentQuPuList.clear();
                // The shangke section shows if either box has items or the new screenshots row is
                // already visible. Otherwise it is hidden. rlNewPic is set by the coursePractice
                // response, so the result depends on which response came first.
                if (resultData != null && resultData.size() > 0) {
                    currentQuPuList.addAll(resultData);
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                } else if (rlNewPic.getVisibility() == View.VISIBLE || !lastQuPu.isEmpty()) {
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                } else {
                    ll_shangke.setVisibility(View.GONE);
                    rl_shangke.setVisibility(View.GONE);
                }
                // Re-adds any last-course items already received, keeping them after the current
                // course's items.
                currentQuPuList.addAll(lastQuPu);

                qupuboxAdapter3.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {

            }
        });
        // lastcourseId stays "" until a studentPracticeInfo3 reply sets it, so the call from
        // onCreateOriginal requests only the current course.
        if (!TextUtils.isEmpty(lastcourseId)) {
            RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, lastcourseId).enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
                @Override
                public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                    GsonGetCourseMusicBoxBean body = response.body();
                    if (body == null) {
                        return;
                    }
                    List<CourseMusicBox> resultData = body.getResultData();

                    if (resultData != null && resultData.size() > 0) {
                        // Kept in lastQuPu as well, so a current-course reply that arrives later
                        // and clears currentQuPuList can restore them.
                        lastQuPu.addAll(resultData);
                        currentQuPuList.addAll(resultData);
                        ll_shangke.setVisibility(View.VISIBLE);
                        rl_shangke.setVisibility(View.VISIBLE);
                    } else if (rlNewPic.getVisibility() == View.VISIBLE || !currentQuPuList.isEmpty()) {
                        ll_shangke.setVisibility(View.VISIBLE);
                        rl_shangke.setVisibility(View.VISIBLE);
                    } else {
                        ll_shangke.setVisibility(View.GONE);
                        rl_shangke.setVisibility(View.GONE);
                    }
                    qupuboxAdapter3.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * PianoPeilianActivity.isfinishedClass is a static flag. It is reset here so the rating dialog
     * appears at most once for each time the flag is set. The dialog is shown only when the user
     * info says isShowCommentDialog is false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PianoPeilianActivity.isfinishedClass) {
            findViewById(R.id.rl_time).setVisibility(View.GONE);
            PianoPeilianActivity.isfinishedClass = false;
            if (application.getUserInfoData().isShowCommentDialog()) {

            } else {
                showStarDialog();
            }
        }
    }

    /**
     * Reloads the music boxes when the user comes back to this screen, for example from
     * QupuMainActivity opened by onQupuClicked.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getQPData();
    }

    /**
     * Copies the Intent extras into fields, sizes the video pager and wires the list layouts and
     * adapters. Every later request depends on courseId set here.
     */
    private void initData() {

        tv_1.setText("");
        // Pager width is the screen width less the size70 dimension, and its height is 9/16 of
        // that in integer math. Example: 1000 px gives 9000 / 16 = 562 px.
        int width = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size70);
        ScreenUtil.setWH(vpVideo, width, width * 9 / 16);
        courseId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        isMajor = getIntent().getStringExtra("isMajor");
        endTime = getIntent().getStringExtra("endTime");
        startTime = getIntent().getStringExtra("startTime");
        teachingType = getIntent().getStringExtra("teachingType");
        courseType = getIntent().getStringExtra("courseType");
        classPlatForm = getIntent().getStringExtra("classPlatForm");
        isPiano = getIntent().getBooleanExtra("isPiano", true);
        String titles = getIntent().getStringExtra("title");
        tvTitle.setText(titles);
        // courseType "9" always hides tvRight. Otherwise tvRight shows unless the title contains
        // the fixed marker text checked below.
        if ("9".equals(courseType)) {
            tvRight.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(titles) || !titles.contains("关联线下主课")) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
        }
        try {
            // When currentLesson equals this courseId the first tip text is used, otherwise the
            // second. This course then becomes currentLesson, so reopening it shows the first
            // text.
            if (GlobalUtils.currentLesson.equals(courseId)) {
                inclasstip.setText("点击进入教室");
            } else {
                inclasstip.setText("课前5分钟点击进入教室");
            }
            GlobalUtils.currentLesson = courseId;
        } catch (NullPointerException e) {

        }

        vTop.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(application.getUserInfoData().getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
        listOld.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listOldJietu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listOld.addItemDecoration(new SpaceItemDecoration(10));
        listNew.addItemDecoration(new SpaceItemDecoration(10));
        listOldJietu.addItemDecoration(new SpaceItemDecoration(10));
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));
        listTask.setLayoutManager(new LinearLayoutManager(mContext));
        listTaskTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The two score-card adapters pass mode value 3 and the current-course adapter passes 0.
        // All three receive courseId.
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuList, R.layout.item_qupu_edit2, 3, courseId);
        qupuboxAdapter2 = new QupuboxMainCourseAdapter(mContext, qupuBoxList2, R.layout.item_qupu_edit2, 3, courseId);
        listNew.setAdapter(qupuboxAdapter);
        listOld.setAdapter(qupuboxAdapter2);
        listQupu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listQupu.addItemDecoration(new SpaceItemDecoration(10));
        qupuboxAdapter3 = new QupuboxMainCourseAdapter(mContext, currentQuPuList, R.layout.item_qupu_edit2, 0, courseId);
        listQupu.setAdapter(qupuboxAdapter3);


    }

    /**
     * Its reply reaches OnSuccess as a GsonStudentPracticeInfoBean.
     */
    private void studentPracticeInfo() {
        RetrofitUtils.getInstance().studentPracticeInfo(GlobalUtils.uid, courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }


    /**
     * Needs mainCourseId, so it is only called from the practice-info branch of OnSuccess. The two
     * replies come back there as GsonCoursePracticeBean and GsonGetPianoTaskByCourseId2Bean.
     */
    private void getData() {
        RetrofitUtils.getInstance().coursePractice(GlobalUtils.uid, mainCourseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));

        RetrofitUtils.getInstance().getPianoTaskByCourseIdTwo(mainCourseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Sends otmPrepare and ignores its body. Any HTTP response, error codes included, triggers
     * getQPData, while a network failure does nothing.
     */
    private void getCurrentMusicBox() {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        RetrofitUtils.getInstance().otmPrepare(courseId).enqueue(new Callback<GsonOtmPrepareResponseBean>() {
            @Override
            public void onResponse(Call<GsonOtmPrepareResponseBean> call, Response<GsonOtmPrepareResponseBean> response) {
                getQPData();

            }

            @Override
            public void onFailure(Call<GsonOtmPrepareResponseBean> call, Throwable t) {
            }
        });


    }

    /**
     * Loads the main course's music box into qupuList for listNew. Because this clears qupuList,
     * items appended by getlastCourseMusicBox survive only if that reply arrives after this one.
     */
    private void getMainCourserMusicBox() {
        if (TextUtils.isEmpty(mainCourseId)) {
            return;
        }
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, mainCourseId).enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
            @Override
            public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                GsonGetCourseMusicBoxBean body = response.body();
                if (body == null) {
                    return;
                }
                List<CourseMusicBox> resultData = body.getResultData();
                qupuList.clear();
                if (resultData != null && resultData.size() > 0) {
                    qupuList.addAll(resultData);
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                } else if (rlNewPic.getVisibility() == View.VISIBLE) {
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                } else {
                    ll_shangke.setVisibility(View.GONE);
                    rl_shangke.setVisibility(View.GONE);
                }
                qupuboxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the same sequence as getCurrentMusicBox: otmPrepare first, then getQPData on any
     * HTTP response.
     */
    private void getCourseMusicBox() {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        RetrofitUtils.getInstance().otmPrepare(courseId).enqueue(new Callback<GsonOtmPrepareResponseBean>() {
            @Override
            public void onResponse(Call<GsonOtmPrepareResponseBean> call, Response<GsonOtmPrepareResponseBean> response) {
                getQPData();

            }

            @Override
            public void onFailure(Call<GsonOtmPrepareResponseBean> call, Throwable t) {
            }
        });


    }

    /**
     * Fills qupuBoxList2 for listOld and also appends to qupuList for listNew. ll_huike and
     * rl_huike show only when there are items.
     */
    private void getlastCourseMusicBox(String lastCoureseId) {

        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, lastCoureseId).enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
            @Override
            public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                GsonGetCourseMusicBoxBean body = response.body();
                if (body == null) {
                    return;
                }
                List<CourseMusicBox> resultData = body.getResultData();

                // Only qupuBoxList2 is cleared here. qupuList is cleared by the main-course load,
                // so repeated replies can add these items to it more than once.
                qupuBoxList2.clear();
                if (resultData != null && resultData.size() > 0) {

                    qupuBoxList2.addAll(resultData);
                    qupuList.addAll(resultData);
                    ll_huike.setVisibility(View.VISIBLE);
                    rl_huike.setVisibility(View.VISIBLE);
                } else {
                    ll_huike.setVisibility(View.GONE);
                    rl_huike.setVisibility(View.GONE);
                }
                qupuboxAdapter2.notifyDataSetChanged();
                qupuboxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {

            }
        });
    }

    /**
     * Dispatches each routed reply. The instanceof tests come first. The getRoomToken1 branch
     * matches on URL only and casts to GsonSimpleBean, so any other reply type or URL falls
     * through untouched.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        super.OnSuccess(url, response);
        if (response instanceof GsonStudentPracticeInfoBean) {
            GsonStudentPracticeInfoBean obj = (GsonStudentPracticeInfoBean) response;
            GsonStudentPracticeInfoBean.ResultDataBean resultData = obj.getResultData();
            mainCourseId = resultData.getId();

            tvName.setText(resultData.getStudentName());
            tvNowTime.setText(resultData.getPracticeTime());
            // An empty mainCourseId switches to studentPracticeInfo2 and hides the last-main-class
            // block. The new reply comes back to this method.
            if (TextUtils.isEmpty(mainCourseId)) {
                RetrofitUtils.getInstance().studentPracticeInfo2(GlobalUtils.uid, courseId)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
                findViewById(R.id.lastmainclassinfo).setVisibility(View.GONE);

            } else {
                findMessage();
                // The reply URL selects the path. studentPracticeInfo3 shows the message box,
                // stores lastcourseId and reloads getQPData, which now also fetches the previous
                // course. Any other URL hides the message box and loads the course practice and
                // tasks.
                if (url.toString().contains("eduCourse/studentPracticeInfo3")) {
                    llLiuyan.setVisibility(View.VISIBLE);
                    lastcourseId = resultData.getLastCourseId();
                    getQPData();
                } else {
                    llLiuyan.setVisibility(View.GONE);
                    getData();

                }
            }


        } else if (response instanceof GsonRoomTokenVsServiceTypeVo) {
            GsonRoomTokenVsServiceTypeVo vo = (GsonRoomTokenVsServiceTypeVo) response;
            ysptokern = vo.getResultData().getRoomToken();
            serviceType = vo.getResultData().getServiceType();
            if (serviceType == 0) {
                serviceType = 1;
            }
            // The room reply comes back to OnSuccess through mcallpolicy, bound to this activity.
            new Thread() {
                public void run() {
                    RetrofitUtils.getInstance().room(courseId)
                            .enqueue(mcallpolicy.getCallbackInstance(PianoPeilianMActivity.this));

                }
            }.start();
        } else if (url.toString().contains("qiniu/getRoomToken1")) {
            GsonSimpleBean simpleBean = (GsonSimpleBean) response;
            ysptokern = simpleBean.getResultData();
            new Thread() {
                public void run() {
                    RetrofitUtils.getInstance().room(courseId)
                            .enqueue(mcallpolicy.getCallbackInstance(PianoPeilianMActivity.this));

                }
            }.start();

        } else if (response instanceof GsonWhiteBean) {
            // The last step of entering class: this reply carries the whiteboard token and uuid,
            // and together with the earlier tokens it launches PianoClassLearningActivity.
            GsonWhiteBean simpleBean = (GsonWhiteBean) response;
            whitetokern = simpleBean.getResultData().getRoomToken();
            whiteuuid = simpleBean.getResultData().getUuid();
            Intent intent = new Intent();
            intent.setClass(this, PianoClassLearningActivity.class);

            // This overwrites the field itself, not only the extra. Once lastcourseId is set,
            // mainCourseId stays "" until the next practice-info reply.
            if (!TextUtils.isEmpty(lastcourseId)) {
                mainCourseId = "";
            }
            intent.putExtra("serviceType", serviceType);
            intent.putExtra("isTeacher", true);
            intent.putExtra("roomtokern", whitetokern);
            intent.putExtra("courseId", courseId);
            intent.putExtra("mainCourseId", mainCourseId);
            intent.putExtra("lastCourseId", lastcourseId);
            intent.putExtra("courseType", getIntent().getStringExtra("courseType"));
            intent.putExtra("whiteuuid", whiteuuid);
            intent.putExtra("isLocalCamera", false);
            intent.putExtra("videoroomtokern", ysptokern);
            intent.putExtra("isMajor", isMajor);
            intent.putExtra("title", title);
            intent.putExtra("endTime", endTime);
            intent.putExtra("startTime", startTime);
            intent.putExtra("isPiano", isPiano);
            startActivity(intent);
            // Closes the dialog opened by onBtnOnlingCourseClicked, which stays up through the
            // whole token chain.
            stopProgressDialog();

        } else if (response instanceof GsonCoursePracticeBean) {
            GsonCoursePracticeBean coursePracticeBean = (GsonCoursePracticeBean) response;
            GsonCoursePracticeBean.ResultDataBean resultData = coursePracticeBean.getResultData();
            GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo = resultData.getEduCourseDetailVo();
            courseVideoList = eduCourseDetailVo.getCourseVideoList();
            status = eduCourseDetailVo.getStatus();
            tvCourseName.setText(eduCourseDetailVo.getName());
            // setView() reads only courseVideoList, which was assigned just above.
            setView();
            List<MusicListBean> lastScreenShotsList = eduCourseDetailVo.getLastScreenShotsList();
            List<MusicListBean> screenShotsList = eduCourseDetailVo.getScreenShotsList();
            if (lastScreenShotsList == null || lastScreenShotsList.size() == 0) {
                rlOldPic.setVisibility(View.GONE);
            } else {
                rlOldPic.setVisibility(View.VISIBLE);
                // Each reply replaces the adapter, so no stale screenshot list survives.
                listOldJietu.setAdapter(new QupuMainCourseAdapter(mContext,
                        lastScreenShotsList,
                        R.layout.item_qupu_main_edit, 1));

            }
            if (screenShotsList == null || screenShotsList.size() == 0) {
                rlNewPic.setVisibility(View.GONE);
            } else {
                // rlNewPic must be set here, before the music-box requests below, because their
                // callbacks read its visibility.
                rlNewPic.setVisibility(View.VISIBLE);
                listNewJietu.setAdapter(new QupuMainCourseAdapter(mContext,
                        screenShotsList,
                        R.layout.item_qupu_main_edit, 1));
            }

            // This local variable hides the field, and the field is left unchanged. It only gates
            // the previous-course box request.
            String lastcourseId = eduCourseDetailVo.getLastCourseId();
            if (!TextUtils.isEmpty(lastcourseId)) {
                getlastCourseMusicBox(lastcourseId);
            }
            // These requests run concurrently with getlastCourseMusicBox. The final visibility of
            // ll_shangke and rl_shangke is whatever the last callback to finish decides.
            getMainCourserMusicBox();
            getCurrentMusicBox();


            List<EduCourseDetail2VoSub> oneToOneCourseList = eduCourseDetailVo.getOneToOneCourseList();
            List<EduCourseDetail2VoSub> oneToManyCourseList = eduCourseDetailVo.getOneToManyCourseList();
            List<EduCourseDetail2VoSub> list = new ArrayList<>();
            if (oneToOneCourseList != null) {
                for (EduCourseDetail2VoSub data : oneToOneCourseList) {
                    list.add(data.setType(0));
                }
            }
            if (oneToManyCourseList != null) {
                for (EduCourseDetail2VoSub data : oneToManyCourseList) {
                    list.add(data.setType(1));
                }
            }
            GsonStudentPracticeBillBean.ResultDataBean practiceBillVo = resultData.getPracticeBillVo();
            // Runs after status is assigned above, because the score card reads status.
            setView(practiceBillVo);

        } else if (response instanceof GsonGetCourseMusicBoxBean) {
            GsonGetCourseMusicBoxBean courseMusicBoxBean = (GsonGetCourseMusicBoxBean) response;
            List<CourseMusicBox> resultData = courseMusicBoxBean.getResultData();
            qupuList.clear();
            if (resultData != null && resultData.size() > 0) {
                qupuList.addAll(resultData);
                ll_shangke.setVisibility(View.VISIBLE);
                rl_shangke.setVisibility(View.VISIBLE);
            } else if (rlNewPic.getVisibility() == View.VISIBLE) {
                ll_shangke.setVisibility(View.VISIBLE);
                rl_shangke.setVisibility(View.VISIBLE);
            } else {
                ll_shangke.setVisibility(View.GONE);
                rl_shangke.setVisibility(View.GONE);
            }
            qupuboxAdapter.notifyDataSetChanged();
            qupuboxAdapter3.notifyDataSetChanged();
        } else if (response instanceof GsonGetPianoTaskByCourseId2Bean) {
            GsonGetPianoTaskByCourseId2Bean lianqinTaskBean = (GsonGetPianoTaskByCourseId2Bean) response;
            List<GsonGetPianoTaskByCourseId2Bean.ResultDataBean> resultDataBeanList = lianqinTaskBean.getResultData();


            // The first date's tasks are shown at first. With no entries the task-time row is
            // hidden and no adapter is set.
            if (resultDataBeanList.size() > 0) {
                LianqinTaskAdapter2 lianqinTaskAdapter2 = new LianqinTaskAdapter2(mContext, resultDataBeanList.get(0).getPianoTasks(),
                        R.layout.item_lianqin_task2, mainCourseId);
                lianqinTaskAdapter2.setTime(resultDataBeanList.get(0).getDateTime());
                listTask.setAdapter(lianqinTaskAdapter2);
                TaskTimeAdapter timeAdapter = new TaskTimeAdapter(mContext, resultDataBeanList, R.layout.item_task_time2);
                listTaskTime.setAdapter(timeAdapter);
                // Choosing a date swaps that date's tasks and time into the existing task adapter
                // and marks the date as chosen in the time adapter.
                timeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        UmengUtils.toClick(mContext, "一对一关联主课陪练课前", "点击切换任务时间");
                        lianqinTaskAdapter2.setmData(resultDataBeanList.get(position).getPianoTasks());
                        lianqinTaskAdapter2.setTime(resultDataBeanList.get(position).getDateTime());
                        timeAdapter.setChoseBean(resultDataBeanList.get(position));
                    }
                });
            } else {
                rl_set_time.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Reply code 110055 falls back to studentPracticeInfo2, hides the last-main-class block and
     * then runs the default handling. The one fixed message string compared here is silently
     * ignored. Any other failure gets the default handling, and the video area is refreshed and
     * ll_xuesbx hidden.
     */
    @Override
    public void OnFailed(int code, String Msg) {
        if (code == 110055) {
            RetrofitUtils.getInstance().studentPracticeInfo2(GlobalUtils.uid, courseId)
                    .enqueue(mcallpolicy.getCallbackInstance(this));
            findViewById(R.id.lastmainclassinfo).setVisibility(View.GONE);
            super.OnFailed(code, Msg);
        } else if ("无查询结果".equals(Msg)) {

        } else {
            super.OnFailed(code, Msg);

            setView();
            ll_xuesbx.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the video area when there are no videos. Otherwise it shows a fresh pager and a
     * "position/total" label; example with 3 videos, selecting index 1 shows "2/3". Each call adds
     * another page listener.
     */
    private void setView() {
        if (courseVideoList == null || courseVideoList.size() == 0) {
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            VideoPageAdapter videoPageAdapter = new VideoPageAdapter(courseVideoList, mContext);
            vpVideo.setAdapter(videoPageAdapter);
            tvPages.setText("1/" + courseVideoList.size());
            vpVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    tvPages.setText((position + 1) + "/" + courseVideoList.size());


                }
            });
        }

    }

    /**
     * Copies flower count and scores 1 to 5 into the rating bars, and score names 1 to 5 into the
     * labels, in fixed pairs. Status "3" hides ll_xuesbx and skips the audio. Any other status
     * shows it and loads the audio path and comment into mp3Help.
     */
    private void setView(GsonStudentPracticeBillBean.ResultDataBean practiceBillVo) {
        huaBar.setSelectedNumber(s2int(practiceBillVo.getFlowerNum()));
        ratingBar.setSelectedNumber(s2int(practiceBillVo.getScore1()));
        jiezouBar.setSelectedNumber(s2int(practiceBillVo.getScore2()));
        shouxBar.setSelectedNumber(s2int(practiceBillVo.getScore3()));
        zhifaBar.setSelectedNumber(s2int(practiceBillVo.getScore4()));
        yanzouBar.setSelectedNumber(s2int(practiceBillVo.getScore5()));
        tvShiyin.setText(practiceBillVo.getScoreName1());
        tvJiezou.setText(practiceBillVo.getScoreName2());
        tvShouxing.setText(practiceBillVo.getScoreName3());
        tvZhifa.setText(practiceBillVo.getScoreName4());
        tvYanzou.setText(practiceBillVo.getScoreName5());
        String text1 = practiceBillVo.getPerformance1();
        String text2 = practiceBillVo.getPerformance2();
        if ("3".equals(status)) {
            ll_xuesbx.setVisibility(View.GONE);
        } else {
            ll_xuesbx.setVisibility(View.VISIBLE);
            String auditionTeaching = practiceBillVo.getAudioPath();
            String message = practiceBillVo.getTeacherComment();
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(rlYuyin, auditionTeaching, message);
            } else {
                mp3Help.setAudioPath(auditionTeaching, message);
            }
        }
    }

    /**
     * The tag holds the next action. On the first click the tag is null and unboxing it throws,
     * which the catch absorbs, so expand stays true and the first click expands. Each branch
     * stores the opposite boolean for the next click.
     */
    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {
        UmengUtils.toClick(mContext, "有主课陪练课前", "收起-展开");
        boolean expand = true;
        try {
            expand = (boolean) hideshow.getTag();

        } catch (Exception e) {
        }

        if (expand) {
            hideshow.setText("收起  ");
            hideshow.setCompoundDrawables(null, null, shouqid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            hideshow.setTag(false);
        } else {
            hideshow.setText("展开更多  ");
            hideshow.setCompoundDrawables(null, null, zhankaid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            xiangxipingjia.setVisibility(View.GONE);
            hideshow.setTag(true);
        }
    }


    /**
     * Reply code "0" opens MyPeilianDanActivity with the previous course id. Other reply codes
     * show the server message, and HTTP errors or network failures show a fixed toast.
     */
    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        RetrofitUtils.getInstance().teacherPrevInfo(GlobalUtils.uid, courseId).enqueue(new Callback<GsonTeacherPrevInfoBean>() {
            @Override
            public void onResponse(Call<GsonTeacherPrevInfoBean> call, Response<GsonTeacherPrevInfoBean> response) {
                if (response.isSuccessful()) {
                    GsonTeacherPrevInfoBean body = response.body();
                    if ("0".equals(body.getReplyCode())) {
                        UmengUtils.toClick(mContext, "无主课陪练课前", "上节课详情");
                        GsonTeacherPrevInfoBean.ResultDataBean resultData = body.getResultData();
                        Intent intent = new Intent(mContext, MyPeilianDanActivity.class);
                        intent.putExtra("id", resultData.getCourseId());
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, body.getReplyMsg());
                    }
                } else {
                    ToastUtils.showToast(mContext, "还没有上过课哦~");
                }
            }

            @Override
            public void onFailure(Call<GsonTeacherPrevInfoBean> call, Throwable t) {
                ToastUtils.showToast(mContext, "还没有上过课哦~");
            }
        });
    }

    /**
     * Null or empty text gives 0. Other text goes to Integer.valueOf, which throws
     * NumberFormatException if the text is not a plain integer.
     */
    private int s2int(String string) {
        if (!TextUtils.isEmpty(string))
            return Integer.valueOf(string);
        return 0;
    }

    /**
     * Stops audio playback whenever the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mp3Help != null)
            mp3Help.onPlayStop();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Proceeds only when onBaseClicked() returns true and isResume is set. Reply code "0" requests
     * the room token and service type, continuing in OnSuccess. "110110" shows the message and
     * closes the screen, and any other code shows the message. The progress dialog closes on every
     * path except the success path.
     */
    @OnClick(R.id.btn_online_course)
    public void onBtnOnlingCourseClicked() {
        UmengUtils.toClick(mContext, "有主课陪练课前", "进入课堂");
        if (onBaseClicked()) {
            if (!isResume) {
                return;
            }
            showProgressDialog("正在打开教室大门，请稍后...");
            UmengUtils.toClick(mContext, "关联主课陪练课前", "进入教室");
            RetrofitUtils.getInstance().teacherStartCourse(GlobalUtils.uid, courseId).enqueue(new Callback<GsonBeginClassBean>() {
                @Override
                public void onResponse(Call<GsonBeginClassBean> call, Response<GsonBeginClassBean> response) {
                    GsonBeginClassBean body = response.body();
                    if (body == null) {
                        stopProgressDialog();
                        return;
                    }
                    if ("0".equals(body.getReplyCode())) {

                        RetrofitUtils.getInstance().getRoomTokenVsServiceType(GlobalUtils.uid, courseId)
                                .enqueue(mcallpolicy.getCallbackInstance(PianoPeilianMActivity.this));
                    } else if ("110110".equals(body.getReplyCode())) {
                        ToastUtils.showToast(mContext, body.getReplyMsg());
                        stopProgressDialog();
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, body.getReplyMsg());
                        stopProgressDialog();
                    }

                }

                @Override
                public void onFailure(Call<GsonBeginClassBean> call, Throwable t) {
                    stopProgressDialog();
                    ToastUtils.showToast(mContext, "网络连接失败，请稍后重试");
                }
            });
        }
    }

    /**
     * Star checkboxes in display order. Index i corresponds to a score of i + 1.
     */
    int[] checkboxs = {R.id.iv_arror1, R.id.iv_arror2, R.id.iv_arror3, R.id.iv_arror4, R.id.iv_arror5};
    /**
     * Sent by the confirm button. It starts at 5 when no box is touched.
     */
    private int score = 5;

    /**
     * Does nothing unless the activity is resumed. Confirm sends the chosen score and tv_jump
     * always sends 5. Both ignore the result and close the screen at once.
     */
    private void showStarDialog() {
        if (!isResume) {
            return;
        }
        final DialogUtils dialogUtils = new DialogUtils(mContext);
        final AlertDialog dialog = dialogUtils.initDialog(R.layout.dialog_xingxing);
        dialogUtils.getView(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getInstance().studentCourseScore(GlobalUtils.uid, courseId, score).enqueue(
                        mcallpolicy.getCallbackInstance(new RetrofitCallBack() {
                            @Override
                            public void OnSuccess(HttpUrl urlPath, Object bean) {

                            }

                            @Override
                            public void OnFailed(int replyCode, String replyMsg) {

                            }

                            @Override
                            public void OnOtherException(int eCode, String error) {

                            }
                        })
                );
                dialog.dismiss();
                finish();
            }
        });
        dialogUtils.getView(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getInstance().studentCourseScore(GlobalUtils.uid, courseId, 5).enqueue(
                        mcallpolicy.getCallbackInstance(new RetrofitCallBack() {
                            @Override
                            public void OnSuccess(HttpUrl urlPath, Object bean) {

                            }

                            @Override
                            public void OnFailed(int replyCode, String replyMsg) {

                            }

                            @Override
                            public void OnOtherException(int eCode, String error) {

                            }
                        })
                );
                dialog.dismiss();
                finish();
            }
        });

        // Checking box i checks boxes 0 to i-1 and sets score i+1; unchecking box i unchecks boxes
        // i to 4 and sets score i. Example: checking the third box (i=2) gives 3, and unchecking
        // it gives 2. score is assigned after the loop, so the listeners fired by these nested
        // setChecked calls cannot leave a different value.
        for (int i = 0; i < checkboxs.length; i++) {
            final int checkIndex = i;
            CheckBox checkBox = (CheckBox) dialogUtils.getView(checkboxs[i]);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (int j = 0; j < checkIndex; j++) {
                            CheckBox checkBox1 = (CheckBox) dialogUtils.getView(checkboxs[j]);
                            checkBox1.setChecked(true);
                        }
                        score = checkIndex + 1;
                    } else {
                        for (int j = checkIndex; j < checkboxs.length; j++) {
                            CheckBox checkBox1 = (CheckBox) dialogUtils.getView(checkboxs[j]);
                            checkBox1.setChecked(false);
                        }
                        score = checkIndex;
                    }
                }
            });
        }
    }

    /**
     * Set only from a studentPracticeInfo3 reply. It decides whether getQPData also fetches the
     * previous course and whether mainCourseId is blanked before entering class.
     */
    String lastcourseId = "";

    /**
     * "changeCourseMusicBox" reloads the music boxes. "studentCommentBack" clears the
     * finished-class flag, so onResume will not show the rating dialog, and then closes the
     * screen.
     */
    @Override
    public void OnMainEvent(String data) {
        super.OnMainEvent(data);
        if ("changeCourseMusicBox".equals(data)) {
            getQPData();
        } else if ("studentCommentBack".equals(data)) {
            PianoPeilianActivity.isfinishedClass = false;
            finish();
        }
    }

    @OnClick(R.id.btn_qupu)
    public void onQupuClicked() {
        UmengUtils.toClick(mContext, "有主课陪练课前", "上传曲谱");
        // The limit is checked against the combined current and last-course list. Example: 11
        // items may still open the upload screen, while 12 are refused.
        if (currentQuPuList.size() > 11) {
            ToastUtils.showToast(mContext, "每节课最多上传12首曲子哦");
            return;
        }
        UmengUtils.toClick(mContext, "关联主课陪练课前", "上传曲谱");
        Intent intent = new Intent(mContext, QupuMainActivity.class);
        intent.putExtra("size", currentQuPuList.size());
        intent.putExtra("tag", 1);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    @OnClick(R.id.btn_confim)
    public void onconfig() {
        addMessage();
        UmengUtils.toClick(mContext, "无主课陪练课前", "家长留言提交");
    }

    /**
     * Switches the message box into edit mode: the submit button and counter appear and the field
     * becomes editable.
     */
    @OnClick(R.id.btn_liuyan)
    public void onliuyan() {
        UmengUtils.toClick(mContext, "无主课陪练课前", "家长留言");
        btnConfim.setVisibility(View.VISIBLE);
        btnLiuyan.setVisibility(View.INVISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        etLiuyan.setEnabled(true);
    }

    /**
     * An empty field only shows a toast. A successful save (reply code "0") calls findMessage,
     * which then shows the saved text locked.
     */
    private void addMessage() {
        if (TextUtils.isEmpty(etLiuyan.getText().toString())) {
            ToastUtils.showToast(mContext, "请先留言");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("message", etLiuyan.getText());
        RetrofitUtils.getInstance().addMessage(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean body = response.body();
                    if ("0".equals(body.getReplyCode())) {
                        ToastUtils.showToast(mContext, "提交成功");
                        findMessage();
                    } else {
                        ToastUtils.showToast(mContext, response.body().getReplyMsg());
                    }
                } else {
                    ToastUtils.showToast(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    /**
     * An empty stored message leaves the box in edit mode. Otherwise the saved text is shown and
     * the field disabled. Setting the text also runs the TextWatcher.
     */
    private void findMessage() {
        RetrofitUtils.getInstance().findMessage(courseId).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean simpleBean = response.body();
                    if (TextUtils.isEmpty(simpleBean.getResultData())) {
                        btnConfim.setVisibility(View.VISIBLE);
                        btnLiuyan.setVisibility(View.INVISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                    } else {
                        btnConfim.setVisibility(View.GONE);
                        btnLiuyan.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.GONE);
                        etLiuyan.setText(simpleBean.getResultData());
                        etLiuyan.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against the 200-character limit, for example "37 / 200".
        tvCount.setText(s.length() + " / 200");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cuts anything past 200 characters; example: 205 characters becomes 200. setText runs the
        // watcher again, which then sees length 200 and stops. The cursor is moved to the end of
        // the text.
        if (s.length() > 200) {
            etLiuyan.setText(s.delete(200, s.length()));
            etLiuyan.setSelection(200);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Hands creation to PianoPeilianMActivityTimer.onCreateTimed. super.onCreate runs inside
     * onCreateOriginal.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PianoPeilianMActivityTimer.onCreateTimed(this, savedInstanceState);
    }

}
