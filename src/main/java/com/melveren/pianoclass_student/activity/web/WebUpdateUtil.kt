package com.melveren.pianoclass_student.activity.web

import android.util.Log
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.utils.DownLoadUtils
import com.orhanobut.hawk.Hawk
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.utils.RetrofitUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Keeps the local H5 package (the pages the web tabs load from disk) up to date: the bundled
 * package is unpacked from assets on first use, and a newer version from the server is
 * downloaded, checked against its md5, unpacked over the old one and recorded in Hawk under
 * "H5LocalZipFile".
 */
object WebUpdateUtil {
    private const val TAG = "WebUpdateUtil"
    private const val VERSION_KEY = "H5LocalZipFile"

    /**
     * Unpacks a package stream into the H5 folder, replacing files that are there; false when it
     * could not be unpacked whole.
     */
    @JvmStatic
    fun dealZipfromDefault(inputStream: InputStream): Boolean {
        return unZip(inputStream, MyApplication.getContext().h5LocalPathDir, true)
    }

    /**
     * Downloads the package at [url] to [zipFileName]. A file whose md5 matches [md5] is unpacked
     * and, once unpacked whole, [version] becomes the local version; otherwise the local version
     * stays, so the next start tries again. The downloaded file is deleted either way.
     */
    @JvmStatic
    fun download(ctx: BaseActivity, url: String?, zipFileName: String, md5: String?, version: Int) {
        if (url.isNullOrEmpty()) return
        RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    Log.d(TAG, "download failed: " + response.code())
                    return
                }
                Thread {
                    val zip = File(zipFileName)
                    try {
                        body.byteStream().use { input ->
                            FileOutputStream(zip).use { output -> input.copyTo(output) }
                        }
                        if (md5 != null && md5.equals(DownLoadUtils.getMd5ByFile(zipFileName), ignoreCase = true)) {
                            if (FileInputStream(zip).use { dealZipfromDefault(it) }) Hawk.put(VERSION_KEY, version)
                        } else {
                            Log.d(TAG, "md5 mismatch, package dropped")
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "package not saved", e)
                    } finally {
                        zip.delete()
                    }
                }.start()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "download failed", t)
            }
        })
    }
}
