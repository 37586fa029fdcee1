/*
 * Runs on every outgoing OkHttp request and sends on a copy that carries fixed identity headers
 * (user id, branch, version, device serial, language, token, app and device type), a Referer and
 * an escaped User-Agent. The user id and token come from static GlobalUtils fields; when either is
 * empty, both are reloaded from Hawk storage and cached back into GlobalUtils for later requests.
 * If building the copy throws, the original request goes down the chain unchanged.
 */
package ysgq.yuehyf.com.communication.interceptor;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

import ysgq.yuehyf.com.communication.utils.DeviceUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class RequestInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.i("RequestInterceptor",request.url().toString());

        String uid,token;
        // Either value being empty reloads both; if storage holds nothing, they stay empty, so the
        // check fails again and the reload repeats on the next request.
        if (TextUtils.isEmpty(GlobalUtils.uid)||TextUtils.isEmpty(GlobalUtils.token)){
            uid=Hawk.get("userId");
            token=Hawk.get("token");
            GlobalUtils.uid=uid;
            GlobalUtils.token=token;
        }else {
            uid=GlobalUtils.uid;
            token=GlobalUtils.token;
        }


        try {

            // addHeader appends, so a header already on the incoming request keeps its old value
            // beside the new one; empty user id, branch and token are sent as "" because OkHttp
            // rejects null header values.
            Request.Builder builder=request.newBuilder()
                    .addHeader("userId",TextUtils.isEmpty(uid)?"": uid)
                    .addHeader("branchId",TextUtils.isEmpty(GlobalUtils.branchId)?"":GlobalUtils.branchId)
                    .addHeader("version",GlobalUtils.versioncode)
                    .addHeader("deviceSN", DeviceUtils.getUniqueDeviceId())
                    .addHeader("language", GlobalUtils.isFantiStr())
                    .addHeader("Authorization",TextUtils.isEmpty(token)?"":token)
                    .addHeader("x-auth",  "x-auth")
                    .addHeader("appType", "1")
                    .addHeader("deviceModel", Build.MODEL)
                    .addHeader("systemType", "1");

            String url=request.url().toString();
            if (url.endsWith("m3u8")){
                builder.addHeader("Referer","https://prodapi.app.example");
            }

            String userAgent = getUserAgent();
            if(!TextUtils.isEmpty(userAgent)){
                // Removing first makes the escaped value replace the existing User-Agent instead
                // of adding a second one; when the property is empty, the request keeps its own
                // User-Agent.
                builder.removeHeader("User-Agent").addHeader("User-Agent",userAgent);
            }
            // header() replaces every Referer added so far, including the m3u8 one, so each
            // request leaves with exactly one Referer.
            builder.header("Referer","https://prodapi.app.example");
            Request  newRequest=builder.build();
            Log.d("JSON", "URL: " + newRequest.url());
            request=newRequest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(request);
    }


    /**
     * Returns the platform http.agent property with characters outside printable ASCII escaped, or
     * "" when the property is null.
     */
    private String getUserAgent() {
        String userAgent = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = System.getProperty("http.agent");
            } catch (Exception e) {

            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            return "";
        }
        // escape non-printable characters so the header value stays valid
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
