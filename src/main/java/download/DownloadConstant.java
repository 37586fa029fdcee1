package download;

/**
 * Sender and receiver must both use this same key.
 */
public class DownloadConstant {
    /**
     * 下载请求的 Intent 附加数据键
     */
    public static final String EXTRA_INTENT_DOWNLOAD="demo_download_extra";
}
