/*
 * Binds rows of a student's course list and routes a tapped row to the right class screen. convert
 * sets the texts, the audition badge, the colour scheme (grey when expired, orange when isYellow),
 * the avatar or a fixed icon for course types 4 and 7, and a lock icon for ended type-7 courses. A
 * tap is rejected with a toast for ended type-7, expired and platform-"2" courses, and nothing
 * happens unless PermissionChecker passes. Types 4 and 7/7 then go through readyToEnterAiRoom,
 * which requests a room, posts an entry log and only then calls gotoAIJoin. Other platform-"1"
 * courses open a route chosen by teaching type and course type.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.ViewKt;
import com.example.commonlib.router.PageNavigationKt;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.AiRoomCompat;
import com.melveren.pianoclass_student.activity.aiPractice.VideoAdjustActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PermissionChecker;
import com.melveren.pianoclass_student.utils.PkgUtil;
import com.melveren.pianoclass_student.utils.SystemTool;
import com.melveren.pianoclass_student.utils.SystemUtil;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.HashMap;
import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonAIRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MainCourseBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class MainCourseAdapter extends CommonRecyclerAdapter<MainCourseBean> {
    /**
     * Written by setmData and setTag, each of which then redraws every row.
     */
    private int tag;

    /**
     * Stores the list first and the tag second, then calls notifyDataSetChanged once so rows
     * rebind with both values in place.
     */
    public void setmData(List<MainCourseBean> mData, int tag) {
        super.setmData(mData);
        this.tag = tag;
        notifyDataSetChanged();
    }

    public void setTag(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    public MainCourseAdapter(Context context, List<MainCourseBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final MainCourseBean courseBean) {
        holder.setText(R.id.tv_data, courseBean.getCourseTime());
        holder.setText(R.id.tv_student, courseBean.getTeacherName());
        holder.setText(R.id.tv_type2, courseBean.getPertainCourseName());
        TextView tv_data = holder.getView(R.id.tv_data);
        TextView tv_student = holder.getView(R.id.tv_student);
        TextView tv_type2 = holder.getView(R.id.tv_type2);
        View rl_m = holder.getView(R.id.rl_m);
        TextView btn_go_class = holder.getView(R.id.btn_go_class);
        String teachingType = courseBean.getTeachingType();
        //type不为2时隐藏试听标识
        if (2 != courseBean.getType()) {
            holder.getView(R.id.tvAudition).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvAudition).setVisibility(View.VISIBLE);
        }
        // Reset before the branches because a recycled row may have hidden the button for a
        // platform-"2" course.
        btn_go_class.setVisibility(View.VISIBLE);
        // Expired rows are greyed, but the row stays clickable and the click handler answers with
        // a timeout toast.
        if (courseBean.getIsExpire()) {//已过期，按钮和文字置灰
            btn_go_class.setText(R.string.timeout1);
            rl_m.setBackgroundResource(R.drawable.shape_bg_gray);
            btn_go_class.setBackgroundResource(R.drawable.shape_bg_gray8c_12);
            btn_go_class.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_data.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_student.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_type2.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else {//如果上课未过期，会显示去教室上课
            btn_go_class.setText(mContext.getString(R.string.go_room));

            // 若是线上AI弹琴课，会改成”去弹琴房“
            if ("4".equals(courseBean.getCourseType()) || "7".equals(courseBean.getCourseType())) {
                holder.setText(R.id.btn_go_class, mContext.getString(R.string.go_piano_room));
            }

            // isYellow picks an orange card with white text and an orange button label; otherwise
            // the card is grey with dark text and a white label.
            if (courseBean.isYellow()) {
                rl_m.setBackgroundResource(R.drawable.shape_bg_orange_12);
                btn_go_class.setBackgroundResource(R.drawable.bg_to_room_white);
                btn_go_class.setTextColor(mContext.getResources().getColor(R.color.orange));
                tv_data.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_student.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_type2.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rl_m.setBackgroundResource(R.drawable.shape_bg_gray);
                btn_go_class.setBackgroundResource(R.drawable.bg_to_room);
                btn_go_class.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_data.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
                tv_student.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
                tv_type2.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
            }
            //校区线下课不显示按钮
            if ("2".equals(courseBean.getClassPlatForm())) {
                btn_go_class.setVisibility(View.GONE);
            }

        }

        // 加载老师头像，ai课不需要图片
        if (!"4".equals(courseBean.getCourseType()) && !"7".equals(courseBean.getCourseType())) {
            holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(courseBean.getTeacherHeadPic()) {
                @Override
                public void displayImage(Context context, ImageView imageView, String url) {
                    ImageLoader.getInstance().displayImage(url, imageView, ImageLoadoptions.getClassOptions());
                }
            });
        } else {
            holder.setImageResource(R.id.iv_head, R.drawable.ic_ai_join);
        }
        // 已结课的AI课在按钮文字左侧显示锁定图标
        if ("7".equals(courseBean.getCourseType()) && courseBean.isEnd()) {
            Drawable drawable = null;
            if (courseBean.isYellow()) {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.ai_room_locked_yellow);
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.ai_room_locked);
            }
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size here; a null drawable is passed through unchanged.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            btn_go_class.setCompoundDrawables(drawable, null, null, null);
        } else {
            btn_go_class.setCompoundDrawables(null, null, null, null);
        }

        // courseType and teachingType are read at bind time and used for routing below; the other
        // checks in the click re-read the bean.
        String courseType = courseBean.getCourseType();
        // The listener is registered through setOnDelayClickListener with a 1000 ms argument
        // instead of a plain click listener.
        ViewKt.setOnDelayClickListener(holder.itemView, 1000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 已结课，来自ai课
                if (courseBean.isEnd() && "7".equals(courseBean.getCourseType())) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.course_timeout_contact_tea));
                    return;
                } else if (courseBean.getIsExpire()) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.course_timeout));
                    return;
                }
                //校区线下课不能在线进入
                if ("2".equals(courseBean.getClassPlatForm())) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.offline_course_plz));
                    return;
                }
                // Casts mContext, so the adapter must be built with a FragmentActivity or a tap
                // throws ClassCastException.
                PermissionChecker checker = new PermissionChecker((FragmentActivity) mContext);
                if (checker.checkPermission()) {
                    // Type 4 enters the AI room with isClass false whatever its teaching type;
                    // type 7 enters only when teachingType is also 7, with isClass true, and
                    // otherwise falls through to the route table.
                    if ("4".equals(courseBean.getCourseType())) {
                        // AI课申请房间号后台需要记录日志
                        readyToEnterAiRoom(courseBean, false);
                        return;
                    }

                    // An exception while starting the type-7 entry is printed and ends the click
                    // without navigating.
                    try {
                        // AI课的逻辑不一样
                        if ("7".equals(courseBean.getCourseType()) && "7".equals(courseBean.getTeachingType())) {
                            readyToEnterAiRoom(courseBean, true);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", courseBean.getCourseId());
                    String classPlatForm = courseBean.getClassPlatForm();
                    // Only platform "1" is routed. Teaching 1 with course 1 opens the main-course
                    // prepare screen; teaching 1 with course 2 or 9 opens the one-to-one sparring
                    // screen; teaching 2 with course 2 opens the group screen. Any other pair does
                    // nothing. Example: teaching "1", course "9" opens
                    // OnlineOneSparringPrepareActivity with the courseId bundle.
                    if ("1".equals(classPlatForm)) {
                        if ("1".equals(teachingType) && "1".equals(courseType)) {//1v1主课
                            PageNavigationKt.jump("/course/OnlineOneMainPrepareActivity", bundle);
                        } else if ("1".equals(teachingType) && ("2".equals(courseType) || "9".equals(courseType))) {
                            PageNavigationKt.jump("/course/OnlineOneSparringPrepareActivity", bundle);
                        } else if ("2".equals(teachingType) && "2".equals(courseType)) {
                            PageNavigationKt.jump("/course/OnlineMoreSparringPreActivity", bundle);
                        }
                    }
                }
            }
        });

    }

    /**
     * 进入Ai课房间前的准备：申请房间并记录进房日志
     */
    private void readyToEnterAiRoom(MainCourseBean courseBean, boolean isClass) {
        // 友盟事件
        UmengUtils.toClick(mContext, "首页", "进入练琴房");
        // 1 for a pad and 2 for a phone; computed before the async request and captured by the
        // success callback for the log.
        int deviceType = PkgUtil.isPad(mContext) ? 1 : 2;
        AiRoomCompat aiCompat = new AiRoomCompat(mContext, isClass);
        // The dialog is shown only for a BaseActivity. Every failure branch below stops it: a
        // request error, a log error, a non-"0" reply code and missing permission in gotoAIJoin.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showProgressDialog("", false, false);
        }
        // Two chained requests. The room request yields the RTC token, service type and teacher
        // user id. Only after it succeeds is the entry log posted, and only a log reply code of
        // "0" leads on to navigation, so a failed log blocks entry.
        aiCompat.StartCourseOnlineAI(courseBean, new AiRoomCompat.AiRoomCompatRequestCallback<GsonAIRoomTokenVsServiceTypeVo>() {
            @Override
            public void onSuccess(GsonAIRoomTokenVsServiceTypeVo classrtcinfo) {
                // Entry log payload: app version, branchId read from Hawk storage, device brand,
                // model and OS version, device type from above, course id and the global uid.
                // busiId is left empty and the other codes are fixed at 1.
                HashMap<String, Object> logVo = new HashMap<>();
                logVo.put("version", SystemTool.getAppVersionName(mContext));
                //校区id
                logVo.put("branchId", Hawk.get("branchId"));
                logVo.put("brand", SystemUtil.getDeviceBrand());
                logVo.put("busiId", "");
                //业务类型
                logVo.put("busiType", 1);
                // 设备类型，pad为1，手机为2
                logVo.put("clientDevice", deviceType);
                //客户端类型
                logVo.put("clientType", 1);
                logVo.put("courseId", courseBean.getCourseId());
                logVo.put("model", SystemUtil.getDeviceModel());
                logVo.put("remarks", "学生进入ai加人练琴房");
                logVo.put("sysVersion", SystemUtil.getSystemVersion());
                logVo.put("type", 1);
                logVo.put("userId", GlobalUtils.uid);
                aiCompat.inOutRoomLog(logVo, new AiRoomCompat.AiRoomCompatRequestCallback<GsonSimpleBean>() {
                    @Override
                    public void onSuccess(GsonSimpleBean bean) {
                        // On any other reply code the server message is shown as a toast and entry
                        // stops.
                        if ("0".equals(bean.getReplyCode())) {
                            // 跳转之前先缓存一下是否为上课
                            VideoAdjustActivity.Companion.setClass(isClass);

                            // 这里需要手动添加userId
                            courseBean.setTeacherUserId(classrtcinfo.getResultData().getTeacherUserId());

                            gotoAIJoin(courseBean, classrtcinfo.getResultData().getRtcRoomToken(), classrtcinfo.getResultData().getServiceType());
                        } else {
                            ToastUtils.showToast(mContext, bean.getReplyMsg());
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).stopProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Throwable t) {
                        // Network errors only stop the dialog; no message is shown here.
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).stopProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg, Throwable t) {
                // A failed room request likewise only stops the dialog.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).stopProgressDialog();
                }
            }
        });
    }

    /**
     * Opens VideoAdjustActivity with the bean, token and service type only when EasyFloat's
     * PermissionUtils.checkPermission passes. Otherwise it shows the PermissionChecker dialog and
     * stops the progress dialog. On the success path the dialog is not stopped here.
     */
    private void gotoAIJoin(MainCourseBean beanBase, String token, int type) {
        String courseId = beanBase.getCourseId();
        boolean isAllPer = PermissionUtils.checkPermission(mContext);
        if (isAllPer) {
            VideoAdjustActivity.Companion.startActivity(mContext, beanBase, token, type);
        } else {
            if (!PermissionUtils.checkPermission(mContext)) {
                PermissionChecker checker = new PermissionChecker((FragmentActivity) mContext);
                checker.showMessageOKCancel();
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).stopProgressDialog();
                }
                return;
            }

            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).stopProgressDialog();
            }
        }
    }
}
