package com.melveren.pianoclass_student.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.callback.OnItemClickListener;

import java.util.List;

/**
 * List adapter over one row layout. A subclass binds a row in convert(holder, item), or in
 * convert(holder, position) when it needs the position. A listener set with setOnItemClickListener
 * gets each row click by position.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    protected int mLayoutId;
    protected OnItemClickListener mItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(pos);
                }
            });
        }
        convert(holder, position);
    }

    /** Binds the row at position; by default binds its item. */
    public void convert(ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    /** Binds one item; subclasses that bind by position need not override it. */
    public void convert(ViewHolder holder, T item) {
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list and redraws. */
    public void setmData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private long lastTime_base;

    /** The screens' click debounce (BaseActivity.onBaseClicked): false within 1 s of the last accepted click. */
    protected boolean onBaseClicked() {
        long time = System.currentTimeMillis();
        if (time - lastTime_base < 1000) {
            return false;
        }
        lastTime_base = time;
        return true;
    }
}
