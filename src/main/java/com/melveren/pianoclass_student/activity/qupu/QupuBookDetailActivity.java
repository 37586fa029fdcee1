/*
 * Shows a paged music score fetched by an intent id, with MIDI, MP3, video and metronome playback
 * handled by a PlaySucaiHelp that this screen wires to its views and adapters. Setup runs in
 * order: onCreateOriginal reads the extras and turns the courseId suffix into one of three flags,
 * initView builds the helper and adapters, and getData requests the score detail, which OnSuccess
 * loads into the page and file lists. The piano connection icon is redrawn in onResume and on each
 * CONNECTED_CHANGE event. With tag "1" the right button opens a connection dialog. With other tags
 * it uploads the score to a course, using the call the courseId flags select. getData also checks
 * the local sound-source files and may fetch sound-source metadata or prompt a download.
 */
package com.melveren.pianoclass_student.activity.qupu;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.VolUtil;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.JiepaiSetActivity;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.activity.web.ZipManagerKt;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.utils.FluidUtil;
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PianoUtilSet;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.PlaySucaiHelp;
import com.melveren.pianoclass_student.utils.SystemTool;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import fr.dorvelix.android.drawcommand.GmnUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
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
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Opened through ARouter under this path; it reads the extras id, name, tag, courseId and
 * otherCourseId.
 */
