package download;

/**
 * Sender and receiver must both use this same key: the screens read the FileInfo of a download
 * broadcast under "mibeto_download_extra".
 */
public class DownloadConstant {
    /**
     * 下载请求的 Intent 附加数据键
     */
    public static final String EXTRA_INTENT_DOWNLOAD="mibeto_download_extra";
}
