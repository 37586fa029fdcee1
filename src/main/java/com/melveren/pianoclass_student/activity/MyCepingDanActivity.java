/*
 * Shows one student's assessment report for a course. onCreate reads the course id from the
 * intent, sizes and wires the views, then requests the report over the network. A successful
 * response fills the score stars, a medal chosen from the total of the five scores, an audio
 * player, a pager of screenshots and a grid of music boxes; no network or a failed request swaps
 * the scroll content for a fallback container. The radio group picks one of five categories, and
 * its handler indexes that category's text arrays by the stored score. resultData is the shared
 * state: the handler does nothing until a response has arrived.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.QupuPageAdapter;
import com.melveren.pianoclass_student.adapter.QupuboxAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.PlayMp3Help;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonStudentAttemptBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MyCepingDanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ratingBar1)
    MyRatingBar ratingBar1;
    @BindView(R.id.ratingBar2)
    MyRatingBar ratingBar2;
    @BindView(R.id.ratingBar3)
    MyRatingBar ratingBar3;
    @BindView(R.id.ratingBar4)
    MyRatingBar ratingBar4;
    @BindView(R.id.ratingBar5)
    MyRatingBar ratingBar5;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.vp_qupu)
    ViewPager vpQupu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_wenti)
    TextView tvWenti;
    @BindView(R.id.tv_tearcher_jianyi)
    TextView tvTearcherJianyi;
    @BindView(R.id.tv_qupu_count)
    TextView tvQupuCount;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.rl_1)
    View rl1;
    @BindView(R.id.rl_yuyin)
    View rlYuyin;
    @BindView(R.id.rl_note2)
    RelativeLayout rlNote2;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rg_speeth)
    RadioGroup rgSpeeth;
    @BindView(R.id.tv_msg_ask)
    TextView tvMsgAsk;
    @BindView(R.id.sl_main)
    ScrollView slMain;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    /**
     * Built once in initUi over qupuList, so OnSuccess only has to refill that list and notify the
     * adapter.
     */
    private QupuboxAdapter qupuboxAdapter;
    /**
     * The adapter keeps this same instance, so it must be cleared and refilled in place, never
     * reassigned.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    private String courseId;
    /**
     * Null until the first successful response; onCheckedChanged returns early while it is null.
     */
    private GsonStudentAttemptBillBean.ResultDataBean resultData;
    /**
     * Created on the first setView and reused on later refreshes with the new audio path; stopped
     * in onStop.
     */
    private PlayMp3Help mp3Help;
    /**
     * Kept so a refresh can remove the previous listener before adding a new one; otherwise
     * listeners would pile up, each holding an old screenshot list.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Texts shown in tvWenti, one per score: element score-1 is used, so each array needs five
     * entries for scores 1 to 5. Scores 2 and 3 share a text, as do 4 and 5; shiyin2 to shiyin5
     * follow the same layout for categories 2 to 5.
     */
    private final String[] shiyin = {
            "在识谱过程中，有一些错音，对五线谱不是很熟悉，不能够准确快速辨别音符。",
            "能够基本识别音符，并弹奏出来。",
            "能够基本识别音符，并弹奏出来。",
            "能够准确、快速的识别出曲谱中所有音符及标记，并正确的弹、唱出来。",
            "能够准确、快速的识别出曲谱中所有音符及标记，并正确的弹、唱出来。"
    };
    private final String[] shiyin2 = {
            "在弹奏时有一些错误的节奏，对节奏型不是很熟悉，不能准确的弹奏出节奏型。",
            "能够基本掌握节奏型，并弹奏出来。",
            "能够基本掌握节奏型，并弹奏出来。",
            "能够速度掌握曲目节奏型，并且能够准确的弹、拍出来。",
            "能够速度掌握曲目节奏型，并且能够准确的弹、拍出来。"
    };
    private final String[] shiyin3 = {
            "对于音乐术语及音乐符号表达欠佳，整体曲目细节处理有待加强。",
            "能够大致弹奏出曲目想要表达的感情色彩，但对于曲目细节把握不够完善。",
            "能够大致弹奏出曲目想要表达的感情色彩，但对于曲目细节把握不够完善。",
            "能够准确的感知曲目的情绪，快速、准确的弹奏表达出曲目想要传递的感情色彩。",
            "能够准确的感知曲目的情绪，快速、准确的弹奏表达出曲目想要传递的感情色彩。"
    };
    private final String[] shiyin4 = {
            "能够基本完成曲目弹奏片段，弹奏过程中时而出现手臂、手腕不放松和手型保持不够好。",
            "能够较为完整的弹奏出曲目要求，且在弹奏过程中应用较好的用力方式，保持正确的手型。",
            "能够较为完整的弹奏出曲目要求，且在弹奏过程中应用较好的用力方式，保持正确的手型。",
            "能够完整弹奏出曲目的要求，且在弹奏过程中能用正确的用力方式，保持非常好的手型。",
            "能够完整弹奏出曲目的要求，且在弹奏过程中能用正确的用力方式，保持非常好的手型。"
    };
    private final String[] shiyin5 = {
            "不善于表达，与教师沟通困难；全程不配合参与教师的教学；弹奏时坐不住，无法控制自己的行为，忽视教师指令；专注力欠佳，容易东张西望；对教师的示范完全无反应、不配合，或无法模仿。",
            "不排斥与教师的沟通，不够主动，但在教师的带动下，可以顺利进行活动；有一定的自制力，但无法持久，需要教师不断的提醒；有一定的专注力，但偶尔分神；对教师的示范，能够简单地模仿，但出现部分错误。",
            "不排斥与教师的沟通，不够主动，但在教师的带动下，可以顺利进行活动；有一定的自制力，但无法持久，需要教师不断的提醒；有一定的专注力，但偶尔分神；对教师的示范，能够简单地模仿，但出现部分错误。",
            "能够主动与教师沟通，准确地表达自我想法；主动配合教师的活动，有较强的自制力，能控制、约束自己的言行举止；有较强的专注力，全程聚精会神；对教师的示范，能够进行准确、完整的模仿。",
            "能够主动与教师沟通，准确地表达自我想法；主动配合教师的活动，有较强的自制力，能控制、约束自己的言行举止；有较强的专注力，全程聚精会神；对教师的示范，能够进行准确、完整的模仿。",
    };
    /**
     * Shown in tvTearcherJianyi and indexed like shiyin by score-1; jianyi2 to jianyi5 serve
     * categories 2 to 5.
     */
    private final String[] jianyi = {
            "小朋友放慢速度不要着急，分手一边弹一边唱谱来练习，训练眼，嘴，手的协作能力。现阶段读谱不是特别仔细，左右手都有一些错音，对五线谱不是很熟悉，不能够很准确快速的说出来是什么音，我们坚持一个月练琴的时候唱谱，就会有比较明显的改善！",
            "小朋友放慢速度不要着急，分手一边弹一边唱谱来练习，训练眼，嘴，手的协作能力。现阶段读谱不是特别仔细，左右手都有一些错音，对五线谱不是很熟悉，不能够很准确快速的说出来是什么音，我们坚持一个月练琴的时候唱谱，就会有比较明显的改善！",
            "小朋友的错音问题不是很大，但是还是要去分手练习，仔细读谱，加强对各个音区相对应的琴键的熟悉程度。不管是拍号，还是高低音谱号，都要注意了，特别是临时的升降记号要看清楚，老师建议可以搭配市面上有的视奏教材，加入简单的视奏训练。",
            "没有太多错音，完成的不错喔，对于加线上的音符要多弹多练。平时可以加入视奏教材，让识谱能力更上一步！但是哪里要断奏哪里要连奏还是要注意，还有力度记号不要忽略了，这也是音乐的一部分，还是很重要的一部分。",
            "没有错音的问题，能够快速识别不同音区音高位置，完成的太棒啦！平时可以加入视奏教材，让识谱能力更上一步！但是哪里要断奏哪里要连奏还是要注意，还有力度记号不要忽略了，这也是音乐的组成部分，而且是很重要的一部分。",

    };
    private final String[] jianyi2 = {
            "小朋友的节拍不是很稳定，一下子快一下子慢，弹奏速度不平均，前后速度不一致。老师建议可以唱基本拍，比如四二拍，我们每小节数1-2,1-2，如果是四三拍，我们每小节数1-2-3,1-2-3，四分音符我们就要弹够一拍，二分音符我们就要弹够两拍，保留足够的时值。同时可以借助节拍器，调整到适合自己的速度，有一个稳定的节拍是弹好一首曲子的基础哦，加油！",
            "小朋友的节拍不是很稳定，一下子快一下子慢，弹奏速度不平均，前后速度不一致。老师建议可以唱基本拍，比如四二拍，我们每小节数1-2,1-2，如果是四三拍，我们每小节数1-2-3,1-2-3，四分音符我们就要弹够一拍，二分音符我们就要弹够两拍，保留足够的时值。同时可以借助节拍器，调整到适合自己的速度，有一个稳定的节拍是弹好一首曲子的基础哦，加油！",
            "小朋友的节奏没有很大问题，但是还是要养成嘴巴数拍子的习惯，比如四二拍，我们每小节数1-2,1-2，如果是四三拍，我们每小节数1-2-3,1-2-3，可以在书上划分这些基本拍，从而清楚的知道第几拍是对应的什么音，碰到复杂的音符交织在一起也可以思维更清楚。继续用节拍器练习，特别要注意休止符的时值，平时可以拍手做一些节奏训练，加入乐理知识的学习。",
            "小朋友的节奏没有很大问题，但是还是要养成嘴巴数拍子的习惯，比如四二拍，我们每小节数1-2,1-2，如果是四三拍，我们每小节数1-2-3,1-2-3，可以在书上划分这些基本拍，从而清楚的知道第几拍是对应的什么音，碰到复杂的音符交织在一起也可以思维更清楚。平时也可以加入节拍器练习，特别要注意休止符的时值。可以加入乐理知识的学习。",
            "对于复杂节奏的音型有很好的把控，前后速度统一。连续的十六分音符还可以多练习，要每个音都是均匀的，建议加入乐理知识的学习，整体来说做的太棒啦！",


    };
    private final String[] jianyi3 = {
            "小朋友可以先来大声的唱一唱曲谱哦，我们对照着曲谱来看看，哪里有连线，哪里需要呼吸，怎么样唱让乐曲听上去更好听，然后试着用我们的手，让钢琴也“唱”起来，慢慢的就能越弹越好听了哦！",
            "小朋友可以试着一边弹一边唱哦，弹奏钢琴其实就是钢琴在歌唱。我们要注意曲谱上的小记号，这些标记我们都要按要求来弹，比如连线，我们需要做到手腕的落提，这样也代表我们歌唱时的呼吸，区分不同的乐句，我们就能将乐曲“唱”的更好听啦！",
            "小朋友对于曲谱上的记号还有一点陌生哦，我们要把这些表情术语都好好的记下来，然后去感受它们的区别，这样就能更好地运用到我们的弹奏中啦！我们也可以发挥自己的想象，比如cresc.是渐强，那我们在弹奏中可以加入一些画面：有个人越走越靠近，所以他的脚步声越来越大，我们再试着用钢琴表达出来，这样就能更准确哦！",
            "小朋友对于曲谱上的小记号基本都掌握了哦！那我们不止要记下来，更要带着耳朵，去感受他们的区别，这样就能更好地运用到我们的弹奏中啦！我们也可以发挥自己的想象，比如cresc.表示渐强，那我们在弹奏中可以加入一些画面，有个人越走越靠近，所以他的脚步声越来越大，我们再试着用钢琴表达出来，这样就能更准确哦！",
            "小朋友的音乐感觉很棒哦！能够很好地区分乐句，手腕的落提，表情术语的表达都做的非常好。我们可以在练习的过程中加大难度，试着用不同的力度记号练习同一乐句，比如从pp-p-mf-f,打开我们的耳朵，提高注意力，让我们对于力度的把握更加的精准，相信你一定没问题的！",
    };

    private final String[] jianyi4 = {
            "小朋友整体来说还是很不错的，知道手指、手腕需要如何做是正确的，不过我们有时候弹着弹着就松懈了，我们要当自己的小老师，时刻提醒自己，检查自己的手，有没有按要求放好哦！",
            "小朋友的手型基本保持的不错哦，只是弹奏的时候只看曲谱，有时候没有注意到手型，所以老师希望你在弹奏的过程中，不要只看着曲谱，我们可以看看曲谱，也看看双手，这样就能完成的更好啦！",
            "小朋友手型保持的不错哦，不需要老师提醒太多，自己就能完成好！不过有时弹奏的时候只看曲谱，没有注意到手型，所以老师希望你在弹奏的过程中，不要只看着曲谱，我们可以看看曲谱，也看看双手，这样就能完成的更好啦！",
            "小朋友双手协调能力很棒哦！在弹奏中也能较好的把控手型。我们试着可以不需要钢琴，加入一些节奏练习，比如用两只手来打左右手的节拍，如果没有问题，我们再试着用两只脚来打节拍，这样我们的协调能力和节奏都能更进一步哦！",
            "小朋友双手协调能力非常棒哦！在弹奏中也能较好的把控我们的手型。为了更好地提高我们的双手协调和把控节奏的能力，我们试着可以不需要钢琴，加入一些节奏练习，比如用两只手来打左右手的节拍，如果没有问题，我们再试着用两只脚来打节拍，或者用手和脚来完成，老师相信你一定会越来越强！",
    };
    private final String[] jianyi5 = {
            "小朋友很聪明，上课都能够很好地理解老师的教学内容。但是后半节课注意力不集中哦，希望下节课可以坚持下来，这样老师也可以讲更多内容。还有一点，课堂上要跟着老师来，回答提出的问题，这样才知道你是不是掌握了，掌握的怎么样。",
            "小朋友很聪明，上课都能够很好地理解老师的教学内容。但是后半节课注意力不集中哦，希望下节课可以坚持下来，这样老师也可以讲更多内容。还有一点，课堂上要跟着老师来，回答提出的问题，这样才知道你是不是掌握了，掌握的怎么样。",
            "今天这节课小朋友表现的很不错，能够比较专注听老师讲解要注意的地方，并改正，对于音乐的感悟力棒棒哒！希望接下来可以更加积极回答问题，跟老师有教学上的有更多的互动，好吗？",
            "接受能力较强，老师说的马上就可以领悟到去尝试，课堂的效率比较高。音乐模仿能力还不错，比较配合，可以快速的回答老师的问题跟着老师来，对音乐有不错的鉴赏能力，上课也比较认真，一定要继续加油保持下去哦！",
            "接受能力很强，老师说的马上就能领悟到并且做到，课堂的效率比较高，可以快速的回答老师的问题，对音乐有不错的鉴赏能力，上课也很认真，一定要继续加油保持下去哦，棒棒哒！"
    };
    /**
     * One fixed text per category, shown in tvMsgAsk; it is indexed by category (0 to 4), not by
     * score.
     */
    private final String[] ask = {
            "熟悉五线谱音高与时值，高八度与低八度，演奏法连奏和断奏，顿音和重音，力度记号的识别，以及调号，升降记号。",
            "节拍与节奏两者相辅相成共同构成音乐的骨架，支撑起音乐的律动。节奏感是指具有敏锐、敏捷的感受、领会和能正确表达音乐作品的音值相互关系的能力。要有意识地训练、培养学生的内心节奏感，保持速度均匀的基本拍。",
            "有一定的音色感知，且能很好的弹奏出曲目想要表达的感情色彩。",
            "双手协调保持一致，有良好的手指力度，且能在弹奏时控制好手的状态。",
            "专注力，理解能力，语言表达能力，自制力，模仿能力和与老师的互动能力。"
    };

    /**
     * The real onCreate body, reached only through the timing helper. Order matters: views must be
     * bound before initUi uses them, and initUi must create the adapter before getData can deliver
     * a response that notifies it.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ceping);
        ButterKnife.bind(this);
        // May be null if the extra is missing; it goes both to the adapter and to the request.
        courseId = getIntent().getStringExtra("id");
        initUi();
        getData();
        initDatas();
    }

    // The woven proxy times the original onCreate body.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs inside onCreateOriginal, so dropping this call would skip both the
        // framework call and setContentView.
        MyCepingDanActivityTiming.timedOnCreate(this, savedInstanceState);
    }

    private void initUi() {
        // Consuming every touch makes the seek bar display-only, so the user cannot drag it.
        sbPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The pager is the screen width minus the size70 dimension, with height at 4:3 and integer
        // division. For example, on a 1080 px screen with size70 at 210 px it is 870 wide and 1160
        // high.
        int screenWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size70);
        ScreenUtil.setWH(vpQupu, screenWidth, screenWidth * 4 / 3);
        // Stays hidden until OnSuccess finds at least one music box.
        rlNote.setVisibility(View.GONE);
        listQupu.setLayoutManager(new GridLayoutManager(mContext, 3));
        listQupu.addItemDecoration(new SpaceItemDecoration(8));
        qupuboxAdapter = new QupuboxAdapter(mContext, qupuList, R.layout.item_qupu_edit2, courseId);
        listQupu.setAdapter(qupuboxAdapter);
        rgSpeeth.setOnCheckedChangeListener(this);
        // rl1 spans the full width with a 4:9 height; a 1080 px width gives 480 px.
        int screenWidth1 = ScreenUtil.getScreenWidth(mContext);
        ScreenUtil.setWH(rl1, screenWidth1, screenWidth1 * 4 / 9);
    }

    private void getData() {
        // With no network, the fallback container is shown and no request is made; onFlash calls
        // this method again to retry.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            slMain.setVisibility(View.GONE);
            flContener.setVisibility(View.VISIBLE);
            return;
        }
        // The response comes back through OnSuccess or OnFailed via the callback from mcallpolicy.
        showProgressDialog();
        RetrofitUtils.getInstance().studentAttemptBill(GlobalUtils.uid, courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Null or empty text gives 0, "4" gives 4, and non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    private int s2int(String text) {
        int value;
        if (!TextUtils.isEmpty(text)) {
            value = Integer.valueOf(text);
        } else {
            value = 0;
        }
        return value;
    }


    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        // Visibility is swapped back here, so a successful retry after a failure brings the
        // content back.
        flContener.setVisibility(View.GONE);
        slMain.setVisibility(View.VISIBLE);
        if (bean instanceof GsonStudentAttemptBillBean) {
            resultData = ((GsonStudentAttemptBillBean) bean).getResultData();
            setView(resultData);
            // setChecked(true) on a button that is already checked does not fire the listener, so
            // the handler is called directly to redraw texts from the new data; otherwise checking
            // rb1 fires it.
            if (rb1.isChecked()) {
                onCheckedChanged(rgSpeeth, R.id.rb_1);
            } else {
                rb1.setChecked(true);
            }
            List<CourseMusicBox> courseMusicDetails1 = resultData.getCourseMusicDetails();
            // Clearing first makes a refresh replace the items rather than append to them; a null
            // list from the server leaves the grid empty.
            qupuList.clear();
            if (courseMusicDetails1 != null) {
                qupuList.addAll(courseMusicDetails1);
            }
            if (qupuList.size() > 0) {
                rlNote.setVisibility(View.VISIBLE);
            }
            qupuboxAdapter.notifyDataSetChanged();
        }
    }

    private void setView(GsonStudentAttemptBillBean.ResultDataBean bean) {
        tvName.setText(bean.getStudentName());
        List<String> musicList = bean.getScreenshotList();
        tvTime.setText(bean.getCourseDate());
        ratingBar1.setSelectedNumber(s2int(bean.getScore1()));
        ratingBar2.setSelectedNumber(s2int(bean.getScore2()));
        ratingBar3.setSelectedNumber(s2int(bean.getScore3()));
        ratingBar4.setSelectedNumber(s2int(bean.getScore4()));
        ratingBar5.setSelectedNumber(s2int(bean.getScore5()));
        // Each empty score counts as 0. Totals below 11 get medal_c, 11 to 15 medal_b, 16 to 20
        // medal_a, and 21 or more medal_s; for example 3+4+3+4+3 = 17 gives medal_a.
        int score = s2int(bean.getScore1()) + s2int(bean.getScore2()) + s2int(bean.getScore3())
                + s2int(bean.getScore4()) + s2int(bean.getScore5());
        if (score < 11) {
            ivMedal.setImageResource(R.drawable.medal_c);
        } else if (score < 16) {
            ivMedal.setImageResource(R.drawable.medal_b);
        } else if (score < 21) {
            ivMedal.setImageResource(R.drawable.medal_a);
        } else {
            ivMedal.setImageResource(R.drawable.medal_s);
        }
        String url = bean.getAudioPath();
        // The comment field is passed as the player's second argument alongside the audio path.
        String mp3Id = bean.getComment();
        if (mp3Help == null) {
            mp3Help = new PlayMp3Help(rlYuyin, url, mp3Id);
        } else {
            mp3Help.setAudioPath(url, mp3Id);
        }
        // With no screenshots the section is hidden, and the method returns before any pager or
        // listener is set.
        if (musicList == null || musicList.size() == 0) {
            rlNote2.setVisibility(View.GONE);
            return;
        }
        rlNote2.setVisibility(View.VISIBLE);
        // A new adapter starts at page 0, so the counter starts at 1.
        tvQupuCount.setText("1/" + musicList.size());
        // The bill holds the screenshots' addresses; the pager shows pages.
        QupuPageAdapter qupuPageAdapter = new QupuPageAdapter(musicList.stream().map(MusicListBean::new).collect(Collectors.toList()), mContext);
        vpQupu.setAdapter(qupuPageAdapter);
        if (pageChangeListener != null) {
            vpQupu.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position is zero-based, so page 2 of 5 shows "3/5"; musicList is captured from
                // this call.
                tvQupuCount.setText((position + 1) + "/" + musicList.size());
            }
        };
        vpQupu.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Hides the report and shows the fallback container, where onFlash can retry.
     */
    @Override
    public void OnFailed(int code, String error) {
        super.OnFailed(code, error);
        flContener.setVisibility(View.VISIBLE);
        slMain.setVisibility(View.GONE);
    }

    private void initDatas() {
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_flash)
    public void onFlash() {
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped whenever the activity leaves the foreground; mp3Help is still null
        // if no response has arrived.
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The listener is attached in initUi, before any data exists, so clicks before a response
        // are ignored.
        if (resultData == null) {
            return;
        }
        switch (i) {
            case R.id.rb_1:
                // A missing or zero score is raised to 1 so that it indexes element 0; a score of
                // "4" selects element 3 of shiyin and jianyi. The same steps repeat in each case
                // below with that category's arrays and ask entry.
                int scroe = s2int(resultData.getScore1());
                scroe = Math.max(scroe, 1);
                ratingBar.setSelectedNumber(scroe);
                tvWenti.setText(shiyin[scroe - 1]);
                tvTearcherJianyi.setText(jianyi[scroe - 1]);
                // The title is the "what" string resource, then the radio button's label, then a
                // question mark.
                tvMsg.setText(getString(R.string.what) + rb1.getText() + "?");
                tvMsgAsk.setText(ask[0]);
                break;
            case R.id.rb_2:
                int scroe2 = s2int(resultData.getScore2());
                scroe2 = Math.max(scroe2, 1);
                ratingBar.setSelectedNumber(scroe2);
                tvWenti.setText(shiyin2[scroe2 - 1]);
                tvTearcherJianyi.setText(jianyi2[scroe2 - 1]);
                tvMsg.setText(getString(R.string.what) + rb2.getText() + "?");
                tvMsgAsk.setText(ask[1]);
                break;
            case R.id.rb_3:
                int scroe3 = s2int(resultData.getScore3());
                scroe3 = Math.max(scroe3, 1);
                ratingBar.setSelectedNumber(scroe3);
                tvWenti.setText(shiyin3[scroe3 - 1]);
                tvTearcherJianyi.setText(jianyi3[scroe3 - 1]);
                tvMsg.setText(getString(R.string.what) + rb3.getText() + "?");
                tvMsgAsk.setText(ask[2]);
                break;
            case R.id.rb_4:
                int scroe4 = s2int(resultData.getScore4());
                scroe4 = Math.max(scroe4, 1);
                ratingBar.setSelectedNumber(scroe4);
                tvWenti.setText(shiyin4[scroe4 - 1]);
                tvTearcherJianyi.setText(jianyi4[scroe4 - 1]);
                tvMsg.setText(getString(R.string.what) + rb4.getText() + "?");
                tvMsgAsk.setText(ask[3]);
                break;
            case R.id.rb_5:
                int scroe5 = s2int(resultData.getScore5());
                scroe5 = Math.max(scroe5, 1);
                ratingBar.setSelectedNumber(scroe5);
                tvWenti.setText(shiyin5[scroe5 - 1]);
                tvTearcherJianyi.setText(jianyi5[scroe5 - 1]);
                tvMsg.setText(getString(R.string.what) + rb5.getText() + "?");
                tvMsgAsk.setText(ask[4]);
                break;
        }
    }
}
