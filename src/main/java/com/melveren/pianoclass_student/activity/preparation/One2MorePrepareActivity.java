/*
 * Shows the screen before a one-to-many practice class, from which the student enters the
 * classroom or adds tunes to this lesson's course music box. initData reads the launch data that
 * arrives as a serialized ResultDataBean in the intent, and it hands three field lists to their
 * adapters. getData then sends three requests for the previous main course; their replies all land
 * in OnSuccess or OnFailed and are told apart by result type. getNowCourseMusicBox reloads this
 * lesson's box on every onResume and on a changeCourseMusicBox event. Entering the classroom
 * chains otmStart and a room-token request before One2MorePeilianActivity starts.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.One2MoreDetailActivty;
import com.melveren.pianoclass_student.activity.One2MorePeilianActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_student.adapter.LianqinTaskAdapter2;
import com.melveren.pianoclass_student.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.TaskTimeAdapter;
import com.melveren.pianoclass_student.adapter.VideoPageAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.OnItemClickListener;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;
import ysgq.yuehyf.com.communication.bean.GsonOtmPrepareResponseBean;
import ysgq.yuehyf.com.communication.bean.GsonRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentCourseDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 一对多练前
 */
public class One2MorePrepareActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(2131297703)
    TextView tvCourseName;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;


    @BindView(R.id.inclasstip)
    TextView inclasstip;
    /**
     * Comes from the launch data and is set in initData before the box adapters are built, since
     * they receive its value when they are constructed. It is also sent by both otmStart calls and
     * stored in GlobalUtils.currentLesson.
     */
    private String courseId;
    private String teacherUserId;


    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;

    @BindView(R.id.list_task)
    RecyclerView listTask;


    //星级组件
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;

    @BindView(R.id.hideshow)
    TextView hideshow;

    //收起展开箭头
    private Drawable shouqid;
    private Drawable zhankaid;

    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;
    @BindView(R.id.list_task_time)
    RecyclerView listTaskTime;

    /**
     * The previous main course id from the launch data; when it is empty the main-course block is
     * hidden and getData sends nothing.
     */
    private String mainCourseId;


    /**
     * Set from the practice reply before setView(billVo) reads it; the value "3" hides the
     * performance block and the voice row.
     */
    private String status;
    private QupuboxMainCourseAdapter qupuboxAdapter;
    private QupuboxMainCourseAdapter qupuboxAdapter2;
    private QupuboxMainCourseAdapter qupuboxAdapter3;
    /**
     * Stays null when the intent carries no "data" extra; getNowCourseMusicBox checks for that
     * before using it.
     */
    private GsonOtmPrepareResponseBean.ResultDataBean resultDataBean;
    /**
     * Each list is handed to its adapter once in initData and is later refreshed by clear, addAll
     * and notifyDataSetChanged rather than reassigned. qupuList backs listNew (main course box),
     * qupuBoxList2 backs listOld (last course box) and qupuBoxList3 backs listQupu (this lesson's
     * box).
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();
    private final List<CourseMusicBox> qupuBoxList3 = new ArrayList<>();
    @BindView(R.id.list_old)
    RecyclerView listOld;
    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.rl_shangke)
    View rl_shangke;
    @BindView(R.id.rl_huike)
    View rl_huike;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.rl_new_pic)
    RelativeLayout rlNewPic;
    @BindView(R.id.rl_old_pic)
    RelativeLayout rlOldPic;
    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(R.id.list_old_jietu)
    RecyclerView listOldJietu;
    @BindView(R.id.ll_xuesbx)
    View ll_xuesbx;
    @BindView(R.id.ll_huike)
    View ll_huike;
    @BindView(R.id.ll_shangke)
    View ll_shangke;

    @BindView(R.id.ll_main_course)
    View llMainCourse;

    @BindView(R.id.rl_set_time)
    View rl_set_time;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    /**
     * teacherName and isPiano are read from the intent only to be forwarded to
     * One2MorePeilianActivity; isPiano defaults to true when the extra is absent.
     */
    private String teacherName;
    private boolean isPiano;


    /**
     * Holds the real creation steps and is reached only through the timing proxy called from
     * onCreate. ButterKnife.bind must come before initData because initData writes to the bound
     * views.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2m_peilian_m);
        ButterKnife.bind(this);
        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        //这一步必须要做,否则不会显示.
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());
        initData();
        showProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNowCourseMusicBox();
        // The same otmStart call that the classroom button makes. Here only reply code 110058
        // matters, and it closes the screen; any other code, an error status or a failure leaves
        // the screen open.
        RetrofitUtils.getInstance().otmStart(courseId).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean body = response.body();
                    if (body != null && "110058".equals(body.getReplyCode())) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
            }
        });
    }

    private void initData() {
        tv_1.setText("");
        // The video pager's width is the screen width minus the size70 dimension, and its height
        // keeps 16:9 using integer division. For a 1080 px screen and a 140 px offset, the width
        // is 940 and the height is 940 * 9 / 16 = 528.
        int screenWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size70);
        ScreenUtil.setWH(vpVideo, screenWidth, screenWidth * 9 / 16);
        // Any exception in this block, such as one from a missing "data" extra, is printed and
        // swallowed. The fields after the failing line stay unset and the header views stay
        // unfilled.
        try {
            resultDataBean = (GsonOtmPrepareResponseBean.ResultDataBean) getIntent().getSerializableExtra("data");
            mainCourseId = resultDataBean.getLastMainCourseId();
            courseId = resultDataBean.getCourseId();
            teacherUserId = getIntent().getStringExtra("teacherUserId");
            teacherName = getIntent().getStringExtra(INTENT_DATA_TEACHER_NAME);
            tvTitle.setText(getIntent().getStringExtra("title"));
            isPiano = getIntent().getBooleanExtra("isPiano", true);
            tvNowTime.setText(resultDataBean.getPracticeTime());
            ImageLoader.getInstance().displayImage(resultDataBean.getHeadPic(), ivHead, ImageLoadoptions.getHeadOptions());
            tvName.setText(resultDataBean.getStudentName());
            // Without a previous main course, the main-course block and the second title are
            // hidden, matching getData's early return.
            if (TextUtils.isEmpty(mainCourseId)) {
                llMainCourse.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);
            }
            llLiuyan.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // GlobalUtils.currentLesson remembers the last course opened here, so a first visit
            // shows the longer prompt and reopening the same course shows the short one. If
            // currentLesson is null, equals throws, both the text change and the assignment are
            // skipped, and the tip keeps its layout text.
            if (GlobalUtils.currentLesson.equals(courseId)) {
                inclasstip.setText("点击进入教室");
            } else {
                inclasstip.setText("课前5分钟点击进入教室");
            }
            GlobalUtils.currentLesson = courseId;
        } catch (NullPointerException ignored) {
        }
        vTop.setVisibility(View.VISIBLE);
        // The screenshot, box and date lists scroll horizontally, and four of them get a spacing
        // of 10; listTask alone is vertical.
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
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuList, R.layout.item_qupu_edit2, 3,courseId);
        qupuboxAdapter2 = new QupuboxMainCourseAdapter(mContext, qupuBoxList2, R.layout.item_qupu_edit2,3,courseId);
        listNew.setAdapter(qupuboxAdapter);
        listOld.setAdapter(qupuboxAdapter2);
        listQupu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listQupu.addItemDecoration(new SpaceItemDecoration(10));
        qupuboxAdapter3 = new QupuboxMainCourseAdapter(mContext, qupuBoxList3,R.layout.item_qupu_edit2,0,courseId);
        listQupu.setAdapter(qupuboxAdapter3);
        getData();
    }

    /**
     * Loads the main course's record (videos, screenshots, practice bill), its score box and its
     * practice tasks; the replies arrive in OnSuccess. Without a previous main course there is
     * nothing to load.
     */
    private void getData() {
        if (TextUtils.isEmpty(mainCourseId)) {
            return;
        }
        // Through mcallpolicy, each reply reaches OnSuccess or OnFailed on this activity, in no
        // fixed order. The music box branch there reads rlNewPic's visibility, which only the
        // coursePractice branch sets.
        RetrofitUtils.getInstance().coursePractice(GlobalUtils.uid, mainCourseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, mainCourseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
        RetrofitUtils.getInstance().getPianoTaskByCourseIdTwo(mainCourseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }
    /**
     * After the base handling, One2MoreFinish opens the detail screen for courseId with ismore "1"
     * and closes this one, and changeCourseMusicBox reloads this lesson's box. Any other message
     * does nothing here.
     */
    @Override
    public void OnMainEvent(String msg) {
        super.OnMainEvent(msg);
        if ("One2MoreFinish".equals(msg)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            bundle.putString("ismore", "1");
            openActivity(One2MoreDetailActivty.class, bundle);
            finish();
        } else if ("changeCourseMusicBox".equals(msg)) {
            getNowCourseMusicBox();
        }
    }

    /**
     * Loads the box of the course before the main course into qupuBoxList2. Its parameter is the
     * lastCourseId from the practice reply and hides the field of the same name. A null body or an
     * empty list clears the list and hides both huike rows; a failure leaves the list and the rows
     * as they were.
     */
    private void getlastCourseMusicBox(String mainCourseId) {
        Call<GsonGetCourseMusicBoxBean> call = RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, mainCourseId);
        call.enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
            @Override
            public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                GsonGetCourseMusicBoxBean data = response.body();
                List<CourseMusicBox> resultData = data != null ? data.getResultData() : null;
                qupuBoxList2.clear();
                if (resultData != null && resultData.size() > 0) {
                    qupuBoxList2.addAll(resultData);
                    ll_huike.setVisibility(View.VISIBLE);
                    rl_huike.setVisibility(View.VISIBLE);
                } else {
                    ll_huike.setVisibility(View.GONE);
                    rl_huike.setVisibility(View.GONE);
                }
                qupuboxAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {
            }
        });
    }
    // 获取本节课的曲谱箱
    private void getNowCourseMusicBox() {
        // With no launch data there is no son course id to ask for. The request uses the same son
        // course id that the add button passes to QupuMainActivity.
        if (resultDataBean == null) {
            return;
        }
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, resultDataBean.getSonCourseId())
                .enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
                    @Override
                    public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                        GsonGetCourseMusicBoxBean body = response.body();
                        List<CourseMusicBox> list = null;
                        if (body != null) {
                            list = body.getResultData();
                        }
                        // Clearing before the check means an empty or missing reply empties
                        // listQupu; unlike the other boxes, no rows are hidden. The size of
                        // qupuBoxList3 also drives the limit in onQupuClicked.
                        qupuBoxList3.clear();
                        if (list != null && list.size() > 0) {
                            qupuBoxList3.addAll(list);
                        }
                        qupuboxAdapter3.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {
                    }
                });
    }

    /**
     * Set from the practice reply; until then it is null, and setView() hides the video block,
     * which is what happens when OnFailed arrives first.
     */
    List<VideoListBean> courseVideoList;

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object result) {
        super.OnSuccess(httpUrl, result);
        if (result instanceof GsonCoursePracticeBean) {
            GsonCoursePracticeBean.ResultDataBean resultData = ((GsonCoursePracticeBean) result).getResultData();
            // The practice branch expects both resultData and its course detail to be present; a
            // null in either throws inside this callback.
            GsonStudentCourseDetailBean.ResultDataBean courseDetailVo = resultData.getEduCourseDetailVo();
            courseVideoList = courseDetailVo.getCourseVideoList();
            // The video list and status are stored before either setView runs, because setView()
            // reads the list and setView(billVo) reads status.
            status = courseDetailVo.getStatus();
            tvCourseName.setText(courseDetailVo.getName());
            setView();
            List<MusicListBean> lastScreenShotsList = courseDetailVo.getLastScreenShotsList();
            List<MusicListBean> screenShotsList = courseDetailVo.getScreenShotsList();
            //上课截图
            if (lastScreenShotsList != null && lastScreenShotsList.size() != 0) {
                // Each screenshot row gets a fresh adapter on every reply, and an empty or null
                // list hides the row. The rlNewPic state set here is read later by the music box
                // branch.
                rlOldPic.setVisibility(View.VISIBLE);
                QupuMainCourseAdapter qupuMainAdapter = new QupuMainCourseAdapter(mContext, lastScreenShotsList, R.layout.item_qupu_main_edit, 1);
                listOldJietu.setAdapter(qupuMainAdapter);
            } else {
                rlOldPic.setVisibility(View.GONE);
            }
            if (screenShotsList != null && screenShotsList.size() != 0) {
                rlNewPic.setVisibility(View.VISIBLE);
                QupuMainCourseAdapter qupuMainAdapter = new QupuMainCourseAdapter(mContext, screenShotsList, R.layout.item_qupu_main_edit, 1);
                listNewJietu.setAdapter(qupuMainAdapter);
            } else {
                rlNewPic.setVisibility(View.GONE);
            }
            //上节课的曲谱箱
            String lastCourseId = courseDetailVo.getLastCourseId();
            // An empty lastCourseId skips the request, so the huike rows keep whatever visibility
            // they already have.
            if (!TextUtils.isEmpty(lastCourseId)) {
                getlastCourseMusicBox(lastCourseId);
            }
            //一对一与一对多课程
            List<EduCourseDetail2VoSub> oneToOneCourse = courseDetailVo.getOneToOneCourseList();
            List<EduCourseDetail2VoSub> oneToManyCourse = courseDetailVo.getOneToManyCourseList();
            List<EduCourseDetail2VoSub> list = new ArrayList<>();
            if (oneToOneCourse != null) {
                for (EduCourseDetail2VoSub eduCourseDetail2VoSub : oneToOneCourse) {
                    eduCourseDetail2VoSub.setType(0);
                    list.add(eduCourseDetail2VoSub);
                }
            }
            if (oneToManyCourse != null) {
                for (EduCourseDetail2VoSub eduCourseDetail2VoSub : oneToManyCourse) {
                    eduCourseDetail2VoSub.setType(1);
                    list.add(eduCourseDetail2VoSub);
                }
            }

            // The bill is applied last, after the course name, videos and screenshots are already
            // shown.
            GsonStudentPracticeBillBean.ResultDataBean billVo = resultData.getPracticeBillVo();
            setView(billVo);
        } else if (result instanceof GsonGetCourseMusicBoxBean) {
            GsonGetCourseMusicBoxBean getCourseMusicBoxBean = (GsonGetCourseMusicBoxBean) result;
            List<CourseMusicBox> resultData = getCourseMusicBoxBean.getResultData();
            // The main-course box is refilled in place. With no entries, the shangke rows still
            // show if the new screenshots row is visible; for example, an empty box with two
            // screenshots keeps both rows shown.
            qupuList.clear();
            if (resultData != null && resultData.size() > 0) {
                qupuList.addAll(resultData);
                ll_shangke.setVisibility(View.VISIBLE);
                rl_shangke.setVisibility(View.VISIBLE);
            } else {
                if (rlNewPic.getVisibility() == View.VISIBLE) {
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                } else {
                    ll_shangke.setVisibility(View.GONE);
                    rl_shangke.setVisibility(View.GONE);
                }
            }
            qupuboxAdapter.notifyDataSetChanged();
        } else if (result instanceof GsonGetPianoTaskByCourseId2Bean) {
            List<GsonGetPianoTaskByCourseId2Bean.ResultDataBean> resultDataBeanList = ((GsonGetPianoTaskByCourseId2Bean) result).getResultData();
            // At first only the first date's tasks are shown, while the date strip lists every
            // entry; an empty result hides rl_set_time.
            if (resultDataBeanList.size() > 0) {

                LianqinTaskAdapter2 lianqinTaskAdapter2 = new LianqinTaskAdapter2(mContext, resultDataBeanList.get(0).getPianoTasks(),
                        R.layout.item_lianqin_task2, mainCourseId);
                lianqinTaskAdapter2.setTime(resultDataBeanList.get(0).getDateTime());
                listTask.setAdapter(lianqinTaskAdapter2);
                TaskTimeAdapter taskTimeAdapter = new TaskTimeAdapter(mContext, resultDataBeanList, R.layout.item_task_time2);
                listTaskTime.setAdapter(taskTimeAdapter);
                taskTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        UmengUtils.toClick(mContext, "一对多课前", "点击切换任务时间");
                        lianqinTaskAdapter2.setmData(resultDataBeanList.get(pos).getPianoTasks());
                        lianqinTaskAdapter2.setTime(resultDataBeanList.get(pos).getDateTime());
                        taskTimeAdapter.setChoseBean(resultDataBeanList.get(pos));
                    }
                });
            } else {
                rl_set_time.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void OnFailed(int httpCode, String result) {
        super.OnFailed(httpCode, result);
        setView();
        ll_xuesbx.setVisibility(View.GONE);
    }

    /**
     * Shows the pager only for a non-empty video list and keeps the page label in step. With three
     * videos the label starts at "1/3", and selecting index 2 shows "3/3".
     */
    private void setView() {
        if (courseVideoList == null || courseVideoList.size() == 0) {
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            VideoPageAdapter adapter = new VideoPageAdapter(courseVideoList, mContext);
            vpVideo.setAdapter(adapter);
            tvPages.setText("1/" + courseVideoList.size());
            vpVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    super.onPageSelected(i);
                    tvPages.setText((i + 1) + "/" + courseVideoList.size());
                }
            });
        }
    }

    /**
     * Fills six rating bars and five score labels from the bill, parsing each numeric string with
     * s2int. The pairings cross by name: score2 and scoreName2 go to the jiezou views, and score3
     * and scoreName3 go to the shouxing views. Status "3" hides the performance block and the
     * voice row; any other status shows both and hands the audio path and teacher comment to
     * mp3Help.
     */
    private void setView(GsonStudentPracticeBillBean.ResultDataBean billVo) {
        //选中项
        huaBar.setSelectedNumber(s2int(billVo.getFlowerNum()));
        //选中项
        ratingBar.setSelectedNumber(s2int(billVo.getScore1()));
        //选中项
        jiezouBar.setSelectedNumber(s2int(billVo.getScore2()));
        //选中项
        shouxBar.setSelectedNumber(s2int(billVo.getScore3()));
        //选中项
        zhifaBar.setSelectedNumber(s2int(billVo.getScore4()));
        //选中项
        yanzouBar.setSelectedNumber(s2int(billVo.getScore5()));
        //设置文本
        tvShiyin.setText(billVo.getScoreName1());
        tvJiezou.setText(billVo.getScoreName2());
        tvShouxing.setText(billVo.getScoreName3());
        tvZhifa.setText(billVo.getScoreName4());
        tvYanzou.setText(billVo.getScoreName5());
        String performance1 = billVo.getPerformance1();
        String performance2 = billVo.getPerformance2();
        if ("3".equals(status)) {
            ll_xuesbx.setVisibility(View.GONE);
            rlYuyin.setVisibility(View.GONE);
        } else {
            ll_xuesbx.setVisibility(View.VISIBLE);
            rlYuyin.setVisibility(View.VISIBLE);
            String audioPath = billVo.getAudioPath();
            String teacherComment = billVo.getTeacherComment();
            // The first bill creates the helper on rlYuyin, and later bills reuse that same
            // instance by swapping in the new path and comment.
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(rlYuyin, audioPath, teacherComment);
            } else {
                mp3Help.setAudioPath(audioPath, teacherComment);
            }
        }
    }

    /**
     * Stays null until a bill with a status other than "3" arrives, and onStop checks for that
     * before stopping playback.
     */
    private PlayMp3Help mp3Help;

    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {
        // The tag is null until the first click. Unboxing that null throws, the catch keeps expand
        // true, and the first click therefore expands.
        boolean expand = true;
        try {
            expand = (Boolean) hideshow.getTag();
        } catch (Exception e) {
        }
        // After the first click the tag alternates between false and true, so clicks toggle
        // between expanded, with the shouqid arrow, and collapsed, with the zhankaid arrow.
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
     * A null or empty string gives 0, and "4" gives 4. A non-numeric string such as "4.5" makes
     * Integer.valueOf throw NumberFormatException, which is not caught here.
     */
    private int s2int(String s) {
        int i;
        if (!TextUtils.isEmpty(s)) {
            i = Integer.valueOf(s);
        } else {
            i = 0;
        }
        return i;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * initData reads the teacher name under this key, and the classroom launch writes the same
     * literal key for One2MorePeilianActivity.
     */
    public static final String INTENT_DATA_TEACHER_NAME = "intent_data_teacher_name";

    @OnClick(R.id.btn_online_course)
    public void onBtnOnlingCourseClicked() {
        // The method returns at once unless onBaseClicked() passes and the activity is resumed.
        // Otherwise it calls otmStart, and only reply code "0" leads to the room-token request,
        // whose reply starts One2MorePeilianActivity. Every path, including failures and a
        // non-zero code (which shows replyMsg as a toast), ends by stopping the progress dialog
        // opened here.
        if (!onBaseClicked() || !isResume) {
            return;
        }
        UmengUtils.toClick(mContext, "一对多陪练", "进入教室");
        showProgressDialog("正在打开教室大门，请稍后...");
        RetrofitUtils.getInstance().otmStart(courseId).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GsonSimpleBean body = response.body();
                    if ("0".equals(body.getReplyCode())) {
                        RetrofitUtils.getInstance().getRoomTokenVsServiceType(GlobalUtils.uid, courseId).enqueue(new Callback<GsonRoomTokenVsServiceTypeVo>() {
                            @Override
                            public void onResponse(Call<GsonRoomTokenVsServiceTypeVo> call, Response<GsonRoomTokenVsServiceTypeVo> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    GsonRoomTokenVsServiceTypeVo body = response.body();
                                    Intent intent = new Intent(mContext, One2MorePeilianActivity.class);
                                    // WhiteCourseId is forwarded from this screen's own
                                    // whiteroomcourseId extra, and courseId and pCourseId are the
                                    // course id and son course id from the launch data.
                                    intent.putExtra("WhiteCourseId", One2MorePrepareActivity.this.getIntent().getStringExtra("whiteroomcourseId"));
                                    intent.putExtra("courseId", resultDataBean.getCourseId());
                                    intent.putExtra("teacherUserId", teacherUserId);
                                    intent.putExtra("pCourseId", resultDataBean.getSonCourseId());
                                    intent.putExtra("videoroomtokern", body.getResultData().getRoomToken());
                                    intent.putExtra("serviceType", body.getResultData().getServiceType());
                                    intent.putExtra("isPiano", isPiano);
                                    intent.putExtra("intent_data_teacher_name", teacherName);
                                    mContext.startActivity(intent);
                                }
                                // Runs whether or not the activity was started, so an unsuccessful
                                // room-token reply just closes the dialog.
                                mContext.stopProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<GsonRoomTokenVsServiceTypeVo> call, Throwable t) {
                                mContext.stopProgressDialog();
                            }
                        });
                    } else {
                        ToastUtils.showToast(mContext, body.getReplyMsg());
                        mContext.stopProgressDialog();
                    }
                } else {
                    mContext.stopProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                mContext.stopProgressDialog();
            }
        });
    }

    @OnClick(R.id.btn_add_qupu)
    public void onQupuClicked() {
        // This lesson's box holds at most 12 entries: with 12 or more in qupuBoxList3 only a toast
        // shows, and with 11 the picker opens with size 11. The picker also gets tag 1 and the son
        // course id, and any change appears when onResume reloads the box.
        if (qupuBoxList3.size() > 11) {
            ToastUtils.showToast(mContext, "每节课最多上传12首曲子哦");
        } else {
            UmengUtils.toClick(mContext, "一对多陪练课前", "上传曲谱");
            Intent intent = new Intent(mContext, QupuMainActivity.class);
            intent.putExtra("size", qupuBoxList3.size());
            intent.putExtra("tag", 1);
            intent.putExtra("courseId", resultDataBean.getSonCourseId());
            startActivity(intent);
        }
    }

    /**
     * Routes creation through the weave proxy, which runs onCreate$original and logs how long it
     * took; setup steps belong in onCreate$original.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        One2MorePrepareActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
