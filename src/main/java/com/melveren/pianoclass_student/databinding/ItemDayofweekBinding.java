/*
 * Binds the item_dayofweek layout, a RelativeLayout root with two required TextViews, tv_day and
 * tv_week. The layout can be inflated here, optionally under a parent, or an existing root can be
 * passed to bind, which checks both ids and throws, naming whichever missing one it finds first.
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

public final class ItemDayofweekBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvWeek;

    private ItemDayofweekBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDay,
                                 @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayofweekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayofweekBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the item's own root; when attachToParent
        // is true the view is added by hand, and parent must not be null.
        View root = inflater.inflate(R.layout.item_dayofweek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayofweekBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            // tv_day is searched first, so if both ids are absent the exception names tv_day.
            id = R.id.tv_day;
            TextView tvDay = (TextView) rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = (TextView) rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException, even
            // after both lookups pass.
            return new ItemDayofweekBinding((RelativeLayout) rootView, tvDay, tvWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
