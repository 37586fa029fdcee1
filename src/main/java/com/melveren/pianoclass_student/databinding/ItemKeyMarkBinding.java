/*
 * Binds the item_key_mark layout, a ConstraintLayout root with one ImageView found under
 * R.id.ivKeyMark. inflate builds the tree and passes it to bind, which either returns the binding
 * or throws an exception naming the missing id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemKeyMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivKeyMark;

    private ItemKeyMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKeyMark) {
        this.rootView = rootView;
        this.ivKeyMark = ivKeyMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKeyMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the result is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeyMarkBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_key_mark, parent, false);
        // Throws NullPointerException if attachToParent is true and parent is null, since addView
        // is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeyMarkBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // With a single lookup, ivKeyMark is the only id the exception can ever name.
            id = R.id.ivKeyMark;
            ImageView ivKeyMark = rootView.findViewById(id);
            if (ivKeyMark == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, which getRoot returns with that type.
            return new ItemKeyMarkBinding((ConstraintLayout) rootView, ivKeyMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
