/*
 * Binds the dialog_dianzi_remark layout, whose FrameLayout root holds one required child,
 * view_sure, exposed as a plain View. Callers either inflate the layout or pass an existing root
 * to bind; both paths end in bind, which throws if view_sure is absent.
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

public final class DialogDianziRemarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as View, so only base View methods, such as setting a click listener, are available
     * without a cast.
     */
    @NonNull
    public final View viewSure;

    private DialogDianziRemarkBinding(@NonNull FrameLayout rootView, @NonNull View viewSure) {
        this.rootView = rootView;
        this.viewSure = viewSure;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDianziRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDianziRemarkBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root, then added to parent
        // only on request; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_dianzi_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDianziRemarkBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            id = R.id.view_sure;
            View viewSure = rootView.findViewById(id);
            if (viewSure == null) {
                break missingId;
            }

            // The cast needs the root to be a FrameLayout, otherwise it throws ClassCastException.
            return new DialogDianziRemarkBinding((FrameLayout) rootView, viewSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
