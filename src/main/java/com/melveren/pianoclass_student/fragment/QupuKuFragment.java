/*
 * Shows a category view of a music library for one subject, loaded from the server into a category
 * list and pager. The view is inflated once and reused, bound with ButterKnife, and a request is
 * sent for the current subjectId. Which endpoint is called depends on whether a courseId argument
 * was given. Results come back through OnSuccess, which rebuilds the category data and toggles the
 * empty-state panel, or OnFailed, which shows the retry container if nothing has loaded yet. A
 * request that is sent too early is retried on the main thread after one second, and the pending
 * retry is cancelled when the view is destroyed.
 */
package com.melveren.pianoclass_student.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.category.QupuCategoryHelper;
import com.melveren.pianoclass_student.view.category.QupuCategoryWrapper;

import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuKuFragment extends BaseFragment {
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;

    Unbinder unbinder;
    private View rootView;
    /**
     * This can be set through setData before the view exists; onCreateView then loads it, and the
     * retry and refresh actions reuse it.
     */
    private String subjectId;
    private QupuCategoryHelper helper;
    private QupuCategoryWrapper wrapper;
    /**
     * A main-looper handler, so the delayed retry runs on the UI thread where the views are
     * touched.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * The lambda reads the subjectId field when it runs, not when it is created, so a later
     * setData or initData changes what a pending retry loads.
     */
    private final Runnable retryRunnable = () -> initData(subjectId);
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view survives view recreation, but it is bound again each time because
        // onDestroyView unbinds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.qupu_category_recycle_list, container, false);
        }
        unbinder=ButterKnife.bind(this,rootView);
        initView();
        // If no subject has been set yet, this call returns at once without a request.
        initData(subjectId);
        return rootView;
    }

    /**
     * The three values go into the arguments bundle; initView and initData read them back from
     * getArguments().
     */
    public static QupuKuFragment newInstance(String courseId,String otherCourseId,String from){
        QupuKuFragment fragment=new QupuKuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", from);
        bundle.putString("courseId", courseId);
        bundle.putString("otherCourseId", otherCourseId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    public void setData(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The subjectId is stored before the empty check, so the stored value is always the latest one
     * requested, even if it is empty.
     */
    public void initData(String subjectId) {
        this.subjectId=subjectId;
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }
        if (!NetHelper.isNetWorkAvailable(context)) {
            // The retry container appears only when there is nothing to show; with data already
            // loaded, only the toast is shown.
            if (wrapper == null || wrapper.getContent() == null || wrapper.getContent().size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            ToastUtils.showNoNetToast(context);
            return;
        }
        // The inherited callback policy may still be null; a pending retry is removed first, so
        // repeated calls leave only one retry queued, firing one second later.
        if (mcallpolicy==null) {
            // callback policy not ready yet, retry shortly
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler.postDelayed(retryRunnable,1000);
            return;
        }
        // An empty or missing courseId selects searchMyMusicLibraryBox; otherwise
        // searchMusicLibraryBox is called with the same arguments.
        if (TextUtils.isEmpty(getArguments().getString("courseId"))) {
            RetrofitUtils.getInstance().searchMyMusicLibraryBox(null, subjectId, "3", "2").enqueue(mcallpolicy.getCallbackInstance(this));
        }else{
            RetrofitUtils.getInstance().searchMusicLibraryBox(null, subjectId, "3", "2").enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        super.OnSuccess(url, response);
        // After unbind, swipeList is null, so a response that arrives once the view is gone is
        // ignored here.
        if (swipeList==null) return;
        swipeList.setRefreshing(false);
        flContener.setVisibility(View.GONE);
        if (response instanceof GsongetMusicLibraryBoxBean){
            GsongetMusicLibraryBoxBean bean = (GsongetMusicLibraryBoxBean) response;
            List<GsongetMusicLibraryBoxBean.ResultDataBean> beans = bean.getResultData();
            // The whole category data is rebuilt from the response and handed to the helper, so
            // the view shows only the latest result.
            wrapper= QupuCategoryHelper.convertData(getContext(), null,  bean,false);
            helper.notifyDataChanged(wrapper);
            // If the list is null or empty, the no-data panel is shown with the no_qupu text; with
            // one or more items it is hidden.
            if (beans != null && beans.size() >= 1) {
                rlNomsg.setVisibility(View.GONE);
            }else{
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText(R.string.no_qupu);
            }
        }
    }

    @Override
    public void OnFailed(int stype, String msg) {
        super.OnFailed(stype, msg);
        // The try block guards the view calls, which can fail once the bound views have been
        // cleared.
        try {
            swipeList.setRefreshing(false);
            if (wrapper == null || wrapper.getContent() == null || wrapper.getContent().size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        swipeList.setEnabled(true);
        String otherCourseId=null;
        String type=null;
        String courseId=null;
        if (getArguments()!=null) {
            type=getArguments().getString("type");
            otherCourseId=getArguments().getString("otherCourseId");
            courseId=getArguments().getString("courseId");
        }
        // The helper is recreated on each onCreateView, so it is tied to this view's RecyclerView
        // and ViewPager2.
        helper = new QupuCategoryHelper(context,rvCategory,vpContent);
        helper.setMustInfo(0,courseId,otherCourseId,type);
        // A pull to refresh reloads the stored subject; the spinner stops in OnSuccess or
        // OnFailed.
        swipeList.setOnRefreshListener(()->{
            initData(subjectId);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queued retry is removed before unbinding, so it cannot run initData against the
        // cleared views.
        retryHandler.removeCallbacks(retryRunnable);
        unbinder.unbind();
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        initData(subjectId);
    }
}
