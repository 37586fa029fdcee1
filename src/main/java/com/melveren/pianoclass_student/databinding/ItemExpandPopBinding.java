/*
 * Wraps the item_expand_pop layout so callers reach its ExpandableRecyclerView through a typed
 * field instead of repeated lookups. The two inflate overloads build the view tree and then hand
 * its root to bind, which finds the child and constructs the only instance. bind can also be
 * called directly on a view tree that already exists.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class ItemExpandPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExpandableRecyclerView recyclerView;

    private ItemExpandPopBinding(@NonNull FrameLayout rootView,
                                 @NonNull ExpandableRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpandPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpandPopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater give the root
        // layout params from parent without adding it, so adding is left to the explicit step
        // below.
        View root = inflater.inflate(R.layout.item_expand_pop, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The single-argument
            // overload passes null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpandPopBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.recycler_view;
            ExpandableRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemExpandPopBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
