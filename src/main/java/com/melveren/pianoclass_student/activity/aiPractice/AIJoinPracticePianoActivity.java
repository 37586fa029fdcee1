/*
 * Drives the practice-room screen for one piece. It requests the piece detail, fills the sheet
 * images, accompaniment lists and per-hand smart files from the reply, and opens one of three step
 * activities with a bundle built from that state. Every Retrofit reply (piece detail, phrase info,
 * tips, snowflake id) comes back through OnSuccess and is dispatched by bean type, and each piece
 * load restarts the per-minute upload timer. Connection flags in GlobalUtils drive the connect
 * icon, the volume button and isRightVersion; onResume, OnMainEvent and the Ble/Wifi bus events
 * refresh them. Usage gathered from MIDI input and material playback (hasmidi, hastools,
 * toolUploadItemBeans) is sent by uploadlianxidata on each timer tick and when the user leaves.
 */
package com.melveren.pianoclass_student.activity.aiPractice;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlib.ConstantsKt;
import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.CommonUtil;
import com.example.commonlib.utils.PkgUtil;
import com.example.commonlib.utils.PracticeUtil;
import com.example.commonlib.utils.ScreenUtils;
import com.example.commonlib.utils.VolUtil;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.utils.StringUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.PlayVideoActivityLand;
import com.melveren.pianoclass_student.activity.aiPractice.event.AiRoomMsgTip;
import com.melveren.pianoclass_student.activity.aiPractice.event.MidiStartEvent;
import com.melveren.pianoclass_student.activity.aiPractice.event.MidiStopEvent;
import com.melveren.pianoclass_student.activity.aiPractice.helper.AiRoomGuideHelper;
import com.melveren.pianoclass_student.activity.dialog.BleConnectLandDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.LandDownloadYinyuanDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectLandDialogActivity;
import com.melveren.pianoclass_student.activity.practice.SVGPracticePianoStep1Activity;
import com.melveren.pianoclass_student.activity.practice.SVGPracticePianoStep2Activity;
import com.melveren.pianoclass_student.activity.practice.SVGPracticePianoStep3Activity;
import com.melveren.pianoclass_student.activity.practice.SwitchContentFragment;
import com.melveren.pianoclass_student.activity.practice.adapter.AiQupuPicAdapter;
import com.melveren.pianoclass_student.activity.practice.adapter.BanzouMusicAdapter;
import com.melveren.pianoclass_student.activity.web.ZipManagerKt;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.callback.MusicUseInfoReport;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.eventbus.PlayMidiEvent;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.CountDownTimer;
import com.melveren.pianoclass_student.utils.FluidUtil;
import com.melveren.pianoclass_student.utils.JsonUtil;
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PianoUtilSet;
import com.melveren.pianoclass_student.utils.PlaySucaiHelp;
import com.melveren.pianoclass_student.utils.SoundHelper3;
import com.melveren.pianoclass_student.utils.SystemTool;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import download.DownloadHelper;

