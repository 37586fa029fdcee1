/*
 * Shows one image per page, loading each URL through GlideHelper.loaderProtectURL with automatic
 * disk caching. Tapping an image opens ImageScaleActivity with the URL as given. On large screens
 * the image margins are cleared, and the screen-size check is computed once and then cached.
 */
package com.melveren.feature_offline_group_course.adapter

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_offline_group_course.ImageScaleActivity
import com.melveren.feature_offline_group_course.R
import com.melveren.feature_offline_group_course.http.GlideHelper

class ImagePagerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_pager) {
    /**
     * Built once and reused for every load, so all pages share the same disk cache strategy.
     */
    private val opt = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
    /**
     * Cached screen check: -1 means not yet checked, 1 means a large screen and 0 means smaller;
     * it is filled on the first isPad call.
     */
    private var isPad = -1
    override fun convert(holder: BaseViewHolder, item: String) {
        val iv = holder.getView<AppCompatImageView>(R.id.iv)
        // The cast requires the item layout to place the image in a LinearLayout; any other parent
        // throws ClassCastException.
        val layoutParams = iv.layoutParams as LinearLayout.LayoutParams
        //平板上去掉边距
        if (isPad(context)) {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        // Assigning the params back makes the changed margins take effect.
        iv.layoutParams = layoutParams
        Glide.with(context)
            .setDefaultRequestOptions(opt)
            .load(GlideHelper.loaderProtectURL(item))
            .into(object : ImageViewTarget<Drawable>(iv) {
                // A null resource is ignored, so the view keeps whatever drawable it already
                // shows.
                override fun setResource(resource: Drawable?) {
                    if (resource != null)
                        view?.setImageDrawable(resource)
                }
            })
        iv.setOnDelayClickListener {
            context.startActivity(
                Intent(
                    context,
                    ImageScaleActivity::class.java
                ).apply {
                    // The URL is passed as given, not the loaderProtectURL form, and isKeepPlay is
                    // always sent as true.
                    putExtra("url", item)
                    putExtra("isKeepPlay", true)
                })
        }
    }

    fun isPad(context: Context): Boolean {
        // Masks out the screen-size bits, so LARGE or XLARGE yields 1 and SMALL or NORMAL yields
        // 0.
        if (isPad == -1) isPad = if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) 1 else 0
        return isPad == 1
    }
}
