/*
 * Binds the item_fragment_qupu1 layout, exposing its LinearLayout root and the RecyclerView
 * rv_content. inflate builds the tree and routes it through bind, so both ways of creating a
 * binding share one lookup and one failure message.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemFragmentQupu1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    private ItemFragmentQupu1Binding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentQupu1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentQupu1Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fragment_qupu1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentQupu1Binding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rv_content;
            // findViewById searches rootView and all its descendants, so rv_content is found
            // anywhere in the tree, not only as a direct child.
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout; getRoot later returns this same object typed as
            // LinearLayout.
            return new ItemFragmentQupu1Binding((LinearLayout) rootView, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
