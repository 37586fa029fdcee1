/*
 * Groups the constants used inside the download code. Inner holds the key for the service intent
 * extra, and Request holds the codes for the kinds of request. Db holds the database file name,
 * the table name, and the column names of a stored download record.
 */
package download.config;

public class InnerConstant {
    public static class Inner {
        //下载内部配置
        /**
         * 服务 Intent 附加数据键
         */
        public static final String SERVICE_INTENT_EXTRA="service_intent_extra";
    }

    /**
     * These codes are separate from the DownloadStatus values, which run from 42 to 47, so the two
     * ranges do not overlap.
     */
    public static class Request {
        //请求类型
        /**
         * 正在加载
         */
        public static final int loading = 10;
        /**
         * 暂停
         */
        public static final int pause = 11;
    }

    /**
     * The column names are the keys under which each field of a download is stored and read back.
     */
    public static class Db {
        //存储数据配置
        public static final String NAME_DB="download.Db";
        public static final String NAME_TABALE="download_info";
        public static final String downloadUrl="downloadUrl";
        public static final String id="id";
        public static final String size="size";
        public static final String header="header";
        public static final String downloadLocation="downloadLocation";
        public static final String downloadStatus="downloadStatus";
        public static final String filePath="filePath";
    }
}
