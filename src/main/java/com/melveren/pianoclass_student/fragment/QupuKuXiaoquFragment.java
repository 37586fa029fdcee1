/*
 * Shows a pull-to-refresh list of school entries, fetched on every resume, on each swipe and on
 * the retry button. initData sends a single fixed request that uses no user or course values and
 * passes it the callback built from this fragment. OnSuccess refills the shared beanList and the
 * adapter, while OnFailed only stops the spinner. beanList outlives the view, so a list already
 * loaded stays on screen when a later request fails or the network is down, and the fl_contener
 * panel appears only while the list is empty. The course ids from the arguments reach only the
 * adapter.
 */
package com.melveren.pianoclass_student.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupukuxiaoquAdapter;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuKuXiaoquFragment extends BaseFragment {
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclerOrganizationLearning;
    Unbinder unbinder;
    private View rootView;//缓存Fragment view
    /**
     * Backing list shared with the adapter; each successful reply clears it and refills it in
     * place.
     */
    private final List<GsonGetSchoolListBean.ResultDataBean> beanList = new ArrayList<>();
    private QupukuxiaoquAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused, but binding and initView run on every call, so
        // each new view gets a new adapter over the same beanList.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycle_list, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, including the first time.
        initData();
    }
    public void initData() {
        // With no network, the offline panel is shown only when nothing is loaded yet; otherwise
        // the old list stays and a toast is shown.
        if (!NetHelper.isNetWorkAvailable(context)) {
            if (beanList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            ToastUtils.showNoNetToast(context);
            return;
        }
        // No argument is read here, so every instance sends the same request.
        RetrofitUtils.getInstance().getSchoolList("3").enqueue(mcallpolicy.getCallbackInstance(this));
    }

    // 点击按钮重新加载数据
    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        initData();
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        try {
            // The spinner stops and the offline panel hides for any reply, including one of a type
            // the check below ignores.
            swipeList.setRefreshing(false);
            flContener.setVisibility(View.GONE);
            if (o instanceof GsonGetSchoolListBean) {
                // Here getResultData() is the list itself, so a null result leaves beanList empty
                // instead of throwing.
                List<GsonGetSchoolListBean.ResultDataBean> data = ((GsonGetSchoolListBean) o).getResultData();
                beanList.clear();
                if (data != null) {
                    beanList.addAll(data);
                }
                adapter.setmData(beanList);
                // Zero entries after the refill, for example from a null result, shows the no-msg
                // panel with the no_qupu text.
                if (beanList.size() < 1) {
                    rlNomsg.setVisibility(View.VISIBLE);
                    tvNomsg.setText(R.string.no_qupu);
                } else {
                    rlNomsg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        try {
            // On failure the loaded list is kept, and the offline panel covers it only when it is
            // empty.
            swipeList.setRefreshing(false);
            if (beanList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static QupuKuXiaoquFragment newInstance(String courseId,String otherCourseId,String type) {
        // "type" is stored together with the ids, but initView below reads only the two ids.
        QupuKuXiaoquFragment fragment = new QupuKuXiaoquFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("courseId", courseId);
        bundle.putString("otherCourseId", otherCourseId);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void initView() {
        swipeList.setEnabled(true);
        //设置recycleView管理器，设置垂直显示
        recyclerOrganizationLearning.setLayoutManager(new LinearLayoutManager(context));
        //适配器
        String otherCourseId = null;
        String courseId = null;
        // Without arguments, both ids reach the adapter as null.
        if (null != getArguments()) {
            otherCourseId = getArguments().getString("otherCourseId");
            courseId = getArguments().getString("courseId");
        }
        adapter = new QupukuxiaoquAdapter(context, beanList, R.layout.item_qupu_main,courseId,otherCourseId);
        recyclerOrganizationLearning.setAdapter(adapter);
        //刷新
        swipeList.setOnRefreshListener(this::initData);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, while the cached rootView is bound again in the next
        // onCreateView.
        unbinder.unbind();
    }
}
