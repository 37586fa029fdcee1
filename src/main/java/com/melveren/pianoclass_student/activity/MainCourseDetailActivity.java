/*
 * Shows one course's detail page for a student: course name and practice time, course videos,
 * screenshots of this and the previous lesson, music boxes for this and the previous course, the
 * teacher's scores and voice comment, and the practice tasks with their schedule.
 * onCreate$original binds the layout and builds the adapters once. Every onResume calls getData,
 * and OnSuccess handles its replies by bean type. The course-practice reply sets status and the
 * screenshot rows, then starts the two music-box requests. The music-box adapters wrap final
 * lists, so each reply clears and refills those lists in place and then notifies the adapter.
 */
package com.melveren.pianoclass_student.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.ExtKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.LianqinTaskAdapter2;
import com.melveren.pianoclass_student.adapter.NewVideoAdapter;
import com.melveren.pianoclass_student.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.TaskTimeAdapter;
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
import java.util.List;

import kotlin.Unit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;
import ysgq.yuehyf.com.communication.bean.GsonStudentCourseDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

@Deprecated
public class MainCourseDetailActivity extends BaseActivity {

    @BindView(R.id.list_task)
    RecyclerView listTask;
    @BindView(R.id.list_task_time)
    RecyclerView listTaskTime;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    private NewVideoAdapter mVideoAdapter;
    /**
     * Each course-practice response reassigns this list, so setView pushes the new list to the
     * video adapter with setmData instead of notifying the list the adapter was built with.
     */
    List<VideoListBean> courseVideoList = new ArrayList<>();

    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.ll_xuesbx)
    View ll_xuesbx;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvStuName;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;

    @BindView(R.id.rl_shangke)
    View rl_shangke;
    @BindView(R.id.ll_shangke)
    View ll_shangke;
    @BindView(R.id.rl_huike)
    View rl_huike;
    @BindView(R.id.ll_huike)
    View ll_huike;

    @BindView(R.id.rl_tou)
    View rlTou;
    @BindView(R.id.v_top)
    View vTop;

    @BindView(R.id.rl_play2)
    RelativeLayout rlPlay2;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;
    private PlayMp3Help mp3Help;

    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_old)
    RecyclerView listOld;
    @BindView(R.id.list_old_jietu)
    RecyclerView listOldJietu;
    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(2131297859)
    TextView tvCourseName;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_dianpin)
    TextView tvDianpin;
    @BindView(R.id.tv_now_time)
    TextView tvTime;

    /**
     * Music boxes of this course. The GsonGetCourseMusicBoxBean branch of OnSuccess refills this
     * same instance, which qupuboxAdapter also holds, so it must be cleared and refilled rather
     * than replaced.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    /**
     * Music boxes of the previous course, filled by getlastCourseMusicBox and shown in listOld
     * through qupuboxAdapter2.
     */
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();
    private QupuboxMainCourseAdapter qupuboxAdapter,qupuboxAdapter2;

    private String tag;
    @BindView(R.id.rl_new_pic)
    RelativeLayout rlNewPic;
    @BindView(R.id.rl_old_pic)
    RelativeLayout rlOldPic;
    @BindView(R.id.rl_set_time)
    View rl_set_time;

    private Drawable shouqid;
    private Drawable zhankaid;
    @BindView(R.id.hideshow)
    TextView hideshow;
    /**
     * Read from the intent extra id in initData before the music-box adapters are built, because
     * they take it as an argument; every request also uses it.
     */
    private String courseId;
    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;

    /**
     * Set from each course-practice response. setView(practice bill) reads it, and the value 3
     * hides the comment and voice block.
     */
    private String status;

    @BindView(R.id.iv_received)
    ImageView ivReceived;
    @BindView(R.id.tv_confirm_received)
    TextView tvConfirmReceived;

    /**
     * onCreate hands control to MethodProxy_onCreate2, which calls this body. Views are bound
     * before initData because initData uses them. No data is loaded here; that happens in
     * onResume, which runs next.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_course_detail);
        ButterKnife.bind(this);
        // setCompoundDrawables draws nothing unless bounds are already set, so each arrow gets its
        // minimum size here once, before hideshow can use it.
        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());
        initData();
        // Shown here so that it is up while the first requests from onResume are running.
        showProgressDialog();
    }


    /**
     * Runs after onCreate and again on each return to the page, so the whole page reloads every
     * time it comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initData() {
        tv_1.setText("");

        ScreenUtil.getScreenWidth(mContext);
        getResources().getDimensionPixelOffset(R.dimen.size70);

        courseId = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");

        // Tag 1 and tag 2 pick fixed titles. Any other value, including a missing extra, uses the
        // title extra as it is.
        if ("1".equals(tag)) {
            tvTitle.setText(R.string.last_review);
        } else if ("2".equals(tag)) {
            tvTitle.setText(R.string.course_review);
        } else {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        rlTou.setVisibility(View.VISIBLE);
        vTop.setVisibility(View.VISIBLE);

        findViewById(R.id.group).setVisibility(View.GONE);

        // The screenshot, music-box and video lists scroll sideways. Only listTask below is
        // vertical.
        listOld.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listOldJietu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        listTask.setLayoutManager(new LinearLayoutManager(mContext));
        listTaskTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        listOld.addItemDecoration(new SpaceItemDecoration(10));
        listNew.addItemDecoration(new SpaceItemDecoration(10));
        listOldJietu.addItemDecoration(new SpaceItemDecoration(10));
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));
        mRvVideo.addItemDecoration(new SpaceItemDecoration(10));

        // The adapter starts with the empty initial list; real data arrives later through setmData
        // in setView.
        mVideoAdapter = new NewVideoAdapter(mContext, courseVideoList, R.layout.item_new_video);
        mRvVideo.setAdapter(mVideoAdapter);


        // Both adapters wrap the final lists qupuList and qupuBoxList2. Refilling those lists and
        // calling notifyDataSetChanged is therefore enough to update listNew and listOld.
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuList, R.layout.item_qupu_edit2,3,courseId);
        qupuboxAdapter2 = new QupuboxMainCourseAdapter(mContext, qupuBoxList2, R.layout.item_qupu_edit2,3,courseId);
        listNew.setAdapter(qupuboxAdapter);
        listOld.setAdapter(qupuboxAdapter2);
    }


    /**
     * Starts two requests that use the shared callback from mcallpolicy. Their beans,
     * GsonCoursePracticeBean and GsonGetPianoTaskByCourseId2Bean, are handled by type in
     * OnSuccess, in whatever order they arrive.
     */
    private void getData() {
        RetrofitUtils.getInstance().coursePractice(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        // 获取当前课程练琴任务
        RetrofitUtils.getInstance().getPianoTaskByCourseIdTwo(courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }


    /**
     * Uses the shared callback, so the reply is handled by the GsonGetCourseMusicBoxBean branch of
     * OnSuccess. The only caller is the course-practice branch, which runs after rlNewPic's
     * visibility has been set.
     */
    private void getCourseMusicBox() {

        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Has its own callback because its bean type matches the current course's. Sent through the
     * shared callback, the reply would reach the OnSuccess branch that fills qupuList.
     */
    private void getlastCourseMusicBox(String id) {
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, id).enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
            @Override
            public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                GsonGetCourseMusicBoxBean body = response.body();
                // A missing body leaves the list and the section's visibility unchanged, and
                // onFailure does nothing either.
                if (body == null) {
                    return;
                }
                List<CourseMusicBox> resultData = body.getResultData();
                // Cleared first so that a later resume does not append a second copy. A null or
                // empty result hides the previous-lesson section.
                qupuBoxList2.clear();
                if (resultData!=null && resultData.size()>0) {
                    qupuBoxList2.addAll(resultData);
                    ll_huike.setVisibility(View.VISIBLE);
                    rl_huike.setVisibility(View.VISIBLE);
                }else {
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

    /**
     * Dispatches on the type of the bean. The course-practice branch also starts the music-box
     * request whose reply the second branch handles. The piano-task branch does not depend on the
     * others.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        if (o instanceof GsonCoursePracticeBean) {
            GsonCoursePracticeBean bean = (GsonCoursePracticeBean) o;
            GsonCoursePracticeBean.ResultDataBean resultData = bean.getResultData();
            // Expects resultData, its course detail and its practice bill all to be present,
            // because none of them is checked for null here.
            GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo = resultData.getEduCourseDetailVo();

            courseVideoList = eduCourseDetailVo.getCourseVideoList();

            status = eduCourseDetailVo.getStatus();
            tvCourseName.setText(eduCourseDetailVo.getName());
            tvTime.setText(resultData.getPracticeBillVo().getPracticeTime());

            setView();

            List<MusicListBean> last = eduCourseDetailVo.getLastScreenShotsList();

            List<MusicListBean> presentation = eduCourseDetailVo.getScreenShotsList();

            // Each screenshot row is hidden when its list is null or empty; otherwise it is shown
            // with a new adapter over that list.
            if (last == null || last.size() == 0) {
                rlOldPic.setVisibility(View.GONE);
            } else {

                rlOldPic.setVisibility(View.VISIBLE);
                listOldJietu.setAdapter(new QupuMainCourseAdapter(mContext, last, R.layout.item_qupu_main_edit, 1));

            }
            if (presentation == null || presentation.size() == 0) {
                rlNewPic.setVisibility(View.GONE);
            } else {
                rlNewPic.setVisibility(View.VISIBLE);
                listNewJietu.setAdapter(new QupuMainCourseAdapter(mContext, presentation, R.layout.item_qupu_main_edit, 1));
            }
            // The previous course's boxes are fetched only when a last course id exists. Otherwise
            // listOld keeps what it showed before.
            String lastCourseId = eduCourseDetailVo.getLastCourseId();
            if (!TextUtils.isEmpty(lastCourseId)){
                getlastCourseMusicBox(lastCourseId);
            }
            // Requested only after rlNewPic's visibility is set above, because the reply reads it.
            getCourseMusicBox();

            // Runs after status is assigned above, because setView(practice bill) uses status.
            setView(resultData.getPracticeBillVo());
        } else if (o instanceof GsonGetCourseMusicBoxBean) {
            GsonGetCourseMusicBoxBean body = (GsonGetCourseMusicBoxBean) o;
            List<CourseMusicBox> resultData = body.getResultData();
            // With no music boxes, ll_shangke and rl_shangke stay visible only if rlNewPic was
            // made visible by the course-practice branch.
            qupuList.clear();
            if (resultData!=null && resultData.size()>0) {
                qupuList.addAll(resultData);
                ll_shangke.setVisibility(View.VISIBLE);
                rl_shangke.setVisibility(View.VISIBLE);
            }else {
                if (rlNewPic.getVisibility() == View.VISIBLE){
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                }else {
                    ll_shangke.setVisibility(View.GONE);
                    rl_shangke.setVisibility(View.GONE);
                }

            }
            qupuboxAdapter.notifyDataSetChanged();
        }else if (o instanceof GsonGetPianoTaskByCourseId2Bean) {

            List<GsonGetPianoTaskByCourseId2Bean.ResultDataBean> resultData = ((GsonGetPianoTaskByCourseId2Bean) o).getResultData();
            // Only the first entry decides the layout. An empty week in it leads to the
            // repeat-schedule view when its practice piano has a weekRepeat; otherwise the time
            // section is hidden.
            if (resultData.size() > 0) {

                if (TextUtils.isEmpty(resultData.get(0).getWeek())) {
                    if (resultData.get(0).getEduPracticePiano() == null || TextUtils.isEmpty(resultData.get(0).getEduPracticePiano().getWeekRepeat())) {
                        rl_set_time.setVisibility(View.GONE);
                    } else {

                        findViewById(R.id.nulldetail).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tstart)).setText(resultData.get(0).getEduPracticePiano().getStartTime());
                        ((TextView) findViewById(R.id.tend)).setText(resultData.get(0).getEduPracticePiano().getEndTime());
                        // weekRepeat holds 1-based day numbers joined by commas, so "1,3,7"
                        // becomes 周一, 周三, 周天. A non-numeric or out-of-range entry throws, the
                        // exception is dropped, and only the days joined so far are shown.
                        String[] weekRepeat = resultData.get(0).getEduPracticePiano().getWeekRepeat().split(",");
                        String week = "";
                        String[] weekNames = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周天"};
                        try {
                            for (int u = 0; u < weekRepeat.length; u++) {
                                week += weekNames[Integer.valueOf(weekRepeat[u])-1];
                                if (u < weekRepeat.length - 1) {
                                    week += ", ";
                                }
                            }
                        } catch (Exception e) {
                        }

                        ((TextView) findViewById(R.id.weeklist)).setText(week);
                        // The strip of dated task times is hidden, because only the repeat
                        // schedule applies in this case.
                        findViewById(R.id.list_task_time).setVisibility(View.GONE);
                    }
                } else {

                    // The task list starts with the first entry's tasks and time, while the time
                    // strip lists every entry.
                    LianqinTaskAdapter2 lianqinTaskAdapter2 = new LianqinTaskAdapter2(mContext, resultData.get(0).getPianoTasks(), R.layout.item_lianqin_task2, courseId);
                    lianqinTaskAdapter2.setTime(resultData.get(0).getDateTime());
                    listTask.setAdapter(lianqinTaskAdapter2);

                    TaskTimeAdapter taskTimeAdapter = new TaskTimeAdapter(mContext, resultData, R.layout.item_task_time2);
                    listTaskTime.setAdapter(taskTimeAdapter);

                    // Clicking a time records a click event, then swaps the task list and its time
                    // to that entry's and marks the entry as chosen. The listener keeps this
                    // response's resultData, and each later response builds new adapters.
                    taskTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            UmengUtils.toClick(mContext, "主课单", "切换练琴任务时间");
                            lianqinTaskAdapter2.setmData(resultData.get(position).getPianoTasks());
                            lianqinTaskAdapter2.setTime(resultData.get(position).getDateTime());
                            taskTimeAdapter.setChoseBean(resultData.get(position));
                        }
                    });
                }
            } else {
                rl_set_time.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Lays out the video row from the list currently held, which on the first load is the empty
     * initial one, and hides the scores and comment block.
     */
    @Override
    public void OnFailed(int code, String errorMsg) {
        super.OnFailed(code, errorMsg);
        setView();
        ll_xuesbx.setVisibility(View.GONE);

    }

    /**
     * Hides the video row for a null or empty list; otherwise it gives the current list to the
     * adapter.
     */
    private void setView() {
        if (courseVideoList == null || courseVideoList.size() == 0) {
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            mVideoAdapter.setmData(courseVideoList);
        }

    }

    /**
     * Fills the student header, the scores and the teacher's comment from the practice bill.
     */
    private void setView(GsonStudentPracticeBillBean.ResultDataBean resultData) {
        ImageLoader.getInstance().displayImage(resultData.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
        tvStuName.setText(resultData.getName());

        // 隐藏确认收货
        setReceivedView(resultData.isSign());

        // 得分
        huaBar.setSelectedNumber(s2int(resultData.getFlowerNum()));
        // Each bar takes its value through s2int, so an empty score shows as 0. Bars for scores 1
        // to 5 match the score names 1 to 5 set below.
        ratingBar.setSelectedNumber(s2int(resultData.getScore1()));
        jiezouBar.setSelectedNumber(s2int(resultData.getScore2()));
        shouxBar.setSelectedNumber(s2int(resultData.getScore3()));
        zhifaBar.setSelectedNumber(s2int(resultData.getScore4()));
        yanzouBar.setSelectedNumber(s2int(resultData.getScore5()));

        tvShiyin.setText(resultData.getScoreName1());
        tvJiezou.setText(resultData.getScoreName2());
        tvShouxing.setText(resultData.getScoreName3());
        tvZhifa.setText(resultData.getScoreName4());
        tvYanzou.setText(resultData.getScoreName5());

        // Status 3 hides the comment and voice block. Otherwise the player is created once and
        // later responses only swap its audio path and comment, so repeated resumes reuse a single
        // player.
        if ("3".equals(status)) {
            ll_xuesbx.setVisibility(View.GONE);
            rlYuyin.setVisibility(View.GONE);
        } else {
            ll_xuesbx.setVisibility(View.VISIBLE);
            rlYuyin.setVisibility(View.VISIBLE);
            String audioPath = resultData.getAudioPath();
            String teacherComment = resultData.getTeacherComment();
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(rlYuyin, audioPath, teacherComment);
            } else {
                mp3Help.setAudioPath(audioPath, teacherComment);
            }
        }

    }

    /**
     * Toggles the detailed-rating panel. The tag starts unset, so unboxing null throws, isopen
     * stays true and the first click expands the panel. After that the tag alternates between
     * false and true on each click.
     */
    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {


        boolean isopen = true;
        try {
            isopen = (boolean) hideshow.getTag();
        } catch (Exception e) {
        }

        if (isopen) {
            // 显示详细
            hideshow.setText(R.string.pick_up);
            hideshow.setCompoundDrawables(null, null, shouqid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            hideshow.setTag(false);
        } else {
            //隐藏详细
            hideshow.setText(R.string.expand_more);
            hideshow.setCompoundDrawables(null, null, zhankaid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            xiangxipingjia.setVisibility(View.GONE);
            hideshow.setTag(true);
        }
    }

    /**
     * Null or empty text gives 0. Other text is parsed with Integer.valueOf, so "4" gives 4, and
     * non-numeric text throws NumberFormatException.
     */
    private int s2int(String text) {
        if (!TextUtils.isEmpty(text)) {
            return Integer.valueOf(text);
        }
        return 0;
    }

    /**
     * Stops voice playback when the page is no longer visible. The player is kept so the next
     * resume can reuse it.
     */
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
    @OnClick(R.id.tv_confirm_received)
    public void onConfirmReceived() {
        // Returns early when onBaseClicked returns false; otherwise it sends the sign request.
        if (!onBaseClicked()) return;
        requestReceived();
    }

    private void requestReceived() {
        // Takes a success lambda and an error lambda, each returning Unit.INSTANCE as Kotlin
        // function types require. Only a reply whose isSuccess is true updates the view and shows
        // the dialog, which its tv_confirm button closes. An error shows its message as a centred
        // toast.
        ExtKt.execute(RetrofitUtils.getInstance().updateCourseSign(courseId), it -> {
            if (it.isSuccess()) {
                setReceivedView(true);
                DialogUtils mDialogUtils = new DialogUtils(this);

                final AlertDialog mAlertDialog = mDialogUtils.initDialog(R.layout.dialog_feedback_received,
                        true);
                View mView = mDialogUtils.getView(R.id.tv_confirm);
                mView.setOnClickListener(v -> mAlertDialog.dismiss());
                mAlertDialog.show();
            }
            return Unit.INSTANCE;
        }, (code, it) -> {
            ToastUtils.showCenterToast(this, it.getMessage());
            return Unit.INSTANCE;
        }, null);
    }

    /**
     * Hides both views for either value of received, so once a practice bill has loaded, the
     * confirm button and the received icon stay hidden.
     */
    private void setReceivedView(boolean received) {
        tvConfirmReceived.setVisibility(View.GONE);
        ivReceived.setVisibility(View.GONE);
    }

    /**
     * Sends onCreate through MethodProxy_onCreate2, which runs onCreate$original and logs how long
     * it took.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainCourseDetailActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
