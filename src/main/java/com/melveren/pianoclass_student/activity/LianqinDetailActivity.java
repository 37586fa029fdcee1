/*
 * Shows the practice tasks for one piece within a course, reached by the route
 * /app/LianqinDetailActivity with courseId, musicId, time and name extras. initView reads those
 * extras and sets up the list with a hidden footer. Each onResume requests the task data again,
 * and OnSuccess refills the shared lianqinList, reveals the footer with its audio comment player
 * and sets the item click handler. Tapping an unfinished task opens QupuBookDetailTaskActivity
 * with the task details, while a finished one only shows a toast.
 */
package com.melveren.pianoclass_student.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuBookDetailTaskActivity;
import com.melveren.pianoclass_student.adapter.LianqinDetailAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.callback.OnItemClickListener;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2;
import ysgq.yuehyf.com.communication.bean.PianoTaskDetail;
import ysgq.yuehyf.com.communication.bean.TaskContent;
import ysgq.yuehyf.com.communication.bean.TaskPiano;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@Route(path = "/app/LianqinDetailActivity")
public class LianqinDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    /**
     * Backing list shared with lianqinAdapter; it is cleared and refilled in place, so the adapter
     * keeps working on the same list instance.
     */
    private List<PianoTaskDetail> lianqinList;
    private LianqinDetailAdapter lianqinAdapter;
    private String courseId;
    private String musicId;
    private String time;
    private String name;
    /**
     * Footer inflated once in initView and reused; PlayMp3Help is built on it at the first
     * successful load.
     */
    private View footView;
    private PlayMp3Help mp3Help;

    /**
     * onCreate calls this through the timing proxy. ButterKnife.bind must come after
     * setContentView so the bound views exist, and initView must come after bind because it uses
     * toolbarTitle and recyclelist.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_list_top_without_refresh2);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground, for example
        // after the practice screen opened from an item finishes.
        getData();
    }

    private void initView() {

        // Any missing extra is null. courseId, musicId and time go into the request as they are,
        // and name goes to the toolbar and to the next screen.
        courseId = getIntent().getStringExtra("courseId");
        musicId = getIntent().getStringExtra("musicId");
        time = getIntent().getStringExtra("time");
        name = getIntent().getStringExtra("name");
        toolbarTitle.setText(name);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with a null parent, so layout params from the footer's root element are not
        // applied at inflation.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_dianpin2,null);
        lianqinList = new ArrayList<>();
        lianqinAdapter = new LianqinDetailAdapter(mContext, lianqinList, R.layout.item_lianqin_task_detail);
        recyclelist.setAdapter(lianqinAdapter);
        recyclelist.addFooterView(footView);
        // The footer stays hidden until a load succeeds, so a failed load shows no audio comment
        // section.
        footView.setVisibility(View.GONE);
        int paddingtop = mContext.getResources().getDimensionPixelOffset(R.dimen.size15);
        recyclelist.setPadding(0,paddingtop,0,0);
    }


    private void getData() {
        // The response comes back asynchronously to this activity's OnSuccess or OnFailed, through
        // the callback from mcallpolicy.
        RetrofitUtils.getInstance().getPianoTaskByMusicIdTwo(courseId, musicId, time).enqueue(mcallpolicy.getCallbackInstance(this));
        // The dialog is shown after the request is enqueued; OnSuccess stops it only when the
        // response is a GsonGetPianoTaskByMusicIdBean2.
        showProgressDialog(getString(R.string.task_loading), true);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object json) {
        super.OnSuccess(url, json);
        if (json instanceof GsonGetPianoTaskByMusicIdBean2) {
            stopProgressDialog();
            GsonGetPianoTaskByMusicIdBean2 mGsonGetPianoTaskByMusicIdBean2 = (GsonGetPianoTaskByMusicIdBean2) json;
            TaskPiano resultData;
            // A null or empty result list makes get(0) throw; the exception is caught and the
            // update ends, leaving the list, footer and click handler as they were.
            try {
                resultData = mGsonGetPianoTaskByMusicIdBean2.getResultData().get(0);
                if (resultData == null) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            String audioPath = resultData.getAudioPath();
            String contentComment = resultData.getContentComment();
            footView.setVisibility(View.VISIBLE);
            // The player is built once and later updated through setAudioPath, so repeated loads
            // on resume reuse the same footer player.
            if (mp3Help == null) {
                mp3Help = new PlayMp3Help(footView, audioPath, contentComment);
            } else {
                mp3Help.setAudioPath(audioPath, contentComment);
            }
            List<PianoTaskDetail> pianoTaskDetail = null;
            // Missing tasks or an empty task list leave pianoTaskDetail null, which counts as no
            // items, so the list is simply cleared.
            try {
                TaskContent taskContent = resultData.getPianoTasks().get(0);
                pianoTaskDetail = taskContent.getPianoTaskDetails();
            } catch (Exception e) {
            }
            lianqinList.clear();
            if (pianoTaskDetail != null) {
                lianqinList.addAll(pianoTaskDetail);
            }
            lianqinAdapter.notifyDataSetChanged();
            // The listener is set again on every load and captures that load's resultData for the
            // definition id.
            lianqinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    PianoTaskDetail mPianoTaskDetail = lianqinList.get(position);
                    // Only tasks whose accomplished count is below the required exercise count
                    // open practice. For example, 2 of 3 opens the practice screen, while 3 of 3
                    // shows the task-complete toast.
                    if (mPianoTaskDetail.getAccomplishNumber() < mPianoTaskDetail.getExerciseNumber()) {
                        UmengUtils.toClick(mContext, "练琴任务详情", "去练琴");
                        Intent intent = new Intent(mContext, QupuBookDetailTaskActivity.class);
                        intent.putExtra("id", musicId);
                        intent.putExtra("aitaskCourseId", courseId);
                        intent.putExtra("name", name);
                        intent.putExtra("definitionId",resultData.getTaskPianoDefinitionId());
                        intent.putExtra("taskDetail", mPianoTaskDetail);
                        intent.putExtra("tag", "1");
                        intent.putExtra("taskPianoId", resultData.getTaskPianoDefinitionId());
                        // The cast holds because lianqinList is created as an ArrayList, which
                        // implements Serializable.
                        intent.putExtra("taskDetailList", (Serializable) lianqinList);
                        mContext.startActivity(intent);
                    } else {
                        UmengUtils.toClick(mContext, "练琴任务详情", "该任务已经完成");
                        ToastUtils.showToast(mContext, getString(R.string.task_complete));
                    }
                }
            });
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mp3Help is null until the first successful load, hence the check.
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
    }

    // Runs onCreate$original through the timing proxy
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of onCreate's setup runs in onCreate$original; this call adds the timing and log
        // around it.
        LianqinDetailActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
