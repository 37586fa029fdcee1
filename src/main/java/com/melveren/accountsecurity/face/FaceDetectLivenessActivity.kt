/*
 * Runs a face-liveness check on the front camera and then either logs the user in with the
 * captured face or passes the images on to a registration success screen. The activity opens the
 * camera from onResume and surfaceChanged and sends each preview frame to a liveness strategy from
 * FaceSDKManager, which is created lazily once the round overlay has a size. When the strategy
 * reports OK, getBestImage writes the sorted images to JPEG files. A login run then uploads the
 * crops with per-file tokens and calls loginFace. A registration run instead forwards the file
 * paths in a Bundle. mIsCompletion is shared by the preview and completion callbacks so that a
 * finished check is handled only once, and onPause clears it so that a later resume or retry can
 * run a new check.
 */
package com.melveren.accountsecurity.face

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.IDetectStrategyCallback
import com.baidu.idl.face.platform.ILivenessStrategy
import com.baidu.idl.face.platform.ILivenessStrategyCallback
import com.baidu.idl.face.platform.ILivenessViewCallback
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.model.FaceExtInfo
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.utils.APIUtils
import com.baidu.idl.face.platform.utils.Base64Utils
import com.baidu.idl.face.platform.utils.BitmapUtils
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.ToastUtil
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.melveren.accountsecurity.R
import com.melveren.accountsecurity.databinding.ActivityFaceDetectBinding
import com.melveren.accountsecurity.face.model.FaceImagePath
import com.melveren.accountsecurity.face.utils.CameraPreviewUtils
import com.melveren.accountsecurity.face.view.FaceDetectRoundView
import com.melveren.accountsecurity.http.IAccountSafeService
import com.melveren.accountsecurity.view.IFaceLoginView
import com.melveren.accountsecurity.view.activity.EnableFaceLoginActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils
import java.io.File

