/*
 * Binds the pay_result layout: a RelativeLayout root holding an ImageView, two nested
 * RelativeLayouts, eight TextViews and one plain View. Inflation, with or without a parent, ends
 * in bind. bind looks up all twelve ids in declaration order, casts each to its widget type and
 * throws a NullPointerException naming the first id it cannot find. Construction is private, so a
 * PayResultBinding exists only when every one of its fields is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class PayResultBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind fills it by casting the passed view to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final TextView tvConfig;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPayTname;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvPopPrice;

    @NonNull
    public final TextView tvResult;

    /**
     * Kept as a plain View because no narrower type is declared for v1; a caller that needs more
     * must cast it.
     */
    @NonNull
    public final View v1;

    /**
     * Stores the references bind has already checked; nothing here validates them.
     */
    private PayResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
                             @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
                             @NonNull TextView tvConfig, @NonNull TextView tvMsg,
                             @NonNull TextView tvOrderId, @NonNull TextView tvOrderTime,
                             @NonNull TextView tvPayTname, @NonNull TextView tvPayType,
                             @NonNull TextView tvPopPrice, @NonNull TextView tvResult,
                             @NonNull View v1) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.tvConfig = tvConfig;
        this.tvMsg = tvMsg;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvPayTname = tvPayTname;
        this.tvPayType = tvPayType;
        this.tvPopPrice = tvPopPrice;
        this.tvResult = tvResult;
        this.v1 = v1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself, which bind requires;
        // with a non-null parent, the root still gets that container's layout params.
        View root = inflater.inflate(R.layout.pay_result, parent, false);
        // parent.addView needs a non-null parent, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayResultBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; the id then names it in the exception.
        int id;
        missingId: {
            // Each step sets id before searching, so on a break id holds exactly the lookup that
            // failed; for example, a layout lacking tv_msg fails after four successful lookups,
            // and the message names tv_msg.
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = (RelativeLayout) rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = (RelativeLayout) rootView.findViewById(id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.tv_config;
            TextView tvConfig = (TextView) rootView.findViewById(id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = (TextView) rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = (TextView) rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = (TextView) rootView.findViewById(id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_tname;
            TextView tvPayTname = (TextView) rootView.findViewById(id);
            if (tvPayTname == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = (TextView) rootView.findViewById(id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_pop_price;
            TextView tvPopPrice = (TextView) rootView.findViewById(id);
            if (tvPopPrice == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = (TextView) rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            // The last lookup; v1 is fetched without a cast, so any View class with this id is
            // accepted.
            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            return new PayResultBinding((RelativeLayout) rootView, ivPic, rl1, rl2, tvConfig, tvMsg,
                    tvOrderId, tvOrderTime, tvPayTname, tvPayType, tvPopPrice, tvResult, v1);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
