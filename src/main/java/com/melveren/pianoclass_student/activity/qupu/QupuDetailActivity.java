package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melveren.pianoclass_student.adapter.QupuPageAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.databinding.ActivityQupuDetailBinding;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

/**
 * Score pages shown full screen, one page each: "data" is the list of pages (their covers are the
 * page images) and "position" the page to open on; the counter shows the page and the count.
 */
@Route(path = "/app/QupuDetailActivity")
public class QupuDetailActivity extends BaseActivity {

    private ActivityQupuDetailBinding binding;
    private List<MusicListBean> pages;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQupuDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pages = (List<MusicListBean>) getIntent().getSerializableExtra("data");
        if (pages == null) {
            pages = new ArrayList<>();
        }
        binding.viewPage.setAdapter(new QupuPageAdapter(pages, this));
        binding.viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), pages.size() - 1));
        binding.viewPage.setCurrentItem(position);
        showCount(position);
    }

    private void showCount(int position) {
        binding.tvPages.setText(pages.isEmpty() ? "0/0" : (position + 1) + "/" + pages.size());
    }
}
