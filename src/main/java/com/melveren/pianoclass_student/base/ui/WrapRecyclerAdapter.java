package com.melveren.pianoclass_student.base.ui;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and shows header views above its rows and footer views below them.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_HEADER_KEY = 10000000;
    private static final int BASE_FOOTER_KEY = 20000000;

    private final RecyclerView.Adapter mAdapter;
    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<View> mFooterViews = new SparseArray<>();
    private int mNextHeaderKey = BASE_HEADER_KEY;
    private int mNextFooterKey = BASE_FOOTER_KEY;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // Changes of the wrapped list redraw the whole wrapper, whose positions are shifted.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderViews.indexOfKey(viewType) >= 0) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType)) {
            };
        }
        if (mFooterViews.indexOfKey(viewType) >= 0) {
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType)) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return mHeaderViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            return mFooterViews.keyAt(position - mHeaderViews.size() - mAdapter.getItemCount());
        }
        return mAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + mHeaderViews.size() + mFooterViews.size();
    }

    private boolean isHeaderPosition(int position) {
        return position < mHeaderViews.size();
    }

    private boolean isFooterPosition(int position) {
        return position >= mHeaderViews.size() + mAdapter.getItemCount();
    }

    public void addHeaderView(View view) {
        if (mHeaderViews.indexOfValue(view) < 0) {
            mHeaderViews.put(mNextHeaderKey++, view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (mFooterViews.indexOfValue(view) < 0) {
            mFooterViews.put(mNextFooterKey++, view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOfValue(view);
        if (index >= 0) {
            mHeaderViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOfValue(view);
        if (index >= 0) {
            mFooterViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    /** In a grid, headers and footers take the full row. */
    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                    return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
