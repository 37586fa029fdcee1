/*
 * Binds the activity_piano_peilian layout to typed, non-null references so callers can reach its
 * views without their own findViewById calls. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up fifteen child ids in a fixed order, casts each to its
 * widget type and throws on the first one that is absent. The rl_time child is not kept as a raw
 * view; it is wrapped in the binding of its included layout. Once built, an instance only holds
 * final references and does no further lookups.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null: bind refuses to build one when any view is missing.
 */
public final class ActivityPianoPeilianBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfim;

    @NonNull
    public final Button btnLiuyan;

    @NonNull
    public final Button btnQupu;

    @NonNull
    public final ForbidEmojiEditText etLiuyan;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView listQupu;

    @NonNull
    public final LinearLayout llLiuyan;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rlNote;

    /**
     * Holds the binding of the included layout found under rl_time rather than the view itself, so
     * that layout's children are reached through this object's own fields.
     */
    @NonNull
    public final LayoutPeilianTopBinding rlTime;

    @NonNull
    public final ScrollView slMain;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Only stores references; all checking happens in bind before this runs, so no argument here
     * is ever null.
     */
    private ActivityPianoPeilianBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfim,
                                        @NonNull Button btnLiuyan, @NonNull Button btnQupu,
                                        @NonNull ForbidEmojiEditText etLiuyan, @NonNull ImageView ivBack,
                                        @NonNull RecyclerView listQupu, @NonNull LinearLayout llLiuyan,
                                        @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlNote,
                                        @NonNull LayoutPeilianTopBinding rlTime, @NonNull ScrollView slMain,
                                        @NonNull TextView tvCount, @NonNull TextView tvRight,
                                        @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.btnConfim = btnConfim;
        this.btnLiuyan = btnLiuyan;
        this.btnQupu = btnQupu;
        this.etLiuyan = etLiuyan;
        this.ivBack = ivBack;
        this.listQupu = listQupu;
        this.llLiuyan = llLiuyan;
        this.rl3 = rl3;
        this.rlNote = rlNote;
        this.rlTime = rlTime;
        this.slMain = slMain;
        this.tvCount = tvCount;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and false, so the root's layout
     * attributes have no container to resolve against.
     */
    @NonNull
    public static ActivityPianoPeilianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPianoPeilianBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own root rather than parent, which
        // is what bind needs; passing parent still lets the root's layout params be generated for
        // that container, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_piano_peilian, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPianoPeilianBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first missing id; for example, if
            // btn_liuyan is absent the exception names it, and btn_qupu and the later ids are
            // never searched. A view of the wrong class raises ClassCastException here instead.
            id = R.id.btn_confim;
            Button btnConfim = (Button) rootView.findViewById(id);
            if (btnConfim == null) {
                break missingId;
            }

            id = R.id.btn_liuyan;
            Button btnLiuyan = (Button) rootView.findViewById(id);
            if (btnLiuyan == null) {
                break missingId;
            }

            id = R.id.btn_qupu;
            Button btnQupu = (Button) rootView.findViewById(id);
            if (btnQupu == null) {
                break missingId;
            }

            id = R.id.et_liuyan;
            // Cast to the commonlib ForbidEmojiEditText class, so the layout must declare that
            // class, or a subclass of it, under et_liuyan.
            ForbidEmojiEditText etLiuyan = (ForbidEmojiEditText) rootView.findViewById(id);
            if (etLiuyan == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.list_qupu;
            RecyclerView listQupu = (RecyclerView) rootView.findViewById(id);
            if (listQupu == null) {
                break missingId;
            }

            id = R.id.ll_liuyan;
            LinearLayout llLiuyan = (LinearLayout) rootView.findViewById(id);
            if (llLiuyan == null) {
                break missingId;
            }

            id = R.id.rl_3;
            RelativeLayout rl3 = (RelativeLayout) rootView.findViewById(id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.rl_note;
            RelativeLayout rlNote = (RelativeLayout) rootView.findViewById(id);
            if (rlNote == null) {
                break missingId;
            }

            id = R.id.rl_time;
            // Fetched as a plain View because it is the root of an included layout; the null check
            // runs before LayoutPeilianTopBinding.bind receives it.
            View rlTime = rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }
            // The nested binding is built before sl_main and the later ids are checked, so if one
            // of those is missing, this binding is discarded along with everything else.
            LayoutPeilianTopBinding binding_rlTime = LayoutPeilianTopBinding.bind(rlTime);

            id = R.id.sl_main;
            ScrollView slMain = (ScrollView) rootView.findViewById(id);
            if (slMain == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = (TextView) rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = (TextView) rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = (TextView) rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires rootView to be a
            // LinearLayout.
            return new ActivityPianoPeilianBinding((LinearLayout) rootView, btnConfim, btnLiuyan,
                    btnQupu, etLiuyan, ivBack, listQupu, llLiuyan, rl3, rlNote, binding_rlTime,
                    slMain, tvCount, tvRight, tvTitle, tvTitle2);
        }
        // getResourceName turns the numeric id into its package:type/entry form, which gives a
        // readable name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
