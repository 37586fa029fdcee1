package com.melveren.pianoclass_student.activity.qupu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupuPageFileAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.eventbus.PicEvent;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.view.CropImageActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The pictures picked for a score upload, one page each ("data": their paths, "position": the page
 * to open on). The bin at the top right takes the shown picture out of the upload; the bar at the
 * bottom crops it again. Both changes reach the upload screen as PicEvents: type 0 removes a path,
 * type 2 puts a path in at a position.
 */
public class QupuFileDetailActivity extends BaseActivity {

    private static final int REQUEST_CROP = 1;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_contener)
    View flContener;

    private ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qupu_file_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.chose_qupu);
        paths = getIntent().getStringArrayListExtra("data");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount();
            }
        });
        showPages(getIntent().getIntExtra("position", 0));
    }

    private void showPages(int position) {
        if (paths.isEmpty()) {
            finish();
            return;
        }
        viewPage.setAdapter(new QupuPageFileAdapter(paths, this));
        viewPage.setCurrentItem(Math.max(0, Math.min(position, paths.size() - 1)));
        showCount();
    }

    private void showCount() {
        tvPages.setText((viewPage.getCurrentItem() + 1) + "/" + paths.size());
    }

    @OnClick(R.id.iv_right)
    public void onRightClicked() {
        if (paths.isEmpty()) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.showDialog(mContext, getString(R.string.is_delete_qupu));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                int position = viewPage.getCurrentItem();
                String path = paths.remove(position);
                EventBus.getDefault().post(new PicEvent(0, path));
                showPages(position);
            }

            @Override
            public void cancle() {
            }
        });
    }

    @OnClick(R.id.fl_contener)
    public void onBottomClicked() {
        if (paths.isEmpty()) {
            return;
        }
        int position = viewPage.getCurrentItem();
        // 3:4 crop, as for the pictures of the upload itself.
        CropImageActivity.type = 1;
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("uri", Uri.fromFile(new File(paths.get(position))));
        intent.putExtra("cropPath", MyApplication.getContext().getImgPathDir());
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CROP || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String cropped = data.getStringExtra("crop_path");
        int position = data.getIntExtra("position", -1);
        if (cropped == null || position < 0 || position >= paths.size()) {
            return;
        }
        // The cropped picture goes in first, in front of the old one, which is then taken out.
        PicEvent insert = new PicEvent(2, cropped);
        insert.position = position;
        EventBus.getDefault().post(insert);
        EventBus.getDefault().post(new PicEvent(0, paths.get(position)));
        paths.set(position, cropped);
        showPages(position);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }
}
