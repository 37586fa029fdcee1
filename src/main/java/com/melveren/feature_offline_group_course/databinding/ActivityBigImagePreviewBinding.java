/*
 * Wraps a layout whose FrameLayout root holds one SubsamplingScaleImageView. Either inflate
 * overload builds the view tree and passes it to bind. bind finds the image view by id and stores
 * it, with the root, in final fields. Callers then reach the views through getRoot and bigPic.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melveren.feature_offline_group_course.R;

public final class ActivityBigImagePreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView bigPic;

    private ActivityBigImagePreviewBinding(@NonNull FrameLayout rootView,
            @NonNull SubsamplingScaleImageView bigPic) {
        this.rootView = rootView;
        this.bigPic = bigPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBigImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBigImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, using parent only for layout params, then adds the root
        // itself. attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_big_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBigImagePreviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.big_pic;
            SubsamplingScaleImageView bigPic = (SubsamplingScaleImageView) rootView.findViewById(id);
            if (bigPic == null) {
                break missingId;
            }

            // The FrameLayout cast of the root runs only after the lookup succeeds, so a missing
            // view is reported before a wrong root type could raise ClassCastException.
            return new ActivityBigImagePreviewBinding((FrameLayout) rootView, bigPic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
