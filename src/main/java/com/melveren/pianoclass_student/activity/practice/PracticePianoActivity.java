/*
 * Runs a piano practice screen for one score. It loads the score detail by id and fills the three
 * file lists that PlaySucaiHelp and its three adapters play from, then enables the step1 to step3
 * buttons that open the AI step screens. Every network reply comes back through OnSuccess, which
 * picks a branch by reply type; the detail reply in turn requests phrase info and a snowflake id
 * and restarts the practice upload timer. Connection changes arrive through OnMainEvent and
 * EventBus events and set the connect icon and the shared firmware flag that gates the step
 * buttons. The step task lists live in static lists on the SVG step activities, and this screen
 * clears and refills them.
 */
package com.melveren.pianoclass_student.activity.practice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlib.ConstantsKt;
import com.example.commonlib.ExtKt;
import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.CommonUtil;
import com.example.commonlib.utils.PopUtils;
import com.example.commonlib.utils.PracticeUtil;
import com.example.commonlib.utils.ScreenUtils;
import com.example.commonlib.utils.VolUtil;
import com.example.commonlib.view.guide.GuideViewBundle;
import com.example.commonlib.view.guide.GuideViewFragment;
import com.example.commonlib.view.guide.SoundHelper4;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.utils.StringUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.JiepaiSetActivity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep1Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep2Activity;
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinStep3Activity;
import com.melveren.pianoclass_student.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.LandDownloadYinyuanDialogActivity;
import com.melveren.pianoclass_student.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_student.activity.practice.adapter.AiQupuPicAdapter;
import com.melveren.pianoclass_student.activity.web.ZipManagerKt;
import com.melveren.pianoclass_student.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_student.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_student.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.MusicUseInfoReport;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.CountDownTimer;
import com.melveren.pianoclass_student.utils.FluidUtil;
import com.melveren.pianoclass_student.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_student.utils.MediaPlayerHelp;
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
import java.io.IOException;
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
import ysgq.yuehyf.com.communication.entry.phrase.PhraseItemList;
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * RTCMidiSendCallBack delivers raw MIDI to SendAMidi; MusicUseInfoReport delivers tool usage to
 * updateToolsUseStatus and toolsUsenotFull, which feed uploadlianxidata.
 */
public class PracticePianoActivity extends BaseActivity implements RTCMidiSendCallBack, MusicUseInfoReport {

    public static int banzouAapterPos = -1;
    public static int zhutanAapterPos = -1;
    private ImageView notice1;
    private ImageView notice2;
    private ImageView notice3;
    private ImageView step1;
    private ImageView step2;
    private ImageView step3;
    /**
     * Both players are created only by prepare(), which runs only from showGuide; "showAnim"
     * events with codes 2 and 3 start and stop them.
     */
    MediaPlayerHelp playerHelp;
    MediaPlayerHelp playerHelp1;
    private AiQupuPicAdapter mAdpter;

    private TextView title;// 标题

    private ViewPager viewPager;

    /**
     * These three lists are handed by reference to the three play adapters in initsucaihelp, so
     * OnSuccess clears and refills them in place and then notifies the adapters; assigning new
     * list objects would leave the adapters showing old data.
     */
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();// 伴奏
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();// 主弹
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();// 示范

    /**
     * Filled in OnSuccess from smartFileList by hand value: 2 goes to playBeans, 1 to playBeanr,
     * any other value to playBeanl, and entries with platform type "3" are skipped; all three are
     * passed on to the step screens.
     */
    private MusicMp3ListBean playBeanl;
    private MusicMp3ListBean playBeanr;
    private MusicMp3ListBean playBeans;
    /**
     * First entry of the detail's accompaniment list, or null when that list is missing or empty.
     */
    private MusicMp3ListBean accompanyplayBeans;
    SingMusicFile singMusicBean;

    private CheckBox banzou;
    private CheckBox zhutan;
    private CheckBox shifan;
    private RecyclerView recyclerQupu;

    private GifImageView kaka;

    private CheckBox tvSucai;
    private CheckBox tvJiepai;

    View rlPlay;
    View rlPlay1;
    ViewGroup viewPage;

    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;

    FrameLayout flEntry;

    private TextView tv_connect;
    private TextView tv_volume;
    private TextView tvSwitchContent;
    private Drawable drawable;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;

    private MaterialVolumeToolImp volumeToolImp;

    PlaySucaiHelp sucaiHelp;
    /**
     * Main-thread handler for the delayed hint, animation and UI steps; onStop and
     * onConfigurationChanged drop every pending message on it.
     */
    private Handler mhandler;

    /**
     * Created one second after initData; the hint runnable returns early while this is still null.
     */
    private SoundHelper3 msoundhelper;

    private int defaultheight = 0;

    private final List<String> pics = new ArrayList<>();

    /**
     * Starts as the "id" extra and is replaced by the id in each loaded detail; it also prefixes
     * the Hawk key "lastStayAt" that selects the hint stage.
     */
    private String musicId;

    /**
     * Read from the "aiType" extra; the value 3 switches to the single main-course title and
     * fragment.
     */
    int aitype = 0;

    private String musiclibraryId;

    /**
     * Set when accompaniment use is reported; uploadlianxidata resets it unless accompaniment is
     * still on.
     */
    boolean hastools;

    private boolean isFromAIMainClass = false;
    private String courseId = null;
    private String definitionId = null;

    /**
     * True while the first detail request from initData is outstanding; onResume uses it once to
     * show the loading dialog, and the phrase-info reply also clears it.
     */
    private boolean isRequestData = true;

    SoundHelper4 msoundhelper4;

    /**
     * Guards resetOrientationPortrait so portrait is requested only once until resetOrientation
     * sets this back to true.
     */
    boolean needset = true;

    private DrawerLayout mDrawLayout;
    /**
     * Tab titles for the switch indicators; initNavigator reads its tab count from this array.
     */
    private static String[] titles;
    private View view;
    private ViewPager viewPager1;
    private MagicIndicator indicator;
    private MagicIndicator indicator1;
    private View view1;

