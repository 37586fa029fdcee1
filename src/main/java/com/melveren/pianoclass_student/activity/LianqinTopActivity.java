/*
 * Lists the practice tasks for the task definition id given in the id extra. The tasks are fetched
 * on each onResume, and the list adapter is replaced with the results. An empty or null result
 * shows a no-practice-task toast instead.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.LianqinTaskAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByDefinitionIdBean;
import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@Deprecated
public class LianqinTopActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclelist)
    RecyclerView recyclelist;
    /**
     * Task definition id from the intent; it is null if the extra is absent and is sent in the
     * request as it is.
     */
    private String id;

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_list2);
        ButterKnife.bind(this);
        // initView reads the id extra, so it must run before onResume triggers getData.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        toolbarTitle.setText(R.string.task);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        id = getIntent().getStringExtra("id");
    }

    private void getData() {
        // No progress dialog is shown for this request; the response is delivered to OnSuccess.
        RetrofitUtils.getInstance().getPianoTaskByDefinitionId(id).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object json) {
        super.OnSuccess(url, json);
        if (json instanceof GsonGetPianoTaskByDefinitionIdBean) {
            GsonGetPianoTaskByDefinitionIdBean mGsonGetPianoTaskByDefinitionIdBean
                    = (GsonGetPianoTaskByDefinitionIdBean) json;
            List<PianoTaskBean2> resultData = mGsonGetPianoTaskByDefinitionIdBean.getResultData();
            // A new adapter is created for each non-empty response, so repeated resumes replace
            // the list rather than append to it. After an empty response, any adapter from an
            // earlier load stays in place.
            if (resultData != null && resultData.size() != 0) {
                LianqinTaskAdapter2 adapter = new LianqinTaskAdapter2(mContext, resultData, R.layout.item_lianqin_task, null);
                recyclelist.setAdapter(adapter);
            } else {
                ToastUtils.showToast(mContext, getString(R.string.no_practice_task));
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    // Runs onCreate$original through the timing proxy
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of onCreate's setup runs in onCreate$original; this call adds the timing and log
        // around it.
        LianqinTopActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
