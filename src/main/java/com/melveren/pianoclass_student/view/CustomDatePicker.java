package com.melveren.pianoclass_student.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.databinding.CustomDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog for picking the year of a record list, between a start and an end time
 * ("yyyy-MM-dd HH:mm"). handle(String) gets the chosen year, handle(Date) the first day of it.
 * The month, day and (with showSpecificTime) hour and minute columns stay hidden.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);

        void handle(Date date);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private Dialog mDialog;
    private CustomDatePickerBinding mBinding;
    private boolean mShowTime;
    private boolean mLoop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startTime, String endTime) {
        mContext = context;
        mHandler = handler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            mStart.setTime(format.parse(startTime));
            mEnd.setTime(format.parse(endTime));
        } catch (ParseException e) {
            throw new IllegalArgumentException("times must be " + FORMAT, e);
        }
    }

    /** Whether the hour and minute columns show. */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    /** Opens the picker on the year of the given time ("yyyy-MM-dd HH:mm"). */
    public void show(String time) {
        if (mDialog == null) {
            initDialog();
        }
        Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException ignored) {
        }
        List<String> years = new ArrayList<>();
        for (int y = mStart.get(Calendar.YEAR); y <= mEnd.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        mBinding.yearPv.setData(years);
        mBinding.yearPv.setIsLoop(mLoop);
        mBinding.yearPv.setSelected(String.valueOf(selected.get(Calendar.YEAR)));
        int timeVisibility = mShowTime ? View.VISIBLE : View.GONE;
        mBinding.hourPv.setVisibility(timeVisibility);
        mBinding.hourText.setVisibility(timeVisibility);
        mBinding.minutePv.setVisibility(timeVisibility);
        mBinding.minuteText.setVisibility(timeVisibility);
        mBinding.monthPv.setVisibility(View.GONE);
        mBinding.monthText.setVisibility(View.GONE);
        mBinding.dayPv.setVisibility(View.GONE);
        mBinding.dayText.setVisibility(View.GONE);
        mDialog.show();
    }

    private void initDialog() {
        mBinding = CustomDatePickerBinding.inflate(android.view.LayoutInflater.from(mContext));
        mDialog = new Dialog(mContext, R.style.my_dialog);
        mDialog.setCancelable(true);
        mDialog.setContentView(mBinding.getRoot());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvCancle.setOnClickListener(v -> mDialog.dismiss());
        mBinding.tvSelect.setOnClickListener(v -> {
            String year = mBinding.yearPv.getSelected();
            if (year != null) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(Integer.parseInt(year), Calendar.JANUARY, 1);
                mHandler.handle(year);
                mHandler.handle(chosen.getTime());
            }
            mDialog.dismiss();
        });
    }
}
