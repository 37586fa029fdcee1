/*
 * Binds a LinearLayout-rooted item layout holding two TextViews, tvDuration and tvName. Either
 * inflate overload creates the tree and calls bind. bind finds both views by id and returns a
 * holder with final fields, or throws naming the first missing id. Callers then set text through
 * the two fields and get the row view from getRoot.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_offline_group_course.R;

public final class ItemGroupClassPopItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so bind is the only place a holder is built. Both TextView parameters share a type,
     * so swapping them at the call site would still compile.
     */
    private ItemGroupClassPopItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDuration, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupClassPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout params unresolved, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupClassPopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when attachToParent is true.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_group_class_pop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupClassPopItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below can name the missing view.
        int id;
        missingId: {
            // tv_duration is checked before tv_name. If both are missing, only tv_duration appears
            // in the error.
            id = R.id.tv_duration;
            TextView tvDuration = (TextView) rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The LinearLayout cast runs last. A layout whose root is some other type would raise
            // ClassCastException only after both views were found.
            return new ItemGroupClassPopItemBinding((LinearLayout) rootView, tvDuration, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
