/*
 * Shows a score as a paged ViewPager in landscape, and lets the student play a task's practice
 * material: MIDI files, accompaniment audio, demonstration video and a metronome. onCreate goes
 * through the timing helper to onCreateOriginal. That method binds the views, builds the
 * PlaySucaiHelp player and its three list adapters in initView, then requests the music detail.
 * OnSuccess fills the file lists that the adapters share and builds the page adapter. The toolbar
 * icon and the volume button alpha come from GlobalUtils connection flags, read in onResume and on
 * each CONNECTED_CHANGE event. The MIDI send callback points at sucaiHelp while the screen is
 * resumed and is cleared in onPause.
 */
package com.melveren.pianoclass_student.activity.qupu;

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

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.utils.VolUtil;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.JiepaiSetActivity;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.PlaySucaiHelp;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import fr.dorvelix.android.drawcommand.GmnUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.PianoTaskDetail;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库完成任务页面
 */
public class QupuBookDetailTaskActivity extends BaseActivity {

    @BindView(R.id.rl_play)
    View rlPlay;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Score pages from the last successful response; this list backs the pager adapter and the
     * "n/total" page counter.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The three file lists go by reference to the play adapters in initView, so OnSuccess refills
     * them in place (clear, then addAll) rather than replacing them; firstDoTask maps task type
     * "1", "2" and "3" to the smart, accompany and demonstration lists.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList();
    private QupuPage2Adapter adapter;
    @BindView(R.id.iv_piano_connection)
    TextView ivPianoConnection;
    @BindView(R.id.tv_right2)
    TextView ivRight2;
    private String musicId;
    private MaterialVolumeToolImp volumeToolImp;
    /**
     * Connection icons: drawable for a piano, drawable1 for disconnected, drawable2 for an AI
     * piano over audio BLE, drawable3 for light-strip devices; initView sets their bounds once.
     */
    private Drawable drawable, drawable1, drawable2, drawable3;
    /**
     * Null until the detail request succeeds; the material buttons check it and show a wait toast
     * while it is null.
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    private String musicName;
    /**
     * initView fills it with 20 through 208 inclusive, which is 189 values.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList();
    @BindView(R.id.app_video_box)
    View fl_full;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    private PlaySucaiHelp sucaiHelp;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;

    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    private String courseId;
    /**
     * Read from the intent extra "taskDetailList"; it is null when the extra is absent.
     */
    private List<PianoTaskDetail> taskDetails;

