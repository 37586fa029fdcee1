/*
 * Shows a student's past courses for one chosen month, loaded twenty rows per page from a network
 * call. A horizontal strip of twelve month labels and a year picker build the date string as
 * year-month-01, and each pick reloads with that date. getData sends pageNo, the student id and
 * the date. A reply replaces the list when pageNo is 1 and otherwise appends to it, and sets
 * isOver once a page holds fewer than twenty rows. Scrolling to the bottom asks for the next page,
 * while resume, pull-to-refresh, the send button and a matching event reset pageNo to 1 first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.DataAdapter;
import com.melveren.pianoclass_student.adapter.TeacherCourseAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.TimeUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.CenterLayoutManager;
import com.melveren.pianoclass_student.view.CustomDatePicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonTeacherMyCourseBean;
import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class FruitFragment extends BaseFragment {
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_data)
    RecyclerView listData;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.list_course)
    RecyclerView listCourse;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    Unbinder unbinder;
    private View view;
    private TeacherCourseAdapter adapter;
    /**
     * Backing list shared with the course adapter; cleared by a first-page reply and appended to
     * by later pages.
     */
    private final List<TeacherCourseListBean> datas = new ArrayList<>();
    /**
     * One-based page index sent to the server; reset to 1 before a reload, raised by the
     * bottom-scroll listener, and stepped back when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Month being shown; it starts as TimeUtils.formatPhotoDate of today and is passed to every
     * reload.
     */
    private String date;
    /**
     * Set once a reply holds fewer than 20 rows, which stops the scroll listener from asking for
     * more; cleared by a first-page reply.
     */
    private boolean isOver = false;
    /**
     * Keeps the scroll listener from sending a second page request while one is in flight; set
     * only by that listener, cleared by the reply or error of the latest request.
     */
    private boolean isLoading = false;
    /**
     * Counts getData calls; each request keeps its own stamp, and its reply is dropped unless the
     * stamp still equals this value.
     */
    private int requestNo = 0;
    /**
     * Labels for the month strip; index i stands for month i+1.
     */
    private final List<String> dates= new ArrayList<>();
    private DataAdapter dataAdapter;
    /**
     * Selected year as decimal text, the prefix of every date built here.
     */
    private String year;
    private CustomDatePicker customDatePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so it is inflated only once and bound again on
        // each later onCreateView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_fruit, container, false);
        }
        //ButterKnife绑定fragment
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        toolbarTitle.setText("已上课程");
        date = TimeUtils.formatPhotoDate(new Date());
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(context);
        centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listData.setLayoutManager(centerLayoutManager);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so it matches the strip index directly: March gives 2, the
        // third label.
        int month = c.get(Calendar.MONTH);
        int year1 = c.get(Calendar.YEAR);
        year = year1 + "";
        tvYear.setText(year);
        dates.clear();
        // Builds twelve labels, for months 1 through 12.
        for (int i = 1; i < 13; i++) {
            dates.add(i + "月");
        }
        dataAdapter = new DataAdapter(context, dates, R.layout.item_data,0);
        dataAdapter.setOnItemClickListener(position -> {
            dataAdapter.setChosePosition(position);
            // Position is zero-based, so tapping the fifth label with year Y yields Y-5-01; the
            // month is not zero-padded.
            date = year + "-" + (position + 1) + "-01";
            getData(date);
            centerLayoutManager.smoothScrollToPosition(listData,new RecyclerView.State(),position);
        });
        listData.setAdapter(dataAdapter);
        // Centres the strip on the current month when the screen opens.
        centerLayoutManager.smoothScrollToPosition(listData,new RecyclerView.State(),month);
        adapter = new TeacherCourseAdapter(context, datas, R.layout.item_course_main);
        listCourse.setLayoutManager(new LinearLayoutManager(context));
        listCourse.setAdapter(adapter);
        listCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) turns false once the last row is fully shown, which is
                // the trigger for the next page.
                if (!recyclerView.canScrollVertically(1)) {
                    if (isOver || isLoading)
                        return;
                    // isLoading is set before the page step, so repeated onScrolled calls at the
                    // bottom send only one request.
                    isLoading = true;
                    pageNo++;
                    getData(date);
                }
            }
        });
        swipeList.setEnabled(true);
        // Pull-to-refresh reloads the current month from the first page.
        swipeList.setOnRefreshListener(() -> {
            pageNo = 1;
            getData(date);
        });
    }

    /**
     * Reloads from page 1 when an event carrying this class's name arrives.
     */
    @Override
    public void OnMainEvent(String tag) {
        super.OnMainEvent(tag);
        if ("FruitFragment".equals(tag)){
            pageNo = 1;
            getData(date);
        }
    }

    /**
     * Each return to the foreground reloads the first page of the current month.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        getData(date);
    }

    /**
     * Posts one page request for courseDate and handles its reply on the main thread. Without a
     * network it shows a toast, stops the spinner and, if the list is empty, shows the placeholder
     * frame.
     */
    private void getData(String courseDate) {
        if (!NetHelper.isNetWorkAvailable(context)) {
            ToastUtils.showNoNetToast(context);
            swipeList.setRefreshing(false);
            if (datas == null || datas.size() == 0)
                flContener.setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        // Only the reply to the latest request is used, so a late reply for a page asked before a
        // refresh cannot replace or extend the new list.
        final int request = ++requestNo;
        // pageNo and the page size are turned into a JSON string under the page key, nested inside
        // the outer request body.
        params.put("pageNo", pageNo);
        // A reply shorter than this size marks the end of the list in the handler below.
        params.put("pageSize", 20);
        Map<String, Object> paramsPage = new HashMap<>();
        paramsPage.put("page", RetrofitUtils.getJson(params));
        paramsPage.put("studentUserId", GlobalUtils.uid);
        paramsPage.put("courseDate",courseDate);
        paramsPage.put("isNew",true);
        RetrofitUtils.getInstance().studentAlreadyCourse(RetrofitUtils.getJsonRequestBody(paramsPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (request != requestNo)
                        return;
                    isLoading = false;
                    flContener.setVisibility(View.GONE);
                    // pageNo is read when the reply arrives. Every change to it is followed by a
                    // new getData call, so after the stamp check it still holds the value this
                    // request sent.
                    if (pageNo == 1) {
                        datas.clear();
                        isOver = false;
                    }
                    List<TeacherCourseListBean> folders = bean.getResultData();
                    // A 20-row reply appends and leaves isOver false; a 7-row reply appends and
                    // sets isOver; an empty reply only sets isOver.
                    if (folders.size() > 0) {
                        datas.addAll(folders);
                        if (folders.size() < 20)
                            isOver = true;
                    } else {
                        isOver = true;
                    }
                    adapter.setmData(datas);
                    // If the list is still empty after the update, the no-record panel and its
                    // message are shown.
                    if (datas == null || datas.size() < 1) {
                        rlNomsg.setVisibility(View.VISIBLE);
                        tvNomsg.setText("还没有学习记录");
                    } else {
                        rlNomsg.setVisibility(View.GONE);
                    }
                    try {
                        // swipeList is set to null by unbind in onDestroyView; in that case the
                        // spinner and the host's progress dialog are left as they are.
                        if (swipeList == null)
                            return;
                        swipeList.setRefreshing(false);
                        // The host is cast to BaseActivity; a failed cast is caught and printed
                        // below.
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        if (null!=baseActivity) {
                            baseActivity.stopProgressDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    if (request != requestNo)
                        return;
                    isLoading = false;
                    // On error, the list and isOver stay as they were. A failed later page is
                    // stepped back so it is asked for again, and the spinner and dialog stop.
                    if (pageNo > 1)
                        pageNo--;
                    try {
                        if (swipeList == null)
                            return;
                        swipeList.setRefreshing(false);
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        if (null!=baseActivity) {
                            baseActivity.stopProgressDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Applies getData's replace-or-append and end-of-list rules to a GsonTeacherMyCourseBean
     * result from the base class. The spinner and dialog stop for any result type.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        flContener.setVisibility(View.GONE);
        if (result instanceof GsonTeacherMyCourseBean) {
            if (pageNo == 1) {
                datas.clear();
                isOver = false;
            }
            List<TeacherCourseListBean> folders = ((GsonTeacherMyCourseBean) result).getResultData();
            if (folders.size() > 0) {
                datas.addAll(folders);
                if (folders.size() < 20)
                    isOver = true;
            } else {
                isOver = true;
            }
            adapter.setmData(datas);
            if (datas == null || datas.size() < 1) {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText("还没有学习记录");
            } else {
                rlNomsg.setVisibility(View.GONE);
            }
        }
        try {
            if (swipeList == null)
                return;
            swipeList.setRefreshing(false);
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (null!=baseActivity) {
                baseActivity.stopProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only the spinner and progress dialog; the list and paging state are left as they were.
     */
    @Override
    public void OnFailed(int reason, String msg) {
        super.OnFailed(reason, msg);
        try {
            if (swipeList == null)
                return;
            swipeList.setRefreshing(false);
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (null!=baseActivity) {
                baseActivity.stopProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to both the year text and its icon. The picker is built on first use and opened at the
     * current time, formatted as yyyy-MM-dd HH:mm.
     */
    @OnClick({R.id.tv_year,R.id.iv_year})
    public void onYearClicked() {
        UmengUtils.toClick(context, "已上课程", "切换年份");

        if (customDatePicker == null) {
            initDatePicker();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String text = sdf.format(new Date());
        customDatePicker.show(text);
    }
    private void initDatePicker(){
        customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The returned string is used as the year as it is. The month comes from the
                // strip's chosen position, so position 2 with year Y gives Y-3-01.
                tvYear.setText(time);
                year = time;
                date = year + "-" + (dataAdapter.getChosePosition() + 1) + "-" + "01";
                getData(date);
            }

            @Override
            public void handle(Date time) {

            }
        }, "1900-01-01 00:00", "2900-01-01 00:00");

        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    /**
     * The send button reloads the current month from the first page.
     */
    @OnClick(R.id.btn_send)
    public void onflashClicked() {
        pageNo = 1;
        getData(date);
    }
    /**
     * Releases the view bindings. The view field is kept, so the next onCreateView binds that same
     * view again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each time the fragment becomes visible and its view exists, the status bar is set up against
     * the rootView container.
     */
    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            if (view != null) {
                ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.rootView);
                initStatusBar(viewGroup, false);
            }
        }
    }
}
