/*
 * Shows a fixed list of four message types whose hot markers are refreshed from the server.
 * onCreate$original creates one MessageTypeBean placeholder for each type index from 0 to 3. It
 * binds them to a vertical WrapRecyclerView through MsgTypeListAdapter. Each onResume requests the
 * message types again. OnSuccess copies the hot flag of each returned bean onto the placeholder at
 * that bean's type index, then redraws the rows.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.MsgTypeListAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetMsgTypeNew;
import ysgq.yuehyf.com.communication.entry.MessageTypeBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.msglist)
    WrapRecyclerView msglist;
    MsgTypeListAdapter mymsg;

    /**
     * Placeholders shared with the adapter. Their positions double as type indexes, so entries are
     * only updated in place after onCreate$original fills them.
     */
    List<MessageTypeBean> newlist = new ArrayList<>();


    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.msg_notify);
        for (int i = 0; i < 4; i++) {
            newlist.add(new MessageTypeBean(i, false));
        }
        mymsg = new MsgTypeListAdapter(this, newlist, R.layout.item_msglist);
        msglist.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        msglist.setAdapter(mymsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        MyApplication mApplication = (MyApplication) getApplication();
        mApplication.getUserInfoData();
        RetrofitUtils.getInstance().getMsgType().enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        if (object instanceof GsonGetMsgTypeNew) {
            List<MessageTypeBean> list = ((GsonGetMsgTypeNew) object).getResultData();
            if (list != null && list.size() > 0) {
                for (MessageTypeBean bean : list) {
                    // bean.getType() is used as a list index, so it must lie between 0 and 3. A
                    // type of 2 updates the third row; an index outside that range makes get
                    // throw.
                    newlist.get(bean.getType()).setShowHot(bean.isShowHot());
                }
            }
            // This runs even when the reply list is null or empty, so the rows redraw with their
            // current flags.
            mymsg.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    // Timing wrapper woven around onCreate$original
    @Override
    protected void onCreate(Bundle bundle) {
        MessageListActivity$_boostWeave.MethodProxy_onCreate2(this, bundle);
    }
}
