/*
 * Binds order rows: branch name, cover, product name, paid amount, payment status and order-status
 * text. Tapping a row opens OrderDetailActivity with the order id, except for order type "120",
 * which only shows a toast. setmData replaces the data and redraws at once.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.OrderDetailActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.OrderListBean;

public class OrderAdapter extends CommonRecyclerAdapter<OrderListBean> {

    public OrderAdapter(Context mContext, List mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void setmData(List<OrderListBean> mData) {
        // Notifies right after the base class stores the new list, so the caller need not.
        super.setmData(mData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, OrderListBean item) {
        holder.setText(R.id.tv_order_code, item.getBranchName());
        // The cover URL is handed to a HolderImageLoader whose displayImage delegates to the
        // Universal Image Loader.
        holder.setImageByUrl(R.id.iv_pic, new ViewHolder.HolderImageLoader(item.getCover()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String path) {
                ImageLoader.getInstance().displayImage(path, imageView, ImageLoadoptions.getFangOptions());
            }
        });
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        // The paid amount arrives as a string and is parsed and shown with two decimals. Example:
        // "12.5" gives "¥12.50". A null value throws NullPointerException, and non-numeric text
        // throws NumberFormatException. String.format uses the default locale, so the decimal
        // separator can be a comma.
        holder.setText(R.id.tv_price, "¥" + String.format("%.2f", Double.valueOf(item.getPayedAmountStr())));
        TextView tv_priceold = (TextView) holder.getView(R.id.tv_priceold);
        // Hidden on every bind, so a recycled row never shows an old price.
        tv_priceold.setVisibility(View.GONE);
        // Shows the same paid amount as tv_price.
        holder.setText(R.id.tv_config_price, "¥" + String.format("%.2f", Double.valueOf(item.getPayedAmountStr())));
        // A money status other than 1 to 3 clears tv_heji.
        if (item.getMoneyStatus() == 1) {
            holder.setText(R.id.tv_heji, mContext.getString(R.string.has_pay));
        } else if (item.getMoneyStatus() == 2) {
            holder.setText(R.id.tv_heji, mContext.getString(R.string.back_money));
        } else {
            if (item.getMoneyStatus() == 3) {
                holder.setText(R.id.tv_heji, mContext.getString(R.string.wait_pay));
            } else {
                holder.setText(R.id.tv_heji, "");
            }
        }
        item.getStatus();
        View tv_btn = holder.getView(R.id.tv_config);
        holder.setText(R.id.tv_order_type, item.getOrderStatusString());
        // The action button is hidden on every bind.
        tv_btn.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v -> {
            // Only order type "120" is blocked. A null order type passes the check and opens the
            // detail screen.
            if (!"120".equals(item.getOrderType())) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            } else {
                ToastUtil.showToast(mContext, mContext.getString(R.string.cant_oprate));
            }
        });

    }


}
