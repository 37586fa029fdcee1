/*
 * Binds the item_hand_pop1 layout. Its LinearLayout root is also exposed as llPractice, alongside
 * a CheckBox tv_ab and three RadioButtons tv_handl, tv_handr and tv_hands. inflate builds the tree
 * and then defers to bind, which checks the four child ids in that order and throws on the first
 * one that is absent.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemHandPop1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, so changes made through either reference affect one view.
     */
    @NonNull
    public final LinearLayout llPractice;

    @NonNull
    public final CheckBox tvAb;

    @NonNull
    public final RadioButton tvHandl;

    @NonNull
    public final RadioButton tvHandr;

    @NonNull
    public final RadioButton tvHands;

    private ItemHandPop1Binding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout llPractice, @NonNull CheckBox tvAb, @NonNull RadioButton tvHandl,
                                @NonNull RadioButton tvHandr, @NonNull RadioButton tvHands) {
        this.rootView = rootView;
        this.llPractice = llPractice;
        this.tvAb = tvAb;
        this.tvHandl = tvHandl;
        this.tvHandr = tvHandr;
        this.tvHands = tvHands;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHandPop1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHandPop1Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hand_pop1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHandPop1Binding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // llPractice is taken from the root itself rather than looked up, so it can never
            // trigger the missing-view path. The cast throws ClassCastException if the root is not
            // a LinearLayout.
            LinearLayout llPractice = (LinearLayout) rootView;

            id = R.id.tv_ab;
            // tv_ab is the only lookup typed as CheckBox; the remaining three are RadioButton.
            CheckBox tvAb = rootView.findViewById(id);
            if (tvAb == null) {
                break missingId;
            }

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

            id = R.id.tv_hands;
            RadioButton tvHands = rootView.findViewById(id);
            if (tvHands == null) {
                break missingId;
            }

            return new ItemHandPop1Binding((LinearLayout) rootView, llPractice, tvAb, tvHandl,
                    tvHandr, tvHands);
        }
        // At this point id is the last value assigned before the break. For example, if tv_ab
        // exists but tv_handr does not, id equals R.id.tv_handr and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
