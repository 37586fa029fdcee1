/*
 * Screen that shows a categorised music list. On creation it builds a QupuCategoryHelper over a
 * category RecyclerView and a ViewPager2, then loads recent practice and the music library
 * together and hands the merged result to the helper. The send button and a refreshAiRecent bus
 * event both repeat the load, and any request still running is cancelled before a new one starts
 * and on destroy. Tapping the search field opens the landscape search screen.
 */
package com.melveren.pianoclass_student.activity.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_student.ExtKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuSearchActivityLand;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.category.QupuCategoryHelper;
import com.melveren.pianoclass_student.view.category.QupuCategoryWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class AiPracticeActivity extends BaseActivity {
    ViewPager2 vpContent;

    private QupuCategoryHelper mCategoryHelper;

    private Disposable disposable;

    TextView title;
    RecyclerView rvCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate only forwards to the timing proxy, which calls onCreate$original, so setup
        // changes belong in onCreate$original.
        AiPracticeActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * setContentView must come before initView so that findViewById can find the views. initView
     * must come before initData because the load result is delivered to mCategoryHelper.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_practice);
        initView();
        initData();
        onclick();
    }

    private void initView() {
        vpContent = findViewById(R.id.vp_content);
        title = findViewById(R.id.toolbar_title);
        rvCategory = findViewById(R.id.rv_category);
        mCategoryHelper = new QupuCategoryHelper(this, rvCategory, vpContent);
        mCategoryHelper.setMustInfo(1, null, null, null);
    }

    private void initData() {
        getData();
    }

    private void onclick() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // The send button reruns the same load and cancels any request still in flight.
        findViewById(R.id.btn_send).setOnClickListener(view -> initData());
        ViewKt.setOnDelayClickListener(findViewById(R.id.et_search), 500L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh intent, so this activity's own launch intent stays as it is and only
                // isAiPractice = 1 goes to the search screen.
                Intent intent = new Intent();
                intent.setClass(AiPracticeActivity.this, QupuSearchActivityLand.class);
                intent.putExtra("isAiPractice", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds nothing to the base handling; the category data arrives through getData's subscription
     * instead.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object obj) {
        super.OnSuccess(url, obj);
    }

    /**
     * EventBus delivers this on the main thread; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if ("refreshAiRecent".equals(event.msg)) {
            getData();
        }

    }

    /**
     * Without a network it only shows a toast and keeps the current content. zip waits for both
     * requests and pairs their first results, so the list updates only when both succeed. A
     * failure in either goes to the error toast.
     */
    private void getData() {
        if (!NetHelper.isNetWorkAvailable(this)) {
            ToastUtils.showNoNetToast(this);
            return;
        }
        // Disposing the previous load means only the latest request can update the helper, so two
        // quick taps cannot apply results out of order.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Requests run on the io scheduler, and results are delivered on the main thread, where
        // notifyDataChanged touches views.
        disposable = Observable.zip(
                ExtKt.toRxJava(RetrofitUtils.getInstance().getRecentlyMusic()),
                ExtKt.toRxJava(RetrofitUtils.getInstance().getMusicLibrary()),
                new BiFunction<RecentPracticeBean, GsongetMusicLibraryBoxBean, QupuCategoryWrapper>() {
                    @Override
                    public QupuCategoryWrapper apply(RecentPracticeBean recentPlayJsonBean, GsongetMusicLibraryBoxBean o) throws Exception {
                        return QupuCategoryHelper.convertData(AiPracticeActivity.this, recentPlayJsonBean, o, false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QupuCategoryWrapper>() {
                    @Override
                    public void accept(QupuCategoryWrapper qupuCategoryWrapper) throws Exception {
                        mCategoryHelper.notifyDataChanged(qupuCategoryWrapper);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(mContext, getString(R.string.request_error));
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a late response from reaching the helper after the activity is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
