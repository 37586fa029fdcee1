/*
 * Binds the activity's four annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * absent or the view has the wrong type.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ChengGuoPlayVideoActivity_ViewBinding implements Unbinder {
    private ChengGuoPlayVideoActivity target;

    @UiThread
    public ChengGuoPlayVideoActivity_ViewBinding(ChengGuoPlayVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChengGuoPlayVideoActivity_ViewBinding(ChengGuoPlayVideoActivity target, View source) {
        this.target = target;

        target.mAppVideoFinish = Utils.findRequiredViewAsType(source, R.id.app_video_finish, "field 'mAppVideoFinish'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mIvPlayClose = Utils.findRequiredViewAsType(source, R.id.iv_play_close, "field 'mIvPlayClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind works only once: the first call nulls the target and all four fields, and a
        // second call throws IllegalStateException.
        ChengGuoPlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppVideoFinish = null;
        target.mTvContent = null;
        target.mIvShare = null;
        target.mIvPlayClose = null;
    }
}
