/*
 * Uploads local files to Qiniu storage one after another and reports each resulting address. The
 * constructor runs the configuration block, so suffix and the callbacks must be set there before
 * any upload call. Every upload overload ends in uploadFiles. For each file, a blocking request
 * fetches a token, object name and visit URL from the server, then the file is put synchronously
 * on the IO scheduler. Callbacks run on the main thread.
 */
package com.example.commonlib.utils

import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 用于文件上传
 */
class FileUploader(dsl: FileUploader.() -> Unit) {

    //文件后缀
    lateinit var suffix: String

    //上传成功回调,参数为服务器返回的地址
    var onSuccess: ((result: String) -> Unit)? = null

    //上传失败回调
    var onError: (() -> Unit)? = null

    /**
     * One manager per uploader, reused for every file in a batch.
     */
    private val uploadManager = UploadManager()

    init {
        dsl()
    }

    fun upload(path: String) {
        upload(File(path))
    }

    fun upload(file: File) {
        val list = arrayListOf(file)
        uploadFiles(list)
    }

    fun upload(paths: List<String>) {
        val list = arrayListOf<File>()
        paths.forEach {
            list.add(File(it))
        }
        uploadFiles(list)
    }

    /**
     * An empty list concatenates to nothing, so neither callback fires.
     */
    fun uploadFiles(files: List<File>) {
        val arrayList = arrayListOf<Observable<String>>()
        files.forEach { uploadFile ->
            val observable = Observable.create<String> { emitter ->
                RetrofitUtils.getInstance().getFileUploadToken(suffix).execute().body()?.run {
                    if (isSuccess) {
                        val token = resultData.token
                        val fileName = resultData.path
                        val visitUrl = resultData.visitUrl
                        // For example, visitUrl v and path a.mp3 give v/a.mp3.
                        val path = "$visitUrl/$fileName"
                        val info = uploadManager.syncPut(uploadFile, fileName, token, UploadOptions(null, "audio/mp3", true, null, null))
                        if (info != null && info.isOK) {
                            emitter.onNext(path)
                        } else {
                            emitter.onError(Throwable("上传到七牛失败"))
                        }
                    } else {
                        emitter.onError(Throwable("从服务器获取上传信息失败"))
                    }
                    emitter.onComplete()
                } ?: emitter.onError(Throwable("从服务器获取上传信息失败"))
            }
            arrayList.add(observable)
        }
        // concat uploads the files in list order. onSuccess fires once per file. The first error
        // stops the remaining uploads and calls onError once.
        Observable.concat(arrayList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onSuccess?.invoke(it)
        }, {
            onError?.invoke()
        })
    }

    companion object {

        const val SUFFIX_MP3 = "mp3"
    }


}
