/*
 * Lists MyCourseBean2 items in a recycler view under a toolbar. onCreate binds the views, attaches
 * a TextBookMoreAdapter over orderList and opens a progress dialog. Each onResume and each tap on
 * btn_send refills the list through getData, which closes the dialog. The adapter is given
 * orderList itself, so getData changes the list in place and then notifies the adapter. The
 * empty-state container flContener is shown only when the list is empty and either the network is
 * missing or a request fails.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.TextBookMoreAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.entry.MyCourseBean2;

public class TextBookMoreActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Passed to the adapter in initView, so it is cleared and refilled, never replaced.
     */
    private final List<MyCourseBean2> orderList = new ArrayList<>();
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    private TextBookMoreAdapter adapter;
    private int pageNo = 1;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    private final boolean isOver = false;

    /**
     * The progress dialog opens after binding. The getData call from onResume closes it.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_list_withtop);
        ButterKnife.bind(this);
        initView();
        showProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TextBookMoreAdapter(mContext, orderList, R.layout.item_jiaocai_more);
        recyclelist.setAdapter(adapter);
        toolbarTitle.setText(R.string.my_order);
    }

    private void getData() {
        // The list is cleared here, so every call leaves exactly two placeholder entries.
        orderList.clear();
        orderList.add(new MyCourseBean2());
        orderList.add(new MyCourseBean2());
        adapter.notifyDataSetChanged();
        stopProgressDialog();
        // The network check comes after the list is filled. With two entries already present, the
        // no-network toast appears but flContener stays hidden.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            if (orderList == null || orderList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object o) {
        super.OnSuccess(httpUrl, o);
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        // Shows the empty-state container only when nothing is listed. After getData the list
        // holds two entries, so here it stays hidden.
        if (orderList == null || orderList.size() == 0) {
            flContener.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.btn_send)
    public void onflashClicked() {
        // Reopens the progress dialog, which getData then closes straight away.
        showProgressDialog();
        pageNo = 1;
        getData();
    }

    // Runs the real onCreate through the timing proxy
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TextBookMoreActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
