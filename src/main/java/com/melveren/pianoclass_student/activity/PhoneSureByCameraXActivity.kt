package com.melveren.pianoclass_student.activity

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.example.commonlib.setOnDelayClickListener
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.utils.ImageLoadoptions
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Shows the photo CameraXActivity took ("savedUri"). Confirm hands it on as a SavedTakePhotoEvent
 * once the media scan has it; retake deletes it and opens the camera again.
 */
class PhoneSureByCameraXActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_sure_by_camerax)
        val path = intent.getParcelableExtra<Uri>("savedUri")?.path ?: return finish()
        ImageLoader.getInstance().displayImage("file://$path", findViewById<ImageView>(R.id.iv_display), ImageLoadoptions.getFangOptions())
        findViewById<android.view.View>(R.id.tv_retake).setOnDelayClickListener {
            File(path).delete()
            startActivity(Intent(mContext, CameraXActivity::class.java))
            finish()
        }
        findViewById<android.view.View>(R.id.tv_confirm).setOnDelayClickListener {
            MediaScannerConnection.scanFile(this, arrayOf(path), null) { _, _ ->
                EventBus.getDefault().post(SavedTakePhotoEvent(File(path)))
                finish()
            }
        }
    }
}
