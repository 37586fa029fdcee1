/*
 * Binds a FrameLayout-rooted layout containing one RecyclerView, exposed as popRv. inflate creates
 * the tree without attaching it and passes it to bind. bind finds the list by id and returns a
 * holder with final fields, or throws naming the missing id.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_offline_group_course.R;

public final class PopRecycleviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView popRv;

    private PopRecycleviewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView popRv) {
        this.rootView = rootView;
        this.popRv = popRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent-derived layout params and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root itself only if attachToParent is true. A null
        // parent in that case fails at addView.
        View root = inflater.inflate(R.layout.pop_recycleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopRecycleviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.pop_rv;
            RecyclerView popRv = (RecyclerView) rootView.findViewById(id);
            if (popRv == null) {
                break missingId;
            }

            // The FrameLayout cast of the root runs only after pop_rv is found. A wrong root type
            // would therefore surface as ClassCastException, not as the missing-view message.
            return new PopRecycleviewBinding((FrameLayout) rootView, popRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
