/*
 * Feeds a draggable grid of local image files, with one tile per path in mDatas followed by a
 * fixed add tile at the end. The tile size is computed once from the screen width, so every tile
 * shares the same 3:4 portrait box. Dragging reorders mDatas in place through onItemMoved, and
 * isFixed keeps the add tile last. Deleting does not change the list here: after the user
 * confirms, a PicEvent carrying the path is posted on the default EventBus for a subscriber to act
 * on.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.eventbus.PicEvent;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class UploadPhoneAdapter extends BaseAdapter implements OnItemMovedListener {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<String> mDatas;
    private final int layoutId;
    private final int w;
    private final int h;


    public UploadPhoneAdapter(Context context, List<String> mDatas, int layoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        // Each tile gets a third of the screen width minus the size30 dimension. The height is
        // four thirds of that with integer division, so w = 300 gives h = 400 and w = 301 gives h
        // = 401.
        w = ScreenUtil.getScreenWidth(mContext) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.size30);
        h = w * 4 / 3;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One extra slot for the add tile, so an empty list still shows the add button.
        return mDatas.size() + 1;
    }

    @Override
    public String getItem(int i) {
        // The add slot's position returns an empty string instead of throwing.
        if (i < mDatas.size())
            return mDatas.get(i);
        else
            return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == mDatas.size()) {
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setImageResource(R.drawable.zengjia);
            ScreenUtil.setWH(iv, w, h);
            return iv;
        } else {
            ViewHolder holder = null;
            // The add tile is a bare ImageView with no ViewHolder tag, so a recycled add tile is
            // inflated anew instead of being read with getTag.
            if (convertView == null || convertView instanceof ImageView) {
                convertView = mInflater.inflate(layoutId, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder != null) {
                ScreenUtil.setWH(holder.ivHead, w, h);
                holder.bindData(getItem(position));
            }
            return convertView;
        }
    }

    @Override
    public void onItemMoved(int from, int to) {
        // The item is removed first and then inserted at the target index of the shortened list,
        // so moving from 0 to 2 in [a, b, c] gives [b, c, a].
        String oldData = mDatas.remove(from);
        mDatas.add(to, oldData);
    }

    @Override
    public boolean isFixed(int position) {
        return position == mDatas.size();//最后一位不能移动
    }


    public class ViewHolder {
        public ImageView ivHead, ivDelete;

        ViewHolder(View view) {
            ivHead = (ImageView) view.findViewById(R.id.iv_head);
            ivDelete = (ImageView) view.findViewById(R.id.iv_close);
            // The delete badge is shown on every image tile.
            ivDelete.setVisibility(View.VISIBLE);
            // 设置tag
            view.setTag(this);
        }

        void bindData(final String data) {
            ImageLoader.getInstance().displayImage(Uri.fromFile(new File(data)) + "", ivHead, ImageLoadoptions.getUploadQupuOptions());
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils dialogUtils = new DialogUtils(mContext);
                    // The cast requires the adapter's Context to be a FragmentActivity.
                    dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
                    dialogUtils.setCallBack(new DialogUtils.Callback() {
                        @Override
                        public void confim() {
                            // Only the path is posted. Removing it from mDatas and refreshing the
                            // grid is left to whoever receives the event.
                            EventBus.getDefault().post(new PicEvent(0, data));
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            });
        }
    }
}
