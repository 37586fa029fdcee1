/*
 * Drives a student's home page: a header with name, avatar and month, a strip of seven days
 * starting today, the course list for the chosen day, the last lesson's teacher comment card, a
 * practice-task row and an advertising banner. Each resume, day tap or matching bus event runs
 * getData, which sends one request on the io scheduler and, back on the main thread, stores the
 * reply in resultData and then calls setView, setWeek and initBanner in that order. The selected
 * day lives in choseDate as yyyy-MM-dd and falls back to today when it is empty or when the day of
 * month has changed since the week strip was built. Click handlers read resultData to open report
 * pages, task pages or the message list. Pending requests sit in a CompositeDisposable that is
 * cleared in onDestroyView before the views are unbound.
 */
package com.melveren.pianoclass_student.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.FruitActivity;
import com.melveren.pianoclass_student.activity.ImageActivity;
import com.melveren.pianoclass_student.activity.mine.MessageListActivity;
import com.melveren.pianoclass_student.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.pianoclass_student.activity.web.CustomHtmlActivity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;
import com.melveren.pianoclass_student.adapter.MainCourseAdapter;
import com.melveren.pianoclass_student.adapter.MainDataAdapter;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.callback.OnItemClickListener;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonDetailedBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeIndexNewBean;
import ysgq.yuehyf.com.communication.entry.AdvertisingInfo;
import ysgq.yuehyf.com.communication.entry.MainCourseBean;
import ysgq.yuehyf.com.communication.entry.PrevCourseInfoBean;
import ysgq.yuehyf.com.communication.entry.WeekDay;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * 首页
 */

public class ExerciseFragment extends BaseFragment {

