/*
 * Binds the item_jiaocai_more layout, exposing a RecyclerView named list, a TextView tv_title and
 * a plain View v_bottom under a LinearLayout root. inflate produces the tree and delegates to
 * bind. bind checks the three ids in the order list, tv_title, v_bottom and builds the binding
 * only when all are present.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemJiaocaiMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so callers get no widget-specific methods, and a view of any type
     * carrying v_bottom satisfies the lookup.
     */
    @NonNull
    public final View vBottom;

    private ItemJiaocaiMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
                                   @NonNull TextView tvTitle, @NonNull View vBottom) {
        this.rootView = rootView;
        this.list = list;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJiaocaiMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJiaocaiMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent here only supplies layout params. The inflater never attaches, leaving
        // attachment to the explicit branch.
        View root = inflater.inflate(R.layout.item_jiaocai_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJiaocaiMoreBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            // Because the target type is View, this lookup can fail only by returning null, never
            // by a ClassCastException.
            View vBottom = rootView.findViewById(id);
            if (vBottom == null) {
                break missingId;
            }

            // The cast to LinearLayout is the one type check on the root itself.
            return new ItemJiaocaiMoreBinding((LinearLayout) rootView, list, tvTitle, vBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
