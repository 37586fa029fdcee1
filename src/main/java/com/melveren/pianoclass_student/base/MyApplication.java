/*
 * Sets up process-wide state at start-up: the Hawk and SharedPreferencesUtils stores, routing,
 * image loaders, and the signed-in user, which is read back from preferences into GlobalUtils.
 * Analytics, crash reporting, WeChat and the Zego live-room and docs SDKs are started only by
 * checkProtocol, and only once the stored "hasconfirm" flag is true. An activity-lifecycle counter
 * tells foreground from background: on first entry it reports a login record, and when the count
 * reaches zero it posts AppBackgroundEvent. The Zego engine in g_ZegoApi is shared through
 * getZegoLiveRoom and getRTCInstance, and reInitEngineEnv rebuilds it through a delayed Handler
 * message.
 */
package com.melveren.pianoclass_student.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.ConstantsKt;
import com.example.commonlib.base.GJHHelper;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.orhanobut.hawk.Hawk;
import com.taobao.accs.utl.UtilityImpl;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melveren.accountsecurity.face.FaceSDK;
import com.melveren.feature_offline_group_course.db.OfflineGroupCourseDatabase;
import com.melveren.pianoclass_student.activity.aiPractice.event.AppBackgroundEvent;
import com.melveren.pianoclass_student.callback.WifiCamDataCallBack;
import com.melveren.pianoclass_student.database.DBManager;
import com.melveren.pianoclass_student.service.MyPianoService;
import com.melveren.pianoclass_student.utils.CmdUtils;
import com.melveren.pianoclass_student.utils.HttpsImageDownloader;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.SystemUtil;
import com.melveren.pianoclass_student.utils.TimeUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.utils.ZegoVideoCaptureFactoryAUX;
import com.melveren.rtcmodule.intface.ContextUtils;
import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.audioencryptdecrypt.ZegoAudioEncryptDecrypt;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;

import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.router.PageNavigation;
import dagger.hilt.android.HiltAndroidApp;

import im.zego.zegodocs.ZegoDocsViewConfig;
import im.zego.zegodocs.ZegoDocsViewManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.DeviceUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@HiltAndroidApp(BaseApplication.class)
public class MyApplication extends Hilt_MyApplication implements ContextUtils {
    /**
     * Assigned in onCreate, so getContext returns null for any caller that runs before the
     * application object has been created.
     */
    private static MyApplication mApplication;
    public static final long appId = 0L; // 应用程序id
    public static final byte[] appSign = {}; // 应用程序签名

    /**
     * Cached copy of the signed-in user; getUserInfoData overwrites it from preferences on every
     * call, and setUserInfo replaces it directly.
     */
    private UserInfo userInfoData;
    public static MyApplication getContext() {
        return mApplication;
    }

