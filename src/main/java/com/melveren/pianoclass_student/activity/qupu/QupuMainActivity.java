/*
 * Shows the score-library home screen. onCreate reads the tag, type, courseId and otherCourseId
 * extras, sets tvRight's visibility from tag, requests the subject list and builds three ViewPager
 * pages that the rg1 buttons switch between. OnSuccess fills the subject grid and loads the first
 * page's fragment with the first subject's id. Tapping a subject reloads that fragment with the
 * chosen id. The search handler depends on OnSuccess having filled mDataList and created
 * dataAdapter. The screen closes on the "changeCourseMusicBox" event, or when a started activity
 * returns result code 2.
 */
package com.melveren.pianoclass_student.activity.qupu;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.UploadPhoneActivity;
import com.melveren.pianoclass_student.adapter.QupukuTopAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.ui.TabsFragmentAdapter;
import com.melveren.pianoclass_student.callback.OnItemClickListener;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.fragment.QupuKuFragment;
import com.melveren.pianoclass_student.fragment.QupuKuNomalFragment;
import com.melveren.pianoclass_student.fragment.QupuKuXiaoquFragment;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import ysgq.yuehyf.com.communication.bean.GsonGetSubjectListBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱 首页
 */

@Route(path = "/app/QupuMainActivity")
public class QupuMainActivity extends BaseActivity {


    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * 平台，科目
     */
    @BindView(R.id.list_top)
    RecyclerView listTop;
    @BindView(R.id.vp_circle_works)
    ViewPager vpCircleWorks;
    @BindView(R.id.rg_1)
    RadioGroup rg1;

    /**
     * Passed when starting UploadPhoneActivity; onActivityResult checks only the result code,
     * never this value.
     */
    private final static int REQUEST_IMAGE = 1;
    /**
     * Holds the pages in order. Index 0 must be a QupuKuFragment because initView and OnSuccess
     * cast it.
     */
    private final List<Fragment> mTabContents = new LinkedList<>();
    /**
     * Holds the subjects from the latest handled getSubjectList response. It stays empty until
     * then, and the search handler checks for that.
     */
    private final List<GsonGetSubjectListBean.ResultDataBean> mDataList = new ArrayList<>();
    private QupukuTopAdapter dataAdapter;

    private String courseId;


    String type;

    public String getCourseId() {
        return courseId;
    }


    public String getOtherCourseId() {
        return otherCourseId;
    }

    private String otherCourseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QupuMainActivity$_boostWeave.MethodProxy_onCreate2(this,savedInstanceState);
    }
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_qupu_new);
        ButterKnife.bind(this);
        // A tag of "1" hides tvRight. Any other value, including a missing extra, shows it.
        String tag = getIntent().getStringExtra("tag");
        type = getIntent().getStringExtra("type");
        if ("1".equals(tag)) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);

        }

        courseId = getIntent().getStringExtra("courseId");
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        // getData only enqueues the request. initDatas fills mTabContents, which OnSuccess later
        // reads at index 0.
        getData();
        initDatas();
    }

    private void initView() {
        // One column per subject puts them all in a single row. Math.max keeps the span count at
        // least 1, because GridLayoutManager throws for a span count below 1 (for example, an
        // empty list).
        listTop.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mDataList.size())));

        // Each handled response builds a new adapter and listener over the same mDataList.
        dataAdapter = new QupukuTopAdapter(mContext, mDataList, R.layout.item_qupu_top);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dataAdapter.setChosePosition(position);
                // This cast depends on page 0 being the QupuKuFragment added first in initDatas.
                QupuKuFragment fragment = (QupuKuFragment) mTabContents.get(0);
                fragment.initData(mDataList.get(position).getId());
            }
        });
        listTop.setAdapter(dataAdapter);

    }

    private void initDatas() {
        mTabContents.clear();
        // Three empty titles, one for each page added below.
        String[] titles = {"", "", ""};


        mTabContents.add(QupuKuFragment.newInstance(getCourseId(), getOtherCourseId(),
                type));
        mTabContents.add(QupuKuNomalFragment.newInstance(getCourseId(), getOtherCourseId(),
                type));
        mTabContents.add(QupuKuXiaoquFragment.newInstance(getCourseId(), getOtherCourseId(),
                type));

        TabsFragmentAdapter viewPagerAdapter = new TabsFragmentAdapter(getSupportFragmentManager(),
                titles, mTabContents);
        vpCircleWorks.setAdapter(viewPagerAdapter);
        rg1.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio id maps to a fixed page index, and unknown ids leave the page unchanged.
            switch (checkedId) {
                case R.id.rb_1:
                    vpCircleWorks.setCurrentItem(0);
                    break;
                case R.id.rb_2:
                    vpCircleWorks.setCurrentItem(1);
                    break;
                case R.id.rb_3:
                    vpCircleWorks.setCurrentItem(2);
                    break;

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {//接收器的方法
        String name = event.getName();
        uploadpic(name);


    }

    @Override
    public void OnMainEvent(String eventStr) {
        super.OnMainEvent(eventStr);
        // Only this event string closes the screen; other strings get just the base class
        // handling.
        if ("changeCourseMusicBox".equals(eventStr)) {
            finish();
        }
    }


    private void uploadpic(String name) {

        String courseId = getIntent().getStringExtra("courseId");
        String musicId = getIntent().getStringExtra("otherCourseId");

    }

    private void getData() {
        // With no network, a toast is shown and no request is sent. mDataList then stays empty, so
        // the search handler keeps showing the loading message.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }

        Call<GsonGetSubjectListBean> subjectCall = RetrofitUtils.getInstance().getSubjectList(GlobalUtils.uid);
        // The callback is created with this activity as its argument; a parsed response reaches
        // OnSuccess as an Object and is checked by type.
        subjectCall.enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        // Other response types can reach OnSuccess; only the subject list is handled here.
        if (o instanceof GsonGetSubjectListBean) {
            List<GsonGetSubjectListBean.ResultDataBean> resultData = ((GsonGetSubjectListBean) o).getResultData();
            // The previous subjects are replaced. A null result leaves the list empty, and
            // initView still runs with a single grid column.
            mDataList.clear();
            if (resultData != null) {
                mDataList.addAll(resultData);
            }
            initView();

            // If there are no subjects, page 0 is never told to load anything.
            if (mDataList.size() > 0) {
                QupuKuFragment fragment = (QupuKuFragment) mTabContents.get(0);

                fragment.initData(mDataList.get(0).getId());
            }
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        // The launch intent is changed in place and reused, so extras such as courseId and type
        // are passed on to UploadPhoneActivity.
        Intent intent = getIntent();
        intent.setClass(this, UploadPhoneActivity.class);

        startActivityForResult(intent, REQUEST_IMAGE);
    }


    @OnClick({R.id.linearLayout_seach})
    public void onViewClicked() {

        // An empty list means no subject response has been handled yet, or it came back empty. In
        // that case dataAdapter may still be null, so the method stops early.
        if (mDataList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.data_loading));
            return;
        }
        Intent intent = getIntent();
        intent.setClass(this, QupuSearchActivity.class);

        // Uses the subject currently selected in the grid; getChosePosition must be a valid index
        // into mDataList.
        intent.putExtra("id", mDataList.get(dataAdapter.getChosePosition()).getId());
        intent.putExtra("type", type);
        intent.putExtra("courseId",courseId);
        intent.putExtra("otherCourseId",otherCourseId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with result code 2 closes this screen; for example, UploadPhoneActivity
        // returning 2 closes it.
        if (resultCode == 2) {
            finish();
        }
    }
}