@Route(path = "/app/QupuBookDetailActivity")
public class QupuBookDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.rl_play)
    View rlPlay;
    @BindView(R.id.rl_play1)
    View rlPlay1;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    @BindView(R.id.tv_xunhuan)
    CheckBox tvXunhuan;
    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    /**
     * Connection icons for ivPianoConnection, each bounded to 24dp during creation: drawable marks
     * a connected piano and drawable1 no connection, while drawable2 and drawable3 below cover the
     * rainbow and light device variants.
     */
    private Drawable drawable;
    private Drawable drawable1;
    @BindView(R.id.tv_play)
    CheckBox tvPlay;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Volume step button used in tag "1" and "10" mode; it is dimmed to 0.6 alpha while no piano
     * is connected.
     */
    @BindView(R.id.tv_right2)
    TextView ivRight2;
    @BindView(R.id.iv_piano_connection)
    TextView ivPianoConnection;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.repeat_dialog)
    View repeat_dialog;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.rg_audio)
    View rgAudio;

    @BindView(R.id.iv_switch_button)
    ImageView iv_switch_button;
    private QupuPage2Adapter adapter;
    private Drawable drawable2;
    private Drawable drawable3;
    /**
     * Score pages shown by viewPage; its size also drives the "n/total" page label and it is
     * posted in a ListEvent on upload.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();
    /**
     * These three lists are passed to the MIDI, MP3 and video adapters in initView, so OnSuccess
     * clears and refills them in place and then notifies each adapter.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList();
    private PlaySucaiHelp sucaiHelp;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private String courseId;
    private String musicName;
    private boolean mMidiPlayMode;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.bgview)
    RelativeLayout bgView;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    @BindView(R.id.app_video_box)
    View app_video_box;
    @BindView(R.id.picture_music_score)
    View picture_music_score;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    /**
     * Display mode from the "tag" extra; initView rewrites "10" to "1", so later checks for "1"
     * also cover that case.
     */
    private String tag;
    @BindView(R.id.midiContentView)
    LinearLayout midiContentView;
    private double vedioTotalTime;
    private double vedioEndTime;
    private double vedioReadyTime;

    @BindView(R.id.tv_repeat_b)
    TextView tv_repeat_b;

    @BindView(R.id.tv_repeat_a)
    TextView tv_repeat_a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation goes through the weave helper, which times onCreateOriginal and logs how many
        // milliseconds it took.
        QupuBookDetailActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated; onResume checks this flag to reapply the app
        // language.
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_qupu_net_detail);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        musicName = getIntent().getStringExtra("name");
        drawable = getDrawable(R.drawable.icon_dev_piano_white);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow_white);
        drawable3 = getDrawable(R.drawable.icon_dev_light_white);
        drawable1 = getDrawable(R.drawable.icon_disconnection_white);
        // setCompoundDrawables draws a drawable only inside its bounds, so each icon gets a 24dp
        // square before use.
        int dip2px = ScreenUtil.dip2px(this, 24);
        drawable.setBounds(0, 0, dip2px, dip2px);
        drawable1.setBounds(0, 0, dip2px, dip2px);
        drawable2.setBounds(0, 0, dip2px, dip2px);
        drawable3.setBounds(0, 0, dip2px, dip2px);

        // Examples: "123:bk" sets isclass and leaves courseId "123"; "123:" splits to ["123"]
        // because split drops trailing empty strings, so endsWith(":") sets isotm; "123" sets
        // isoto; "123:xyz" sets no flag but is still cut to "123".
        if (!TextUtils.isEmpty(courseId)) {
            if (courseId.split(":").length > 1) {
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
        // initView must run before getData because it creates sucaiHelp and the adapters that
        // OnSuccess fills.
        initView();

        showProgressDialog();
        getData();
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
        // A view holds one click listener, so this replaces the one ButterKnife bound to fl_right
        // and routes clicks directly to onFlConnectClicked.
        findViewById(R.id.fl_right).setOnClickListener(v -> onFlConnectClicked());
    }

    /**
     * At most one of these flags is set while courseId is parsed; onFlConnectClicked uses them to
     * choose the upload request.
     */
    private boolean isclass = false;
    private boolean isotm = false;
    private boolean isoto = false;

    @Override
    protected void onResume() {
        super.onResume();

        // The connection state can change while the screen is paused, so the icon is recomputed
        // here. The light icon takes precedence over the rainbow icon, and the plain piano icon is
        // the fallback.
        if (GlobalUtils.goLandscape) {
            GJHHelper.initAppLanguage(this, true);
        }

        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if ("1".equals(tag)) {
                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
                } else {
                    if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                        ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                    } else {
                        ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
                    }
                }
                ivPianoConnection.setText(R.string.connect);
                ivRight2.setAlpha(1);
            }

            // Sent whenever a connected AI or A1 device is present, regardless of tag.
            if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                pianoUtilSet.sendRainBowSwitch((byte) 1);
            }
        } else {
            if ("1".equals(tag)) {
                ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
                ivPianoConnection.setText(R.string.not_connected);
                ivRight2.setAlpha(0.6f);
            }
        }

        // onPause clears the MIDI send callback, so only the foreground screen receives MIDI
        // through sucaiHelp.
        if (application.getService() != null) {
            if (sucaiHelp != null)
                application.getService().setMidiSendCallBack(sucaiHelp);

        }

        // isClickJiePaiqi is set when the metronome settings screen is opened, so this hides the
        // repeat dialog once on return.
        if (isClickJiePaiqi) {
            isClickJiePaiqi = false;
            if (sucaiHelp != null) {
                repeat_dialog.setVisibility(View.GONE);
            }
        }
        // bean is filled by the sound-source request; each resume passes its md5 to dealZip again.
        if (bean != null) {
            ZipManagerKt.dealZip(this, bean.getMd5());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // sucaiHelp was created in initView during onCreate, so it is non-null here.
        sucaiHelp.onStart();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GestureFrameLayout gfl = findViewById(R.id.midi_item_view);
        // The wait gives the rotated layout time to settle. The gesture layout's state is then
        // reset, and viewPage is resized with the same formula initView uses.
        gfl.postDelayed(new Runnable() {
            @Override
            public void run() {
                gfl.requestLayout();
                gfl.getController().resetState();//这一步是为了重置内部变量。
                gfl.invalidate();
                int vpViewWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
                int vpViewHeight = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                ScreenUtil.setWH(viewPage, vpViewWidth, vpViewHeight);
            }
        }, 500);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (application.getService() != null) {
            application.getService().setMidiSendCallBack(null);
        }
    }

    private boolean isselectjiepai = false;
    private MaterialVolumeToolImp volumeToolImp;

    private void initView() {
        // Fills mOptionsItems2 with the integers 20 through 208 inclusive, 189 entries in all.
        for (int i = 20; i <= 208; i++) {
            mOptionsItems2.add(i);
        }

        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        // Returning true consumes every touch on the playback panel, so taps do not reach views
        // beneath it.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tag = getIntent().getStringExtra("tag");


        // Tags "1" and "10" show the volume and connection controls. Any other tag shows tvRight
        // labelled add_course and hides fl_right.
        if ("1".equals(tag) || "10".equals(tag)) {
            ivRight2.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
            volumeToolImp = new MaterialVolumeToolImp(false);
            // For each volume change, the button icon is replaced with the level icon at 24dp and
            // a volume observer is registered for that key.
            volumeToolImp.setVolumeChangeListener(((volumeKey, iconRes, value) -> {
                Drawable drawable = ContextCompat.getDrawable(this, iconRes);
                if (drawable != null) {
                    int dimension = (int) getResources().getDimension(R.dimen.size24);
                    drawable.setBounds(0, 0, dimension, dimension);//必须设置图片的大小，否则图片不显示
                    ivRight2.setCompoundDrawables(null, drawable, null, null);
                }
                VolUtil.initVolObserver(QupuBookDetailActivity.this, volumeKey, ivRight2);
            }));
            volumeToolImp.initVolumeSetting();

            // Each tap steps the volume and then blocks further taps for 1.5 s. After the delay,
            // MIDI play mode and the service's prepare flag are cleared. The isFinishing check
            // keeps the button from being re-enabled on a closing screen.
            ivRight2.setOnClickListener((v -> {
                volumeToolImp.stepSettingVolume();
                ivRight2.setClickable(false);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GmnUtils.getInstance().setMidiPlayMode(false);
                        application.getService().setPrepareFinished(false);
                        if (!isFinishing()) {
                            ivRight2.setClickable(true);
                        }
                    }
                }, 1500);
            }));
        } else {
            tvRight.setText(R.string.add_course);
            findViewById(R.id.fl_right).setVisibility(View.GONE);
        }

        // Once setup is done, "10" behaves as "1" everywhere except in this block.
        if ("10".equals(tag)) {
            tag = "1";
            tvRight.setVisibility(View.GONE);
        }
        toolbarTitle.setText(musicName);

        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position is zero-based, so the first of 5 pages reads "1/5".
                tvPages.setText(position + 1 + "/" + qupuList.size());
            }
        });

        int vpViewWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
        int vpViewHeight = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
        ScreenUtil.setWH(viewPage, vpViewWidth, vpViewHeight);
        int vpVideoWidth = ScreenUtil.getScreenWidth(mContext);
        // The video box keeps a 16:9 ratio with integer division; for example, a width of 1080
        // gives 1080*9/16 = 607.
        ScreenUtil.setWH(app_video_box, vpVideoWidth, vpVideoWidth * 9 / 16);

        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay);
        sucaiHelp.setCourseId(courseId);
        sucaiHelp.setApp_video_box(app_video_box);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setMp3View(rlPlay1);
        // When the video is shown (0), the score area gives up the video height; any other value
        // restores the full height.
        sucaiHelp.setonVideoShowCallback(show -> {
            //0:显示  1：视频隐藏
            if (show == 0) {
                int pageWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
                int pageHeight = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight) - vpVideoWidth * 9 / 16;
                ScreenUtil.setWH(viewPage, pageWidth, pageHeight);
            } else {
                int pageWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
                int pageHeight = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                ScreenUtil.setWH(viewPage, pageWidth, pageHeight);
            }
        });
        // All three adapters share sucaiHelp's handler, so item actions are posted back through
        // the helper.
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(this, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);

    }

    /**
     * The sound-source entry chosen for this device; it stays null until the sound-source request
     * picks one.
     */
    SoundSourceBean.ResultDataBean bean;

    private void getData() {
        // Without a network, neither the score request nor the sound-source check runs. A missing
        // id only skips the score request, and the file check below still runs.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
        } else {
            // Without a courseId the plain detail request is used, otherwise the course variant.
            // The callback is obtained for this activity, and OnSuccess handles the
            // GsonGetMusicFileListBean result.
            if (TextUtils.isEmpty(courseId)) {
                RetrofitUtils.getInstance().getMusicDetail(id).enqueue(mcallpolicy.getCallbackInstance(this));

            } else {
                RetrofitUtils.getInstance().getMusicDetailForAi(id, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
            }
        }
        File yinyuanzipFile = new File(FileUtils.getFile(this, "voince") + "yinyuan.zip");
        File sf2File = new File(FileUtils.getFile(this, "voince") + "carodSoundSource.sf2");
        // If neither the zip nor the sf2 file exists, the metadata is fetched and a download
        // prompt may open. If only the zip exists, the metadata is fetched and the zip is
        // processed with its md5. If the sf2 file exists, nothing happens.
        if (!yinyuanzipFile.exists() && !sf2File.exists()) {
            RetrofitUtils.getInstance().getSoundSource().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(soundSourceBean -> {
                        try {
                            // A value above 1800 picks result entry 1 and anything else picks
                            // entry 2. Exceptions such as a short list are swallowed, so bean
                            // keeps its earlier value, which may be null.
                            int hmemory = SystemTool.getDeviceUsableMemory(this);

                            //得到当前内存大于1.8个g内存的设备
                            if (hmemory > 1800) {
                                bean = soundSourceBean.getResultData().get(1);
                            } else {
                                bean = soundSourceBean.getResultData().get(2);
                            }
                        } catch (Exception e) {
                        }
                        if (bean == null) {
                            return;
                        }
                        checkDownload(bean);
                    }, error -> {
                        Log.d("jumper", "获取SoundSourceBean失败");
                    });
        } else if (yinyuanzipFile.exists() && !sf2File.exists()) {
            // Same entry choice as above, but the existing zip is processed instead of offering a
            // download.
            RetrofitUtils.getInstance().getSoundSource().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(soundSourceBean -> {
                        try {
                            int hmemory = SystemTool.getDeviceUsableMemory(this);

                            //得到当前内存大于1.8个g内存的设备
                            if (hmemory > 1800) {
                                bean = soundSourceBean.getResultData().get(1);
                            } else {
                                bean = soundSourceBean.getResultData().get(2);
                            }
                        } catch (Exception e) {
                        }
                        if (bean != null) {
                            ZipManagerKt.dealZip(this, bean.getMd5());
                        }

                    }, error -> {
                        Log.d("jumper", "获取SoundSourceBean失败");
                    });

        }
    }

    /**
     * The prompt count persists in Hawk, so the dialog opens on the first three checks only:
     * counts 0, 1 and 2 are each bumped and shown, and from 3 on nothing happens.
     */
    private void checkDownload(SoundSourceBean.ResultDataBean bean) {
        int shownTimes = Hawk.get("showDownloadQpTimes", 0);
        if (shownTimes < 3) {
            shownTimes++;
            Hawk.put("showDownloadQpTimes", shownTimes);
            Intent intent = new Intent(this, DownloadYinyuanDialogActivity.class);
            intent.putExtra("md5", bean.getMd5());
            intent.putExtra("size", bean.getSize());
            intent.putExtra("url", bean.getUrl());
            startActivity(intent);
        }
    }

    private GsonGetMusicFileListBean.ResultDataBean resultData;

    @Override
    public void OnSuccess(HttpUrl url, Object entity) {
        super.OnSuccess(url, entity);
        // Only the score-detail response is handled; other entity types go to the base class
        // alone.
        if (entity instanceof GsonGetMusicFileListBean) {
            // Clearing first keeps a repeated response from duplicating pages.
            qupuList.clear();

            resultData = ((GsonGetMusicFileListBean) entity).getResultData();
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            if (TextUtils.isEmpty(resultData.getName())) {
                resultData.setName(musicName);
            }
            if (resultData.getMusicItemList() != null) {
                for (MusicListBean item : resultData.getMusicItemList()) {
                    qupuList.add(item);
                }
            }
            // Blank accompaniment names are replaced with the title from the intent before the
            // list is copied into accompanyFileList, so the adapter shows the filled names.
            if (resultData.getAccompanyFileList() != null && resultData.getAccompanyFileList().size() > 0) {
                for (MusicMp3ListBean musicMp3ListBean : resultData.getAccompanyFileList()) {
                    if (TextUtils.isEmpty(musicMp3ListBean.getName())) {
                        musicMp3ListBean.setName(musicName);
                    }
                }
            }
            adapter = new QupuPage2Adapter(qupuList, this);
            // The audio selector appears only in tag "1" mode, which includes the remapped "10".
            if (!"1".equals(tag)) {
                rgAudio.setVisibility(View.GONE);
            }


            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();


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
            TextUtils.isEmpty(resultData.getElectronicMusicFile());
            tvPages.setText("1/" + qupuList.size());

//跳转出去，AI陪弹，要显示陪弹
            if (!TextUtils.isEmpty(courseId) && resultData.getIsAssistant().intValue() == 1) {
                findViewById(R.id.aijumpto).setVisibility(View.VISIBLE);
                findViewById(R.id.aijumpto).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PracticePianoActivity.class);
                    intent.putExtra("id", resultData.getMusicId());
                    intent.putExtra("musiclibraryId", resultData.getMusiclibraryId());
                    intent.putExtra("name", resultData.getName());
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("isAssistant", true);
                    intent.putExtra("aiType", 3);
                    mContext.startActivity(intent);
                });


            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVedioInfo(VedioEvent event) {
        sucaiHelp.setVideoMidiInfo(event);
    }


    @Override
    public void OnFailed(int errorCode, String message) {
        super.OnFailed(errorCode, message);
    }

    @OnClick({R.id.iv_back})
    public void onBackClicked() {
        // The volume tool is reset before leaving so its changes do not persist after the screen
        // closes.
        if (volumeToolImp != null) {
            volumeToolImp.reset();
        }
        finish();
    }

    private void showConnectDialog() {
        // A Wi-Fi connection gets the Wi-Fi dialog; every other case, including no connection,
        // gets the Bluetooth dialog.
        if (GlobalUtils.isConnetWifi) {
            startActivity(new Intent(this, WifiConnectDialogActivity.class));
        } else {
            startActivity(new Intent(this, BleConnectDialogActivity.class));
        }
    }

    private String otherCourseId;

    /**
     * 连接
     */
    @OnClick(R.id.fl_right)
    public void onViewClicked() {
        onFlConnectClicked();
    }


    /**
     * Time of the last accepted upload click, used for the 500 ms debounce.
     */
    long lastTime;

    /**
     * 连接
     */
    public void onFlConnectClicked() {
        UmengUtils.toClick(mContext, "曲谱库详情", "连接钢琴");
        if ("1".equals(tag)) {
            showConnectDialog();
        } else {
            //防止地狱点击
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - lastTime) < 500)
                return;
            lastTime = currentTimeMillis;
            if (resultData != null)
                EventBus.getDefault().post(new ListEvent<>(getIntent().getStringExtra("id"), qupuList));
            if (TextUtils.isEmpty(otherCourseId)) {
                otherCourseId = "";
            }
            Call<GsonSimpleBean> uploadEduCourseMusic = null;
            if (isclass) {
                uploadEduCourseMusic = RetrofitUtils.getInstance().uploadEduCourseMusic(courseId, otherCourseId, getIntent().getStringExtra("id"), GlobalUtils.uid);
            } else {
                if (isotm) {
                    uploadEduCourseMusic = RetrofitUtils.getInstance().uploadEduCourseMusicOTM(courseId, getIntent().getStringExtra("id"), GlobalUtils.uid);
                } else if (isoto) {
                    uploadEduCourseMusic = RetrofitUtils.getInstance().uploadEduCourseMusicOTO(courseId, getIntent().getStringExtra("id"));
                }
            }
            if (uploadEduCourseMusic == null) {
                return;
            }
            uploadEduCourseMusic.enqueue(new Callback<GsonSimpleBean>() {
                @Override
                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                    // Reply code "0" shows a toast, broadcasts "changeCourseMusicBox" and closes
                    // the screen. Other codes show the server message. A non-2xx response does
                    // nothing, while a network failure closes the screen.
                    if (response.isSuccessful()) {
                        GsonSimpleBean entity = response.body();
                        if ("0".equals(entity.getReplyCode())) {
                            ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                            EventBus.getDefault().post("changeCourseMusicBox");
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, entity.getReplyMsg());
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
     * Filled with the range 20 to 208 in initView.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();

    /**
     * Marks that the metronome settings screen was opened, so onResume can hide the repeat dialog
     * on return.
     */
    private boolean isClickJiePaiqi = false;

    @OnClick({R.id.tv_code, R.id.tv_code1, R.id.tv_pages, R.id.fl_shipin, R.id.fl_midi, R.id.fl_mp3, R.id.fl_jiepai, R.id.tv_repeat_cancel, R.id.tv_repeat_a, R.id.tv_repeat_b})
    public void onViewClicked(View view) {
        if (resultData == null) {
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (view.getId()) {

            case R.id.tv_repeat_cancel:
                sucaiHelp.stop();
                repeat_dialog.setVisibility(View.GONE);
                break;
            case R.id.tv_repeat_b:
                // Choosing A or B only swaps the highlight: the chosen side turns orange and the
                // other white.
                tv_repeat_a.setTextColor(Color.parseColor("#ffffff"));
                tv_repeat_b.setTextColor(Color.parseColor("#F7931E"));

                break;
            case R.id.tv_repeat_a:
                tv_repeat_a.setTextColor(Color.parseColor("#F7931E"));
                tv_repeat_b.setTextColor(Color.parseColor("#ffffff"));
                break;

            case R.id.fl_jiepai:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放节拍器");
                // Each playback control first calls cleanPlay with its own code, 5 to 8.
                sucaiHelp.cleanPlay(8);

                // A second tap on an active metronome stops it and hides both counters. Otherwise
                // the settings screen opens, and playback starts later through a QiniuJiepaiEvent.
                if (tvJiepai.isChecked()) {
                    tvJiepai.setChecked(false);
                    sucaiHelp.stopJiepai();
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                } else {
                    isselectjiepai = true;
                    isClickJiePaiqi = true;
                    openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);
                }

                break;
            case R.id.fl_mp3:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放智能伴奏");
                sucaiHelp.cleanPlay(7);

                sucaiHelp.showpupMidi(2);
                break;
            case R.id.fl_midi:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放分手助弹");
                sucaiHelp.cleanPlay(6);
                if (resultData == null) {
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                sucaiHelp.showpupMidi(0);
                break;
            case R.id.fl_shipin:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放演奏示范");
                sucaiHelp.cleanPlay(5);
                // With no demonstration videos, the checkbox is reset so it does not appear
                // active.
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    return;
                }
                sucaiHelp.showpupVideo();
                break;
        }

    }


    @OnCheckedChanged({R.id.tv_midi, R.id.tv_mp3})
    public void onCheckBoxChanged(CompoundButton btn) {
        if (btn.getId() == R.id.tv_midi || btn.getId() == R.id.tv_mp3) {
            if (btn.isChecked()) {
                if (btn.getId() == R.id.tv_midi) {
                    reSetViewPagerHeightFollowView(findViewById(R.id.rl_play));
                } else {
                    reSetViewPagerHeightFollowView(findViewById(R.id.rl_play1));
                }
                if (adapter != null)
                    adapter.setHasResetSize(true);
            } else {
                if (adapter != null)
                    adapter.setHasResetSize(false);
            }
            CompoundButton mid = findViewById(R.id.tv_midi);
            CompoundButton mp3 = findViewById(R.id.tv_mp3);
            if (!mid.isChecked() && !mp3.isChecked()) {
                ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                layoutParams.height = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                viewPage.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Phones only; tablets keep their size. The listener runs once and then removes itself. Height
     * = viewPage height − panel height − panel margins − qpheight; for example, 1800 − 400 −
     * (20+20) − 120 = 1240. The cast requires the panel to sit in a LinearLayout.
     */
    private void reSetViewPagerHeightFollowView(View rlPlay) {
        if (rlPlay == null) {
            return;
        }
        if (PkgUtil.isPad(this)) {
            return;
        }
        rlPlay.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int vpViewHeight;
                ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                if (layoutParams != null) {
                    if (v.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                        vpViewHeight = viewPage.getMeasuredHeight() - v.getMeasuredHeight() - (lp.topMargin + lp.bottomMargin) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                    } else {
                        vpViewHeight = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                    }
                    layoutParams.height = vpViewHeight;
                    viewPage.setLayoutParams(layoutParams);
                }
                v.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Sends each four-byte command to the service's network MIDI device without the volume
     * configuration.
     */
    private PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte b1, byte b2, byte b3, byte b4) {
            application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(b1, b2, b3, b4);
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String event) {
        if ("hidepopview".equals(event)) {
            repeat_dialog.setVisibility(View.GONE);
            tvXunhuan.setChecked(false);
        }
        if ("hidepopviewtmp".equals(event)) {
            if (repeat_dialog.getVisibility() == View.VISIBLE) {
                repeat_dialog.setVisibility(View.GONE);
                GmnUtils.getInstance().getEndPlayTick();
                GmnUtils.getInstance().getStartPlayTick();

            }
        } else if ("CONNECTED_CHANGE".equals(event)) {
            if ("1".equals(tag) || "10".equals(tag)) {
                if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                    if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                        ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
                    } else {
                        if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                            ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                        } else {
                            ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
                        }
                    }
                    ivPianoConnection.setText(R.string.connect);

                    ivRight2.setAlpha(1);
                    if (tvMp3.isChecked() || tvMidi.isChecked()) {
                        sucaiHelp.connectionChange(true);
                    }
                } else {
                    ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
                    ivPianoConnection.setText(R.string.not_connected);

                    ivRight2.setAlpha(0.6f);
                    if (sucaiHelp != null)
                        sucaiHelp.pause();
                    if (tvMp3.isChecked() || tvMidi.isChecked()) {
                        sucaiHelp.connectionChange(false);
                    }
                }
            }
        } else if ((event.startsWith("QiniuJiepaiEvent"))) {
            // Expects "QiniuJiepaiEvent/beats/tempo[/timeSignature]" and runs after 500 ms. Tempo
            // is clamped to 20–220, and the time signature defaults to 4. For example,
            // "QiniuJiepaiEvent/3/250" starts 220 with beats 3 and signature 4. A field that is
            // not a number throws NumberFormatException inside the runnable.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvJiepai.setChecked(true);
                    String[] split = event.split("/");
                    String beatsText = split[1];
                    int tempo = Integer.parseInt(split[2]);
                    if (tempo > 220) {
                        tempo = 220;
                    } else if (tempo < 20) {
                        tempo = 20;
                    }
                    int beats = Integer.parseInt(beatsText);
                    int timeSignature = 4;
                    if (split.length > 3)
                        timeSignature = Integer.parseInt(split[3]);
                    Log.e("aaa", tempo + "/" + beats);
                    sucaiHelp.startJiepai(tempo, beats, timeSignature);
                }
            }, 500);


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent msg) {
        if ("jiepai".equals(msg.msg)) {
            // isResume comes from the base activity; the metronome starts only while this screen
            // is resumed.
            if (isResume) {
                sucaiHelp.startJiepai();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        VolUtil.release(this);
        // When the switch button is visible, metronome play mode is turned off unless the close
        // came from opening metronome settings. The helper and the fluid synth are then stopped,
        // with exceptions ignored so the remaining steps still run.
        if (iv_switch_button.getVisibility() == View.VISIBLE && isselectjiepai == false) {
            sucaiHelp.setjeipaiPlayMode(false);
            finish();

        }
        if (isselectjiepai == true) {
            isselectjiepai = false;
        }
        try {
            GlobalUtils.isSettingLidu = false;
            sucaiHelp.onStop();
            FluidUtil.getInstance().release();
        } catch (java.lang.Exception ex) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both the back key and onBackPressed reset the service gain to "0".
            application.getService().setLiduGain("0");
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {

        application.getService().setLiduGain("0");
        // If the helper consumes the back press, the screen stays open.
        if (sucaiHelp.onBackPressed()) return;
        super.onBackPressed();

    }

}
