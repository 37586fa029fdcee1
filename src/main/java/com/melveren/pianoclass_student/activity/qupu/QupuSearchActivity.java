/*
 * Searches a music library by the typed keyword and shows the matches in a list. Each text change
 * or IME search action reposts one delayed message on SearchHandler, so getData runs once the
 * input has been still for 500 ms; pull-to-refresh calls getData directly. getData takes one of
 * two request paths. When isAiPractice is above zero it makes an RxJava call whose Disposable is
 * kept so a newer search cancels the older one. Otherwise it makes a callback request whose answer
 * reaches OnSuccess, where replies for a stale keyword are ignored. Both paths refill the shared
 * qupuList and toggle the empty-result panel.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupukulistAdapter2;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.SystemTool;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.bean.GsonAiMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuSearchActivity extends BaseActivity implements TextWatcher {
    /**
     * The single message type SearchHandler handles; removeMessages with it cancels a pending
     * debounced search.
     */
    private static final int MESSAGE_FILTER = 1;
    String type;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.list)
    RecyclerView recyclelist;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    /**
     * Cleared and refilled in place by both search paths rather than replaced; the adapter is
     * built from this list in initView.
     */
    private final List<LibraryListBean> qupuList = new ArrayList<>();
    private String subjectId;
    private QupukulistAdapter2 adapter;
    private String courseId;
    private String otherCourseId;
    /**
     * Keyword of the latest getData call; OnSuccess compares replies against it, and the adapter
     * is given it with each filled result.
     */
    private String keyword;
    private Handler msearchHandler;
    /**
     * Subscription of the in-flight RxJava search, disposed before a new one starts and in
     * onDestroy so a late reply cannot touch the views.
     */
    private Disposable searchDisposable;
    /**
     * Defaults to 0, which selects the subject-based callback search and requires subjectId; any
     * positive value selects the RxJava search, and 2 also records an analytics click on the IME
     * search action.
     */
    private int isAiPractice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Extras are read before initView because the adapter and the IME listener built there use
        // isAiPractice, courseId and otherCourseId.
        isAiPractice = getIntent().getIntExtra("isAiPractice", 0);
        subjectId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("courseId");
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        initView();
    }

    private void initView() {
        // The handler must exist before the text watcher is added, since afterTextChanged posts to
        // it on the first edit.
        msearchHandler = new SearchHandler();
        searchEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        searchEtInput.addTextChangedListener(this);
        searchEtInput.requestFocus();
        searchEtInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (isAiPractice == 2) {
                    UmengUtils.toClick(mContext, "素材库_搜索", "确认搜索");
                }
                // Removing any pending message first means a search action right after typing
                // still yields a single getData call, 500 ms later.
                msearchHandler.removeMessages(MESSAGE_FILTER);
                msearchHandler.sendEmptyMessageDelayed(MESSAGE_FILTER, 500);
                SystemTool.hideKeyBoard(QupuSearchActivity.this);
                return true;
            }
            return false;
        });
        adapter = new QupukulistAdapter2(mContext, qupuList, R.layout.item_qupu_main, courseId, otherCourseId, isAiPractice);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclelist.setAdapter(adapter);
        // Pull-to-refresh reruns the current keyword; the spinner is stopped by the success or
        // failure callbacks of either path.
        swipeList.setEnabled(true);
        swipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    public void getData() {
        // Without a subject id the non-AI path has nothing to query, so it stops here; the AI path
        // proceeds without one.
        if (TextUtils.isEmpty(subjectId) && isAiPractice == 0) {
            return;
        }
        keyword = searchEtInput.getText().toString();
        // An empty keyword makes no request and leaves the current list and the empty panel
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        if (isAiPractice > 0) {
            // Disposing the previous subscription drops an older AI search still in flight, which
            // is how this path avoids stale results instead of the keyword check in OnSuccess.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            searchDisposable = RetrofitUtils.getInstance().getAiMusicLibraryByWords(keyword)
                    .subscribeOn(Schedulers.io())
                    //在UI线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GsonAiMusicLibraryBoxBean>() {
                        @Override
                        public void accept(GsonAiMusicLibraryBoxBean gsonAiMusicLibraryBoxBean) throws Exception {
                            swipeList.setRefreshing(false);
                            // The list is cleared before the null check so a null or empty result
                            // shows the no-result panel instead of the previous matches.
                            qupuList.clear();
                            List<LibraryListBean> resultData = gsonAiMusicLibraryBoxBean.getResultData();
                            if (resultData != null && resultData.size() > 0) {
                                qupuList.addAll(resultData);
                                adapter.setKeyWord(keyword);
                            }
                            if (qupuList != null && qupuList.size() >= 1) {
                                rlNomsg.setVisibility(View.GONE);
                            } else {
                                rlNomsg.setVisibility(View.VISIBLE);
                                tvNomsg.setText(R.string.no_qupu);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On error the previous list stays and only the refresh spinner is
                            // stopped.
                            throwable.printStackTrace();
                            swipeList.setRefreshing(false);
                        }
                    });
        } else {
            // An empty courseId picks getMyMusicLibraryBoxByKeyword, otherwise
            // searchMusicLibraryBox; both send the keyword, subject id and the same fixed
            // arguments, and are answered through OnSuccess or OnFailed below.
            if (TextUtils.isEmpty(courseId)) {
                RetrofitUtils.getInstance().getMyMusicLibraryBoxByKeyword(keyword, subjectId, "3", "2").enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                RetrofitUtils.getInstance().searchMusicLibraryBox(keyword, subjectId, "3", "2").enqueue(mcallpolicy.getCallbackInstance(this));
            }

        }

    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        // The spinner is stopped before the type and keyword checks, so even a dropped stale reply
        // ends the refresh animation.
        swipeList.setRefreshing(false);
        if (o instanceof GsongetMusicLibraryBoxBean) {
            // An answer to an earlier keyword is dropped, so only the latest search fills the list.
            if (!TextUtils.equals(keyword, url.queryParameter("keyword"))) {
                return;
            }
            List<GsongetMusicLibraryBoxBean.ResultDataBean> resultData = ((GsongetMusicLibraryBoxBean) o).getResultData();
            qupuList.clear();
            if (resultData != null && resultData.size() > 0) {
                // Only the library list of the first result entry is shown; any further entries
                // are ignored.
                qupuList.addAll(resultData.get(0).getLibraryList());
                adapter.setKeyWord(keyword);
            }

            if (qupuList != null && qupuList.size() >= 1) {
                rlNomsg.setVisibility(View.GONE);
            } else {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText(R.string.no_qupu);
            }
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        swipeList.setRefreshing(false);
    }

    /**
     * Any ListEvent of music items closes the search screen, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the text, reschedules the search; an emptied field then
        // reaches getData and stops at the empty-keyword check.
        msearchHandler.removeMessages(MESSAGE_FILTER);
        msearchHandler.sendEmptyMessageDelayed(MESSAGE_FILTER, 500);
        // Visibility changes only when needed. Typing "ab" shows the clean icon at "a" (length 1)
        // and skips the update at "b" (length 2, already visible). Deleting back to "" hides it.
        if (!(s.length() > 1 && clean.getVisibility() == View.VISIBLE))
            if (s.length() > 0) {
                clean.setVisibility(View.VISIBLE);
            } else {
                clean.setVisibility(View.GONE);
            }
    }

    @OnClick(R.id.tv_right)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending debounced searches and the AI subscription are cancelled before the views go
        // away, so no getData call or AI reply reaches a destroyed activity.
        msearchHandler.removeMessages(MESSAGE_FILTER);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.clean)
    public void onViewClicked() {
        // Setting empty text triggers afterTextChanged, which hides this icon and schedules a
        // search that returns without a request.
        searchEtInput.setText("");
    }

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        // The "changeCourseMusicBox" string event closes the screen; other strings are handled by
        // the superclass alone.
        if ("changeCourseMusicBox".equals(event)) {
            finish();
        }
    }

    /**
     * Inner Handler created on the main thread in initView, so getData runs on the UI thread,
     * where it reads the EditText and starts requests.
     */
    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_FILTER:
                    getData();
                    break;
            }
        }
    }
}
