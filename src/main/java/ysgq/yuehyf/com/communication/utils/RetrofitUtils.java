/*
 * Keeps one shared Retrofit and its service proxies for the app's HTTP API, plus helpers that
 * build JSON request bodies and log long strings in pieces. Both getInstance variants first
 * resolve the base URL from GlobalUtils, filling it from APIManager when unset. They then lazily
 * build a single Retrofit under the class lock, using a client from getOkHttpClient. Proxies for
 * arbitrary interfaces are cached in serviceMaps. resetRetrofit recomputes the URL and drops the
 * Retrofit and the cache, so the next call rebuilds them. setContext must run before the first
 * HTTPS client is built, since certificate setup reads assets through that context.
 */
package ysgq.yuehyf.com.communication.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import ysgq.yuehyf.com.communication.interceptor.RequestInterceptor;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer;

public class RetrofitUtils {

    /**
     * Shared by both getInstance variants; it is null until first use and again after
     * resetRetrofit.
     */
    private static Retrofit retrofit;

    private static MyRetrofitServer iServer;

    // Built on first use (or by resetRetrofit), after the Application has set GlobalUtils.baseUrl.
    private static String url;

    /**
     * Cache of service proxies keyed by fully qualified interface name, filled by
     * getInstance(Class) and emptied by resetRetrofit.
     */
    public static Map<String, Object> serviceMaps = new HashMap<>();

    private static Gson gson = new Gson();

