/*
 * Shows a student's practice statistics for one month. initView builds a horizontal list of twelve
 * month labels, centers the current month and requests its data; tapping a month or picking a year
 * requests again with a key built as year plus "-" plus a two-digit month. Every response lands in
 * OnSuccess, which fills totals, percentage, progress ring and the per-entry list. year and
 * dataAdapter's chosen position are the state both request paths read.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.DataAdapter;
import com.melveren.pianoclass_student.adapter.PlayPianoAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.OnItemClickListener;
import com.melveren.pianoclass_student.view.CenterLayoutManager;
import com.melveren.pianoclass_student.view.CircleProgressView;
import com.melveren.pianoclass_student.view.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeTimeBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class PlayPianoTimesActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_times)
    RecyclerView listTimes;
    @BindView(R.id.progressBar)
    CircleProgressView progressBar;
    @BindView(R.id.tv_nomsg)
    View tvNomsg;
    @BindView(R.id.list_data)
    RecyclerView listData;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_progress2)
    TextView tvProgress2;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Year string used as the first part of every query key; set from the calendar, then replaced
     * by the picker.
     */
    private String year;
    /**
     * Twelve month labels, index 0 for the first month.
     */
    private final List<String> datas = new ArrayList<>();
    private DataAdapter dataAdapter;
    /**
     * Created on the first year tap and reused afterwards.
     */
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PlayPianoTimesActivityTiming.timeOnCreate(this, savedInstanceState);
    }

    /**
     * ButterKnife.bind must follow setContentView so initView finds the views.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playpiano_times);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.practice_statistics);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the third month gives 2; that is the list index, and
        // month + 1 is the month sent in the query.
        int month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR) + "";
        tvYear.setText(year);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(mContext);
        centerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listData.setLayoutManager(centerLayoutManager);
        listTimes.setLayoutManager(new LinearLayoutManager(mContext));
        // Labels run 1 to 12, each followed by R.string.month.
        for (int i = 1; i < 13; i++) {
            datas.add(i + getString(R.string.month));
        }
        dataAdapter = new DataAdapter(mContext, datas, R.layout.item_data, 1);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen position is stored first so a later year change reuses this month.
                dataAdapter.setChosePosition(position);
                // Position is zero-based, so position 8 gives the suffix "-09".
                getData(year + "-" + String.format("%02d", position + 1));
                centerLayoutManager.smoothScrollToPosition(listData, new RecyclerView.State(), position);
            }
        });
        listData.setAdapter(dataAdapter);
        centerLayoutManager.smoothScrollToPosition(listData, new RecyclerView.State(), month);
        getData(year + "-" + String.format("%02d", month + 1));

    }

    /**
     * 获取数据
     */
    private void getData(String time) {
        // GlobalUtils.uid is sent as the student id; mcallpolicy routes the result to OnSuccess or
        // OnFailed.
        RetrofitUtils.getInstance().studentPracticeTime(GlobalUtils.uid, time).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object obj) {
        super.OnSuccess(url, obj);
        // Responses of any other type are ignored.
        if (obj instanceof GsonStudentPracticeTimeBean) {
            GsonStudentPracticeTimeBean.ResultDataBean resultData = ((GsonStudentPracticeTimeBean) obj).getResultData();
            // Values are shown as returned, with "min" appended.
            tvTime.setText(resultData.getSumPracticeTime() + "min");
            tvAllTime.setText(resultData.getTargetPracticeTime() + "min");
            progressBar.setProgress(resultData.getPercent());
            List<GsonStudentPracticeTimeBean.ResultDataBean.StudentPracticeTimeBean> student = resultData.getStudentPracticeTime();
            // A new adapter per response replaces the previous month's entries.
            listTimes.setAdapter(new PlayPianoAdapter(mContext, student, R.layout.item_play_times));
            tvProgress.setText(resultData.getPercent() + "%");
            tvProgress2.setText(getString(R.string.finish_target) + resultData.getPercent() + "%");
            if (student.size() == 0) {
                tvNomsg.setVisibility(View.GONE);
            } else {
                tvNomsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void OnFailed(int httpcode, String message) {
        super.OnFailed(httpcode, message);
        tvNomsg.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_year, R.id.ll_year})
    public void onYearClicked() {
        // The picker is built lazily on the first tap.
        if (customDatePicker == null) {
            initDatePicker();
        }
        // The current time, formatted as "yyyy-MM-dd HH:mm" with the China locale, is the picker's
        // initial selection.
        String now = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)).format(new Date());
        customDatePicker.show(now);
    }

    private void initDatePicker() {
        customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The returned string is used as the year unchanged and paired with the month
                // chosen in dataAdapter, e.g. chosen position 11 gives the suffix "-12".
                tvYear.setText(time);
                PlayPianoTimesActivity.this.year = time;
                getData(year + "-" + String.format("%02d", dataAdapter.getChosePosition() + 1));
            }

            @Override
            public void handle(Date date) {

            }
        }, "1900-01-01 00:00", "2900-01-01 00:00");
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
