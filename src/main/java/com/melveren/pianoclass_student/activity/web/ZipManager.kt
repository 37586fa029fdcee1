/*
 * Unpacks a zip stream into a directory, skipping any entry whose path would land outside it, and
 * packs a single file into a zip. dealZip drives the unpack for the yinyuan.zip sound archive. On
 * a worker thread it checks the archive's MD5, then unpacks it as carodSoundSource.sf2 while a
 * progress dialog shows on the UI thread. After that it records fluidIndex and, when isInit,
 * restarts FluidUtil. zipFile writes one entry through zipFileRecursively and then deletes the
 * source file.
 */
package com.melveren.pianoclass_student.activity.web

import android.os.Handler
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.utils.DownLoadUtils
import com.melveren.pianoclass_student.utils.FluidUtil
import com.melveren.pianoclass_student.utils.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.FileUtils

//解压zip可以是Activity传递过来的流也可是assets目录里面的文件,isReWrite表示是否覆盖原有文件
// Returns false when reading the archive or writing an entry failed.
@JvmOverloads
fun unZip(assetInputStream: InputStream?, outputDirectory: String, isReWrite: Boolean, isYinyuan: Boolean = false): Boolean {
    var inputStream = assetInputStream
    try {
        var outputFileName = ""
        var file = File(outputDirectory)
        if (!file.exists()) {
            file.mkdirs()
        }
        val zipInputStream = ZipInputStream(inputStream)
        // 没有下一个条目时 nextEntry 为 null，循环结束
        var zipEntry: ZipEntry? = zipInputStream.nextEntry
        // Canonical form resolves ".." and links, so isInsideDirectory compares real locations for
        // every entry against this one base.
        val baseDir = File(outputDirectory + File.separator).canonicalFile
        // One 1 MiB buffer is reused for all entries; read only fills it with bytes of the current
        // entry.
        val buffer = ByteArray(1024 * 1024)
        var count: Int
        while (zipEntry != null) { //文件夹
            if (zipEntry.isDirectory) {
                // With isYinyuan every file entry maps to the same carodSoundSource.sf2 path and
                // directory entries are skipped. When rewriting, the last file entry's data is what
                // remains.
                outputFileName = outputDirectory + File.separator + if (isYinyuan) {
                    "carodSoundSource.sf2"
                } else {
                    zipEntry.name
                }
                //查看文件是否存在
                file = File(outputFileName)
                // The entry must be advanced before continue, because the advance at the bottom of
                // the loop is skipped; without it the loop would spin forever on the same entry.
                if (isYinyuan || !isInsideDirectory(baseDir, file)) {
                    zipEntry = zipInputStream.nextEntry
                    continue
                }
                // mkdir makes only the last path level, so a directory entry relies on its parent
                // being outputDirectory or having come from an earlier entry.
                if (isReWrite) {
                    file.mkdir()
                } else {
                    if (!file.exists()) {
                        file.mkdir()
                    }
                }
            } else { //文件
                outputFileName = outputDirectory + File.separator + if (isYinyuan) {
                    "carodSoundSource.sf2"
                } else {
                    zipEntry.name
                }
                file = File(outputFileName)
                // An entry such as "../x" resolves outside baseDir, so it is skipped and nothing
                // is written for it.
                if (!isInsideDirectory(baseDir, file)) {
                    zipEntry = zipInputStream.nextEntry
                    continue
                }
                if (isReWrite) {
                    // createNewFile returns false for an existing file, and FileOutputStream
                    // truncates it, so the entry's bytes replace the old content.
                    file.createNewFile()
                    FileOutputStream(file).use { fileOutputStream ->
                        while (zipInputStream.read(buffer).also { count = it } > 0) {
                            fileOutputStream.write(buffer, 0, count)
                        }
                    }
                } else {
                    // When the file exists and isReWrite is false, the entry's bytes are never
                    // read; nextEntry moves past them.
                    if (!file.exists()) {
                        file.createNewFile()
                        FileOutputStream(file).use { fileOutputStream ->
                            while (zipInputStream.read(buffer).also { count = it } > 0) {
                                fileOutputStream.write(buffer, 0, count)
                            }
                        }
                    }
                }
            }
            zipEntry = zipInputStream.nextEntry
        }
        zipInputStream.close()
    } catch (e: Exception) {
        // Any exception, including an IO failure midway through an entry, makes the result false
        // and leaves already written files on disk.
        return false
    }
    // Entries skipped by the directory guard still end in true.
    return true
}

/**
 * The prefix gets a trailing separator so that a sibling such as "/data/voince2" does not match
 * base "/data/voince"; the base itself also counts as inside.
 */
