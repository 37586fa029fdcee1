/*
 * Runs a front-camera face scan and turns its result into either a face login or a hand-off to a
 * follow-up screen. onResume checks camera permission and posts startPreview, which opens the
 * camera, sizes and rotates the preview onto a SurfaceView and routes every frame to
 * onPreviewFrame. Frames go to the face SDK's detect strategy, which is created lazily once the
 * round overlay has a radius, and its verdict comes back through onDetectCompletion. On success
 * the SDK's base64 images are written as JPEG files. They are then either uploaded with fetched
 * tokens and sent to the face login call, or passed with the intent extras to
 * FaceDetectSuccessActivity. mIsCompletion stops frame handling after success, and onPause tears
 * down the camera, the strategy and any pending start so a later onResume begins a fresh scan.
 */
package com.melveren.accountsecurity.face

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.IDetectStrategy
import com.baidu.idl.face.platform.IDetectStrategyCallback
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.utils.APIUtils
import com.baidu.idl.face.platform.utils.Base64Utils
import com.baidu.idl.face.platform.utils.BitmapUtils
import com.baidu.idl.face.platform.utils.FileUtils
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.PermissionChecker
import com.example.commonlib.utils.ToastUtil
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.orhanobut.hawk.Hawk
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

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Registers itself as the surface, camera error, preview-frame and detection callback, so all
 * camera and SDK events land on this instance's methods.
 */