    /**
     * Does the real creation work; onCreate reaches it through the timing helper. The layout must
     * be set before ButterKnife.bind, and binding must happen before initView touches the views.
     * initView must also build sucaiHelp and the adapters before getData, because OnSuccess and
     * onStart use them.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_qupu_net_detail);
        ButterKnife.bind(this);
        initView();
        showProgressDialog();
        getData();
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        new PermissionChecker(this).checkPermission(false);
        // Icon choice: the light-strip flags take priority. The AI piano icon needs both isAIPiano
        // and ismustconnectAudioBle. Any other connected device gets the plain piano icon.
        // OnMainEvent repeats the same branch.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
            } else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
            } else {
                ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
            }
            ivPianoConnection.setText(R.string.connect);
            ivRight2.setAlpha(1.0f);
        } else {
            ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
            ivPianoConnection.setText(R.string.not_connected);
            ivRight2.setAlpha(0.6f);
        }
        // Registers again the MIDI send callback that onPause cleared, so sucaiHelp gets MIDI only
        // while the screen is resumed.
        if (sucaiHelp != null)
            application.getService().setMidiSendCallBack(sucaiHelp);
    }

    private PianoTaskDetail taskDetail;

    /**
     * Starts playback of the file a task points to. It picks a list by task type, finds the entry
     * whose id equals the task's musicfileId, sets that entry as the matching adapter's playBean
     * and posts the matching message to sucaiHelp's handler. Nothing happens if taskDetail is
     * null, if the type is not "1" to "3" (the list stays empty) or if no id matches.
     */
    private void firstDoTask() {
        if (taskDetail != null) {
            List<MusicMp3ListBean> beanList = new ArrayList<>();
            if ("3".equals(taskDetail.getType())) {
                beanList = demonstrationFileList;
            } else if ("1".equals(taskDetail.getType())) {
                beanList = smartFileList;
            } else if ("2".equals(taskDetail.getType())) {
                beanList = accompanyFileList;
            }

            if (beanList == null) return;
            for (MusicMp3ListBean listBean : beanList) {
                if (listBean.getId().equals(taskDetail.getMusicfileId())) {
                    if ("1".equals(taskDetail.getType())) {
                        sucaiHelp.midiPlayAdapter2.playBean = listBean;
                        sucaiHelp.mHandler.sendEmptyMessage(1005);
                    } else if ("2".equals(taskDetail.getType())) {
                        sucaiHelp.mp3PlayAdapter2.playBean = listBean;
                        sucaiHelp.mHandler.sendEmptyMessage(2001);
                    } else if ("3".equals(taskDetail.getType())) {
                        sucaiHelp.videoPlayAdapter2.playBean = listBean;
                        sucaiHelp.mHandler.sendEmptyMessage(3001);
                    }
                    // Stops at the first matching id, so any later duplicate in the list is
                    // ignored.
                    break;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sucaiHelp is created during onCreate, which runs before onStart, so it is set here.
        sucaiHelp.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here pairs with the registration in onResume; the null check covers a service
        // that is not available.
        if (application.getService() != null)
            application.getService().setMidiSendCallBack(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the VolUtil.initVolObserver calls made in the volume listener.
        VolUtil.release(this);
        // Any exception while resetting or stopping sucaiHelp is caught, so destruction finishes.
        try {
            GlobalUtils.isSettingLidu = false;
            sucaiHelp.onStop();
        } catch (Exception e) {
        }
    }

    private void initView() {
        drawable = getDrawable(R.drawable.icon_dev_piano_white);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow_white);
        drawable3 = getDrawable(R.drawable.icon_dev_light_white);
        drawable1 = getDrawable(R.drawable.icon_disconnection_white);
        // The icons are 24 dp square; the bounds must be set because setCompoundDrawables draws
        // with the bounds as given.
        int dSize = ScreenUtil.dip2px(this, 24);
        drawable.setBounds(0, 0, dSize, dSize);
        drawable1.setBounds(0, 0, dSize, dSize);
        drawable2.setBounds(0, 0, dSize, dSize);
        drawable3.setBounds(0, 0, dSize, dSize);
        for (int i = 20; i <= 208; i++) {
            mOptionsItems2.add(i);
        }
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        // Intent extras: "name" is the title, "id" is the music to request, and "aitaskCourseId"
        // picks the request variant in getData.
        musicName = getIntent().getStringExtra("name");
        courseId = getIntent().getStringExtra("aitaskCourseId");
        musicId = getIntent().getStringExtra("id");
        taskDetails = (List<PianoTaskDetail>) getIntent().getSerializableExtra("taskDetailList");
        ivPianoConnection.setText(R.string.not_connected);
        volumeToolImp = new MaterialVolumeToolImp(false);
        ivRight2.setVisibility(View.VISIBLE);

        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        // On each volume change, the button's top icon is swapped for one sized like the others,
        // and the volume observer is bound again for the new key.
        volumeToolImp.setVolumeChangeListener((volumeKey, iconRes, volumeLabel) -> {
            Drawable drawable = ContextCompat.getDrawable(this, iconRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, dSize, dSize);
                ivRight2.setCompoundDrawables(null, drawable, null, null);
            }
            VolUtil.initVolObserver(this, volumeKey, ivRight2);
        });
        volumeToolImp.initVolumeSetting();
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        // Each tap steps the volume and then locks the button for 1500 ms. After that, MIDI play
        // mode and the service's prepare flag are reset, and the button is unlocked only if the
        // activity is not finishing.
        ivRight2.setOnClickListener(v -> {
            volumeToolImp.stepSettingVolume();
            ivRight2.setClickable(false);

            new Handler().postDelayed(() -> {
                GmnUtils.getInstance().setMidiPlayMode(false);
                application.getService().setPrepareFinished(false);
                if (!isFinishing()) {
                    ivRight2.setClickable(true);
                }
            }, 1500);


        });
        findViewById(R.id.fl_right).setOnClickListener(v -> {
            showConnectDialog();
        });
        toolbarTitle.setText(musicName);
        // The counter is 1-based: position 0 of 5 pages shows "1/5".
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvPages.setText(position + 1 + "/" + qupuList.size());
            }
        });

