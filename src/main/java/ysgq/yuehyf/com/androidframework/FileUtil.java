package ysgq.yuehyf.com.androidframework;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the external storage: an app's own folder under Android/data/&lt;package&gt;, and the
 * shared "yfyh" folder of this library.
 */
public class FileUtil {

    static final String LIB_DIR = "yfyh";

    /** The folder &lt;storage&gt;/Android/data/&lt;packageName&gt;/&lt;dir&gt;, made if absent. */
    public static String getFile(String packageName, String dir) {
        return mkdirs(Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/" + dir);
    }

    /** The folder &lt;storage&gt;/yfyh/&lt;dir&gt;, made if absent. */
    public static String getFile(String dir) {
        return mkdirs(Environment.getExternalStorageDirectory() + "/" + LIB_DIR + "/" + dir);
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    private static String mkdirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
}