    private View bgRecent;
    private final List<SwitchContentFragment> fragments = new ArrayList<>();
    /**
     * Used by the recent-practice fragment: tells the fragment at index 1 which score was picked,
     * then reloads that score's detail, whose reply runs the full OnSuccess refresh.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack = bean -> {
        if (bean == null) {
            return;
        }
        if (fragments.size() > 0 && fragments.get(1) != null) {
            fragments.get(1).notifyDataChanged(bean.getMusicLibraryId(), bean.getMusicId());
        }
        showProgressDialog();
        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId(), courseId).enqueue(mcallpolicy.getCallbackInstance(PracticePianoActivity.this));
    };

    /**
     * Used by the teaching-book and main-course fragments; it mirrors callBack but notifies the
     * fragment at index 0.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack2 = bean -> {
        if (bean == null) {
            return;
        }
        if (fragments.size() > 0 && fragments.get(0) != null) {
            fragments.get(0).notifyDataChanged(bean.getMusicLibraryId(), bean.getMusicId());
        }
        showProgressDialog();
        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId(), courseId).enqueue(mcallpolicy.getCallbackInstance(PracticePianoActivity.this));
    };
    /**
     * Used in task mode: closes the drawer, rereads definitionId and empties the three static step
     * task lists before setButtonType refills them from the intent, because setButtonType only
     * appends. The new detail loads without a progress dialog.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack3 = bean -> {
        mDrawLayout.closeDrawer(GravityCompat.END);
        if (bean == null) {
            return;
        }
        definitionId = getIntent().getStringExtra("definitionId");
        SVGPracticePianoStep1Activity.Companion.getJichutasklist().clear();
        SVGPracticePianoStep2Activity.Companion.getTishengtasklist().clear();
        SVGPracticePianoStep3Activity.Companion.getCepingtasklist().clear();

        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId(), courseId).enqueue(mcallpolicy.getCallbackInstance(PracticePianoActivity.this));
        setButtonType();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("PracticePianoActivity", "PracticePianoActivity start Create");
        super.onCreate(savedInstanceState);
        // Hides the status bar; the bottom system UI is hidden only on devices that report no
        // navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!ScreenUtils.isNavigationBarPresent(PracticePianoActivity.this)) {
            hideBottomUIMenu();
        }
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_practice_piano);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // The titles are set before initView, because initView replaces them with the single
        // main-course title when aitype is 3.
        titles = new String[]{getString(R.string.recent_practice_qumu), getString(R.string.jcml)};
        // initView must run before initData, which writes the title view and uses the step views,
        // drawer and pagers found there.
        initView();
        initData();
        // The service may not exist yet, and onResume starts it when it is missing. When it does
        // exist, this activity receives raw MIDI through SendAMidi and scanning is stopped.
        if (null != application.getService()) {
            application.getService().setmMidiSenderCallback(this);
            application.getService().stopScan();
        }
        Log.e("PracticePianoActivity", "PracticePianoActivity end Create");
    }
    /**
     * Asks the server for one snowflake id. The reply arrives in OnSuccess as a GsonStringsBean
     * and is kept in id, which tags the uploaded practice records.
     */
    public void requestId() {
        HashMap<String,Object> paramsInt = new HashMap<>();
        paramsInt.put("number",1);
        RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(paramsInt)).enqueue(mcallpolicy.getCallbackInstance(PracticePianoActivity.this));
    }
    private void initView() {
        rlPlay = findViewById(R.id.rl_play);
        rlPlay1 = findViewById(R.id.rl_play1);
        viewPage = findViewById(R.id.viewPage);
        recyclerQupu = findViewById(R.id.recycler_qupu);
        title = findViewById(R.id.title);
        banzou = findViewById(R.id.tv_banzou);
        zhutan = findViewById(R.id.tv_zhutan);
        shifan = findViewById(R.id.tv_video);
        tvSucai = findViewById(R.id.tv_sucai);

        tvJiepai = findViewById(R.id.tv_jiepai);

        flEntry = findViewById(R.id.fl_entry);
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
        // On a phone in landscape the second kaka view is used instead; onConfigurationChanged
        // swaps the two in the same way.
        if(!ScreenUtils.isPad(this) && ScreenUtils.isLand(this)) {
            kaka.setVisibility(View.GONE);
            kaka = findViewById(R.id.iv_kaka1);
            kaka.setVisibility(View.VISIBLE);
        }


        mDrawLayout = findViewById(R.id.drawerLayout);
        mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        view = findViewById(R.id.ll_switch_content);
        viewPager = findViewById(R.id.vp_content);
        indicator = findViewById(R.id.indicator);

        view1 = findViewById(R.id.ll_switch_content1);
        viewPager1 = findViewById(R.id.vp_content1);
        indicator1 = findViewById(R.id.indicator1);

        bgRecent = findViewById(R.id.bg_recent_bottom);
        initSwitchView();
        tvSwitchContent = findViewById(R.id.tv_switch_content);

        drawable = getDrawable(R.drawable.icon_dev_piano);
        drawable1 = getDrawable(R.drawable.icon_disconnection);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow);
        drawable3 = getDrawable(R.drawable.icon_dev_light);

        // All four connect icons get the same 24 dp square bounds, because setCompoundDrawables
        // draws with the bounds already set rather than the intrinsic size.
        int dp24 = ScreenUtil.dip2px(this, 24f);
        drawable.setBounds(0, 0, dp24, dp24);
        drawable1.setBounds(0, 0, dp24, dp24);
        drawable2.setBounds(0, 0, dp24, dp24);
        drawable3.setBounds(0, 0, dp24, dp24);

        volumeToolImp = new MaterialVolumeToolImp(true);
        //设置音量变化后的监听
        volumeToolImp.setVolumeChangeListener((key, iconE, text) -> {
            // After each volume step, the icon above the volume label is replaced with the one for
            // the new level, and the observer is rebound to the new key.
            Drawable drawableIcon = ContextCompat.getDrawable(this, iconE);

            if (null != drawableIcon) {
                // 设置drawable的大小
                drawableIcon.setBounds(0, 0, dp24, dp24);

                tv_volume.setCompoundDrawables(null, drawableIcon, null, null); // 将drawable设置在上方
            }
            VolUtil.initVolObserver(PracticePianoActivity.this, key,tv_volume);

        });
        GmnUtils.getInstance().setVolumejb(2);

       // onClick wires listeners onto the views found above, so it must follow the findViewById
       // calls.
       onClick();
        aitype = getIntent().getIntExtra("aiType", 0);
        if(aitype == 3) {
            isFromAIMainClass = true;
            titles = new String[]{getString(R.string.classing_main_qumu)};
        }

    }

    /**
     * Sizes the side panel to half the screen width and, on a portrait phone, the bottom panel to
     * half the screen height; onConfigurationChanged calls this again so the sizes follow
     * rotation.
     */
    private void initSwitchView() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) / 2;
        view.setLayoutParams(layoutParams);

        if(!ScreenUtils.isPad(this) && !ScreenUtils.isLand(this)) {
            ViewGroup.LayoutParams layoutParams1 = view1.getLayoutParams();
            layoutParams1.height = ScreenUtil.getScreenHeight(mContext) / 2;
            view1.setLayoutParams(layoutParams1);
        }
        if(bgRecent != null){
            bgRecent.setOnClickListener(v -> {
                // The "checked" tag on tvSwitchContent holds the open state of the bottom panel.
                // Tapping the dim background closes the panel and clears the tag, so the next tap
                // on tvSwitchContent opens it again.
                if ("checked".equals(tvSwitchContent.getTag())) {
                    tvSwitchContent.setTag("");
                    view1.setVisibility(View.GONE);
                    bgRecent.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds the player helper first, because the three adapters take its mHandler. The adapters
     * are then bound to this activity's three file lists and registered with the helper. The
     * extras fall back to platform 2, course type 7 and teaching type 7 until the detail reply
     * writes the real values into the intent.
     */
    private void initsucaihelp() {
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay);
        sucaiHelp.setTvCode(findViewById(R.id.tv_code), findViewById(R.id.tv_code1));
        sucaiHelp.setTvJiepai(shifan, zhutan, banzou, tvJiepai);
        sucaiHelp.setAi(true, musiclibraryId, getIntent().getIntExtra("classPlatform", 2), getIntent().getIntExtra("courseType", 7), getIntent().getIntExtra("teachingType", 7));
        sucaiHelp.setMp3View(rlPlay1);
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler , 0);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(this, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
        sucaiHelp.onStart();
        sucaiHelp.setMusicUseInfoReport(this);
        // Makes the helper the service's MIDI send target. openNextActivity detaches it while a
        // step screen is open, and "clearMidiCallback" attaches it again.
        if (application.getService() != null && sucaiHelp != null)
            application.getService().setMidiSendCallBack(sucaiHelp);
    }

    /**
     * Reads the launch extras and starts the detail request. It then sets up the sound helpers,
     * the hint timer, the player helper, the step buttons and the switch fragments, and finally
     * shows the first-run guide. On a pad or in landscape in task mode it returns before
     * showGuide.
     */
    private void initData() {

        // The tip voices are requested only while the shared PracticeUtil.voince map is empty; the
        // reply fills that map.
        if (PracticeUtil.voince.isEmpty())
            RetrofitUtils.getInstance().getAllTips().enqueue(mcallpolicy.getCallbackInstance(this));
        mhandler = new Handler();
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
        }
        musicId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        musiclibraryId = getIntent().getStringExtra("musiclibraryId");

        courseId = getIntent().getStringExtra("courseId");
        definitionId = getIntent().getStringExtra("definitionId");
        title.setText(name);
        // Without a score id no request is sent, so onResume shows no loading dialog and the file
        // lists stay empty.
        if (TextUtils.isEmpty(musicId)) {
            isRequestData = false;
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
        } else {
            isRequestData = true;
            RetrofitUtils.getInstance().getElectronicMusicDetail(musicId, courseId).enqueue(mcallpolicy.getCallbackInstance(PracticePianoActivity.this));
        }


        msoundhelper4 = new SoundHelper4(PracticePianoActivity.this, 6);
        // SoundHelper3 is created one second later; until then the hint runnable skips itself.
        mhandler.postDelayed(() -> msoundhelper = new SoundHelper3(), 1000);

        checkVersion();


        // Schedules the hint five seconds ahead; it must come after mhandler is created above.
        setFingerPoint(true);
        // initsucaihelp reads musiclibraryId, so it must follow the extras read above.
        initsucaihelp();
        // The static step task lists are emptied before setButtonType, which only appends to them.
        SVGPracticePianoStep1Activity.Companion.getJichutasklist().clear();
        SVGPracticePianoStep2Activity.Companion.getTishengtasklist().clear();
        SVGPracticePianoStep3Activity.Companion.getCepingtasklist().clear();
        setButtonType();

        // On the very first visit the guide flag is still false, so the sound-source check is
        // skipped. showGuide then sets the flag, and the check runs on later visits.
        if (Hawk.get("showGuide0", false)) {
            checkSoundSourse();
        }

        initFragment();
        // On pads and in landscape the fragments sit in the side drawer's pager. On portrait
        // phones they are bound to the bottom panel's pager the first time that panel opens.
        if(ScreenUtils.isPad(this) || ScreenUtils.isLand(this)) {
            ViewKt.bindFragment(viewPager, getSupportFragmentManager(), fragments, null, true);
            ViewKt.bindDrawerLayout(viewPager, fragments, mDrawLayout, this, Gravity.END);
            // Task mode has a single fragment, so the tab indicator is hidden; the early return
            // also skips showGuide.
            if (!TextUtils.isEmpty(definitionId)) {
                indicator.setVisibility(View.GONE);
                return;
            } else {
                indicator.setNavigator(initNavigator(viewPager));
                ViewPagerHelper.bind(indicator, viewPager);
            }
        }

        showGuide();
    }

    /**
     * Sound-source entry chosen by checkSoundSourse; once it is set, every onResume passes its md5
     * to dealZip.
     */
    SoundSourceBean.ResultDataBean bean;

    /**
     * Looks in the "voince" folder for the zip and the sf2 file. With neither present, it fetches
     * the source list and may offer a download. With only the zip present, it fetches the list to
     * get the md5 and unpacks the zip. When the sf2 exists, it does nothing.
     */
    private void checkSoundSourse() {
        File file_yuanzip = new File(FileUtils.getFile(PracticePianoActivity.this, "voince") + "yinyuan.zip");
        File file_yuan = new File(FileUtils.getFile(PracticePianoActivity.this, "voince") + "carodSoundSource.sf2");
        if (!file_yuanzip.exists() && !file_yuan.exists())
            RetrofitUtils.getInstance().getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(soundSourceBean -> {
                        try {
                            // Entry 1 is taken when usable memory is above 1800 and entry 2
                            // otherwise. Any exception, such as a list that is too short, is
                            // swallowed and leaves bean as it was; a null bean stops here.
                            bean = soundSourceBean.getResultData().get(SystemTool.getDeviceUsableMemory(this) > 1800 ? 1 : 2);
                        } catch (Exception ignored) {
                        }
                        if (bean == null) {
                            return;
                        }
                        checkDownload(bean);
                    }, throwable -> {
                        Log.d("jumper", "获取SoundSourceBean失败");
                    });
        else if (file_yuanzip.exists() && !file_yuan.exists())
            RetrofitUtils.getInstance().getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(soundSourceBean -> {
                        try {
                            bean = soundSourceBean.getResultData().get(SystemTool.getDeviceUsableMemory(this) > 1800 ? 1 : 2);
                        } catch (Exception ignored) {
                        }
                        if (bean != null)
                            ZipManagerKt.dealZip(this, bean.getMd5());
                    }, throwable -> {
                        Log.d("jumper", "获取SoundSourceBean失败");
                    });

    }

    /**
     * Shows the download dialog at most three times, with the count kept in Hawk across visits. A
     * stored 2 becomes 3 and the dialog shows; on the next call the stored 3 returns at once. The
     * dialog class matches the current screen orientation.
     */
    private void checkDownload(SoundSourceBean.ResultDataBean bean) {
        int count = Hawk.get("showDownloadAiTimes", 0);
        if (count >= 3) {
            return;
        }
        count += 1;
        Hawk.put("showDownloadAiTimes",count);

        Intent intent = new Intent(this, !ScreenUtils.isLand(this) ? DownloadYinyuanDialogActivity.class : LandDownloadYinyuanDialogActivity.class);
        intent.putExtra("md5", bean.getMd5());
        intent.putExtra("size", bean.getSize());
        intent.putExtra("url", bean.getUrl());
        startActivity(intent);
    }

    /**
     * Practice upload timer; null means no session is being timed, and onUserLeaveInModeUpload
     * checks that first.
     */
    private CountDownTimer uploadTimer;


    /**
     * In task mode, appends each task from the "aitaskDetailList" extra to the static list of its
     * model type, 1, 2 or 3. A step is pending when any of its tasks has isAccomplishAlone 0. A
     * step with no tasks is greyed and made unclickable; otherwise its tip shows the wait-finish
     * or all-finish image. Callers clear the lists first. Outside task mode nothing changes.
     */
    private void setButtonType() {
        boolean step1Pending = false;
        boolean step2Pending = false;
        boolean step3Pending = false;
        if (!TextUtils.isEmpty(definitionId)) {
            // The loop reads this extra without a null check, so it must be present whenever
            // definitionId is set.
            List<AIAfterPianoTaskDetail> tasklist = (List<AIAfterPianoTaskDetail>) getIntent().getSerializableExtra("aitaskDetailList");
            for (AIAfterPianoTaskDetail aiAfterPianoTaskDetail : tasklist) {
                if (aiAfterPianoTaskDetail.getModelType() == 1) {
                    SVGPracticePianoStep1Activity.Companion.getJichutasklist().add(aiAfterPianoTaskDetail);
                    if (aiAfterPianoTaskDetail.isAccomplishAlone() == 0) {
                        step1Pending = true;
                    }
                } else if (aiAfterPianoTaskDetail.getModelType() == 2) {
                    SVGPracticePianoStep2Activity.Companion.getTishengtasklist().add(aiAfterPianoTaskDetail);
                    if (aiAfterPianoTaskDetail.isAccomplishAlone() == 0) {
                        step2Pending = true;
                    }
                } else if (aiAfterPianoTaskDetail.getModelType() == 3) {
                    SVGPracticePianoStep3Activity.Companion.getCepingtasklist().add(aiAfterPianoTaskDetail);
                    if (aiAfterPianoTaskDetail.isAccomplishAlone() == 0) {
                        step3Pending = true;
                    }
                }


            }

            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0); // 将饱和度设置为0，即变成黑白色
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(saturationMatrix);

            if (SVGPracticePianoStep1Activity.Companion.getJichutasklist().size() == 0) {
                step1.setColorFilter(colorMatrixColorFilter); // 设置imageview的colorfilter为黑白色


                step1.setClickable(false);
                ((ImageView) findViewById(R.id.step1_tasktip)).setVisibility(View.GONE);
            } else {
                step1.clearColorFilter();

                step1.setClickable(true);
                if (step1Pending) {
                    ((ImageView) findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView) findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_allfinish_tip)));
                }
                ((ImageView) findViewById(R.id.step1_tasktip)).setVisibility(View.VISIBLE);
            }

            if (SVGPracticePianoStep2Activity.Companion.getTishengtasklist().size() == 0) {
                step2.setColorFilter(colorMatrixColorFilter); // 设置imageview的colorfilter为黑白色
                step2.setClickable(false);
                ((ImageView) findViewById(R.id.step2_tasktip)).setVisibility(View.GONE);
            } else {
                step2.clearColorFilter();
                step2.setClickable(true);
                if (step2Pending) {
                    ((ImageView) findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView) findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_allfinish_tip)));
                }
                ((ImageView) findViewById(R.id.step2_tasktip)).setVisibility(View.VISIBLE);
            }

            if (SVGPracticePianoStep3Activity.Companion.getCepingtasklist().size() == 0) {
                step3.setColorFilter(colorMatrixColorFilter); // 设置imageview的colorfilter为黑白色
                step3.setClickable(false);
                ((ImageView) findViewById(R.id.step3_tasktip)).setVisibility(View.GONE);
            } else {
                step3.clearColorFilter();
                step3.setClickable(true);

                if (step3Pending) {
                    ((ImageView) findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView) findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_allfinish_tip)));
                }
                ((ImageView) findViewById(R.id.step3_tasktip)).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Applies the same greying and tips as setButtonType, but reads the static lists as they now
     * stand instead of the intent, so it never appends to them. Each scan stops at the first
     * pending task.
     */
    private void setButtonType1() {
        boolean step1Pending = false;
        boolean step2Pending = false;
        boolean step3Pending = false;
        if (!TextUtils.isEmpty(definitionId)) {

            for (AIAfterPianoTaskDetail aiAfterPianoTaskDetail : SVGPracticePianoStep1Activity.Companion.getJichutasklist()) {
                if (aiAfterPianoTaskDetail.isAccomplishAlone() == 0) {
                    step1Pending = true;
                    break;
                }
            }

            for (AIAfterPianoTaskDetail aiAfterPianoTaskDetail : SVGPracticePianoStep2Activity.Companion.getTishengtasklist())
                if (aiAfterPianoTaskDetail.isAccomplishAlone() == 0) {
                    step2Pending = true;
                    break;
                }
            for (AIAfterPianoTaskDetail aiAfterPianoTaskDetail : SVGPracticePianoStep3Activity.Companion.getCepingtasklist())
                if (aiAfterPianoTaskDetail.isAccomplishAlone() == 0) {
                    step3Pending = true;
                    break;
                }
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(0); // 将饱和度设置为0，即变成黑白色
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(saturationMatrix);

            if (SVGPracticePianoStep1Activity.Companion.getJichutasklist().size() == 0) {
                step1.setColorFilter(colorMatrixColorFilter); // 设置imageview的colorfilter为黑白色


                step1.setClickable(false);
                ((ImageView) findViewById(R.id.step1_tasktip)).setVisibility(View.GONE);
            } else {
                step1.clearColorFilter();

                step1.setClickable(true);
                if (step1Pending) {
                    ((ImageView) findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView) findViewById(R.id.step1_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_allfinish_tip)));
                }
                ((ImageView) findViewById(R.id.step1_tasktip)).setVisibility(View.VISIBLE);
            }

            if (SVGPracticePianoStep2Activity.Companion.getTishengtasklist().size() == 0) {
                step2.setColorFilter(colorMatrixColorFilter); // 设置imageview的colorfilter为黑白色
                step2.setClickable(false);
                ((ImageView) findViewById(R.id.step2_tasktip)).setVisibility(View.GONE);
            } else {
                step2.clearColorFilter();
                step2.setClickable(true);
                if (step2Pending) {
                    ((ImageView) findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView) findViewById(R.id.step2_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_allfinish_tip)));
                }
                ((ImageView) findViewById(R.id.step2_tasktip)).setVisibility(View.VISIBLE);
            }

            if (SVGPracticePianoStep3Activity.Companion.getCepingtasklist().size() == 0) {
                step3.setColorFilter(colorMatrixColorFilter); // 设置imageview的colorfilter为黑白色
                step3.setClickable(false);
                ((ImageView) findViewById(R.id.step3_tasktip)).setVisibility(View.GONE);
            } else {
                step3.clearColorFilter();
                step3.setClickable(true);

                if (step3Pending) {
                    ((ImageView) findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_waitefinish_tip)));
                } else {
                    ((ImageView) findViewById(R.id.step3_tasktip)).setImageDrawable(getResources().getDrawable(GJHHelper.getLocalDrawableId(this, R.string.language_task_allfinish_tip)));
                }
                ((ImageView) findViewById(R.id.step3_tasktip)).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * With false this does nothing, which lets onResume skip the hint unless a step screen was
     * opened. With true it shows the notice for the stored stage. Five seconds later, if the
     * screen is in front, it plays that stage's voice and runs the kaka animation; the voice is
     * skipped while the guide shows.
     */
    private void setFingerPoint(boolean isEnable) {
        if (!isEnable) {
            return;
        }
        initNoticeUi();
        runnable = () -> {
            if (null == msoundhelper) {
                return;
            }
            if (isForeground()) {
                // Stages 0 and 1 share the first hint; any stored value above 3 plays nothing.
                int stage = Hawk.get(musicId + "lastStayAt", 0);
                switch (stage) {
                    case 0:
                    case 1:
                        if (!showguide)
                            msoundhelper.play(1000);
                        // The int literal picks showAnim(int), which looks up the voice's play
                        // time and passes it to showAnim(long) as the animation length.
                        showAnim(1000);
                        break;
                    case 2:
                        if (!showguide)
                            msoundhelper.play(1014);
                        showAnim(1014);
                        break;
                    case 3:
                        if (!showguide)
                            msoundhelper.play(1024);
                        showAnim(1024);
                        break;
                    default:
                        break;
                }
            }
        };
        mhandler.postDelayed(runnable, 5000);

    }

    private Runnable runnable;

    /**
     * Shows one of the three step notices for the stored stage, with 0 and 1 both meaning step 1;
     * for any other value the notices are left as they are.
     */
    private void initNoticeUi() {
        int stage = Hawk.get(musicId + "lastStayAt", 0);
        switch (stage) {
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
     * The back key does the same cleanup as the back icon, uploading the partial minute and
     * emptying the step task lists, before the superclass handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                volumeToolImp.reset();
                onUserLeaveInModeUpload();
                SVGPracticePianoStep1Activity.Companion.getJichutasklist().clear();
                SVGPracticePianoStep2Activity.Companion.getTishengtasklist().clear();
                SVGPracticePianoStep3Activity.Companion.getCepingtasklist().clear();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set true when a step screen is opened, so that onResume reruns the hint and refreshes the
     * step buttons; notifyUi and the connect button clear it.
     */
    private boolean showVince;

    /**
     * Hides tvSucai when all three lists are empty. Each toolbar box whose list is empty is faded
     * to alpha 0.5 and disabled.
     */
    private void checkSucaiVisable() {
        if (null != tvSucai) {
            if (accompanyFileList.size() == 0 && smartFileList.size() == 0 && demonstrationFileList.size() == 0) {
                if (null != tvSucai)
                    tvSucai.setVisibility(View.GONE);

            } else if (null != tvSucai)
                tvSucai.setVisibility(View.VISIBLE);
        }

        if (null != banzou)
            if (accompanyFileList.size() == 0) {
                banzou.setAlpha(0.5f);
                banzou.setEnabled(false);
            } else {
                banzou.setAlpha(1f);
                banzou.setEnabled(true);
            }

        if (null != zhutan)
            if (smartFileList.size() == 0) {
                zhutan.setAlpha(0.5f);
                zhutan.setEnabled(false);
            } else {
                zhutan.setAlpha(1f);
                zhutan.setEnabled(true);
            }

        if (null != shifan)
            if (demonstrationFileList.size() == 0) {
                shifan.setAlpha(0.5f);
                shifan.setEnabled(false);
            } else {
                shifan.setAlpha(1f);
                shifan.setEnabled(true);
            }

    }

    private void onClick() {
        // The box unchecks itself at once, so it never stays checked and works as a button that
        // opens the popup.
        tvSucai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvSucai.setChecked(false);

            PopUtils popUtilsEle = new PopUtils(PracticePianoActivity.this, R.layout.item_pop_sucai);
            LinearLayout ll_shifanView = (LinearLayout) popUtilsEle.getView(R.id.ll_shifan);
            LinearLayout ll_zhutanView = (LinearLayout) popUtilsEle.getView(R.id.ll_zhutan);
            LinearLayout ll_banzouView = (LinearLayout) popUtilsEle.getView(R.id.ll_banzou);

            // Rows for empty lists are hidden, so the popup offers only files that exist.
            if (accompanyFileList.size() == 0)
                ll_banzouView.setVisibility(View.GONE);
            if (smartFileList.size() == 0)
                ll_zhutanView.setVisibility(View.GONE);
            if (demonstrationFileList.size() == 0)
                ll_shifanView.setVisibility(View.GONE);

            CheckBox shifanView = (CheckBox) popUtilsEle.getView(R.id.cb_shifan);
            CheckBox zhutanView = (CheckBox) popUtilsEle.getView(R.id.cb_zhutan);
            CheckBox banzouView = (CheckBox) popUtilsEle.getView(R.id.cb_banzou);

            // The helper is pointed at the popup's checkboxes, so its check states drive those
            // boxes instead of the toolbar ones.
            sucaiHelp.setTvJiepai(shifanView, zhutanView, banzouView, tvJiepai);

            ll_shifanView.setOnClickListener(v -> {

                shifan();
                popUtilsEle.dismiss();

            });

            ll_zhutanView.setOnClickListener(v -> {

                popUtilsEle.dismiss();
                zhutan();
            });

            ll_banzouView.setOnClickListener(v -> {
                popUtilsEle.dismiss();
                banzou();

            });

            popUtilsEle.showAsDropDown(tvSucai, -mContext.getResources().getDimensionPixelOffset(R.dimen.size50), mContext.getResources().getDimensionPixelOffset(R.dimen.size15), Gravity.BOTTOM);
        });

        if (null != banzou)
            banzou.setOnClickListener(view -> {
                banzou();

            });

        if (null != zhutan)
            zhutan.setOnClickListener(view -> {
                zhutan();

            });

        if (null != shifan)
            shifan.setOnClickListener(view -> {
                shifan();

            });

        // Every change first clears current playback. Checking the box by hand opens
        // JiepaiSetActivity, the portrait variant on phones. The "back" tag means QiniuJiepaiEvent
        // checked it in code, so no settings screen opens then. Unchecking stops the helper's
        // jiepai and restores the entry, the switch button and rotation.
        tvJiepai.setOnCheckedChangeListener((buttonView, isChecked) -> {

            sucaiHelp.cleanPlay(8);
            if (isChecked) {
                if (!"back".equals(tvJiepai.getTag())) {
                    Class intentClz;
                    intentClz = ScreenUtils.isPad(this) ? JiepaiSetActivity.class : JiepaiSetActivity.JiepaiSetActivityPortrait.class;
                    openActivity(intentClz);
                }
            } else {
                if (isEnable)
                    flEntry.setVisibility(View.VISIBLE);
                tvSwitchContent.setVisibility(View.VISIBLE);
                resetOrientation();
                tvJiepai.setTag("");
                sucaiHelp.stopJiepai();
                findViewById(R.id.tv_code).setVisibility(View.GONE);
                findViewById(R.id.tv_code1).setVisibility(View.GONE);
            }
        });

        // Same cleanup as the back key, then finishes.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            volumeToolImp.reset();
            onUserLeaveInModeUpload();
            SVGPracticePianoStep1Activity.Companion.getJichutasklist().clear();
            SVGPracticePianoStep2Activity.Companion.getTishengtasklist().clear();
            SVGPracticePianoStep3Activity.Companion.getCepingtasklist().clear();
            finish();
        });
        tv_connect.setOnClickListener(view -> {
            showVince = false;
            UmengUtils.toClick(mContext, "练习曲谱", "连接钢琴");
            checkConnected();
        });
        // Steps the volume, then 1.5 seconds later clears the service's prepare-finished flag.
        tv_volume.setOnClickListener(view -> {
            volumeToolImp.stepSettingVolume();
            mhandler.postDelayed(() -> application.getService().setPrepareFinished(false), 1500);
        });

        findViewById(R.id.step1).setOnClickListener(v -> {
            openNextActivity(1);
        });
        findViewById(R.id.step2).setOnClickListener(v -> {
            openNextActivity(2);
        });
        findViewById(R.id.step3).setOnClickListener(v -> {
            openNextActivity(3);
        });

        // Taps less than 500 ms apart are ignored. Pads and landscape open the right-hand drawer;
        // portrait phones toggle the bottom panel through the "checked" tag and bind its pager the
        // first time it opens.
        ViewKt.setOnDelayClickListener(tvSwitchContent, 500, v -> {
            if (ScreenUtils.isPad(PracticePianoActivity.this) || ScreenUtils.isLand(PracticePianoActivity.this)) {
                mDrawLayout.openDrawer(GravityCompat.END);
            } else {
                if ("checked".equals(tvSwitchContent.getTag())) {
                    tvSwitchContent.setTag("");
                    view1.setVisibility(View.GONE);
                    bgRecent.setVisibility(View.GONE);
                } else {
                    tvSwitchContent.setTag("checked");
                    view1.setVisibility(View.VISIBLE);
                    bgRecent.setVisibility(View.VISIBLE);
                    if(!showSwitch)
                        showpupSwitchContent();
                }
            }
        });
    }

    /**
     * Each of these three methods first clears playback with its own code, so even an empty list
     * stops what is playing. With files present, it opens the matching player popup; otherwise it
     * shows a toast.
     */
    private void shifan() {
        sucaiHelp.cleanPlay(5);
        if (demonstrationFileList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.no_shifan));
            return;
        }
        sucaiHelp.showpupVideo();
    }

    private void banzou() {
        sucaiHelp.cleanPlay(7);
        if (accompanyFileList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.no_banzou1));
            return;
        }
        sucaiHelp.showpupMidi(2);
    }

    private void zhutan() {
        sucaiHelp.cleanPlay(6);
        if (smartFileList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.no_zhutan1));
            return;
        }
        sucaiHelp.showpupMidi(0);
    }

    private boolean needRelease;

    /**
     * Opens one of the three landscape AI step screens for the given step; any value other than 1
     * or 2 opens step 3. With no piano connected it opens the connect dialog. Without an
     * electronic file, phrase info or an accepted firmware version it shows a toast instead, and
     * the version case also queries the piano again.
     */
    private void openNextActivity(int step) {

        if (!onLongBaseClicked())
            return;
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            checkConnected();
        } else {
            if (StringUtils.isNullOrEmpty(eleFile)) {
                ToastUtils.showToast(PracticePianoActivity.this, getString(R.string.get_puqu_error));
                return;
            }

            if (null == phraseInfo) {
                ToastUtils.showToast(PracticePianoActivity.this, getString(R.string.get_qupu_info));
                return;
            }

            if (!isRightVersion) {
                checkVersion();
                ToastUtils.showToast(PracticePianoActivity.this, getString(R.string.test_gujian));
                return;
            }
            Class intentClz;
            AIJoinActivity.mCourseId  = null;
            Bundle bundle = new Bundle();

            switch (step) {
                case 1:
                    intentClz = AIJoinStep1Activity.Companion.AIJoinStep1ActivityLAND.class;
                    break;
                case 2:
                    intentClz = AIJoinStep2Activity.Companion.AIJoinStep2ActivityLAND.class;
                    break;
                case 3:
                default:
                    intentClz = AIJoinStep3Activity.Companion.AIJoinStep3ActivityLAND.class;
                    break;
            }
            // Makes onResume refresh the hint and the step buttons when the user comes back.
            showVince = true;
            bundle.putString("id", musicId);
            bundle.putString("musiclibraryId", musiclibraryId);
            bundle.putSerializable("playBeanl", playBeanl);
            bundle.putSerializable("playBeanr", playBeanr);
            bundle.putSerializable("playBeans", playBeans);
            bundle.putSerializable("accompanyplayBeans", accompanyplayBeans);
            bundle.putString("eleFile", eleFile);
            bundle.putString("gmnFilePath", gmnFilePath);
            bundle.putString("musicFileId", musicFileId);
            bundle.putParcelable("phraseInfo", phraseInfo);
            bundle.putSerializable("singMusicBean", singMusicBean);
            bundle.putInt("teachingType", getIntent().getIntExtra("teachingType", 7));
            bundle.putInt("courseType", getIntent().getIntExtra("courseType", 7));
            bundle.putInt("classPlatform", getIntent().getIntExtra("classPlatform", 2));
            bundle.putString("aitaskCourseId", getIntent().getStringExtra("aitaskCourseId"));
            if (!TextUtils.isEmpty(definitionId)) {
                bundle.putString("definitionId", definitionId);
            }
            // AIJoinActivity.mCourseId is a shared static. It is cleared above and then set to
            // courseId or to the empty string.
            if (!TextUtils.isEmpty(courseId)) {
                AIJoinActivity.mCourseId  = courseId;
            }else {
                AIJoinActivity.mCourseId  = "";
            }
            openActivity(intentClz, bundle);
            // While a step screen is open, the service's MIDI output is detached from the helper
            // and the helper is stopped; "clearMidiCallback" attaches both again.
            application.getService().setMidiSendCallBack(null);
            if(sucaiHelp != null)
                sucaiHelp.onStop();

            // Makes the next detail reply, or onDestroy, free the phrase cache and the GmnUtils
            // engine.
            needRelease = true;
        }

    }
    /**
     * Static, so shared by every instance. It is true once setView accepts the firmware or the
     * connected piano is flagged isAIPiano, isDengTiao or isA1DengTiao, and false after a
     * disconnect.
     */
    static boolean isRightVersion;
    private String eleFile;
    private String gmnFilePath;
    private String musicFileId;
    private String id = "";//接口请求后生成，传参，本次生成的

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, one day, which fits in int arithmetic because it is
     * below 2,147,483,647.
     */
    private final long onedayminsecondtime = 1000 * 60 * 60 * 24;

    /**
     * Every request enqueued here returns to this method, which picks a branch by reply type:
     * score detail, tip voices, phrase info or snowflake ids.
     */
    @Override
    public void OnSuccess(HttpUrl mUrl, Object bean) {
        super.OnSuccess(mUrl, bean);
        if (bean instanceof GsonGetMusicFileListBean) {
            GsonGetMusicFileListBean getMusicFileListBean = (GsonGetMusicFileListBean) bean;
            GsonGetMusicFileListBean.ResultDataBean resultDataBean = getMusicFileListBean.getResultData();
            BuglyLog.e("AIInfo","name:"+resultDataBean.getName()+"fileId:"+resultDataBean.getMusicId());
            // The reply's teaching type, course type and platform are written back into the launch
            // intent, so openNextActivity forwards these values instead of the defaults.
            getIntent().putExtra("teachingType", resultDataBean.getTeachingType());
            getIntent().putExtra("courseType", resultDataBean.getCourseType());
            getIntent().putExtra("classPlatform", resultDataBean.getClassPlatform());
            Log.e("jumper", "name:" + resultDataBean.getName() + "fileId:" + resultDataBean.getElectronicMusicFileId());

            musicFileId = resultDataBean.getElectronicMusicFileId();

            // After a step screen was opened, the old score's phrase data and engine are freed
            // before the new detail is used.
            if (needRelease) {
                PracticeUtil.clearPhraseInfos();
                GmnUtils.getInstance().Release();
                needRelease = false;
            }

            // Phrase info is requested by file id. Without one the loading dialog is closed here,
            // since no phrase reply will close it.
            if (null != musicFileId) {
                RetrofitUtils.getInstance().getMusicPhraseInfo(musicFileId).enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                stopProgressDialog();
            }

            // The order matters here. The unfinished minute is uploaded and the timer restarted
            // while musicId and musiclibraryId still hold the previous score, before they are
            // replaced below. On the first reply both ids come from the intent, and the timer
            // starts only if both are non-null.
            if(musiclibraryId != null && musicId != null){
                onUserLeaveInModeUpload();
                inituploadTimer();
            }

            // A new id is requested for each loaded score; until its reply arrives, id keeps the
            // previous value.
            requestId();

            musiclibraryId = resultDataBean.getMusiclibraryId();
            musicId = resultDataBean.getMusicId();

            if (fragments.size() > 1 && fragments.get(0) != null) {
                fragments.get(0).notifyDataChanged(musiclibraryId, musicId);
            }
            if (fragments.size() > 1 && fragments.get(1) != null) {
                fragments.get(1).notifyDataChanged(musiclibraryId, musicId);
            }
            title.setText(resultDataBean.getName());
            // A new adapter is built over the cleared pics list on every reply, and it is handed
            // the covers only when the item list is non-empty.
            pics.clear();
            mAdpter = new AiQupuPicAdapter(this, pics, R.layout.item_ai_qupu);
            recyclerQupu.setLayoutManager(new LinearLayoutManager(this));
            recyclerQupu.setAdapter(mAdpter);
            if (resultDataBean.getMusicItemList() != null && resultDataBean.getMusicItemList().size() > 0) {
                for (MusicListBean musicListBean : resultDataBean.getMusicItemList()) {
                    pics.add(musicListBean.getCover());
                }
                mAdpter.setmData(pics);
            }
            // Passed on unchanged to the step screens.
            singMusicBean = resultDataBean.getSingMusicFile();

            // 主弹
            if (resultDataBean.getSmartFileList() != null) {
                smartFileList.clear();
                smartFileList.addAll(resultDataBean.getSmartFileList());

                midiPlayAdapter2.notifyDataSetChanged();
            }
            boolean isEleNull;
            eleFile = resultDataBean.getElectronicMusicFile();
            gmnFilePath = resultDataBean.getGmnFilePath();
            // isEleNull is true only when both the electronic file and the GMN path are missing.
            isEleNull = StringUtils.isNullOrEmpty(eleFile) && StringUtils.isNullOrEmpty(gmnFilePath);
            if (resultDataBean.getAccompanyFileList() != null || resultDataBean.getAudioAccompanyFileList() != null) {
                // 伴奏
                accompanyFileList.clear();
                if (resultDataBean.getAccompanyFileList() != null)
                    accompanyFileList.addAll(resultDataBean.getAccompanyFileList());
                // Audio accompaniments join the list when there is no electronic file or
                // isAssistant is not 1. For example, isAssistant 1 with an electronic file keeps
                // only the regular accompaniments.
                if ((isEleNull || resultDataBean.getIsAssistant() != 1) && resultDataBean.getAudioAccompanyFileList() != null)
                    accompanyFileList.addAll(resultDataBean.getAudioAccompanyFileList());
                mp3PlayAdapter2.notifyDataSetChanged();
            }

            if (resultDataBean.getDemonstrationFileList() != null) {
                // 演示
                demonstrationFileList.clear();
                demonstrationFileList.addAll(resultDataBean.getDemonstrationFileList());
                videoPlayAdapter2.notifyDataSetChanged();
            }
            checkSucaiVisable();


            // The hand picks are reset first, so a score without main-play files leaves all three
            // null; later files with the same hand overwrite earlier ones.
            playBeans = null;
            playBeanl = null;
            playBeanr = null;

            if (null != smartFileList && smartFileList.size() >= 1) {
                for (MusicMp3ListBean bean1 : smartFileList) {
                    if (!"3".equals(bean1.getPlatformType())) {
                        if (bean1.getHand() == 2) {
                            playBeans = bean1;
                        } else if (bean1.getHand() == 1) {
                            playBeanr = bean1;

                        } else {
                            playBeanl = bean1;
                        }
                    }
                }
            }

            // Reset first, so a score without accompaniments passes null to the step screens.
            accompanyplayBeans = null;
            if (resultDataBean.getAccompanyFileList() != null && resultDataBean.getAccompanyFileList().size() > 0) {
                accompanyplayBeans = resultDataBean.getAccompanyFileList().get(0);
            }
            // The audio accompaniments are also kept in the shared GlobalUtils list, which is
            // replaced on each reply.
            GlobalUtils.accompanyplayBeansList.clear();
            if (resultDataBean.getAudioAccompanyFileList() != null) {
                GlobalUtils.accompanyplayBeansList.addAll(resultDataBean.getAudioAccompanyFileList());
            }
            // The step entry is enabled only with an electronic file and either isAssistant 1 or
            // the Hawk "NEIRONGMODE" setting on.
            notifyUi((!isEleNull) && (resultDataBean.getIsAssistant() == 1 || Hawk.get("NEIRONGMODE", false)));
            sucaiHelp.setBookId(resultDataBean.getMusiclibraryId(),resultDataBean.getMusicId());
        } else if (bean instanceof VoinceBean) {
            VoinceBean voinceBean = (VoinceBean) bean;
            List<VoinceBean.ResultDataBean> voinceBeanList = voinceBean.getResultData();
            // The map is rebuilt from scratch; now that it is non-empty, initData will not request
            // the tips again.
            PracticeUtil.voince = new HashMap<>();
            DownloadHelper downloadHelper = DownloadHelper.getInstance();
            for (VoinceBean.ResultDataBean re : voinceBeanList) {
                // The local name is the code value, then the GlobalUtils.isFantiStr() suffix, then
                // the extension of the remote path: code 12 with a remote ".mp3" file gives the
                // voince folder plus "12", the suffix and ".mp3". The file is queued for download
                // when it is missing or when the remote path differs from the one stored in Hawk
                // under that code.
                String extension = re.getVoicePath().substring(re.getVoicePath().lastIndexOf("."));
                String path = FileUtils.getFile(this, "voince") + re.getCodeValue() + GlobalUtils.isFantiStr() + extension;
                File file = new File(path);
                if(!file.exists() || !re.getVoicePath().equals(Hawk.get("" + re.getCodeValue()))){
                    downloadHelper.addTask(re.getVoicePath(), file, re.getId(), "Referer&&https://prodapi.musicschool.example");
                }
                PracticeUtil.voince.put(Integer.valueOf(re.getCodeValue()), path);
                Hawk.put("" + re.getCodeValue(), re.getVoicePath());
            }
            // All queued downloads are submitted together after the loop.
            downloadHelper.submit(this);
        }

        else if (bean instanceof PhraseInfo) {
            stopProgressDialog();
            isRequestData = false;
            PhraseInfo phraseinfobean = (PhraseInfo) bean;
            // phraseInfo being non-null is one of the checks in openNextActivity.
            phraseInfo = phraseinfobean.getResultData();
            try {
                List<PhraseList> phrases = phraseInfo.getPhraseList();
                // The maximum beat is the third "_"-separated field of the end beat of the last
                // item in the last phrase; an end beat "2_4_37" gives 37. Any error, such as an
                // empty list or a short string, is ignored, and the helper keeps its previous
                // maximum.
                List<PhraseItemList> items = phrases.get(phrases.size() - 1).getItemList();
                String[] endBeatParts =  items.get(items.size() - 1).getEndBeat().split("_");

                final int maxBeatNum = Integer.parseInt( endBeatParts[2]);
                sucaiHelp.setMaxBeat(maxBeatNum);

            }catch (Exception ignored){

            }
        }
        else if (bean instanceof  GsonStringsBean){
            GsonStringsBean bean1 = (GsonStringsBean) bean;

            // Only one id is requested, so a reply with any other count leaves id unchanged.
            if(bean1.getResultData().size() == 1){
                id = bean1.getResultData().get(0);
            }
        }
    }

    @Override
    public void OnOtherException(int code, String msg) {
        super.OnOtherException(code, msg);
    }

    // 曲谱详情
    MusicPhraseInfo phraseInfo;

    /**
     * When enabled, shows the step entry, allows rotation and refreshes the notices. Otherwise it
     * hides the entry, locks portrait, cancels the pending hint and closes the loading dialog.
     * Orientation is left alone while the guide shows.
     */
    private void notifyUi(boolean isEnable) {
        if(!showguide)
            setRequestedOrientation(isEnable ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        showVince = false;
        this.isEnable = isEnable;
        flEntry.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        if (!this.isEnable) {
            mhandler.removeCallbacks(runnable);
            stopProgressDialog();
        } else {
            initNoticeUi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The helper is restarted on each resume, because openNextActivity stops it.
        sucaiHelp.onStart();
        // The loading dialog is shown only on the first resume after initData sent the request.
        if (isRequestData && !TextUtils.isEmpty(musicId)) {
            isRequestData = false;
            showProgressDialog(getString(R.string.qupu_loading)
            );
        }
        // The piano service is started when it is missing; from Android O it is started as a
        // foreground service.
        if (null == application.getService()) {
            Intent intent = new Intent(PracticePianoActivity.this, MyPianoService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        if (null != shifan)
            shifan.setChecked(false);
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            pianoDisConnect();
        } else {

            // drawable3 is used when isDengTiao or isA1DengTiao is set, drawable2 for an isAIPiano
            // that needs audio Bluetooth, and drawable otherwise; these three flags also accept
            // the version without a query.
            if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                tv_connect.setCompoundDrawables(null, drawable3, null, null);
            } else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                tv_connect.setCompoundDrawables(null, drawable2, null, null);
            } else
                tv_connect.setCompoundDrawables(null, drawable, null, null);

            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                isRightVersion = true;
            tv_connect.setText(getString(R.string.piano_connected));
        }

        // Only after returning from a step screen is the hint rerun and are the step buttons
        // recomputed from the static lists.
        setFingerPoint(showVince);
        if (showVince)
            setButtonType1();
        volumeToolImp.justinitVolumeUI();
        Log.e("PracticePianoActivity", "PracticePianoActivity end onResume");
        // Once a sound source has been chosen, its md5 goes to dealZip on every resume.
        if (bean != null)
            ZipManagerKt.dealZip(this, bean.getMd5());
    }

    boolean isEnable;


    /**
     * Handles string events: connection changes, the QiniuJiepaiEvent start message, player show
     * and hide, and the request to reattach the MIDI callbacks.
     */
    @Override
    public void OnMainEvent(String msg) {
        super.OnMainEvent(msg);
        if ("CONNECTED_CHANGE".equals(msg)) {
            // On connect, the firmware is queried unless it is already accepted, and the helper is
            // told the new state.
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                    isRightVersion = true;
                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    tv_connect.setCompoundDrawables(null, drawable3, null, null);

                } else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                    tv_connect.setCompoundDrawables(null, drawable2, null, null);
                } else
                    tv_connect.setCompoundDrawables(null, drawable, null, null);
                tv_connect.setText(getString(R.string.piano_connected));
                checkVersion();
                sucaiHelp.connectionChange(true);
            } else {
                pianoDisConnect();
                sucaiHelp.connectionChange(false);
            }

        } else if (msg.startsWith("QiniuJiepaiEvent")) {
            // The message has the form "QiniuJiepaiEvent/res/deviation/scale". After one second,
            // the entry and switch button are hidden, portrait is locked and tvJiepai is checked
            // with the "back" tag so its listener skips the settings screen. Deviation is clamped
            // to 20..220, so "QiniuJiepaiEvent/4/300/2" starts with deviation 220, res 4 and scale
            // 2. onStop drops this if the screen stops before the second is up.
            mhandler.postDelayed(() -> {

                flEntry.setVisibility(View.GONE);
                tvSwitchContent.setVisibility(View.GONE);
                resetOrientationPortrait();
                tvJiepai.setTag("back");
                tvJiepai.setChecked(true);


                String[] arr = msg.split("/");
                String resText = arr[1];
                String deviation = arr[2];
                String scale = arr[3];
                int deviationD = Integer.parseInt(deviation);
                if (deviationD > 220) {
                    deviationD = 220;
                } else if (deviationD < 20) {
                    deviationD = 20;
                }

                int res = Integer.parseInt(resText);
                Log.e("aaa", deviationD + "/" + res);
                sucaiHelp.startJiepai(deviationD, res, Integer.parseInt(scale));

            }, 1000);


        } else if (msg.equals("jiepaiBack")) {
            tvJiepai.setChecked(false);
            if (null != banzou)
                banzou.setChecked(false);
            if (null != zhutan)
                zhutan.setChecked(false);
            if (null != shifan)
                shifan.setChecked(false);
        } else if (msg.equals("showPlayer")) {
            // While a player shows, the entry and switch button are hidden and phones are locked
            // to portrait; "hidePlayer" restores them, and the entry only when it is enabled.
            flEntry.setVisibility(View.GONE);
            tvSwitchContent.setVisibility(View.GONE);
            resetOrientationPortrait();

        } else if (msg.equals("hidePlayer")) {
            if (isEnable)
                flEntry.setVisibility(View.VISIBLE);
            tvSwitchContent.setVisibility(View.VISIBLE);
            resetOrientation();

        } else if (msg.equals("clearMidiCallback")) {
            application.getService().setmMidiSenderCallback(this);
            application.getService().setMidiSendCallBack(sucaiHelp);
        }
    }

    /**
     * Also clears isRightVersion, so the firmware is queried again on the next connect.
     */
    private void pianoDisConnect() {
        tv_connect.setCompoundDrawables(null, drawable1, null, null);
        tv_connect.setText(R.string.not_connected);
        isRightVersion = false;
    }

    /**
     * Opens the Wi-Fi dialog when Wi-Fi is connected and the Bluetooth dialog otherwise; both get
     * showTips.
     */
    private void checkConnected() {
        Bundle bundle;
        if (GlobalUtils.isConnetWifi) {
            bundle = new Bundle();
            bundle.putBoolean("showTips", true);
            openActivity(WifiConnectDialogActivity.class, bundle);
        } else {
            bundle = new Bundle();
            bundle.putBoolean("showTips", true);
            openActivity(BleConnectDialogActivity.class, bundle);
        }

    }

    /**
     * Runs when the activity handles a rotation itself. Pending handler work, including the hint
     * and the animation stop, is dropped first. On phones the fragments are rebuilt. Turning to
     * landscape closes an open bottom panel, and turning to portrait closes an open drawer. After
     * 200 ms a click on tvSwitchContent reopens the same content in the new layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mhandler.removeCallbacksAndMessages(null);
        initSwitchView();

        if (!ScreenUtils.isPad(PracticePianoActivity.this)) {
            initFragment();

            boolean needCallClick = false;
            if (ScreenUtils.isLand(PracticePianoActivity.this)) {
                if (view1.getVisibility() == View.VISIBLE) {
                    needCallClick = true;
                }
                if (needCallClick) {
                    tvSwitchContent.setTag("");
                    bgRecent.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                }

                ViewKt.bindFragment(viewPager, getSupportFragmentManager(), fragments, null, true);
                ViewKt.bindDrawerLayout(viewPager, fragments, mDrawLayout, this, Gravity.END);
                if (!TextUtils.isEmpty(definitionId)) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setNavigator(initNavigator(viewPager));
                    ViewPagerHelper.bind(indicator, viewPager);
                }
            } else {
                needCallClick = mDrawLayout.isDrawerOpen(GravityCompat.END);

                if (needCallClick) {
                    mDrawLayout.closeDrawer(GravityCompat.END);
                }
                // Clearing showSwitch makes the next opening of the bottom panel bind its pager to
                // the rebuilt fragments.
                showSwitch = false;
            }

            if (needCallClick) {
                mhandler.postDelayed(() -> {
                    tvSwitchContent.performClick();
                }, 200);

            }
        }

        // On phones, kaka moves to the view for the new orientation, and its animation is stopped
        // here because its delayed stop was just dropped.
        if (!ScreenUtils.isPad(PracticePianoActivity.this)) {
            kaka.setVisibility(View.GONE);
            if (ScreenUtils.isLand(PracticePianoActivity.this)) {
                kaka = findViewById(R.id.iv_kaka1);
            } else {
                kaka = findViewById(R.id.iv_kaka);
            }
            kaka.setImageResource(R.drawable.kakatip);
            stopAnim();
            kaka.setVisibility(View.VISIBLE);
        }

        // The picture adapter is attached again so the list redraws in the new layout.
        if (null != mAdpter) {
            recyclerQupu.setAdapter(mAdpter);
            mAdpter.notifyDataSetChanged();
        }
        newConfig.getLayoutDirection();
    }


    GuideViewFragment fGuide;
    View guide0;

    /**
     * On phones, allows rotation again and rearms resetOrientationPortrait; pads are left
     * unchanged.
     */
    private void resetOrientation() {
        if (ScreenUtils.isPad(PracticePianoActivity.this))
            return;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        needset = true;
    }

    /**
     * Locks phones to portrait, once per rearm by resetOrientation; pads are never locked here.
     */
    private void resetOrientationPortrait() {
        int deviceOrientation = getResources().getConfiguration().orientation;

        if (!ScreenUtils.isPad(PracticePianoActivity.this) && needset) {
            needset = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Subclass with no screen logic of its own; everything else is inherited from
     * PracticePianoActivity.
     */
    public static class PracticePianoActivityPortrait extends PracticePianoActivity {

        /**
         * The activity's own onCreate; onCreate reaches it through the weave class.
         */
        final void onCreate$original(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            PracticePianoActivity$PracticePianoActivityPortrait$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
        }
    }

    /**
     * Releases the volume observer, the player helper, FluidUtil and this score's speed settings,
     * and cancels the timer so nothing is uploaded afterwards. The engine release is posted 500 ms
     * later, only when a step screen was opened. A "refreshAiRecent" BusEvent is posted on the
     * default EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VolUtil.release(this);
        if(null != sucaiHelp)
            sucaiHelp.onStop();

        FluidUtil.getInstance().release();

        GlobalUtils.isSettingLidu = false;

        GmnUtils.getInstance().clearSpeed(musicId);
        GmnUtils.getInstance().clearTaskSpeed(musicId);

        if (needRelease) {
            mhandler.postDelayed(() -> {
                PracticeUtil.clearPhraseInfos();
                GmnUtils.getInstance().Release();

            }, 500);
        }

        BusEvent busEvent = new BusEvent();
        busEvent.setMsg("refreshAiRecent");
        EventBus.getDefault().post(busEvent);

        if(msoundhelper != null)
            msoundhelper.release();
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }



    }

    /**
     * Shows the kakatip image on kaka and schedules stopAnim after the given number of
     * milliseconds.
     */
    private void showAnim(long timer) {

        kaka.setImageResource(R.drawable.kakatip);

        mhandler.postDelayed(() -> stopAnim(), timer);

    }

    private void showAnim(int voinceCode) {
        showAnim(PracticeUtil.getAudioFileVoiceTime(voinceCode));
    }

    /**
     * Expects kaka to hold the kakatip image as a GifDrawable, which showAnim and
     * onConfigurationChanged set; otherwise the cast throws.
     */
    private void stopAnim() {
        GifDrawable gifFromResource = (GifDrawable) kaka.getDrawable();
        gifFromResource.stop();
    }

    /**
     * Queries the firmware only while connected and not yet accepted; the reply comes back as a
     * "Ble" or "Wifi" bus event that setView parses.
     */
    private void checkVersion() {
        if ((GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) && !isRightVersion)
            pianoUtilSet.getPianoVersion();
    }

    /**
     * Sends the query's four bytes through writeNoVolConfigMsg on the service's network MIDI
     * device, so the service must exist.
     */
    PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte byte1, byte byte2, byte byte3, byte byte4) {
            application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(byte1, byte2, byte3, byte4);
        }
    };




    /**
     * Stops both guide players and drops all delayed work, including hints, animation stops and a
     * pending QiniuJiepaiEvent start.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(playerHelp != null) {
            playerHelp.stop();
        }
        if(playerHelp1 != null) {
            playerHelp1.stop();
        }
        mhandler.removeCallbacksAndMessages(null);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        if ("Ble".equals(event.getMsg())) {
            // Replies are upper-cased before the marker search. On Bluetooth, pianos flagged
            // isAIPiano, isDengTiao or isA1DengTiao are accepted without parsing.
            String jsonStr = ((String) event.getData()).toUpperCase();
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                isRightVersion = true;
            if (!GlobalUtils.isAIPiano && !GlobalUtils.isA1DengTiao && !GlobalUtils.isDengTiao) {
                if (jsonStr.contains("F00F02"))
                    setView(jsonStr);
            }

        } else if ("Wifi".equals(event.getMsg())) {
            String jsonStr = ((String) event.getData()).toUpperCase();
            if (jsonStr.contains("F00F02"))
                setView(jsonStr);
        } else if ("jiepai".equals(event.msg)) {

            // "jiepai" starts the helper only while this screen is in front.
            if (mContext.isForeground()) {
                sucaiHelp.startJiepai();
            }
        } else if ("showAnim".equals(event.msg)) {
             // The data has the form "time&code". Code 2 starts playerHelp, and 3 stops it and
             // starts playerHelp1. Code 1 only plays voice 1, and any other code stops both
             // players before playing its voice. Both players exist only after prepare(), which
             // showGuide runs.
             long initTime = Long.parseLong(((String) event.getData()).split("&")[0]);

             int voinceCode = Integer.parseInt(((String) event.getData()).split("&")[1]);
             if(voinceCode == 2){
                 playerHelp.start();
             }else if(voinceCode == 3){
                 playerHelp.stop();
                 playerHelp1.start();
             }else {
                 if(voinceCode != 1) {
                     playerHelp.stop();
                     playerHelp1.stop();
                 }
                 msoundhelper4.play(voinceCode);
             }
        }
        else if ("dismissGuide" == event.msg){
            // Hides the guide overlay and allows rotation again.
            guide0.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }


    /**
     * Set only by showGuide; while true, hint voices are muted and notifyUi leaves orientation
     * alone.
     */
    boolean showguide = false;

    /**
     * Creates each player once and loads qumu_2.mp3 and qumu_3.mp3 from assets; an IOException is
     * ignored and leaves that player without a source.
     */
    void prepare(){
        if(playerHelp  == null){
            playerHelp = new MediaPlayerHelp();
        }
        try {
            playerHelp.setAssetFileDescriptor(getAssets().openFd("qumu_2.mp3"));
        } catch (IOException e) {

        }
        if(playerHelp1  == null){
            playerHelp1 = new MediaPlayerHelp();
        }
        try {
            playerHelp1.setAssetFileDescriptor(getAssets().openFd("qumu_3.mp3"));
        } catch (IOException e) {

        }
    }

    // 从固件版本回复中解析版本号，低于1.48时提示
    private void setView(String jsonStr) {
        // Only the part after the first marker is read; a reply without the marker leaves
        // isRightVersion unchanged.
        String[] arr = jsonStr.split("F00F02");
        if (arr.length > 1) {
            String versionStr = arr[1];
            String major = versionStr.substring(0, 2);
            String minor = versionStr.substring(2, 4);
            // The reply after the marker "F00F02" holds major and minor as two hex digits each.
            // Both are turned into decimal and compared as major, then minor. Example: "0130..."
            // gives major 0x01 = 1 and minor 0x30 = 48, so 1.48 passes. A minor of 0x05 gives
            // 1.05, which fails.
            isRightVersion = Integer.parseInt(major, 16) > 1 || (Integer.parseInt(major, 16) == 1 && Integer.parseInt(minor, 16) >= 48);
            if (!isRightVersion) {
                ToastUtils.showToast(this, getString(R.string.version_148));
            }
        }
    }

    /**
     * Runs once while the Hawk flag persists. The flag is set before the guide shows, so an
     * interrupted guide is not shown again. It prepares the guide audio, locks the current
     * orientation and hides kaka, then shows a six-step guide that can't be cancelled, over the
     * step area, tv_connect, the tvSucai area and each step button.
     */
    private void showGuide() {
        if (Hawk.get("showGuide0", false))
            return;

        Hawk.put("showGuide0", true);



        prepare();
        showguide = true;
        setRequestedOrientation(ExtKt.isLandscape(this) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        kaka.setVisibility(View.GONE);
        // A phone in landscape uses the second guide anchor, matching the choice of kaka view.
        if(!ScreenUtils.isPad(PracticePianoActivity.this) && ScreenUtils.isLand(PracticePianoActivity.this)){
            guide0 = findViewById(R.id.guide1);
        }else
            guide0 = findViewById(R.id.guide);
        guide0.setVisibility(View.VISIBLE);
        fGuide = new GuideViewFragment.Builder()
                .addGuidViewBundle(new GuideViewBundle.Builder()
                        .setTargetView(guide0)
                        .setHintView(View.inflate(this, R.layout.guideview_step0, null))
                        .setDismissOnClicked(true)
                        .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size180), 0, 0, 0)
                        .setTransparentSpace(0, 0, 0, 0)
                        .setOutlineType(1)
                        .setHintViewDirection(3).setIndex(1)
                        .build())
                .addGuidViewBundle(new GuideViewBundle.Builder()
                        .setTargetView(tv_connect)
                        .setHintView(View.inflate(this, R.layout.guideview_step1, null))
                        .setDismissOnClicked(true)
                        .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size200), 0, 0, 0)
                        .setTransparentSpace(0, 0, 0, 0)
                        .setOutlineType(1)
                        .setHintViewDirection(4).setIndex(2)
                        .build())
                .addGuidViewBundle(new GuideViewBundle.Builder()
                        .setTargetView(ScreenUtils.isPad(PracticePianoActivity.this) ? findViewById(R.id.sucai) : tvSucai)
                        .setHintView(View.inflate(this, R.layout.guideview_step2, null))
                        .setDismissOnClicked(true)
                        .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, ScreenUtils.isPad(PracticePianoActivity.this) ? R.dimen.size60 : R.dimen.size80), 0, 0, 0)
                        .setTransparentSpace(0, 0, 0, 0)
                        .setOutlineType(1)
                        .setHintViewDirection(4).setIndex(3)
                        .build())
                .addGuidViewBundle(new GuideViewBundle.Builder()
                        .setTargetView(guide0)
                        .setTargetView2(step1)
                        .setHintView(View.inflate(this, R.layout.guideview_step3, null))
                        .setDismissOnClicked(true)
                        .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size70), 0, 0, 0)
                        .setTransparentSpace(0, 0, 0, 0)
                        .setOutlineType(1)
                        .setHintViewDirection(3).setIndex(4)
                        .build())
                .addGuidViewBundle(new GuideViewBundle.Builder()
                        .setTargetView(guide0)
                        .setTargetView2(step2)
                        .setHintView(View.inflate(this, R.layout.guideview_step4, null))
                        .setDismissOnClicked(true)
                        .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size70), 0, 0, 0)
                        .setTransparentSpace(0, 0, 0, 0)
                        .setOutlineType(1)
                        .setHintViewDirection(3).setIndex(5)
                        .build())
                .addGuidViewBundle(new GuideViewBundle.Builder()
                        .setTargetView(guide0)
                        .setTargetView2(step3)
                        .setHintView(View.inflate(this, R.layout.guideview_step5, null))
                        .setDismissOnClicked(true)
                        .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size180), 0, 0, 0)
                        .setTransparentSpace(0, 0, 0, 0)
                        .setOutlineType(1)
                        .setHintViewDirection(3).setIndex(6)
                        .build())

                .setCancelable(false).build(6);
        fGuide.show(getSupportFragmentManager(), "hit");
    }


    /**
     * Masking with 0xF0 drops the channel from the status byte. For example, 0x93 & 0xF0 = 0x90 =
     * 144, a note on from channel 4, which sets the flag; other messages are ignored.
     * uploadlianxidata consumes the flag.
     */
    @Override
    public void SendAMidi(byte[] midiData) {
        if ((midiData[0] & 0xF0) == 144 || (midiData[0] & 0xF0) == 128 || (midiData[0] & 0xF0) == 176) { // note on、note off 或控制变化
            hasmidi = true;
        }

    }

    /**
     * Stops the timer. Only when no electronic file is loaded and an id exists does it also upload
     * the seconds since the last tick, and only when there are 60 or fewer; leaving 42 s after a
     * tick uploads 42.
     */
    private void onUserLeaveInModeUpload() {
        if (uploadTimer == null) {
            return;
        }
        if (StringUtils.isNullOrEmpty(eleFile) && !id.equals("")) {
            uploadTimer.cancel();
            uploadTimer = null;
            int lasttime = (int) ((System.currentTimeMillis() - lastupdatetime) / 1000);
            if (lasttime <= 60) {
                uploadlianxidata(false, lasttime);
            }
            return;
        }
        uploadTimer.cancel();
        uploadTimer = null;
    }

    // 每分钟上报一次练习数据
    private void inituploadTimer() {
        // The timer is built with a one-day total and a 60000 ms interval. Each tick stamps
        // lastupdatetime and uploads a full 60 seconds, and onUserLeaveInModeUpload measures the
        // leftover from that stamp.
        lastupdatetime = System.currentTimeMillis();
        updatetime = 0;
        uploadTimer = new CountDownTimer(onedayminsecondtime, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                lastupdatetime = System.currentTimeMillis();
                updatetime = 60;
                uploadlianxidata(false, updatetime);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private int updatetime = 0;
    private long lastupdatetime = 0;
    private boolean hasmidi;
    /**
     * Builds one report and sends it only when there is something to report: MIDI or accompaniment
     * activity since the last report, or queued tool items. The duration block is added only when
     * lasttime is above 0. userType is 1 for non-teachers and 2 for teachers, and isElectronic is
     * 1 when an electronic file is loaded.
     */
    public void uploadlianxidata(Boolean isComplete,long lasttime) {

        HashMap<String,Object> paramsInt = new HashMap<>();
        paramsInt.put("aiType",ConstantsKt.getAiType());
        if (!TextUtils.isEmpty(courseId)) {
            paramsInt.put("courseId",courseId);
        }

        paramsInt.put("type",0);
        paramsInt.put("isElectronic",StringUtils.isNullOrEmpty(eleFile) ? 0 : 1);
        paramsInt.put("musicId",musicId);
        paramsInt.put("musiclibraryId",musiclibraryId);
        paramsInt.put("systemType",2);
        paramsInt.put("userType",!CommonUtil.isTeacher()? 1: 2);
        paramsInt.put("userId",GlobalUtils.uid);
        boolean needUpload = false;
        if(hasmidi || hastools){
            HashMap<String,Object> electronics = new HashMap<>();
            needUpload = true;
            if(lasttime > 0){
                electronics.put("practiceDuration",lasttime);
                electronics.put("isComplete",isComplete ? 1 : 0);
                electronics.put("isEffectiveDuration", hasmidi ? 1 : 0);
                electronics.put("isAccompany", hastools ? 1 : 0);
                electronics.put("electronicNumId",id);
                paramsInt.put("electronicNumDTO",RetrofitUtils.getJson(electronics));
            }

            // hasmidi is reset by every report, but hastools stays set while accompaniment is on,
            // so running accompaniment counts toward each minute.
            hasmidi = false;
            if(!isAccompany)
            hastools = false;
        }

        // Queued tool items are converted, sent in the same report and then cleared.
        if(toolUploadItemBeans.size() > 0){
            HashMap<String,Object> insertMusicElectronicToolDTO = new HashMap<>();
            List<HashMap<String,Object>> toolItemList = new ArrayList<>();
            for(ToolUploadItemBean bean : toolUploadItemBeans){
                HashMap<String,Object> itemListBean = new HashMap<>();
                itemListBean.put("hand",bean.getHand());
                itemListBean.put("toolType",bean.getToolType());
                itemListBean.put("duration",bean.getDuration());
                itemListBean.put("isComplete",bean.getIsComplete());
                itemListBean.put("playAmount",bean.getPlayAmount());
                itemListBean.put("startNum",bean.getPhraseNum());
                itemListBean.put("endNum",bean.getEndNum());
                itemListBean.put("musicFileId",bean.getId());
                toolItemList.add(itemListBean);
            }
            toolUploadItemBeans.clear();
            insertMusicElectronicToolDTO.put("toolItemList",RetrofitUtils.getJsonArray(toolItemList));
            insertMusicElectronicToolDTO.put("taskPianoId","");
            needUpload = true;
            paramsInt.put("insertMusicElectronicToolDTO",RetrofitUtils.getJson(insertMusicElectronicToolDTO));

        }
        if(needUpload){
            RetrofitUtils.getInstance().insertElectronicReported(RetrofitUtils.getJsonRequestBody(paramsInt)).enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    boolean isAccompany;
    /**
     * Records whether accompaniment is on; turning it on marks tool use for the next report.
     */
    @Override
    public void updateToolsUseStatus(boolean isAccompany){
        this.isAccompany = isAccompany;
        if(isAccompany && !hastools)
            hastools = true;
    }

    private ArrayList<ToolUploadItemBean> toolUploadItemBeans = new ArrayList<>();

    /**
     * Queues one tool usage item for the next report. For type 6, start and end are divided by
     * 1000, so 5000 and 12000 become 5 and 12.
     */
    @Override
    public void toolsUsenotFull(int type,int start,int end,String id,int duration,Boolean isComplete){
        Log.e("LTZ33", "playFinished: startTime:" + start + " endTime:" + end + " duration:" + duration);

        ToolUploadItemBean itemBean = new ToolUploadItemBean();
        itemBean.setDuration(duration);
        itemBean.setIsComplete(isComplete ? 2 : 5);
        itemBean.setPlayAmount(1);
        itemBean.setToolType(type);
        itemBean.setId(id);
        if(type == 6 ){
            itemBean.setPhraseNum(start/1000);
            itemBean.setEndNum(end/1000);
        }
        // Durations over 600 are capped at 600.
        if(duration > 600){
            itemBean.setDuration(600);
        }

            toolUploadItemBeans.add(itemBean);
    }
     /**
      * True once the bottom panel's pager has been bound; it is cleared on rotation to portrait.
      */
     boolean showSwitch;
    /**
     * Binds the bottom panel's pager to the current fragments and sets up its tab indicator, which
     * is hidden in task mode.
     */
    public void showpupSwitchContent() {
        showSwitch = true;
        ViewKt.bindFragment(viewPager1, getSupportFragmentManager(), fragments, null, true);
        if (!TextUtils.isEmpty(definitionId)) {
            indicator1.setVisibility(View.GONE);
        } else {
            indicator1.setNavigator(initNavigator(viewPager1));
            ViewPagerHelper.bind(indicator1, viewPager1);
        }
    }

    /**
     * Rebuilds the fragment list: one task fragment in task mode, one main-course fragment when
     * aitype is 3, and otherwise the recent-practice and teaching-book fragments at indices 0 and
     * 1, which callBack and callBack2 address.
     */
    private void initFragment() {

        if (fragments.size() > 0) {
            fragments.clear();
        }

        // This takes musiclibraryId from the launch intent only when none is set yet.
        if (musiclibraryId == null)
            musiclibraryId = getIntent().getStringExtra("musiclibraryId");
        if (!TextUtils.isEmpty(definitionId)) {
            fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.TASK_AI_COURSE, getIntent().getStringExtra("time"), musicId, callBack3, getIntent().getStringExtra("aitaskCourseId")));
        } else {
            if (isFromAIMainClass) {
                fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.MAIN_AI_COURSE, "", musicId, callBack2,courseId));
            } else {
                fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.RECENT_PRACTICE_COURSE, "", musicId, callBack,""));
                fragments.add(SwitchContentFragment.newInstance(SwitchContentFragment.TEACHING_BOOK, musiclibraryId, musicId, callBack2,""));
            }
        }

    }

    /**
     * Builds one tab per title; clicking a tab moves the given pager to its index. The indicator
     * is a 32 by 3 dp line with rounded ends in orange_f7.
     */
    private CommonNavigator initNavigator(ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.gray_3b));
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(ScreenUtils.dip2px(context, 32));
                linePagerIndicator.setLineHeight(ScreenUtils.dip2px(context, 3));
                linePagerIndicator.setRoundRadius(ScreenUtils.dip2px(context, 3));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.orange_f7));
                return linePagerIndicator;
            }
        });
        return commonNavigator;
    }

}
