/*
 * Shows a paged list of templated messages, followed by one footer row that reflects the load-more
 * state. Each message row shows date, title, an opening line, up to five keyword rows built at
 * bind time, and a remark. getItemCount adds one to the list size, getItemViewType marks the last
 * position as the footer, and onBindViewHolder fills a message row or sets the footer according to
 * footer_state. The list is kept by reference, so the caller grows it and then calls changeState
 * or notifies.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MessageEntryBean2;

public class MsgDetailListAdapte3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * May be null, and then nothing is shown, not even the footer.
     */
    private final List<MessageEntryBean2> mList;
    static final int TYPE_ITEM = 0;//列表的条目
    static final int TYPE_FOOTER = 1; //列表的底部布局

    static final int LOADING_MORE = 1; //上拉加载
    static final int NO_MORE = 2; //没有更多数据

    /**
     * Expected to be LOADING_MORE or NO_MORE. Other values fall through the switch and leave the
     * footer unchanged.
     */
    int footer_state = LOADING_MORE; //当前状态默认是上拉加载更多


    /**
     * The list is stored as passed, not copied.
     */
    public MsgDetailListAdapte3(Context mContext, List mList, int mLayoutId) {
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
        // Unreached in practice, since only the two handled view types are ever returned.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            // Indexing is safe because the footer always occupies the last position.
            MessageEntryBean2 item = mList.get(position);
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.msgtime.setText(item.getCreateDate());
            holder1.titleshow.setText(item.getTitle());
            holder1.tv_first.setText(item.getFirst());
            // Holders are recycled, so the keyword rows added for the previous message must be
            // cleared first. Otherwise rows would pile up on each rebind.
            holder1.llView.removeAllViews();
            // A keyword pair is added only when its title is non-empty, and the value may still be
            // empty. Rows appear in order 1 to 5. For example, titles 1 and 3 filled give two
            // rows.
            if (!TextUtils.isEmpty(item.getKeyword1Title())) {
                View view = holder1.addView(item.getKeyword1Title(), item.getKeyword1());
                holder1.llView.addView(view);
            }
            if (!TextUtils.isEmpty(item.getKeyword2Title())) {
                View view = holder1.addView(item.getKeyword2Title(), item.getKeyword2());
                holder1.llView.addView(view);
            }
            if (!TextUtils.isEmpty(item.getKeyword3Title())) {
                View view = holder1.addView(item.getKeyword3Title(), item.getKeyword3());
                holder1.llView.addView(view);
            }
            if (!TextUtils.isEmpty(item.getKeyword4Title())) {
                View view = holder1.addView(item.getKeyword4Title(), item.getKeyword4());
                holder1.llView.addView(view);
            }
            if (!TextUtils.isEmpty(item.getKeyword5Title())) {
                View view = holder1.addView(item.getKeyword5Title(), item.getKeyword5());
                holder1.llView.addView(view);
            }
                        holder1.bz.setText(item.getRemark());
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

    /**
     * Non-static inner class so addView can inflate with the adapter's mContext.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView msgtime;
        TextView titleshow;
        TextView tv_first;
        LinearLayout llView;
        TextView bz;

        public MyViewHolder(View itemView) {
            super(itemView);
            msgtime = (TextView) itemView.findViewById(R.id.msgtime);
            titleshow = (TextView) itemView.findViewById(R.id.titleshow);
            tv_first = (TextView) itemView.findViewById(R.id.tv_first);
            bz = (TextView) itemView.findViewById(R.id.bz);
            llView = (LinearLayout) itemView.findViewById(R.id.ll_view);
        }
        /**
         * Builds a detached title/value row, and the caller attaches it to llView. A fresh view is
         * inflated on every bind.
         */
        public View addView(String title,String name){
            View view = View.inflate(mContext, R.layout.item_msg_item, null);
            TextView tskmc = view.findViewById(R.id.tskmc);
            tskmc.setText(title);
            TextView skmc = view.findViewById(R.id.skmc);
            skmc.setText(name);
            return view;
        }
    }


    public static class FootViewHolder extends RecyclerView.ViewHolder{
        private final ProgressBar mProgressBar;
        private final TextView tv_state;
        private final TextView tv_line1;
        private final TextView tv_line2;
        private final int defaultTextColor;

        public FootViewHolder(View itemView) {
            super(itemView);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            tv_state = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
            // Read in the constructor, before any bind recolors it, so LOADING_MORE can restore
            // the layout's own color.
            defaultTextColor = tv_state.getCurrentTextColor();
            tv_line1 = (TextView) itemView.findViewById(R.id.tv_line1);
            tv_line2 = (TextView) itemView.findViewById(R.id.tv_line2);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. Example: 2 messages give a count of 3, and
        // position 2 is the footer. An empty list gives count 1, and position 0 is the footer.
        if (position + 1 == getItemCount()){//通过判断显示类型，来设置不同的布局
            return TYPE_FOOTER;
        }else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot. A null list gives 0 rows.
        return null != mList ?  mList.size() + 1 : 0;
    }

    //设置上拉加载状态
    public void changeState(int status){
        // Redraws all rows, although only the footer reads this value.
        this.footer_state = status;
        notifyDataSetChanged();
    }
}