import fr.dorvelix.android.drawcommand.GmnUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean;
import ysgq.yuehyf.com.communication.bean.AIAfterPianoTaskDetail;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonStringsBean;
import ysgq.yuehyf.com.communication.bean.PhraseInfo;
import ysgq.yuehyf.com.communication.bean.SingMusicFile;
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class AIJoinPracticePianoActivity extends RTCBaseActivity implements RTCMidiSendCallBack, MusicUseInfoReport {

    /**
     * Holds at most one entry: the first accompaniment file in the latest reply whose path ends in
     * .mid or .midi and whose platform type is "1". The banzou toggle uses that entry as its
     * default play bean when the adapter has none.
     */
    private final List<MusicMp3ListBean>accompanyFileList=new ArrayList<>();
    private Drawable drawable;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private Handler mhandler;
    /**
     * The smart files are split by hand value (2 goes to playBeans, 1 to playBeanr, anything else
     * to playBeanl), and accompanyplayBeans is the first accompaniment file. All four are reset to
     * null before each piece reply, passed to the step activities, and the three hand beans have
     * their speeds saved in onDestroy.
     */
    private MusicMp3ListBean playBeanl, playBeanr, playBeans, accompanyplayBeans;
    /**
     * The first demonstration file of the current piece, or null; while it is null the video
     * button only shows a toast.
     */
    MusicMp3ListBean videoBean;
    View rlPlay;
    View rlPlay1;
    private TextView title;
    private TextView tv_connect;
    private TextView tv_volume;
    CheckBox banzou;
    ViewGroup viewPage;
    private ViewPager viewPager;
    /**
     * Set by updateToolsUseStatus(true) and reported as isAccompany. After an upload it is cleared
     * only if isAccompany is false, so an accompaniment that is still on counts again in the next
     * one-minute slice.
     */
    boolean hastools;
    /**
     * musicId and musiclibraryId start from the intent and are replaced by the ids in each
     * piece-detail reply. eleFile and gmnFilePath decide whether the step buttons or the banzou
     * toggle are shown. id holds the number returned for requestId and is sent as electronicNumId;
     * it stays "" until a reply arrives.
     */
    private String musicId, musiclibraryId, eleFile, musicFileId, id = "", gmnFilePath;
    /**
     * Cover images of the piece's items, shown by mAdpter; cleared on every detail reply and
     * handed to the adapter only when the reply lists items.
     */
    private final List<String> pics = new ArrayList<>();
    boolean isAccompany;

    /**
     * Static, so it keeps its value across instances of this screen. It becomes true when the
     * connected device carries one of the GlobalUtils device flags or reports version 1.48 or
     * higher, and false on disconnect; openNextActivity refuses to open a step while it is false.
     */
    static boolean isRightVersion;
    /**
     * Set true after a step activity is opened and false by most other actions. In onResume it
     * decides whether the guide runnable is scheduled again and whether the step buttons are
     * rebuilt from the shared task lists.
     */
    private boolean showVince;
    /**
     * Static tab titles built in initData and read by the indicator adapter, so initData must run
     * before initIndicator; the titles are set before the network check, so they exist even
     * offline.
     */
    private static String[] titles;
    /**
     * Sound source entry picked by device memory in initData; whenever it is non-null, onResume
     * hands its md5 to dealZip again.
     */
    SoundSourceBean.ResultDataBean bean;
    private CountDownTimer uploadTimer;
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, the whole life of one upload timer; with a tick every
     * 60,000 ms that gives up to 1,440 ticks before it finishes.
     */
    private final long onedayminsecondtime = 24 * 3600 * 1000L;
    /**
     * Starts a fresh countdown that reports a 60-second slice on every tick and moves
     * lastupdatetime forward, so the closing slice measured in onUserLeaveInModeUpload covers only
     * the time since the last tick. Any earlier timer must be cancelled first; OnSuccess does this
     * through onUserLeaveInModeUpload(END) before calling here.
     */
    private void inituploadTimer() {
        lastupdatetime = System.currentTimeMillis();
        updatetime = 0;
        uploadTimer = new CountDownTimer(onedayminsecondtime, 60 * 1000L) {
            @Override
            public void onTick(long l) {
                lastupdatetime = System.currentTimeMillis();
                // Each tick reports a fixed 60 seconds with isComplete false; whether anything is
                // actually sent depends on the usage flags and queued items in uploadlianxidata.
                uploadlianxidata(false,60);
                updatetime = 60;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * onUserLeaveInModeUpload acts only on END.
     */
    private enum UPLOADTYPE {
        START,
        END;
    }

    /**
     * Wall-clock milliseconds of the last timer start or tick; the closing slice is the time from
     * here to now.
     */
    private long lastupdatetime = 0;
    private int updatetime = 0;

    private ImageView notice1;
    private ImageView notice2;
    private ImageView notice3;
    private ImageView step1;
    private ImageView step2;
    private ImageView step3;
    private GifImageView kaka;

    AudioManager mAudioManager;
    /**
     * Created one second after initData runs; the guide runnable returns without playing anything
     * while it is still null.
     */
    private SoundHelper3 msoundhelper;
    /**
     * Height of the ViewPager container before the accompaniment player shrank it. Zero means the
     * height has not been taken over. The banzou toggle only opens the player while it is zero,
     * and turning the toggle off restores this height and sets it back to zero.
     */
    private int defaultheight = 0;
    MusicPhraseInfo phraseInfo;

    private SingMusicFile singMusicBean;
    PlaySucaiHelp sucaiHelp;
    /**
     * In task mode (definitionId set) this holds one task-course fragment. Otherwise it holds two:
     * recent main course at index 0 and teaching book at index 1. Each list's callback refreshes
     * the other page so both mark the same piece.
     */
    private final List<SwitchContentFragment> fragments = new ArrayList<>();

    /**
     * Called when a piece is picked in the recent-main-course list. It refreshes the teaching-book
     * page with the picked ids, records the click, shows the progress dialog and requests the
     * detail; the reply is handled in OnSuccess.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack = bean -> {
        if (bean == null) return;
        if (fragments.size() > 0 && fragments.get(1) != null) {
            fragments.get(1).notifyDataChanged(bean.getMusicLibraryId(), bean.getMusicId());
        }
        UmengUtils.toClick(mContext, "练琴房_切换曲目", "选择素材_最近主课曲目");
        showProgressDialog();
        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId()).enqueue(mcallpolicy.getCallbackInstance(AIJoinPracticePianoActivity.this));
    };

    /**
     * Called when a piece is picked in the task-course list. The drawer closes first, even when
     * bean is null. The three shared task lists are emptied before setButtonType appends the
     * intent's task details again; without the clear each pick would add duplicate entries.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack3 = bean -> {
        this.mDrawLayout.closeDrawer(Gravity.END);
        if (bean == null) return;
        definitionId = getIntent().getStringExtra("definitionId");
        SVGPracticePianoStep1Activity.Companion.getJichutasklist().clear();
        SVGPracticePianoStep2Activity.Companion.getTishengtasklist().clear();
        SVGPracticePianoStep3Activity.Companion.getCepingtasklist().clear();
        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId()).enqueue(mcallpolicy.getCallbackInstance(AIJoinPracticePianoActivity.this));
        setButtonType();
    };

    /**
     * Mirror of callBack for the teaching-book list: it refreshes the recent-main-course page at
     * index 0, then loads the picked piece's detail.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack2 = bean -> {
        if (bean == null) return;
        if (fragments.size() > 0 && fragments.get(0) != null) {
            fragments.get(0).notifyDataChanged(bean.getMusicLibraryId(), bean.getMusicId());
        }
        UmengUtils.toClick(mContext, "练琴房_切换曲目", "选择素材_教材目录");
        showProgressDialog();

        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId()).enqueue(mcallpolicy.getCallbackInstance(AIJoinPracticePianoActivity.this));
    };

    private RecyclerView recycleBanzou;
    private BanzouMusicAdapter mAdpter1;
    LinearLayout llBanzouMusic;
    ViewGroup rlplayinclude;
    private DrawerLayout mDrawLayout;
    /**
     * Task-mode marker, read from the intent in initData and again in callBack3. When it is
     * non-empty the drawer shows a single list, the tab indicator is hidden, and the step buttons
     * follow the task lists.
     */
    private String definitionId = null;

    /**
     * Body of onCreate. initView must run before initData, which uses title, banzou and the
     * recycler views; initData sets musicId, definitionId and titles before initViewPager and
     * initIndicator read them.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        // Written before super.onCreate, so the extra is already in the intent while the parent's
        // onCreate runs.
        getIntent().putExtra("isAipractice", 2);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!ScreenUtils.isNavigationBarPresent(this)) {
            // The bottom UI is hidden only when ScreenUtils reports no navigation bar.
            hideBottomUIMenu();
        }
        setContentView(R.layout.activity_practice_piano_ai);
        aiRoomGuideHelper = new AiRoomGuideHelper(this);
        getLifecycle().addObserver(aiRoomGuideHelper);
        initView();
        initData();
        initViewPager();
        initIndicator();
        // When the piano service exists, this screen becomes its MIDI sender callback (SendAMidi
        // sets hasmidi) and scanning stops.
        if (application.getService() != null) {
            application.getService().setmMidiSenderCallback(this);
            application.getService().stopScan();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through MethodProxy_onCreate2, which runs onCreate$original and logs how long it
        // took.
        AIJoinPracticePianoActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    private void initView() {
        llBanzouMusic = findViewById(R.id.ll_banzou_music);
        recycleBanzou = findViewById(R.id.recycle_banzou);
        rlPlay = findViewById(R.id.rl_play);
        rlPlay1 = findViewById(R.id.rl_play1);
        rlplayinclude = findViewById(R.id.rl_play_include);
        viewPage = findViewById(R.id.viewPage);
        banzou = findViewById(R.id.tv_banzou);
        recyclerQupu = findViewById(R.id.recycler_qupu);
        title = findViewById(R.id.title);
        drawable = getDrawable(R.drawable.icon_dev_piano);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow);
        drawable3 = getDrawable(R.drawable.icon_dev_light);
        drawable1 = getDrawable(R.drawable.icon_disconnection);
        // setCompoundDrawables draws a drawable using its bounds, so each connection icon is given
        // a 24 dp square here before the connect label uses it.
        drawable.setBounds(0, 0, ScreenUtil.dip2px(this, 24), ScreenUtil.dip2px(this, 24));
        drawable1.setBounds(0, 0, ScreenUtil.dip2px(this, 24), ScreenUtil.dip2px(this, 24));
        drawable2.setBounds(0, 0, ScreenUtil.dip2px(this, 24), ScreenUtil.dip2px(this, 24));
        drawable3.setBounds(0, 0, ScreenUtil.dip2px(this, 24), ScreenUtil.dip2px(this, 24));
        tv_connect = findViewById(R.id.tv_connect);
        tv_volume = findViewById(R.id.tv_volume);
        notice1 = findViewById(R.id.step1_nocice);
        notice2 = findViewById(R.id.step2_nocice);
        notice3 = findViewById(R.id.step3_nocice);
        step1 = findViewById(R.id.step1);
        step2 = findViewById(R.id.step2);
        step3 = findViewById(R.id.step3);
        step1.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_step1));
        step2.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_step2));
        step3.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_step3));
        kaka = findViewById(R.id.iv_kaka);
        mDrawLayout = findViewById(R.id.dl_ai);
        // 0 is DrawerLayout's unlocked mode, so the drawer can also be opened and closed by
        // swiping.
        mDrawLayout.setDrawerLockMode(0);
        View switchContentLayout = findViewById(R.id.ll_switch_content);
        switchContentLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = switchContentLayout.getLayoutParams();
        // The drawer panel is set to half the screen width.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) / 2;
        switchContentLayout.setLayoutParams(layoutParams);
        // Tablets use a different switch-content view; either one is made visible on the next
        // line.
        if (SystemTool.isTablet(this)){
            tvSwitchContent = findViewById(R.id.tv_switch_content1);
        }else {
            tvSwitchContent = findViewById(R.id.tv_switch_content);
        }
        tvSwitchContent.setVisibility(View.VISIBLE);
        initMaterialVolumeTool();  // 初始化素材音量UI
        onClick();
        setMusicDefault();
        // The adapter is built with the shared pics list; OnSuccess refills pics and passes it
        // again through setmData.
        mAdpter = new AiQupuPicAdapter(this, pics, R.layout.item_ai_qupu);
        recyclerQupu.setLayoutManager(new LinearLayoutManager(this));
        recyclerQupu.setAdapter(mAdpter);
    }

    /**
     * Builds the material volume tool. Its listener updates the icon and label at once but pushes
     * the gain to the service only 1,500 ms later, then re-registers the VolUtil observer with the
     * new volume. Each change posts its own delayed push, so several quick changes each send their
     * value in turn.
     */
    private void initMaterialVolumeTool() {
        materialVolumeToolImp =
                new MaterialVolumeToolImp(true);
        materialVolumeToolImp.setVolumeChangeListener((volume, resId, oString) -> {
            Drawable topDrawable = ContextCompat.getDrawable(this, resId);
            if (topDrawable != null) {
                int dimens = (int) getResources().getDimension(R.dimen.size24);
                topDrawable.setBounds(0, 0, dimens, dimens);
                tv_volume.setCompoundDrawables(null, topDrawable, null, null);
            }
            tv_volume.setText(oString);

            tv_volume.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (application.getService() != null) {
                        application.getService().setLiduGain(volume);
                    }
                }
            },1500);
            VolUtil.initVolObserver(this, volume, tv_volume);
        });
        GmnUtils.getInstance().setVolumejb(2);
    }

    private AiRoomGuideHelper aiRoomGuideHelper;
    /**
     * In task mode there is one fragment built from the intent's time and aitaskCourseId;
     * otherwise two are built from AIJoinActivity.mCourseId and musiclibraryId. musicId here is
     * the intent id set in initData; when initData left early for lack of network it is still null
     * and definitionId is unset, so the two-list layout is used.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        musiclibraryId = getIntent().getStringExtra("musiclibraryId");
        // definitionId was set by initData just before this method runs.
        if (!TextUtils.isEmpty(definitionId)){
            fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.TASK_AI_COURSE, getIntent().getStringExtra("time"),musicId,callBack3,getIntent().getStringExtra("aitaskCourseId")));
        }else {
            fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.RECENT_MAIN_COURSE, AIJoinActivity.mCourseId,musicId,callBack,AIJoinActivity.mCourseId));
            fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.TEACHING_BOOK, musiclibraryId,musicId,callBack2,AIJoinActivity.mCourseId));
        }
        ViewKt.bindFragment(viewPager, getSupportFragmentManager(), fragments, null, true);
        ViewKt.bindDrawerLayout(viewPager, fragments, mDrawLayout, this, Gravity.END);
    }

    /**
     * Hidden in task mode, where the single list needs no tabs. Otherwise each of the two titles
     * becomes a tab that records which list was chosen and switches the page, and ViewPagerHelper
     * moves the indicator when the user swipes.
     */
    private void initIndicator() {
        MagicIndicator indicator = findViewById(R.id.indicator);
        if (!TextUtils.isEmpty(definitionId)){
            indicator.setVisibility(View.GONE);
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two titles, one per fragment in the non-task layout.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.gray_3b));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(v -> {
                    if (index == 0) {
                        UmengUtils.toClick(AIJoinPracticePianoActivity.this, "练琴房_切换曲目_曲目列表", "最近主课曲目");
                    } else {
                        UmengUtils.toClick(AIJoinPracticePianoActivity.this, "练琴房_切换曲目_曲目列表", "教材目录");
                    }
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY gives the underline a fixed width: 32 dp wide, 3 dp high, with 3 dp
                // rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dip2px(context, 32));
                indicator.setLineHeight(ScreenUtils.dip2px(context, 3));
                indicator.setRoundRadius(ScreenUtils.dip2px(context, 3));
                indicator.setColors(ContextCompat.getColor(context, R.color.orange_f7));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Sets up the material player on rlPlay. The banzou checkbox is passed for the three jiepai
     * slots, and Mp3PlayAdapter2 shares GlobalUtils.accompanyplayBeansList and the helper's
     * handler. The helper reports usage back to this class through MusicUseInfoReport and becomes
     * the service's MIDI send callback, which onStop clears.
     */
    private void initsucaihelp() {
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay);
        sucaiHelp.setTvCode(findViewById(R.id.tv_code), findViewById(R.id.tv_code1));
        sucaiHelp.setTvJiepai(banzou, banzou, banzou, null);
        sucaiHelp.setMp3View(rlPlay1);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, GlobalUtils.accompanyplayBeansList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setCourseId(AIJoinActivity.mCourseId);
        sucaiHelp.setAdapter(null, mp3PlayAdapter2, null);
        sucaiHelp.onStart();
        sucaiHelp.setMusicUseInfoReport(this);
        if (application.getService() != null) {
            if (sucaiHelp != null) {
                application.getService().setMidiSendCallBack(sucaiHelp);
            }
        }
    }

    /**
     * Loads everything for the piece named in the intent. The tips request is made only while
     * PracticeUtil.voince is empty. Without network it toasts and returns, so nothing after that
     * point runs, including sucaiHelp and the accompaniment list setup.
     */
    private void initData() {
        if (PracticeUtil.voince.isEmpty())
            RetrofitUtils.getInstance().getAllTips().enqueue(mcallpolicy.getCallbackInstance(this));
        titles = new String[]{getString(R.string.recent_main_qumu), getString(R.string.jcml)};
        mhandler = new Handler();
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        musicId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        musiclibraryId = getIntent().getStringExtra("musiclibraryId");
        definitionId = getIntent().getStringExtra("definitionId");
        title.setText(name);
        // With no id the screen has nothing to load; otherwise isRequestData lets the first
        // onResume show the loading dialog while the detail request runs.
        if (TextUtils.isEmpty(musicId)) {
            isRequestData = false;
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
        } else {
            isRequestData = true;
            RetrofitUtils.getInstance().getElectronicMusicDetail(musicId).enqueue(mcallpolicy.getCallbackInstance(this));
        }
        // Built one second later; the guide runnable waits five seconds and skips playback if this
        // is still null.
        new Handler().postDelayed(() -> msoundhelper = new SoundHelper3(), 1000);
        // The version is queried only when a piano is connected and no earlier check has passed.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)
            if (!isRightVersion) checkVersion();
        setFingerPoint(true);
        initsucaihelp();
        // These lists are static and shared with the step screens, so they are emptied before
        // setButtonType appends the intent's task details.
        SVGPracticePianoStep1Activity.Companion.getJichutasklist().clear();
        SVGPracticePianoStep2Activity.Companion.getTishengtasklist().clear();
        SVGPracticePianoStep3Activity.Companion.getCepingtasklist().clear();
        setButtonType();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mAdpter1 = new BanzouMusicAdapter(this, GlobalUtils.accompanyplayBeansList, R.layout.item_banzou_music, true);
        recycleBanzou.setAdapter(mAdpter1);
        recycleBanzou.setLayoutManager(manager);
        // Picking an accompaniment hides the list, closes the drawer, shrinks the pager once the
        // player lays out, resets playback and shows the player. A playBean already set on the
        // adapter is kept; only a missing one takes the picked entry. Playback is then triggered
        // by message 2001 to the helper's handler after 200 ms.
        mAdpter1.setOnItemClickListener(position -> {
            MusicMp3ListBean bean = GlobalUtils.accompanyplayBeansList.get(position);
            ToastUtils.showToast(AIJoinPracticePianoActivity.this, String.format(getString(R.string.has_chose_acc),bean.getName()));
            reSetViewPagerHeightFollowView(findViewById(R.id.rl_play));
            sucaiHelp.cleanPlay(6);
            findViewById(R.id.rl_play_include).setVisibility(View.VISIBLE);
            if (mp3PlayAdapter2.playBean == null) {
                mp3PlayAdapter2.playBean = GlobalUtils.accompanyplayBeansList.get(position);
            }
            if (mp3PlayAdapter2.playBean != null) updateToolsUseStatus(true);
            sucaiHelp.mHandler.sendEmptyMessageDelayed(2001, 200);
            mDrawLayout.closeDrawer(Gravity.END);
            llBanzouMusic.setVisibility(View.GONE);
        });
        // Both sound files missing: fetch the source list and offer a download. Only the zip
        // present: fetch the list and pass the chosen md5 to dealZip. When the sf2 file exists
        // nothing is fetched.
        File yinyuan = new File(FileUtils.getFile(this, "voince") + "yinyuan.zip");
        File carodSF = new File(FileUtils.getFile(this, "voince") + "carodSoundSource.sf2");
        if (!yinyuan.exists() && !carodSF.exists()) {
            RetrofitUtils.getInstance()
                    .getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sourceBean -> {
                        try {
                            // Index 1 when usable memory exceeds 1800, otherwise index 2: 2048
                            // picks get(1) and 1024 picks get(2). Any exception is swallowed and
                            // bean keeps its earlier value, which on first use is null, so the
                            // next line returns.
                            bean = sourceBean.getResultData().get(SystemTool.getDeviceUsableMemory(AIJoinPracticePianoActivity.this) > 1800 ? 1 : 2);
                        } catch (Exception ignore) {
                        }
                        if (bean == null) return;
                        checkDownload(bean);
                    }, throwable -> Log.d("jumper", "获取SoundSourceBean失败"));
        } else if (yinyuan.exists() && !carodSF.exists()) {
            RetrofitUtils.getInstance()
                    .getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sourceBean -> {
                        try {
                            bean = sourceBean.getResultData().get(SystemTool.getDeviceUsableMemory(AIJoinPracticePianoActivity.this) > 1800 ? 1 : 2);
                        } catch (Exception ignore) {
                        }
                        if (bean != null) {
                            ZipManagerKt.dealZip(AIJoinPracticePianoActivity.this, bean.getMd5());
                        }
                    }, throwable -> Log.d("jumper", "获取SoundSourceBean失败"));
        }
    }

    /**
     * The counter is stored with Hawk, so the dialog is offered at most three times across
     * launches: stored counts 0, 1 and 2 each show it and become 1, 2 and 3, and at 3 nothing
     * happens. Pads get DownloadYinyuanDialogActivity, other devices the landscape dialog.
     */
    private void checkDownload(SoundSourceBean.ResultDataBean bean) {
        int showTimes = Hawk.get("showDownloadAiTimes", 0);
        if (showTimes < 3) {
            showTimes ++;
            Hawk.put("showDownloadAiTimes", showTimes);
            Intent intent = new Intent(this, PkgUtil.isPad(this) ? DownloadYinyuanDialogActivity.class : LandDownloadYinyuanDialogActivity.class);
            intent.putExtra("md5", bean.getMd5());
            intent.putExtra("size", bean.getSize());
            intent.putExtra("url", bean.getUrl());
            startActivity(intent);
        }
    }

    /**
     * In task mode only, sorts the intent's task details into the three static lists by model type
     * 1, 2 or 3; other types are ignored. It tracks whether each list has a detail with
     * isAccomplishAlone() == 0. Then each step button is greyed and made unclickable when its list
     * is empty, or coloured with a waiting or all-finished tip. Entries are appended, so callers
     * clear the lists first.
     */
    private void setButtonType() {
        if (!TextUtils.isEmpty(definitionId)) {
            boolean hasStep1Undo = false, hasStep2Undo = false, hasStep3Undo = false;
            List<AIAfterPianoTaskDetail> taskDetails = (List<AIAfterPianoTaskDetail>) getIntent().getSerializableExtra("aitaskDetailList");
            for (AIAfterPianoTaskDetail detail : taskDetails) {
                if (detail.getModelType() == 1) {
                    SVGPracticePianoStep1Activity.Companion.getJichutasklist().add(detail);
                    if (detail.isAccomplishAlone() == 0) {
                        hasStep1Undo = true;
                    }
                } else if (detail.getModelType() == 2) {
                    SVGPracticePianoStep2Activity.Companion.getTishengtasklist().add(detail);
                    if (detail.isAccomplishAlone() == 0) {
                        hasStep2Undo = true;
                    }
                } else if (detail.getModelType() == 3) {
                    SVGPracticePianoStep3Activity.Companion.getCepingtasklist().add(detail);
                    if (detail.isAccomplishAlone() == 0) {
                        hasStep3Undo = true;
                    }
                }
            }
            // Saturation 0 turns the colour filter into greyscale; the one filter is shared by all
            // three step buttons.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            if (SVGPracticePianoStep1Activity.Companion.getJichutasklist().size() == 0) {
                step1.setColorFilter(filter);
                step1.setClickable(false);
                ((ImageView)findViewById(R.id.step1_tasktip)).setVisibility(View.GONE);
            } else {
                step1.clearColorFilter();
                step1.setClickable(true);
                if (hasStep1Undo) {
                    ((ImageView)findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView)findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_allfinish_tip)));
                }
                ((ImageView)findViewById(R.id.step1_tasktip)).setVisibility(View.VISIBLE);
            }
            if (SVGPracticePianoStep2Activity.Companion.getTishengtasklist().size() == 0) {
                step2.setColorFilter(filter);
                step2.setClickable(false);
                ((ImageView)findViewById(R.id.step2_tasktip)).setVisibility(View.GONE);
            } else {
                step2.clearColorFilter();
                step2.setClickable(true);
                if (hasStep2Undo) {
                    ((ImageView)findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView)findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_allfinish_tip)));
                }
                ((ImageView)findViewById(R.id.step2_tasktip)).setVisibility(View.VISIBLE);
            }
            if (SVGPracticePianoStep3Activity.Companion.getCepingtasklist().size() == 0) {
                step3.setColorFilter(filter);
                step3.setClickable(false);
                ((ImageView)findViewById(R.id.step3_tasktip)).setVisibility(View.GONE);
            } else {
                step3.clearColorFilter();
                step3.setClickable(true);
                if (hasStep3Undo) {
                    ((ImageView)findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView)findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_allfinish_tip)));
                }
                ((ImageView)findViewById(R.id.step3_tasktip)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rendering as setButtonType, but it reads the three shared lists as they are now rather
     * than refilling them from the intent, so changes made by the step screens show up. onResume
     * calls it after returning from a step. Each scan stops at the first unfinished detail.
     */
    private void setButtonType1() {
        if (!TextUtils.isEmpty(definitionId)){
            boolean hasStep1Undo = false, hasStep2Undo = false, hasStep3Undo = false;
            for (AIAfterPianoTaskDetail detail : SVGPracticePianoStep1Activity.Companion.getJichutasklist()) {
                if (detail.isAccomplishAlone() == 0) {
                    hasStep1Undo = true;
                    break;
                }
            }
            for (AIAfterPianoTaskDetail detail : SVGPracticePianoStep2Activity.Companion.getTishengtasklist()) {
                if (detail.isAccomplishAlone() == 0) {
                    hasStep2Undo = true;
                    break;
                }
            }
            for (AIAfterPianoTaskDetail detail : SVGPracticePianoStep3Activity.Companion.getCepingtasklist()) {
                if (detail.isAccomplishAlone() == 0) {
                    hasStep3Undo = true;
                    break;
                }
            }
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            if (SVGPracticePianoStep1Activity.Companion.getJichutasklist().size() == 0) {
                step1.setColorFilter(filter);
                step1.setClickable(false);
                ((ImageView)findViewById(R.id.step1_tasktip)).setVisibility(View.GONE);
            } else {
                step1.clearColorFilter();
                step1.setClickable(true);
                if (hasStep1Undo) {
                    ((ImageView)findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView)findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_allfinish_tip)));
                }
                ((ImageView)findViewById(R.id.step1_tasktip)).setVisibility(View.VISIBLE);
            }
            if (SVGPracticePianoStep2Activity.Companion.getTishengtasklist().size() == 0) {
                step2.setColorFilter(filter);
                step2.setClickable(false);
                ((ImageView)findViewById(R.id.step2_tasktip)).setVisibility(View.GONE);
            } else {
                step2.clearColorFilter();
                step2.setClickable(true);
                if (hasStep2Undo) {
                    ((ImageView)findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView)findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_allfinish_tip)));
                }
                ((ImageView)findViewById(R.id.step2_tasktip)).setVisibility(View.VISIBLE);
            }
            if (SVGPracticePianoStep3Activity.Companion.getCepingtasklist().size() == 0) {
                step3.setColorFilter(filter);
                step3.setClickable(false);
                ((ImageView)findViewById(R.id.step3_tasktip)).setVisibility(View.GONE);
            } else {
                step3.clearColorFilter();
                step3.setClickable(true);
                if (hasStep3Undo) {
                    ((ImageView)findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView)findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this,R.string.language_task_allfinish_tip)));
                }
                ((ImageView)findViewById(R.id.step3_tasktip)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the music stream to 80% of its maximum without showing the system UI: a maximum of 15
     * gives (int) 12.0 = 12, and 25 gives 20.
     */
    void setMusicDefault() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume*0.8), 0);
    }

    /**
     * @param show 是否展示
     */
    private void setFingerPoint(boolean show) {
        if (!show) {
            return;

        }
        initNoticeUi();
        runnable = () -> {
            if (msoundhelper == null) {
                return;
            }
            if (isForeground()) {
                // The Hawk key is musicId + "lastStayAt"; a missing value reads as 0 and is
                // handled like 1, 2 and 3 pick their own sound ids, and any other value plays
                // nothing. The int literals go to showAnim(int), which looks up the clip's length
                // through PracticeUtil.
                switch (Hawk.get(musicId + "lastStayAt", 0)) {
                    case 0:
                    case 1:
                        msoundhelper.play(1000);
                        showAnim(1000);
                        break;
                    case 2:
                        msoundhelper.play(1014);
                        showAnim(1014);
                        break;
                    case 3:
                        msoundhelper.play(1024);
                        showAnim(1024);
                        break;
                    default:
                        break;
                }
            }
        };
        // 5 * 1000 = 5,000 ms.
        mhandler.postDelayed(runnable, 5 * 1000);
    }

    private Runnable runnable;
    /**
     * Set after a step activity is opened; the next piece-detail reply or onDestroy then clears
     * the phrase infos and releases GmnUtils.
     */
    private boolean needRelease;
    private MaterialVolumeToolImp materialVolumeToolImp;
    RecyclerView recyclerQupu;
    private AiQupuPicAdapter mAdpter;
    private TextView tvSwitchContent;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving by the back key resets the volume tool and unchecks banzou, whose listener hides
        // the player. It also uploads the last partial slice before super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            materialVolumeToolImp.reset();
            banzou.setChecked(false);
            onUserLeaveInModeUpload(musiclibraryId, musicId, UPLOADTYPE.END);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Adds a one-shot layout listener. On the view's next layout, if it is visible, the
     * container's original height is stored once and the container is shrunk by the view's height
     * plus its bottom margin; for example 900 − 200 − 16 = 684. The cast needs the view's parent
     * to be a LinearLayout, and the listener removes itself after the first call whether or not
     * the view was visible.
     */
    private void reSetViewPagerHeightFollowView(View view) {
        if (view == null) {
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                if (layoutParams != null) {
                    if (v.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams plljp = (LinearLayout.LayoutParams) v.getLayoutParams();
                        if (defaultheight == 0) {
                            defaultheight = viewPage.getMeasuredHeight();
                        }
                        layoutParams.height = defaultheight - v.getMeasuredHeight() - plljp.bottomMargin;
                        viewPage.setLayoutParams(layoutParams);
                    }
                }
                view.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Does nothing without a running timer. For END it cancels and drops the timer, then uploads
     * the seconds since the last tick if there are at most 60. Because the timer is null
     * afterwards, a second END call before the next inituploadTimer does nothing.
     */
    private void onUserLeaveInModeUpload(String definitionId, String activityPianissimoSongId, UPLOADTYPE type) {
        if (uploadTimer == null) {
            return;
        }
        if (type == UPLOADTYPE.END) {
            uploadTimer.cancel();
            uploadTimer = null;
            // Integer division truncates, so 59,999 ms gives 59 seconds and 25,300 ms gives 25.
            int totime = (int) ((System.currentTimeMillis() - lastupdatetime) / 1000);
            if (totime <= 60){ // 单次练习不能超过1分钟
                uploadlianxidata(false, totime);
            }
        }
    }

    /**
     * 按钮点击事件
     */
    private void onClick() {
        // Same cleanup as the back key, then the screen finishes.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "练琴房_模块选择_导航栏", "返回");
            banzou.setChecked(false);
            materialVolumeToolImp.reset();
            onUserLeaveInModeUpload(musiclibraryId, musicId, UPLOADTYPE.END);
            finish();
        });
        // Opens the Wi-Fi or Bluetooth connection dialog through checkConnected.
        tv_connect.setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "练琴房_模块选择_导航栏", "外设连接");
            showVince = false;
            UmengUtils.toClick(mContext, "练习曲谱", "连接钢琴");
            checkConnected();
        });
        // isPressed separates user taps from setChecked calls elsewhere, which skip the opening
        // branch. A tap that checks the box while the player is not shown opens the drawer list
        // when there is more than one audio accompaniment. Otherwise it shows the player with the
        // first MIDI accompaniment as its default and starts playback by message 2001. Unchecking
        // while the player is visible hides it and restores the pager height.
        banzou.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                if (GlobalUtils.accompanyplayBeansList.size() > 1 && b && defaultheight == 0) {
                    llBanzouMusic.setVisibility(View.VISIBLE);
                    mDrawLayout.openDrawer(Gravity.END);
                } else if (b && defaultheight == 0){
                    reSetViewPagerHeightFollowView(findViewById(R.id.rl_play));
                    sucaiHelp.cleanPlay(6);
                    findViewById(R.id.rl_play_include).setVisibility(View.VISIBLE);
                    if (mp3PlayAdapter2.playBean == null&&accompanyFileList.size()>0) {
                        mp3PlayAdapter2.playBean = accompanyFileList.get(0);
                        if (mp3PlayAdapter2.playBean != null && !TextUtils.isEmpty(mp3PlayAdapter2.playBean.getFilePath())) {
                            // The tip event is posted only when the default bean has a file path.
                            EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_ACCOMPANIMENT, title.getText().toString()));
                        }
                        if (mp3PlayAdapter2.playBean!=null) updateToolsUseStatus(true);
                    }
                    sucaiHelp.mHandler.sendEmptyMessageDelayed(2001, 200);
                    return;
                }
            }
            if (!b && findViewById(R.id.rl_play_include).getVisibility() == View.VISIBLE) {
                updateToolsUseStatus(false);
                findViewById(R.id.rl_play_include).setVisibility(View.GONE);
                // A zero defaultheight means the pager was never shrunk, so there is nothing to
                // restore.
                if (defaultheight != 0) {
                    ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                    layoutParams.height = defaultheight;
                    defaultheight = 0;
                    viewPage.setLayoutParams(layoutParams);
                }
                sucaiHelp.cleanPlay(6);
            }
        });

        // 素材音量
        tv_volume.setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "练琴房_模块选择_导航栏", "素材音量");
            materialVolumeToolImp.stepSettingVolume();
            tv_volume.setClickable(false);
            mhandler.postDelayed(()->{
                if(!AIJoinPracticePianoActivity.this.isFinishing()){
                    tv_volume.setClickable(true);
                }
                application.getService().setPrepareFinished(false);
            },1500);
        });

        //示范视频
        findViewById(R.id.tv_video).setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "练琴房_模块选择_导航栏", "示范视频");
            banzou.setChecked(false);
            if (!onBaseClicked()) return;
            showVince = false;
            if (videoBean == null) {
                ToastUtils.showToast(this, getString(R.string.no_shifan));
                return;
            }
            EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_PERFORMANCE_DEMONSTRATION, title.getText().toString()));

            Intent intent = new Intent(this, PlayVideoActivityLand.class);
            intent.putExtra("videopath", videoBean.getFilePath());
            intent.putExtra("midipath", videoBean.getRelevanceMidPath());
            intent.putExtra("isLoop", true);
            intent.putExtra("id", musicId);
            intent.putExtra("sucaiId", videoBean.getId());
            intent.putExtra("isFromAi", true);
            intent.putExtra("isElectronic", StringUtils.isNullOrEmpty(eleFile) ? 0 : 1);//是否是电子琴的MIDI
            intent.putExtra("musiclibraryId", musiclibraryId);
            intent.putExtra("courseId", AIJoinActivity.mCourseId);
            intent.putExtra("teachingType", getIntent().getIntExtra("teachingType", 7));
            intent.putExtra("courseType", getIntent().getIntExtra("courseType", 7));
            intent.putExtra("classPlatform", getIntent().getIntExtra("classPlatform", 2));
            intent.putExtra("aitaskCourseId",getIntent().getStringExtra("aitaskCourseId"));
            intent.putExtra("isAipractice",2);
            if (!TextUtils.isEmpty(definitionId)){
                intent.putExtra("definitionId",definitionId);
            }
            startActivity(intent);
        });

        //第一步
        findViewById(R.id.step1).setOnClickListener(v -> {
            openNextActivity(1);
        });
        //第二步
        findViewById(R.id.step2).setOnClickListener(v -> {
            openNextActivity(2);
        });
        //第三步
        findViewById(R.id.step3).setOnClickListener(v -> {
            openNextActivity(3);
        });

        // Opens the drawer with the piece lists, hiding the accompaniment list and unchecking
        // banzou first; the delay listener uses a 500 ms interval.
        ViewKt.setOnDelayClickListener(tvSwitchContent, 500, v -> {
            UmengUtils.toClick(mContext, "练琴房_模块选择_导航栏", "切换曲目");
            banzou.setChecked(false);
            llBanzouMusic.setVisibility(View.GONE);
            mDrawLayout.openDrawer(Gravity.END);
        });
    }

    /**
     * The checks run in this order: onLongBaseClicked, a connected piano (otherwise the connect
     * dialog opens), a non-empty eleFile, the phraseInfo loaded by the second request, and a
     * confirmed version (otherwise it is queried again). Step 1 maps to AIJoinStep1Activity, 2 to
     * AIJoinStep2Activity and any other value to AIJoinStep3Activity.
     */
    private void openNextActivity(int step) {
        if (!onLongBaseClicked()) return;
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            checkConnected();
            return;
        }
        if (StringUtils.isNullOrEmpty(eleFile)) {
            ToastUtils.showToast(this, getString(R.string.get_puqu_error));
            return;
        }
        Class<?> cls;
        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.get_qupu_info));
            return;
        }
        if (!isRightVersion) {
            checkVersion();
            ToastUtils.showToast(this, getString(R.string.test_gujian));
            return;
        }
        switch (step) {
            case 1:
                cls = AIJoinStep1Activity.class;
                PkgUtil.isPad(this);
                aiRoomGuideHelper.startSheetMusicSwitchGuide(musicId);
                EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_DECOMPOSE, title.getText().toString()));
                aiRoomGuideHelper.removeCallBack();
                break;
            case 2:
                cls = AIJoinStep2Activity.class;
                PkgUtil.isPad(this);
                aiRoomGuideHelper.startSheetMusicSwitchGuide(musicId);
                EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_ALL, title.getText().toString()));
                aiRoomGuideHelper.removeCallBack();
                break;
            default:
                cls = AIJoinStep3Activity.class;
                PkgUtil.isPad(this);
                aiRoomGuideHelper.startSheetMusicSwitchGuide(musicId);
                EventBus.getDefault().post(AiRoomMsgTip.newInstance(AiRoomMsgTip.PRACTICE_PIANO_ACTION, AiRoomMsgTip.SCENES_AI_EVALUATION, title.getText().toString()));
                aiRoomGuideHelper.removeCallBack();
                break;
        }
        // showVince makes the next onResume rebuild the step buttons from the shared task lists,
        // and needRelease makes the next piece load release GmnUtils.
        showVince = true;
        Bundle bundle = new Bundle();
        bundle.putString("id", musicId);
        bundle.putString("musiclibraryId", musiclibraryId);
        bundle.putSerializable("playBeanl", playBeanl);
        bundle.putSerializable("playBeanr", playBeanr);
        bundle.putSerializable("playBeans", playBeans);
        bundle.putSerializable("accompanyplayBeans", accompanyplayBeans);
        bundle.putString("eleFile", eleFile);
        bundle.putString("musicName", title.getText().toString());
        bundle.putString("gmnFilePath", gmnFilePath);
        bundle.putString("musicFileId", musicFileId);
        bundle.putParcelable("phraseInfo", phraseInfo);
        bundle.putSerializable("singMusicBean", singMusicBean);
        bundle.putInt("isAipractice",2);
        bundle.putInt("teachingType", getIntent().getIntExtra("teachingType", 7));
        bundle.putInt("courseType", getIntent().getIntExtra("courseType", 7));
        bundle.putInt("classPlatform", getIntent().getIntExtra("classPlatform", 2));
        bundle.putString("aitaskCourseId",getIntent().getStringExtra("aitaskCourseId"));
        if (!TextUtils.isEmpty(definitionId))
            bundle.putString("definitionId",definitionId);
        openActivity(cls, bundle);
        needRelease = true;
    }

    /**
     * Asks for a single id; the GsonStringsBean reply is kept in id only when exactly one value
     * comes back.
     */
    public void requestId() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("number",1);
        RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Every request on this screen returns here through mcallpolicy, and the branches are chosen
     * by the reply's bean type.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        //获取曲谱详情
        if (bean instanceof GsonGetMusicFileListBean) {
            stopProgressDialog();
            GsonGetMusicFileListBean.ResultDataBean data = ((GsonGetMusicFileListBean) bean).getResultData();

            BuglyLog.e("AIInfo", "name:" + data.getName() + "fileId:" + data.getMusicId());
            Log.d("switch","GsonGetMusicFileListBean:"+JsonUtil.parseBeanToJson(data));
            // Server values replace the intent extras, so later getIntExtra reads for the video,
            // the step bundle and the uploads use them instead of the defaults.
            getIntent().putExtra("teachingType", data.getTeachingType());
            getIntent().putExtra("courseType", data.getCourseType());
            getIntent().putExtra("classPlatform", data.getClassPlatform());
            Log.e("jumper", "name:" + data.getName() + "fileId:" + data.getElectronicMusicFileId());
            musicFileId = data.getElectronicMusicFileId();
            // Phrase data from a piece opened in a step screen is released before the new piece's
            // phrase info is requested.
            if (needRelease) {
                PracticeUtil.clearPhraseInfos();
                GmnUtils.getInstance().Release();
                needRelease = false;
            }
            if (musicFileId != null)
                RetrofitUtils.getInstance().getMusicPhraseInfo(musicFileId).enqueue(mcallpolicy.getCallbackInstance(this));
            else stopProgressDialog();

            // This runs before musicId and musiclibraryId are replaced below, so the closing
            // upload still carries the previous piece's ids; the fresh timer then counts for the
            // new piece. On the first load both ids come from the intent.
            if (musiclibraryId != null && musicId != null) {
                onUserLeaveInModeUpload(musiclibraryId, musicId, UPLOADTYPE.END);
                inituploadTimer();
            }
            // A new id is requested for each piece; until the reply arrives, uploads still send
            // the previous id.
            requestId();
            musiclibraryId = data.getMusiclibraryId();
            musicId = data.getMusicId();
            if (fragments.size() > 1 && fragments.get(1) != null)
                fragments.get(1).notifyDataChanged(musiclibraryId, musicId);
            title.setText(data.getName());
            // 示范视频
            videoBean = null;
            if (null != data.getDemonstrationFileList() && 0 < data.getDemonstrationFileList().size()) {
                videoBean = data.getDemonstrationFileList().get(0);
            }
            singMusicBean = data.getSingMusicFile();
            List<MusicMp3ListBean> beans = data.getSmartFileList();

            // Only the first matching accompaniment is kept because of the break; the adapter's
            // play bean is set to it too. When none match, the list stays empty and the adapter
            // keeps its earlier bean.
            accompanyFileList.clear();
            if (data.getAccompanyFileList() != null) {
                for (MusicMp3ListBean bean1 : data.getAccompanyFileList()) {
                    if (bean1.getFilePath() != null && (bean1.getFilePath().endsWith(".mid") || bean1.getFilePath().endsWith(".midi")) && "1".equals(bean1.getPlatformType())) {
                        accompanyFileList.add(bean1);
                        mp3PlayAdapter2.playBean = bean1;
                        mp3PlayAdapter2.notifyDataSetChanged();
                        break;
                    }
                }
            }
            playBeans = null;
            playBeanl = null;
            playBeanr = null;
            // Later files with the same hand value overwrite earlier ones, so the last file for
            // each hand wins.
            if (beans != null && beans.size() >= 1) {
                for (MusicMp3ListBean bean1 : beans) {
                    // A smart file with platform type "3" is skipped.
                    if ("3".equals(bean1.getPlatformType())) continue;
                    if (bean1.getHand() == 2) {
                        playBeans = bean1;
                    } else if (bean1.getHand() == 1) {
                        playBeanr = bean1;
                    } else {
                        playBeanl = bean1;
                    }
                }
            }
            // Unlike accompanyFileList, this takes the first accompaniment whatever its path or
            // platform type.
            accompanyplayBeans = null;
            if (data.getAccompanyFileList() != null && data.getAccompanyFileList().size() > 0)
                accompanyplayBeans = data.getAccompanyFileList().get(0);
            // 伴奏列表
            GlobalUtils.accompanyplayBeansList.clear();
            if (data.getAudioAccompanyFileList() != null) {
                GlobalUtils.accompanyplayBeansList.addAll(data.getAudioAccompanyFileList());
            }
            mAdpter1.notifyDataSetChanged();
            eleFile = data.getElectronicMusicFile();
            gmnFilePath = data.getGmnFilePath();
            sucaiHelp.setBookId(data.getMusiclibraryId(), data.getMusicId());
            // When both files are empty, banzou is shown and the steps are hidden; otherwise the
            // reverse. Example: eleFile "x.mid" with a null gmnFilePath gives noMaterial false, so
            // banzou is GONE and the steps are visible.
            boolean noMaterial = StringUtils.isNullOrEmpty(eleFile) && StringUtils.isNullOrEmpty(gmnFilePath);
            banzou.setVisibility(noMaterial ? View.VISIBLE : View.GONE);
            notifyUi(!noMaterial);
            pics.clear();
            if (null != data.getMusicItemList() && 0 < data.getMusicItemList().size()) {
                for (MusicListBean itemsBean : data.getMusicItemList()) {
                    pics.add(itemsBean.getCover());
                }
                mAdpter.setmData(pics);
            }
        } else if (bean instanceof VoinceBean) {
            // Rebuilds PracticeUtil.voince, mapping each code value to a local path made of the
            // voince directory, the code value, GlobalUtils.isFantiStr() and the extension after
            // the last dot. A download is queued when the file is missing or the URL stored in
            // Hawk for that code differs; the map and Hawk are updated either way, and all queued
            // tasks are submitted together.
            List<VoinceBean.ResultDataBean> list = ((VoinceBean) bean).getResultData();
            PracticeUtil.voince = new HashMap<>();
            DownloadHelper downloadHelper = DownloadHelper.getInstance();
            for (VoinceBean.ResultDataBean data : list) {
                // 获取后缀
                String fixStr = data.getVoicePath().substring(data.getVoicePath().lastIndexOf("."));
                String dirPath =
                        FileUtils.getFile(this, "voince") + data.getCodeValue() + GlobalUtils.isFantiStr() + fixStr;
                File file = new File(dirPath);
                if (!file.exists() || !data.getVoicePath().equals(Hawk.get("" + data.getCodeValue()))){
                    downloadHelper.addTask(data.getVoicePath(), file,
                            data.getId(),
                            "Referer&&https://api.practice.example");
                }
                PracticeUtil.voince.put(Integer.valueOf(data.getCodeValue()), dirPath);
                Hawk.put("" + data.getCodeValue(), data.getVoicePath());
            }
            downloadHelper.submit(this);
        } else if (bean instanceof PhraseInfo) {
            stopProgressDialog();
            isRequestData = false;
            phraseInfo = ((PhraseInfo) bean).getResultData();
        } else if (bean instanceof GsonStringsBean) {
            // Only a reply with exactly one id is taken; otherwise id keeps its previous value.
            if (((GsonStringsBean) bean).getResultData().size() == 1) {
                id = ((GsonStringsBean) bean).getResultData().get(0);
            }
        }
    }

    /**
     * Uses the same stored step as the guide runnable: 0 or 1 shows notice1, 2 shows notice2 and 3
     * shows notice3; any other value leaves the notices unchanged.
     */
    private void initNoticeUi() {
        switch (Hawk.get(musicId + "lastStayAt", 0)) {
            case 0:
            case 1:
                notice1.setVisibility(View.VISIBLE);
                notice2.setVisibility(View.GONE);
                notice3.setVisibility(View.GONE);
                break;
            case 2:
                notice1.setVisibility(View.GONE);
                notice2.setVisibility(View.VISIBLE);
                notice3.setVisibility(View.GONE);
                break;
            case 3:
                notice1.setVisibility(View.GONE);
                notice2.setVisibility(View.GONE);
                notice3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the steps and kaka along with the notice for the stored step. false hides them,
     * stops the dialog, cancels the pending guide, hides every notice and shows the player
     * include.
     */
    private void notifyUi(boolean doVis) {
        showVince = false;
        step1.setVisibility(doVis ? View.VISIBLE : View.GONE);
        step2.setVisibility(doVis ? View.VISIBLE : View.GONE);
        step3.setVisibility(doVis ? View.VISIBLE : View.GONE);
        kaka.setVisibility(doVis ? View.VISIBLE : View.GONE);
        if (doVis) {
            initNoticeUi();
        } else {
            stopProgressDialog();
            mhandler.removeCallbacks(runnable);
            notice1.setVisibility(View.GONE);
            notice2.setVisibility(View.GONE);
            notice3.setVisibility(View.GONE);
            rlplayinclude.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True from the start of the detail request in initData until the PhraseInfo reply arrives.
     */
    private boolean isRequestData;

    /**
     * On each return the loading dialog appears at most once while the first load is pending. The
     * piano service is started, as a foreground service on O and later, if it does not exist, and
     * the connection UI is redrawn. The guide and task buttons are refreshed only after coming
     * back from a step screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        VolUtil.release(this);
        if (isRequestData && !TextUtils.isEmpty(musicId)) {
            isRequestData = false;
            showProgressDialog(getString(R.string.qupu_loading));
        }

        if (sucaiHelp != null) {
            sucaiHelp.onStart();
        }
        if (application.getService() == null) {
            Intent intent = new Intent(this, MyPianoService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            pianoDisConnect();
        } else {
            // Icon priority: either deng tiao flag gives drawable3, then isAIPiano with
            // ismustconnectAudioBle gives drawable2, and anything else gives drawable.
            if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                tv_connect.setCompoundDrawables(null, drawable3, null, null);
            } else {
                if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle){
                    tv_connect.setCompoundDrawables(null, drawable2, null, null);
                }else {
                    tv_connect.setCompoundDrawables(null, drawable, null, null);
                }
            }
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                isRightVersion = true;
            }
            tv_connect.setText(getString(R.string.piano_connected));
            // Here isAIPiano alone hides the volume button, whereas OnMainEvent hides it for
            // isAIPiano only together with ismustconnectAudioBle.
            tv_volume.setVisibility(GlobalUtils.isDengTiao || GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao ? View.GONE : View.VISIBLE);
            tv_volume.setAlpha(1);
            EventBus.getDefault().post(new MidiStartEvent());
        }
        setFingerPoint(showVince);
        if (showVince) setButtonType1();
        materialVolumeToolImp.justinitVolumeUI();
        if (bean != null) {
            ZipManagerKt.dealZip(this, bean.getMd5());
        }
    }

    @Override
    public void OnMainEvent(String code) {
        super.OnMainEvent(code);
        if ("CONNECTED_CHANGE".equals(code)) {
            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                pianoDisConnect();
                if (banzou.isChecked()) sucaiHelp.connectionChange(false);
            } else {
                if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    isRightVersion = true;
                }

                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    tv_connect.setCompoundDrawables(null, drawable3, null, null);
                } else {
                    if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle){
                        tv_connect.setCompoundDrawables(null, drawable2, null, null);
                    }else {
                        tv_connect.setCompoundDrawables(null, drawable, null, null);
                    }
                }
                tv_connect.setText(getString(R.string.piano_connected));
                tv_volume.setVisibility(GlobalUtils.isDengTiao || (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) || GlobalUtils.isA1DengTiao ? View.GONE : View.VISIBLE);
                tv_volume.setAlpha(1);
                checkVersion();
                if (banzou.isChecked()) sucaiHelp.connectionChange(true);
            }
        } else if ("ShowFloatView".equals(code)) {
            llBanzouMusic.setVisibility(View.GONE);
        }
    }

    /**
     * 外设断开连接
     */
    private void pianoDisConnect() {
        banzou.setChecked(false);
        //用来设置组件四周上下左右的图片 传入的是Drawable，可以使用getResource，getDrawable，getColor等方法获取图片或颜色；
        tv_connect.setCompoundDrawables(null, drawable1, null, null);
        tv_connect.setText(R.string.not_connected);
        tv_volume.setAlpha(0.6f);
        isRightVersion = false;
        tv_volume.setVisibility(View.GONE);
        EventBus.getDefault().post(new MidiStopEvent(2));
    }

    /**
     * 外设链接
     */
    private void checkConnected() {
        ScreenUtils.isLand(this);
        //两种版本的外设连接，有线无线 分别起不同的Activity
        if (GlobalUtils.isConnetWifi) {
            Bundle mbundle = new Bundle();
            mbundle.putBoolean("showTips", true);
            openActivity(WifiConnectLandDialogActivity.class, mbundle);
        } else {
            Bundle mbundle = new Bundle();
            mbundle.putBoolean("showTips", true);
            openActivity(BleConnectLandDialogActivity.class, mbundle);
        }
    }

    @Override
    protected void onDestroy() {
        // Per-hand speeds are stored in GmnUtils for musicId before clearSpeed(musicId) runs. The
        // timer is cancelled here without a closing upload; that upload happens on the back key or
        // back button.
        super.onDestroy();
        GlobalUtils.isSettingLidu = false;
        if (playBeanl != null) {
            GmnUtils.getInstance().setTLSpeedlist(musicId,playBeanl.getSpeed());
        }
        if (playBeanr != null) {
            GmnUtils.getInstance().setTRSpeedlist(musicId,playBeanr.getSpeed());
        }
        if (playBeans != null) {
            GmnUtils.getInstance().setTAllSpeedlist(musicId,playBeans.getSpeed());
        }
        GmnUtils.getInstance().clearSpeed(musicId);
        if (needRelease)
            mhandler.postDelayed(() -> {
                PracticeUtil.clearPhraseInfos();
                GmnUtils.getInstance().Release();
            }, 500);
        if (sucaiHelp != null) sucaiHelp.onStop();

        FluidUtil.getInstance().release();

        BusEvent busEvent = new BusEvent();
        busEvent.setMsg("refreshAiRecent");
        EventBus.getDefault().post(busEvent);

        if (msoundhelper != null) msoundhelper.release();
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
    }

    //咔卡动画
    private void showAnim(long i) {
        kaka.setImageResource(R.drawable.kakatip);
        new Handler().postDelayed(() -> stopAnim(), i);
    }

    private void showAnim(int index) {
        showAnim(PracticeUtil.getAudioFileVoiceTime(index));
    }

    private void stopAnim() {
        GifDrawable gifDrawable = (GifDrawable) kaka.getDrawable();
        gifDrawable.stop();
    }

    /**
     * 检查版本是否支持
     */
    private void checkVersion() {
        PianoUtilSet pianoUtilSet = new PianoUtilSet() {
            @Override
            public void write(byte command, byte address, byte parameter2, byte parameter3) {
                application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(command, address, parameter2, parameter3);
            }
        };
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle){
            pianoUtilSet.getPianoVersion();
        }
    }

    /**
     * Cancels a pending guide and detaches the material helper from the service's MIDI send
     * callback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mhandler.removeCallbacks(runnable);
        if (application.getService() != null) {
            application.getService().setMidiSendCallBack(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent busEvent) {
        if ("Ble".equals(busEvent.getMsg())) {
            String data = ((String) busEvent.getData()).toUpperCase();
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                isRightVersion = true;
            }
            tv_volume.setVisibility(GlobalUtils.isDengTiao||GlobalUtils.isAIPiano||GlobalUtils.isA1DengTiao?View.GONE:View.VISIBLE);
            if ((!GlobalUtils.isAIPiano&&!GlobalUtils.isA1DengTiao) && !GlobalUtils.isDengTiao) {
                if (data.contains("F00F02")) {
                    setView(data);

                }
            }
        } else if ("Wifi".equals(busEvent.getMsg())) {
            String panel = ((String) busEvent.getData()).toUpperCase();
            if (panel.contains("F00F02")) {
                tv_volume.setVisibility(View.VISIBLE);
                setView(panel);
            }
        } else if ("jiepai".equals(busEvent.msg) && banzou.isChecked()) {
            sucaiHelp.startJiepai();
        }
    }

    /**
     * Reads the two hex bytes after the first marker as major and minor, which needs at least four
     * characters there. "0130" gives 1 and 48 and passes; "0129" gives 1.41 and fails with a
     * toast; "0200" passes through major > 1. Comparing the integers means minor 0x64 (1.100) also
     * passes.
     */
    private void setView(String data) {

        String[] split = data.split("F00F02");
        if (split.length > 1) {
            String substring = split[1];
            String major = substring.substring(0, 2);
            String minor = substring.substring(2, 4);
            Integer majorValue = Integer.parseInt(major, 16);
            Integer minorValue = Integer.parseInt(minor, 16);
            String version = majorValue + "." + minorValue;
            double v = Double.parseDouble(version);
            isRightVersion = majorValue > 1 || (majorValue == 1 && minorValue >= 48);
            if (!isRightVersion)
                ToastUtils.showToast(this, getString(R.string.version_148));
        }
    }

    /**
     * 获取机主目录
     *
     * @param child        子目录名
     * @return 文件绝对路径
     */
    public static String getFile(Context c, String child) {
        String directoryPath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            directoryPath = c.getExternalFilesDir(child).getPath();
            File file = c.getExternalFilesDir(child);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Log.e("error", "sdk null");
        }
        return directoryPath + "/";
    }

    /**
     * Only this new intent is read here, because getIntent() elsewhere still returns the one that
     * started the screen. The guide opens the drawer on the first tab with the accompaniment list
     * hidden.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean showGuide = intent.getBooleanExtra("SwitchSheetGuide", false);
        if (showGuide){
            llBanzouMusic.setVisibility(View.GONE);
            mDrawLayout.openDrawer(Gravity.END);
            viewPager.setCurrentItem(0, true);
        }
    }

    private boolean hasmidi;


    @Override
    public void SendAMidi(byte[] buffer) {
        if ((buffer[0] & 0xf0) == 0x90 || (buffer[0] & 0xf0) == 0x80 || (buffer[0] & 0xf0) == 0xb0) {
            hasmidi = true;
        }
    }

    /**
     * Course fields are added only when AIJoinActivity.mCourseId is set. electronicNumDTO is added
     * when MIDI arrived or tools were used since the last upload, and the queued tool items are
     * drained into insertMusicElectronicToolDTO. A tick with no key played, no accompaniment and
     * no queued items sends nothing.
     */
    public void uploadlianxidata(Boolean isComplete,long duration) {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("aiType",ConstantsKt.getAiType());
        if (!TextUtils.isEmpty(AIJoinActivity.mCourseId)){
            datas.put("courseId", AIJoinActivity.mCourseId);
            datas.put("teachingType",getIntent().getIntExtra("teachingType",7));
            datas.put("courseType",getIntent().getIntExtra("courseType",7));
            datas.put("classPlatform",getIntent().getIntExtra("classPlatform",2));
        }
        datas.put("type",0);
        datas.put("isElectronic",StringUtils.isNullOrEmpty(eleFile)?0:1);
        datas.put("musicId",musicId);
        datas.put("musiclibraryId",musiclibraryId);
        datas.put("systemType",2);

        datas.put("userType", CommonUtil.isTeacher()?2:1);
        datas.put("userId", GlobalUtils.uid);
        boolean isNeedSubmit = false;
        if (hasmidi || hastools) {
            HashMap<String, Object> electronics = new HashMap<>();
            electronics.put("practiceDuration",  duration);
            electronics.put("isComplete", isComplete ? 1 : 0);
            // For accompaniment without MIDI this gives isEffectiveDuration 0 and isAccompany 1.
            electronics.put("isEffectiveDuration", hasmidi ? 1 : 0);
            electronics.put("isAccompany", hastools ? 1 : 0);
            electronics.put("electronicNumId", id);
            datas.put("electronicNumDTO", RetrofitUtils.getJson(electronics));
            // hasmidi is cleared on every upload, but hastools stays set while isAccompany is
            // true, so a running accompaniment is reported again each minute.
            hasmidi = false;
            if (!isAccompany)
                hastools = false;
            isNeedSubmit = true;
        }
        if (toolUploadItemBeans.size() > 0) {
            HashMap<String, Object> insertMusicElectronicToolDTO = new HashMap<>();
            List<HashMap<String, Object>> toolItemList = new ArrayList<>();
            for (ToolUploadItemBean ti : toolUploadItemBeans) {
                HashMap<String, Object> itemListBean = new HashMap<>();
                itemListBean.put("hand", ti.getHand());
                itemListBean.put("toolType", ti.getToolType());
                itemListBean.put("duration", ti.getDuration());
                itemListBean.put("isComplete", ti.getIsComplete());
                itemListBean.put("playAmount", ti.getPlayAmount());
                itemListBean.put("startNum", ti.getPhraseNum());
                itemListBean.put("endNum", ti.getEndNum());
                itemListBean.put("musicFileId", ti.getId());
                toolItemList.add(itemListBean);
            }
            toolUploadItemBeans.clear();
            insertMusicElectronicToolDTO.put("toolItemList", RetrofitUtils.getJsonArray(toolItemList));
            insertMusicElectronicToolDTO.put("taskPianoId", "");
            datas.put("insertMusicElectronicToolDTO",RetrofitUtils.getJson(insertMusicElectronicToolDTO));
            isNeedSubmit = true;
        }
        if (isNeedSubmit){
            RetrofitUtils.getInstance().insertElectronicReported(RetrofitUtils.getJsonRequestBody(datas)).enqueue(mcallpolicy.getCallbackInstance(this));
        }

    }
    /**
     * Filled by toolsUsenotFull and emptied by each upload that finds items in it.
     */
    private ArrayList<ToolUploadItemBean> toolUploadItemBeans = new ArrayList<>();
    private Mp3PlayAdapter2 mp3PlayAdapter2;


    @Override
    public void updateToolsUseStatus(boolean isAccompany) {
        this.isAccompany = isAccompany;
        if (isAccompany)  {
            hastools = true;
        }
    }

    @Override
    public void toolsUsenotFull(int toolType, int startTime, int endTime, String id, int duration, Boolean isComplete) {
        Log.e("LTZ33", "playFinished: startTime:"+startTime+" endTime:"+endTime+" duration:"+duration);
        // 塞入数组，以便将来上传
        ToolUploadItemBean item = new ToolUploadItemBean();
        item.setDuration(duration);
        item.setIsComplete(isComplete ? 2 : 5);
        item.setPlayAmount(1);
        item.setToolType(toolType);
        item.setId(id);
        if (toolType == 6){
            item.setPhraseNum(startTime/1000);
            item.setEndNum(endTime/1000);
        }
        // A duration above 600 is capped at 600.
        if (duration>600) {
            item.setDuration(600);
        }
        toolUploadItemBeans.add(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPlayMidiEvent(PlayMidiEvent mevent){
    }


}