        // The pager fills the screen minus the size60 dimension in width and the size200 dimension
        // in height.
        int viewPageWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
        int viewPageHeight = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.size200);

        ScreenUtil.setWH(viewPage, viewPageWidth, viewPageHeight);

        int fullWidth = ScreenUtil.getScreenWidth(mContext);
        // The video box keeps 16:9 at full width: a 1920 px width gives a 1080 px height.
        int fullHeight = fullWidth * 9 / 16;

        ScreenUtil.setWH(fl_full, fullWidth, fullHeight);

        // sucaiHelp runs playback. It gets the views it drives and the three adapters, and each
        // adapter posts to sucaiHelp.mHandler, so taps on list items flow back into the helper.
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay);
        sucaiHelp.setCourseId(courseId);
        sucaiHelp.setApp_video_box(fl_full);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));
        midiPlayAdapter2 = new MidiPlayAdapter2(mContext, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(mContext, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(mContext, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
    }

    private void showConnectDialog() {
        if (GlobalUtils.isConnetWifi) {
            startActivity(new Intent(this, WifiConnectDialogActivity.class));
        } else {
            startActivity(new Intent(this, BleConnectDialogActivity.class));
        }
    }

    private void getData() {
        // With no network the request is skipped and the progress dialog is stopped. With an empty
        // music id the toast is shown and the progress dialog is stopped.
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
        // A course id, when present, is sent with the request; either way the response comes back
        // through OnSuccess or OnFailed via the shared callback.
        if (TextUtils.isEmpty(courseId))
            RetrofitUtils.getInstance().getMusicDetail(musicId).enqueue(mcallpolicy.getCallbackInstance(this));
        else
            RetrofitUtils.getInstance().getMusicDetail(musicId, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * The base class sees every result first; only a GsonGetMusicFileListBean is handled here.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        if (result instanceof GsonGetMusicFileListBean) {
            // The list is cleared before refilling, so a repeated response doesn't duplicate
            // pages.
            qupuList.clear();
            resultData = ((GsonGetMusicFileListBean) result).getResultData();
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            // An empty name falls back to the intent title, both for the detail and for each
            // accompaniment file. The accompaniment objects are renamed before they are copied
            // into accompanyFileList, so that list holds the new names.
            if (TextUtils.isEmpty(resultData.getName())) {
                resultData.setName(musicName);
            }
            for (MusicListBean qupu : resultData.getMusicItemList()) {
                qupuList.add(qupu);
            }
            if (resultData.getAccompanyFileList() != null)
            for (MusicMp3ListBean musicMp3ListBean : resultData.getAccompanyFileList()) {
                if (TextUtils.isEmpty(musicMp3ListBean.getName())) {
                    musicMp3ListBean.setName(musicName);
                }
            }
            // A new page adapter is built for each response; the counter below is reset to "1/n",
            // for example "1/3" for three pages.
            adapter = new QupuPage2Adapter(qupuList, this);
            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();
            // A list is refreshed only when the response contains it; a missing list stays empty
            // after the clears above.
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
            viewPage.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            tvPages.setText("1/" + qupuList.size());
        }
    }

    @Override
    public void OnFailed(int code, String s) {
        super.OnFailed(code, s);
    }

    @OnClick(R.id.iv_back2)
    public void onBackClicked() {
        if (volumeToolImp != null) {
            volumeToolImp.reset();
        }
        finish();
    }

    @OnClick({R.id.iv_piano_connection, R.id.tv_right})
    public void onViewClicked() {
        UmengUtils.toClick(mContext, "曲谱库完成任务", "连接钢琴");

        showConnectDialog();
    }

    /**
     * Every material button waits for the detail response, and each branch first calls cleanPlay
     * with its own code.
     */
    @OnClick({R.id.fl_jiepai, R.id.fl_shipin, R.id.fl_midi, R.id.fl_mp3})
    public void onViewClicked(View view) {
        if (resultData == null) {
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (view.getId()) {
            case R.id.fl_jiepai:
                UmengUtils.toClick(mContext, "曲谱库完成任务", "节拍器");
                sucaiHelp.cleanPlay(8);
                // Toggles the metronome. When it is on, it is stopped and its code labels are
                // hidden. When it is off, the portrait settings screen opens, and the metronome
                // starts later from the "jiepai" BusEvent or the QiniuJiepaiEvent message.
                if (tvJiepai.isChecked()) {
                    tvJiepai.setChecked(false);
                    sucaiHelp.stopJiepai();
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                } else {
                    openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);
                }

                break;
            case R.id.fl_shipin:
                sucaiHelp.cleanPlay(5);
                // With no demonstration videos, a toast is shown and the video checkbox is set
                // unchecked.
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    break;
                }
                UmengUtils.toClick(mContext, "曲谱库完成任务", "点击演奏示范");
                sucaiHelp.showpupVideo();
                break;

            case R.id.fl_midi:
                sucaiHelp.cleanPlay(6);
                if (resultData == null) {
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                } else {
                    UmengUtils.toClick(mContext, "曲谱库完成任务", "点击分手助弹");
                    sucaiHelp.showpupMidi(0);
                }
                break;
            // Accompaniment opens the popup with showpupMidi(2); the MIDI button uses
            // showpupMidi(0).
            case R.id.fl_mp3:
                UmengUtils.toClick(mContext, "曲谱库完成任务", "点击智能伴奏");
                sucaiHelp.cleanPlay(7);
                sucaiHelp.showpupMidi(2);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String msg) {
        // Repeats the icon choice from onResume. When connected, a checked accompaniment or MIDI
        // session is told of the new connection. On disconnect, playback is paused first and such
        // a session is then told.
        if ("CONNECTED_CHANGE".equals(msg)) {
            //wifi或蓝牙已连接
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
                } else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                    ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                } else {
                    ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
                }
                ivPianoConnection.setText(R.string.connect);
                ivRight2.setAlpha(1.0f);
                if (tvMp3.isChecked() || tvMidi.isChecked()) {
                    sucaiHelp.connectionChange(true);
                }
            } else {
                ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
                ivPianoConnection.setText(R.string.not_connected);
                ivRight2.setAlpha(0.6f);
                if (sucaiHelp != null)
                    sucaiHelp.pause();
                //智能伴奏和助弹 暂停
                if (tvMp3.isChecked() || tvMidi.isChecked()) {
                    sucaiHelp.connectionChange(false);
                }
            }
        } else if (msg.startsWith("QiniuJiepaiEvent")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int bpm, beats, timeSignature;
                    tvJiepai.setChecked(true);
                    // Example: "QiniuJiepaiEvent/3/250" gives beats 3, bpm 250 clamped to 220, and
                    // the default time signature 4. Parts 1 and 2 must parse as integers.
                    String[] parts = msg.split("/");
                    beats = Integer.parseInt(parts[1]);//节拍
                    bpm = Integer.parseInt(parts[2]);//速度
                    if (bpm > 220) {
                        bpm = 220;
                    } else if (bpm < 20) {
                        bpm = 20;
                    }
                    timeSignature = 4;//拍号
                    if (parts.length > 3)
                        timeSignature = Integer.parseInt(parts[3]);//拍号
                    Log.e("aaa", bpm + "/" + beats);
                    sucaiHelp.startJiepai(bpm, beats, timeSignature);
                }
            }, 500);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Starts the metronome with its current settings, and only when isResume is set.
        if ("jiepai".equals(event.msg) && isResume) {
            sucaiHelp.startJiepai();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key resets the service's lidu gain to "0"; onBackPressed does the same.
            application.getService().setLiduGain("0");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        application.getService().setLiduGain("0");
        // If sucaiHelp reports that it handled the press, the activity stays open.
        if (sucaiHelp.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QupuBookDetailTaskActivityTiming.timedOnCreate(this, savedInstanceState);
    }

}
