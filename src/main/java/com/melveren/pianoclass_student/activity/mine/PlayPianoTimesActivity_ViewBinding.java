/*
 * Binds the piano-time screen's views from a root view into the activity's fields, wires three
 * click targets, and undoes all of it in unbind. The constructor looks up each view by resource ID
 * and casts it to the field's type. The three clickable views are kept in private fields so unbind
 * can detach their listeners later. Binding happens once per target, and unbind may be called only
 * once after it.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.CircleProgressView;

public class PlayPianoTimesActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so that a second unbind call can be detected.
     */
    private PlayPianoTimesActivity target;

    private View viewTvYear;
    private View viewLlYear;
    private View viewLlBack;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this constructor runs.
     */
    public PlayPianoTimesActivity_ViewBinding(PlayPianoTimesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayPianoTimesActivity_ViewBinding(final PlayPianoTimesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing from the layout or the view has another type,
        // and the message names the field, so a layout change fails at bind time rather than
        // later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
        target.listTimes = Utils.findRequiredViewAsType(source, R.id.list_times, "field 'listTimes'", RecyclerView.class);
        // Bound as a plain View, so only View methods such as visibility changes can be used on it
        // without a cast.
        target.tvNomsg = Utils.findRequiredView(source, R.id.tv_nomsg, "field 'tvNomsg'");
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
        // The year label is both a field and a click target, and the ll_year row calls the same
        // onYearClicked, so tapping either one has the same effect.
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onYearClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        viewTvYear = view;
        // The debouncing listener drops a rapid repeat click, so one tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYearClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_year, "method 'onYearClicked'");
        viewLlYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYearClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlayPianoTimesActivity target = this.target;
        // A second unbind finds target already null and fails at once instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.listData = null;
        target.progressBar = null;
        target.tvTime = null;
        target.tvAllTime = null;
        target.listTimes = null;
        target.tvNomsg = null;
        target.tvProgress = null;
        target.tvProgress2 = null;
        target.tvYear = null;

        // Removing the listeners means these views no longer reach the activity through the
        // anonymous click classes.
        viewTvYear.setOnClickListener(null);
        viewTvYear = null;
        viewLlYear.setOnClickListener(null);
        viewLlYear = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
