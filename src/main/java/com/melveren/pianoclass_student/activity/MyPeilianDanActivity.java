/*
 * Shows one practice record for a course and lets the student confirm it through updateCourseSign.
 * onCreate reads the course id and an optional student id from the intent, builds the views, then
 * calls getData to request the record. A successful reply reaches OnSuccess, which fills the
 * header, five score bars, six two-choice remark rows, the teacher's audio comment and the vpQupu
 * pager, then refills the music-box grid. A failed reply shows flContener again, and iv_flash
 * repeats the request. qupuList and mp3Help outlive a reload, so later loads update them in place.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.ExtKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupuPageAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

import kotlin.Unit;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * 陪练单
 */
public class MyPeilianDanActivity extends BaseActivity {
    /**
     * Built on the first record that loads and reused on every later load; onStop stops it only if
     * it exists.
     */
    private PlayMp3Help mp3Help;
    /**
     * Given a white background in onCreate, hidden on every successful reply and shown again on
     * failure.
     */
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.tv_tearcher)
    TextView tvTearcher;
    /**
     * Display-only: initUi consumes all its touches, so the user cannot drag the thumb.
     */
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.tv_qupu)
    TextView tvQupu;
    /**
     * Read from the intent extra "id"; when it is empty, getData sends no request at all.
     */
    private String courseId;
    @BindView(R.id.tv_confirm_received)
    TextView tvConfirmReceived;
    @BindView(R.id.iv_received)
    ImageView ivReceived;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.rb_lianguan_0)
    RadioButton rbLianguan0;
    @BindView(R.id.rb_lianguan_1)
    RadioButton rbLianguan1;
    @BindView(R.id.ll_lianguan)
    LinearLayout llLianguan;
    @BindView(R.id.rb_sudu_0)
    RadioButton rbSudu0;
    @BindView(R.id.rb_sudu_1)
    RadioButton rbSudu1;
    @BindView(R.id.ll_sudu)
    LinearLayout llSudu;
    @BindView(R.id.rb_duluo_0)
    RadioButton rbDuluo0;
    @BindView(R.id.rb_duluo_1)
    RadioButton rbDuluo1;
    @BindView(R.id.ll_duluo)
    LinearLayout llDuluo;
    @BindView(R.id.rb_lidu_0)
    RadioButton rbLidu0;
    @BindView(R.id.rb_lidu_1)
    RadioButton rbLidu1;
    @BindView(R.id.ll_lidu)
    LinearLayout llLidu;
    @BindView(R.id.rb_cujian_0)
    RadioButton rbCujian0;
    @BindView(R.id.rb_cujian_1)
    RadioButton rbCujian1;
    @BindView(R.id.ll_cujian)
    LinearLayout llCujian;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.rb_qingxu_0)
    RadioButton rbQingxu0;
    @BindView(R.id.rb_qingxu_1)
    RadioButton rbQingxu1;
    @BindView(R.id.ll_qingxu)
    LinearLayout llQingxu;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.rl_jianyi)
    RelativeLayout rlJianyi;
    @BindView(R.id.rl_note2)
    RelativeLayout rlNote2;
    @BindView(R.id.vp_qupu)
    ViewPager vpQupu;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;
    private QupuboxAdapter qupuboxAdapter;
    /**
     * The same list object is handed to QupuboxAdapter, so it is cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    /**
     * Optional; when empty, getData asks for the logged-in user's record through GlobalUtils.uid
     * instead.
     */
    private String studentId;

    /**
     * Order matters: views must be bound before any field is touched, and courseId must be read
     * before initUi because QupuboxAdapter receives it in its constructor. initUi also has to
     * create qupuboxAdapter before the reply can reach OnSuccess.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_peilian);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("id");
        studentId = getIntent().getStringExtra("studentId");
        flContener.setBackgroundResource(R.color.white);
        initUi();
        getData();

    }

    /**
     * This is the only route into onCreate$original; the proxy calls it between its two
     * timestamps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Timing wrapper woven around the original onCreate
        MyPeilianDanActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        sbPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true swallows every touch event, so the seek bar cannot be moved by
                // hand.
                return true;
            }
        });
        // The pager is a fixed 3:4 portrait box. For example, a 1080 px screen minus a 210 px
        // size70 gives 870 px wide, and 870 * 4 / 3 = 1160 px high. The multiply runs first, so
        // integer division loses less.
        int width = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size70);
        ScreenUtil.setWH(vpQupu, width, width * 4 / 3);
        // Stays hidden until a reply brings at least one music box.
        rlNote.setVisibility(View.GONE);
        listQupu.setLayoutManager(new GridLayoutManager(mContext, 3));
        listQupu.addItemDecoration(new SpaceItemDecoration(8));
        // The adapter shares qupuList, so OnSuccess only needs notifyDataSetChanged after
        // refilling it.
        qupuboxAdapter = new QupuboxAdapter(mContext, qupuList, R.layout.item_qupu_edit2, courseId);
        listQupu.setAdapter(qupuboxAdapter);
    }

    /**
     * Does nothing, not even the progress dialog, when courseId is empty. Otherwise it asks for
     * studentId's record if one was passed, else the current user's. The callback is built from
     * this activity, whose OnSuccess and OnFailed overrides handle the reply. onFlash calls it
     * again with the same ids.
     */
    private void getData() {
        if (!TextUtils.isEmpty(courseId)) {
            showProgressDialog();
            if (TextUtils.isEmpty(studentId))
                RetrofitUtils.getInstance().studentPracticeBill(GlobalUtils.uid, courseId)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
            else
                RetrofitUtils.getInstance().studentPracticeBill(studentId, courseId)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        // Hidden for any successful reply, even when the object is not a practice bill.
        flContener.setVisibility(View.GONE);
        if (o instanceof GsonStudentPracticeBillBean) {
            final GsonStudentPracticeBillBean.ResultDataBean resultDataBean = ((GsonStudentPracticeBillBean) o).getResultData();
            // With no result data, the screen is not filled in. It opens ImageActivity with tag 0
            // and finishes itself, and the return skips the grid refresh.
            if (resultDataBean == null) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 0);
                openActivity(ImageActivity.class, bundle);
                finish();
                return;
            }
            setView(resultDataBean);

            final List<CourseMusicBox> temList = resultDataBean.getCourseMusicDetails();
            // Clear-then-add keeps the adapter's list object. A null detail list leaves the grid
            // empty.
            qupuList.clear();
            if (temList != null) {
                qupuList.addAll(temList);
            }
            // Only ever made visible here; initUi hid it at start, so it stays as it was when a
            // reply has no boxes.
            if (qupuList.size() > 0)
                rlNote.setVisibility(View.VISIBLE);
            qupuboxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns a score string into a bar value: null or "" gives 0, and "4" gives 4. Any non-numeric
     * text makes Integer.valueOf throw NumberFormatException.
     */
    private int s2int(String str) {
        if (!TextUtils.isEmpty(str)) {
            return Integer.valueOf(str);
        } else {
            return 0;
        }
    }

    /**
     * Fills every part of the record screen from one reply. It can run more than once, because
     * refresh calls getData again.
     */
    private void setView(final GsonStudentPracticeBillBean.ResultDataBean gsonResultBodyBean) {
        ImageLoader.getInstance().displayImage(gsonResultBodyBean.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
        setReceivedView(gsonResultBodyBean.isSign());
        tvName.setText(gsonResultBodyBean.getName());
        final List<String> musicList = gsonResultBodyBean.getMusicList();
        // The like and flower counts are only replaced when present, so "12" shows as "x12".
        // Otherwise the layout's text stays.
        if (!TextUtils.isEmpty(gsonResultBodyBean.getLikeNum())) {
            tvDianzan.setText("x" + gsonResultBodyBean.getLikeNum());
        }
        if (!TextUtils.isEmpty(gsonResultBodyBean.getFlowerNum())) {
            tvFlower.setText("x" + gsonResultBodyBean.getFlowerNum());
        }
        tvTime.setText(gsonResultBodyBean.getPracticeTime());
        // Joins the course name and the teacher name with a space and appends 老师.
        tvTearcher.setText(gsonResultBodyBean.getCourseName() + " " + gsonResultBodyBean.getTeacherName() + "老师");
        // The five bars take scores 1 to 5 in order, and each is paired with the label of the same
        // number below.
        ratingBar.setSelectedNumber(s2int(gsonResultBodyBean.getScore1()));
        jiezouBar.setSelectedNumber(s2int(gsonResultBodyBean.getScore2()));
        shouxBar.setSelectedNumber(s2int(gsonResultBodyBean.getScore3()));
        zhifaBar.setSelectedNumber(s2int(gsonResultBodyBean.getScore4()));
        yanzouBar.setSelectedNumber(s2int(gsonResultBodyBean.getScore5()));

        tvShiyin.setText(gsonResultBodyBean.getScoreName1());
        tvJiezou.setText(gsonResultBodyBean.getScoreName2());
        tvShouxing.setText(gsonResultBodyBean.getScoreName3());
        tvZhifa.setText(gsonResultBodyBean.getScoreName4());
        tvYanzou.setText(gsonResultBodyBean.getScoreName5());

        String performance1 = gsonResultBodyBean.getPerformance1();
        String performance2 = gsonResultBodyBean.getPerformance2();
        // performance1 is a single text searched for fixed remark strings, one pair per row. If
        // the first remark is found, the first button is checked and the second hidden. Else, if
        // the second is found, the second is checked and the first hidden. If neither is found,
        // the whole row is hidden. When both remarks appear, the first one wins.
        if (!TextUtils.isEmpty(performance1)) {
            if (performance1.contains(getString(R.string.remark_do_it))) {
                rbLianguan0.setChecked(true);
                rbLianguan1.setVisibility(View.GONE);
            } else if (performance1.contains(getString(R.string.remark_bulianguan))) {
                rbLianguan1.setChecked(true);
                rbLianguan0.setVisibility(View.GONE);
            } else {
                llLianguan.setVisibility(View.GONE);
            }
            if (performance1.contains(getString(R.string.remark1))) {
                rbSudu0.setChecked(true);
                rbSudu1.setVisibility(View.GONE);
            } else if (performance1.contains(getString(R.string.remark_speed_not_enough))) {
                rbSudu1.setChecked(true);
                rbSudu0.setVisibility(View.GONE);
            } else {
                llSudu.setVisibility(View.GONE);
            }
            if (performance1.contains(getString(R.string.remark3))) {
                rbDuluo0.setChecked(true);
                rbDuluo1.setVisibility(View.GONE);
            } else if (performance1.contains(getString(R.string.remark4))) {
                rbDuluo1.setChecked(true);
                rbDuluo0.setVisibility(View.GONE);
            } else {
                llDuluo.setVisibility(View.GONE);
            }
            if (performance1.contains(getString(R.string.remark_lidu_change))) {
                rbLidu0.setChecked(true);
                rbLidu1.setVisibility(View.GONE);
            } else if (performance1.contains(getString(R.string.remark_lidu_lack))) {
                rbLidu1.setChecked(true);
                rbLidu0.setVisibility(View.GONE);
            } else {
                llLidu.setVisibility(View.GONE);
            }
            if (performance1.contains(getString(R.string.remark_reasonable_touch_mode))) {
                rbCujian0.setChecked(true);
                rbCujian1.setVisibility(View.GONE);
            } else if (performance1.contains(getString(R.string.remark_touch_mode_bad))) {
                rbCujian1.setChecked(true);
                rbCujian0.setVisibility(View.GONE);
            } else {
                llCujian.setVisibility(View.GONE);
            }
            // The mood row counts either of two positive remark strings as a match.
            if (performance1.contains(getString(R.string.remark_mood_right1)) ||
                    performance1.contains(getString(R.string.remark_mood_right))) {
                rbQingxu0.setChecked(true);
                rbQingxu1.setVisibility(View.GONE);
            } else if (performance1.contains(getString(R.string.remark_lack_mood))) {
                rbQingxu1.setChecked(true);
                rbQingxu0.setVisibility(View.GONE);
            } else {
                llQingxu.setVisibility(View.GONE);
            }
        } else {
            // With no remark text at all, the whole rlJianyi section is hidden instead of row by
            // row.
            rlJianyi.setVisibility(View.GONE);
        }
        String audioPath = gsonResultBodyBean.getAudioPath();
        String teacherComment = gsonResultBodyBean.getTeacherComment();
        // PlayMp3Help is bound to rlYuyin only once. On a reload it just receives the new audio
        // path and comment, so the same views are not wired twice.
        if (mp3Help == null) {
            mp3Help = new PlayMp3Help(rlYuyin, audioPath, teacherComment);
        } else {
            mp3Help.setAudioPath(audioPath, teacherComment);
        }
        // A null or empty page list hides rlNote2. Only null stops here; an empty list still
        // builds an empty pager behind the hidden section.
        if (musicList == null || musicList.size() == 0) {
            rlNote2.setVisibility(View.GONE);
        }
        if (musicList == null) {
            return;
        }
        // The counter starts on the first page, so five pages show "1/5".
        tvQupu.setText("1/" + musicList.size());
        // The record holds the page images' addresses; the pager shows pages.
        QupuPageAdapter adapter = new QupuPageAdapter(musicList.stream().map(MusicListBean::new).collect(Collectors.toList()), mContext);
        vpQupu.setAdapter(adapter);
        vpQupu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position is zero-based, so selecting position 2 of 5 pages shows "3/5".
                tvQupu.setText((position + 1) + "/" + musicList.size());
            }
        });
    }

    @Override
    public void OnFailed(int code, String string) {
        super.OnFailed(code, string);
        // Shows the container again on failure; views filled by an earlier success keep their
        // content.
        flContener.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_flash)
    public void onFlash() {
        // Repeats the same request with the same courseId and studentId, and it shows the progress
        // dialog again.
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the screen leaves view. The null check covers the case where no
        // record has loaded yet.
        if (mp3Help != null)
            mp3Help.onPlayStop();
    }

    /**
     * 确认接收
     */
    @OnClick(R.id.tv_confirm_received)
    public void onConfirmReceived() {
        // The request is sent only when onBaseClicked returns true.
        if (onBaseClicked())
            requestReceived();
    }

    private void requestReceived() {
        // ExtKt.execute takes the call, a success handler, an error handler and a final null. The
        // Java lambdas return Unit.INSTANCE because the handlers are Kotlin functions. A reply
        // whose isSuccess is false does nothing, and an error shows its message in a centred
        // toast.
        ExtKt.execute(RetrofitUtils.getInstance().updateCourseSign(courseId), resultBean -> {
                    if (resultBean.isSuccess()) {
                        // The received views are updated before the confirmation dialog opens. The
                        // dialog's tv_confirm button only dismisses it.
                        setReceivedView(true);
                        DialogUtils dialogUtils = new DialogUtils(this);
                        AlertDialog dialog = dialogUtils.initDialog(R.layout.dialog_feedback_received, true);
                        dialogUtils.getView(R.id.tv_confirm).setOnClickListener(v -> dialog.dismiss());
                        dialog.show();
                    }
                    return Unit.INSTANCE;
                },
                (code, message) -> {
                    ToastUtils.showCenterToast(MyPeilianDanActivity.this, message.getMessage());
                    return Unit.INSTANCE;
                }, null);
    }

    private void setReceivedView(boolean isReceived) {
        tvConfirmReceived.setVisibility(View.GONE);
        ivReceived.setVisibility(View.GONE);
    }
}
