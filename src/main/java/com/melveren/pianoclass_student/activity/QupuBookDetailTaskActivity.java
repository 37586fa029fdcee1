/*
 * Shows one score for a practice task as swipeable pages, together with three playable file lists
 * (MIDI, mp3, video) and a metronome. Setup binds the views, reads the intent extras and builds a
 * PlaySucaiHelp. That helper is wired to three adapters which share this activity's file lists.
 * Setup then requests the music detail, and OnSuccess refills those shared lists and the pager in
 * place. Event-bus strings update the piano-connection widgets and start the metronome, and the
 * lifecycle callbacks forward to the helper. The helper is created during onCreate, so onStart,
 * onStop, onDestroy and back handling depend on setup having run first.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.PlaySucaiHelp;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import fr.dorvelix.android.drawcommand.GmnUtils;
import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.TaskDetail;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuBookDetailTaskActivity extends BaseActivity {


    @BindView(R.id.iv_piano_connection)
    CheckBox ivPianoConnection;
    @BindView(R.id.tv_right2)
    TextView ivRight2;

    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_play)
    View rlPlay;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.app_video_box)
    View fl_full;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;

    /**
     * Filled in initView with every integer from 20 through 208, which is 189 values.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();
    /**
     * Score pages; the QupuPage2Adapter holds this same list, and the page counter reads its size.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();
    /**
     * The three file lists are handed by reference to the play adapters in initView, so OnSuccess
     * must clear and refill them in place rather than replace them.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();


    private QupuPage2Adapter adapter;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private PlaySucaiHelp sucaiHelp;
    /**
     * Stays null until the first successful detail response; the click handler treats null as
     * "still loading".
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    private String musicId;
    private String musicName;
    private String courseId;
    private TaskDetail taskDetail;
    private List<TaskDetail> taskDetails;

    private MaterialVolumeToolImp volumeToolImp;


    /**
     * ButterKnife.bind must run before initView, because initView uses the bound views. The
     * progress dialog is shown before getData, since getData's early-exit paths are what stop it.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_qupu_net_detail);
        ButterKnife.bind(this);
        initView();
        showProgressDialog();
        getData();
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);

    }

    // Runs the real onCreate through the timing proxy.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through the timing proxy, which runs the setup body between its two clock reads.
        QupuBookDetailTaskActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connection state may have changed while another screen, such as a connect dialog, was in
        // front, so the widgets are refreshed on every resume.
        PermissionChecker checker = new PermissionChecker(this);
        checker.checkPermission(false);
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            ivPianoConnection.setChecked(true);
            ivPianoConnection.setText(R.string.connect);
            ivRight2.setAlpha(1);
        } else {
            ivPianoConnection.setChecked(false);
            ivPianoConnection.setText(R.string.not_connected);
            ivRight2.setAlpha(0.6f);
        }

        if (sucaiHelp != null) {
            // Reattaches the MIDI callback that onPause clears, keeping it live only while the
            // activity is in the foreground.
            application.getService().setMidiSendCallBack(sucaiHelp);
        }
    }

    /**
     * Plays the task's file directly. Type "1" searches the MIDI list, "2" the accompaniment list
     * and "3" the demonstration list; any other type leaves an empty list, so nothing happens. The
     * first bean whose id equals the task's file id becomes the matching adapter's playBean, and a
     * message is sent to the helper's handler. For example, type "2" with a match sets the mp3
     * adapter's bean and sends 2001.
     */
    private void firstDoTask() {
        if (taskDetail == null) {
            return;
        }
        List<MusicMp3ListBean> fileList = new ArrayList<>();
        if ("3".equals(taskDetail.getType())) {
            fileList = demonstrationFileList;
        } else if ("1".equals(taskDetail.getType())) {
            fileList = smartFileList;
        } else if ("2".equals(taskDetail.getType())) {
            fileList = accompanyFileList;
        }
        if (fileList == null) {
            return;
        }
        for (MusicMp3ListBean bean : fileList) {
            if (bean.getId().equals(taskDetail.getMusicfileId())) {
                if ("1".equals(taskDetail.getType())) {
                    sucaiHelp.midiPlayAdapter2.playBean = bean;
                    sucaiHelp.mHandler.sendEmptyMessage(1005);
                } else if ("2".equals(taskDetail.getType())) {
                    sucaiHelp.mp3PlayAdapter2.playBean = bean;
                    sucaiHelp.mHandler.sendEmptyMessage(2001);
                } else if ("3".equals(taskDetail.getType())) {
                    sucaiHelp.videoPlayAdapter2.playBean = bean;
                    sucaiHelp.mHandler.sendEmptyMessage(3001);
                }
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sucaiHelp is assigned in initView during onCreate, so it is already set by the time
        // onStart runs.
        sucaiHelp.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the callback set in onResume so no MIDI data is sent to the helper while paused.
        if (application.getService() != null)
            application.getService().setMidiSendCallBack(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is reset before the helper is torn down, and any exception from teardown is
        // swallowed so destruction still completes.
        try {
            GlobalUtils.isSettingLidu = false;
            sucaiHelp.onDestroy();
        } catch (Exception ignored) {
        }
    }

    private void initView() {
        for (int i = 20; i <= 208; i++) {
            mOptionsItems2.add(i);
        }
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        musicName = getIntent().getStringExtra("name");
        courseId = getIntent().getStringExtra("taskCourseId");
        musicId = getIntent().getStringExtra("id");
        // Unchecked cast; the result is null when the extra is absent.
        taskDetails = (List<TaskDetail>) getIntent().getSerializableExtra("taskDetailList");

        // Starts as not connected; onResume sets the real state shortly after.
        ivPianoConnection.setChecked(false);
        ivPianoConnection.setText(R.string.not_connected);
        volumeToolImp = new MaterialVolumeToolImp();
        ivRight2.setVisibility(View.VISIBLE);
        ivRight2.setVisibility(View.VISIBLE);
        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        // The icon is scaled to a square of the size24 dimension and placed above the text. The
        // text is updated even if the drawable cannot be loaded.
        volumeToolImp.setVolumeChangeListener((title, iconId, text) -> {
            final Drawable drawable = ContextCompat.getDrawable(this, iconId);
            if (drawable != null) {
                int iconSize = (int) getResources().getDimension(R.dimen.size24);
                drawable.setBounds(0, 0, iconSize, iconSize);
                ivRight2.setCompoundDrawables(null, drawable, null, null);
            }
            ivRight2.setText(text);
        });
        volumeToolImp.initVolumeSetting();

        findViewById(R.id.tv_right).setVisibility(View.GONE);
        // Without any connection the tap opens the connect dialog instead. Otherwise the volume
        // steps once and the button is disabled for 1500 ms, which blocks rapid repeat taps. After
        // the delay the MIDI play mode and the prepare flag are cleared, and the button is
        // re-enabled only if the activity is not finishing.
        ivRight2.setOnClickListener(v -> {
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                showConnectDialog();
                return;
            }
            volumeToolImp.stepSettingVolume();
            ivRight2.setClickable(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GmnUtils.getInstance().setMidiPlayMode(false);
                    application.getService().setPrepareFinished(false);
                    if (!isFinishing()) {
                        ivRight2.setClickable(true);
                    }
                }
            }, 1500);
        });
        findViewById(R.id.fl_right).setOnClickListener(v -> showConnectDialog());
        toolbarTitle.setText(musicName);
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The counter is 1-based: position 0 of a 5-page score shows "1/5".
                tvPages.setText((position + 1) + "/" + qupuList.size());
            }
        });

        // The pager gets the screen size minus a size60 margin in width and a size200 margin in
        // height.
        int width = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
        int height = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.size200);
        ScreenUtil.setWH(viewPage, width, height);
        width = ScreenUtil.getScreenWidth(mContext);
        // The video box keeps 16:9 at full screen width: a width of 1920 gives a height of 1080.
        ScreenUtil.setWH(fl_full, width, 9 * width / 16);

        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay);
        sucaiHelp.setCourseId(courseId);
        sucaiHelp.setApp_video_box(fl_full);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));
        // All three adapters get the helper's mHandler, so their item actions are routed through
        // the helper rather than through this activity.
        midiPlayAdapter2 = new MidiPlayAdapter2(mContext, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(mContext, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(mContext, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
    }

    /**
     * Opens the Wi-Fi dialog only when Wi-Fi is connected; in every other case, including no
     * connection at all, it opens the BLE dialog.
     */
    private void showConnectDialog() {
        if (GlobalUtils.isConnetWifi) {
            startActivity(new Intent(this, WifiConnectDialogActivity.class));
        } else {
            startActivity(new Intent(this, BleConnectDialogActivity.class));
        }
    }

    private void getData() {
        // With no network the progress dialog is stopped and no request is sent. With no music id
        // a toast is shown and the progress dialog is stopped.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        if (TextUtils.isEmpty(musicId)) {
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
            return;
        }
        // A missing course id selects the one-argument request; otherwise the course id is sent
        // too. Both requests report back through the callback built from this activity.
        if (TextUtils.isEmpty(courseId)) {
            RetrofitUtils.getInstance().getMusicDetail(musicId)
                    .enqueue(mcallpolicy.getCallbackInstance(this));
        } else {
            RetrofitUtils.getInstance().getMusicDetail(musicId, courseId)
                    .enqueue(mcallpolicy.getCallbackInstance(this));
        }


    }


    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        super.OnSuccess(url, response);
        // Responses of any other type are ignored here.
        if (response instanceof GsonGetMusicFileListBean) {
            qupuList.clear();
            resultData = ((GsonGetMusicFileListBean) response).getResultData();
            // The helper is given the library and music ids before any list is filled.
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            // A blank server name falls back to the name passed in the intent.
            if (TextUtils.isEmpty(resultData.getName())) {
                resultData.setName(musicName);
            }
            // The item list is iterated without a null check, so the response must contain it.
            for (MusicListBean bean : resultData.getMusicItemList()) {
                qupuList.add(bean);
            }
            if (resultData.getAccompanyFileList() != null) {
                // Blank accompaniment names are filled in on the response objects themselves,
                // before they are copied into accompanyFileList, so the copied entries show the
                // music name.
                for (MusicMp3ListBean mp3ListBean : resultData.getAccompanyFileList()) {
                    if (TextUtils.isEmpty(mp3ListBean.getName())) {
                        mp3ListBean.setName(musicName);
                    }
                }
            }
            // A new page adapter is built on each success and attached only after all lists are
            // refilled. The counter then resets to "1/N".
            adapter = new QupuPage2Adapter(qupuList, this);
            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();
            if (resultData.getSmartFileList() != null) {
                smartFileList.addAll(resultData.getSmartFileList());
                // Each adapter is notified only when its list came back non-null; a null list
                // stays cleared without a notification.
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
            viewPage.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            tvPages.setText("1/" + qupuList.size());
        }
    }

    @Override
    public void OnFailed(int code, String message) {
        super.OnFailed(code, message);
    }


    @OnClick(R.id.img_back_l)
    public void onBackClicked() {
        if (volumeToolImp != null) {
            // Volume settings are reset before leaving through the toolbar back button.
            volumeToolImp.reset();
        }
        finish();
    }

    @OnClick({R.id.iv_piano_connection, R.id.fl_right})
    public void onViewClicked() {
        // Both the connection checkbox and the right-hand frame log the click and open the connect
        // dialog.
        UmengUtils.toClick(mContext, "曲谱库完成任务", "连接钢琴");
        showConnectDialog();
    }


    @OnClick({R.id.fl_jiepai, R.id.fl_midi, R.id.fl_mp3, R.id.fl_shipin})
    public void onViewClicked(View view) {
        // None of the four tool buttons works until detail data has arrived. Each one first calls
        // cleanPlay with its own code (8, 6, 7 or 5) before acting.
        if (resultData == null) {
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (view.getId()) {
            case R.id.fl_jiepai:
                UmengUtils.toClick(mContext, "曲谱库完成任务", "节拍器");
                sucaiHelp.cleanPlay(8);
                // Tapping a running metronome stops it and hides both code labels. Starting one
                // goes through JiepaiSetActivity, and the box is checked later, when a
                // QiniuJiepaiEvent string arrives.
                if (tvJiepai.isChecked()) {
                    tvJiepai.setChecked(false);
                    sucaiHelp.stopJiepai();
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                } else {
                    openActivity(JiepaiSetActivity.class);
                }
                break;
            case R.id.fl_midi:
                sucaiHelp.cleanPlay(6);
                if (resultData == null) {
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                UmengUtils.toClick(mContext, "曲谱库完成任务", "点击分手助弹");
                sucaiHelp.showpupMidi(0);
                break;
            case R.id.fl_mp3:
                UmengUtils.toClick(mContext, "曲谱库完成任务", "点击智能伴奏");
                sucaiHelp.cleanPlay(7);
                sucaiHelp.showpupMidi(2);
                break;
            case R.id.fl_shipin:
                sucaiHelp.cleanPlay(5);
                // With no demonstration videos, the tap only shows a toast and unchecks the box.
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    return;
                }
                UmengUtils.toClick(mContext, "曲谱库完成任务", "点击演奏示范");
                sucaiHelp.showpupVideo();
                break;
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String event) {
        // Mirrors the onResume update, and on disconnect it also pauses the helper's playback.
        if ("CONNECTED_CHANGE".equals(event)) {
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                ivPianoConnection.setChecked(true);
                ivPianoConnection.setText(R.string.connect);
                ivRight2.setAlpha(1);
            } else {
                ivPianoConnection.setChecked(false);
                ivPianoConnection.setText(R.string.not_connected);
                ivRight2.setAlpha(0.6f);
                if (sucaiHelp != null)
                    sucaiHelp.pause();
            }
        } else if (event.startsWith("QiniuJiepaiEvent")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvJiepai.setChecked(true);
                    String[] parts = event.split("/");
                    String beatsText = parts[1];
                    int bpm=Integer.parseInt(parts[2]);
                    if (bpm > 220) {
                        bpm = 220;
                    }else if (bpm < 20) {
                        bpm= 20;
                    }
                    int beats = Integer.parseInt(beatsText);
                    int timeSignature=4;
                    if(parts.length>3){
                        timeSignature=Integer.parseInt(parts[3]);
                    }
                    Log.e("aaa",bpm+"/"+ beats);
                    sucaiHelp.startJiepai(bpm,beats,timeSignature);

                }
            }, 500);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {//中断节拍器后 又开始继续
        // Restarts the metronome with the helper's stored settings, but only while the activity is
        // resumed.
        if ("jiepai".equals(event.msg) && isResume) {
            sucaiHelp.startJiepai();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwards to the helper, pairing with onStart.
        sucaiHelp.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The gain is zeroed on the hardware back key here and again in onBackPressed.
            application.getService().setLiduGain("0");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        application.getService().setLiduGain("0");
        // When the helper consumes the back press, the activity stays open.
        if (sucaiHelp.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
