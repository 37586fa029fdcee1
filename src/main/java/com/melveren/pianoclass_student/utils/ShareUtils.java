/*
 * Builds a web-link share card (url, title, thumbnail from image, description) with the Umeng
 * social SDK. The first overload opens a share board limited to WEIXIN and WEIXIN_CIRCLE. The
 * second skips the board, shares directly to the given platform and reports the result to the
 * listener.
 */
package com.melveren.pianoclass_student.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static void share(Activity context, String url, String title, String image, String desc) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(context, image));
        web.setDescription(desc);
        // open() only shows the chooser and sets no callback, so this overload never learns
        // whether sharing succeeded.
        new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .open();

    }

    public static void share(Activity context, String url, String title, String image, String desc, SHARE_MEDIA share_media, UMShareListener mShareListener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(context, image));
        web.setDescription(desc);
        new ShareAction(context).setPlatform(share_media)
                .withMedia(web)
                .setCallback(mShareListener).share();

    }
}
