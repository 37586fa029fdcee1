/*
 * Shows a paged list of class notices followed by one extra footer row that reflects the load-more
 * state. getItemCount reports the list size plus one, and getItemViewType marks the last position
 * as the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches
 * on the holder class to fill either a message row or the footer. The list is kept by reference,
 * so the caller adds pages to that same list and then notifies. changeState switches the footer
 * between loading and no-more and redraws.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MessageEntryBean;

public class MsgDetailListAdapte2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * May be null, and then the adapter shows nothing, not even the footer.
     */
    private final List<MessageEntryBean> mList;
    static final int TYPE_ITEM = 0;//列表的条目
    static final int TYPE_FOOTER = 1; //列表的底部布局

    static final int LOADING_MORE = 1; //上拉加载
    static final int NO_MORE = 2; //没有更多数据

    /**
     * Expected to be LOADING_MORE or NO_MORE. Any other value matches no case, so the footer keeps
     * whatever it showed when that holder was last bound.
     */
    int footer_state = LOADING_MORE; //当前状态默认是上拉加载更多


    /**
     * The list is stored as passed, not copied.
     */
    public MsgDetailListAdapte2(Context mContext, List mList, int mLayoutId) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM){
            View view = View.inflate(mContext, R.layout.item_message, null);
            return new MyViewHolder(view);
        }else if (viewType == TYPE_FOOTER){
            View view = View.inflate(mContext, R.layout.list_footer_moredata, null);
            return new FootViewHolder(view);
        }
        // Unreached in practice, because getItemViewType only returns the two handled types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            // Safe to index because the footer occupies the last position, so any item position is
            // below mList.size().
            MessageEntryBean item = mList.get(position);
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.msgtime.setText(item.getCreateDate());
            // The title is a fixed string resource. From the entry, only keyword1 and keyword3 are
            // displayed, along with the date.
            holder1.titleshow.setText(R.string.class_hint);
            holder1.skmc.setText(item.getKeyword1());
            holder1.bz.setText(item.getKeyword3());
        } else if (holder instanceof FootViewHolder){
            FootViewHolder holder1 = (FootViewHolder) holder;
            // Position 0 here means the list is empty. The footer stays hidden and the switch
            // below is skipped.
            if (position == 0){  //默认隐藏所有数据，不需要显示FooterView ,有数据时再显示
                holder1.mProgressBar.setVisibility(View.GONE);
                holder1.tv_line1.setVisibility(View.GONE);
                holder1.tv_line2.setVisibility(View.GONE);
                holder1.tv_state.setText("");
                return;
            }
            switch (footer_state) { //根据不同的状态  更新footerView 的显示
                case LOADING_MORE:

                    holder1.mProgressBar.setVisibility(View.VISIBLE);
                    holder1.tv_line1.setVisibility(View.GONE);
                    holder1.tv_line2.setVisibility(View.GONE);
                    holder1.tv_state.setText(R.string.loading3);
                    holder1.tv_state.setTextColor(holder1.defaultTextColor);
                    break;

                case NO_MORE:
                    holder1.mProgressBar.setVisibility(View.GONE);
                    holder1.tv_line1.setVisibility(View.VISIBLE);
                    holder1.tv_line2.setVisibility(View.VISIBLE);
                    holder1.tv_state.setText("我是有底线的");//"我是有底线的"
                    // Text color is changed in this branch, and LOADING_MORE restores the default.
                    holder1.tv_state.setTextColor(Color.parseColor("#ff00ff"));
                    break;
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView msgtime;
        TextView titleshow;
        TextView skmc;
        TextView bz;

        public MyViewHolder(View itemView) {
            super(itemView);
            msgtime = (TextView) itemView.findViewById(R.id.msgtime);
            titleshow = (TextView) itemView.findViewById(R.id.titleshow);
            skmc = (TextView) itemView.findViewById(R.id.skmc);
            bz = (TextView) itemView.findViewById(R.id.bz);
        }
    }


    public static class FootViewHolder extends RecyclerView.ViewHolder{
        private final ProgressBar mProgressBar;
        private final TextView tv_state;
        private final TextView tv_line1;
        private final TextView tv_line2;
        /**
         * Captured when the holder is created, before any bind has recolored the text, so it holds
         * the layout's own color.
         */
        private final int defaultTextColor;

        public FootViewHolder(View itemView) {
            super(itemView);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            tv_state = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
            defaultTextColor = tv_state.getCurrentTextColor();
            tv_line1 = (TextView) itemView.findViewById(R.id.tv_line1);
            tv_line2 = (TextView) itemView.findViewById(R.id.tv_line2);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. Example: 3 messages give a count of 4, so
        // positions 0–2 are items and 3 is the footer. An empty list gives a count of 1, and
        // position 0 is the footer.
        if (position + 1 == getItemCount()){//通过判断显示类型，来设置不同的布局
            return TYPE_FOOTER;
        }else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the footer slot, and a null list yields 0 rows.
        return null != mList ?  mList.size() + 1 : 0;
    }

    //设置上拉加载状态
    public void changeState(int status){
        // Rebinds every row even though only the footer depends on this state.
        this.footer_state = status;
        notifyDataSetChanged();
    }
}
