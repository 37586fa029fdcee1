package ysgq.yuehyf.com.communication.download;

/**
 * What an AppDownLoadHelper reports, always on the main thread.
 */
public interface AppProgressListener {

    void onStart();

    /** bytesRead of contentLength (-1 when the server gives no length) are written. */
    void update(long bytesRead, long contentLength, boolean done);

    void onCompleted();

    void onError(String msg);
}