    public static MyRetrofitServer getInstance() {
        // When the Application never set the base URL, the default path and the URL from
        // APIManager are used.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(GlobalUtils.baseUrl)) {
                GlobalUtils.url_extr = "/yp-web/i/";
                GlobalUtils.baseUrl = APIManager.initApiUrl();
            }
            // Example: with baseUrl unset, url_extr becomes "/yp-web/i/" and url is initApiUrl()
            // followed by that path; with baseUrl already set, the existing url_extr is appended
            // unchanged.
            url = GlobalUtils.baseUrl + GlobalUtils.url_extr;
        }

        if (retrofit == null) {
            synchronized (RetrofitUtils.class) {
                // Checked again under the lock so threads racing past the outer check build only
                // one Retrofit.
                if (retrofit == null) {
                    // Retrofit tries converters in the order added, so String and primitive types
                    // go to the scalars converter and everything else to Gson.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(url)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        // Only the Retrofit is shared; a new MyRetrofitServer proxy is created on every call.
        iServer = retrofit.create(MyRetrofitServer.class);

        return iServer;
    }

    public static <T> T getInstance(Class<T> cls) {
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(GlobalUtils.baseUrl)) {
                GlobalUtils.url_extr = "/yp-web/i/";
                GlobalUtils.baseUrl = APIManager.initApiUrl();
            }
            url = GlobalUtils.baseUrl + GlobalUtils.url_extr;
        }

        if (retrofit == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(url)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        // Cached proxies stay bound to the Retrofit that created them until resetRetrofit.
        synchronized (RetrofitUtils.class) {
            // resetRetrofit can null the field between the build above and this lock; recursing
            // rebuilds it.
            if (retrofit == null) {
                return getInstance(cls);
            }
            if (!serviceMaps.containsKey(cls.getName())) {
                serviceMaps.put(cls.getName(), retrofit.create(cls));
            }

            // The unchecked cast holds because each entry was created from the class stored under
            // its own name.
            return (T) serviceMaps.get(cls.getName());
        }
    }


    /**
     * Builds a new Retrofit and client on every call against a fixed address, with only the Gson
     * converter and no RxJava call adapter, and caches nothing.
     */
    public static MyRetrofitServer getInstance2() {
        synchronized (RetrofitUtils.class) {
            return new Retrofit.Builder()
                    .baseUrl("http://203.0.113.1:8086")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build()
                    .create(MyRetrofitServer.class);
        }
    }

    /**
     * Read by httpsSsl for asset access; it must be set through setContext before an HTTPS client
     * is built.
     */
    static Context mContext;
    public static void setContext(Context context){
        mContext =context;
    }

    /**
     * Returns a new client on each call, so each Retrofit build gets its own connection pool and
     * interceptors.
     */
    static OkHttpClient getOkHttpClient() {


        RequestInterceptor interceptor = new RequestInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        
        //消除代理
        builder.proxy(Proxy.NO_PROXY);
        // The explicit NO_PROXY takes precedence in OkHttp, and the selector also answers direct,
        // so system proxy settings are never used.
        builder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // 返回一个不使用代理的Proxy实例
                return Collections.singletonList(Proxy.NO_PROXY) ;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {

            }
        });

        httpsSsl(builder);
        // Added before the logger, so logging sees each request as RequestInterceptor passes it
        // on.
        builder.addInterceptor(interceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                print(Log.ERROR, "dev--OkHttp", message);
            }
        });
        // At NONE nothing is logged, so print is reached only if this level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    private static void httpsSsl(OkHttpClient.Builder builder) {
        boolean isHttps = false;
        if (GlobalUtils.baseUrl.equals("https://prodapi.app.example") ) {
            isHttps = true;
        }else if (GlobalUtils.baseUrl.equals("https://api-pre.app.example") ) {
            isHttps = true;
        }else if (GlobalUtils.baseUrl.startsWith("https")) {
            isHttps = true;
        }

        if(isHttps){
            HTTPSCerUtils.setCertificate(mContext,builder);
        }

    }
    public static void resetRetrofit() {
        synchronized (RetrofitUtils.class) {
            // Uses GlobalUtils values as they are now, without the empty-baseUrl fallback of
            // getInstance.
            url = GlobalUtils.baseUrl + GlobalUtils.url_extr;
            retrofit = null;
            // Proxies already returned keep pointing at the old Retrofit, so callers must fetch
            // new ones.
            serviceMaps.clear();
        }
    }

    public static RequestBody getJsonRequestBody(Map<String, ?> map) {
        return getJsonRequestBody(getJson(map).toString());
    }

    /**
     * 使用 gson 序列化
     */
    public static RequestBody getGsonRequestBody(Map<String, Object> map) {
        return getJsonRequestBody(gson.toJson(map));
    }

    public static RequestBody getJsonRequestBody(String json) {
        // OkHttp encodes the string as UTF-8 and adds charset=utf-8 to a media type that has none.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public static RequestBody getJsonRequestBodyFor20perPage(Map<String, Object> map, int pageNo) {
        // Example: pageNo 3 adds "page" = {"pageNo":3,"pageSize":20} to the body.
        return getJsonRequestBodyForPage(map, pageNo, 20);
    }

    public static RequestBody getJsonRequestBodyForPage(Map<String, Object> map, int pageNo, int pageSize) {
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("pageNo", pageNo);
        pageMap.put("pageSize", pageSize);
        // Writes into the caller's map, replacing any existing "page" entry.
        map.put("page", getJson(pageMap));

        return getJsonRequestBody(getJson(map).toString());
    }

    public static JSONObject getJson(Map<String, ?> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : map.keySet()) {
                // put throws on a value JSONObject rejects, such as a NaN double; the loop stops
                // there and a partial object is returned with whichever keys came earlier in
                // HashMap order.
                jsonObject.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONArray getJsonArray(List<HashMap<String, Object>> list) {
        JSONArray jsonArray = new JSONArray();
        for (HashMap<String, Object> map : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                for (String key : map.keySet()) {
                    jsonObject.put(key, map.get(key));
                }
                // Appended only after all keys succeed, so a map with a rejected value is left out
                // of the array.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    public static JSONArray getJsonStringArray(List<String> list) {
        JSONArray jsonArray = new JSONArray();
        for (String str : list) {
            jsonArray.put(str);
        }
        return jsonArray;
    }

    private static final int LOGCAT_MAX = 1000;

    /**
     * Messages under 1000 chars or at most 4000 bytes are logged whole; longer ones go out in
     * numbered pieces. Example: a 9000-byte ASCII message gives pieces of 3999, 3999 and 1002
     * bytes, labelled 1, 2 and 3, because cutStr keeps one character fewer than the 4000 bytes it
     * decodes.
     */
    public static void print(int priority, String tag, String msg) {
        if (msg.length() < LOGCAT_MAX) {
            Log.println(priority, tag, msg);
            return;
        }
        byte[] bytes = msg.getBytes();
        int length = bytes.length;
        if (4000 >= length) {
            Log.println(priority, tag, msg);
            return;
        }
        int i = 1;
        while (4000 < length) {
            String s = cutStr(bytes, 4000); // 4000 字节截取字符串
            Log.println(priority, tag, String.format("分段打印(%s):%s", i, s));
            // Advances by the re-encoded length of the kept text, so the bytes cutStr dropped
            // begin the next piece.
            bytes = Arrays.copyOfRange(bytes, s.getBytes().length, length);
            length = bytes.length;
            i++;
        }
        Log.println(priority, tag, String.format("分段打印(%s):%s", i, new String(bytes)));
    }

    /**
     * Returns null for null bytes or a length below 1, and the whole array when length covers it.
     * Otherwise it decodes the first length bytes and drops the last character, discarding one
     * that may have been split by the byte cut.
     */
    public static String cutStr(byte[] strBytes, int length) {
        if (strBytes == null || length < 1) {
            return null;
        }
        int byteCount = strBytes.length;
        if (length >= byteCount) {
            // 字节数可以容纳 字节 全转换为字符串
            return new String(strBytes);
        }
        String s = new String(Arrays.copyOf(strBytes, length));
        return s.substring(0, s.length() - 1);
    }
}
