/*
 * Binds one row per course in an order: course name, bought and gift counts, and a price labeled
 * with its billing unit. The unit comes from the item type, where 1 is per-lesson and 2 is a card
 * whose cardType chooses month, quarter, half year or year.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.ProductOrderSonResponsesBean;

public class OrderdetailAdapter extends CommonRecyclerAdapter<ProductOrderSonResponsesBean> {
    public OrderdetailAdapter(Context mContext, List mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ProductOrderSonResponsesBean item) {
        holder.setText(R.id.tv_name, item.getCourseName());
        // Example: a course count of 3 shows the buy label followed by " x3".
        holder.setText(R.id.tv_buy_num, mContext.getString(R.string.buy) + " x" + item.getCourseNum());
        holder.setText(R.id.tv_giving_num, mContext.getString(R.string.give) + " x" + item.getCourseGivingNum());
        // Stays empty for types other than 1 and 2, and for card types outside 1–4. The price then
        // ends with a bare "/".
        String type_str = "";
        if (item.getType() == 1) {
            type_str = mContext.getString(R.string.keshi);
        } else if (item.getType() == 2) {
            switch (item.getCardType()) {
                case 1:
                    type_str = mContext.getString(R.string.month);
                    break;
                case 2:
                    type_str = "季";
                    break;
                case 3:
                    type_str = "半年";
                    break;
                case 4:
                    type_str = mContext.getString(R.string.year);
                    break;
            }
        }
        // Example: coursePrice 199 with type 1 shows "¥199.00/" plus the per-lesson string.
        // coursePrice must be non-null for doubleValue().
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", Double.valueOf(item.getCoursePrice().doubleValue())) + "/" + type_str);
    }
}
