/*
 * Binds the item_paike layout, a RelativeLayout root with three required TextViews: tv_1, tv_name
 * and tv_time. Each inflate overload inflates the layout and passes the root to bind. bind looks
 * up the three ids in that order, stops at the first absent one and throws a NullPointerException
 * carrying its resource name.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemPaikeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemPaikeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
                             @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root's layout attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaikeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root, not parent; attaching
        // is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_paike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaikeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            id = R.id.tv_1;
            TextView tv1 = (TextView) rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all three TextViews were found; the root must be a RelativeLayout
            // for this cast to succeed.
            return new ItemPaikeBinding((RelativeLayout) rootView, tv1, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
