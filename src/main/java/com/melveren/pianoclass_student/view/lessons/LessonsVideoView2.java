/*
 * Hosts a ViewPager and a page label from an inflated layout, sizing the pager to a 16:9 box based
 * on the screen width while the view is built. Callers supply pages through setAdapter and update
 * the label through getTvPages.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class LessonsVideoView2 extends RelativeLayout implements LessonsView {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private ViewPager mViewPager;

    public TextView getTvPages() {
        return tvPages;
    }

    private TextView tvPages;

    public LessonsVideoView2(Context context) {
        this(context, null);
    }

    public LessonsVideoView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_video2, this);

        initView();

    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_video);
        // Width is the screen width minus the size70 dimension, and the height passed below is
        // width*9/16 with integer division; for example a 1080 px screen and a 140 px offset give
        // 940 by 528, the exact 528.75 being truncated.
        int width = ScreenUtil.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.size70);
        ScreenUtil.setWH(mViewPager,width, width * 9 / 16);
        tvPages = findViewById(R.id.tv_pages);
    }

    public void setAdapter(PagerAdapter pagerAdapter){
        mViewPager.setAdapter(pagerAdapter);
    }
}
