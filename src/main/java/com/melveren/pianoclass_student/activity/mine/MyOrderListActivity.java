/*
 * Lists the user's orders in a WrapRecyclerView backed by OrderAdapter. onCreate$original sets up
 * the list and shows a progress dialog. Each onResume, and each tap on the retry container,
 * requests the order list for GlobalUtils.uid. OnSuccess merges the reply into orderList according
 * to pageNo, uses isOver to track whether more pages may exist, and toggles an empty-state
 * message. flContener serves as a retry view, shown when there is no network or a request fails
 * while nothing is listed.
 */
package com.melveren.pianoclass_student.activity.mine;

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
import com.melveren.pianoclass_student.adapter.OrderAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonOrderListBean;
import ysgq.yuehyf.com.communication.entry.OrderListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;

    private final List<OrderListBean> orderList = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * When pageNo is 1, the next reply replaces the list. isOver becomes true once a reply holds
     * fewer than 20 orders.
     */
    private int pageNo = 1;
    private boolean isOver = false;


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
        adapter = new OrderAdapter(mContext, orderList, R.layout.item_order);
        recyclelist.setAdapter(adapter);
        toolbarTitle.setText(R.string.my_order);
    }

    /** 获取我的订单数据
     */
    private void getData() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            // Offline, the dialog is stopped and the retry view appears if nothing is listed, but
            // the request below is still enqueued.
            stopProgressDialog();
            if (orderList == null || orderList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
        }
        RetrofitUtils.getInstance().orderList(GlobalUtils.uid).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        flContener.setVisibility(View.GONE);
        if (object instanceof GsonOrderListBean) {
            List<OrderListBean> newList = ((GsonOrderListBean) object).getResultData();
            // A first-page reply replaces the list and clears isOver; any other page appends.
            if (pageNo == 1) {
                orderList.clear();
                isOver = false;
            }
            if (newList.size() > 0) {
                orderList.addAll(newList);
                // Twenty orders leave isOver false, and thirteen set it true. An empty reply also
                // sets it true, in the else branch.
                if (newList.size() < 20) isOver = true;
            } else {
                isOver = true;
            }
            adapter.notifyDataSetChanged();
            // If no orders remain after merging, the empty-state view shows the no-order text.
            if (orderList == null || orderList.size() < 1) {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText(R.string.no_order);
            } else {
                rlNomsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        // The retry view appears only when nothing is listed, so earlier orders stay visible after
        // a failure.
        if (orderList == null || orderList.size() == 0) {
            flContener.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.fl_contener)
    public void onflashClicked() {
        showProgressDialog();
        // Resetting pageNo makes the next reply replace the list instead of appending to it.
        pageNo = 1;
        getData();
    }

    // Timing wrapper woven around onCreate$original
    @Override
    protected void onCreate(Bundle bundle) {
        MyOrderListActivity$_boostWeave.MethodProxy_onCreate2(this, bundle);
    }
}
