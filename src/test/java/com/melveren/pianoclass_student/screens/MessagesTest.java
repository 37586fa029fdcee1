package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.MessageDetailTypeActivity2;
import com.melveren.pianoclass_student.activity.mine.MessageListActivity;

import org.junit.Test;

/** The message types and the messages of one type. */
public class MessagesTest extends ScreensTest {

    /** The row of the type, as the list builds it. */
    private static RecyclerView.ViewHolder typeRow(MessageListActivity types, int type) {
        RecyclerView typeList = types.findViewById(R.id.msglist);
        RecyclerView.Adapter adapter = typeList.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(typeList, adapter.getItemViewType(type));
        adapter.bindViewHolder(row, type);
        return row;
    }

    @Test
    public void messagesOfATypeShowAndAnEmptyTypeSaysSo() throws Exception {
        signIn();
        MessageListActivity types = start(MessageListActivity.class);
        RecyclerView typeList = types.findViewById(R.id.msglist);
        assertEquals(4, typeList.getAdapter().getItemCount());
        // type 1 has a new message: its badge shows
        RecyclerView.ViewHolder row = typeRow(types, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.num_msg).getVisibility());
        row.itemView.performClick();
        Intent open = next(types);
        assertEquals(1, open.getIntExtra("type", -1));

        MessageDetailTypeActivity2 list = start(MessageDetailTypeActivity2.class, open);
        RecyclerView messages = list.findViewById(R.id.msglist);
        assertEquals(2, messages.getAdapter().getItemCount()); // one message and the footer
        assertEquals("上课提醒", text(list, R.id.titleshow));
        assertEquals(View.GONE, list.findViewById(R.id.nulltip).getVisibility());
        // back on the types, type 1's message has been read: no badge
        assertEquals(View.INVISIBLE, typeRow(start(MessageListActivity.class), 1).itemView.findViewById(R.id.num_msg).getVisibility());

        MessageDetailTypeActivity2 none = start(MessageDetailTypeActivity2.class,
                new Intent(app(), MessageDetailTypeActivity2.class).putExtra("type", 3));
        assertEquals(View.VISIBLE, none.findViewById(R.id.nulltip).getVisibility());
        // the empty list's footer stays blank under the notice: no spinner, no end-of-list line
        RecyclerView empty = none.findViewById(R.id.msglist);
        RecyclerView.ViewHolder foot = empty.getAdapter().createViewHolder(empty, empty.getAdapter().getItemViewType(0));
        empty.getAdapter().bindViewHolder(foot, 0);
        assertEquals(View.GONE, foot.itemView.findViewById(R.id.progressbar).getVisibility());
        assertEquals("", ((TextView) foot.itemView.findViewById(R.id.foot_view_item_tv)).getText().toString());
    }
}
