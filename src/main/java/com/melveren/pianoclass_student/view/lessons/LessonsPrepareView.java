/*
 * Inflates a layout with a title, two RecyclerViews, a picture container, a sign button and a
 * bottom section into this LinearLayout, then exposes those children through getters and adapter
 * setters. Clicks on the sign button go to one optional LessonsPrepareClickListener, which callers
 * register with its setter and may leave null. setShowType picks the title text from the type
 * constant, setCanEdit shows or hides the sign button, and hideBottomContent removes the bottom
 * section, so together these calls decide what the view presents.
 */
package com.melveren.pianoclass_student.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;

public class LessonsPrepareView extends LinearLayout implements LessonsView {


    private TextView typeTitle;
    private RecyclerView mTopRecyclerView;
    private RecyclerView mBottomRecyclerView;
    private FrameLayout rlNewPic;
    private Button mBtnSign;
    private TextView btnBiaoji;
    private RelativeLayout mBottomContent;
    private LessonsPrepareClickListener mLessonsPrepareClickListener;
    private int type = 1;//1乐谱  2ppt
    private boolean isEdit = true; //是否可编辑，默认可编辑
    private final Boolean canEdit = true;

    /**
     * The type field starts at TYPE_CHART, but the title text only changes once setShowType is
     * called.
     */
    public static final int TYPE_CHART = 1;//图谱
    public static final int TYPE_COURSEWARE = 2;//课件

    private final LayoutInflater mLayoutInflater;

    public void setLessonsPrepareClickListener(LessonsPrepareClickListener lessonsPrepareClickListener) {
        this.mLessonsPrepareClickListener = lessonsPrepareClickListener;
    }

    public FrameLayout getRlNewPic() {
        return rlNewPic;
    }

    public TextView getTypeTitle() {
        return typeTitle;
    }

    public RecyclerView getPrepareList() {
        return mTopRecyclerView;
    }

    public RecyclerView getBottomRecyclerView() {
        return mBottomRecyclerView;
    }

    public LessonsPrepareView(Context context) {
        this(context,null);
    }

    public LessonsPrepareView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the layout's children direct descendants, so initView can look
        // them up by id.
        mLayoutInflater.inflate(R.layout.layout_prepare_lesson,this);

        initView();

    }

    private void initView() {
        typeTitle = findViewById(R.id.tv_type_title);

        mTopRecyclerView = findViewById(R.id.list_new);

        mBtnSign = findViewById(R.id.btn_biaoji);

        mBottomRecyclerView = findViewById(R.id.list_new_jietu);

        rlNewPic = findViewById(R.id.rl_new_pic);

        btnBiaoji = findViewById(R.id.tvBiaoJiTitle);

        mBottomContent = findViewById(R.id.rl_bottom_content);

        // The listener is read when the click happens rather than captured here, so one registered
        // after construction still receives clicks.
        mBtnSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLessonsPrepareClickListener != null)
                    mLessonsPrepareClickListener.signClick();
            }
        });

    }

    public void hideTopContent() {

    }

    public void setHuiKe() {

    }

    /**
     * GONE also releases the section's space in the layout, unlike INVISIBLE.
     */
    public void hideBottomContent() {
        mBottomContent.setVisibility(GONE);
    }

    /**
     * Callback fired from the sign button's click handler, which Android runs on the main thread.
     */
    public interface LessonsPrepareClickListener {
        void signClick();
    }


    /**
     * Configures the same RecyclerView that getPrepareList returns; a non-null divider is appended
     * to any decorations already present.
     */
    public void setTopListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(divider != null)
            mTopRecyclerView.addItemDecoration(divider);
        mTopRecyclerView.setLayoutManager(layoutManager);
        mTopRecyclerView.setAdapter(adapter);
    }

    public void setTopListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setTopListAdapter(null,layoutManager,adapter);
    }

    /**
     * Configures the RecyclerView that getBottomRecyclerView returns, with the same append rule
     * for dividers.
     */
    public void setBottomListAdapter(RecyclerView.ItemDecoration divider, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(divider != null)
            mBottomRecyclerView.addItemDecoration(divider);
        mBottomRecyclerView.setLayoutManager(layoutManager);
        mBottomRecyclerView.setAdapter(adapter);
    }

    public void setBottomListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setBottomListAdapter(null,layoutManager,adapter);
    }

    /**
     * Only TYPE_CHART selects plz_beike_qupu; for example setShowType(1) shows plz_beike_qupu,
     * while setShowType(2), or any other value such as 0, shows plz_beike_ppt.
     */
    public void setShowType(int type) {
        this.type = type;
        if (type == TYPE_CHART) {
            typeTitle.setText(R.string.plz_beike_qupu);
        } else {
            typeTitle.setText(R.string.plz_beike_ppt);
        }
    }

    /**
     * INVISIBLE keeps the button's space, so the surrounding layout does not shift when editing is
     * toggled.
     */
    public void setCanEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            mBtnSign.setVisibility(View.VISIBLE);
        } else {
            mBtnSign.setVisibility(View.INVISIBLE);
        }

    }
}
