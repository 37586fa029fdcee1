/*
 * Integer codes for a download's state, from waiting and preparing, through loading and pause, to
 * complete or failure.
 */
package download;

public class DownloadStatus {
    /**
     * 等待
     */
    public static final int WAIT = 42;

    /**
     * 准备加载中
     */
    public static final int PREPARE = 43;

    /**
     * 正在加载
     */
    public static final int LOADING = 44;

    /**
     * 暂停
     */
    public static final int PAUSE = 45;

    /**
     * 完成
     */
    public static final int COMPLETE = 46;
    /**
     * 错误
     */
    public static final int FAIL = 47;
}
