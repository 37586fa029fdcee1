/*
 * Fragment version of the categorised music list that also reacts to the user's music
 * authorisation. Its view is inflated once and kept, and each onCreateView wires the views, starts
 * the zipped recent and library load, and sets the click handlers. A ClassMainFragment main event
 * fires the authorisation and pending-task requests. OnSuccess turns their results into the empty
 * view or search field, a saved unlock_material flag, or a task dialog. Loads are cancelled when
 * the view is destroyed.
 */
package com.melveren.pianoclass_student.activity.practice;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.ExtKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.dialog.HasTaskTipDialogActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuSearchActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuSearchActivityLand;
import com.melveren.pianoclass_student.base.BaseFragment;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.category.QupuCategoryHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.MusicAuthBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class AiPracticeFragment extends BaseFragment {

    ViewPager2 vpContent;

    private QupuCategoryHelper mCategoryHelper;

    private Disposable disposable;

    TextView title;
    RecyclerView rvCategory;
    private View rootView;

    View edSearch;

    /**
     * Starts at 30, the status that shows the empty view and hides search until an authorisation
     * result replaces it.
     */
    public int aiAuthType = 30;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Reusing rootView keeps the inflated tree across view recreation, but initView still
        // builds a new helper each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ai_practice, container, false);
        }
        initView();
        getData();
        onclick();

        return rootView;
    }


    private void initView() {
        vpContent = rootView.findViewById(R.id.vp_content);
        title = rootView.findViewById(R.id.toolbar_title);
        rvCategory = rootView.findViewById(R.id.rv_category);
        mCategoryHelper = new QupuCategoryHelper(context, rvCategory, vpContent);
        mCategoryHelper.setMustInfo(1, null, null, null);
    }

    private void onclick() {
        rootView.findViewById(R.id.btn_send).setOnClickListener(view -> {
            getData();
        });
        edSearch = rootView.findViewById(R.id.et_search);
        ViewKt.setOnDelayClickListener(edSearch, 500L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Any orientation other than portrait, including undefined, picks the landscape
                // search screen.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    intent.setClass(context, QupuSearchActivityLand.class);
                } else {
                    intent.setClass(context, QupuSearchActivity.class);
                }
                intent.putExtra("isAiPractice", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnSuccess(HttpUrl url, Object obj) {
        super.OnSuccess(url, obj);
        // The path check limits this branch to the pending-task request. A non-empty resultData is
        // passed to the dialog as taskcourseId, and an empty one opens nothing.
        if (url.encodedPath().contains("getRecentOTOMIsAIPianoTask") && obj instanceof GsonSimpleBean) {
            GsonSimpleBean simplebean = (GsonSimpleBean) obj;
            if (!TextUtils.isEmpty(simplebean.getResultData())) {
                Intent intent = new Intent(getContext(), HasTaskTipDialogActivity.class);
                intent.putExtra("taskcourseId", simplebean.getResultData());
                startActivity(intent);
            }
        } else if (obj instanceof MusicAuthBean) {
            MusicAuthBean musicAuthBean = (MusicAuthBean) obj;
            // Example: status 30 shows empty_view, hides search and stores unlock_material false.
            // Status 10 hides empty_view, shows search and stores true. Any other status hides
            // empty_view, shows search and stores false.
            aiAuthType = musicAuthBean.getResultData().getStatus();
            rootView.findViewById(R.id.empty_view).setVisibility(aiAuthType == 30 ? View.VISIBLE : View.GONE);
            edSearch.setVisibility(aiAuthType != 30 ? View.VISIBLE : View.GONE);
            SharedPreferencesUtils.saveBoolean("unlock_material", aiAuthType == 10);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Uses its own message, refreshAiRecentFragment, so the activity's refreshAiRecent event
        // does not reload this list.
        if ("refreshAiRecentFragment".equals(event.msg)) {
            getData();
        }

    }

    @Override
    public void OnMainEvent(String obj) {
        // Both responses are handled in OnSuccess through the callback from mcallpolicy.
        // updateAiQupuList only redraws the helper's current data and makes no new request.
        if ("ClassMainFragment".equals(obj)) {
            RetrofitUtils.getInstance().getUserMusicAuth().enqueue(mcallpolicy.getCallbackInstance(this));
            RetrofitUtils.getInstance().getRecentOTOMIsAIPianoTask(GlobalUtils.uid).enqueue(mcallpolicy
                    .getCallbackInstance(this));
        } else if ("updateAiQupuList".equals(obj)) {
            mCategoryHelper.notifyUIChanged();
        }
    }

    /**
     * Same load as the activity, except that an empty or missing content list is dropped so the
     * previous categories stay. Errors show the exception's own message.
     */
    private void getData() {
        if (!NetHelper.isNetWorkAvailable(context)) {
            ToastUtils.showNoNetToast(context);
            return;
        }
        // Disposing the earlier load lets only the newest one update the helper.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.zip(
                ExtKt.toRxJava(RetrofitUtils.getInstance().getRecentlyMusic()),
                ExtKt.toRxJava(RetrofitUtils.getInstance().getMusicLibrary()),
                (recentPlayJsonBean, o) -> QupuCategoryHelper.convertData(getContext(), recentPlayJsonBean, o,
                        false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qupuCategoryWrapper -> {
                    if (qupuCategoryWrapper.getContent() != null && qupuCategoryWrapper.getContent().size() > 0) {
                        mCategoryHelper.notifyDataChanged(qupuCategoryWrapper);
                    }
                }, e -> ToastUtils.showToast(context, e.getMessage()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription writes into views of this view tree, so it is cancelled along with the
        // tree.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            if (rootView != null) {
                ViewGroup linearLayout = rootView.findViewById(R.id.rootView);
                initStatusBar(linearLayout, false);
            }
        }
    }

}
