/*
 * Shows one course record in one of two forms, chosen by the intent's "ismore" extra. The value
 * "1" fetches the record through otmDetail; any other value, or no extra, fetches it through
 * studentPracticeBill with GlobalUtils.uid. onCreate hands off to the timing wrapper, which calls
 * onCreateOriginal to set the layout, bind views, size the pager and start the request. OnSuccess
 * tells the two responses apart by type and fills the same views: a horizontal course list, a page
 * pager with a counter, an audio helper, avatar, name, title and time. Tapping the confirm view
 * posts updateCourseSign; onStop stops audio.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.ExtKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupuPageAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.List;
import java.util.stream.Collectors;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

import kotlin.Unit;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonOtmDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * 伴练单 与 一对多
 */
public class One2MoreDetailActivty extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.vp_qupu)
    ViewPager vpQupu;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.rl_note2)
    RelativeLayout rlNote2;
    @BindView(R.id.tv_qupu)
    TextView tvQupu;
    @BindView(R.id.tv_confirm_received)
    TextView tvConfirmReceived;
    //语音
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;
    @BindView(R.id.iv_received)
    ImageView ivReceived;

    /**
     * Created on the first successful response and reused after that, so a later response only
     * swaps the audio path.
     */
    private PlayMp3Help mp3Help;
    /**
     * Read from the "id" extra in initView and used by both fetches, both list adapters and
     * updateCourseSign.
     */
    private String courseId;  //课程ID

    private boolean isOneToMore; //是否为一对多

    /**
     * Holds the real creation steps and is reached only through the wrapper called from onCreate,
     * so the logged time includes super.onCreate. setContentView must precede ButterKnife.bind,
     * and initView must precede the fetch because it sets courseId.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2m_detail);

        ButterKnife.bind(this);

        initView();

        // The literal is on the left, so a missing extra (null) simply takes the else branch
        // instead of throwing.
        if ("1".equals(getIntent().getStringExtra("ismore"))){
            //一对多
            isOneToMore = true;

            getData();
        } else {
            isOneToMore = false;

            getData2();
        }
    }

    private void initView() {
        courseId = getIntent().getStringExtra("id");
        listQupu.setLayoutManager( new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The pager gets the screen width minus the size70 dimension for one side and four thirds
        // of that for the other. For example, a 1080 px screen and a 70 px offset give 1010 and
        // 1346; integer division drops the fraction of 1346.67.
        int height = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size70);
        ScreenUtil.setWH(vpQupu, height , height * 4 / 3);
    }

    /**
     * OnSuccess reads this path's data as a GsonStudentPracticeBillBean.
     */
    private void getData2() {
        RetrofitUtils.getInstance()
                .studentPracticeBill(GlobalUtils.uid, courseId)
                .enqueue(mcallpolicy.getCallbackInstance(One2MoreDetailActivty.this));
    }

    private void getData() {
        RetrofitUtils.getInstance()
                .otmDetail(courseId)
                .enqueue(mcallpolicy.getCallbackInstance(One2MoreDetailActivty.this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        if (result instanceof GsonStudentPracticeBillBean){
            GsonStudentPracticeBillBean.ResultDataBean bean = ((GsonStudentPracticeBillBean) result).getResultData();

            // May be null; the adapter receives it as is, and rlNote is hidden when it is null or
            // empty.
            List<CourseMusicBox> courseMusicList = bean.getCourseMusicDetails();
            final List<String>  musicList = bean.getMusicList();

            QupuboxMainCourseAdapter adapter = new QupuboxMainCourseAdapter(mContext, courseMusicList,
                    R.layout.item_qupu_edit3, 3,courseId);
            listQupu.setAdapter(adapter);
            if (courseMusicList == null || courseMusicList.size() == 0) {
                rlNote.setVisibility(View.GONE);
            } else {
                rlNote.setVisibility(View.VISIBLE);
            }

            if (musicList != null && musicList.size() != 0) {
                rlNote2.setVisibility(View.VISIBLE);

                // The counter starts at "1/n". The listener below rewrites it from the zero-based
                // position, so swiping to index 2 of 3 pages shows "3/3".
                tvQupu.setText("1/" + musicList.size());
                // The record holds the page images' addresses; the pager shows pages.
                QupuPageAdapter viewPagerAdapter = new QupuPageAdapter(musicList.stream().map(MusicListBean::new).collect(Collectors.toList()), mContext);
                vpQupu.setAdapter(viewPagerAdapter);
                // musicList is final so this listener can capture it for the page total.
                vpQupu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        tvQupu.setText((position + 1) + "/" + musicList.size());
                    }
                });
            } else {
                rlNote2.setVisibility(View.GONE);
            }

            // Reusing the helper keeps the one bound to rlYuyin instead of creating a second.
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(rlYuyin, bean.getAudioPath(), null);
            } else {
                mp3Help.setAudioPath(bean.getAudioPath(), null);
            }
            //确认接收
            setReceivedView( bean.isSign());

            //头像
            ImageLoader.getInstance().displayImage(bean.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
            tvName.setText(bean.getName());
            tvTitle.setText(bean.getCourseName());
            tvNowTime.setText(bean.getPracticeTime());
        } else if (result instanceof GsonOtmDetailBean){
            GsonOtmDetailBean.ResultDataBean bean = ((GsonOtmDetailBean) result).getResultData();

            List<CourseMusicBox> courseMusicList = bean.getEduCourseMusicVOList();

            setReceivedView(bean.isReceived());

            QupuboxMainCourseAdapter adapter = new QupuboxMainCourseAdapter(mContext, courseMusicList,
                    R.layout.item_qupu_edit3, 3,courseId);
            listQupu.setAdapter(adapter);
            if (courseMusicList == null || courseMusicList.size() == 0) {
                rlNote.setVisibility(View.GONE);
            } else {
                rlNote.setVisibility(View.VISIBLE);
            }
            rlNote2.setVisibility(View.GONE);

            //头像
            ImageLoader.getInstance().displayImage(bean.getHeadPic(), ivHead, ImageLoadoptions.getHeadOptions());
            tvName.setText(bean.getStudentName());
            tvTitle.setText(bean.getCourseName());
            tvNowTime.setText(bean.getPracticeTime());

            // getEduCourseVideoList supplies the pager's entries on this path.
            final List<String>  musicList = bean.getEduCourseVideoList();
            if (musicList != null && musicList.size() != 0) {
                rlNote2.setVisibility(View.VISIBLE);

                tvQupu.setText("1/" + musicList.size());
                // The record holds the page images' addresses; the pager shows pages.
                QupuPageAdapter viewPagerAdapter = new QupuPageAdapter(musicList.stream().map(MusicListBean::new).collect(Collectors.toList()), mContext);
                vpQupu.setAdapter(viewPagerAdapter);
                vpQupu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        tvQupu.setText((position + 1) + "/" + musicList.size());
                    }
                });
            } else {
                rlNote2.setVisibility(View.GONE);
            }


            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(rlYuyin, bean.getAudioPath(), null);
            } else {
                mp3Help.setAudioPath(bean.getAudioPath(), null);
            }
        }

    }

    /**
     * Only defers to the base class; no view is changed on failure.
     */
    @Override
    public void OnFailed(int code, String message) {
        super.OnFailed(code, message);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mp3Help stays null if no response has arrived yet, hence the check.
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
    }

    //设置确认接收view
    private void setReceivedView(boolean isReceived) {
        tvConfirmReceived.setVisibility(View.GONE);
        ivReceived.setVisibility(View.GONE);
    }

    /**
     * 确认接收
     */
    @OnClick(R.id.tv_confirm_received)
    public void onConfirmReceived() {
        // Goes ahead only when onBaseClicked returns true.
        if (onBaseClicked()) {
            requestReceived();
        }
    }

    private void requestReceived() {
        // Both lambdas return Unit.INSTANCE because they are Kotlin function types called from
        // Java. A completed call with isSuccess false does nothing; the error lambda shows err's
        // message in a centred toast.
        ExtKt.execute(RetrofitUtils.getInstance().updateCourseSign(courseId), callback->{
            if (callback.isSuccess()) {
                setReceivedView(true);
                DialogUtils dialogUtils = new DialogUtils(One2MoreDetailActivty.this);
                AlertDialog dialog = dialogUtils.initDialog(R.layout.dialog_feedback_received, true);
                // The dialog's tv_confirm view only dismisses the dialog.
                dialogUtils.getView(R.id.tv_confirm).setOnClickListener(view -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
            return Unit.INSTANCE;
        }, (code, err)->{
            ToastUtils.showCenterToast(One2MoreDetailActivty.this, err.getMessage());
            return Unit.INSTANCE;
        }, null);
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All creation, including super.onCreate, happens inside onCreateOriginal via the wrapper.
        // Calling neither would leave super.onCreate uncalled, which Android rejects with an
        // exception.
        One2MoreDetailActivty$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
