package ysgq.yuehyf.com.communication.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The app's file folders (under its external files folder, or its internal one when there is no
 * external storage) and small file helpers.
 */
public class FileUtils {

    /** Log files older than this are removed by removeFileByTime. */
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /** The app's folder &lt;dir&gt;, made if absent, as a path ending in "/". */
    public static String getFile(Context context, String dir) {
        File folder = dir == null || dir.isEmpty() ? getSDCardFolder(context) : new File(getSDCardFolder(context), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + "/";
    }

    /** The app's own files folder: external where mounted, else internal. */
    public static File getSDCardFolder(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The root of the external storage. */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getMidiFileDir(Context context) {
        return getFile(context, "midi");
    }

    public static String getMidFileDir(Context context) {
        return getFile(context, "mid");
    }

    public static String getGenMidFileDir(Context context) {
        return getFile(context, "gendengmidi");
    }

    /** The cached MIDI file of the piece musicId. */
    public static File getMidiFile(Context context, String musicId) {
        return new File(getMidiFileDir(context) + musicId + ".mid");
    }

    /** The cached follow-the-lights MIDI file of the piece musicId. */
    public static File getGenDengMidiFile(Context context, String musicId) {
        return new File(getGenMidFileDir(context) + musicId + ".mid");
    }

    /** A downloaded MIDI file by its own file name. */
    public static File getMidFile1(Context context, String fileName) {
        return new File(getMidFileDir(context) + fileName);
    }

    /** The cached audio of the piece musicId; suffix is the extension with its dot (".mp3"). */
    public static File getMp3File(Context context, String musicId, String suffix) {
        return new File(getFile(context, "mp3") + musicId + suffix);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }

    /** Deletes the folder with everything in it (or the file). */
    public static boolean DeleteFolder(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The files of the folder, oldest first; null when it is no folder. */
    public static File[] getFileList(String dir) {
        File[] files = new File(dir).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        }
        return files;
    }

    /** Joins the files, in their order, into one new file in the app's cache folder. */
    public static File mergeFiles(Context context, File[] files) {
        File out = new File(context.getCacheDir(), "merged_" + System.currentTimeMillis() + ".log");
        byte[] buffer = new byte[8192];
        try (OutputStream os = new FileOutputStream(out)) {
            for (File file : files) {
                try (InputStream is = new FileInputStream(file)) {
                    int n;
                    while ((n = is.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return out;
    }

    /** Removes the files of the folder that are older than a week. */
    public static void removeFileByTime(String dir) {
        File[] files = getFileList(dir);
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (now - file.lastModified() > KEEP_MILLIS) {
                file.delete();
            }
        }
    }
}