@AndroidEntryPoint(BaseActivity::class)
@Route(path = "/accountSafe/FaceDetectActivity")
class FaceDetectActivity : Hilt_FaceDetectActivity(), SurfaceHolder.Callback, Camera.ErrorCallback, Camera.PreviewCallback,
    IDetectStrategyCallback {

    /**
     * Frame bounds handed to the detect strategy; startPreview fills it with the preview height as
     * its width and the preview width as its height, the reverse of the order given to
     * setPreviewSize.
     */
    private val mPreviewRect = Rect()
    private lateinit var binding: ActivityFaceDetectBinding
    /**
     * Set once the camera permission has been requested, so onResume asks the system at most once
     * per activity instance.
     */
    private var isFirst = false
    /**
     * Read from the is_from_login extra; chooses the login upload over the success screen and
     * skips saving source images.
     */
    private var isFromLogin = false
    private var ishide = false
    private  var mCamera: Camera? = null
    private  var mCameraId = 0
    /**
     * Fetched from the first camera opened and reused by every later startPreview.
     */
    private  var mCameraParam: Camera.Parameters? = null
    private  var mDisplayHeight = 0
    private  var mDisplayWidth = 0
    private  var mFaceConfig: FaceConfig? = null
    private var mIDetectStrategy: IDetectStrategy? = null

    /**
     * Once true, onPreviewFrame and onDetectCompletion ignore all input until onPause clears it.
     */
    @Volatile
    private  var mIsCompletion = false
    /**
     * Orientation last computed in startPreview; given to a strategy that onPreviewFrame creates
     * later.
     */
    private  var mPreviewDegree = 0
    private  var mPreviewHight = 0
    private  var mPreviewWidth = 0
    private  var mSurfaceHeight = 0
    private  var mSurfaceHolder: SurfaceHolder? = null
    private lateinit var mSurfaceView: SurfaceView
    private  var mSurfaceWidth = 0

    @Inject
    lateinit var  mView: IFaceLoginView
    /**
     * Explanation dialog shown while the system permission prompt is up; dismissed in the
     * permission callback.
     */
    var permissiontip: AlertDialog? = null

    private val mService = RetrofitUtils.getInstance(IAccountSafeService::class.java)
    /**
     * Disposed in onDestroy so the login subscriber stops once the activity is gone.
     */
    private var loginDisposable: Disposable? = null

    // Logs how long onCreate takes
    override fun onCreate(savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        onCreateOriginal(savedInstanceState)
        val end = System.currentTimeMillis()
        Log.e("insertTest", "$this onCreate cost ${end - start} ms")
    }

    /**
     * Display size must be read before initSurfaceView, which sizes the surface from it.
     */
    private fun onCreateOriginal(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityFaceDetectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFromLogin = intent?.getBooleanExtra("is_from_login", false) ?: false

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        this.mDisplayWidth = displayMetrics.widthPixels
        this.mDisplayHeight = displayMetrics.heightPixels
        mFaceConfig = FaceSDKManager.getInstance().faceConfig
        FaceSDKResSettings.initializeResId()
        initSurfaceView()
        binding.ivClose.setOnDelayClickListener {
            finish()
        }
    }

    /**
     * 权限回调
     */
    override fun  onRequestPermissionsResult( requestCode: Int,  permissions:  Array<out String>,  grantResults:  IntArray) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                permissiontip?.dismiss()
                // A denial, or an empty result from a cancelled request, is stored under
                // CAMERAPERMISSIONSATUSE, so every later onResume shows the toast instead of
                // requesting again.
                if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Hawk.put(CAMERAPERMISSIONSATUSE, true)
                    Toast.makeText(this, R.string.without_permit_cant_showcamera, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    private fun initSurfaceView() {
        this.mSurfaceView = SurfaceView(this)
        val surfaceHolder: SurfaceHolder? = mSurfaceView.holder
        this.mSurfaceHolder = surfaceHolder
        surfaceHolder?.setSizeFromLayout()
        surfaceHolder?.addCallback(this)
        surfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // The surface takes 75% of each display dimension, centered; for a 1080x2340 display that
        // is 810x1755.
        val layoutParams =
            FrameLayout.LayoutParams(
                (mDisplayWidth * 0.75f).toInt(), (mDisplayHeight * 0.75f).toInt(),
                Gravity.CENTER
            )
        this.mSurfaceView.setLayoutParams(layoutParams)
        binding.detectSurfaceLayout.addView(this.mSurfaceView)
    }

    /**
     * Picks the first front-facing camera by index, else falls back to camera 0, recording the
     * choice in mCameraId for displayOrientation. Returns null when the device reports no cameras;
     * Camera.open can throw, and startPreview catches that.
     */
    private fun open(): Camera? {
        var i = 0
        var camera: Camera? = null
        val numberOfCameras = Camera.getNumberOfCameras()
        if (numberOfCameras == 0) {
            return null
        }
        while (true) {
            if (i >= numberOfCameras) {
                break
            }
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break
            }
            i++
        }
        if (i < numberOfCameras) {
            this.mCameraId = i
            camera = Camera.open(i)
        } else {
            this.mCameraId = 0
            camera = Camera.open(0)
        }
        return camera
    }

    /**
     * Runs from the delayed action posted in onResume. It reopens the camera from scratch, applies
     * orientation and preview size, then starts frames flowing to onPreviewFrame.
     */
    private fun startPreview() {
        val holder: SurfaceHolder? = this.mSurfaceView.holder
        if (holder != null) {
            this.mSurfaceHolder = holder
            holder.addCallback(this)
        }
        // Any camera still held is released first, because Camera.open throws when the camera is
        // already in use.
        mCamera?.let {
            releaseCamera(mCamera)
            mCamera = null
        }
        if (mCamera == null) {
            try {
                mCamera = open()
            } catch (runtimeException: RuntimeException) {
                runtimeException.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // A missing camera, whether none exists or open threw, leads to the same retry dialog as a
        // detection timeout.
        if (this.mCamera == null) {
            showTimeOutDialog()
            return
        }
        if (this.mCameraParam == null) {
            this.mCameraParam = mCamera?.getParameters()
        }
        this.mCameraParam?.setPictureFormat(ImageFormat.JPEG)
        // One angle is applied to the on-screen preview, to the rotation parameter for captured
        // pictures and to any existing strategy, so all three agree.
        val displayOrientation = displayOrientation(this)
        mCamera?.setDisplayOrientation(displayOrientation)
        mCameraParam?.set("rotation", displayOrientation)
        this.mPreviewDegree = displayOrientation
        mIDetectStrategy?.setPreviewDegree(displayOrientation)
        // The preview size is chosen against the full display size, not the 75% surface.
        val bestPreview = CameraPreviewUtils.getBestPreview(
            this.mCameraParam,
            Point(this.mDisplayWidth, this.mDisplayHeight)
        )
        this.mPreviewWidth = bestPreview.x
        this.mPreviewHight = bestPreview.y
        mPreviewRect.set(0, 0, mPreviewHight, mPreviewWidth)
        mCameraParam?.setPreviewSize(mPreviewWidth, mPreviewHight)

        mCamera?.setParameters(mCameraParam)
        // The surface is attached before callbacks are set and before startPreview. Any failure
        // releases and nulls the camera, which leaves the screen without a preview and without a
        // dialog.
        try {
            this.mCamera?.setPreviewDisplay(mSurfaceHolder)
            this.mCamera?.stopPreview()
            this.mCamera?.setErrorCallback(this)
            this.mCamera?.setPreviewCallback(this)
            this.mCamera?.startPreview()
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
            releaseCamera(this.mCamera)
            mCamera = null
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            releaseCamera(this.mCamera)
            mCamera = null
        }
    }


    /**
     * Swallows release errors so teardown paths keep going; callers null mCamera themselves.
     */
    private fun releaseCamera(camera: Camera?) {
        if (camera != null) {
            try {
                camera.release()
            } catch (runtimeException: RuntimeException) {
                runtimeException.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Callbacks are cleared before stopping so no frame or error reaches this activity during
     * release, and the finally block releases the camera even if stopping throws. The strategy is
     * reset and dropped so the next frame builds a new one from current sizes.
     */
    private fun stopPreview() {
        if (this.mCamera != null) {
            try {
                this.mCamera?.setErrorCallback(null)
                this.mCamera?.setPreviewCallback(null)
                this.mCamera?.stopPreview()
            } catch (runtimeException: RuntimeException) {
                runtimeException.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                releaseCamera(this.mCamera)
                mCamera = null
            }
        }
        this.mSurfaceHolder?.removeCallback(this)
        if (this.mIDetectStrategy != null) {
            mIDetectStrategy?.reset()
            this.mIDetectStrategy = null
        }
    }

    /**
     * Converts the screen rotation into degrees and combines it with the sensor orientation of the
     * camera in mCameraId. The result is the angle that makes the preview upright.
     */
    private fun displayOrientation(context: Context): Int {
        val defaultDisplay = (context.getSystemService("window") as WindowManager).defaultDisplay
        var displayOrientation = 0
        var degrees = 0
        when (defaultDisplay.rotation) {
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

        // Fallback used when the API check fails: rotation 90 gives (360-90)%360 = 270.
        displayOrientation = (360 - degrees) % 360
        if (APIUtils.hasGingerbread()) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(mCameraId, cameraInfo)
            // Front camera with orientation 270 at rotation 0: (360-(270+0)%360)%360 = 90. Back
            // camera with orientation 90 at rotation 90: (90-90+360)%360 = 0.
            displayOrientation =
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    (360 - (cameraInfo.orientation + degrees) % 360) % 360
                } else {
                    (cameraInfo.orientation - degrees + 360) % 360
                }
        }
        return displayOrientation
    }

    /**
     * Only records the size; the preview is started by onResume's delayed action, not by surface
     * events.
     */
    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mSurfaceWidth = width
        mSurfaceHeight = height
        if (surfaceHolder.surface == null) {
            return
        }
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {}

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {}

    override fun onError( error: Int,  camera: Camera?) {}

    /**
     * Called for each preview frame; the byte data is passed unchanged to the strategy.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (mIsCompletion) {
            return
        }
        if (mIDetectStrategy == null) {
            // Until the round overlay's radius is positive, no strategy exists and frames are
            // dropped.
            if (binding.detectFaceRound.round > 0F) {
                mIDetectStrategy = FaceSDKManager.getInstance().detectStrategyModule
                mIDetectStrategy?.setPreviewDegree(mPreviewDegree)
                mIDetectStrategy?.setDetectStrategySoundEnable(true)
                val faceRound = FaceDetectRoundView.getPreviewDetectRect(
                    this,
                    mDisplayWidth,
                    mPreviewHight,
                    mPreviewWidth
                )
                // Passing this registers the activity as callback, so results arrive in
                // onDetectCompletion.
                mIDetectStrategy?.setDetectStrategyConfig(mPreviewRect, faceRound, this)
            }
        }
        mIDetectStrategy?.detectStrategy(data)
    }

    /**
     * Removes a pending startPreview so it cannot run on a destroyed activity, and cancels any
     * login in flight.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (action != null) {
            mSurfaceView.removeCallbacks(action!!)
        }
        loginDisposable?.dispose()
    }



    /**
     * Every status updates the tip text, but only OK and the timeout code trigger an action. OK
     * sets mIsCompletion before saving images, so later frames and repeated results are ignored.
     */
    override fun onDetectCompletion(faceStatusNewEnum: FaceStatusNewEnum, message: String?, base64ImageCropMap: HashMap<String, ImageInfo>?, base64ImageSrcMap: HashMap<String, ImageInfo>?) {
        Log.e("ljx", "onDetectCompletion:${faceStatusNewEnum.name}")

        if (mIsCompletion) {
            return
        }
        binding.detectFaceRound.setTipTopText(message)
        when (faceStatusNewEnum) {
            FaceStatusNewEnum.OK -> {
                mIsCompletion = true
                getBestImage(base64ImageCropMap, base64ImageSrcMap)
            }
            FaceStatusNewEnum.DetectRemindCodeTimeout -> {
                showTimeOutDialog()
            }
            else -> {}
        }
    }

    /**
     * Writes the SDK images to JPEG files under the app's Image directory and collects their paths
     * into a FaceImagePath. It then routes the result to login or registration.
     */
    private fun getBestImage(base64ImageCropMap: HashMap<String, ImageInfo>?, base64ImageSrcMap: HashMap<String, ImageInfo>?) {
        val faceImagePath = FaceImagePath()
        val bundle = Bundle()
        if ( !(base64ImageCropMap?.isNullOrEmpty() ?: true)) {
            val array = base64ImageCropMap?.entries?.toMutableList()?.toTypedArray()
            // Sorts by the number after the second underscore in each key, highest first; for keys
            // like a_b_0.92 and a_b_0.85, the 0.92 entry comes first. A key with fewer than three
            // parts throws.
            array?.sortWith { entry, entry2 ->
                entry2.key.split("_")[2].toFloat().compareTo(entry.key.split("_")[2].toFloat())
            }
            val list = mutableListOf<String>()
            array?.forEach {
                val decode = Base64Utils.decode(it.value.base64, Base64Utils.NO_WRAP)
                // The name is faceCrop plus the uid (or nothing), the current millis and the list
                // index before adding, giving suffixes _0, _1, and so on in sorted order.
                val imagePath = FileUtil.getFile(packageName, "Image") + "/faceCrop" + (GlobalUtils.uid
                    ?: "") + System.currentTimeMillis() + "_" + list.size + ".jpg"
                BitmapUtils.saveBitmap(File(imagePath), BitmapFactory.decodeByteArray(decode, 0, decode.size))
                list.add(imagePath)
            }
            faceImagePath.faceCrop = list
        }
        // Source images are saved only for registration; login uploads just the cropped ones.
        if (!(base64ImageSrcMap?.isNullOrEmpty() ?: true) && !isFromLogin) {
            val array = base64ImageSrcMap?.entries?.toMutableList()?.toTypedArray()
            array?.sortWith { entry, entry2 ->
                entry2.key.split("_")[2].toFloat().compareTo(entry.key.split("_")[2].toFloat())
            }
            val list = mutableListOf<String>()
            array?.forEach {
                val decode = Base64Utils.decode(it.value.base64, Base64Utils.NO_WRAP)
                val imagePath = FileUtil.getFile(packageName, "Image") + "/face" + (GlobalUtils.uid
                    ?: "") + System.currentTimeMillis() + "_" + list.size + ".jpg"
                BitmapUtils.saveBitmap(File(imagePath), BitmapFactory.decodeByteArray(decode, 0, decode.size))
                list.add(imagePath)
            }
            faceImagePath.faceSrc = list
        }
        bundle.putParcelable("face", faceImagePath)

        if(isFromLogin){
            handleLogin(bundle)
        }else {
            handleReg(bundle)
        }
    }

    /**
     * The intent extras are copied after the face entry, so an extra with the key face would
     * replace it.
     */
    private fun handleReg(bundle: Bundle){
        intent.extras?.let{
            bundle.putAll(it)
        }
        openActivity(FaceDetectSuccessActivity::class.java, bundle)
        finish()
    }

    /**
     * Uploads the cropped files and logs in with their URLs. Success with user data goes to
     * mView.onLogin; any other reply opens EnableFaceLoginActivity in login mode.
     */
    private fun handleLogin(bundle: Bundle){
        showProgressDialog(getString(R.string.logining))
        val path: FaceImagePath? = bundle.getParcelable<FaceImagePath>("face")
            loginDisposable = upload( path?.faceCrop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    stopProgressDialog()
                    if(it != null && it.isSuccess){
                        it.resultData?.let { user ->
                            mView.onLogin(user)
                        }
                    }else{
                        val bundle = Bundle()
                        bundle.putBoolean("is_from_login", true)
                        openActivity(EnableFaceLoginActivity::class.java,bundle)
                    }

                    // Deleting names that start with face covers both the faceCrop and face files
                    // written by getBestImage.
                    FileUtils.deleteDir(File(FileUtil.getFile(packageName, "Image")), false
                    ) { it?.name?.startsWith("face") == true }
                    finish()
                }, {
                    stopProgressDialog()
                    it.printStackTrace()
                    ToastUtil.showCenterToast(this, getString(R.string.login_failed))
                    finish()
                    FileUtils.deleteDir(File(FileUtil.getFile(packageName, "Image")), false
                    ) { it?.name?.startsWith("face") == true }
                })

    }
    /**
     * Builds a cold Observable: nothing runs until subscription, and then the token request and
     * uploads block on the io scheduler chosen by handleLogin.
     */
    private fun upload(facePaths: List<String?>?): Observable<GsonUserInfoBean> {
        return Observable.create<ArrayList<String?>> {
            val resultList = ArrayList<String?>()
            val uploadManager = UploadManager()
            // One token is requested per path; a null token list ends the stream with an error, so
            // the login call is never made.
            val qiNiuTokenBean =
                mService?.getTestFaceUploadTokens(facePaths?.size ?: 0, "jpg")
                    ?.execute()?.body()
            val resultData = qiNiuTokenBean?.resultData
            if (resultData == null) {
                it.onError(IllegalStateException("No upload tokens"))
                return@create
            }
            facePaths?.forEachIndexed{index,path->
                val key = resultData?.get(index)?.path
                val token = resultData?.get(index)?.token
                val visitUrl = resultData?.get(index)?.visitUrl
                // Each path uses the token entry at its own index. A failed upload is left out of
                // the URL list, and the local file is deleted either way.
                if (uploadManager.syncPut(path, key, token,
                        UploadOptions(null, "image/jpeg", true, null, null)
                    )
                        .isOK
                ) {
                    resultList.add("$visitUrl/$key")
                }
                FileUtil.deleteFile(path)
            }
            it.onNext(resultList)
        }.flatMap {
            val map = CommonUtil.getCommonRequestParam(this@FaceDetectActivity)
            map["faceUrls"] = it
            mService.loginFace(RetrofitUtils.getGsonRequestBody(map))
        }
    }

    /**
     * Calls onPause directly to stop the camera and detection while the dialog is up. Button 0
     * closes the screen, and button 1 calls onResume to schedule a new preview.
     */
    private fun showTimeOutDialog() {
        onPause()
        DialogMaker(this).dialog {
            it.setCanceledOnTouchOutside(false)
        }.createNormalDialog( getString(R.string.scan_face_failed)).addButton(
            arrayOf(
                DialogButton(getString(R.string.cancle), 0f, R.color.gray_66),
                DialogButton(getString(R.string.retry))
            )
        ) { dialog, which ->
            dialog.dismiss()
            when (which) {
                0 -> finish()
                1 -> onResume()
            }
        }.show()
    }

    /**
     * Clearing mIsCompletion here lets a resumed screen scan again after an earlier success or
     * timeout.
     */
    override fun onPause() {
        mIDetectStrategy?.reset()
        super.onPause()
        action?.let { mSurfaceView.removeCallbacks(it) }
        mIsCompletion = false
        stopPreview()
    }

    /**
     * The stored denial flag wins over everything else. A missing permission is requested only on
     * the first pass; in every other case the preview starts one second later.
     */
    override fun onResume() {
        super.onResume()
        if (needshowPermissiontip()) {
            Toast.makeText(this, R.string.without_permit_cant_showcamera, Toast.LENGTH_SHORT).show()
        } else if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(
                this@FaceDetectActivity,
                "android.permission.CAMERA"
            ) != PackageManager.PERMISSION_GRANTED && !isFirst
        ) {
            isFirst = true
            this.permissiontip = PermissionChecker.showCameraPermissionDialog(this)
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>("android.permission.CAMERA"),
                1
            )
        } else {
            mSurfaceView.postDelayed(action, 1000)
        }
    }

    /**
     * Kept as a field so the same Runnable can be removed in onPause and onDestroy.
     */
    var action: Runnable? = Runnable { startPreview() }


    /**
     * True only after the permission callback has recorded a denial; defaults to false.
     */
    fun needshowPermissiontip(): Boolean {
        return Hawk.get(CAMERAPERMISSIONSATUSE, false)
    }

    val  CAMERAPERMISSIONSATUSE = "isCameraPermissionhasRefuced"

}
