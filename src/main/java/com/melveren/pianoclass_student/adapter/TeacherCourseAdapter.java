/*
 * Binds a student's course-list rows and opens the matching course-report web page when a row is
 * tapped. Each bind first derives an effective course type, hjType, from the course type, teaching
 * type, platform and experience flag. It then combines hjType with the status and comment flags to
 * choose the day header, head image, teacher-comment button, action-button style and click target.
 * A map remembers the first bean bound for each course date, so only that row shows the day
 * header; setmData clears it along with the list. convert also writes status and type changes back
 * into the beans, so later binds see the altered data.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.router.PageNavigation;
import com.example.commonlib.utils.ToastUtil;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.web.ClassReport_H5Activity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.PermissionChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class TeacherCourseAdapter extends CommonRecyclerAdapter<TeacherCourseListBean> {

    /**
     * Maps a course date to the first bean bound for that date since the last setmData; the order
     * of binding, not the list position, decides which row owns the header.
     */
    private final Map<String, TeacherCourseListBean> map = new HashMap<>();
    /**
     * courseStartTime must match this pattern; a parse failure is swallowed by the catch below.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TeacherCourseAdapter(Context context, List mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void setmData(List<TeacherCourseListBean> mData) {
        // The header map is cleared after the new list is set, so day headers are worked out again
        // for the new data instead of being matched against old beans.
        super.setmData(mData);
        map.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TeacherCourseListBean bean) {
        String teachingtype = bean.getTeachingType();
        // The end of the first bind rewrites a platform-1 one-to-one experience course to type 9
        // (below); later binds read it as type 1 again, so the row stays as that bind set it.
        String hjType = "9".equals(bean.getCourseType()) && "1".equals(teachingtype) && "1".equals(bean.getClassPlatform()) && bean.isExperience() ? "1" : bean.getCourseType();
        // Only a value of 1 counts as commented in the visibility rules at the end of convert.
        int isComment = bean.getIscomment();
        TextView tv=holder.getView(R.id.btn_comment_teacher);
        // Read from the current user's info on every bind.
        boolean isShowDiaolog= MyApplication.getContext().getUserInfoData().isShowCommentDialog();
        boolean isMyhj=false;
        if ("1".equals(hjType)||"2".equals(hjType)){
            isMyhj=true;
        }
        boolean isYkt="1".equals(bean.getClassPlatform());
        boolean is1=("1".equals(teachingtype));
        // Shown only when the user setting is on, hjType is 1 or 2, the platform is 1, the
        // teaching type is 1 and getIsCommentTeacher() is 0; for example, hjType 2 on platform 2
        // hides it.
        tv.setVisibility((isShowDiaolog&&isMyhj&&isYkt&&is1&&bean.getIsCommentTeacher()==0)?View.VISIBLE:View.GONE);
        // Passes the course id to the WebCommentActivity route.
        tv.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("courseId",bean.getCourseId());
            PageNavigation.jumpActivity("/course/WebCommentActivity",bundle);
        });


        TextView tvDay = holder.getView(R.id.tv_week);
        if (bean != null) {
            try {
                // The first bind for a date stores the bean and shows the header; binding that
                // same bean again (by equals) shows it again; any other bean with the same date
                // hides it.
                TeacherCourseListBean previousDate = map.get(bean.getCourseDate());
                if (previousDate == null) {
                    map.put(bean.getCourseDate(), bean);
                    tvDay.setVisibility(View.VISIBLE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(formatter.parse(bean.getCourseStartTime()));
                    // The text is the short month, the day of the month and the short weekday,
                    // joined by spaces, using English or Chinese names according to
                    // GlobalUtils.isEnglish.
                    String str = c.getDisplayName(Calendar.MONTH, Calendar.SHORT
                            , GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA) + " "
                            + c.get(Calendar.DAY_OF_MONTH) + " " + c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT
                            , GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA);
                    tvDay.setText(str);
                } else if (previousDate.equals(bean)) {
                    tvDay.setVisibility(View.VISIBLE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(formatter.parse(bean.getCourseStartTime()));
                    String str = c.getDisplayName(Calendar.MONTH, Calendar.SHORT
                            , GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA) + " "
                            + c.get(Calendar.DAY_OF_MONTH) + " " + c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT
                            , GlobalUtils.isEnglish ? Locale.ENGLISH : Locale.CHINA);
                    tvDay.setText(str);
                } else {
                    tvDay.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }


        if (bean.isExperience()) {
            holder.getView(R.id.tvAudition).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvAudition).setVisibility(View.GONE);
        }

        // Rewrites status 3 to 4 on the bean for teaching type 2 with hjType 2, so those rows skip
        // the status-3 branch further down on this and later binds.
        if ("3".equals(bean.getStatus()) && "2".equals(hjType) && "2".equals(teachingtype)) {
            bean.setStatus("4");
        }
        holder.setText(R.id.tv_data, bean.getCourseTime());
        //待点评//点评
        TextView tvShowDD = holder.getView(R.id.tv_type);
        // The label and the button are reset to default text, colour and background on every bind
        // because holders are recycled; the status branches below override them.
        tvShowDD.setText(R.string.daidianping);
        tvShowDD.setTextColor(mContext.getResources().getColor(R.color.gray_99));

        tvShowDD.setVisibility(View.INVISIBLE);
        holder.setText(R.id.tv_student, bean.getStudentName());
        holder.setText(R.id.tv_type2, bean.getPertainCourseName());
        TextView btnGoClass = holder.getView(R.id.btn_go_class);

        btnGoClass.setBackgroundResource(R.drawable.bg_button_blue_12);
        btnGoClass.setTextColor(ContextCompat.getColor(mContext, R.color.white));


        // hjType 4 or 7 shows a fixed drawable and the teacher's name in place of the student's
        // picture and name.
        if ("4".equals(hjType) || "7".equals(hjType)) {
            holder.setImageResource(R.id.iv_head, R.drawable.ic_ai_join);
            holder.setText(R.id.tv_student, bean.getTeacherName());
        } else {
            holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getStudentHeadPic()) {
                @Override
                public void displayImage(Context context, ImageView imageView, String imageUrl) {
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoadoptions.getClassOptions());
                }
            });
        }

        // Button visibility is read at tap time, after this bind has finished, so it reflects the
        // final status and comment rules set below.
        holder.itemView.setOnClickListener(v -> {

            if (btnGoClass.getVisibility() != View.VISIBLE) {
                ToastUtil.showToast(mContext.getString(R.string.daidianptip));
                return;
            }

            String courseId = bean.getCourseId();
            // getType() is turned into a string so it can be compared with "2" below.
            String examCourseType = bean.getType() + "";
            String classPlatform = bean.getClassPlatform();


            Intent intent = new Intent(mContext, ClassReport_H5Activity.class);
            if ("1".equals(classPlatform)) {//本地客户端
                // Platform 1 requires PermissionChecker.checkPermission() to pass; otherwise the
                // tap does nothing more.
                PermissionChecker permissionChecker = new PermissionChecker((FragmentActivity) mContext);
                if (!permissionChecker.checkPermission())
                    return;
                if ("1".equals(teachingtype)) {
                    // Order matters: with getType() 2, hjType 1 and 2 both go to the experience
                    // page, and only hjType 1 adds courseType; other hjType 1 or 2 courses fall
                    // through to the one-course page.
                    if ("1".equals(hjType) && "2".equals(examCourseType)) {

                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course?courseId=" + courseId + "&userId="
                                + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");

                    } else if ("2".equals(hjType) && "2".equals(examCourseType)) {

                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/experience-course?courseId=" + courseId
                                + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId
                                + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");


                    } else if ("1".equals(hjType) || "2".equals(hjType)) {

                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/one-course?courseId=" + courseId
                                + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId
                                + "&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");


                    }

                } else if ("2".equals(teachingtype)) {
                    if ("2".equals(hjType)) {

                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course?courseId=" + courseId
                                + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&classMode=2" +
                                "&coursePlatForm=1&courseType=" + hjType + "&classPlatform=" + classPlatform + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");


                    }
                } else if ("7".equals(teachingtype)) {
                    // Teaching type 7 also needs PermissionUtils.checkPermission to pass; without
                    // it a confirmation dialog is shown and no page opens.
                    if (!PermissionUtils.checkPermission(mContext)) {
                        PermissionChecker permissionChecker1 = new PermissionChecker((FragmentActivity) mContext);
                        permissionChecker1.showMessageOKCancel();
                        return;
                    }
                    intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-class/index?courseId=" + courseId
                            + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId
                            + "&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");

                }
            } else {//云客户端
                if ("1".equals(teachingtype)) {//1对1
                    if ("1".equals(hjType)) {
                        // Non-experience one-to-one courses open the main-course page; experience
                        // courses open the experience page without a courseType parameter.
                        if (!bean.isExperience()) {
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/one-main-course?courseId=" + courseId + "&userId="
                                    + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");
                        } else {
                            intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/experience-course?courseId=" + courseId + "&userId="
                                    + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");

                        }
                    } else if ("2".equals(hjType)) {
                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course?courseId=" + courseId + "&userId="
                                + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&classMode=1&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");

                    } else if ("10".equals(hjType)) {//智慧课堂
                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/wisdomClass/index?courseId=" + courseId
                                + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId
                                + "&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");
                    }
                }//2多人
                else if ("2".equals(teachingtype)) {
                    if ("2".equals(hjType)) {
                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/online-feed/many-course?courseId=" + courseId + "&userId="
                                + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&classMode=2"
                                + "&coursePlatForm=2&courseType=" + hjType + "&classPlatform=" + classPlatform + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");

                    } else if ("6".equals(hjType)) {
                        // The ensemble page URL carries only the course id, user id and branch id,
                        // without language or terminal type.
                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/ensemble-course?courseId="
                                + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId);
                    }
                }//5 团课
                else if ("5".equals(teachingtype)) {
                    if ("3".equals(hjType)) {
                        intent.putExtra("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/class-course?courseId="
                                + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=" + hjType + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=student");
                    }
                }
            }

            // A combination that no branch matches leaves the intent without a url, and the tap is
            // ignored.
            if (!intent.hasExtra("url")) {
                return;
            }
            mContext.startActivity(intent);
        });

        // Default button label; only the status-3 branch below may replace it.
        btnGoClass.setText(mContext.getString(R.string.xiangqing));


        if ("3".equals(bean.getStatus()) && "2".equals(teachingtype) && "2".equals(hjType)) {
            bean.setStatus("4");
        }

        // In the status-3 branch, the visibility set in each case is then overwritten by the two
        // lines after the cases; only the text, colours and click listener set by a case remain.
        if ("3".equals(bean.getStatus())) {
            if ("2".equals(teachingtype) && "2".equals(hjType)) {//见习课
                btnGoClass.setVisibility(View.GONE);
            } else if ("4".equals(hjType)) {
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.blue_69));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_blue_kuang_12);
                tvShowDD.setVisibility(View.GONE);
                btnGoClass.setText(mContext.getString(R.string.xiangqing));
                btnGoClass.setVisibility(View.VISIBLE);
            } else {
                btnGoClass.setVisibility(View.INVISIBLE);
                btnGoClass.setText(mContext.getString(R.string.dianping));
                tvShowDD.setVisibility(View.VISIBLE);
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.yello_f7));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_yellow_kuang_15);
                // Replaces the row click listener set above, so tapping such a row only shows a
                // centred toast.
                holder.itemView.setOnClickListener(view -> ToastUtil.showCenterToast(mContext.getString(R.string.daidianptip)));
            }

            // isComment 1 shows the button and hides the pending-comment label; any other value
            // does the reverse.
            btnGoClass.setVisibility(isComment == 1 ? View.VISIBLE : View.GONE);
            tvShowDD.setVisibility(isComment == 1 ? View.GONE : View.VISIBLE);

        } else {
            // Changes the bean, not the local teachingtype and hjType. Later binds read course
            // type 9 back as 1 (at the top of convert).
            if ("1".equals(teachingtype + "") && "1".equals(hjType) && "1".equals(bean.getClassPlatform()) && bean.isExperience()) {
                bean.setTeachingType("1");
                bean.setCourseType("9");
            }
            // Teaching type 7 with hjType 7 always shows the button, whatever isComment is.
            if ("7".equals(teachingtype) && "7".equals(hjType)) {
                btnGoClass.setVisibility(View.VISIBLE);
                tvShowDD.setVisibility(View.GONE);
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.blue_69));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_blue_kuang_12);
            } else {
                // Every other row not in status 3 follows isComment, as in the status-3 branch.
                btnGoClass.setVisibility(isComment == 1 ? View.VISIBLE : View.GONE);
                tvShowDD.setVisibility(isComment == 1 ? View.GONE : View.VISIBLE);
                btnGoClass.setTextColor(mContext.getResources().getColor(R.color.blue_69));
                btnGoClass.setBackgroundResource(R.drawable.shape_btn_blue_kuang_12);
            }
        }
    }

}
