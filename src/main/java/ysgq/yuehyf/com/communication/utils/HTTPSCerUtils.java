/*
 * Sets up an OkHttp builder so TLS connections trust only certificates from the BKS key store in
 * the app asset ca.bks, and so hostname checks pass only for three fixed API hosts. The key store
 * seeds a default-algorithm TrustManagerFactory. That factory's managers initialise an SSLContext,
 * and the context's socket factory goes to the builder together with the first trust manager. Any
 * exception is logged and printed, and it does not reach the caller.
 */
package ysgq.yuehyf.com.communication.utils;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HTTPSCerUtils {

    public static void setCertificate(Context mContext, OkHttpClient.Builder builder) {
        try {
            // 使用 assets 中的 BKS 证书库作为信任源
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream caInput = mContext.getAssets().open("ca.bks");
            try {
                // A null password loads the store without checking its integrity.
                keyStore.load(caInput, null);
            } finally {
                caInput.close();
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            // OkHttp needs the trust manager alongside the socket factory; the first manager is
            // cast, so it must be an X509TrustManager.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            // 只接受固定的几个主机名
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession sslSession) {
                    // Exact, case-sensitive matches only; any other host fails verification.
                    return "prodapi.app.example".equals(hostname) || "preapi.app.example".equals(hostname)|| "api-pre.app.example".equals(hostname);
                }
            });

        } catch (Exception e) {
            try {
                Log.e("SslUtilsAndroid", "Error during creating SslContext for certificate from assets", e);
                throw new RuntimeException("Error during creating SslContext for certificate from assets");
            } catch (Exception e1) {
                e1.printStackTrace();

            }
        }

    }
}
