/*
 * Gives typed access to the RecyclerView rv_time_list inside the item_expand_time_pop layout.
 * Inflation and binding are split: inflate creates the tree and delegates to bind, which finds the
 * list, casts the root and returns a binding that holds both references.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemExpandTimePopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvTimeList;

    private ItemExpandTimePopBinding(@NonNull FrameLayout rootView,
                                     @NonNull RecyclerView rvTimeList) {
        this.rootView = rootView;
        this.rvTimeList = rvTimeList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpandTimePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpandTimePopBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but is never attached by the
        // inflater, so it is added at most once, by the branch below.
        View root = inflater.inflate(R.layout.item_expand_time_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpandTimePopBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rv_time_list;
            RecyclerView rvTimeList = rootView.findViewById(id);
            if (rvTimeList == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a FrameLayout; any other root
            // type throws ClassCastException here.
            return new ItemExpandTimePopBinding((FrameLayout) rootView, rvTimeList);
        }
        // Reached only when a lookup returned null, with id still holding the resource that
        // failed, which here can only be rv_time_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
