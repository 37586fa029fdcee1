/*
 * Shows a student's pre-class preparation screen for a practice lesson and leads the student into
 * the live classroom. Setup reads the intent extras and requests practice info. When that
 * succeeds, it fetches this lesson's and the previous lesson's sheet-music boxes, which are merged
 * into one list shared with the grid adapter. Replies sent through mcallpolicy with this activity
 * reach OnSuccess/OnFailed, which tell them apart by bean type or URL. Entering the classroom is
 * therefore a chain: start the course, get the room token and service type, activate the room,
 * then launch the classroom activity. A parent message box, a star-rating dialog and an upload
 * limit complete the screen.
 */
package com.melveren.pianoclass_student.activity.preparation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MyPeilianDanActivity;
import com.melveren.pianoclass_student.activity.PianoClassLearningActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_student.adapter.QupuboxAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonBeginClassBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherPrevInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@SuppressLint("NonConstantResourceId")
public class PianoPeilianActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.sl_main)
    ScrollView slMain;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.et_liuyan)
    EditText etLiuyan;
    @BindView(R.id.btn_liuyan)
    Button btnLiuyan;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;
    @BindView(R.id.tv_right)
    View tvRight;
    @BindView(R.id.inclasstip)
    TextView inclasstip;
    private String teachingType;
    /**
     * Star rating sent when the rating dialog is confirmed; it starts at 5 and is rewritten by the
     * star checkboxes.
     */
    private int score = 5;
    /**
     * Service type passed to the classroom; the room-token reply replaces it, and a reply of 0 is
     * mapped back to this default of 1.
     */
    private int serviceType = 1;
    private String courseId;
    /**
     * Previous lesson id taken from practice info; it is used for that lesson's sheet music, the
     * upload screen and the classroom extras, and is null until that reply arrives.
     */
    private String lastCourseId;
    private String mainCourseId;
    private String teacheruserid;
    private String whitetokern;
    private String whiteuuid;
    private String ysptokern;
    /**
     * Star checkbox ids in rating order: position i is star i+1, which the rating listeners rely
     * on.
     */
    int[] checkboxs = new int[]{R.id.iv_arror1, R.id.iv_arror2, R.id.iv_arror3, R.id.iv_arror4, R.id.iv_arror5};
    /**
     * A single list instance handed to the adapter; it is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged sees the new items.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    /**
     * Request code for the sheet-music upload screen.
     */
    private static final int REQUEST_IMAGE = 1;
    private QupuboxAdapter qupuboxAdapter;
    /**
     * Latest sheet music of this lesson and of the previous lesson, kept apart so that either
     * reply can rebuild the merged list.
     */
    private List<CourseMusicBox> courseMusicBoxList;
    private List<CourseMusicBox> lastcourseMusicBoxList;
    private String title;
    /**
     * Static flag read in onResume to show the post-class rating; it is cleared when the classroom
     * is launched and once it has been handled.
     */
    public static boolean isfinishedClass;
    private String classPlatForm;
    private boolean isPiano;
    private String courseType;
    private String isMajor;

    public PianoPeilianActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup goes through the timing proxy, which calls onCreate$original and logs how long it
        // took.
        PianoPeilianActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * The real setup; it is reached only through the proxy above, and it calls super.onCreate
     * itself.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_piano_peilian);
        ButterKnife.bind(this);

        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("teacherHeadPic"), ivHead, ImageLoadoptions.getHeadOptions());
        flContener.setBackgroundResource(R.color.white);
        rlNomsg.setBackgroundResource(R.color.white);
        llLiuyan.setVisibility(View.GONE);
        courseId = getIntent().getStringExtra("id");
        isMajor = getIntent().getStringExtra("isMajor");
        title = getIntent().getStringExtra("title");
        teachingType = getIntent().getStringExtra("teachingType");
        courseType = getIntent().getStringExtra("courseType");
        classPlatForm = getIntent().getStringExtra("classPlatForm");
        // isPiano defaults to true when the extra is absent.
        isPiano = getIntent().getBooleanExtra("isPiano", true);

        // The parent message panel appears only for teachingType "1" with courseType "1" or "9";
        // for example, teachingType "1" with courseType "2" keeps it hidden.
        if ("1".equals(teachingType) && ("1".equals(courseType) || "9".equals(courseType))) {
            llLiuyan.setVisibility(View.VISIBLE);
        } else {
            llLiuyan.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // If GlobalUtils.currentLesson is null, equals throws and the exception is ignored, so
        // neither the tip text nor currentLesson changes. Otherwise the tip shows whether this
        // course was the one last opened, and this course becomes the current one.
        try {
            if (GlobalUtils.currentLesson.equals(courseId)) {
                inclasstip.setText("点击进入教室");
            } else {
                inclasstip.setText("课前5分钟点击进入教室");
            }
            GlobalUtils.currentLesson = courseId;
        } catch (NullPointerException ignored) {
        }
        // Loads practice info, which chains the sheet-music requests, and the saved parent
        // message.
        getData();
        findMessage();

        // The progress dialog is shown only while the activity is neither destroyed nor finishing.
        if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
            showProgressDialog();
        }

        // A three-column grid with 8 units of spacing; the adapter is given courseId and shares
        // qupuList.
        listQupu.setLayoutManager(new GridLayoutManager(mContext, 3));
        listQupu.addItemDecoration(new SpaceItemDecoration(8));
        qupuboxAdapter = new QupuboxAdapter(mContext, qupuList, R.layout.item_qupu_edit2, 0, courseId);
        listQupu.setAdapter(qupuboxAdapter);
        // The activity itself watches the message field, updating the counter and capping the
        // length.
        etLiuyan.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a class the time row is hidden and the flag cleared before the dialog, so a later
        // resume does not show it again. The dialog is skipped when the user info's
        // isShowCommentDialog is true.
        if (isfinishedClass) {
            findViewById(R.id.rl_time).setVisibility(View.GONE);
            isfinishedClass = false;
            if (!application.getUserInfoData().isShowCommentDialog()) {
                showStarDialog();
            }
        }
    }

    /**
     * 获取前准备基本数据
     */
    private void getData() {
        // The previous-lesson link is hidden when courseType is "9".
        if ("9".equals(getIntent().getStringExtra("courseType"))) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        //retrofit请求
        RetrofitUtils.getInstance()
                .studentPracticeInfo2(GlobalUtils.uid, courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * 获取课前准备曲子
     */
    private void getCourseMusicBox() {
        // The reply is handled by the GsonGetCourseMusicBoxBean branch of OnSuccess.
        RetrofitUtils.getInstance()
                .getCourseMusicBox(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * 获取上节课的课前准备曲子
     */
    private void getCourseMusicBox2(String lastCourseId) {
        // Uses its own callback, so the previous lesson's reply never reaches OnSuccess and is
        // kept apart from this lesson's list.
        RetrofitUtils.getInstance()
                .getCourseMusicBox(GlobalUtils.uid, lastCourseId)
                .enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
                    @Override
                    public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                        if (response.isSuccessful()) {
                            // Rebuilds the merged list in the same order as the OnSuccess branch,
                            // current lesson first, so the arrival order of the two replies does
                            // not change the result. For example, 2 current and 3 previous pieces
                            // give 5 items with the current ones first.
                            lastcourseMusicBoxList = response.body().getResultData();
                            qupuList.clear();
                            if (courseMusicBoxList != null) {
                                qupuList.addAll(courseMusicBoxList);
                            }
                            if (lastcourseMusicBoxList != null) {
                                qupuList.addAll(lastcourseMusicBoxList);
                            }
                            qupuboxAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {

                    }
                });
    }

    /**
     * @param bean //根据得到的数据给view设置数据
     */
    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        // Any success brings the main scroll view back and hides flContener, which OnFailed may
        // have shown.
        if (slMain.getVisibility() == View.GONE) {
            slMain.setVisibility(View.VISIBLE);
            flContener.setVisibility(View.GONE);
        }
        // Practice info: stores the previous lesson id, fills the header, then requests both
        // sheet-music boxes.
        if (bean instanceof GsonStudentPracticeInfoBean) {
            super.OnSuccess(url, bean);
            GsonStudentPracticeInfoBean.ResultDataBean resultData = ((GsonStudentPracticeInfoBean) bean).getResultData();
            lastCourseId = resultData.getLastCourseId();
            setView(resultData);
            getCourseMusicBox();
            // lastCourseId must be assigned above first, since it is the id passed here.
            getCourseMusicBox2(lastCourseId);
        } else if (bean instanceof GsonWhiteBean) {
            // Last step of the classroom chain: stores the board token and uuid, clears the
            // finished flag, and opens the classroom with every id and token gathered so far.
            GsonWhiteBean gsonWhiteBean = (GsonWhiteBean) bean;
            whitetokern = gsonWhiteBean.getResultData().getRoomToken();
            whiteuuid = gsonWhiteBean.getResultData().getUuid();
            isfinishedClass = false;
            Intent intent = new Intent();
            intent.setClass(this, PianoClassLearningActivity.class);
            intent.putExtra("serviceType", serviceType);
            intent.putExtra("isTeacher", false);
            intent.putExtra("roomtokern", whitetokern);
            intent.putExtra("courseId", courseId);
            intent.putExtra("whiteuuid", whiteuuid);
            intent.putExtra("teacherid", teacheruserid);
            intent.putExtra("courseType", getIntent().getStringExtra("courseType"));
            intent.putExtra("maincourseId", mainCourseId);
            intent.putExtra("lastCourseId", lastCourseId);
            intent.putExtra("isLocalCamera", true);
            intent.putExtra("videoroomtokern", ysptokern);
            intent.putExtra("isMajor", isMajor);
            intent.putExtra("title", title);
            intent.putExtra("isPiano", isPiano);
            startActivity(intent);
            stopProgressDialog();
        } else if (url.toString().contains("qiniu/getRoomToken2")) {
            // Keeps the video room token, then activates the room from a new thread, with this
            // activity as the callback.
            ysptokern = ((GsonSimpleBean) bean).getResultData();

            new Thread() {
                @Override
                public void run() {
                    RetrofitUtils.getInstance()
                            .room(courseId)
                            .enqueue(mcallpolicy.getCallbackInstance(PianoPeilianActivity.this));
                }
            }.start();
        } else if (bean instanceof GsonRoomTokenVsServiceTypeVo) {
            // The room token and service type reply from the enter-classroom chain; the room is
            // then activated the same way as above.
            GsonRoomTokenVsServiceTypeVo gsonWhiteBean = (GsonRoomTokenVsServiceTypeVo) bean;
            ysptokern = gsonWhiteBean.getResultData().getRoomToken();
            serviceType = gsonWhiteBean.getResultData().getServiceType();
            // A service type of 0 is replaced with 1.
            if (serviceType == 0) {
                serviceType = 1;
            }

            // 激活课堂
            new Thread() {
                @Override
                public void run() {
                    RetrofitUtils.getInstance()
                            .room(courseId)
                            .enqueue(mcallpolicy.getCallbackInstance(PianoPeilianActivity.this));
                }
            }.start();
        } else if (bean instanceof GsonSimpleBean) {
            // Any other simple reply reloads practice info.
            getData();
        } else if (bean instanceof GsonGetCourseMusicBoxBean) {
            // This lesson's sheet music, merged with the previous lesson's list, current lesson
            // first.
            courseMusicBoxList = ((GsonGetCourseMusicBoxBean) bean).getResultData();
            qupuList.clear();
            if (courseMusicBoxList != null) {
                qupuList.addAll(courseMusicBoxList);
            }
            if (lastcourseMusicBoxList != null) {
                qupuList.addAll(lastcourseMusicBoxList);
            }
            qupuboxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param resultData 设置view上的显示值
     */
    private void setView(GsonStudentPracticeInfoBean.ResultDataBean resultData) {
        // Keeps the main course id and teacher id; both are passed to the classroom later.
        mainCourseId = resultData.getId();
        teacheruserid = resultData.getTeacherUserId();
        tvNowTime.setText(resultData.getPracticeTime());
        // The teacher name comes from the intent, not from the reply.
        tvName.setText(getIntent().getStringExtra("teacherName"));
        tvTitle2.setText("课前准备");
    }

    /**
     * @param errorCode
     * @param msg       //网络访问失败的操作
     */
    @Override
    public void OnFailed(int errorCode, String msg) {
        // The failure view replaces the content only when no sheet music is loaded, so a failing
        // refresh keeps a screen that is already filled.
        super.OnFailed(errorCode, msg);
        if (qupuList == null || qupuList.size() == 0) {
            slMain.setVisibility(View.GONE);
            // Error code 999 shows the notice that the main course must be taken first; any other
            // code shows flContener.
            if (errorCode == 999) {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText("要先上主课才能上陪练课哦~");
            } else {
                flContener.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the star dialog. Both buttons submit a score, close the dialog and finish the
     * activity, and the score reply is ignored.
     */
    private void showStarDialog() {
        // The dialog is shown only while the activity is resumed.
        if (!isResume) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        AlertDialog dialog = dialogUtils.initDialog(R.layout.dialog_xingxing);

        dialogUtils.getView(R.id.btn_confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getInstance()
                        .studentCourseScore(GlobalUtils.uid, courseId, score)
                        .enqueue(mcallpolicy.getCallbackInstance(new RetrofitCallBack() {
                            @Override
                            public void OnSuccess(HttpUrl url, Object bean) {

                            }

                            @Override
                            public void OnFailed(int errorCode, String msg) {

                            }

                            @Override
                            public void OnOtherException(int errorCode, String msg) {

                            }

                        }));
                dialog.dismiss();
                finish();
            }
        });

        // The skip button always submits 5 stars, whatever the checkboxes show.
        dialogUtils.getView(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getInstance()
                        .studentCourseScore(GlobalUtils.uid, courseId, 5)
                        .enqueue(mcallpolicy.getCallbackInstance(new RetrofitCallBack() {
                            @Override
                            public void OnSuccess(HttpUrl url, Object bean) {

                            }

                            @Override
                            public void OnFailed(int errorCode, String msg) {

                            }

                            @Override
                            public void OnOtherException(int errorCode, String msg) {

                            }

                        }));
                dialog.dismiss();
                finish();
            }
        });
        // Checking star k also checks every lower star and sets score to k+1; unchecking star k
        // clears it and every higher star and sets score to k. For example, checking index 2
        // checks indexes 0 and 1 and gives score 3, while unchecking it clears indexes 2 to 4 and
        // gives score 2.
        for (int i = 0; i < checkboxs.length; i++) {
            int checkIndex = i;
            ((CheckBox) dialogUtils.getView(checkboxs[i])).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // setChecked on the lower boxes fires their own listeners, which set
                        // smaller scores; the assignment after the loop overwrites them with this
                        // box's value.
                        for (int j = 0; j < checkIndex; j++) {
                            ((CheckBox) dialogUtils.getView(checkboxs[j])).setChecked(true);
                        }
                        score = checkIndex + 1;
                    } else {
                        for (int j = checkIndex; j < checkboxs.length; j++) {
                            ((CheckBox) dialogUtils.getView(checkboxs[j])).setChecked(false);
                        }
                        score = checkIndex;
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * Starts the classroom chain: start the course, then get the room token and service type
     * through OnSuccess.
     */
    @OnClick(R.id.btn_onling_course)
    public void onBtnOnlingCourseClicked() {
        // Proceeds only when onBaseClicked returns true.
        if (onBaseClicked()) {
            UmengUtils.toClick(mContext, "无主课陪练课前", "进入教室");
            showProgressDialog("正在打开教室大门，请稍后...");

            RetrofitUtils.getInstance()
                    .teacherStartCourse(GlobalUtils.uid, courseId)
                    .enqueue(new Callback<GsonBeginClassBean>() {
                        @Override
                        public void onResponse(Call<GsonBeginClassBean> call, Response<GsonBeginClassBean> response) {
                            GsonBeginClassBean gsonBeginClassBean = response.body();
                            // An empty body only closes the progress dialog.
                            if (gsonBeginClassBean == null) {
                                stopProgressDialog();
                                return;
                            }
                            // Reply code "0" continues the chain; "110110" shows the server
                            // message and closes this screen; any other code shows the message and
                            // stays.
                            if ("0".equals(gsonBeginClassBean.getReplyCode())) {
                                RetrofitUtils.getInstance()
                                        .getRoomTokenVsServiceType(GlobalUtils.uid, courseId)
                                        .enqueue(mcallpolicy.getCallbackInstance(PianoPeilianActivity.this));
                            } else if ("110110".equals(gsonBeginClassBean.getReplyCode())) {
                                ToastUtils.showToast(mContext, gsonBeginClassBean.getReplyMsg());
                                stopProgressDialog();
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, gsonBeginClassBean.getReplyMsg());
                                stopProgressDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<GsonBeginClassBean> call, Throwable t) {
                            stopProgressDialog();
                            ToastUtils.showToast(mContext, "网络异常，请稍后重试");
                        }
                    });
        }
    }

    /**
     * Opens the sheet-music upload screen, capped at 12 pieces for both lessons together.
     */
    @OnClick(R.id.btn_add_qupu)
    public void onViewClicked() {
        // size() > 11 blocks at 12 or more items; for example, 12 pieces already listed give the
        // limit toast.
        if (qupuList.size() > 11) {
            ToastUtils.showToast(mContext, "每节课最多上传12首曲子哦");
            return;
        }
        UmengUtils.toClick(mContext, "无主课陪练课前", "上传曲谱");
        Intent intent = new Intent(mContext, QupuMainActivity.class);
        // Passes the current count and both lesson ids to the upload screen.
        intent.putExtra("size", qupuList.size());
        intent.putExtra("tag", 1);
        intent.putExtra("courseId", courseId);
        intent.putExtra("otherCourseId", lastCourseId);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        // Opens the previous lesson's record when the reply code is "0". An HTTP error or a
        // network failure shows the no-class-yet toast, and other codes show the server message.
        RetrofitUtils.getInstance()
                .teacherPrevInfo(GlobalUtils.uid, courseId).enqueue(new Callback<GsonTeacherPrevInfoBean>() {
            @Override
            public void onResponse(Call<GsonTeacherPrevInfoBean> call, Response<GsonTeacherPrevInfoBean> response) {
                if (response.isSuccessful()) {
                    GsonTeacherPrevInfoBean bean = response.body();
                    if ("0".equals(bean.getReplyCode())) {
                        UmengUtils.toClick(mContext, "无主课陪练课前", "上节课详情");
                        GsonTeacherPrevInfoBean.ResultDataBean resultData = bean.getResultData();
                        Intent intent = new Intent(mContext, MyPeilianDanActivity.class);
                        intent.putExtra("id", resultData.getCourseId());
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext, bean.getReplyMsg());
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

    @OnClick(R.id.btn_confim)
    public void onconfig() {//提交留言
        // addMessage does the submitting; the analytics click below is logged even when the text
        // is empty.
        addMessage();
        UmengUtils.toClick(mContext, "无主课陪练课前", "家长留言提交");

    }

    @OnClick(R.id.btn_liuyan)
    public void onliuyan() {
        UmengUtils.toClick(mContext, "无主课陪练课前", "家长留言");
        // Puts the field back into editing mode after findMessage has locked it.
        btnConfim.setVisibility(View.VISIBLE);
        btnLiuyan.setVisibility(View.INVISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        etLiuyan.setEnabled(true);
    }

    /**
     * 提交留言
     */
    private void addMessage() {
        // Empty text is rejected before any request is sent.
        if (TextUtils.isEmpty(etLiuyan.getText().toString())) {
            ToastUtils.showToast(mContext, "请先留言");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("message", etLiuyan.getText());
        RequestBody body = RetrofitUtils.getJsonRequestBody(map);
        RetrofitUtils.getInstance()
                .addMessage(body).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                // On success the saved message is reloaded, which locks the field and shows the
                // edit button.
                if (response.isSuccessful() && "0".equals(response.body().getReplyCode())) {
                    ToastUtils.showToast(mContext, "提交成功");
                    findMessage();
                } else if (response.body() != null) {
                    ToastUtils.showToast(mContext, response.body().getReplyMsg());
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    /**
     * 刷新家长留言
     */
    private void findMessage() {
        // An empty result leaves the field editable, with the submit button and counter shown. A
        // saved message is shown read-only, with the edit button instead.
        RetrofitUtils.getInstance()
                .findMessage(courseId).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean bean = response.body();
                    if (TextUtils.isEmpty(bean.getResultData())) {
                        btnConfim.setVisibility(View.VISIBLE);
                        btnLiuyan.setVisibility(View.INVISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                    } else {
                        btnConfim.setVisibility(View.GONE);
                        btnLiuyan.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.GONE);
                        etLiuyan.setText(bean.getResultData());
                        etLiuyan.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.tv_frash)
    public void onfranshClicked() {
        // Manual refresh reloads practice info, and with it the sheet music, plus the parent
        // message.
        getData();
        findMessage();
    }

    @Override
    public void OnMainEvent(String msg) {
        super.OnMainEvent(msg);
        // Events from other screens: a changed music box refetches both lists, removeOldMusic
        // reloads everything, and studentCommentBack clears the post-class flag and closes this
        // screen.
        if ("changeCourseMusicBox".equals(msg)) {
            getCourseMusicBox();
            getCourseMusicBox2(lastCourseId);
        } else if ("removeOldMusic".equals(msg)) {
            getData();
        } else if ("studentCommentBack".equals(msg)) {
            isfinishedClass = false;
            finish();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the length over the 200 limit; for example, 37 characters show "37 /
        // 200".
        tvCount.setText(s.length() + " / 200");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text past 200 characters is cut off and the cursor moved to the end; for example,
        // pasting up to 250 deletes characters 200 to 249. setText fires this watcher again, but
        // the length is then 200, so it stops.
        if (s.length() > 200) {
            etLiuyan.setText(s.delete(200, s.length()));
            etLiuyan.setSelection(200);
        }
    }
}