class FaceDetectLivenessActivity : BaseActivity(), SurfaceHolder.Callback,
    Camera.ErrorCallback, Camera.PreviewCallback, IDetectStrategyCallback,
    ILivenessViewCallback, ILivenessStrategyCallback {
    /**
     * Retrofit service that supplies both the upload-token call and the face-login call used by
     * upload.
     */
    private val mService = RetrofitUtils.getInstance(IAccountSafeService::class.java)
    private var loginDisposable: Disposable? = null
    private lateinit var mSurfaceView: SurfaceView
    private var mSurfaceHolder: SurfaceHolder? = null
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0
    private var mFaceConfig: FaceConfig? = null
    /**
     * Created in onPreviewFrame and discarded in stopPreview, so each resume builds a new
     * strategy.
     */
    private var mIDetectStrategy: ILivenessStrategy? = null
    private var mDisplayWidth = 0
    private var mDisplayHeight = 0
    private var mPreviewWidth = 0
    private var mPreviewHight = 0
    /**
     * Index of the camera that open picked; displayOrientation reads its CameraInfo to work out
     * the rotation.
     */
    private var mCameraId = 0
    private var mCamera: Camera? = null
    /**
     * Fetched from the first opened camera and then reused for every later startPreview, including
     * calls after the camera has been reopened.
     */
    private var mCameraParam: Camera.Parameters? = null
    private var mPreviewDegree = 0
    private val mPreviewRect = Rect()
    private lateinit var binding: ActivityFaceDetectBinding
    /**
     * Chooses the completion path: true sends crops to the login upload and skips saving source
     * images, while false goes to handleReg.
     */
    private var isFromLogin = false
    private var ishide = false
    private lateinit var mView: IFaceLoginView

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceDetectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FaceSDKResSettings.initializeResId()
        isFromLogin = intent?.getBooleanExtra("is_from_login", false) ?: false
        // Resolved through ARouter by path; on a successful login it receives the user data
        // returned by the server.
        mView = ARouter.getInstance()
            .build("/app/FaceLoginServiceImp")
            .navigation() as IFaceLoginView
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        mDisplayWidth = displayMetrics.widthPixels
        mDisplayHeight = displayMetrics.heightPixels

        mFaceConfig = FaceSDKManager.getInstance().faceConfig
        initSurfaceView()

        binding.ivClose.setOnDelayClickListener {
            finish()
        }
    }

    // 统计 onCreate 耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // Times the whole setup in onCreateOriginal and logs the result in milliseconds.
        val start = System.currentTimeMillis()
        onCreateOriginal(savedInstanceState)
        val duration: Long = System.currentTimeMillis() - start
        Log.e("insertTest", "$this onCreate cost " + duration + " ms")
    }

    /**
     * Builds the camera SurfaceView at 75% of the screen size, centred at the top, so on a
     * 1080x1920 display it is 810x1440. The activity registers as the holder callback, so
     * surfaceChanged can start the preview.
     */
    private fun initSurfaceView() {
        mSurfaceView = SurfaceView(this)
        mSurfaceHolder = mSurfaceView.holder
        mSurfaceHolder?.setSizeFromLayout()
        mSurfaceHolder?.addCallback(this)
        mSurfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

        val layoutParams = FrameLayout.LayoutParams(
            (mDisplayWidth * 0.75f).toInt(),
            (mDisplayHeight * 0.75f).toInt(),
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
        mSurfaceView.layoutParams = layoutParams
        binding.detectSurfaceLayout.addView(mSurfaceView) // 添加surfaceview到布局中
    }

    private fun open(): Camera? {
        val numberOfCameras = Camera.getNumberOfCameras() // 获取摄像头个数
        if (numberOfCameras == 0) {
            return null
        }
        // Scans the cameras in index order and stops at the first front-facing one. If none faces
        // front, index ends equal to the count and the fallback opens camera 0.
        var index = 0
        // 找到前置摄像头
        while (index < numberOfCameras) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(index, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break
            }
            index++
        }
        val camera: Camera = if (index < numberOfCameras) {
            mCameraId = index
            Camera.open(index)
        } else {
            mCameraId = 0
            Camera.open(0)
        }
        return camera
    }

    private fun startPreview() {
        if (mSurfaceView.holder != null) {
            mSurfaceHolder = mSurfaceView.holder
            mSurfaceHolder?.addCallback(this)
        }
        // Each call releases any camera that is already open before opening a new one, so the
        // calls from onResume and surfaceChanged never hold two camera instances.
        if (mCamera != null) {
            releaseCamera(mCamera)
            mCamera = null
        }

        if (mCamera == null) {
            try {
                mCamera = open()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // open() returns null when the device has no camera, and Camera.open may throw, so there
        // may be no camera here. In that case the failure dialog is shown.
        val camera = mCamera ?: run {
            showTimeOutDialog()
            return
        }
        if (mCameraParam == null) {
            mCameraParam = camera.parameters
        }
        // Parameters are only staged here. They reach the camera when they are assigned back in
        // one step further down, after the preview size has been set.
        mCameraParam?.pictureFormat = ImageFormat.JPEG

        // 设置预览旋转角度
        var previewDegree = displayOrientation(this@FaceDetectLivenessActivity)
        // Both the on-screen preview and the JPEG rotation use the same degree value, and the
        // strategy gets it too if it already exists. Otherwise onPreviewFrame passes
        // mPreviewDegree when it creates the strategy.
        mCamera?.setDisplayOrientation(previewDegree)
        mCameraParam?.set("rotation", previewDegree)

        mPreviewDegree = previewDegree
        mIDetectStrategy?.setPreviewDegree(previewDegree)

        // 选取最合适的预览尺寸
        val previewSize = CameraPreviewUtils.getBestPreview(
            mCameraParam,
            Point(this@FaceDetectLivenessActivity.mDisplayWidth, mDisplayHeight)
        )
        // getBestPreview picks a supported preview size for the display size. The rect stores it
        // swapped as (0, 0, height, width), so a 640x480 preview gives a 480-wide, 640-tall rect
        // that matches the rotated portrait frame.
        mPreviewWidth = previewSize.x
        mPreviewHight = previewSize.y
        mPreviewRect[0, 0, mPreviewHight] = mPreviewWidth
        mCameraParam?.setPreviewSize(mPreviewWidth, mPreviewHight)

        mCamera?.parameters = mCameraParam
        // The order matters: the preview is stopped, then the error and frame callbacks are
        // attached, then the preview is started. Any failure releases the camera and clears
        // mCamera, so stopPreview later has nothing left to release.
        try {
            mCamera?.setPreviewDisplay(mSurfaceHolder)
            mCamera?.stopPreview()
            mCamera?.setErrorCallback(this@FaceDetectLivenessActivity)
            mCamera?.setPreviewCallback(this@FaceDetectLivenessActivity)
            mCamera?.startPreview()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            releaseCamera(mCamera)
            mCamera = null
        } catch (e: Exception) {
            e.printStackTrace()
            releaseCamera(mCamera)
            mCamera = null
        }
    }

    private fun releaseCamera(camera: Camera?) {
        camera?.let {
            try {
                it.release() // 释放相机
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Detaches the callbacks before stopping, so no further frames reach onPreviewFrame. The
     * camera is released in finally, so it is freed even when stopPreview throws. The strategy is
     * also reset and dropped here.
     */
    private fun stopPreview() {
        // 相机资源释放
        if (mCamera != null) {
            try {
                mCamera?.setErrorCallback(null)
                mCamera?.setPreviewCallback(null)
                mCamera?.stopPreview() // 停止相机预览
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                releaseCamera(mCamera) // 释放相机
                mCamera = null
            }
        }

        if (mSurfaceHolder != null) {
            mSurfaceHolder?.removeCallback(this@FaceDetectLivenessActivity)
        }

        if (mIDetectStrategy != null) {
            mIDetectStrategy?.reset()
            mIDetectStrategy = null
        }
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor orientation of the
     * chosen camera. For a front camera the result is mirrored.
     */
    private fun displayOrientation(context: Context?): Int {
        val wm = context?.getSystemService(WINDOW_SERVICE) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> {
                degrees = 0
            }
            Surface.ROTATION_90 -> {
                degrees = 90
            }
            Surface.ROTATION_180 -> {
                degrees = 180
            }
            Surface.ROTATION_270 -> {
                degrees = 270
            }
        }
        // This is the fallback used without camera info; rotation 90 gives (-90 + 360) % 360 =
        // 270.
        var orientation = (-degrees + 360) % 360
        if (APIUtils.hasGingerbread()) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(mCameraId, cameraInfo)
            // Worked example at display rotation 0: a front sensor at 270 gives (360 - 270 % 360)
            // % 360 = 90, and a back sensor at 90 gives (90 - 0 + 360) % 360 = 90.
            orientation = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                (360 - (cameraInfo.orientation + degrees) % 360) % 360
            } else {
                (cameraInfo.orientation - degrees + 360) % 360
            }
        }
        return orientation
    }

    /**
     * Saves the surface size and returns early if there is no surface. Otherwise it copies the
     * display and preview sizes into static fields of FaceDetectRoundView and restarts the
     * preview. The preview sizes copied here are whatever the last startPreview stored, or 0
     * before any call has run.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mSurfaceWidth = width
        mSurfaceHeight = height
        if (holder.surface == null) {
            return
        }
        FaceDetectRoundView.mDisplayWidth = mDisplayWidth
        FaceDetectRoundView.mDisplayHeight = mDisplayHeight
        FaceDetectRoundView.mPreviewWidth = mPreviewWidth
        FaceDetectRoundView.mPreviewHight = mPreviewHight
        startPreview()
    }

    /**
     * Strategy view callbacks that this activity leaves empty. Progress is shown only through the
     * tip text set in onLivenessCompletion.
     */
    override fun setCurrentLiveType(type: LivenessTypeEnum?) {

    }

    override fun setFaceInfo(info: FaceExtInfo?) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun onResume() {
        super.onResume()
        startPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginDisposable?.dispose()
    }

    /**
     * Resets the strategy and clears mIsCompletion, so a later onResume starts a new check.
     * stopPreview then frees the camera and drops the strategy.
     */
    override fun onPause() {
        mIDetectStrategy?.reset()
        super.onPause()
        mIsCompletion = false
        stopPreview()

    }

    override fun onError(error: Int, camera: Camera?) {
    }

    /**
     * Frames are ignored once a check has finished. Until the round overlay has laid out with a
     * radius above 0, no strategy exists and frames pass through without analysis.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (mIsCompletion) {
            return
        }
        if (mIDetectStrategy == null) {
            if (binding.detectFaceRound.round > 0) {
                mIDetectStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule(this)
                mIDetectStrategy?.setPreviewDegree(mPreviewDegree)
                mIDetectStrategy?.setLivenessStrategySoundEnable(true)
                // The detection rect comes from the display width and the swapped preview size.
                // Together with mPreviewRect and the configured liveness type list, it sets the
                // area and the action sequence the strategy checks.
                val detectedRect = FaceDetectRoundView.getPreviewDetectRect(
                    this, mDisplayWidth, mPreviewHight, mPreviewWidth
                )
                mIDetectStrategy?.setLivenessStrategyConfig(
                    mFaceConfig?.getLivenessTypeList(), mPreviewRect, detectedRect, this
                )
            }
        }

        // Exceptions thrown while analysing a frame are swallowed, so a bad frame does not stop
        // the preview.
        try {
            mIDetectStrategy?.livenessStrategy(data)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows each status message on the overlay. Only OK and DetectRemindCodeTimeout lead to an
     * action, and every other status only updates the tip.
     */
    override fun onLivenessCompletion(
        status: FaceStatusNewEnum?, message: String?,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        base64ImageSrcMap: HashMap<String, ImageInfo>?, currentLivenessCount: Int
    ) {
        Log.e("faceDetect", "onDetectCompletion:${status?.name}")
        // Duplicate completions after an OK return here, because mIsCompletion is set before the
        // images are processed.
        if (mIsCompletion) {
            return
        }
        binding.detectFaceRound.setTipTopText(message)
        when(status){
            FaceStatusNewEnum.OK -> {
                mIsCompletion = true
                getBestImage(base64ImageCropMap, base64ImageSrcMap)
            }
            FaceStatusNewEnum.DetectRemindCodeTimeout -> {
                showTimeOutDialog()
            }
            else -> {
            }
        }
    }

    @Volatile
    private var mIsCompletion = false

   override fun onDetectCompletion(status: FaceStatusNewEnum, message: String?, base64ImageCropMap: HashMap<String, ImageInfo>?, base64ImageSrcMap: HashMap<String, ImageInfo>?) {

    }


    override fun animStop() {

    }

    override fun viewReset() {

    }

    /**
     * Decodes each Base64 image and saves it as a JPEG in the app's Image directory. The path
     * lists are ordered by score from highest to lowest.
     */
    private fun getBestImage(
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        base64ImageSrcMap: HashMap<String, ImageInfo>?
    ) {
        val faceImagePath = FaceImagePath()
        if (base64ImageCropMap != null && base64ImageCropMap.size > 0) {
            val list = ArrayList(base64ImageCropMap.entries)
            // The score is the third underscore-separated part of each key, parsed as a float. The
            // comparator puts higher scores first, so scores 0.7 and 0.9 end up as 0.9 then 0.7.
            list.sortWith { o1: Map.Entry<String, ImageInfo>, o2: Map.Entry<String, ImageInfo> ->
                val score1 = o1.key.split("_").toTypedArray()[2]
                val score2 = o2.key.split("_").toTypedArray()[2]
                java.lang.Float.compare(score2.toFloat(), score1.toFloat())
            }
            val paths: MutableList<String> = ArrayList()
            for (entry in list) {
                val value = Base64Utils.decode(entry.value.base64, Base64Utils.NO_WRAP)
                // File names join the uid (or nothing when it is null), the current milliseconds
                // and the list position. Two files written in the same millisecond therefore still
                // differ by index, for example faceCrop<uid><ms>_0.jpg and
                // faceCrop<uid><ms>_1.jpg.
                val faceCrop =
                    (FileUtil.getFile(this.packageName, "Image").toString() + "/faceCrop" + (GlobalUtils.uid
                        ?: "") + System.currentTimeMillis() + "_" + paths.size + ".jpg")
                BitmapUtils.saveBitmap(
                    File(faceCrop),
                    BitmapFactory.decodeByteArray(value, 0, value.size)
                )
                paths.add(faceCrop)
            }
            faceImagePath.faceCrop = paths
        }

        // Source images are only saved for registration, because the login path uploads only the
        // crops.
        if (base64ImageSrcMap != null && base64ImageSrcMap.size > 0 && !isFromLogin) {
            val list = ArrayList(base64ImageSrcMap.entries)
            list.sortWith { o1: Map.Entry<String, ImageInfo>, o2: Map.Entry<String, ImageInfo> ->
                val score1 = o1.key.split("_").toTypedArray()[2]
                val score2 = o2.key.split("_").toTypedArray()[2]
                java.lang.Float.compare(score2.toFloat(), score1.toFloat())
            }
            val paths: MutableList<String> = ArrayList()
            for (entry in list) {
                val value = Base64Utils.decode(entry.value.base64, Base64Utils.NO_WRAP)
                val face =
                    (FileUtil.getFile(this.packageName, "Image").toString() + "/face" + (GlobalUtils.uid
                        ?: "") + System.currentTimeMillis() + "_" + paths.size + ".jpg")
                BitmapUtils.saveBitmap(
                    File(face),
                    BitmapFactory.decodeByteArray(value, 0, value.size)
                )
                paths.add(face)
            }
            faceImagePath.faceSrc = paths
        }

        // The FaceImagePath parcel under key "face" is the single result handed to either path.
        val bundle = Bundle()
        bundle.putParcelable("face", faceImagePath)
        if (isFromLogin)
            handleLogin(bundle)
        else
            handleReg(bundle)
    }

    private fun handleReg(bundle: Bundle) {
        // Every extra the activity was started with is passed on to FaceDetectSuccessActivity,
        // alongside the image paths.
        intent?.extras?.let { bundle.putAll(it) }
        openActivity(FaceDetectSuccessActivity::class.java,bundle)
        finish()
    }

    /**
     * Keeps a progress dialog open while the crops are uploaded on the io scheduler. The result is
     * handled on the main thread, and each outcome finishes the activity.
     */
    private fun handleLogin(bundle: Bundle) {
        showProgressDialog(getString(R.string.logining))
        val faceImagePath = bundle.getParcelable<FaceImagePath>("face")
        val crop = faceImagePath?.faceCrop
        loginDisposable = upload(crop)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gsonUserInfoBean ->
                stopProgressDialog()
                // A successful response passes its resultData to mView.onLogin, and a null
                // resultData is skipped. A response that is not successful opens
                // EnableFaceLoginActivity in login mode instead.
                if (gsonUserInfoBean?.isSuccess == true) {
                    gsonUserInfoBean.resultData?.let {
                        mView.onLogin(it)
                    }
                } else {
                    val extras = Bundle()
                    extras.putBoolean("is_from_login", true)
                    openActivity(EnableFaceLoginActivity::class.java, extras)
                }
                finish()
            }, {
                // Network or upload errors show a login-failed toast and close the screen.
                stopProgressDialog()
                it.printStackTrace()
                ToastUtil.showCenterToast(
                    this@FaceDetectLivenessActivity,
                    getString(R.string.login_failed))
                finish()
            })

    }

    /**
     * Uploads the given face files and then sends the resulting URLs in a loginFace request. It is
     * meant to be subscribed on a background thread, because the token call and every upload
     * block.
     */
    private fun upload(facePaths: List<String>?) : Observable<GsonUserInfoBean>{
        return Observable.create<List<String>> { emitter ->
            val imgs: MutableList<String> = ArrayList()
            val uploadManager = UploadManager()
            // One token is requested per file, and file i is uploaded with token i. Without a
            // token list the login fails.
            val tokens = mService?.getTestFaceUploadTokens(facePaths?.size ?: 0,
                "jpg")
                ?.execute()?.body()?.resultData
            // A missing token list ends the stream with an error, which handleLogin reports as a
            // failed login.
            if (tokens == null) {
                emitter.onError(IllegalStateException("No upload tokens"))
                return@create
            }
            // The upload for each file waits until it completes. Only files whose upload succeeded
            // add a URL of the form visitUrl/path, so the list can be shorter than the number of
            // input files.
            facePaths?.forEachIndexed { index, f ->
                val path = tokens?.get(index)?.path
                val token = tokens?.get(index)?.token
                val visitUrl = tokens?.get(index)?.visitUrl
                val info = uploadManager.syncPut(
                    f, path, token,
                    UploadOptions(null, "image/jpeg", true, null, null)
                )
                if (info.isOK) {
                    imgs.add("$visitUrl/$path")
                }
                // Each local file is deleted once its upload has been tried, whether or not the
                // upload succeeded.
                FileUtil.deleteFile(f)
            }
            emitter.onNext(imgs)
        }.flatMap {
            // The common request parameters get faceUrls added, and the whole map is sent as a
            // JSON body. The login response becomes the value this Observable emits.
            val param = CommonUtil.getCommonRequestParam(this)
            param["faceUrls"] = it
            mService.loginFace(RetrofitUtils.getGsonRequestBody(param))
        }
    }

    /**
     * Shown when no camera could be opened or the strategy times out. It first calls onPause to
     * stop the camera and reset detection state, and the dialog cannot be dismissed by touching
     * outside it.
     */
    private fun showTimeOutDialog() {
        onPause()
        DialogMaker(this)
            .dialog { it.setCanceledOnTouchOutside(false) }
            .createNormalDialog(getString(R.string.scan_face_error))
            .addButton(arrayOf(DialogButton(getString(R.string.cancel), textColor = R.color.gray_66),
                DialogButton(getString(R.string.retry)))) { dialog, index ->
                dialog.dismiss()
                // Button 0 closes the screen. Button 1 calls onResume, which restarts the preview,
                // and the next frame then creates a new strategy.
                when(index) {
                    0 -> {
                        // 返回 人脸采集页
                        finish()
                    }
                    1 -> {
                        // 重新检测
                        onResume()
                    }
                }
            }
            .show()
    }

}
