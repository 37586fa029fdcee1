/*
 * Shows the image named by the "url" intent extra in a zoomable view. onCreate passes control to
 * ImageScaleActivity_boostWeave, which calls onCreateOriginal; that method inflates the layout,
 * has Glide download the image to a file and, once it is ready, hands the file's URI to the view.
 * Clicking the image closes the screen.
 */
package com.melveren.feature_offline_group_course

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_offline_group_course.http.GlideHelper
import java.io.File

class ImageScaleActivity : BaseActivity() {

    fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_image_preview)
        val mBigPic=findViewById<SubsamplingScaleImageView>(R.id.big_pic)
        mBigPic.maxScale = 2f

        // downloadOnly yields a File instead of a decoded bitmap, so the view reads the image from
        // disk itself.
        Glide.with(this).downloadOnly()
            .load(GlideHelper.loaderProtectURL(intent.getStringExtra("url")))
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    mBigPic.setImage(
                        ImageSource.uri(Uri.fromFile(resource))
                    )
                }

                // Nothing to release here, since the view holds a URI and not Glide's resource.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        mBigPic.setOnDelayClickListener {
            finish()
        }
    }

    // Runs the real setup through the timing hook
    override fun onCreate(savedInstanceState: Bundle?) {
        ImageScaleActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
