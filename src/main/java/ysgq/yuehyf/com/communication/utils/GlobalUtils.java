package ysgq.yuehyf.com.communication.utils;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;

/**
 * The app's process-wide state: the signed-in user, the API address, the language and what the
 * piano connection is. MyApplication fills the user fields from the saved UserInfo; the piano
 * service sets the connection flags.
 */
public class GlobalUtils {

    /** SharedPreferences key of the signed-in user's UserInfo, as JSON. */
    public static final String USERINFO = "USERINFO";

    public static String uid;
    public static String token;
    public static String branchId;
    public static String deviceID;
    public static UserInfo userInfo;
    public static String versioncode = "4.5.5";

    /** Base address of the API ({@code APIManager.initApiUrl()}) and the path put after it. */
    public static String baseUrl;
    public static String url_extr = "";

    /** The WeChat app id this build registers with. */
    public static String appId = "";
    /** The order being paid, read back when the payment result comes in. */
    public static String orderId;

    public static boolean isFanti;
    public static boolean isEnglish;
    public static boolean isTest;

    public static boolean goLandscape;
    public static boolean isDownLoad;
    public static boolean isUpdate;
    public static boolean isPersonOprate;
    public static boolean isCloseByuser;
    public static boolean isSettingLidu;
    public static boolean isTeachCome;
    public static boolean usefluidsynth = true;

    /** The lesson whose tip was last shown. */
    public static String currentLesson;
    /** The IP of the chosen IP camera. */
    public static String currentip;

    public static List<MusicMp3ListBean> accompanyplayBeansList = new ArrayList<>();

    // The piano connection and what kind of piano it is.
    public static boolean isConnetBle;
    public static boolean isConnetWifi;
    public static boolean isAIPiano;
    public static boolean isDengTiao;
    public static boolean isA1DengTiao;
    public static boolean isA1PlusDengTiao;
    public static boolean isClassicalPiano;
    public static boolean ismustconnectAudioBle;
    public static boolean isOtherBluA2DP;
    public static boolean isCarodSound;

    // Bluetooth name prefixes of the piano models.
    public static final String CarodAI = "CarodAI";
    public static final String A2Piano = "CarodA2_";
    public static final String A2PlusPiano = "CarodA2P_";
    public static final String A1Piano = "CarodA1_";
    public static final String A1PlusPiano = "CarodA1P_";
    public static final String ClassicalPiano = "CarodC_";

    /**
     * The language sent to the server and the web pages: "1" traditional Chinese, "2" English,
     * "0" simplified Chinese (the values of the stored LanguageType).
     */
    public static String isFantiStr() {
        if (isEnglish) {
            return "2";
        }
        return isFanti ? "1" : "0";
    }
}
