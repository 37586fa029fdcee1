// Stand-in for UVCCameraTextureView of the UVCCamera library (com.serenegiant.widget), which needs
// native libraries and no registry serves.
package com.serenegiant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The view a USB camera's picture is shown in; the app only lays it out. */
public class UVCCameraTextureView extends TextureView {
    public UVCCameraTextureView(Context context) {
        super(context);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
