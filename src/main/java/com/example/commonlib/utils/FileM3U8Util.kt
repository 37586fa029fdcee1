/*
 * Caches HLS segments locally. downloadTs reads a local playlist and resolves each .ts line to a
 * full URL. For every segment it either rewrites the playlist at m3u8Path to point at an already
 * downloaded local file or queues a download through DownloadHelper tagged with action m3u8_0,
 * m3u8_1 and so on. A receiver registered for those actions rewrites the matching entry when its
 * download completes; it reads lists, tsSize, m3u8Path and fileOverDir as the latest downloadTs
 * call left them, so only one download set is tracked at a time. The remaining functions create
 * the cache directory and prune files by age.
 */
package com.example.commonlib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.util.Log
import com.orhanobut.hawk.Hawk
import download.DownloadConstant
import download.DownloadHelper
import download.DownloadStatus
import download.FileInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import kotlin.jvm.JvmStatic

object FileM3U8Util {
    private val encoding = "utf-8"
    var lists: List<String>? = null
    var tsSize: Int = 0
    var m3u8Path: String = ""
    var fileOverDir: String = ""
    private var isRegisterM3U8Receiver = false
    /***
     * 获取m3u8文件里的ts文件列表
     */
    fun getM3U8Ts4HttlUrl(filePath: String?): List<String> {
        // Opening the file is outside the try, so a missing file throws to the caller; any
        // exception while reading ends the loop and returns the lines collected so far. A line is
        // kept when the text after its last dot is ts, so seg0.ts is kept but seg0.ts?k=1 is not.
        val fileInputStream = FileInputStream(filePath)
        var br = BufferedReader(InputStreamReader(fileInputStream, encoding))
        var line: String = ""
        var lists: MutableList<String> = ArrayList()
        try {
            while ({ val sb: String = br.readLine(); line = sb; sb }() != null) {
                if ("ts" == getSuffix(line)) {
                    lists.add(line)
                }
            }
        } catch (e: Exception) {
        }
        br.close()
        fileInputStream.close()
        return lists
    }
    fun pushM3U8Files(filePath: String?, httpUrl: String): List<String> {
        // Prefix up to and including the last slash: for a/b/index.m3u8 it is a/b/, so a relative
        // line seg0.ts becomes a/b/seg0.ts, while http and https lines stay as they are.
        val hostUrl: String =
            httpUrl.substring(0, httpUrl.lastIndexOf("/") + 1)
        val tsList: List<String> = getM3U8Ts4HttlUrl(filePath);
        val lists: MutableList<String> = ArrayList()
        for (item in tsList) {
            var tsUrl = item
            if(!(tsUrl.startsWith("http://") || tsUrl.startsWith("https://"))){
                tsUrl = "$hostUrl$tsUrl"
            }
            lists.add(tsUrl)
        }
        return lists
    }

    fun getSuffix(str: String): String {
        val nameSplit = str.split(".")
        // Returns the text after the last dot, or the whole string when it has no dot.
        return nameSplit[nameSplit.size - 1];
    }

