/*
 * Shows one tile per student in an online class, each holding that student's video surface, name
 * and avatar. initSurfaces builds one QNSurfaceView per student id up front and stores it in
 * surfaceViewMap, which getSurfaceView reads by id. convert moves the stored surface into the
 * row's container, shows it only for online students and greys the avatar otherwise. Calling
 * initSurfaces again replaces every surface, so rows must be rebound afterwards to show the new
 * views.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.feature_course.http.bean.GsonOnlineOTMStuList;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.communication.bean.OtmStudentInfosBean;

public class StudentStageAdapter extends CommonRecyclerAdapter<GsonOnlineOTMStuList> {

    /**
     * Surfaces for the initial list are created here, before any row binds.
     */
    public StudentStageAdapter(Context context, List datas, int layoutId, int surfaceViewWidth) {
        super(context, datas, layoutId);
        initSurfaces(context, datas);
    }

    private final List<OtmStudentInfosBean> handList = new ArrayList<>();

    public Map<String, QNSurfaceView> surfaceViewMap = new HashMap<>();

    /**
     * Clears the map first, so ids no longer in datas lose their surface; a duplicate student id
     * keeps only the last surface created. Each surface fills its FrameLayout container.
     */
    public void initSurfaces(Context context, List<GsonOnlineOTMStuList> datas) {
        surfaceViewMap.clear();
        for (GsonOnlineOTMStuList userBean : datas) {
            QNSurfaceView rtsp_surfaceView = new QNSurfaceView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rtsp_surfaceView.setLayoutParams(layoutParams);
            surfaceViewMap.put(userBean.getStudentUserId(), rtsp_surfaceView);
        }
    }

    public QNSurfaceView getSurfaceView(String id) {
        return surfaceViewMap.get(id);
    }

    @Override
    public void convert(ViewHolder holder, GsonOnlineOTMStuList gsonOnlineOTMStuList) {

        FrameLayout surface_holder = (FrameLayout) holder.getView(R.id.surface_holder);
        SurfaceView sv = surfaceViewMap.get(gsonOnlineOTMStuList.getStudentUserId());
        // Clearing first keeps a recycled row from still showing another student's surface.
        surface_holder.removeAllViews();
        if (sv != null) {
            // Detach the surface from any previous holder before adding it here
            if (sv.getParent() != null) {
                // A view can have only one parent, so addView below would throw if the surface
                // were still attached to a previous row's container; the cast expects that parent
                // to be a FrameLayout.
                FrameLayout parent = (FrameLayout) sv.getParent();
                if (parent != null) parent.removeAllViews();
            }
            surface_holder.addView(sv);
        }


        holder.setText(R.id.tv_name, gsonOnlineOTMStuList.getStudentName());
        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(gsonOnlineOTMStuList.getHeadpic()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String path) {
                ImageLoader.getInstance().displayImage(path, imageView);
            }
        });
        // Clearing the filter for online students removes grey left over from an earlier bind of a
        // recycled row.
        if (gsonOnlineOTMStuList.isOnling()) {
            ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(null);
            if (sv != null) {
                sv.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline students get a greyed-out avatar
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps every colour to its grey value.
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(colorFilter);
            if (sv != null) {
                sv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
    }
}
