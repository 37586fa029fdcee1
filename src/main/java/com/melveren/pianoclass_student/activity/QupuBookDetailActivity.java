/*
 * Shows one piano score fetched from the server as swipeable pages. It also plays the score's
 * material (MIDI practice files, MP3 accompaniments, demonstration videos and a metronome) through
 * one shared PlaySucaiHelp. onCreate reduces the intent's courseId to a bare id plus one
 * course-type flag, and initView builds the views, the helper and the three play adapters. getData
 * then requests the score, and OnSuccess refills the lists those adapters already hold and
 * installs the page adapter. The intent tag picks the mode: "1" (or "10", turned into "1") gives
 * piano connection and volume control, while other tags make the right-hand action upload the
 * score to a course. EventBus string and BusEvent messages from other screens drive the repeat
 * dialog, the connection indicator and the metronome start.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.dou361.ijkplayer.bean.VedioEvent;
import com.example.commonlib.base.GJHHelper;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.PlaySucaiHelp;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import fr.dorvelix.android.drawcommand.GmnUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Relies on BaseActivity for application, mContext, mcallpolicy, isResume, the progress dialog and
 * the OnSuccess/OnFailed network callbacks used below.
 */
public class QupuBookDetailActivity extends BaseActivity {

    /**
     * The same list instance is given to QupuPage2Adapter and posted in ListEvent, so it is
     * cleared and refilled in place, never replaced.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();
    /**
     * These three lists are handed to the play adapters in initView before any data exists;
     * OnSuccess refills them in place and notifies, so assigning new lists would leave the
     * adapters showing the old ones.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.midiContentView)
    LinearLayout midiContentView;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    @BindView(R.id.app_video_box)
    View app_video_box;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.tv_play)
    CheckBox tvPlay;
    @BindView(R.id.tv_xunhuan)
    CheckBox tvXunhuan;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_speed)
    RadioButton tvSpeed;
    @BindView(R.id.tv_yidiao)
    RadioButton tvYidiao;
    @BindView(R.id.tv_repeat)
    RadioButton radioRepeat;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right2)
    TextView ivRight2;
    /**
     * Its checked state and text mirror the piano connection only when tag is "1" (onResume) or
     * "1"/"10" (CONNECTED_CHANGE).
     */
    @BindView(R.id.iv_piano_connection)
    CheckBox ivPianoConnection;
    @BindView(R.id.rl_play)
    View rlPlay;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.rl_play1)
    View rlPlay1;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.repeat_dialog)
    View repeat_dialog;
    @BindView(R.id.tv_repeat_a)
    TextView tv_repeat_a;
    @BindView(R.id.tv_repeat_b)
    TextView tv_repeat_b;
    @BindView(R.id.picture_music_score)
    View picture_music_score;
    @BindView(R.id.rg_audio)
    View rgAudio;
    @BindView(R.id.iv_switch_button)
    ImageView iv_switch_button;
    @BindView(R.id.bgview)
    RelativeLayout bgView;
    private QupuPage2Adapter adapter;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private PlaySucaiHelp sucaiHelp;

    private double vedioTotalTime;
    private double vedioReadyTime;
    private double vedioEndTime;
    /**
     * Read from the intent in initView; a value of "10" is rewritten to "1" there after the
     * right-hand button has been set up.
     */
    private String tag;
    /**
     * Stays null until the first successful score response, so onViewClicked uses it as the
     * "loaded" check.
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    private MaterialVolumeToolImp volumeToolImp;

    /**
     * After onCreate this holds only the part before the first colon.
     */
    private String courseId;
    private String otherCourseId;
    /**
     * At most one of these three flags is set, chosen in onCreate from courseId's suffix; all stay
     * false when courseId is empty or has an unrecognised suffix.
     */
    private boolean isclass;//外接是否是班型对应的曲谱
    private boolean isoto;//外接是否是一对一对应的曲谱
    private boolean isotm;//外接是否是一对多对应的曲谱
    private String musicName;
    /**
     * initView fills this with 20 through 208 inclusive, 189 values.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();
    /**
     * Set when the metronome settings screen is opened; onResume consumes it to hide the repeat
     * dialog on return.
     */
    private boolean isClickJiePaiqi = false;
    /**
     * False while the picture score is shown, true while the MIDI score view is shown; flipped by
     * iv_switch_button.
     */
    private boolean mMidiPlayMode;
    /**
     * Keeps onStop from finishing this activity while JiepaiSetActivity covers it; onStop clears
     * it after one use.
     */
    private boolean isselectjiepai = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All creation work runs in onCreateOriginal through the weave proxy, which also logs how
        // long it took.
        QupuBookDetailActivityWeave.proxyOnCreate(this, savedInstanceState);
    }
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a process-wide flag; onResume reapplies the app language whenever it is true.
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_qupu_net_detail);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        musicName = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(courseId)) {
            // Examples: "123:bk" or "123:hzk" gives isclass and courseId "123"; "123:" splits to
            // just ["123"] because split drops trailing empty strings, so it falls to the else
            // branch and sets isotm; "123" sets isoto; "123:x" sets no flag but is still cut to
            // "123".
            if(courseId.split(":").length > 1) {
                if (courseId.split(":")[1].equals("bk") || courseId.split(":")[1].equals("hzk")) {
                    isclass = true;
                }
                courseId = courseId.split(":")[0];
            } else {
                if (courseId.endsWith(":")) {
                    isotm = true;
                    courseId = courseId.split(":")[0];
                } else {
                    isoto = true;
                }
            }
        }
        // initView must run before getData, because OnSuccess uses sucaiHelp and the play adapters
        // that initView creates.
        initView();

        showProgressDialog();
        getData();

        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);

        // The right-hand frame routes to the same connect/upload action as the toolbar buttons
        // bound in onViewClicked().
        findViewById(R.id.fl_right).setOnClickListener(v -> {
            onFlConnectClicked();
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        PermissionChecker permissionChecker = new PermissionChecker(this);
        permissionChecker.checkPermission(false);
        // The indicator is refreshed on every resume because connecting happens in separate dialog
        // activities that can change the global flags.
        if(GlobalUtils.goLandscape) {
            GJHHelper.initAppLanguage(this, true);
        }
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if ("1".equals(tag)) {
                ivPianoConnection.setChecked(true);
                ivPianoConnection.setText(R.string.connect);
                ivRight2.setAlpha(1.0f);
            }
        } else {
            if ("1".equals(tag)) {
                ivPianoConnection.setChecked(false);
                ivPianoConnection.setText(R.string.not_connected);
                ivRight2.setAlpha(0.6f);
            }
        }
        // Registers the helper for MIDI send callbacks while in the foreground; onPause removes it
        // again.
        if(application.getService() != null && sucaiHelp != null) {
            application.getService().setMidiSendCallBack(sucaiHelp);
        }
        // Runs when returning from the metronome settings screen opened in onViewClicked.
        if (isClickJiePaiqi){
            isClickJiePaiqi = false;
            if(sucaiHelp != null) {
                repeat_dialog.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sucaiHelp was created in initView during onCreate, so it is set by the time onStart
        // runs.
        sucaiHelp.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(application.getService() != null) {
            // Counterpart of the registration in onResume, so the service stops calling this
            // screen's helper while it is paused.
            application.getService().setMidiSendCallBack(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from the helper's teardown is swallowed, so onDestroy always completes.
        try {
            GlobalUtils.isSettingLidu = false;
            sucaiHelp.onDestroy();
        }catch (Exception e){
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GestureFrameLayout gfl = findViewById(R.id. midi_item_view);
        // After a rotation, waits 500 ms before resetting the gesture zoom and resizing the pager
        // with the same formula as initView, using the new screen size.
        gfl.postDelayed(new Runnable() {
            @Override
            public void run() {
                gfl.requestLayout();
                gfl.getController().resetState();
                gfl.invalidate();
                int width = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
                int height = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                ScreenUtil.setWH(viewPage, width, height);
            }
        }, 500);


    }

    /**
     * Builds the UI state that does not depend on server data: the tag-based mode, sizes, and the
     * play helper and its adapters.
     */
    private void initView() {
        for (int i = 20; i <= 208; i++) {
            mOptionsItems2.add(i);
        }
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        // The play panel consumes every touch (returns true), so taps on it never reach the score
        // behind.
        findViewById(R.id.rl_play).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The assignment to tag sits in the first operand, so it runs on every path, not only when
        // the test passes.
        if ("1".equals(tag = getIntent().getStringExtra("tag")) || "10".equals(tag)){
            ivRight2.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            findViewById(R.id.fl_right).setVisibility(View.VISIBLE);

            // The volume tool exists only in this mode and stays null otherwise, which is why
            // onBackClicked checks it.
            volumeToolImp = new MaterialVolumeToolImp();
            volumeToolImp.setVolumeChangeListener((name, iconRes, text) -> {
                Drawable drawable = ContextCompat.getDrawable(QupuBookDetailActivity.this, iconRes);
                if (drawable != null) {
                    int width2 = (int) getResources().getDimension(R.dimen.size24);
                    drawable.setBounds(0, 0, width2, width2); // 设置图片宽高
                    ivRight2.setCompoundDrawables(null, drawable, null, null);
                }
                ivRight2.setText(text);
            });

            volumeToolImp.initVolumeSetting();

            // When connected, each tap steps the volume and disables the button for 1500 ms.
            // Afterwards it turns off MIDI play mode, clears the service's prepare flag and
            // re-enables the button unless the activity is finishing. Without a connection it
            // opens the connect dialog.
            ivRight2.setOnClickListener(v -> {
                if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi)
                {
                    volumeToolImp.stepSettingVolume();
                    ivRight2.setClickable(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GmnUtils.getInstance().setMidiPlayMode(false);
                            application.getService().setPrepareFinished(false);
                            if(!isFinishing())
                            {
                                ivRight2.setClickable(true);
                            }
                        }
                    }, 1500);
                } else {
                    showConnectDialog();
                }
            });
        }
        else
        {
            tvRight.setText(R.string.add_course);
            findViewById(R.id.fl_right).setVisibility(View.GONE);
        }
        // From here on "10" behaves exactly like "1" for checks that compare only with "1".
        if ("10".equals(tag)){
            tag = "1";
            tvRight.setVisibility(View.GONE);
        }

        toolbarTitle.setText(musicName);
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Shows a 1-based page counter: selecting position 2 of 5 pages gives "3/5".
                tvPages.setText((position + 1) + "/" + qupuList.size());
            }
        });

        // Pager size is the screen minus fixed margins: width minus size60, height minus qpheight.
        int width = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
        int height = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
        ScreenUtil.setWH(viewPage, width, height);

        int width1 = ScreenUtil.getScreenWidth(mContext);
        // Sizes the video box to 16:9 from the screen width: width 1080 gives height 1080 * 9 / 16
        // = 607 after integer division.
        ScreenUtil.setWH(app_video_box, width1, width1 * 9 / 16);

        //播放素材 辅助类
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay);
        sucaiHelp.setCourseId(courseId);
        sucaiHelp.setApp_video_box(app_video_box);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setMp3View(rlPlay1);
        sucaiHelp.setonVideoShowCallback(isShow -> {
            // A value of 0 also takes the 16:9 video box height off the pager; any other value
            // restores the height used above.
            if (isShow == 0) {
                int width2 = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
                int height2 = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight) - width1 * 9 / 16;
                ScreenUtil.setWH(viewPage, width2, height2);
            } else {
                int width2 = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
                int height2 = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                ScreenUtil.setWH(viewPage, width2, height2);
            }
        });

        // All three adapters get the helper's handler, so taps in the lists are handled by
        // sucaiHelp rather than this activity.
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(this, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);

        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
    }

    /**
     * Reports a missing network or missing score id with a toast and closes the progress dialog.
     * Otherwise it requests the score, using the AI detail endpoint when a courseId is present;
     * the result arrives in OnSuccess or OnFailed through mcallpolicy.
     */
    private void getData() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)){
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
        } else {
            if(TextUtils.isEmpty(courseId)) {
                RetrofitUtils.getInstance().getMusicDetail(id).enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                RetrofitUtils.getInstance().getMusicDetailForAi(id, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
            }
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        super.OnSuccess(url, response);
        // Only score detail responses are handled here; any other response type does nothing
        // beyond the base class.
        if (response instanceof GsonGetMusicFileListBean){
            // Cleared first so that a repeated response replaces the pages instead of appending
            // duplicates.
            qupuList.clear();
            resultData = ((GsonGetMusicFileListBean) response).getResultData();
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            // Falls back to the name passed in the intent when the server gives none.
            if(TextUtils.isEmpty(resultData.getName())){
                resultData.setName(musicName);
            }
            if (resultData.getMusicItemList() != null) {
                for (MusicListBean musicListBean : resultData.getMusicItemList()) {
                    qupuList.add(musicListBean);
                }
            }
            // Accompaniments with blank names take the score name before they are copied into
            // accompanyFileList below.
            if (resultData.getAccompanyFileList() != null && resultData.getAccompanyFileList().size() > 0) {
                for (MusicMp3ListBean bean : resultData.getAccompanyFileList()) {
                    if (TextUtils.isEmpty(bean.getName())) {
                        bean.setName(musicName);
                    }
                }
            }
            adapter = new QupuPage2Adapter(qupuList, this);
            // The audio option group is shown only in the connected-piano mode.
            if(!"1".equals(tag))
            {
                rgAudio.setVisibility(View.GONE);
            }
            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();
            //设置数据
            if (resultData.getSmartFileList() != null) {
                smartFileList.addAll(resultData.getSmartFileList());
                midiPlayAdapter2.notifyDataSetChanged();
            }

            if (resultData.getAccompanyFileList() != null) {
                accompanyFileList.addAll(resultData.getAccompanyFileList());
                mp3PlayAdapter2.notifyDataSetChanged();
            }

            if (resultData.getDemonstrationFileList() != null) {
                demonstrationFileList.addAll(resultData.getDemonstrationFileList());
                videoPlayAdapter2.notifyDataSetChanged();
            }
            // The page adapter is installed only after all lists are filled, so its first layout
            // already has every page.
            viewPage.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            if(!TextUtils.isEmpty(resultData.getElectronicMusicFile())){
            }
            // Resets the counter for a new page list, since the page listener updates it only on
            // later page changes.
            tvPages.setText("1/" + qupuList.size());

            // The AI practice button appears only for course scores the server marks with
            // isAssistant == 1; it opens PracticePianoActivity with this score and aiType 3.
            if(!TextUtils.isEmpty(courseId)) {
                if (resultData.getIsAssistant() == 1) {
                    findViewById(R.id.aijumpto).setVisibility(View.VISIBLE);
                    findViewById(R.id.aijumpto).setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, PracticePianoActivity.class);
                        intent.putExtra("id", resultData.getMusicId());
                        intent.putExtra("musiclibraryId", resultData.getMusiclibraryId());
                        intent.putExtra("name", resultData.getName());
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("aiType", 3);
                        mContext.startActivity(intent);
                    });
                }
            }
        }
    }

    /**
     * Video info events are handed straight to the helper on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVedioInfo(VedioEvent event){
        sucaiHelp.setVideoMidiInfo(event);
    }

    @Override
    public void OnFailed(int code, String message) {
        super.OnFailed(code, message);
    }

    /**
     * Resets the volume tool before finishing, when connected-piano mode created one.
     */
    @OnClick(2131296985)
    public void onBackClicked() {
        if (volumeToolImp != null)
            volumeToolImp.reset();
        finish();
    }

    /**
     * Opens the Wi-Fi dialog only when the Wi-Fi flag is set; in every other case, including no
     * connection at all, it opens the BLE dialog.
     */
    private void showConnectDialog() {
        if(GlobalUtils.isConnetWifi){
            Intent intent = new Intent(this, WifiConnectDialogActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, BleConnectDialogActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({2131297910, R.id.iv_piano_connection})
    public void onViewClicked() {
        onFlConnectClicked();
    }
    /**
     * With tag "1" this opens the connection dialog. Otherwise it posts the loaded pages on the
     * bus and uploads the score to the course through the endpoint matching the course flag, doing
     * nothing when no flag is set. A reply code of "0" toasts success, posts
     * "changeCourseMusicBox" and finishes; any other reply toasts the server message, and a
     * network failure just finishes.
     */
    public void onFlConnectClicked()
    {
        UmengUtils.toClick(mContext, "曲谱库详情", "连接钢琴");
        if ("1".equals(tag)){
            showConnectDialog();
        } else {
            long nowTime = System.currentTimeMillis();
            // Debounce: two taps 300 ms apart are 300 < 500, so the second tap returns here.
            if (nowTime - lastTime < 500) return;
            lastTime = nowTime;

            if(resultData != null) {
                EventBus.getDefault().post(new ListEvent<>(getIntent().getStringExtra("id"), qupuList));
            }
            // A missing otherCourseId is sent as an empty string.
            if(TextUtils.isEmpty(otherCourseId)) {
                otherCourseId = "";
            }
            Call<GsonSimpleBean> call = null;
            if(isclass) {
                call = RetrofitUtils.getInstance().uploadEduCourseMusic(courseId, otherCourseId, getIntent().getStringExtra("id"), GlobalUtils.uid);
            } else if(isotm) {
                call = RetrofitUtils.getInstance().uploadEduCourseMusicOTM(courseId, getIntent().getStringExtra("id"), GlobalUtils.uid);
            } else if(isoto){
                call = RetrofitUtils.getInstance().uploadEduCourseMusicOTO(courseId, getIntent().getStringExtra("id"));
            }
            if(call == null){
                return;
            }
            call.enqueue(new Callback<GsonSimpleBean>() {
                @Override
                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                    if (response.isSuccessful()) {
                        GsonSimpleBean simpleBean = response.body();
                        if ("0".equals(simpleBean.getReplyCode())) {
                            ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                            EventBus.getDefault().post("changeCourseMusicBox");
                            finish();
                        }else {
                            ToastUtils.showToast(mContext, simpleBean.getReplyMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                    finish();
                }
            });
        }
    }

    /**
     * Time of the last accepted upload tap; it starts at 0, so the first tap always passes the
     * debounce.
     */
    long lastTime;
    /**
     * Every button here is ignored with a "loading" toast until the score response has arrived.
     */
    @OnClick({R.id.fl_midi, R.id.fl_mp3, R.id.fl_jiepai, R.id.fl_shipin, R.id.tv_repeat, R.id.tv_repeat_a, R.id.tv_repeat_b, R.id.tv_repeat_cancel, R.id.iv_switch_button})
    public void onViewClicked(View view) {
        if(resultData==null){
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (view.getId()) {
            case R.id.fl_jiepai:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放节拍器");
                // Each material branch first calls cleanPlay with its own code before acting.
                sucaiHelp.cleanPlay(8);
                // A checked metronome is stopped and its beat labels hidden. An unchecked one
                // opens the settings screen, and both flags are set so onStop does not finish this
                // activity and onResume hides the repeat dialog.
                if(tvJiepai.isChecked()){
                    tvJiepai.setChecked(false);
                    sucaiHelp.stopJiepai();
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                } else {
                    isselectjiepai = true;
                    isClickJiePaiqi = true;
                    openActivity(JiepaiSetActivity.class);
                }
                break;
            case R.id.fl_midi:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放分手助弹");
                sucaiHelp.cleanPlay(6);
                if(resultData==null){
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                // Argument 0 shows the MIDI list popup; fl_mp3 uses 2 for the accompaniment list.
                sucaiHelp.showpupMidi(0);
                break;
            case R.id.fl_mp3:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放智能伴奏");
                sucaiHelp.cleanPlay(7);
                sucaiHelp.showpupMidi(2);
                break;
            case R.id.fl_shipin:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放演奏示范");
                sucaiHelp.cleanPlay(5);
                // With no demonstration videos, the toggle is unchecked again and nothing plays.
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    return;
                }
                //播放视频
                sucaiHelp.showpupVideo();
                break;
            case R.id.tv_repeat:
                // If an A-B range already exists (end tick after start tick) and the dialog is
                // hidden, a tap clears repeat mode and stops playback. Otherwise it toggles the
                // dialog, and closing it with an empty range unchecks the button.
                if(GmnUtils.getInstance().getEndPlayTick() > GmnUtils.getInstance().getStartPlayTick() && repeat_dialog.getVisibility() != View.VISIBLE){
                    radioRepeat.setChecked(false);
                    sucaiHelp.stop();
                    repeat_dialog.setVisibility(View.GONE);
                    break;
                }
                if(repeat_dialog.getVisibility() == View.VISIBLE) {
                    repeat_dialog.setVisibility(View.GONE);
                    if(GmnUtils.getInstance().getEndPlayTick() == GmnUtils.getInstance().getStartPlayTick()){
                        radioRepeat.setChecked(false);
                    }
                } else{
                    repeat_dialog.setVisibility(View.VISIBLE);
                }
                // Both A and B labels go back to white whenever the repeat dialog is toggled.
                tv_repeat_a.setTextColor(Color.parseColor("#ffffff"));
                tv_repeat_b.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.tv_repeat_a:
                // Only highlights which end point is active; tv_repeat_b does the same for B.
                tv_repeat_a.setTextColor(Color.parseColor("#F7931E"));
                tv_repeat_b.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.tv_repeat_b:
                tv_repeat_a.setTextColor(Color.parseColor("#ffffff"));
                tv_repeat_b.setTextColor(Color.parseColor("#F7931E"));
                break;
            case R.id.tv_repeat_cancel:
                // Cancel clears the stored tag as well as stopping playback and closing the
                // dialog.
                radioRepeat.setTag(null);
                sucaiHelp.stop();
                repeat_dialog.setVisibility(View.GONE);
                radioRepeat.setChecked(false);
                break;
            case R.id.iv_switch_button:
                // Playback is stopped unless a video is showing. The play panel and both audio
                // toggles are reset before switching views.
                if(app_video_box.getVisibility()!=View.VISIBLE) {
                    sucaiHelp.stop();
                }
                rlPlay.setVisibility(View.GONE);
                tvMidi.setChecked(false);
                tvMp3.setChecked(false);
                // mMidiPlayMode still holds the old mode here: true means switching back to the
                // picture score, which also ends repeat mode.
                if(mMidiPlayMode) {
                    repeat_dialog.setVisibility(View.GONE);
                    radioRepeat.setChecked(false);

                    midiContentView.setVisibility(View.GONE);
                    picture_music_score.setVisibility(View.VISIBLE);
                    iv_switch_button.setImageResource(R.drawable.switch_digit_music);
                    bgView.setBackgroundResource(R.drawable.shape_bg_white_12);
                } else {
                    midiContentView.setVisibility(View.VISIBLE);
                    picture_music_score.setVisibility(View.GONE);
                    iv_switch_button.setImageResource(R.drawable.switch_picture_music);
                    bgView.setBackgroundResource(R.drawable.shape_bg_midi_12);
                }
                mMidiPlayMode = !mMidiPlayMode;
                // The helper gets the new mode after the flip.
                sucaiHelp.setjeipaiPlayMode(mMidiPlayMode);

                break;
        }
    }

    /**
     * When the MIDI or MP3 toggle is checked, the pager shrinks to fit above its panel and the
     * page adapter is told it was resized. Once both toggles are off, the pager goes back to the
     * full height.
     */
    @OnCheckedChanged({R.id.tv_midi, R.id.tv_mp3})
    public void onCheckBoxChanged(CompoundButton button) {
        if (button.getId() == R.id.tv_midi || button.getId() == R.id.tv_mp3) {
            if (button.isChecked()) {
                if(button.getId() == R.id.tv_midi){
                    reSetViewPagerHeightFollowView(findViewById(R.id.rl_play));
                } else{
                    reSetViewPagerHeightFollowView(findViewById(R.id.rl_play1));
                }
                if(adapter!=null) {
                    adapter.setHasResetSize(true);
                }
            }else{
                if(adapter!=null) {
                    adapter.setHasResetSize(false);
                }
            }
            CompoundButton tvMidi = findViewById(R.id.tv_midi);
            CompoundButton tvMp3 = findViewById(R.id.tv_mp3);
            if(!tvMidi.isChecked()&&!tvMp3.isChecked()){
                ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                layoutParams.height = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                viewPage.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * Does nothing on tablets. Otherwise it adds a one-shot layout listener that removes itself
     * after the first layout and sets the pager height from measured sizes. Example: pager 900,
     * panel 200, margins 20, qpheight 100 gives 900 - 200 - 20 - 100 = 580. The panel's layout
     * params are cast to LinearLayout.LayoutParams.
     */
    private void reSetViewPagerHeightFollowView(View view){
        if(view==null)
            return;
        if(PkgUtil.isPad(this)){
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                if(layoutParams!=null){
                    if(v.getVisibility() == View.VISIBLE){
                        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.height = viewPage.getMeasuredHeight() - v.getMeasuredHeight() - (lp.topMargin+lp.bottomMargin) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                    }else {
                        layoutParams.height = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                        }
                    viewPage.setLayoutParams(layoutParams);
                    }
                v.removeOnLayoutChangeListener(this);
            }
        });
    }
    /**
     * "hidepopview" fully resets repeat mode, including the stored tag. "hidepopviewtmp" only
     * closes the dialog, unchecking repeat when no range exists. "CONNECTED_CHANGE" refreshes the
     * indicator and pauses playback on disconnect. "QiniuJiepaiEvent/beats/bpm[/timeSignature]"
     * starts the metronome after 500 ms.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String msg) {
        if("hidepopview".equals(msg)){
            repeat_dialog.setVisibility(View.GONE);
            radioRepeat.setChecked(false);
            tvXunhuan.setChecked(false);
            radioRepeat.setTag(null);
        }
        // The first test above is not part of this else-if chain, so "hidepopview" is also checked
        // against every branch below.
        if("hidepopviewtmp".equals(msg)){
            if(repeat_dialog.getVisibility() == View.VISIBLE) {
                repeat_dialog.setVisibility(View.GONE);
                if(GmnUtils.getInstance().getEndPlayTick() <= GmnUtils.getInstance().getStartPlayTick()){
                    radioRepeat.setChecked(false);
                }
            }
        } else if ("CONNECTED_CHANGE".equals(msg)){
            if ("1".equals(tag)||"10".equals(tag)){
                if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                    ivPianoConnection.setChecked(true);
                    ivPianoConnection.setText(R.string.connect);
                    ivRight2.setAlpha(1.0f);
                }else{
                    ivPianoConnection.setChecked(false);
                    ivPianoConnection.setText(R.string.not_connected);
                    ivRight2.setAlpha(0.6f);
                    if (sucaiHelp != null)
                        sucaiHelp.pause();
                }
            }
        } else if(msg.startsWith("QiniuJiepaiEvent")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvJiepai.setChecked(true);
                    String[] datas = msg.split("/");
                    int beats = Integer.parseInt(datas[1]);
                    int bpm = Integer.parseInt(datas[2]);
                    // bpm is clamped to 20..220: "QiniuJiepaiEvent/3/250" plays at 220 and a bpm
                    // of 10 plays at 20. Without a fourth field the time signature stays 4.
                    bpm = bpm > 220 ? 220 : bpm;
                    bpm = bpm < 20 ? 20 : bpm;
                    int timeSignature = 4;
                    if(datas.length>3){
                        timeSignature = Integer.parseInt(datas[3]);
                    }
                    Log.e("aaa", bpm + "/" + beats);
                    sucaiHelp.startJiepai(bpm, beats, timeSignature);
                }
            }, 500);

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent){
        String msg = busEvent.msg;//消息
        if("jiepai".equals(msg)){
            if(isResume)
                sucaiHelp.startJiepai();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        sucaiHelp.onStop();
        // While the switch button is visible, leaving this screen for anything except the
        // metronome settings resets the helper's mode and finishes the activity.
        if(iv_switch_button.getVisibility() == View.VISIBLE && !isselectjiepai){
            sucaiHelp.setjeipaiPlayMode(false);
            finish();
        }
        if(isselectjiepai){
            isselectjiepai = false;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back sets the service's lidu gain to "0"; onBackPressed below sets it too.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            application.getService().setLiduGain("0");
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        application.getService().setLiduGain("0");
        // If the helper reports that it handled back, the activity stays open.
        if (sucaiHelp.onBackPressed())
            return;
        super.onBackPressed();
    }
}
