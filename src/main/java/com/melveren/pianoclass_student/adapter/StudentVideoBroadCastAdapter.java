/*
 * Binds one square card per student in a live class, holding that student's video surface, name
 * and head picture. Surfaces live in a static map keyed by user id, which all instances share. The
 * constructor fills or re-keys that map through initSurfaces before any row is bound. convert then
 * moves the cached surface into the row and shows or hides it by the student's online state.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.communication.bean.RoomAiStudentVO;

public class StudentVideoBroadCastAdapter extends CommonRecyclerAdapter<RoomAiStudentVO.ResultDataBean> {

    /**
     * Side length in pixels for each card; convert applies it to both width and height, so every
     * card is square.
     */
    public int itemWidth = 0;

    /**
     * Static, so every adapter instance reads and rewrites the same id-to-surface cache; entries
     * are only added or re-keyed here, never emptied.
     */
    public static Map<String, SurfaceView> surfaceViewMap = new HashMap<>();

    public StudentVideoBroadCastAdapter(Context context, List mData, int layoutId, int width) {
        super(context, mData, layoutId);
        //界面播放只是缓存数据
        initSurfaces(context, mData);
        itemWidth = width;
    }

    public void initSurfaces(Context context, List<RoomAiStudentVO.ResultDataBean> list) {
        // When a cache exists, surfaces keyed by ids missing from the new list are handed to
        // newcomers first, so new views are created only for the shortfall.
        if (surfaceViewMap.size() > 0) {//已有缓存时复用已有的surfaceview
            List<String> datas = new ArrayList<>();
            datas.addAll(surfaceViewMap.keySet());
            List<String> newIds = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (RoomAiStudentVO.ResultDataBean string : list) {
                if (!datas.contains(string.getUserId())) {
                    newIds.add(string.getUserId());
                } else {
                    ids.add(string.getUserId());
                }
            }
            // Example: cache {A, B, C} and list [B, D] give newIds [D] and ids [B]; the first
            // stale key met (A or C, in HashMap order) has its surface moved to D, the loop then
            // stops, and the other stale key keeps its entry.
            for (String data : datas) {//删除所有不需要的id,重新赋值
                if (ids.contains(data)) {
                    continue;
                }
                if (newIds.size() <= 0) {
                    break;
                }
                String newId = newIds.remove(0);
                surfaceViewMap.put(newId, surfaceViewMap.remove(data));
            }
            //生成多个新的surfaceview
            if (newIds.size() > 0) {
                // Each new surface fills its FrameLayout parent and is tagged with the user id.
                for (String id : newIds) {
                    QNSurfaceView surfaceView = new QNSurfaceView(context);
                    surfaceView
                            .setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                    surfaceView.setTag(id);
                    surfaceViewMap.put(id, surfaceView);
                }
            }
        } else {//第一次赋值
            // With an empty cache, one surface is made per listed student and keyed by user id; a
            // duplicate id leaves only the last surface in the map.
            for (RoomAiStudentVO.ResultDataBean string : list) {
                QNSurfaceView surfaceView = new QNSurfaceView(context);
                surfaceView
                        .setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                surfaceView.setTag(string.getName());
                surfaceViewMap.put(string.getUserId(), surfaceView);
            }
        }
    }

    /**
     * Returns null for an id with no cached surface.
     */
    public SurfaceView getSurfaceView(String id) {
        return surfaceViewMap.get(id);
    }


    @Override
    public void convert(ViewHolder holder, RoomAiStudentVO.ResultDataBean string) {
        CardView viewContainer = holder.getView(R.id.card_view_container);
        ViewGroup.LayoutParams layoutParams = viewContainer.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        viewContainer.setLayoutParams(layoutParams);
        FrameLayout surfaceView = holder.getView(R.id.surface_holder);
        // A View can have only one parent, so the surface is first detached from whichever card
        // held it; otherwise addView would throw.
        SurfaceView view = surfaceViewMap.get(string.getUserId());
        if (view != null) {
            surfaceView.removeAllViews();
            FrameLayout parentView = (FrameLayout) view.getParent();
            if (parentView != null) {
                parentView.removeAllViews();
            }
            surfaceView.addView(view);
        }
        holder.setText(R.id.tv_name, string.getName());

        // Offline students get a grayscale head picture (saturation 0) and a hidden surface;
        // online rows clear the filter because a recycled holder may still carry it.
        if (!string.isOnLing()){
            ImageView iv_head = holder.getView(R.id.iv_head);
            holder.setImageByUrl(R.id.iv_head,new ViewHolder.HolderImageLoader(string.getHeadPic()) {
                @Override
                public void displayImage(Context context, ImageView imageView, String imageUrl) {
                    ImageLoader.getInstance().displayImage(imageUrl, imageView);
                }
            });
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            iv_head.setColorFilter(filter);

           if (view != null){
               view.setVisibility(View.GONE);
           }
        }else {
            ImageView iv_head = holder.getView(R.id.iv_head);
            iv_head.setColorFilter(null);
            if (view != null){
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
