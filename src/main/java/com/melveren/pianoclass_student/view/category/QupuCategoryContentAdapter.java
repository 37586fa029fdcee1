/*
 * Binds each category row: the row holds a nested grid RecyclerView filled with the bean's music
 * library through QupukulistAdapter. The grid's column count depends on screen orientation and on
 * whether PkgUtil reports a tablet. When the bean has recent practice entries, a header with a
 * vertical list of them is inflated and placed above the grid by wrapping the grid adapter in
 * WrapRecyclerAdapter. setMustInfo should be called before rows are bound, because convert copies
 * its four values into each new QupukulistAdapter at bind time; rows already on screen keep their
 * old values until they are bound again.
 */
package com.melveren.pianoclass_student.view.category;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.practice.adapter.AiPracticeAdapter;
import com.melveren.pianoclass_student.adapter.QupukulistAdapter;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.base.ui.WrapRecyclerAdapter;
import com.melveren.pianoclass_student.utils.PkgUtil;

import java.util.ArrayList;

public class QupuCategoryContentAdapter extends CommonRecyclerAdapter<QupuCategoryContentBean> {

    /**
     * Passed unchanged into every QupukulistAdapter; stays 0 until setMustInfo sets it.
     */
    int isAipractice = 0;
    private String courseId;
    private String otherCourseId;
    private String courseType;

    /**
     * Only stores the values. Each later convert call reads them when it builds a grid adapter, so
     * a change shows only in rows bound after this call.
     */
    public void setMustInfo( int isAipractice,String courseId,String otherCourseId, String courseType){
        this.isAipractice = isAipractice;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.courseType = courseType;
    }

    public QupuCategoryContentAdapter(Context context) {
        // Starts with an empty list and gives every row the item_fragment_qupu1 layout; rows are
        // added later through the base adapter's list.
        super(context, new ArrayList<>(), R.layout.item_fragment_qupu1);
    }

    @Override
    public void convert(ViewHolder holder, QupuCategoryContentBean bean) {
        // Rows whose layout has no rv_content are left untouched instead of failing.
        RecyclerView rvContent = holder.getView(R.id.rv_content);
        if (rvContent == null) return;
        // A recycled row keeps item decorations from its earlier bind, so they are removed here
        // before the single decoration below is added.
        for (int i = 0; i < rvContent.getItemDecorationCount(); i++) {
            rvContent.removeItemDecorationAt(i);
        }

        // Columns: 5 in landscape on any device, 4 on a tablet in portrait, otherwise 2. Example:
        // a phone held upright gives 2 columns, and the same phone turned sideways gives 5.
        int spanCount = 2;
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 5;
        } else {
            if (PkgUtil.isPad(mContext) && orientation == Configuration.ORIENTATION_PORTRAIT) {
                spanCount = 4;
            }
        }
        // A new layout manager is created on every bind, so the span count follows the orientation
        // in effect at that moment.
        rvContent.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rvContent.setHasFixedSize(false);
        // The inner grid opts out of nested scrolling, so scroll gestures are left to the
        // enclosing list and the grid does not scroll on its own.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.addItemDecoration(new QupuCategoryItemDecoration());

        // A non-empty library goes into the grid. The else branch below builds the same structure
        // around an empty list.
        if (bean.getMusicLibrary() != null && bean.getMusicLibrary().size() > 0) {
            QupukulistAdapter adapter = new QupukulistAdapter(
                    mContext, bean.getMusicLibrary(), R.layout.item_fragment_qupu_list,
                    isAipractice, courseId, otherCourseId);
            adapter.setType(courseType);
            if (bean.getRecent() != null && bean.getRecent().size() > 0) {
                // The header is inflated with no parent, so the layout params on the XML root are
                // not applied to it.
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_recent_list, null);
                RecyclerView rvRecentPractice = headerView.findViewById(R.id.rv_recent_practice);
                rvRecentPractice.setLayoutManager(new LinearLayoutManager(mContext));
                rvRecentPractice.setNestedScrollingEnabled(false);
                // The recent list gets its own adapter and a vertical LinearLayoutManager,
                // separate from the grid's adapter and span count.
                rvRecentPractice.setAdapter(new AiPracticeAdapter(mContext, bean.getRecent(), R.layout.item_ai_practice));
                WrapRecyclerAdapter wrapRecyclerAdapter = new WrapRecyclerAdapter(adapter);
                wrapRecyclerAdapter.addHeaderView(headerView);
                rvContent.setAdapter(wrapRecyclerAdapter);
                // This runs only after the wrapper is attached to rvContent, which already holds
                // the grid layout manager set above.
                wrapRecyclerAdapter.adjustSpanSize(rvContent);
            } else {
                // With no recent entries, the grid adapter is attached directly and no header is
                // shown.
                rvContent.setAdapter(adapter);
            }
        } else {
            // With an empty library, the header is added only when there is recent practice. If both
            // lists are empty, the plain empty adapter is set, so a recycled row drops the items
            // from its previous bind.
            QupukulistAdapter adapter = new QupukulistAdapter(
                    mContext, new ArrayList<>(), R.layout.item_fragment_qupu_list,
                    isAipractice, courseId, otherCourseId);
            adapter.setType(courseType);
            if (bean.getRecent() != null && bean.getRecent().size() > 0) {
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_recent_list, null);
                RecyclerView rvRecentPractice = headerView.findViewById(R.id.rv_recent_practice);
                rvRecentPractice.setLayoutManager(new LinearLayoutManager(mContext));
                rvRecentPractice.setNestedScrollingEnabled(false);
                rvRecentPractice.setAdapter(new AiPracticeAdapter(mContext, bean.getRecent(), R.layout.item_ai_practice));
                WrapRecyclerAdapter wrapRecyclerAdapter = new WrapRecyclerAdapter(adapter);
                wrapRecyclerAdapter.addHeaderView(headerView);
                rvContent.setAdapter(wrapRecyclerAdapter);
                wrapRecyclerAdapter.adjustSpanSize(rvContent);
            } else {
                rvContent.setAdapter(adapter);
            }
        }
    }

}
