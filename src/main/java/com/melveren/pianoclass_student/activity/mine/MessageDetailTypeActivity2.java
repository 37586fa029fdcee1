package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.MsgDetailListAdapte3;
import com.melveren.pianoclass_student.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonMyAppNews2;
import ysgq.yuehyf.com.communication.entry.MessageEntryBean2;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * The messages of one type (the "type" extra, 0..3, titled by the "title" extra), newest first,
 * a page at a time: pulling down reloads the first page, reaching the footer loads the next one.
 */
public class MessageDetailTypeActivity2 extends BaseActivity {

    private static final int PAGE_SIZE = 10;
    /** Footer states of MsgDetailListAdapte3. */
    private static final int LOADING_MORE = 1;
    private static final int NO_MORE = 2;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    @BindView(R.id.nulltip)
    Group nulltip;
    @BindView(R.id.msglist)
    RecyclerView msglist;

    private final List<MessageEntryBean2> messages = new ArrayList<>();
    private MsgDetailListAdapte3 adapter;
    private int type;
    private int pageNum = 1;
    private int requestedPage = 1;
    private boolean loading;
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail_type);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        toolbarTitle.setText(getIntent().getStringExtra("title"));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msglist.setLayoutManager(layoutManager);
        adapter = new MsgDetailListAdapte3(this, messages, R.layout.item_message);
        msglist.setAdapter(adapter);
        msglist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loading && !noMore
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    load(pageNum + 1);
                }
            }
        });
        swipeList.setOnRefreshListener(() -> load(1));
        load(1);
    }

    private void load(int page) {
        loading = true;
        RetrofitUtils.getInstance().getMyAppNews2(page, PAGE_SIZE, type)
                .enqueue(mcallpolicy.getCallbackInstance(this));
        requestedPage = page;
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        if (!(o instanceof GsonMyAppNews2)) {
            return;
        }
        // A reply for another page than the last one asked for was overtaken by a later request.
        if (!String.valueOf(requestedPage).equals(url.queryParameter("pageNum"))) {
            return;
        }
        loading = false;
        swipeList.setRefreshing(false);
        GsonMyAppNews2.ResultDataBean data = ((GsonMyAppNews2) o).getResultData();
        List<MessageEntryBean2> page = data == null ? null : data.getList();
        pageNum = requestedPage;
        if (pageNum == 1) {
            messages.clear();
        }
        if (page != null) {
            messages.addAll(page);
        }
        noMore = page == null || page.size() < PAGE_SIZE;
        adapter.changeState(noMore ? NO_MORE : LOADING_MORE);
        nulltip.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnFailed(int code, String error) {
        super.OnFailed(code, error);
        loading = false;
        swipeList.setRefreshing(false);
        nulltip.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
