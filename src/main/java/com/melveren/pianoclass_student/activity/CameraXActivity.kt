/*
 * Shows a live CameraX preview, saves a JPEG into the app's cache directory, corrects its EXIF
 * rotation, and then either shows the photo here for confirm or retake or passes its Uri to
 * PhoneSureByCameraXActivity. onCreate resolves FILE_PATH and waits for the camera provider
 * future. When the future completes, it builds one ImageCapture and binds preview and capture
 * together. savedUri is the shared state: the capture callback sets it; back, retake and a failed
 * rotation delete its file; confirm scans that file and posts it on EventBus. bindPreview rebinds
 * everything on each lens switch and records which lens is active for the switch button.
 */
package com.melveren.pianoclass_student.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.google.common.util.concurrent.ListenableFuture
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.download.ImageDownloader
import com.nostra13.universalimageloader.utils.L
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.databinding.ActivityCameraxBinding
import com.melveren.pianoclass_student.utils.BitmapUtils
import com.melveren.pianoclass_student.utils.ImageLoadoptions
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class CameraXActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key read in onCreate, defaulting to false. When true and the photo needed
         * rotating, the result is shown in this activity instead of the confirm activity.
         */
        const val IS_SHOW_DISPLAY = "is_show_display"
    }

    private var isShowDisplay = false
    private lateinit var binding: ActivityCameraxBinding
    private var savedUri: Uri? = null
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var imageCapture: ImageCapture? = null
    /**
     * Set once in onCreate. Each capture is written straight into this directory as
     * "<millis>.jpeg".
     */
    var FILE_PATH = ""
    /**
     * Takes the first entry of getExternalCacheDirs, the primary external storage, and falls back
     * to the internal cacheDir when that entry is null. A null context throws at the !! check.
     */
    fun getExternalCacheDir(context: Context?): File? {
        Log.d("VZFileCacheUtil", "#########################################")
        val dirs = ContextCompat.getExternalCacheDirs(context!!)
        Log.d("VZFileCacheUtil", "getExternalCacheDir:$dirs")
        if (dirs[0] == null) {
            return getInternalCacheDir(context);
        }
        return dirs[0];
    }

    fun getInternalCacheDir(context: Context): File? {
        return context.cacheDir
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var context = this@CameraXActivity
        FILE_PATH = getExternalCacheDir(context)?.path.toString()
        var file = File(FILE_PATH + "/Image")
        if (!file.exists()) {
            file.mkdirs()
        }
        binding = ActivityCameraxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isShowDisplay = intent.getBooleanExtra(IS_SHOW_DISPLAY, false)
        binding.ivBack.setOnDelayClickListener {
            removeFile()

            finish()
        }
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor only after the provider is ready, so get() here
        // does not wait. If cameraView is not yet attached to a display, imageCapture stays null,
        // nothing is bound and the shutter gets no listener.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            imageCapture = binding.cameraView.display?.let {
                ImageCapture.Builder()
                    .setTargetRotation(it.rotation)
                    .build()
            }
            imageCapture?.let {
                bindPreview(cameraProvider, it, CameraSelector.LENS_FACING_BACK)
            }
            imageCapture?.let {
                bindCapture(it)
            }
        }, ContextCompat.getMainExecutor(context))
        setClicks()
    }

    private fun setClicks() {
        binding.ivChangeCamera.setOnDelayClickListener {
            // isBackCamera reflects the lens of the last bindPreview call. The same ImageCapture
            // instance is rebound to the other lens.
            if (isBackCamera) {
                imageCapture?.let { it1 ->
                    bindPreview(
                        cameraProviderFuture.get(), it1,
                        CameraSelector.LENS_FACING_FRONT
                    )
                }
            } else {
                imageCapture?.let { it1 ->
                    bindPreview(
                        cameraProviderFuture.get(), it1,
                        CameraSelector.LENS_FACING_BACK
                    )
                }
            }
        }
        // Retake deletes the unconfirmed photo and restores the capture controls. It must rebind
        // the camera, because handlerDisplayView unbound everything; it always returns to the back
        // lens.
        binding.tvRetake.setOnDelayClickListener {
            removeFile()
            binding.rlDisplay.hide(true)
            binding.rlTakePhoto.show()
            binding.ivChangeCamera.show()
            imageCapture?.let { it1 ->
                bindPreview(
                    cameraProviderFuture.get(), it1,
                    CameraSelector.LENS_FACING_BACK
                )
            }
        }
        // Does nothing when no photo is held. The event carrying the file is posted only after the
        // media scanner reports completion, and the activity finishes in that same callback.
        binding.tvConfirm.setOnDelayClickListener {
            savedUri?.path?.let { path ->
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(path),
                    null
                ) { _, _ ->
                    EventBus.getDefault().post(SavedTakePhotoEvent(File(path)))
                    finish()
                }
            }

        }
    }

    /**
     * Deletes an unconfirmed photo on back. savedUri keeps pointing at the now missing file.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        removeFile()
    }

    /**
     * Deletes the file but leaves savedUri unchanged. It is a no-op when savedUri or its path is
     * null or the file is already gone.
     */
    private fun removeFile() {
        savedUri?.path?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * True after the back lens was bound last. It starts true to match the initial binding in
     * onCreate.
     */
    private var isBackCamera = true;
    @SuppressLint("UnsafeOptInUsageError")
    private fun bindCapture(imageCapture: ImageCapture) {
        // Each tap writes a new file, so repeated captures never overwrite one another. The
        // callbacks run on the main executor.
        binding.ivRecoder.setOnDelayClickListener {
            val file = File(
                FILE_PATH + "/" + System.currentTimeMillis() + ".jpeg"
            )

            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file)
                .build()
            imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        exception.printStackTrace()
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Uses the Uri reported by CameraX and falls back to a file Uri for the
                        // target file when none is given.
                        val savedUri = output.savedUri ?: Uri.fromFile(file)
                        this@CameraXActivity.savedUri = savedUri

                        //旋转符合部分手机图片角度
                        val rotation = defineExifOrientation(
                            String.format("file://%s", savedUri.path)
                        ).toFloat()

                        // A nonzero angle means the pixels must be turned. For example,
                        // ORIENTATION_ROTATE_90 gives 90, so a 4000x3000 bitmap is rotated into a
                        // 3000x4000 one and written back over the same file at JPEG quality 60.
                        if (rotation != 0f) {
                            GlobalScope.launch(Dispatchers.Main) {
                                // Decoding, rotating and compressing run on the IO dispatcher. The
                                // block returns true only if compress succeeded and the stream
                                // closed without an exception; any exception makes it false.
                                val rotated = withContext(Dispatchers.IO) {
                                    var bitmap = BitmapUtils.getLargerBitmap(
                                        FileInputStream(savedUri.path),
                                        MyApplication.getContext().imgPathDir
                                    )
                                    var matrix = Matrix()
                                    matrix.postRotate(rotation)
                                    val newb = Bitmap.createBitmap(
                                        bitmap,
                                        0,
                                        0,
                                        bitmap.width,
                                        bitmap.height,
                                        matrix,
                                        true
                                    )
                                    newb.let {
                                        try {
                                            Log.e(
                                                "LTZ",
                                                "old width:${bitmap.width} height:${bitmap.height} newbtm: width:${it.width} height:${it.height}"
                                            )
                                            // Overwrites the captured file in place, so savedUri
                                            // stays valid and now holds the rotated pixels.
                                            FileOutputStream(savedUri.path).use { out ->
                                                if (!it.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                                                    throw IOException("compress failed")
                                                }
                                                out.flush()
                                            }
                                            true
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            false
                                        }
                                    }

                                }
                                // On failure the half-written file is deleted and savedUri is
                                // cleared, so confirm then does nothing.
                                if (!rotated) {
                                    removeFile()
                                    this@CameraXActivity.savedUri = null
                                    return@launch
                                }
                                // The isShowDisplay choice is made only on this rotated path. The
                                // zero-rotation branch below always opens
                                // PhoneSureByCameraXActivity.
                                if (isShowDisplay) {
                                    handlerDisplayView(savedUri)
                                } else {
                                    val intent = Intent(
                                        mContext,
                                        PhoneSureByCameraXActivity::class.java
                                    )
                                    intent.putExtra("savedUri", savedUri)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            // No rotation was needed, so the file from CameraX is handed on
                            // unchanged. This activity finishes so it is not returned to.
                            val intent = Intent(
                                mContext,
                                PhoneSureByCameraXActivity::class.java
                            )
                            intent.putExtra("savedUri", savedUri)
                            startActivity(intent)
                            finish()
                        }

                    }
                })
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Transverse and transpose count as 90 and
     * 270, and vertical flip as 180, with no mirroring applied. Any other tag value, a missing
     * tag, or an IOException while reading gives 0.
     */
    protected open fun defineExifOrientation(imageUri: String?): Int {
        var rotation = 0
        try {
            val exif = ExifInterface(ImageDownloader.Scheme.FILE.crop(imageUri))
            val exifRotation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (exifRotation) {
                ExifInterface.ORIENTATION_NORMAL -> rotation = 0
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> rotation =
                    90

                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotation =
                    180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE -> rotation =
                    270
            }
        } catch (e: IOException) {
            L.w("Can't read EXIF tags from file [%s]", imageUri)
        }
        return rotation
    }

    /**
     * Unbinding stops the live preview while the captured image is shown. Retake must rebind
     * before capturing again.
     */
    private fun handlerDisplayView(savedUri: Uri) {
        cameraProviderFuture.get().unbindAll();
        ImageLoader.getInstance()
            .displayImage(savedUri.path, binding.ivDisplay, ImageLoadoptions.getFangOptions())
        binding.rlDisplay.show()
        binding.rlTakePhoto.hide(true)
        binding.ivChangeCamera.hide(true)

    }

    /**
     * Binds a new Preview and the given ImageCapture to the chosen lens, tied to this activity's
     * lifecycle.
     */
    private fun bindPreview(
        cameraProvider: ProcessCameraProvider,
        imageCapture: ImageCapture,
        cameraId: Int
    ) {
        // Recorded before binding, so the switch button reads the requested lens even if binding
        // then throws.
        isBackCamera = cameraId == CameraSelector.LENS_FACING_BACK
        // Releases the previous preview and capture so the same ImageCapture can be bound again,
        // to either lens.
        cameraProvider.unbindAll()

        val previewBuilder: Preview.Builder = Preview.Builder()
        val preview = previewBuilder.build()

        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(cameraId).build()


        preview.setSurfaceProvider(binding.cameraView.surfaceProvider)


        cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            preview,
            imageCapture
        );
    }
}
