/*
 * Shows a student's record for one practice course: it reads the course id, parent id, course type
 * and title from the launching intent, and sets up three horizontal lists for videos, music boxes
 * and screenshots. onCreate runs through ClassCourseDetailActivity_BoostWeave into
 * onCreateOriginal. Every onResume requests the practice data. When that result reaches OnSuccess
 * it fills in the videos, screenshots, scores and voice comment, then requests the course music
 * box, whose result fills qupuList. OnFailed redraws the video row and hides the evaluation area,
 * and onStop stops the PlayMp3Help player.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.NewVideoAdapter;
import com.melveren.pianoclass_student.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentCourseDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseDetailActivity extends BaseActivity {

    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvStuName;
    @BindView(R.id.course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_now_time)
    TextView tvTime;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.hideshow)
    TextView hideshow;
    @BindView(R.id.tv_dianpin)
    TextView tvDianpin;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_xuesbx)
    View ll_xuesbx;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_play2)
    RelativeLayout rlPlay2;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;
    @BindView(R.id.rl_tou)
    View rlTou;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(R.id.rl_new_pic)
    RelativeLayout rlNewPic;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;
    @BindView(R.id.rl_shangke)
    View rl_shangke;
    @BindView(R.id.ll_shangke)
    View ll_shangke;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;

    private String parentId;
    private String courseId;
    private String courseType;
    private NewVideoAdapter mVideoAdapter;
    /**
     * Status of the course detail from the latest practice result; "3" hides the evaluation and
     * voice sections in setView.
     */
    private String status;
    /**
     * Starts as the empty list handed to mVideoAdapter. Each practice result replaces it with the
     * server's list, which may be null, and setView passes the current list to the adapter.
     */
    List<VideoListBean> courseVideoList = new ArrayList<>();
    /**
     * Created on the first practice result whose status is not "3" and reused after that, so later
     * refreshes only swap its audio source.
     */
    private PlayMp3Help mp3Help;
    /**
     * Arrow drawables for the hideshow toggle. Their bounds are set in onCreateOriginal because
     * setCompoundDrawables draws with a drawable's existing bounds, which would otherwise be
     * empty.
     */
    private Drawable shouqid;
    private Drawable zhankaid;
    private QupuboxMainCourseAdapter qupuboxAdapter;
    /**
     * Final list given to qupuboxAdapter. Music box results clear and refill it in place, so the
     * list object the adapter was built with stays the one that changes.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    private QupuboxMainCourseAdapter qupuboxAdapter2;
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();

    /**
     * Body of onCreate, reached only through the timing wrapper. ButterKnife.bind must follow
     * setContentView because it looks up views in the inflated layout. initData must follow
     * binding because it writes to the bound views.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_course_detail);
        ButterKnife.bind(this);
        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());
        initData();
        showProgressDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so scores, videos and music
        // boxes are fetched again each time the activity comes back to the foreground.
        getData();
    }

    /**
     * Reads the intent extras and wires up the lists. It must run before the first getData,
     * because both requests send courseId.
     */
    private void initData() {
        tv_1.setText("");
        int width = ScreenUtil.getScreenWidth(mContext);
        int padding = getResources().getDimensionPixelOffset(R.dimen.size70);
        courseId = getIntent().getStringExtra("id");
        parentId = getIntent().getStringExtra("parentId");
        courseType = getIntent().getStringExtra("courseType");
        tvTitle.setText(getIntent().getStringExtra("title"));

        rlTou.setVisibility(View.VISIBLE);
        vTop.setVisibility(View.VISIBLE);
        findViewById(R.id.group).setVisibility(View.GONE);

        // All three lists scroll horizontally, with a 10-unit item gap from SpaceItemDecoration.
        listNew.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        listNew.addItemDecoration(new SpaceItemDecoration(10));
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));
        mRvVideo.addItemDecoration(new SpaceItemDecoration(10));
        mVideoAdapter = new NewVideoAdapter(mContext, courseVideoList, R.layout.item_new_video);
        mRvVideo.setAdapter(mVideoAdapter);
        // The last flag is true only when courseType is "3" and the teachingType extra is "5". For
        // example, courseType "3" with teachingType "2" gives false.
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuList, R.layout.item_qupu_edit2, 3, courseId,
                "3".equals(courseType) && "5".equals(getIntent().getStringExtra("teachingType")));
        listNew.setAdapter(qupuboxAdapter);
    }

    private void getData() {
        // Sends the practice request for the current user and course. A success comes back to
        // OnSuccess as a GsonCoursePracticeBean.
        RetrofitUtils.getInstance().coursePractice(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Called only from the practice branch of OnSuccess. The music box request therefore always
     * follows a practice result and sees rlNewPic already set for that round.
     */
    private void getCourseMusicBox() {
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        // One callback serves both requests; the branch is chosen by the result's class.
        if (result instanceof GsonCoursePracticeBean) {
            GsonCoursePracticeBean.ResultDataBean resultData = ((GsonCoursePracticeBean) result).getResultData();
            GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo = resultData.getEduCourseDetailVo();
            // Replaces the field before setView reads it. A null or empty list hides the video
            // row.
            courseVideoList = eduCourseDetailVo.getCourseVideoList();
            status = eduCourseDetailVo.getStatus();
            tvCourseName.setText(eduCourseDetailVo.getName());
            tvTime.setText(resultData.getPracticeBillVo().getPracticeTime());
            setView();
            List<MusicListBean> pianoList = eduCourseDetailVo.getScreenShotsList();
            // The screenshot row shows only when the list has at least one entry, and its adapter
            // is built anew on each result.
            if (pianoList != null && pianoList.size() != 0) {
                rlNewPic.setVisibility(View.VISIBLE);
                QupuMainCourseAdapter qupuMainCourseAdapter = new QupuMainCourseAdapter(mContext, pianoList, R.layout.item_qupu_main_edit, 1);
                listNewJietu.setAdapter(qupuMainCourseAdapter);
            } else {
                rlNewPic.setVisibility(View.GONE);
            }

            // Sent after rlNewPic's visibility is decided, because the music box branch below
            // reads that visibility.
            getCourseMusicBox();

            // The two course lists are merged, tagging one-to-one entries with type 0 and
            // one-to-many entries with type 1.
            List<EduCourseDetail2VoSub> oneToOneCourseList = eduCourseDetailVo.getOneToOneCourseList();
            List<EduCourseDetail2VoSub> oneToManyCourseList = eduCourseDetailVo.getOneToManyCourseList();
            List<EduCourseDetail2VoSub> list = new ArrayList<>();
            if (oneToOneCourseList != null) {
                for (EduCourseDetail2VoSub videoList : oneToOneCourseList) {
                    list.add(videoList.setType(0));
                }
            }
            if (oneToManyCourseList != null) {
                for (EduCourseDetail2VoSub videoList : oneToManyCourseList) {
                    list.add(videoList.setType(1));
                }
            }
            // Fills the scores and the voice area, and reads the status assigned a few lines
            // above.
            setView(resultData.getPracticeBillVo(), resultData.getEduCourseDetailVo());
        } else if (result instanceof GsonGetCourseMusicBoxBean) {
            List<CourseMusicBox> instrumentBox = ((GsonGetCourseMusicBoxBean) result).getResultData();
            // Cleared first so that an empty or null response leaves no boxes from an earlier
            // round.
            qupuList.clear();
            // The class section shows when there are music boxes or the screenshot row is visible.
            // For example, zero boxes with two screenshots keeps it visible, while zero boxes and
            // no screenshots hides it.
            if (instrumentBox != null && instrumentBox.size() > 0) {
                qupuList.addAll(instrumentBox);
                ll_shangke.setVisibility(View.VISIBLE);
                rl_shangke.setVisibility(View.VISIBLE);
            } else {
                if (rlNewPic.getVisibility()==View.VISIBLE){
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                }else {
                    ll_shangke.setVisibility(View.GONE);
                    rl_shangke.setVisibility(View.GONE);
                }
            }
            qupuboxAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnFailed(int code, String errorMsg) {
        // If either request fails, redraws the video row from whatever courseVideoList holds (the
        // empty list before any success) and hides the evaluation area.
        super.OnFailed(code, errorMsg);
        setView();
        ll_xuesbx.setVisibility(View.GONE);
    }

    private void setView() {
        // rlVideo shows only for a non-null, non-empty list.
        if (courseVideoList != null && courseVideoList.size() != 0) {
            rlVideo.setVisibility(View.VISIBLE);
            mVideoAdapter.setmData(courseVideoList);
        } else {
            rlVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Each score string becomes a rating count through s2int, so a missing score shows 0. When
     * status is not "3", the audio path and the teacher comment are passed to PlayMp3Help.
     */
    private void setView(GsonStudentPracticeBillBean.ResultDataBean practiceBillVo, GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo) {
        ivHead.setImageResource(R.drawable.my_tearch);
        tvStuName.setText(eduCourseDetailVo.getStudentName());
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

        if ("3".equals(status)) {
            ll_xuesbx.setVisibility(View.GONE);
            rlYuyin.setVisibility(View.GONE);
        } else {
            ll_xuesbx.setVisibility(View.VISIBLE);
            rlYuyin.setVisibility(View.VISIBLE);
            String audioPath = practiceBillVo.getAudioPath();
            String audioTimelen = practiceBillVo.getTeacherComment();
            // One player per activity: the first call builds it on rlYuyin, and later calls only
            // change its source.
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(rlYuyin, audioPath, audioTimelen);
            } else {
                mp3Help.setAudioPath(audioPath, audioTimelen);
            }
        }
    }


    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {
        // The tag holds the next action, where true means expand. Before the first tap the tag is
        // null, so unboxing it throws and the catch treats it as true. The first tap therefore
        // expands and stores false; the second collapses and stores true.
        boolean tag;
        try {
            tag = (boolean) hideshow.getTag();
        } catch (Exception e) {
            tag = true;
        }
        if (tag) {
            hideshow.setText(R.string.pick_up);
            hideshow.setCompoundDrawables(null, null, shouqid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            hideshow.setTag(false);
        } else {
            hideshow.setText(R.string.expand_more);
            hideshow.setCompoundDrawables(null, null, zhankaid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            xiangxipingjia.setVisibility(View.GONE);
            hideshow.setTag(true);
        }
    }

    /**
     * Parses a score string: "4" gives 4, and null or "" gives 0. A non-numeric string throws
     * NumberFormatException, which is not caught here.
     */
    private int s2int(String str) {
        if (!TextUtils.isEmpty(str)) {
            return Integer.valueOf(str);
        } else {
            return 0;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // mp3Help exists only after a practice result with a status other than "3", hence the null
        // check.
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ClassCourseDetailActivity_BoostWeave.onCreateProxy(this, savedInstanceState);
    }
}
