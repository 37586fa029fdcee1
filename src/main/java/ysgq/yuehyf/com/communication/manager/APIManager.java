/*
 * Tracks which backend environment the app uses. saveUrlTypeToCache matches a chosen API base URL
 * against the known ones, sets the static H5_HOST and M3U8_HOST, stores a type code in
 * SharedPreferences and the URL in Hawk, then resets Retrofit. initApiUrl resets both hosts to
 * HTTPS production and returns the stored URL. refreshH5UrlTypeToCache can override H5_HOST with a
 * custom page URL saved by saveH5UrlTypeToCache, so it must run after either of the other two for
 * the override to last.
 */
package ysgq.yuehyf.com.communication.manager;

import com.orhanobut.hawk.Hawk;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class APIManager {
    /**
     * Type codes are strings stored under CACHE_API_TYPE, one per branch of saveUrlTypeToCache.
     */
    public final static String PRODUCT_API_TYPE="1";
    public final static String PRE_PRODUCT_API_TYPE="2";
    public final static String TEST_API_TYPE="3";
    public final static String HTTPS_PRO_API_TYPE="4";
    public final static String CUSTOM_API_TYPE="5";
    public final static String HTTPS_PRE_API_TYPE="6";

    public final static String PRODUCT_API_URL="http://203.0.113.10";
    public final static String PRE_PRODUCT_API_URL="http://api-pre.app.example";
    public final static String TEST_API_URL="https://api-test11.app.example";
    public final static String HTTPS_PRODUCT_API_URL="https://prodapi.app.example";
    public final static String HTTPS_PRE_PRODUCT_API_URL="https://api-pre.app.example";

    public final static String H5_PRODUCT="http://m.app.example/teach/";
    public final static String H5_PRE_PRODUCT="http://m-pre.app.example/teach/";
    public final static String H5_TEST="https://m-test11.app.example/teach/";

    public final static String M3U8_PRODUCT_HTTPS="https://m.app.example";
    public final static String M3U8_PRE_PRODUCT_HTTPS="https://m-pre.app.example";

    public final static String H5_PRODUCT_HTTPS="https://m.app.example/teach/";
    public final static String H5_PRE_PRODUCT_HTTPS="https://m-pre.app.example/teach/";
    public final static String H5_TEST_COUSTOM="http://192.168.1.75:8081/teach/";
    /**
     * Non-final, so the custom base URL can change at runtime; saveUrlTypeToCache compares against
     * its current value.
     */
    public static String CUSTOM_API_URL="http://10.10.4.102:8086/";
    public final static String H5_REPORTCLASS="classFeedbackAPPv2/pages/";


    /**
     * Keys under which the environment choice and custom URLs are kept in SharedPreferences.
     */
    public static final  String CACHE_API_TYPE="cache_api_type";
    public static final  String CACHE_CUSTOM_URL="cache_custom_url";
    public static final  String CACHE_H5url_Type="cache_h5url_type";
    public static final  String CACHE_CUSTOM_H5URL="cache_custom_h5url";
    /**
     * Overwritten by initApiUrl, saveUrlTypeToCache and refreshH5UrlTypeToCache; these values are
     * the defaults until one of those runs.
     */
    public static String H5_HOST="https://m.app.example/teach/";
    public static String M3U8_HOST ="https://m.app.example";


    /**
     * url must be non-null, since url.equals is called on it; matching is exact string equality.
     * Example: HTTPS_PRODUCT_API_URL matches none of the earlier branches and falls to the last
     * one, storing type "4", as does any unknown URL, which is still saved verbatim as the current
     * URL.
     */
    public static void saveUrlTypeToCache(String url){

        if (url.equals(PRODUCT_API_URL)){
            H5_HOST=H5_PRODUCT;
            M3U8_HOST = M3U8_PRODUCT_HTTPS;
            SharedPreferencesUtils.saveString(CACHE_API_TYPE,PRODUCT_API_TYPE);
        }else if (url.equals(PRE_PRODUCT_API_URL)){
            H5_HOST=H5_PRE_PRODUCT;
            M3U8_HOST = M3U8_PRE_PRODUCT_HTTPS;
            SharedPreferencesUtils.saveString(CACHE_API_TYPE,PRE_PRODUCT_API_TYPE);
        }else if (url.equals(TEST_API_URL)){
            H5_HOST=H5_TEST;
            M3U8_HOST = TEST_API_URL;
            SharedPreferencesUtils.saveString(CACHE_API_TYPE,TEST_API_TYPE);
        }
        else if (url.equals(CUSTOM_API_URL)){ //自定义环境
            H5_HOST=CUSTOM_API_URL + "/teach/";
            H5_HOST=H5_TEST_COUSTOM;
            M3U8_HOST = CUSTOM_API_URL;
            SharedPreferencesUtils.saveString(CACHE_API_TYPE,CUSTOM_API_TYPE);
            SharedPreferencesUtils.saveString(CACHE_CUSTOM_URL,CUSTOM_API_URL);
        }
        else if (url.equals(HTTPS_PRE_PRODUCT_API_URL)){
            H5_HOST=H5_PRE_PRODUCT_HTTPS;
            M3U8_HOST = M3U8_PRE_PRODUCT_HTTPS;
            SharedPreferencesUtils.saveString(CACHE_API_TYPE,HTTPS_PRE_API_TYPE);
        }
        else{    //正式环境
            H5_HOST=H5_PRODUCT_HTTPS;
            M3U8_HOST = M3U8_PRODUCT_HTTPS;
            SharedPreferencesUtils.saveString(CACHE_API_TYPE,HTTPS_PRO_API_TYPE);
        }

        // After every switch, whichever branch ran: the chosen URL is kept where initApiUrl reads
        // it, and the clients are rebuilt for it.
        Hawk.put("currenturl", url);
        RetrofitUtils.resetRetrofit();

    }


    /**
     * Only saves the custom page URL and its on/off flag; H5_HOST does not change until
     * refreshH5UrlTypeToCache runs.
     */
    public static void saveH5UrlTypeToCache(String h5url,boolean isH5){

        SharedPreferencesUtils.saveString(CACHE_CUSTOM_H5URL,h5url);
        SharedPreferencesUtils.saveBoolean(CACHE_H5url_Type,isH5);

    }

    public static void refreshH5UrlTypeToCache(){

        boolean B_H5_url_type=SharedPreferencesUtils.getBoolean(CACHE_H5url_Type,false);

        // The flag defaults to false when it was never saved, leaving H5_HOST as it is.
        if(B_H5_url_type){
            String custom_H5_url=SharedPreferencesUtils.getString(CACHE_CUSTOM_H5URL);
            H5_HOST=custom_H5_url;
        }


    }


    /**
     * 初始化URL
     */
    public static String  initApiUrl(){
        // The hosts are reset to HTTPS production whatever environment was stored, because the
        // stored type code is not read here; calling saveUrlTypeToCache with the returned URL sets
        // matching hosts again.
        H5_HOST= H5_PRODUCT_HTTPS;
        M3U8_HOST =M3U8_PRODUCT_HTTPS ;

        // Falls back to the HTTPS production URL when nothing was stored under "currenturl".
        return Hawk.get("currenturl", APIManager.HTTPS_PRODUCT_API_URL);
    }
}
