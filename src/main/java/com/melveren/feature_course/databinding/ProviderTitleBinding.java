/*
 * Wraps the provider_title layout, whose root is itself a TextView, and exposes that single view
 * both as the root and as tvNormalText.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

import java.util.Objects;

public final class ProviderTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvNormalText;

    private ProviderTitleBinding(@NonNull TextView rootView, @NonNull TextView tvNormalText) {
        this.rootView = rootView;
        this.tvNormalText = tvNormalText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ProviderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the TextView itself rather than the parent;
        // attaching is then done by hand, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.provider_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderTitleBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup is needed: the same object fills both fields.
        TextView tvNormalText = (TextView)rootView;

        return new ProviderTitleBinding((TextView)rootView, tvNormalText);
    }
}
