/*
 * Binds the item_hands layout, giving typed access to the ImageView iv_hand and the TextView
 * tv_hand_name under a LinearLayout root. Both inflate overloads end in bind, so the same lookups
 * and the same missing-view error apply whether the tree is new or supplied by the caller.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemHandsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHand;

    @NonNull
    public final TextView tvHandName;

    private ItemHandsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHand,
                             @NonNull TextView tvHandName) {
        this.rootView = rootView;
        this.ivHand = ivHand;
        this.tvHandName = tvHandName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHandsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, so no parent layout params and
        // no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHandsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hands, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; calling with attachToParent true and parent null throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHandsBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // iv_hand is checked first, so if it and tv_hand_name are both absent, the error names
            // iv_hand.
            id = R.id.iv_hand;
            ImageView ivHand = rootView.findViewById(id);
            if (ivHand == null) {
                break missingId;
            }

            id = R.id.tv_hand_name;
            TextView tvHandName = rootView.findViewById(id);
            if (tvHandName == null) {
                break missingId;
            }

            // Constructed only when both children were found, which keeps the @NonNull fields
            // non-null.
            return new ItemHandsBinding((LinearLayout) rootView, ivHand, tvHandName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
