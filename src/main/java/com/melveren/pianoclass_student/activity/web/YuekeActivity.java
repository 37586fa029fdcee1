package com.melveren.pianoclass_student.activity.web;

import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Lesson booking, the page behind the profile's booking entry (shown when the user's info has
 * isShowReservationCourseMenu 1). The page is the student's booking H5 under H5_HOST.
 */
public class YuekeActivity extends HtmlActivity {

    @Override
    protected String getPageExtra() {
        return APIManager.H5_HOST + "classFeedbackAPPv2/pages/reservation/index?studentUserId=" + GlobalUtils.uid
                + "&branchId=" + GlobalUtils.branchId + "&language=" + GlobalUtils.isFantiStr();
    }
}
