// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform.utils;

import java.io.File;
import java.io.FileFilter;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes what the folder holds, and the folder itself when deleteSelf is true. */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) return false;
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) ok &= c.isDirectory() ? deleteDir(c, true) : c.delete();
        }
        if (deleteSelf) ok &= dir.delete();
        return ok;
    }

    /** Deletes the files in the folder that the filter accepts (folders among them with all they hold). */
    public static boolean deleteDir(File dir, boolean deleteSelf, FileFilter filter) {
        if (dir == null || !dir.exists()) return false;
        boolean ok = true;
        File[] children = dir.listFiles(filter);
        if (children != null) {
            for (File c : children) ok &= c.isDirectory() ? deleteDir(c, true) : c.delete();
        }
        if (deleteSelf) ok &= dir.delete();
        return ok;
    }
}
