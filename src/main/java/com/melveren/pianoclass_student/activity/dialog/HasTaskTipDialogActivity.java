/*
 * Tells the student a task is pending and gives two ways out. The close icon sets
 * GlobalUtils.isCloseByuser and finishes. The task button opens AIPracticeTaskDetail on a web page
 * for the course's piano tasks and then finishes.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.AIPracticeTaskDetail;
import com.melveren.pianoclass_student.activity.aiPractice.RTCBaseActivity;

import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class HasTaskTipDialogActivity extends RTCBaseActivity {

    @BindView(R.id.taskdialog_close)
    ImageView taskdialogClose;
    @BindView(R.id.bt_finishedtask)
    Button btFinishedtask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_needfinishedtasktip);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        initUi();
    }

    protected void initUi() {
        taskdialogClose.setOnClickListener((v) -> {
            GlobalUtils.isCloseByuser = true;
            finish();

        });
        btFinishedtask.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            // The page URL joins the H5 host with the course id from the "taskcourseId" extra, the
            // language string, pianoTaskType 1, and the global user id and branch id; a missing
            // extra puts the text null into the query.
            String url = APIManager.H5_HOST + "classFeedbackAPPv2/pages/piano-task/student-task?courseId=" + getIntent().getStringExtra("taskcourseId") + "&language=" + GlobalUtils.isFantiStr() + "&pianoTaskType=1&studentUserId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId;
            bundle.putString("url", url);
            bundle.putBoolean("isOnlineAi", getIntent().getBooleanExtra("isOnlineAi", false));
            // isAipractice is 2 when the "isOnlineAi" extra is true and 1 otherwise, and both
            // branches open the same activity.
            if (getIntent().getBooleanExtra("isOnlineAi", false)) {
                bundle.putInt("isAipractice", 2);
                openActivity(AIPracticeTaskDetail.class, bundle);
            } else {
                bundle.putInt("isAipractice", 1);
                openActivity(AIPracticeTaskDetail.class,bundle);
            }
            finish();
        });
    }
}
