/*
 * Shows a list of strings as checkboxes that all share one checked state, fixed when the adapter
 * is built, and that the user cannot toggle.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

public class Biaoxian2Adapter extends CommonRecyclerAdapter<String> {
    private final boolean isChose;

    public Biaoxian2Adapter(Context mContext, List<String> data, int mLayoutId,boolean ischose) {
        super(mContext, data, mLayoutId);
        isChose=ischose;
    }

    @Override
    public void convert(ViewHolder viewHolder, String bean) {
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_name);
        // Concatenating with "" turns a null entry into the text "null" instead of failing.
        viewHolder.setText(R.id.cb_name, ""+ bean);
        // Every row gets the same value, and the field is final, so showing a different state
        // needs a new adapter.
        checkBox.setChecked(isChose);
        // Disabling the box stops taps from changing the display-only checked state.
        checkBox.setEnabled(false);
    }
}
