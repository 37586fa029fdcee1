/*
 * Binds a LinearLayout-rooted layout holding one ShapeableImageView, exposed as iv. inflate builds
 * the tree unattached and hands it to bind. bind finds the image by id and returns a holder, or
 * throws a NullPointerException naming the missing id.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.feature_offline_group_course.R;

public final class ItemImagePagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView iv;

    private ItemImagePagerBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params are applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root only when requested. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePagerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.iv;
            ShapeableImageView iv = (ShapeableImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after iv is found. A different root type would
            // raise ClassCastException here rather than the missing-view error.
            return new ItemImagePagerBinding((LinearLayout) rootView, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
