package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetMusicBoxDetailBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * The pages of a score box of a course ("eduCourseMusicId", titled "name"), as a grid of
 * thumbnails; a page opens the pages full screen.
 */
@Route(path = "/app/QupuBoxDetailActivity")
public class QupuBoxDetailActivity extends BaseActivity {

    private TextView toolbarTitle;
    private WrapRecyclerView recyclelist;
    private SwipeRefreshLayout swipeList;
    private FrameLayout flContener;
    private TextView tvNomsg;
    private RelativeLayout rlNomsg;

    private final List<MusicListBean> pages = new ArrayList<>();
    private QupuMainCourseAdapter adapter;
    private String boxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_list_withtop);
        toolbarTitle = findViewById(R.id.toolbar_title);
        recyclelist = findViewById(R.id.recyclelist);
        swipeList = findViewById(R.id.swipe_list);
        flContener = findViewById(R.id.fl_contener);
        tvNomsg = findViewById(R.id.tv_nomsg);
        rlNomsg = findViewById(R.id.rl_nomsg);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> getData());
        boxId = getIntent().getStringExtra("eduCourseMusicId");
        toolbarTitle.setText(getIntent().getStringExtra("name"));
        tvNomsg.setText(R.string.no_qupu);
        recyclelist.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new QupuMainCourseAdapter(mContext, pages, R.layout.item_qupu_main_edit, 1);
        recyclelist.setAdapter(adapter);
        swipeList.setOnRefreshListener(this::getData);
        getData();
    }

    private void getData() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            swipeList.setRefreshing(false);
            flContener.setVisibility(View.VISIBLE);
            return;
        }
        flContener.setVisibility(View.GONE);
        RetrofitUtils.getInstance().getMusicBoxDetail(boxId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        if (o instanceof GsonGetMusicBoxDetailBean) {
            swipeList.setRefreshing(false);
            pages.clear();
            List<MusicListBean> list = ((GsonGetMusicBoxDetailBean) o).getResultData();
            if (list != null) {
                pages.addAll(list);
            }
            adapter.notifyDataSetChanged();
            rlNomsg.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void OnFailed(int code, String error) {
        super.OnFailed(code, error);
        swipeList.setRefreshing(false);
        if (pages.isEmpty()) {
            flContener.setVisibility(View.VISIBLE);
        }
    }
}
