/*
 * Shows one course item. On creation it reads the intent extras, builds the playback helper and
 * its three file-list adapters, and sends two requests whose replies both arrive in OnSuccess. One
 * reply fills the music-file lists; the other names a document, which is loaded into a
 * ZegoDocsView that the left and right buttons page through. PlaySucaiHelp1 does the playback: the
 * activity hands it views, lists and MIDI callbacks, starts it in onStart and stops it in
 * onDestroy. Rotations and the PPT button rebuild the screen by re-running setContentView, bind,
 * initView and getData in that order. EventBus strings and BusEvents drive the connection icon,
 * the metronome and data reloads.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PlaySucaiHelp1;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import im.zego.zegodocs.ZegoDocsView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.PPTFileBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class KejianDetailActivity extends BaseActivity {
    /**
     * Score pages for QupuPage2Adapter, cleared and refilled by each music-detail reply.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();
    /**
     * These three lists are handed to the MIDI, MP3 and video adapters in initView. OnSuccess
     * therefore clears and refills them in place and notifies each adapter, rather than replacing
     * the lists.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();
    private QupuPage2Adapter adapter;
    private PlaySucaiHelp1 sucaiHelp;
    private TextView mTvCode1;
    private TextView mTvCode;
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    private String musicName;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    /**
     * Intent extra; initView rewrites "10" to "1". With "1", the right icon shows connection state
     * and opens a connect dialog, and rgAudio stays visible. Any other value hides rgAudio and
     * makes the right icon post events and close the screen.
     */
    private String tag;
    private final List<Integer> mOptionsItems2 = new ArrayList<>();
    private ZegoDocsView zegoDocsView;
    /**
     * Page index starting at 1 for the document view. Each successful load resets it to 1, and the
     * left and right buttons keep it between 1 and getPageCount.
     */
    private int page = 1;

    @BindView(R.id.rg_audio)
    View rgAudio;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_play)
    View rlPlay;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_play)
    CheckBox tvPlay;
    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    @BindView(R.id.tv_xunhuan)
    CheckBox tvXunhuan;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_pptplay)
    ImageView ivPptPlay;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.fl_full)
    View fl_full;
    @BindView(R.id.app_video_box)
    View app_video_box;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    /**
     * Set and cleared through the helper's VideoListener. While it is true, onConfigurationChanged
     * leaves the layout untouched.
     */
    private boolean isVideoOpen = false;
    boolean isPlay = false;
    /**
     * isPlay flips on each PPT button click, and isPptClick tells the following initView to apply
     * it.
     */
    boolean isPptClick = false;
    /**
     * Last orientation this activity requested, starting at portrait. It is tracked here and not
     * read back from the system.
     */
    int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Runs from onCreate through the timing proxy. ButterKnife.bind must follow setContentView so
     * the bound views exist before initView uses them. getData comes last because its replies use
     * the helper and adapters that initView creates.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape=true;
        setContentView(R.layout.activity_kejian_detail);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    /**
     * Each call replaces the ZegoDocsView in fl_contener with a new one. The load is posted so it
     * runs after the view has been laid out and has a size.
     */
    private void loadFile(String fileId) {
        FrameLayout frameLayout = findViewById(R.id.fl_contener);
        if (zegoDocsView != null) {
            frameLayout.removeView(zegoDocsView);
        }
        zegoDocsView = new ZegoDocsView(this);
        zegoDocsView.setManualScrollEnable(false);
        zegoDocsView.setScaleEnable(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(zegoDocsView, params);
        zegoDocsView.post(() -> {
            Log.d("zegoDocsView", "长：" + zegoDocsView.getHeight() + "宽：" + zegoDocsView.getWidth());
            zegoDocsView.loadFile(fileId, "", errorCode -> {
                Log.d("zegoDocsView", "errorCode：" + errorCode);
                // Only a zero error code counts as success. The label then reads 1/N, for example
                // 1/12 for a twelve-page file, and page is reset to match.
                if (errorCode == 0) {
                    page = 1;
                    tvPages.setText("1/" + zegoDocsView.getPageCount());
                }
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only tag "1" shows the connection icon, and either a Wi-Fi or a BLE connection counts as
        // connected.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if ("1".equals(tag)) {
                ivRight.setImageResource(R.drawable.connected);
            }
        } else {
            if ("1".equals(tag)) {
                ivRight.setImageResource(R.drawable.disconnected);
            }
        }
        // Registers the helper as both MIDI callbacks each time the screen resumes. onPause clears
        // both callbacks.
        if (application.getService() != null) {
            if (sucaiHelp != null) {
                application.getService().setmMidiSenderCallback(sucaiHelp);
                application.getService().setMidiSendCallBack(sucaiHelp);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sucaiHelp is created in initView during onCreate, so it is already set when onStart
        // runs.
        sucaiHelp.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (application.getService() != null) {
            application.getService().setmMidiSenderCallback(null);
            application.getService().setMidiSendCallBack(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from stopping the helper is swallowed so it cannot interrupt destruction.
        try {
            sucaiHelp.onStop();
        } catch (Exception ignored) {
        }
    }

    private void initView() {

        mTvCode = findViewById(R.id.tv_code);
        mTvCode1 = findViewById(R.id.tv_code1);
        // Adds 189 values, 20 through 208 inclusive.
        for (int i = 20; i <= 208; i++) {
            mOptionsItems2.add((i));
        }
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        // The name becomes the toolbar title and the fallback name for the score and for
        // accompaniment entries that have none.
        musicName = getIntent().getStringExtra("name");
        tag = getIntent().getStringExtra("tag");
        ivRight.setImageResource(R.drawable.disconnected);
        // After this, tag "10" behaves exactly like "1" everywhere below.
        if ("10".equals(tag)) {
            tag = "1";
        }
        toolbarTitle.setText(musicName);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // The video box height is width*9/16 in integer math, so a 1080-pixel-wide screen gives
        // 607.
        ScreenUtil.setWH(fl_full, screenWidth, screenWidth * 9 / 16);
        // Each initView call creates a new helper and new adapters, which is why
        // onConfigurationChanged stops the previous helper first.
        sucaiHelp = new PlaySucaiHelp1(application, mContext, rlPlay);
        sucaiHelp.setCourseId(getIntent().getStringExtra("courseId"));

        sucaiHelp.setApp_video_box(fl_full);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setTvCode(mTvCode, mTvCode1);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));

        // Each adapter gets its list and the helper's mHandler, and setAdapter then gives all
        // three adapters to the helper.
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(this, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
        sucaiHelp.setVideoListener(new PlaySucaiHelp1.VideoListener() {
            @Override
            public void onVideoOpen() {
                isVideoOpen = true;
            }

            @Override
            public void onVideoClose() {
                isVideoOpen = false;
            }
        });

        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
        // The PPT state is applied only on a rebuild that follows a PPT click, before the two
        // buttons below are hidden.
        if (isPptClick) {
            setStusBar(isPlay);
        }
        ivPptPlay.setVisibility(View.GONE);
        ivRotate.setVisibility(View.GONE);

        findViewById(R.id.left).setOnClickListener(v -> {
            if (zegoDocsView != null) {
                // The page moves back only while it is above 1. page changes before flipPage, and
                // the label updates from getCurrentPage only when the flip succeeds.
                if (page > 1) {
                    page--;
                    zegoDocsView.flipPage(page, success -> {
                        if (success) {
                            tvPages.setText(zegoDocsView.getCurrentPage() + "/" + zegoDocsView.getPageCount());
                        }
                    });
                }
            }
        });
        findViewById(R.id.right).setOnClickListener(v -> {
            if (zegoDocsView != null) {
                // The upper bound is getPageCount, so on page 5 of 5 a click does nothing.
                if (page < zegoDocsView.getPageCount()) {
                    page++;
                    zegoDocsView.flipPage(page, success -> {
                        if (success) {
                            tvPages.setText(zegoDocsView.getCurrentPage() + "/" + zegoDocsView.getPageCount());
                        }
                    });
                }
            }
        });
    }

    private void getData() {
        // Without a network nothing is requested and only a toast is shown.
        if (NetHelper.isNetWorkAvailable(mContext)) {
            String id = getIntent().getStringExtra("id");
            String courseWareId = getIntent().getStringExtra("courseWareId");
            // Both calls share this activity's callback, and OnSuccess tells the replies apart by
            // type; they may arrive in either order. The file-status query is sent even when id is
            // empty.
            RetrofitUtils.getInstance().queryFileStatus(GlobalUtils.uid, courseWareId).enqueue(mcallpolicy.getCallbackInstance(this));
            if (TextUtils.isEmpty(id)) {
                ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            } else {
                RetrofitUtils.getInstance().getMusicDetail(id).enqueue(mcallpolicy.getCallbackInstance(this));
            }
        } else {
            ToastUtils.showNoNetToast(mContext);
        }

    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        // Music-detail reply: fills the score list and the three file lists.
        if (object instanceof GsonGetMusicFileListBean) {
            qupuList.clear();
            resultData = ((GsonGetMusicFileListBean) object).getResultData();
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            if (TextUtils.isEmpty(resultData.getName())) {
                resultData.setName(musicName);
            }

            List<MusicListBean> musicItemList = resultData.getMusicItemList();
            if (musicItemList != null) {
                qupuList.addAll(musicItemList);
            }
            // This local shadows the field and names the reply's list. Entries with empty names
            // get musicName here, before they are copied into the field below; that field is
            // written as this.accompanyFileList for this reason.
            List<MusicMp3ListBean> accompanyFileList = resultData.getAccompanyFileList();
            if (accompanyFileList != null) {
                for (MusicMp3ListBean fileBean : accompanyFileList) {
                    if (TextUtils.isEmpty(fileBean.getName())) {
                        fileBean.setName(musicName);
                    }
                }
            }
            // A new score adapter is built for each reply.
            adapter = new QupuPage2Adapter(qupuList, this);
            if (!"1".equals(tag)) {
                rgAudio.setVisibility(View.GONE);
            }
            // Each list is cleared even when the reply's list is null, so a missing list empties
            // its adapter instead of leaving old entries behind.
            smartFileList.clear();
            this.accompanyFileList.clear();
            demonstrationFileList.clear();
            if (resultData.getSmartFileList() != null) {
                smartFileList.addAll(resultData.getSmartFileList());
            }
            midiPlayAdapter2.notifyDataSetChanged();
            if (resultData.getAccompanyFileList() != null) {
                this.accompanyFileList.addAll(resultData.getAccompanyFileList());
            }
            mp3PlayAdapter2.notifyDataSetChanged();
            if (resultData.getDemonstrationFileList() != null) {
                demonstrationFileList.addAll(resultData.getDemonstrationFileList());
            }
            videoPlayAdapter2.notifyDataSetChanged();

            adapter.notifyDataSetChanged();
        } else if (object instanceof PPTFileBean) {
            // Document reply: this local shadows the resultData field, which stays unchanged. A
            // null or empty file id shows kejian_cant_read instead of loading anything.
            PPTFileBean.ResultDataBean resultData = ((PPTFileBean) object).getResultData();
            if (!StringUtils.isNullOrEmpty(resultData.getFileId())) {
                loadFile(resultData.getFileId());
            } else {
                ToastUtils.showToast(mContext, getString(R.string.kejian_cant_read));
            }

        }

    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
    }


    /**
     * Closes the screen directly, without first asking the helper as onBackPressed does.
     */
    @OnClick(2131297031)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_pptplay)
    public void onPptplayClicked() {
        // In landscape, the layout is rebuilt here so initView can apply the new isPlay. From
        // portrait, only landscape is requested, and any rebuild comes from
        // onConfigurationChanged, which also sees isPptClick.
        isPptClick = true;
        isPlay = !isPlay;
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            setContentView(R.layout.activity_kejian_detail);
            ButterKnife.bind(this);
            initView();
            getData();
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    @OnClick(2131296739)
    public void onClickJiepai() {
        // A checked box means the metronome is running, so a click stops it. Otherwise
        // JiepaiSetActivityPortrait opens, and OnMainEvent checks the box later when a
        // QiniuJiepaiEvent message arrives.
        if (tvJiepai.isChecked()) {
            sucaiHelp.stopJiepai();
            tvJiepai.setChecked(false);
        } else {
            openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);
        }
    }

    private void setStusBar(boolean isPlay) {
        // While playing, the rotate button, top bar and audio bar are hidden and the icon switches
        // to icon_pptoff. Clearing isPptClick makes this apply once per click.
        ivRotate.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        ivPptPlay.setImageResource(isPlay ? R.mipmap.icon_pptoff : R.mipmap.icon_pptplay);
        rl_top.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        rgAudio.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        isPptClick = false;
    }

    @OnClick(R.id.iv_rotate)
    public void onIvRotateClicked(View view) {
        // Flips between the two orientations and records the request; these are the only two
        // values ever assigned to requestedOrientation.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With a video open nothing is rebuilt, so playback continues across the rotation.
        if (!isVideoOpen) {
            if (sucaiHelp != null) {
                // The old helper is stopped before initView replaces it, because its reference is
                // lost after that.
                sucaiHelp.onStop();
            }
            setContentView(R.layout.activity_kejian_detail);
            ButterKnife.bind(this);
            initView();
            getData();
            // The activity is not recreated here, so onStart and onResume do not run again. The
            // new helper is therefore started and registered for both MIDI callbacks by hand.
            sucaiHelp.onStart();
            if (application.getService() != null) {
                application.getService().setmMidiSenderCallback(sucaiHelp);
                application.getService().setMidiSendCallBack(sucaiHelp);
            }
        }

    }


    //连接钢琴
    @OnClick(R.id.iv_right)
    public void onRightClicked() {
        UmengUtils.toClick(mContext, "曲谱库详情", "连接钢琴");
        // Tag "1" opens the Wi-Fi dialog when Wi-Fi is connected, and the BLE dialog in every
        // other case, including no connection.
        if ("1".equals(tag)) {
            if (GlobalUtils.isConnetWifi) {
                Intent intent = new Intent(mContext, WifiConnectDialogActivity.class);
                startActivity(intent);

            } else {
                Intent intent = new Intent(mContext, BleConnectDialogActivity.class);
                startActivity(intent);
            }
        } else {
            long currentTime = System.currentTimeMillis();
            // Clicks less than 500 ms apart are ignored. lastTime starts at 0, so the first click
            // always passes; a click at t and another at t+300 ms returns early on the second.
            if (currentTime - lastTime < 500) {
                return;
            }
            lastTime = currentTime;
            // Posts the intent id in a ListEvent and, once loaded, the music detail, then closes
            // the screen.
            EventBus.getDefault().post(new ListEvent<>(getIntent().getStringExtra("id"), null));
            if (resultData != null) {
                EventBus.getDefault().post(resultData);
            }
            finish();
        }

    }

    @OnClick(2131296940)
    public void onCloseClicked() {
        sucaiHelp.onBackPressed();
        sucaiHelp.cleanPlay(0);
    }


    @OnClick({R.id.fl_midi, R.id.fl_mp3, R.id.fl_shipin})
    public void onViewClicked(View view) {
        // No player opens before the music-detail reply has set resultData.
        if (resultData == null) {
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (view.getId()) {
            case R.id.fl_shipin:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放演奏示范");
                // Each case calls cleanPlay with its own code before opening its player. In the
                // video case, an empty demonstration list stops here and unchecks the box.
                sucaiHelp.cleanPlay(5);
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    return;
                }
                sucaiHelp.showpupVideo();
                //查看演奏示范
                break;
            case R.id.fl_midi:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放分手助弹");
                sucaiHelp.cleanPlay(6);
                if (resultData == null) {
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                // The MIDI and MP3 cases both open through showpupMidi, with arguments 0 and 2.
                sucaiHelp.showpupMidi(0);
                break;
            case R.id.fl_mp3:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放智能伴奏");
                sucaiHelp.cleanPlay(7);
                sucaiHelp.showpupMidi(2);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String msg) {
        // A connection change refreshes the icon for tag "1", and a disconnect also pauses the
        // helper.
        if ("CONNECTED_CHANGE".equals(msg)) {
            if ("1".equals(tag) || "10".equals(tag)) {
                if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                    ivRight.setImageResource(R.drawable.connected);
                } else {
                    ivRight.setImageResource(R.drawable.disconnected);
                    if (sucaiHelp != null) {
                        sucaiHelp.pause();
                    }
                }
            }
        } else if (msg.startsWith("QiniuJiepaiEvent")) {
            // This subscriber runs on the main thread, so the Handler is bound to it. The runnable
            // therefore checks the box and starts the metronome 500 ms later on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvJiepai.setChecked(true);
                    // Expects QiniuJiepaiEvent/beats/bpm/timeSignature with integers at indexes 1
                    // to 3. For QiniuJiepaiEvent/4/90/4, this passes bpm 90, beats 4 and time
                    // signature 4 to startJiepai.
                    String[] parts = msg.split("/");
                    String beatsText = parts[1];
                    String bpmText = parts[2];
                    String timeSignatureText = parts[3];

                    int bpm = Integer.parseInt(bpmText);
                    // The tempo is clamped to 20..220. For example, 250 becomes 220 and 10
                    // becomes 20.
                    if (bpm > 220) {
                        bpm = 220;
                    } else if (bpm < 20) {
                        bpm = 20;
                    }
                    int beats = Integer.parseInt(beatsText);
                    Log.e("aaa", bpm + "/" + beats);
                    sucaiHelp.startJiepai(bpm, beats, Integer.parseInt(timeSignatureText));
                }
            }, 500);
        } else if ("submit_midi".equals(msg)) {
            // submit_midi and both delete messages close the helper's dialog and refetch both
            // replies; delete_0 also clears playback with cleanPlay(0).
            sucaiHelp.dialogDismiss();
            getData();
        } else if ("delete_0".equals(msg)) {
            sucaiHelp.dialogDismiss();
            getData();
            sucaiHelp.cleanPlay(0);
        } else if ("delete_1".equals(msg)) {
            sucaiHelp.dialogDismiss();
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        // Starts the metronome with the helper's own settings, and only while isResume is true.
        if ("jiepai".equals(busEvent.msg)) {
            if (isResume) {
                sucaiHelp.startJiepai();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    long lastTime;

    @Override
    public void onBackPressed() {
        // When the helper returns true it has consumed back; otherwise the activity goes back as
        // usual.
        if (sucaiHelp.onBackPressed()) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs through the proxy, which times onCreate$original and logs the cost, so
        // setup changes belong in onCreate$original.
        KejianDetailActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
