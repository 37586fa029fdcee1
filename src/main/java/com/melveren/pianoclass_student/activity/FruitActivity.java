/*
 * Shows the student's taken courses for one month as a paged list. initUI builds a horizontal
 * month strip and the course list. Month taps, the year picker, scrolling to the bottom,
 * pull-to-refresh, the btn_send click and onResume each set pageNo or date and then call getData.
 * getData sends the page request on an IO thread. Its reply, handled on the main thread, replaces
 * the list for page 1 and appends to it otherwise, and requestNo makes only the newest reply
 * count. isOver and isLoading decide whether the scroll listener may ask for another page.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.TimeUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.CenterLayoutManager;
import com.melveren.pianoclass_student.view.CustomDatePicker;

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

/**
 * 已上课程
 */
public class FruitActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_data)
    RecyclerView listData;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list_course)
    RecyclerView listCourse;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    Unbinder unbinder;
    private View view;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    private DataAdapter dataAdapter;
    private TeacherCourseAdapter adapter;
    /**
     * Backing list handed to TeacherCourseAdapter; a page-1 reply clears it and later pages append
     * to it.
     */
    private final List<TeacherCourseListBean> datas = new ArrayList<>();
    /**
     * One-based page index sent to the server; every change to it is followed by getData, so when
     * the latest reply arrives it still equals the page that reply answers.
     */
    private int pageNo = 1;
    /**
     * True once a reply brings fewer than 20 items or none; the scroll listener then stops asking
     * for pages until a page-1 reply resets it.
     */
    private boolean isOver = false;
    /**
     * Set while a next-page request started from the scroll listener is in flight.
     */
    private boolean isLoading = false;
    /**
     * Counts getData calls; each call keeps its own number and compares it with this value when
     * the reply comes.
     */
    private int requestNo = 0;
    private final List<String> dates = new ArrayList<>();
    /**
     * Year shown in tvYear, kept as a string and joined with the chosen month to build date.
     */
    private String year;
    /**
     * courseDate sent to the server; it starts from TimeUtils.formatPhotoDate of the current time
     * and is later rebuilt as year-month-01 with an unpadded month.
     */
    private String date;
    private String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Reached only through the timing proxy from onCreate. Views are bound before initUI because
     * initUI uses the bound fields. Nothing is loaded here; onResume makes the first request.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit);
        unbinder = ButterKnife.bind(FruitActivity.this);

        initUI();
    }

    private void initUI() {
        toolbarTitle.setText(R.string.course_taken);
        date = TimeUtils.formatPhotoDate(new Date());
        final CenterLayoutManager manager = new CenterLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        listData.setLayoutManager(manager);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR) + "";
        tvYear.setText(year);
        // Builds twelve labels, where position p stands for month p+1: English short names,
        // otherwise the number followed by the localized month suffix.
        for (int i = 1; i < 13; i++) {
            if (GlobalUtils.isEnglish)
                dates.add(months[i - 1]);
            else
                dates.add(i + getString(R.string.month));
        }
        dataAdapter = new DataAdapter(this, dates, R.layout.item_data, 0);
        dataAdapter.setOnItemClickListener((position -> {
            dataAdapter.setChosePosition(position);
            // E.g. tapping position 2 gives year followed by -3-01; the month is not zero-padded.
            date = year + "-" + (position + 1) + "-01";
            getData(date);
            manager.smoothScrollToPosition(listData, new RecyclerView.State(), position);
        }));
        listData.setAdapter(dataAdapter);

        // Calendar.MONTH is zero-based, so it is also the strip position of the current month.
        manager.smoothScrollToPosition(listData, new RecyclerView.State(), month);
        adapter = new TeacherCourseAdapter(this, datas, R.layout.item_course_main);
        listCourse.setLayoutManager(new LinearLayoutManager(this));
        listCourse.setAdapter(adapter);
        listCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, that is
                // when the last row is reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // Returns early when every page is in or one is already pending, so repeated
                    // scroll events at the bottom send only one request.
                    if (isOver || isLoading) return;
                    isLoading = true;
                    pageNo++;
                    getData(date);
                }
            }
        });
        swipeList.setEnabled(true);
        // Pull-to-refresh starts again from page 1 for the current date; the new requestNo makes
        // any pending page reply be ignored.
        swipeList.setOnRefreshListener(() -> {
            pageNo = 1;
            getData(date);
        });
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes to the front, including the first time after
        // creation.
        pageNo = 1;
        getData(date);
    }


    private void getData(String courseDate) {
        // Without a network this shows the toast, stops the spinner and shows flContener if the
        // list is empty; the method then goes on to build and send the request.
        if (!NetHelper.isNetWorkAvailable(this)) {
            ToastUtils.showNoNetToast(this);
            swipeList.setRefreshing(false);
            if (datas == null || datas.size() == 0) flContener.setVisibility(View.VISIBLE);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // Only the reply to the latest request is used, so a late reply for a page asked before a
        // refresh cannot replace or extend the new list.
        final int request = ++requestNo;
        paramsMap.put("pageNo", pageNo);
        // pageSize 20 is the same figure the reply checks to decide whether this was the last
        // page.
        paramsMap.put("pageSize", 20);
        Map<String, Object> params = new HashMap<>();
        // The paging fields travel as a JSON string under page, inside the JSON request body.
        params.put("page", RetrofitUtils.getJson(paramsMap));
        params.put("studentUserId", GlobalUtils.uid);
        params.put("courseDate", courseDate);
        params.put("isNew", true);
        RetrofitUtils.getInstance().studentAlreadyCourse(RetrofitUtils.getJsonRequestBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//在IO线程进行网络请求
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(
                        bean -> {
                            if (request != requestNo) return;
                            isLoading = false;
                            flContener.setVisibility(View.GONE);
                            // Page 1 replaces the list and clears isOver; later pages append.
                            if (pageNo == 1) {
                                datas.clear();
                                isOver = false;
                            }
                            List<TeacherCourseListBean> beans = bean.getResultData();
                            // E.g. page 1 with 20 items leaves isOver false; page 2 with 7 items
                            // makes 27 rows and sets isOver, so the scroll listener stops.
                            if (beans.size() > 0) {
                                datas.addAll(beans);
                                if (beans.size() < 20) isOver = true;
                            } else isOver = true;
                            adapter.setmData(datas);
                            // An empty list shows the no-study-history message; otherwise the
                            // message is hidden.
                            if (datas == null || datas.size() < 1) {
                                rlNomsg.setVisibility(View.VISIBLE);
                                tvNomsg.setText(R.string.no_study_history);
                            } else rlNomsg.setVisibility(View.GONE);

                            // Stops the refresh spinner and the progress dialog; an exception here
                            // is printed and not rethrown.
                            try {
                                if (swipeList == null) return;
                                swipeList.setRefreshing(false);
                                stopProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },
                        throwable -> {
                            if (request != requestNo) return;
                            isLoading = false;
                            // A failure stops the indicators. The list and isOver are left as they
                            // were; a failed later page is stepped back so it is asked for again.
                            if (pageNo > 1) pageNo--;
                            try {
                                if (swipeList == null) return;
                                swipeList.setRefreshing(false);
                                stopProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        flContener.setVisibility(View.GONE);
        if (object instanceof GsonTeacherMyCourseBean) {
            if (pageNo == 1) {
                datas.clear();
                isOver = false;
            }
            List<TeacherCourseListBean> beans = ((GsonTeacherMyCourseBean) object).getResultData();
            if (beans.size() > 0) {
                datas.addAll(beans);
                if (beans.size() < 20) isOver = true;
            } else isOver = true;
            adapter.setmData(datas);
            if (datas == null || datas.size() < 1) {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText(R.string.no_study_history);
            } else rlNomsg.setVisibility(View.GONE);

        }

        try {
            if (swipeList == null) return;
            swipeList.setRefreshing(false);
            stopProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        try {
            if (swipeList == null) return;
            swipeList.setRefreshing(false);
            stopProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间选择器
     */
    private CustomDatePicker customDatePicker;

    @OnClick({R.id.tv_year, R.id.iv_year})
    public void onYearClicked() {
        UmengUtils.toClick(this, "已上课程", "切换年份");
        if (customDatePicker == null) {
            initDatePicker();
        }
        //当前时间
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        customDatePicker.show(now);
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Range bounds for the picker, written in the same yyyy-MM-dd HH:mm form as the argument
        // to show.
        String beginTime = "1900-01-01 00:00";
        String endTime = "2900-01-01 00:00";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String timestamp) {
                // The picker's string result becomes both the shown year and the year part of
                // date, and the month chosen in the strip is kept: with position 4 chosen, date
                // becomes that string followed by -5-01.
                tvYear.setText(timestamp);
                year = timestamp;
                date = year + "-" + (dataAdapter.getChosePosition() + 1) + "-01";
                getData(date);
            }

            @Override
            public void handle(Date dates) {

            }
        }, beginTime, endTime);
        //是否显示时分
        customDatePicker.showSpecificTime(false);
        //滚动是否循环
        customDatePicker.setIsLoop(false);
    }

    @OnClick(R.id.btn_send)
    public void onflashClicked() {
        // The btn_send click reloads page 1 for the current date.
        pageNo = 1;
        getData(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and removes the click listeners set by the binding.
        unbinder.unbind();
    }

    // 经由耗时统计代理执行 onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is called inside onCreate$original, so this override must not call super
        // itself and must run the proxy exactly once.
        FruitActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
