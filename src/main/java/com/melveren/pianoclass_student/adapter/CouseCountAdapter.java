/*
 * Lists course counts per product type and appends one of two unit strings chosen by the entry's
 * type.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.CourseNumListBean;

public class CouseCountAdapter extends CommonRecyclerAdapter<CourseNumListBean> {
    public CouseCountAdapter(Context mContext, List<CourseNumListBean> data, int mLayoutId) {
        super(mContext, data, mLayoutId);
    }

    @Override
    public void setmData(List<CourseNumListBean> mData) {
        // A null list is ignored, so the previous rows stay and no refresh happens.
        if(mData==null)return;
        super.setmData(mData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder viewHolder, CourseNumListBean bean) {
        viewHolder.setText(R.id.tv_name,bean.getProductTypeName());
        // Only type "1" uses keshi, and any other type uses tian; type "1" with a count of 5 shows
        // 5 followed by the keshi string.
        if (bean.getType().equals("1")){
            viewHolder.setText(R.id.tv_count,bean.getCourseNum()+mContext.getString(R.string.keshi));

        }else {
            viewHolder.setText(R.id.tv_count,bean.getCourseNum()+mContext.getString(R.string.tian));

        }
    }
}
