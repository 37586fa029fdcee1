/*
 * Binds the item_hand_pop layout, a LinearLayout root exposed twice, as rootView and as
 * llPractice, with three RadioButtons tv_handl, tv_handr and tv_hands1. inflate creates the view
 * tree and passes it to bind, which performs the lookups and constructs the binding.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemHandPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPractice;

    @NonNull
    public final RadioButton tvHandl;

    @NonNull
    public final RadioButton tvHandr;

    /**
     * Last in lookup order, so it is reported missing only after tv_handl and tv_handr were both
     * found.
     */
    @NonNull
    public final RadioButton tvHands1;

    private ItemHandPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPractice,
                               @NonNull RadioButton tvHandl, @NonNull RadioButton tvHandr,
                               @NonNull RadioButton tvHands1) {
        this.rootView = rootView;
        this.llPractice = llPractice;
        this.tvHandl = tvHandl;
        this.tvHandr = tvHandr;
        this.tvHands1 = tvHands1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHandPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHandPopBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params. Attaching happens in the next step, and
        // bind is called the same way in both cases.
        View root = inflater.inflate(R.layout.item_hand_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHandPopBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Reuses the root as llPractice without a lookup, so this field is never the one named
            // in the exception.
            LinearLayout llPractice = (LinearLayout) rootView;

            id = R.id.tv_handl;
            RadioButton tvHandl = rootView.findViewById(id);
            if (tvHandl == null) {
                break missingId;
            }

            id = R.id.tv_handr;
            RadioButton tvHandr = rootView.findViewById(id);
            if (tvHandr == null) {
                break missingId;
            }

            id = R.id.tv_hands1;
            RadioButton tvHands1 = rootView.findViewById(id);
            if (tvHands1 == null) {
                break missingId;
            }

            // The root is cast again here for the rootView field, so both of the first two
            // arguments reference the one LinearLayout.
            return new ItemHandPopBinding((LinearLayout) rootView, llPractice, tvHandl, tvHandr,
                    tvHands1);
        }
        // getResourceName yields the full package:type/entry form of id, which is concatenated
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
