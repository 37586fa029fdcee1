/*
 * Binds the fragment_fruit layout: a RelativeLayout root holding two RecyclerViews, a
 * SwipeRefreshLayout, a nested RelativeLayout, and text and image views. Both inflate overloads
 * hand the new root to bind, which checks seven child ids in order and throws, naming the first
 * absent one. The root itself is exposed twice, privately through getRoot and publicly as the
 * field rootView, and both refer to the same object.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class FragmentFruitBinding implements ViewBinding {
    /**
     * Backs getRoot; the trailing underscore keeps it apart from the public field rootView, which
     * refers to the same view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView ivYear;

    @NonNull
    public final RecyclerView listCourse;

    @NonNull
    public final RecyclerView listData;

    @NonNull
    public final RelativeLayout llTop;

    /**
     * Not looked up by id: bind stores the root view here, so it equals getRoot() and can never
     * fail the missing-view check.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeList;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvYear;

    /**
     * Receives the root twice, as rootView_ and as rootView; bind passes the same object for both,
     * which keeps getRoot and the public field consistent.
     */
    private FragmentFruitBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivYear,
                                 @NonNull RecyclerView listCourse, @NonNull RecyclerView listData,
                                 @NonNull RelativeLayout llTop, @NonNull RelativeLayout rootView,
                                 @NonNull SwipeRefreshLayout swipeList, @NonNull TextView toolbarTitle,
                                 @NonNull TextView tvYear) {
        this.rootView_ = rootView_;
        this.ivYear = ivYear;
        this.listCourse = listCourse;
        this.listData = listData;
        this.llTop = llTop;
        this.rootView = rootView;
        this.swipeList = swipeList;
        this.toolbarTitle = toolbarTitle;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentFruitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFruitBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root because attachToRoot is false; parent, when given,
        // only supplies layout params until addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_fruit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFruitBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            id = R.id.iv_year;
            ImageView ivYear = (ImageView) rootView.findViewById(id);
            if (ivYear == null) {
                break missingId;
            }

            id = R.id.list_course;
            RecyclerView listCourse = (RecyclerView) rootView.findViewById(id);
            if (listCourse == null) {
                break missingId;
            }

            id = R.id.list_data;
            RecyclerView listData = (RecyclerView) rootView.findViewById(id);
            if (listData == null) {
                break missingId;
            }

            id = R.id.ll_top;
            RelativeLayout llTop = (RelativeLayout) rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            // The root needs no null check because it is the argument itself; only its class
            // matters, and a root that is not a RelativeLayout fails this cast before swipe_list
            // is searched.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.swipe_list;
            SwipeRefreshLayout swipeList = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeList == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = (TextView) rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            // The two RelativeLayout arguments are the same root view, cast once here and once
            // above.
            return new FragmentFruitBinding((RelativeLayout) rootView, ivYear, listCourse, listData,
                    llTop, rootView_, swipeList, toolbarTitle, tvYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