   /**
    * Builds an en_US locale when GlobalUtils.isEnglish is set, makes it the JVM default and pushes
    * it into the app resources. It reads mApplication, so it must not run before onCreate.
    */
   public static void updateContext(){
        Locale refreshSys = null;
        if (GlobalUtils.isEnglish) {
            refreshSys = new Locale(Locale.ENGLISH.getLanguage(), Locale.US.getCountry());
        } else {
            refreshSys = new Locale("", GlobalUtils.isFanti ? "" : "");
        }
        Locale.setDefault(refreshSys);
        Configuration config = mApplication.getResources().getConfiguration();
        config.locale = refreshSys;
        mApplication.getResources().updateConfiguration(config, mApplication.getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The saved language is keyed per user id, and -1 is the default when nothing was saved
        // for that user, so only then are strings reloaded to follow the new system configuration.
        int position = (int) Hawk.get("LanguageType" + GlobalUtils.uid, -1);
        if (position == -1) {     // 未保存过 则跟随系统
            GJHHelper.reloadStrings(mApplication);
        }
    }
    /**
     * Assigned only by getDB and closed in onTerminate when non-null.
     */
    DBManager dbManager;
    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk is built first because later steps in this class call Hawk.put and Hawk.get,
        // including the locale saved further down in this method.
        Hawk.init(MyApplication.this).build();

        // Set before reloadStrings and the other helpers below, so anything that calls getContext
        // during start-up already gets this instance.
        mApplication = this;
        GJHHelper.reloadStrings(this);
        Log.e("", "PianoStudentApp MyApplication onCreate" + MyApplication.this);
        PageNavigation.registerRoutes(this);
        ARouter.init(this);
        DeviceUtils.init(this);
        // Must come before checkProtocol and getUserInfoData, because both read values through
        // SharedPreferencesUtils.
        initSharedPreferencesUtils();
        GlobalUtils.url_extr = "";
        GlobalUtils.baseUrl = APIManager.initApiUrl();
        GlobalUtils.versioncode = "4.5.5";
        OfflineGroupCourseDatabase.create(this);
        initImageLoader(this);

        // The lifecycle callbacks are registered during onCreate, so the activity counter already
        // covers the first activity that starts.
        getAppForegroundStatus();
        // 初始化大图加载库
        BigImageViewer.initialize(GlideImageLoader.with(this));

        // userInfoData has not been loaded yet at this point in onCreate, so the
        // UmengUtils.onLogin branch inside checkProtocol only fires on a later call, made after
        // getUserInfoData or setUserInfo.
        checkProtocol();


        // Stores the default Locale under "sysLocal" before the language setup that follows.
        Hawk.put("sysLocal", Locale.getDefault());
        getUserInfoData();
        GJHHelper.initLanguage(this);
        setRxJavaErrorHandler();

    }

    /**
     * Does nothing while "hasconfirm" is false. It is public so it can be called again once the
     * flag is set, and every call with the flag true re-runs each SDK init in it, including
     * initZego.
     */
    public void checkProtocol() {
        boolean hasConfirm = SharedPreferencesUtils.getBoolean("hasconfirm");
        if (hasConfirm) {
            FaceSDK.INSTANCE.initLicense(this);
            UmengUtils.preInitUmeng(this);
            UmengUtils.initUmeng(this);
            CrashReport.initCrashReport(getApplicationContext(), "", false);
            CrashReport.setDeviceModel(getApplicationContext(), android.os.Build.MODEL);

            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            wxapi.registerApp(GlobalUtils.appId);

            // 统计 loginId
            if (userInfoData != null) {
                if (!TextUtils.isEmpty(userInfoData.getUserId())) {
                    UmengUtils.onLogin(userInfoData.getUserId());
                }
            }
            initZego();

            /*
             * 初始化zego文档View SDK
             **/
            initZegoDoc();
        }
    }

