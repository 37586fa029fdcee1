/*
 * Shows a pull-to-refresh list of library entries for the current user, fetched on every resume,
 * on each swipe and on the retry button. initData picks one of two requests by whether the
 * "courseId" argument is empty and passes them the callback built from this fragment. OnSuccess
 * refills the shared beanList and the adapter, while OnFailed only stops the spinner. beanList
 * outlives the view, so a list already loaded stays on screen when a later request fails or the
 * network is down, and the fl_contener panel appears only while the list is empty. initData reads
 * getArguments() without a null check, so the fragment must be built through newInstance.
 */
package com.melveren.pianoclass_student.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.melveren.pianoclass_student.adapter.QupukulistAdapter;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetRecentUsedMusicLibraryBean;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuKuNomalFragment extends BaseFragment {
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
     * place, and it is final so it is never replaced.
     */
    private final List<LibraryListBean> beanList = new ArrayList<LibraryListBean>();
    private QupukulistAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the view is created again, but
        // binding and initView still run every time, so a fresh adapter is attached over the same
        // beanList.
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
        // Reloads whenever the fragment resumes, including the first time, so data is refreshed
        // each time the fragment returns to the foreground.
        initData();
    }
    public void initData() {
        // With no network, the offline panel is shown only if nothing has been loaded yet; earlier
        // results stay visible and only a toast appears.
        if (!NetHelper.isNetWorkAvailable(context)) {
            if (beanList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            ToastUtils.showNoNetToast(context);
            return;
        }
        // A null or empty courseId selects getMyMusicLibraryBoxRecentUsed, and any other value
        // selects getRecentUsedMusicLibrary; both send the user id and the same fixed second
        // argument.
        if(TextUtils.isEmpty(getArguments().getString("courseId"))){
            RetrofitUtils.getInstance().getMyMusicLibraryBoxRecentUsed(GlobalUtils.uid, "3").enqueue(mcallpolicy.getCallbackInstance(this));
        }else {
            RetrofitUtils.getInstance().getRecentUsedMusicLibrary(GlobalUtils.uid, "3").enqueue(mcallpolicy.getCallbackInstance(this));
        }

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
            // The spinner stops and the offline panel hides for any reply, even one of a type that
            // the instanceof check below ignores.
            swipeList.setRefreshing(false);
            flContener.setVisibility(View.GONE);
            if (o instanceof GsonGetRecentUsedMusicLibraryBean) {
                // If getResultData() returns null this line throws, and the catch only prints it,
                // so beanList stays as it was.
                List<LibraryListBean> data = ((GsonGetRecentUsedMusicLibraryBean) o).getResultData().getLibraryList();
                beanList.clear();
                if (data != null) {
                    beanList.addAll(data);
                }
                adapter.setmData(beanList);
                // A null or empty library list leaves beanList at size 0, which shows the no-msg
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
    public static QupuKuNomalFragment newInstance(String courseId,String otherCourseId,String type) {
        // Null ids are stored as they are; initData treats a null courseId the same as an empty
        // one through TextUtils.isEmpty.
        QupuKuNomalFragment fragment = new QupuKuNomalFragment();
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
        String type = null;
        String otherCourseId = null;
        String courseId = null;
        // Arguments may be absent here, in which case the adapter gets null ids and a null type.
        if (null != getArguments()) {
            type = getArguments().getString("type");
            otherCourseId = getArguments().getString("otherCourseId");
            courseId = getArguments().getString("courseId");
        }
        // The adapter receives the same beanList instance that OnSuccess refills, together with
        // both course ids; the type is set after construction.
        adapter = new QupukulistAdapter(context, beanList, R.layout.item_qupu_main,courseId,otherCourseId);
        recyclerOrganizationLearning.setAdapter(adapter);
        adapter.setType(type);
        //刷新
        swipeList.setOnRefreshListener(this::initData);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, while rootView itself is kept and bound again in the next
        // onCreateView.
        unbinder.unbind();
    }
}
