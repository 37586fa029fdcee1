/*
 * Shows MusicListBean covers as fixed-size tiles in a recycler list. Tapping a tile opens
 * QupuDetailActivity with the whole list and the tile's index. When tag is 0, a long press turns
 * on a delete mode that shows the close button on every tile. Confirming the dialog then asks the
 * server to delete the item and drops it from the local list on success. The isDelete flag is
 * shared by every row, so each change to it is followed by notifyDataSetChanged to rebind all
 * visible rows.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuMainCourseAdapter extends CommonRecyclerAdapter<MusicListBean> {

    /**
     * The starting value 1 is always overwritten by both constructors. tag is sent to the detail
     * screen as an extra, and only the value 0 lets a long press enter delete mode.
     */
    private int tag = 1;
    private final int itemWidth;
    private final int itemHeight;


    /**
     * This constructor fixes tag at 0, so lists built with it support long-press deletion.
     */
    public QupuMainCourseAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        // Both sizes are read once from dimension resources and applied to the cover and the v1
        // overlay on every bind, so all tiles share one size.
        itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        tag = 0;
    }

    public QupuMainCourseAdapter(Context context, List datas, int layoutId, int tag) {
        super(context, datas, layoutId);
        itemWidth = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
    }


    /**
     * One flag for the whole adapter, not per row. It becomes true on a long press (tag 0 only)
     * and is cleared by either dialog button, so all close buttons appear and disappear together.
     */
    private boolean isDelete;

    @Override
    public void convert(ViewHolder holder, final MusicListBean bean) {

        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
        View v1 = holder.getView(R.id.v1);

        iv_close.setVisibility(View.GONE);

        ScreenUtil.setWH(iv_head, itemWidth, itemHeight);
        ScreenUtil.setWH(v1, itemWidth, itemHeight);

        ImageLoader.getInstance().displayImage(bean.getCover(), iv_head, ImageLoadoptions.getFangOptions());

        // INVISIBLE rather than GONE keeps the close button's layout space, so tiles do not shift
        // when delete mode toggles.
        if (isDelete) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.INVISIBLE);
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QupuDetailActivity.class);
                // The cast succeeds only if mData's runtime list type implements Serializable;
                // otherwise the click throws ClassCastException.
                intent.putExtra("data", (Serializable) mData);
                intent.putExtra("tag", tag);
                // The index is looked up at click time, so it reflects removals made after this
                // row was bound. indexOf matches by equals and returns the first match, or -1 if
                // the bean is no longer in the list.
                intent.putExtra("position", mData.indexOf(bean));
                mContext.startActivity(intent);
            }
        });

        holder.setOnIntemLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press. For any other tag it returns false and
                // the event passes on unhandled.
                if (tag == 0) {
                    isDelete = true;
                    notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Delete mode is cleared before the request is sent, so the close buttons
                        // vanish even if the deletion later fails.
                        isDelete = false;
                        notifyDataSetChanged();
                        // A bean with a null or empty id is never sent to the server and also
                        // stays in the list, since removal only happens in onResponse.
                        if (!TextUtils.isEmpty(bean.getId())) {
                            RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid, bean.getId()).enqueue(new Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                    // onResponse runs for any HTTP reply, error codes included, so
                                    // the item is removed only on a success code. On failure it stays.
                                    if (!response.isSuccessful()) {
                                        return;
                                    }
                                    ToastUtils.showToast(mContext, mContext.getString(R.string.has_delete));
                                    // remove matches by equals, so an equal bean earlier in the
                                    // list would be the one removed.
                                    mData.remove(bean);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                }
                            });
                        }
                    }

                    @Override
                    public void cancle() {
                        // Cancelling only leaves delete mode; the list is untouched.
                        isDelete = false;
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
