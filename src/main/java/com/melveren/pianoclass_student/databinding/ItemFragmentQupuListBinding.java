/*
 * Holds typed references to the five required children of the item_fragment_qupu_list layout under
 * a ConstraintLayout root: a CardView, two ImageViews, a FrameLayout and a TextView. inflate
 * creates the tree and passes it to bind. bind resolves the children in a fixed order and builds
 * the binding only once all five are found. A caller can also bind a tree it already holds.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemFragmentQupuListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewContainer;

    @NonNull
    public final ImageView ivBiaoqian;

    @NonNull
    public final ImageView ivHead;

    /**
     * Typed as FrameLayout; the lookup in bind assigns whatever view carries iv_lock to this type.
     */
    @NonNull
    public final FrameLayout ivLock;

    @NonNull
    public final TextView tvTitle;

    private ItemFragmentQupuListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CardView cardViewContainer, @NonNull ImageView ivBiaoqian, @NonNull ImageView ivHead,
                                        @NonNull FrameLayout ivLock, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardViewContainer = cardViewContainer;
        this.ivBiaoqian = ivBiaoqian;
        this.ivHead = ivHead;
        this.ivLock = ivLock;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentQupuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentQupuListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fragment_qupu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentQupuListBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        // The lookups run in the order card_view_container, iv_biaoqian, iv_head, iv_lock,
        // tv_title. If iv_head and tv_title were both absent, the exception would name only
        // iv_head, because the break leaves at the first null.
        missingId: {
            id = R.id.card_view_container;
            CardView cardViewContainer = rootView.findViewById(id);
            if (cardViewContainer == null) {
                break missingId;
            }

            id = R.id.iv_biaoqian;
            ImageView ivBiaoqian = rootView.findViewById(id);
            if (ivBiaoqian == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            // The generic result of findViewById is assigned to FrameLayout. A view with this id
            // but of another type therefore fails with ClassCastException rather than the
            // missing-view exception.
            FrameLayout ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so none of the constructor arguments is
            // null.
            return new ItemFragmentQupuListBinding((ConstraintLayout) rootView, cardViewContainer,
                    ivBiaoqian, ivHead, ivLock, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