    /**
     * 在SD卡上创建文件夹
     */
    fun getFile(path: String): String? {
        val filePath: String
        // The directory is external storage plus /Android/data/<package> plus path; null is
        // returned only when external storage is not mounted, and the result of mkdirs is not
        // checked.
        val sdCardExist: Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            filePath = (Environment.getExternalStorageDirectory()
                .toString() + "/Android/data/${com.example.commonlib.utils.CommonUtil.getPackageName()}" + path)
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        } else {
            Log.e("error", "sdk null")
            return null
        }
        return filePath
    }

    /**
     * 按时间删除
     * @param dirPath 目录或者文件目录
     * @param maxKeepTime 上次修改文件保存天数（大于等于maxKeepTime最后修改时间）
     * @return true：执行 false：不执行
     */
    @JvmStatic
    fun removeFileByTime(dirPath: String?,maxKeepTime:Int): Boolean {
        // Only direct children of dirPath are checked, oldest first; a directory entry is deleted
        // with all its contents.
        var listFiles = getDirAllFile(File(dirPath))
        // Both times are cut to the minute by formatting and parsing, and age is counted in whole
        // days by integer division. Example: a file modified 2 days and 5 hours ago has age 2, so
        // it is deleted when maxKeepTime is 2 or less, and maxKeepTime 0 deletes every entry.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date(System.currentTimeMillis())
        var nowTime = Date(System.currentTimeMillis())
        try {
            nowTime = sdf.parse(sdf.format(date))
        } catch (ignored: Exception) {
        }
        var isDel = false
        for (item in listFiles) {
            try {
                val dateOld = Date(item.lastModified())
                val lastTime = sdf.parse(sdf.format(dateOld))
                if (maxKeepTime <= ((nowTime.time - lastTime.time) / (1000 * 60 * 60 * 24))) {
                    deleteFile(item)
                    isDel = true
                }
            } catch (e: Exception) {
                Log.d("jumper", "dataformat exeption e " + e.message)
            }
        }
        // True when at least one entry was passed to deleteFile, whether or not the delete
        // succeeded.
        return isDel
    }

    /**
     * 删除单个文件后者递归删除目录
     * @param file 文件或者目录
     */
    fun deleteFile(file: File) {
        // Children are removed first because File.delete() fails on a directory that is not empty.
        if (file.isDirectory) {
            val files = file.listFiles()
            for (child in files) {
                deleteFile(child)
            }
            file.delete()
        } else if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获取目录下的文件，按修改时间排序
     */
    fun getDirAllFile(file: File): List<File> {
        val listFiles: MutableList<File> = ArrayList()
        // listFiles() returns null when the path is not a readable directory, which gives an empty
        // list.
        val files = file.listFiles() ?: return listFiles
        for (child in files) {
            listFiles.add(child)
        }
        fileSortByTime(listFiles)
        return listFiles
    }

    /**
     * 文件排序  按时间
     */
    fun fileSortByTime(fileList: List<File?>?) {
        // Sorts in place by last-modified time, oldest first, so the list passed in must be
        // mutable.
        Collections.sort(
            fileList
        ) { o1, o2 -> o1!!.lastModified().compareTo(o2!!.lastModified()) }
    }
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val fileInfo: FileInfo? = intent.getSerializableExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD) as FileInfo?
                Log.d("jumper", fileInfo.toString());
                // Only status COMPLETE acts. Action "m3u8_i" points back to lists[i], whose URL in
                // m3u8Path is replaced by fileOverDir plus the URL's last path segment.
                if (fileInfo != null && fileInfo.getDownloadStatus() == DownloadStatus.COMPLETE) {
                    if (FileM3U8Util.tsSize > 0) {
                        for (i in 0 until FileM3U8Util.tsSize) {
                            if (intent.action == "m3u8_" + i) {
                                val arrays: List<String> = FileM3U8Util.lists!![i].split("/")
                                CommCmdUtils.replaceStrFile(
                                    FileM3U8Util.lists!![i].replace("/", "\\/"), false,
                                    "${FileM3U8Util.fileOverDir.replace("/", "\\/")}\\/" + arrays[arrays.size - 1],
                                    FileM3U8Util.m3u8Path
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    fun releaseBroadcast(ctx: Context) {
        // The flag prevents unregistering a receiver that was never registered, which Android
        // rejects with an exception.
        if(isRegisterM3U8Receiver) {
            ctx?.unregisterReceiver(FileM3U8Util.receiver);
            isRegisterM3U8Receiver = false
        }
    }
    fun downloadTs(ctx:Context, currentmediopath:String, m3u8Path:String) {
        this.m3u8Path = m3u8Path;
        val fileName = "m3u8LUR"
        // The cache directory is recorded in a 50-entry LRUMap stored with Hawk under the key
        // m3u8LUR.
        val collector: LRUMap = Hawk.get(fileName) as LRUMap? ?: LRUMap(50)

        // Example: a media URL whose path is /a/b/index.m3u8 gives /a/b, so fileOverDir is the
        // cache directory for /a/b and linkFile is that directory plus /index.m3u8, the local
        // playlist read for segment names.
        val fileLinkUploadName: String =
            URI.create(currentmediopath).path.substring(
                0,
                URI.create(currentmediopath).path.lastIndexOf("/")
            );
        // getFile returns null when storage is not mounted, so the !! throws in that case.
        this.fileOverDir = getFile(fileLinkUploadName)!!;
        var linkFile =
            fileOverDir + URI.create(currentmediopath).path.substring(
                URI.create(
                    currentmediopath
                ).path.lastIndexOf("/")
            );

        collector.put(fileOverDir, fileOverDir)
        Hawk.put(fileName, collector)

        this.lists = pushM3U8Files(linkFile, currentmediopath);
        this.tsSize = lists?.size!!;

        // With no .ts lines nothing is queued and no receiver is registered.
        if (this.lists!!.size <= 0)
        {
            return;
        }
            val downloadHelper = DownloadHelper.getInstance();
            val filter = IntentFilter();
        if(FileM3U8Util.tsSize > 0) {
            for (i in 0 until FileM3U8Util.tsSize) {
                val arrays: List<String> = FileM3U8Util.lists!![i].split("/")
                // Each segment's local file sits in fileOverDir and takes the last part of its URL
                // as its name.
                val fl = File(FileM3U8Util.fileOverDir + "/" + arrays!![arrays!!.size - 1]);
                // Only an existing non-empty file counts as downloaded; an empty file is fetched
                // again.
                if(fl.exists() && fl.length() > 0) {
                    // 已下载的ts文件直接替换m3u8中的地址为本地路径
                    CommCmdUtils.replaceStrFile(
                        FileM3U8Util.lists!![i].replace("/", "\\/"), false,
                        "${FileM3U8Util.fileOverDir.replace("/", "\\/")}\\/" + arrays!![arrays!!.size - 1],
                        m3u8Path
                    )
                } else {
                    downloadHelper.addTask(
                        FileM3U8Util.lists!![i],
                        fl,
                        "m3u8_${i}", "Referer&&https://prodapi.sample.example"
                    );
                    // The filter action must equal the task tag above, or the completion broadcast
                    // would not reach the receiver.
                    filter.addAction("m3u8_${i}");
                }
            }
        }
        // Downloads are submitted and the receiver registered only when at least one segment was
        // queued.
        if(filter.countActions() > 0) {
            downloadHelper.submit(ctx!!);
            this.isRegisterM3U8Receiver = true;
            ctx?.registerReceiver(FileM3U8Util.receiver, filter)
        }
    }

}
