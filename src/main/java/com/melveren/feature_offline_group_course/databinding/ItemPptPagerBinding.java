/*
 * Binds a layout whose FrameLayout root is itself the only exposed view. bind does no id lookup,
 * so no missing-view error can occur. It only rejects a null root and casts it.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_offline_group_course.R;

public final class ItemPptPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout officeView;

    private ItemPptPagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout officeView) {
        this.rootView = rootView;
        this.officeView = officeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPptPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPptPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ppt_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPptPagerBinding bind(@NonNull View rootView) {
        // Explicit null check, because no lookup here would otherwise fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // officeView is the root itself, not a child. getRoot and officeView therefore return the
        // same object, and a non-FrameLayout root raises ClassCastException at this cast.
        FrameLayout officeView = (FrameLayout) rootView;

        return new ItemPptPagerBinding((FrameLayout) rootView, officeView);
    }
}
