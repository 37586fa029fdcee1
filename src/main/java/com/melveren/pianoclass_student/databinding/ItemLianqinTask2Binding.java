/*
 * Binds the item_lianqin_task2 layout, which holds ten required children under a ConstraintLayout
 * root: nine TextViews and one plain View v1. Both inflate overloads create the tree and hand it
 * to bind. bind resolves the children one by one and constructs the binding only when every lookup
 * succeeded. The names banzou, shipin and zhutan each come as a pair, a base view and a times
 * view, and every one of them is exposed as a separate TextView field.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ItemLianqinTask2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBanzou;

    @NonNull
    public final TextView tvBanzouTimes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvShipin;

    @NonNull
    public final TextView tvShipinTimes;

    @NonNull
    public final TextView tvZhutan;

    @NonNull
    public final TextView tvZhutanTimes;

    /**
     * Typed as View, so its lookup cannot fail on type, only on absence.
     */
    @NonNull
    public final View v1;

    /**
     * Ten child references are passed by position. Since nine share the TextView type, swapping
     * two arguments would still compile and bind the wrong views to the fields.
     */
    private ItemLianqinTask2Binding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView tvBanzou, @NonNull TextView tvBanzouTimes, @NonNull TextView tvName,
                                    @NonNull TextView tvOk, @NonNull TextView tvPosition, @NonNull TextView tvShipin,
                                    @NonNull TextView tvShipinTimes, @NonNull TextView tvZhutan, @NonNull TextView tvZhutanTimes,
                                    @NonNull View v1) {
        this.rootView = rootView;
        this.tvBanzou = tvBanzou;
        this.tvBanzouTimes = tvBanzouTimes;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvPosition = tvPosition;
        this.tvShipin = tvShipin;
        this.tvShipinTimes = tvShipinTimes;
        this.tvZhutan = tvZhutan;
        this.tvZhutanTimes = tvZhutanTimes;
        this.v1 = v1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLianqinTask2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLianqinTask2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so a caller that wants the view attached must
        // pass a non-null parent along with true.
        View root = inflater.inflate(R.layout.item_lianqin_task2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLianqinTask2Binding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups follow the alphabetical order of the ids, from tv_banzou to v1. For example,
        // with tv_ok and v1 both absent, the break after tv_ok fires first and only tv_ok is
        // named.
        missingId: {
            id = R.id.tv_banzou;
            TextView tvBanzou = rootView.findViewById(id);
            if (tvBanzou == null) {
                break missingId;
            }

            id = R.id.tv_banzou_times;
            TextView tvBanzouTimes = rootView.findViewById(id);
            if (tvBanzouTimes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tv_shipin;
            TextView tvShipin = rootView.findViewById(id);
            if (tvShipin == null) {
                break missingId;
            }

            id = R.id.tv_shipin_times;
            TextView tvShipinTimes = rootView.findViewById(id);
            if (tvShipinTimes == null) {
                break missingId;
            }

            id = R.id.tv_zhutan;
            TextView tvZhutan = rootView.findViewById(id);
            if (tvZhutan == null) {
                break missingId;
            }

            id = R.id.tv_zhutan_times;
            TextView tvZhutanTimes = rootView.findViewById(id);
            if (tvZhutanTimes == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            // By this point all ten references are non-null, matching the @NonNull fields. The
            // root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLianqinTask2Binding((ConstraintLayout) rootView, tvBanzou, tvBanzouTimes,
                    tvName, tvOk, tvPosition, tvShipin, tvShipinTimes, tvZhutan, tvZhutanTimes, v1);
        }
        // id holds whichever of the ten ids was assigned last, which is always the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