    /**
     * Returns early when a capture thread has already started and CmdUtils.isloghasout is set.
     * Otherwise, in the main process only, it prunes old files through FileUtils.removeFileByTime,
     * makes sure the log folder exists and starts a background logcat capture.
     */
    public void recordloginfo() {
        if (isstartgetlog&&CmdUtils.isloghasout) return;
        if (UtilityImpl.isMainProcess(this)) {
            Log.i("", "MyApplication line 174 has confirm privacy protocol");
            FileUtils.removeFileByTime(getLogPathDir());
            File dir = new File(getLogPathDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    isstartgetlog = true;
                    CmdUtils.needend = false;
                    // The command keeps only error-level lines with timestamps.
                    // Binder.getCallingPid outside a binder call returns this process's own pid,
                    // so the capture is limited to this app. Output goes to a file named from the
                    // current time.
                    CmdUtils.execLogcatSilent("logcat" + " -s *:E" + " -v time " + " --pid=" + Binder.getCallingPid(), getLogPathDir() + File.separator + TimeUtils.timeFormat(System.currentTimeMillis(), "") + ".log");
                }
            }.start();
        }
    }

    boolean isstartgetlog = false;

    private String logDir = "";

    /**
     * Resolved lazily under the image-loader cache directory; unlike the other path getters it
     * does not create the folder, which recordloginfo does.
     */
    public String getLogPathDir() {
        if (TextUtils.isEmpty(logDir)) {
            logDir = StorageUtils.getCacheDirectory(this).getPath() + "/log/student";
        }
        return logDir;
    }

    /**
     * An empty string means the path has not been resolved yet; each getter below fills its field
     * on first call and returns the cached value afterwards.
     */
    private String videoDir = "";
    private String midiDir = "";
    private String svgDir = "";
    private String imgDir = "";
    private String mp3Dir = "";
    private String h5Dir = "";

    /**
     * Creates the folder on first use. The result of mkdirs is not checked, so the path is
     * returned even if the folder could not be created.
     */
    public String getH5LocalPathDir() {

        if (TextUtils.isEmpty(h5Dir)) {
            h5Dir = FileUtils.getFile(this, "");
            File file = new File(h5Dir);
            if (!file.exists()) {
                file.mkdirs();
            }

        }
        return h5Dir;
    }

    /**
     * Example: with cache directory /x the first call yields /x/video and creates it; later calls
     * skip the file-system check.
     */
    public String getVideoPathDir() {
        if (TextUtils.isEmpty(videoDir)) {
            videoDir = StorageUtils.getCacheDirectory(this).getPath() + "/video";
            File file = new File(videoDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return videoDir;
    }

    public String getMp3PathDir() {
        if (TextUtils.isEmpty(mp3Dir)) {
            mp3Dir = FileUtils.getFile(this, "");

            File file = new File(mp3Dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mp3Dir;
    }


    public String getMidiPathDir() {
        if (TextUtils.isEmpty(midiDir)) {
            midiDir = StorageUtils.getCacheDirectory(this).getPath() + "/midi";
            File file = new File(midiDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return midiDir;
    }

    public String getImgPathDir() {
        if (TextUtils.isEmpty(imgDir)) {
            imgDir = StorageUtils.getCacheDirectory(this).getPath() + "/img";
            File file = new File(imgDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return imgDir;
    }


    public String getSvgPathDir() {
        if (TextUtils.isEmpty(svgDir)) {
            svgDir = FileUtils.getFile(this, "svg");
            File file = new File(svgDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return svgDir;
    }


    /**
     * The number of activities between onStart and onStop; zero means no activity of this app is
     * visible.
     */
    private int count = 0;

    private void getAppForegroundStatus() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }


            @Override
            public void onActivityStarted(Activity activity) {
                // The counter is raised before the checks below, so a step from 0 to 1 is seen
                // here as count equal to 1.
                count += 1;
                boolean hasConfirm = SharedPreferencesUtils.getBoolean("hasconfirm", false);
                // Count of 1 marks entry to the foreground, so the login record is sent once per
                // return to the foreground, and only after the protocol was confirmed.
                if (count <= 1 && hasConfirm) {
                    reportYunsLoginLog();  // A1数据统计
                }

                // In AI-piano mode with the audio BLE requirement, or when isA1DengTiao is set,
                // returning from background sends an empty byte array through the service's MIDI
                // device, but only if an earlier background step set isAiPianoStoped.
                if ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) || GlobalUtils.isA1DengTiao) { // APP bg->ft
                    if (isAiPianoStoped) {
                        getService().getMyNetMidiDevice().sendBytes(new byte[]{});
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching zero means the last visible activity stopped, which is treated as the
                // whole app going to background.
                count -= 1;
                if (count == 0) {
                    // 通知应用进入后台
                    EventBus.getDefault().post(new AppBackgroundEvent());
                }
                // Mirrors the foreground check in onActivityStarted: it marks the stop and sends
                // the same empty byte array when the last activity stops.
                if ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) || GlobalUtils.isA1DengTiao) { // APP bg
                    if (count == 0) {
                        isAiPianoStoped = true;
                        getService().getMyNetMidiDevice().sendBytes(new byte[]{});
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // RetrofitUtils gets its context here, before reportYunsLoginLog first uses
        // RetrofitUtils.getInstance.
        RetrofitUtils.setContext(this);
    }

    /**
     * 上报A1登录数据
     */
    private void reportYunsLoginLog() {
        // Re-reads the user from preferences, so no record is sent while nobody is signed in. The
        // device type switches to pad when PkgUtil.isPad is true.
        if (getUserInfoData() != null) {
            int deviceType = ConstantsKt.DEVICE_TYPE_PHONE;
            if (PkgUtil.isPad(this)) {
                deviceType = ConstantsKt.DEVICE_TYPE_PAD;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("deviceBrand", SystemUtil.getDeviceBrand());
            map.put("deviceModel", SystemUtil.getDeviceModel());
            map.put("deviceType", deviceType);
            map.put("optSystemVersion", SystemUtil.getSystemVersion());
            map.put("systemPlatform", ConstantsKt.SYSTEM_PLATFORM_ANDROID);
            map.put("systemType", 1);
            // The request runs on the IO scheduler and the result is handled on the main thread; a
            // reply code of "0" counts as success, and any other code or error is only logged.
            RetrofitUtils.getInstance().insertYunsLoginLog(RetrofitUtils.getJsonRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                if ("0".equals(bean.getReplyCode())) {
                    Log.e("MyApplication", "接口数据上报成功");
                } else {
                    Log.e("MyApplication", bean.getReplyMsg() + "");
                }
            }, e -> Log.e("MyApplication", e.getMessage() + ""));
        }
    }

    /**
     * Set true only inside the asynchronous onInitSDK callback, whatever code it receives. While
     * it is false, getZegoLiveRoom calls initZego again, which creates a new ZegoLiveRoom in
     * g_ZegoApi.
     */
    boolean isZegoInited = false;
    private ZegoExternalVideoCapture videoCapture;
    ZegoVideoCaptureFactoryAUX factory;
    /**
     * Order matters here: the SDK context is set, then the environment and audio mode, then
     * external capture and encryption, and initSDK comes last.
     */
    private void initZego() {

        // 在调用ZegoLiveRoom其他API前先设置SDK环境
        ZegoLiveRoom.SDKContextEx sdkContext = new ZegoLiveRoom.SDKContextEx() {
            @Override
            public Application getAppContext() {
                return MyApplication.this;
            }

            @Override
            public String getSoFullPath() {
                return null;
            }

            @Override
            public String getLogPath() {
                return null;
            }

            @Override
            public String getSubLogFolder() {
                return null;
            }

            @Override
            public long getLogFileSize() {
                return 10;
            }

            @Override
            public IZegoLogHookCallback getLogHookCallback() {
                return null;
            }
        };

        ZegoLiveRoom.setSDKContext(sdkContext);
        ZegoLiveRoom.setTestEnv(false);
        g_ZegoApi = new ZegoLiveRoom();


        //-------------------------------
        //音频架构
        int audioEnCoder = SharedPreferencesUtils.getInt("AudioEnCoder2", 0);
        // Maps the stored "AudioEnCoder2" value to a device mode: 0 gives 1, 1 and 2 give 2, and 3
        // gives 3; any other value leaves the mode unset.
        if (audioEnCoder == 0) {
            ZegoLiveRoom.setAudioDeviceMode(1);
        } else if (audioEnCoder == 1) {
            ZegoLiveRoom.setAudioDeviceMode(2);
        } else if (audioEnCoder == 2) {
            ZegoLiveRoom.setAudioDeviceMode(2);
        } else if (audioEnCoder == 3) {
            ZegoLiveRoom.setAudioDeviceMode(3);
        }
        // 开启外部采集的预览功能
        ZegoLiveRoom.setConfig("vcap_external_support_preview=true");

        // The factory is kept in a field because ZegoinitHandler registers the same instance again
        // on re-init and getDevice reads its current device.
        videoCapture = new ZegoExternalVideoCapture();
        factory = new ZegoVideoCaptureFactoryAUX();
        ZegoExternalVideoCapture.setVideoCaptureFactory(factory, 1);
        ZegoAudioEncryptDecrypt.enableAudioEncryptDecrypt(true);

        // initSDK reports back asynchronously, so g_ZegoApi is returned to callers before
        // isZegoInited turns true.
        g_ZegoApi.initSDK(appId, appSign, new IZegoInitSDKCompletionCallback() {

            @Override
            public void onInitSDK(int i) {
                Log.e("", i + "");
                isZegoInited = true;
            }

        });
        Log.e("", "即构版本号：" + ZegoLiveRoom.version());
        Log.e("", ZegoLiveRoom.version());
        Log.e("", ZegoDocsViewManager.getInstance().getVersion());

    }

    /**
     * Log, data and cache folders are all placed under FileUtils.getSDCardFolder, and the custom
     * pptStepMode option is set on the manager before init is called.
     */
    private void initZegoDoc() {
        ZegoDocsViewConfig zegoDocViewConfig = new ZegoDocsViewConfig();
        zegoDocViewConfig.setAppID(appId); // 开发者自己的 appId
        zegoDocViewConfig.setAppSign(""); // 开发者自己的 appSign

        zegoDocViewConfig.setLogFolder(FileUtils.getSDCardFolder(this) + File.separator + "zegologs");
        zegoDocViewConfig.setDataFolder(FileUtils.getSDCardFolder(this) + File.separator);
        zegoDocViewConfig.setCacheFolder(FileUtils.getSDCardFolder(this) + File.separator);
        zegoDocViewConfig.setTestEnv(false);

        // Both result branches of the init callback only write a debug log, so a failed docs init
        // does not stop start-up.
        ZegoDocsViewManager.getInstance().setCustomizedConfig("pptStepMode","1");
        // 初始化 ZegoDocsViewSDK
        ZegoDocsViewManager.getInstance().init(this, zegoDocViewConfig, error -> {
            // 返回初始化 SDK 的结果。传入 0 时为初始化成功，传入非 0 时则为初始化失败
            if (error == 0) {
                Log.d("initZego", "");
            } else {
                Log.d("initZego", "");
            }
        });
    }

    /**
     * 视频引擎Engine
     */
    ZegoLiveRoom g_ZegoApi;

    /**
     * Lazily runs initZego when the init callback has not yet arrived, and returns the engine even
     * if that callback is still pending.
     */
    public ZegoLiveRoom getZegoLiveRoom() {
        if (!isZegoInited) {
            initZego();
        }

        return g_ZegoApi;
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this teardown does not
     * run when a real device kills the process.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.e("", "PianoStudentApp MyApplication onTerminate" + MyApplication.this);
        ZegoExternalVideoCapture.setVideoCaptureFactory(null, 1);
        g_ZegoApi.unInitSDK();
        isZegoInited = false;
        if (dbManager != null) {
            dbManager.closeDB();
        }


    }

    /**
     * Detaches the capture factory, uninitialises the engine, turns audio encryption off and
     * clears its callback, then schedules ZegoinitHandler to rebuild the engine.
     */
    public void reInitEngineEnv() {
        ZegoExternalVideoCapture.setVideoCaptureFactory(null, 1);
        ZegoAudioEncryptDecrypt ZegoAudioEncryptDecryptApi = new ZegoAudioEncryptDecrypt();
        g_ZegoApi.unInitSDK();
        isZegoInited = false;

        ZegoAudioEncryptDecrypt.enableAudioEncryptDecrypt(false);
        ZegoAudioEncryptDecryptApi.setAudioEncryptDecryptCallback(null);

        // Removing a pending message first makes repeated calls coalesce: calls at 0 ms and 1500
        // ms give one rebuild at 3500 ms, 2000 ms after the last call.
        if (ZegoinitHandler.hasMessages(1)) {
            ZegoinitHandler.removeMessages(1);
        }
        ZegoinitHandler.sendEmptyMessageDelayed(1, 2000);

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this application
     * object, so the rebuild runs there. It reuses g_ZegoApi and factory, and it does not call
     * setSDKContext again.
     */
    public Handler ZegoinitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ZegoLiveRoom.setTestEnv(false);
            //-------------------------------
            //音频架构
            int audioEnCoder = SharedPreferencesUtils.getInt("AudioEnCoder2", 0);
            if (audioEnCoder == 0) {
                ZegoLiveRoom.setAudioDeviceMode(1);
            } else if (audioEnCoder == 1) {
                ZegoLiveRoom.setAudioDeviceMode(2);
            } else if (audioEnCoder == 2) {
                ZegoLiveRoom.setAudioDeviceMode(2);
            } else if (audioEnCoder == 3) {
                ZegoLiveRoom.setAudioDeviceMode(3);
            }
            // 开启外部采集的预览功能
            ZegoLiveRoom.setConfig("vcap_external_support_preview=true");

            // Re-registers the factory kept from initZego, so initZego must have run before any
            // re-init message is handled.
            ZegoExternalVideoCapture.setVideoCaptureFactory(factory, 1);
            ZegoAudioEncryptDecrypt.enableAudioEncryptDecrypt(true);

            g_ZegoApi.initSDK(appId, appSign, new IZegoInitSDKCompletionCallback() {

                @Override
                public void onInitSDK(int i) {
                    Log.e("", i + "");
                    isZegoInited = true;
                }

            });
        }
    };

    /**
     * Requires initZego to have run, because factory is null until then; the cast assumes the
     * factory's current device implements WifiCamDataCallBack.
     */
    public WifiCamDataCallBack getDevice() {
        return (WifiCamDataCallBack) factory.getCurrentDevice();
    }

    /**
     * Configures the Universal Image Loader singleton: a 2 MB frequency-limited memory cache,
     * MD5-named files in an imageloader/Cache folder, and HTTPS downloads with 5 s and 30 s
     * timeouts.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = new File(StorageUtils.getCacheDirectory(context), "imageloader/Cache");
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)); // You
        // can
        // pass
        // your
        // own
        // memory
        // cache
        // implementation
        config.memoryCacheSize(2 * 1024 * 1024);
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO makes the most recently requested image load first, which suits scrolling lists.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.diskCacheFileCount(100); // 缓存的文件数量

        config.diskCache(new UnlimitedDiskCache(cacheDir));// 自定义缓存路径
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        config.writeDebugLogs(); // Remove for release app
        // https 图片下载器
        config.imageDownloader(new HttpsImageDownloader(context, 5 * 1000, 30 * 1000));
        ImageLoader.getInstance().init(config.build());

    }
    private MyPianoService service;

    /**
     * When no service is attached yet it starts MyPianoService, using startForegroundService from
     * Android O on, and returns the field as it stands. That field stays null until setService is
     * called.
     */
    public MyPianoService getService() {
        if (service == null) {
            Log.e("", "");
            Intent intent = new Intent(MyApplication.this, MyPianoService.class);
            // From Android O, a service started this way must call startForeground soon after it
            // starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyApplication.this.startForegroundService(intent);
            } else {
                MyApplication.this.startService(intent);
            }
        }
        return service;
    }

    public void setService(MyPianoService service) {
        this.service = service;
    }


    /**
     * Name passed to SharedPreferencesUtils.init at every start-up.
     */
    public String datastorename = "云上钢琴学生端";

    /**
     * Clears the saved Wi-Fi and Bluetooth device keys on each process start, so no device is
     * assumed connected after a restart; ExitApp clears the same three keys.
     */
    private void initSharedPreferencesUtils() {

        SharedPreferencesUtils.init(this, datastorename);
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
    }

    /**
     * Persists the user as JSON under GlobalUtils.USERINFO so getUserInfoData can restore it, and
     * mirrors the id, token and branch to Hawk, GlobalUtils and Bugly. The argument must be
     * non-null, because the getUserId call after the save would throw.
     */
    public void setUserInfo(UserInfo userInfoData) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(userInfoData);
        SharedPreferencesUtils.saveString(GlobalUtils.USERINFO, jsonStr);
        this.userInfoData = userInfoData;
        Hawk.put("userId", userInfoData.getUserId());
        Hawk.put("token", this.userInfoData.getToken());
        Hawk.put("branchId", this.userInfoData.getBranchId());
        GlobalUtils.uid = userInfoData.getUserId();

        GlobalUtils.token = this.userInfoData.getToken();
        GlobalUtils.versioncode = "4.5.5";
        GlobalUtils.deviceID = Build.SERIAL;
        GlobalUtils.token = userInfoData.getToken();
        GlobalUtils.branchId = userInfoData.getBranchId();
        GlobalUtils.userInfo = userInfoData;
        setBuglyUser(this.userInfoData.getUserId());//添加Bugly用户标识
    }

    /**
     * 添加Bugly用户标识
     */
    private void setBuglyUser(String userId) {
        CrashReport.setUserId(userId);
    }

    /**
     * Each call builds a new DBManager and overwrites the field, so onTerminate closes only the
     * most recent instance.
     */
    public DBManager getDB() {
        return dbManager = new DBManager(getApplicationContext());
    }

    /**
     * Parses the stored JSON on every call and refreshes GlobalUtils when a user is found. If
     * parsing throws, the field keeps its previous value and that value is returned.
     */
    public UserInfo getUserInfoData() {
        Gson gson = new Gson();
        try {
            userInfoData = gson.fromJson(SharedPreferencesUtils.getString(GlobalUtils.USERINFO), UserInfo.class);
            if (userInfoData != null) {
                GlobalUtils.uid = userInfoData.getUserId();
                GlobalUtils.userInfo = userInfoData;
                GlobalUtils.token = userInfoData.getToken();
                GlobalUtils.deviceID = Build.SERIAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfoData;
    }

    /**
     * 退出登录
     */
    public void ExitApp() {
        // Clears the device keys, stops MyPianoService and uninitialises the engine; with
        // isZegoInited false, the next getZegoLiveRoom call runs initZego again.
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
        Intent intent = new Intent(this, MyPianoService.class);
        this.stopService(intent);
        Log.e("", "");
        System.gc();
        isZegoInited = false;
        g_ZegoApi.unInitSDK();
    }

    /**
     * Only type 2 is served, returning the Zego engine; every other type returns null.
     */
    @Override
    public Object getRTCInstance(int type) {//取得SDK实例
        if (type == 2) {
            return getZegoLiveRoom();
        } else {
            return null;
        }
    }

    /**
     * The first vararg is the default value, and 0 is used when none is given: ("k") returns 0 for
     * a missing key, ("k", 5) returns 5.
     */
    @Override
    public int getSharedPreferencesInt(String key, int... defaultvalue) {
        if (defaultvalue != null && defaultvalue.length > 0) {
            return SharedPreferencesUtils.getInt(key, defaultvalue[0]);
        }
        return SharedPreferencesUtils.getInt(key, 0);
    }

    @Override
    public String getSharedPreferencesString(String key, String... defaultvalue) {
        return null;
    }

    /**
     * Set when the last activity stops in AI-piano mode and read on the next start to decide
     * whether to send bytes to the MIDI device.
     */
    boolean isAiPianoStoped = false;

    /**
     * 初始化 RxJava 2.x 的异常捕获机制，
     * 否则如果 RxJava 抛出异常则会直接导致 crash
     */
    private void setRxJavaErrorHandler() {
        // Installs the handler only if none is set and RxJava plugins are not locked down, so an
        // existing handler is never replaced.
        if (RxJavaPlugins.getErrorHandler() == null && !RxJavaPlugins.isLockdown()) {
            // 注册供 RxJava 使用的异常处理回调，防止错误信息丢失
            // 意外的 try catch throwable，传递到 RxJavaPlugins.ErrorHandler#accept 方法里处理
            RxJavaPlugins.setErrorHandler(throwable -> {
                // Undeliverable errors wrap the real cause, so a wrapped IOException lands here
                // and is only logged. IOException and InterruptedException are dropped, NPE,
                // IllegalArgumentException and IllegalStateException go to the thread's uncaught
                // handler, and anything else is logged.
                if (throwable instanceof UndeliverableException) {
                    // 没有 DownStream 下抛未知错误
                    Log.d("App", "setRxJavaErrorHandler UndeliverableException=" + throwable.getCause());

                } else if (throwable instanceof IOException) {
                    // fine, irrelevant network problem or API that throws on cancellation
                    return;

                } else if (throwable instanceof InterruptedException) {
                    // fine, some blocking code was interrupted by a dispose call
                    return;

                } else if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                    // that's likely a bug in the application
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    // When the current thread has no uncaught handler, the error is silently
                    // swallowed instead of ending the process.
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
                    }

                } else if (throwable instanceof IllegalStateException) {
                    // that's a bug in RxJava or in a custom operator
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
                    }

                } else {
                    Log.d("App", "setRxJavaErrorHandler unknown exception=" + throwable);
                }
            });
        } else {
            Log.d("App", "setRxJavaErrorHandler getErrorHandler()!=null||isLockdown()");
        }
    }

}
