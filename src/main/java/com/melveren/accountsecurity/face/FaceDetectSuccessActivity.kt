/*
 * Shows the cropped face image from the previous step and registers the full-size face images with
 * the backend. onCreate reads the image paths and the code pair from the intent, displays the
 * first crop, and calls register only when source paths are present. register subscribes to upload
 * on the IO scheduler and handles the reply on the main thread. upload puts each image into cloud
 * storage using per-image tokens and collects the resulting URLs in successArray. It then flatMaps
 * that list into the registerFace request. onDestroy disposes the subscription and removes face
 * files from the app's Image folder.
 */
package com.melveren.accountsecurity.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.baidu.idl.face.platform.utils.Base64Utils
import com.baidu.idl.face.platform.utils.BitmapUtils
import com.baidu.idl.face.platform.utils.FileUtils
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.melveren.accountsecurity.R
import com.melveren.accountsecurity.databinding.ActivityFaceDetectSuccessBinding
import com.melveren.accountsecurity.face.model.FaceImagePath
import com.melveren.accountsecurity.http.IAccountSafeService

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class FaceDetectSuccessActivity : BaseActivity() {

    private val mService = RetrofitUtils.getInstance<IAccountSafeService>(
        IAccountSafeService::class.java
    )
    /**
     * Sent as scode and smId; set to an empty string when the intent extra is missing.
     */
    private var code: String = ""
    private var codeId: String = ""
    /**
     * URLs of uploaded images; once this is non-empty, upload skips the token request and the
     * uploads and emits the list as it is.
     */
    private val successArray = ArrayList<String>()
    private var registerDisposable: Disposable? = null

    private lateinit var binding: ActivityFaceDetectSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The actual setup is in onCreateOriginal, which the timing proxy calls.
        FaceDetectSuccessActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceDetectSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // faceSrc paths are uploaded; faceCrop paths are only displayed.
        val faceImage = intent?.getParcelableExtra<FaceImagePath>("face")
        val faceSrcPath = faceImage?.faceSrc
        val faceCropPath = faceImage?.faceCrop

        code = intent?.getStringExtra("code") ?: ""
        codeId = intent?.getStringExtra("codeId") ?: ""

        if (faceCropPath != null) {
            // Only the first crop is shown; a null entry leaves the image view unchanged.
            faceCropPath[0]?.let { s ->
                val bitmap = BitmapUtils.createBitmap(this, s, 0)
                binding.ivFace.setImageBitmap(bitmap)
            }
        }

        binding.ivClose.setOnDelayClickListener {
            finish()
        }

        binding.btnFinish.setOnDelayClickListener {
            finish()
        }

        // Without source paths nothing is registered, and the screen only shows the crop.
        faceSrcPath?.let { srcPaths ->
            register(srcPaths)
        }
    }

    /**
     * 人脸注册
     * faceSrcPath 上传的图片路径
     */
    private fun register(faceSrcPath: List<String>) {
        // Both the success and the error callbacks close this dialog.
        showProgressDialog(getString(R.string.wait))

        registerDisposable = upload(faceSrcPath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                stopProgressDialog()
                // The comparison with true makes a null reply count as a failure.
                if (it?.isSuccess == true) {
                    Toast.makeText(
                        this,
                        getString(R.string.face_regist_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    SharedPreferencesUtils.saveBoolean("face_register", true)
                    // EnableFaceLoginActivity's onResume also reads the server flag.
                    GlobalUtils.userInfo?.isEnableFace = true
                    finish()
                } else {
                    // replyCode -1 shows the server message in a dialog that cannot be dismissed
                    // by touching outside, and its only button finishes the screen; other failures
                    // only show a toast and keep the screen open.
                    if ("-1" == it?.replyCode) {
                        DialogMaker(this)
                            .dialog {
                                it.setCanceledOnTouchOutside(false)
                            }
                            .createNormalDialog(it.replyMsg) { _, view ->
                                (view as TextView).gravity = Gravity.START
                                val padding = resources.getDimension(R.dimen.size20).toInt()
                                view.setPadding(padding, padding, padding, padding)
                            }
                            .addButton(arrayOf(DialogButton(getString(R.string.back)))) { builder, _ ->
                                builder.dismiss()
                                finish()
                            }.show()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.face_regitst_failed) + it?.replyMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }, {
                // Reached by the missing-token error from upload or by a failure of the
                // registration call; the screen stays open.
                stopProgressDialog()
                Toast.makeText(
                    this,
                    getString(R.string.face_regitst_failed) + it.message,
                    Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     * Returns a cold Observable: nothing runs until register subscribes, and the blocking token
     * and upload calls then run on the IO scheduler.
     */
    private fun upload(faceSrcPath: List<String>): Observable<GsonUserInfoBean> {
        return Observable
            .create(object : ObservableOnSubscribe<List<String>> {
                override fun subscribe(emitter: ObservableEmitter<List<String>>) {
                    // syncPut blocks for each file, so images upload one at a time in list order.
                    val uploadManager = UploadManager()
                    if (successArray.size <= 0) {
                        // Requests one token per path, sending the count as a string.
                        val tokens = RetrofitUtils.getInstance()
                            ?.getImageUploadTokens(faceSrcPath.size.toString())?.execute()
                            ?.body()?.resultData
                        // A null anywhere in the chain (instance, body or resultData) ends the
                        // stream with an error before any file is uploaded.
                        if (tokens == null) {
                            emitter.onError(IllegalStateException("No upload tokens"))
                            return
                        }
                        faceSrcPath.forEachIndexed { index, s ->
                            val tokenBean = tokens?.get(index)
                            val path = tokenBean?.path
                            val token = tokenBean?.token
                            val baseUrl = tokenBean?.visitUrl
                            val put = uploadManager.syncPut(
                                s,
                                path,
                                token,
                                UploadOptions(null, "image/jpeg", true, null, null)
                            )
                            // A failed put is skipped, so successArray can be shorter than the
                            // path list, and registration still goes ahead with the URLs that did
                            // succeed.
                            if (put.isOK) {
                                successArray.add("$baseUrl/$path")
                            }
                            // The source file is deleted whether or not the put succeeded.
                            FileUtil.deleteFile(s)
                        }
                    }
                    // Emits the successArray instance itself, not a copy.
                    emitter.onNext(successArray)
                    emitter.onComplete()
                }
            })
            .flatMap(object : Function<List<String>, ObservableSource<GsonUserInfoBean>> {
                override fun apply(t: List<String>): ObservableSource<GsonUserInfoBean> {
                    // Adds the face URLs, stored phone, code pair and user id to the common
                    // parameters; the user id is an empty string when userInfo is null.
                    val param = CommonUtil.getCommonRequestParam(this@FaceDetectSuccessActivity)

                    param["faceUrls"] = t
                    param["phone"] = SharedPreferencesUtils.getString("phone", "")
                    param["scode"] = code
                    param["smId"] = codeId
                    param["userId"] = GlobalUtils.userInfo?.userId ?: ""

                    return mService.registerFace(
                        RetrofitUtils.getGsonRequestBody(param)
                    )
                }
            })
    }

    override fun onDestroy() {
        // Disposing before teardown stops the callbacks from touching the UI of a destroyed
        // activity.
        registerDisposable?.dispose()
        super.onDestroy()
        // Only files whose names start with face are removed; other files in the Image folder
        // stay.
        FileUtils.deleteDir(File(FileUtil.getFile(packageName, "Image")), false) { file ->
            file?.name?.startsWith("face") ?: false
        }
    }

    /**
     * 将Base64转成bitmap
     */
    private fun base64ToBitmap(base64Data: String): Bitmap {
        val bytes: ByteArray = Base64Utils.decode(base64Data, Base64Utils.NO_WRAP)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