    @BindView(R.id.iv_xiaoxi)
    ImageView xiaoxi;
    @BindView(R.id.tv_msg_count)
    View tvCount;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.list_times)
    RecyclerView listTimes;
    /**
     * Last advertising list handed to the banner; initBanner compares its size with a new reply's
     * list to decide whether to rebuild.
     */
    List<AdvertisingInfo> mAdvertisingInfoList;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rl_nomsg)
    View tv_nomsg;
    @BindView(R.id.list_course)
    RecyclerView listCourse;
    @BindView(R.id.rl_dianpin)
    RelativeLayout dianpin;
    @BindView(R.id.iv_tearcher)
    CircleImageView ivTearcher;
    @BindView(R.id.tv_tearcher)
    TextView tvTearcher;
    @BindView(R.id.tv_dianpin_msg)
    TextView tvDianpinMsg;
    @BindView(R.id.tv_dianpin_time)
    TextView tvDianpinTime;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_start_task)
    TextView tvTask;
    @BindView(R.id.btn_task)
    TextView btnTask;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    Unbinder unbinder;

    /**
     * Inflated only once and reused when onCreateView runs again, so the same layout is rebound by
     * ButterKnife each time.
     */
    private View view;
    /**
     * Seven WeekDay entries, index 0 being today; getWeekDay replaces the list, and initUi then
     * builds the adapter on the new one.
     */
    private List<WeekDay> datas = new ArrayList<>();
    /**
     * Selected day as yyyy-MM-dd; null until the first getData call sets it to today.
     */
    private String choseDate;
    /**
     * Moment the week strip was built; getData compares its day of month with the current one to
     * detect a day change.
     */
    private Calendar todat;
    /**
     * Payload of the last successful reply; stays null until then, which is why click handlers
     * check it.
     */
    private GsonStudentPracticeIndexNewBean.ResultDataBean resultData;
    private MainDataAdapter dataAdapter;
    private MainCourseAdapter courseAdapter;
    // The page requests under way; cleared with the view, whose fields their replies fill.
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained view skips inflation, but binding and initUi still run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_exercise2, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        initUi();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume choseDate is still null, so getData falls back to today.
        getData(choseDate);
    }

    /**
     * Runs again on HEAD_CHANGE and when getData sees a new day, so every step here must be
     * repeatable: it rebuilds the week list and replaces the day adapter.
     */
    private void initUi() {
        Calendar calendar = Calendar.getInstance();
        if (GlobalUtils.isEnglish) {
            tvTime.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + calendar.get(Calendar.YEAR));
        } else {
            // Calendar.MONTH is zero-based, hence the +1 before the month suffix string.
            tvTime.setText(calendar.get(Calendar.YEAR) + getString(R.string.year) + (calendar.get(Calendar.MONTH) + 1) + getString(R.string.month));
        }
        final int screenWidth = ScreenUtil.getScreenWidth(context);
        int pixelOffsetLeft = context.getResources().getDimensionPixelOffset(R.dimen.size30);
        int pixelOffsetRight = context.getResources().getDimensionPixelOffset(R.dimen.size30);
        // Width is the screen width minus one size30 offset, height a third of that same
        // difference; with a 1080 px screen and a 60 px offset the banner becomes 1020 by 340.
        ScreenUtil.setWH(banner, screenWidth - pixelOffsetRight, (screenWidth - pixelOffsetLeft) / 3);

        // Seven columns so the seven entries of datas fill one row.
        listTimes.setLayoutManager(new GridLayoutManager(context, 7));
        listCourse.setLayoutManager(new LinearLayoutManager(context));
        listCourse.setNestedScrollingEnabled(false);
        // Must run before the adapter is created, since getWeekDay assigns a new list to datas and
        // the adapter is given that list.
        getWeekDay();
        dataAdapter = new MainDataAdapter(context, datas, R.layout.item_dayofweek2);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The position indexes datas as read at click time, which is the list the adapter
                // was built with.
                WeekDay weekDay = datas.get(postion);
                dataAdapter.setChoseDay(weekDay);
                // Month and day are zero-padded to match the yyyy-MM-dd pattern used elsewhere;
                // month 3 and day 7 become 03 and 07, so string comparison with today's formatted
                // date works.
                choseDate = weekDay.year + "-" + String.format("%02d", weekDay.month) + "-" + String.format("%02d", weekDay.day);
                getData(choseDate);
            }
        });
        listTimes.setAdapter(dataAdapter);
        tvCourse.setOnClickListener(v -> openActivity(FruitActivity.class));
        if (GlobalUtils.isEnglish) {
            // INVISIBLE rather than GONE keeps the icon's space in the header layout.
            xiaoxi.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first pass adds zero days and each later pass adds one, so entry i is today plus i days;
     * adding to DAY_OF_WEEK moves the date forward and rolls month and year as needed.
     */
    private void getWeekDay() {
        Calendar clz;
        datas = new ArrayList<>();
        todat = Calendar.getInstance();
        clz = Calendar.getInstance();
        WeekDay wd;
        for (int i = 0; i < 7; i++) {
            clz.add(Calendar.DAY_OF_WEEK, i == 0 ? 0 : 1);
            wd = new WeekDay();
            // Weekday names use the long form in English or Chinese depending on the global
            // language flag.
            wd.week = clz.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA);
            wd.year = clz.get(Calendar.YEAR);
            wd.month = clz.get(Calendar.MONTH) + 1;
            wd.day = clz.get(Calendar.DAY_OF_MONTH);
            datas.add(wd);
        }
    }

    /**
     * Copies entry i of the reply's courseInfo into hasWork of day i; a null or short list leaves
     * the remaining days with their previous value, and datas must hold at least seven entries.
     */
    private void setWeek() {
        List<Integer> courseInfoList = resultData.getCourseInfo();
        WeekDay weekDay;
        for (int i = 0; i < 7; i++) {
            weekDay = datas.get(i);
            if (null != courseInfoList && courseInfoList.size() > i) {
                weekDay.hasWork = courseInfoList.get(i);
            }
        }
        dataAdapter.notifyDataSetChanged();
    }


    /**
     * Handles string events: HEAD_CHANGE rebuilds the header and week strip, "ExerciseFragment"
     * refetches the selected day, and "screenChange" resizes the banner.
     */
    @Override
    public void OnMainEvent(String event) {
        if ("HEAD_CHANGE".equals(event)) {
            initUi();
        } else if ("ExerciseFragment".equals(event)) {
            getData(choseDate);
        } else if ("screenChange".equals(event)) {
            // The cast requires the banner's parent to be a LinearLayout; any other parent throws
            // ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            // The dimension is truncated to int before doubling; with a 1080 px screen and size15
            // of 30 px this gives 1020 by 360.
            params.width = screenWidth - (int) getResources().getDimension(R.dimen.size15) * 2;
            params.height = screenWidth / 3;
            banner.setLayoutParams(params);
            int orientation = getResources().getConfiguration().orientation;
        }
    }

    /**
     * Fills the header, teacher comment card, course list, unread dot and task row from
     * resultData; both resultData and the bound views must be set.
     */
    private void setView(List<MainCourseBean> studentCourseInfoList) {
        tvName.setText(resultData.getStudentName());
        ImageLoader.getInstance().displayImage(resultData.getStudentHeadPic(), ivHead);
        PrevCourseInfoBean prevCourseInfo = resultData.getPrevCourseInfo();
        // The comment card appears only when a previous course exists and has a non-empty course
        // id; otherwise it is removed from the layout.
        if (null != prevCourseInfo && !TextUtils.isEmpty(prevCourseInfo.getCourseId())) {
            dianpin.setVisibility(View.VISIBLE);
            tvTearcher.setText(getString(R.string.shouke_teacher) + (TextUtils.isEmpty(prevCourseInfo.getTeacherName()) ? getString(R.string.unkonw) : prevCourseInfo.getTeacherName()));
            // A comment that is empty or exactly "@" is treated as absent and replaced by the
            // placeholder string.
            if (!TextUtils.isEmpty(prevCourseInfo.getTeacherComment()) && !"@".equals(prevCourseInfo.getTeacherComment())) {
                tvDianpinMsg.setText(prevCourseInfo.getTeacherComment());
            } else {
                tvDianpinMsg.setText(getString(R.string.feedback_here));
            }
            tvDianpinTime.setText(prevCourseInfo.getCommentDate());
            ImageLoader.getInstance().displayImage(prevCourseInfo.getTeacherHeadPic(), ivTearcher, ImageLoadoptions.getHeadOptions());
        } else {
            dianpin.setVisibility(View.GONE);
        }
        // Formats today with the same pattern as choseDate, so equality means the user is viewing
        // today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String format = simpleDateFormat.format(new Date());
        // Only when today is selected, the first course that is not expired is marked yellow; the
        // break keeps it to one course, and none is marked when all are expired.
        if (null != studentCourseInfoList && format.equals(choseDate)) {
            for (MainCourseBean mainCourseBean : studentCourseInfoList) {
                if (!mainCourseBean.getIsExpire()) {
                    mainCourseBean.setYellow(true);
                    break;
                }
            }
        }
        // A new adapter is made for every reply; its tag is 1 when the list shows today and 0
        // otherwise.
        courseAdapter = new MainCourseAdapter(context, studentCourseInfoList, R.layout.item_course_main2);
        courseAdapter.setTag(format.equals(choseDate) ? 1 : 0);
        listCourse.setAdapter(courseAdapter);
        // A null or empty course list shows the empty-state view instead.
        if (null != studentCourseInfoList && studentCourseInfoList.size() > 0) {
            tv_nomsg.setVisibility(View.GONE);
        } else {
            tv_nomsg.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the dot's space in the layout when there is nothing to flag.
        if (resultData.isShowHot()) {
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        // Without a task course id the task button is removed; with one, it is shown and styled,
        // which onViewClicked relies on.
        if (TextUtils.isEmpty(resultData.getTaskCourseId())) {
            tvTaskTime.setText(R.string.nothing);
            btnTask.setVisibility(View.GONE);
        } else {
            tvTaskTime.setText(R.string.start_practicetip);
            btnTask.setVisibility(View.VISIBLE);
            btnTask.setBackground(context.getDrawable(R.drawable.shape_btn_blue_2));
            btnTask.setText(R.string.start_practice);
            btnTask.setTextColor(context.getResources().getColor(R.color.white));
        }


    }

    /**
     * The parameter shadows the field; the field is written only when the date falls back to
     * today.
     */
    private void getData(final String choseDate) {
        String dateTemp = choseDate;
        // When the day of month differs from the one recorded in todat, the UI is rebuilt for the
        // new week and the requested date is dropped so the fetch uses today.
        if (todat.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            initUi();
            dateTemp = null;
        }
        // A null or empty date becomes today's date, stored in the field so setView and later
        // resumes use the same value.
        if (TextUtils.isEmpty(dateTemp)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String format = simpleDateFormat.format(new Date());
            dateTemp = format;
            this.choseDate = format;
        }
        // Adding the subscription to requests lets onDestroyView dispose it so a late reply never
        // reaches unbound views.
        requests.add(RetrofitUtils.getInstance().studentMainPageIndex(GlobalUtils.uid, dateTemp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // setView runs first because it reads choseDate and builds the course adapter;
                    // setWeek then marks days, and initBanner decides whether the banner needs
                    // rebuilding.
                    resultData = bean.getResultData();
                    List<MainCourseBean> studentCourseInfoList = resultData.getStudentCourseInfoList();
                    setView(studentCourseInfoList);
                    setWeek();
                    initBanner();
                }, Throwable -> {
                    {
                        // An HTTP 401 is posted as the string "401" on the default EventBus; all
                        // other errors are only printed and logged.
                        if (Throwable instanceof HttpException) {
                            if (((HttpException) Throwable).code() == 401) {
                                EventBus.getDefault().post("401");
                            }
                        }
                        Throwable.printStackTrace();
                        // Appending an empty string turns a null message into the text "null" so
                        // the log call always gets a string.
                        Log.e(getString(R.string.request_error), Throwable.getMessage() + "");
                    }
                }));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        if (object instanceof GsonStudentPracticeIndexNewBean) {

        } else if (object instanceof GsonDetailedBean) {
            GsonDetailedBean.ResultDataBean bean = ((GsonDetailedBean) object).getResultData();
            Bundle bundle = new Bundle();
            bundle.putString("remarks", bean.getContent());
            bundle.putString("title", bean.getTitle());
            bundle.putInt("tag", 1);
            openActivity(HtmlActivity.class, bundle);
        }
    }

    @Override
    public void OnFailed(int method, String error) {
        super.OnFailed(method, error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requests.clear();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_dianpin)
    public void onRlDianpinClicked() {
        if (onBaseClicked() && new PermissionChecker((FragmentActivity) context).checkPermission()) {
            if (resultData != null && resultData.getPrevCourseInfo() != null && !TextUtils.isEmpty(resultData.getPrevCourseInfo().getCommentDate()) && !TextUtils.isEmpty(resultData.getPrevCourseInfo().getCourseId()))
            {
                String courseId = resultData.getPrevCourseInfo().getCourseId();
                String status = resultData.getPrevCourseInfo().getStatus();
                String courseType = resultData.getPrevCourseInfo().getCourseType();
                String teachingType = resultData.getPrevCourseInfo().getTeachingType();
                String type = resultData.getPrevCourseInfo().getType();
                String classPlatForm = resultData.getPrevCourseInfo().getClassPlatForm();
                // 存在课点评
                Intent intent = new Intent(context, ClassReport_H5Activity.class);
                // 线上:1 线下:2
                if ("1".equals(classPlatForm)) {
                    // 1:1  2:小班 AI智慧课
                    if ("1".equals(teachingType)) {
                        // Within online one-to-one lessons, type "2" is tested first: course type
                        // 1 gets the experience page with language, course type 2 the same page
                        // with isTest=true; only other types fall through to the one-course page.
                        if ("1".equals(courseType) && "2".equals(type)) {
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType +
                                    "&language="+ GlobalUtils.isFantiStr()+"&terminalType=student");
                        }
                        else if ("2".equals(courseType) && "2".equals(type)) {
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&isTest=true");
                        }
                        else if ("1".equals(courseType) || "2".equals(courseType)) {
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/one-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType
                                    + "&language="+ GlobalUtils.isFantiStr()+"&terminalType=student");
                        }
                    }
                    // 2小班
                    else if ("2".equals(teachingType)) {
                        // Online small classes open a page only for course type "2"; other types
                        // leave the intent without a url.
                        if("2".equals(courseType)){

                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course?" +
                                    "courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&" +
                                    "classMode=2&classPlatform=1&courseType=" + courseType+"&coursePlatForm="+classPlatForm
                                    + "&language="+ GlobalUtils.isFantiStr()+"&terminalType=student");

                        }

                    }else if("7".equals(teachingType)){
                        // ai智慧课
                        String url=APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-class/index?courseId="
                                + courseId+ "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + courseType + "&language="+ GlobalUtils.isFantiStr()+"&terminalType=student";

                        // Teaching type "7" opens its page without checking the course type.
                        intent.putExtra("url",url);
                    }
                }else{
                    // 1:1  2:小班
                    if ("1".equals(teachingType)) {
                        // Reached for any platform value other than "1", including null, so the
                        // offline pages are the default.
                        if ("1".equals(courseType)) {
                            if("2".equals(type)){
                                intent.putExtra("url", APIManager.H5_HOST +"classFeedbackAPPv2/pages/offline-feed/experience-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid
                                        + "&branchId=" + GlobalUtils.branchId + "&isTest=true");

                            }else{
                                intent.putExtra("url", APIManager.H5_HOST +"classFeedbackAPPv2/pages/offline-feed/one-main-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid
                                        + "&branchId=" + GlobalUtils.branchId+"&courseType=" + courseType+"&language=" + GlobalUtils.isFantiStr()+"&terminalType=student");

                            }

                        }else if("2".equals(courseType)){
                            // Offline one-to-one with course type "2" opens the many-course page
                            // with classMode=1.
                            intent.putExtra("url", APIManager.H5_HOST +"classFeedbackAPPv2/pages/online-feed/many-course?courseId="+courseId+"&userId="+
                                    GlobalUtils.uid+"&branchId="+GlobalUtils.branchId+"&classMode=1&courseType="+
                                    courseType+"&language=" + GlobalUtils.isFantiStr()+"&terminalType=student");
                        }else if("10".equals(courseType)){
                            // 10-智慧课
                            intent.putExtra("url", APIManager.H5_HOST +"classFeedbackAPPv2/pages/wisdomClass/index?courseId="+courseId+"&userId="+
                                    GlobalUtils.uid+"&branchId="+GlobalUtils.branchId+"&courseType="+ courseType
                                    +"&language=" + GlobalUtils.isFantiStr()+"&terminalType=student");
                        }

                    } else if ("2".equals(teachingType)) {

                        // Offline small classes use classMode=2 with classPlatform=2, while course
                        // type "6" opens the ensemble page with only id parameters.
                        if("2".equals(courseType)){
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course?courseId="+courseId+
                                    "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&" +
                                    "classMode=2&classPlatform=2&courseType="+ courseType + "&coursePlatForm="+classPlatForm
                                    +"&language=" + GlobalUtils.isFantiStr()
                                    +"&terminalType=student");
                        }else  if("6".equals(courseType)){
                            intent.putExtra("url", APIManager.H5_HOST +"classFeedbackAPPv2/pages/offline-feed/ensemble-course?courseId=" +
                                    courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId);
                        }
                    }else if ("5".equals(teachingType)){
                        // Teaching type "5" opens a page only for course type "3".
                        if("3".equals(courseType)){
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/class-course?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId+"&courseType=" + courseType+"&language=" + GlobalUtils.isFantiStr()+"&terminalType=student");
                        }

                    }
                }


                // Any combination with no matching branch leaves no url, and the click does
                // nothing.
                if (!intent.hasExtra("url")) {
                    return;
                }
                startActivity(intent);
            } else {
                // 没有课点评
                Bundle bundle = new Bundle();
                // Here resultData or its previous course may be null; an exception sets tag 1, a
                // non-empty course id sets tag 0, and an empty id adds no tag. For example, a
                // course with an id but no comment date gives tag 0.
                try {
                    if (!TextUtils.isEmpty(resultData.getPrevCourseInfo().getCourseId())) {
                        bundle.putInt("tag", 0);
                    }
                } catch (Exception e) {
                    bundle.putInt("tag", 1);
                }
                openActivity(ImageActivity.class, bundle);
            }
        }
    }

    @OnClick(R.id.iv_xiaoxi)
    public void onIvXiaoxiClicked() {
        // Opens the message list directly, with none of the checks the comment card uses.
        startActivity(new Intent(getContext(), MessageListActivity.class));
    }

    public void initBanner() {
        // Skips the rebuild when both the previous and new lists exist and have the same size, so
        // a list of equal length with changed entries keeps the old slides.
        final List<AdvertisingInfo> advertisingInfoList = resultData.getAdvertisingInfoList();
        if (mAdvertisingInfoList != null && advertisingInfoList != null && mAdvertisingInfoList.size() == advertisingInfoList.size()) {
            return;
        }
        // Stored before the emptiness check, so an empty reply is remembered and a following empty
        // reply returns early with the banner still hidden.
        mAdvertisingInfoList = advertisingInfoList;
        if (advertisingInfoList != null && advertisingInfoList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner's images are the AdvertisingInfo objects themselves, so the
                    // loader casts each one and loads its cover with rounded options.
                    ImageLoader.getInstance().displayImage(((AdvertisingInfo) path).getCover(), imageView, ImageLoadoptions.getRoundOptions(context));
                }
            });
            // Slides change every 5000 ms.
            banner.setDelayTime(5000);
            // 设置点击事件
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position is treated as one-based: position 1 reads index 0 of the list
                    // captured when the banner was built.
                    AdvertisingInfo info = advertisingInfoList.get(position - 1);
                    // Type "2" opens the stored URL in CustomHtmlActivity with a blank title; any
                    // other type fetches details by advertising id, and the reply arrives in
                    // OnSuccess.
                    if ("2".equals(info.getType())) {
                        String content = info.getUrl();
                        Bundle bundle = new Bundle();
                        bundle.putString("remarks", content);
                        bundle.putString("title", " ");
                        bundle.putInt("tag", 0);
                        openActivity(CustomHtmlActivity.class, bundle);
                    } else {
                        RetrofitUtils.getInstance().detailed(info.getAdvertisingId()).enqueue(mcallpolicy.getCallbackInstance(ExerciseFragment.this));
                    }
                }
            });
            // Images are set last, after the loader and click listener, and start() begins the
            // rotation.
            banner.setImages(advertisingInfoList);
            banner.start();
        } else {
            banner.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_task)
    public void onViewClicked() {
        if (resultData == null || TextUtils.isEmpty(resultData.getTaskCourseId()))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/piano-task/student-task?courseId=" + resultData.getTaskCourseId() + "&language=" + GlobalUtils.isFantiStr() + "&pianoTaskType=0&studentUserId=" + GlobalUtils.uid + "&branchId="+GlobalUtils.branchId);
        openActivity(ClassReport_H5Activity.class, bundle);

    }

    @OnClick(R.id.tv_start_task)
    public void onTaskClicked() {
        // Opens the practice screen with two fixed ids, independent of the reply.
        Intent intent = new Intent(getContext(), PracticePianoActivity.class);
        intent.putExtra("id", "428e3599c9974ea3abf340c134a7e1f7");
        intent.putExtra("musiclibraryId", "6bb473c7e6254aa78e15432618af0e59");
        startActivity(intent);

    }

    /**
     * 状态栏
     */
    @Override
    protected void onVisibleChange(boolean isVisable) {
        // Reapplies the status bar styling to rootView each time the page becomes visible, skipped
        // until the layout has been inflated.
        super.onVisibleChange(isVisable);
        if (isVisable) {
            if (view != null) {
                initStatusBar((ViewGroup) view.findViewById(R.id.rootView), true);
            }
        }
    }
}
