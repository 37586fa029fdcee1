package com.melveren.feature_offline_group_course.http

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import ysgq.yuehyf.com.communication.manager.APIManager

/**
 * Courseware files lie behind hotlink protection, which checks the Referer the app's requests carry.
 */
object GlideHelper {

    /**
     * An http(s) url becomes a GlideUrl that sends that Referer; anything else (a local path, null)
     * is handed to Glide as it is.
     */
    @JvmStatic
    fun loaderProtectURL(url: String?): Any? {
        if (url == null || !url.startsWith("http")) {
            return url
        }
        return GlideUrl(url, LazyHeaders.Builder().addHeader("Referer", APIManager.HTTPS_PRODUCT_API_URL).build())
    }
}
