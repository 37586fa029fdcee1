/*
 * Binds the dialog_pic layout, a RelativeLayout root with three required children: btn_sure and
 * tv_close are kept as plain Views and iv_bg as an ImageView. Inflation and binding of an existing
 * root both pass through bind, which checks the ids in that order and throws, naming the first one
 * it cannot find.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class DialogPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A plain View rather than a widget type, so widget-specific calls need a cast by the caller.
     */
    @NonNull
    public final View btnSure;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final View tvClose;

    private DialogPicBinding(@NonNull RelativeLayout rootView, @NonNull View btnSure,
                             @NonNull ImageView ivBg, @NonNull View tvClose) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.ivBg = ivBg;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root comes back instead of parent; addView then
        // attaches it only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPicBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            // If btn_sure is missing, the lookups never reach iv_bg or tv_close, and the error
            // names btn_sure.
            id = R.id.btn_sure;
            View btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_close;
            View tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            return new DialogPicBinding((RelativeLayout) rootView, btnSure, ivBg, tvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
