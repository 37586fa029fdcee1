/*
 * Builds Glide request options and loads URLs into ImageViews. Each options builder returns a new
 * RequestOptions that leaves the memory cache on and uses one drawable as both placeholder and
 * error image. Some variants add rounded corners or grayscale. The ImageView extensions pass their
 * own context to displayImage and default to a matching options set. Because they are members of
 * the object, GlideUtil must be in scope to call them.
 */
package com.example.commonlib.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.commonlib.R
import jp.wasabeef.glide.transformations.GrayscaleTransformation

object GlideUtil {
    @JvmStatic
    fun getFangOptions(): RequestOptions {
        return RequestOptions().skipMemoryCache(false)
            .placeholder(R.drawable.load_default)
            .error(R.drawable.load_default)
    }

    /**
     * RoundedCorners takes a radius in pixels, so the corners are 15 px at any screen density.
     */
    @JvmStatic
    fun getFangRCOptions(): RequestOptions {
        return RequestOptions().skipMemoryCache(false)
            .placeholder(R.drawable.load_default)
            .error(R.drawable.load_default)
            .transform(RoundedCorners(15))
    }

    @JvmStatic
    fun getHBFangOptions(): RequestOptions {
        return RequestOptions().skipMemoryCache(false)
            .placeholder(R.drawable.load_default)
            .error(R.drawable.load_default)
            .transform(GrayscaleTransformation())
    }

    /**
     * The head variants use headsculpture_default instead of load_default.
     */
    @JvmStatic
    fun getHeadOpt(): RequestOptions {
        return RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.drawable.headsculpture_default)
            .error(R.drawable.headsculpture_default)
    }

    @JvmStatic
    fun getHeiBaiHeadOpt(): RequestOptions {
        return RequestOptions()
            .skipMemoryCache(false)
            .placeholder(R.drawable.headsculpture_default)
            .error(R.drawable.headsculpture_default)
            .transform(GrayscaleTransformation())
    }


    /**
     * Loads url into view with the given options, using context for Glide.with.
     */
    fun displayImage(
        context: Context, view: ImageView, url: String, options: RequestOptions
    ) {
        Glide.with(context).load(url).apply(options).into(view)
    }

    /**
     * Passing options explicitly replaces the getFangOptions default.
     */
    fun ImageView.displayImage(
        url: String, options: RequestOptions = getFangOptions()
    ) {
        displayImage(context, this, url, options)
    }

    fun ImageView.displayRCImage(
            url: String, options: RequestOptions = getFangRCOptions()
    ) {
        displayImage(context, this, url, options)
    }

    fun ImageView.heibaidisplayImage(
        url: String, options: RequestOptions = getHBFangOptions()
    ) {
        displayImage(context, this, url, options)
    }
}