private fun isInsideDirectory(baseDir: File, target: File): Boolean {
    val basePath = baseDir.canonicalPath
    val targetPath = target.canonicalPath
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return targetPath == basePath || targetPath.startsWith(prefix)
}

/**
 * Does work only when yinyuan.zip exists and carodSoundSource.sf2 does not. If the MD5 differs,
 * the thread ends with no dialog or message.
 */
@JvmOverloads
fun dealZip(ctx: BaseActivity, md5: String, isInit: Boolean = true) {
    val zipPath = "${FileUtils.getFile(ctx, "voince")}yinyuan.zip"
    val filePath = "${FileUtils.getFile(ctx, "voince")}carodSoundSource.sf2"
    val zipFile = File(zipPath)
    val file = File(filePath)
    if (zipFile.exists() && !file.exists()) {
        //我们知道，解压是一件相对来说比较耗时的操作。如果这个时候在主线程中操作，
        // 就会导致UI线程卡死。造成ANR（Application Not Responding）的异常。

        object : Thread() {
            override fun run() {
                super.run()
                val mD5ByFile = DownLoadUtils.getMd5ByFile(zipPath)
                if (md5 == mD5ByFile) {
                    ctx.runOnUiThread {
                        ctx.showProgressDialog(ctx.getString(R.string.unzip), false)
                    }
                    val outputDirectory = FileUtils.getFile(ctx, "voince")
                    try {
                        // unZip closes this stream through its ZipInputStream once every entry has
                        // been read.
                        val inputStream: InputStream = FileInputStream(zipPath)

                        // unZip catches its own exceptions and answers false when the .sf2
                        // was not written whole. That file would count as installed, so it is
                        // removed and the next check unpacks the zip again.
                        if (!unZip(inputStream, outputDirectory, true, true)) {
                            file.delete()
                            ctx.runOnUiThread {
                                ToastUtils.showToast(ctx, ctx.getString(R.string.save_file_error))
                                ctx.stopProgressDialog()
                            }
                            return
                        }
                        // fluidIndex is set to 1 only after a successful unpack.
                        SharedPreferencesUtils.saveInt("fluidIndex", 1)

                        if (isInit) {
                            // The old FluidUtil instance is released on the worker thread before
                            // initFluid is scheduled.
                            FluidUtil.getInstance().release()
                        }
                        ctx.runOnUiThread {
                            if (isInit) {
                                // The Handler is created inside runOnUiThread, so it binds to the
                                // main looper; initFluid runs 200 ms later on that thread.
                                Handler().postDelayed({ FluidUtil.getInstance().initFluid(ctx) }, 200)
                            }
                            ToastUtils.showToast(ctx, ctx.getString(R.string.downloadsuccess_try))
                            ctx.stopProgressDialog()
                        }
                    } catch (e: FileNotFoundException) {
                        throw RuntimeException(e)
                    }
                }
            }
        }.start()
    }
}

/**
 * The archive holds one entry named after sourceFile at its root. If sourceFile is missing, the
 * zip is written with no entries. IO errors come back as RuntimeException.
 */
fun zipFile(sourceFile: File, targetZipFilePath: String): File {
    val zipFile = File(targetZipFilePath)
    try {
        val fileOutputStream = FileOutputStream(zipFile)
        val zipOutputStream = ZipOutputStream(fileOutputStream)

        try {
            // 将文件写入压缩包
            zipFileRecursively(zipOutputStream, sourceFile, "")
        } finally {
            // 关闭ZipOutputStream和FileOutputStream
            zipOutputStream.close()
            fileOutputStream.close()
        }
        // The source is deleted only after both streams are closed without an IOException.
        sourceFile.delete()
    } catch (e: IOException) {
        throw RuntimeException("Failed to compress file", e)
    }
    return zipFile
}

/**
 * With baseDir "" the entry name is just file.name; a file that does not exist adds nothing.
 */
private fun zipFileRecursively(zipOutputStream: ZipOutputStream, file: File, baseDir: String) {
    if (!file.exists()) {
        return
    }

    val entryName = baseDir + file.name
    val zipEntry = ZipEntry(entryName)

    try {
        val fileInputStream = FileInputStream(file)
        try {
            zipOutputStream.putNextEntry(zipEntry)

            val buffer = ByteArray(1024)
            var bytesRead = fileInputStream.read(buffer)

            // read returns -1 at end of file, which ends the copy.
            while (bytesRead > 0) {
                zipOutputStream.write(buffer, 0, bytesRead)
                bytesRead = fileInputStream.read(buffer)
            }

            zipOutputStream.closeEntry()
        } finally {
            fileInputStream.close()
        }
    } catch (e: IOException) {
        throw RuntimeException("Failed to add file to zip", e)
    }
}
