/*
 * Downloader for Universal Image Loader that adds a fixed Referer header to every HTTP connection
 * it opens and otherwise relies on BaseImageDownloader.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpsImageDownloader extends BaseImageDownloader {

    public HttpsImageDownloader(Context context) {
        super(context);
    }

    public HttpsImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        // The base class creates the connection and applies the configured timeouts. The header is
        // added before the connection is returned, so it goes out with the request.
        HttpURLConnection conn = super.createConnection(url, extra);//建立连接
        conn.setRequestProperty("Referer", "https://images.example");//在连接中增加Referer请求头
        return conn;
    }
}
