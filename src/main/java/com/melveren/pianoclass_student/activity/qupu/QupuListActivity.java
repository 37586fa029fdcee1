/*
 * Shows the scores of one music library and lets the user pick some to attach to a course.
 * onCreate reads the intent extras and decodes the course id into one of three upload modes. It
 * then fetches the library detail, and OnSuccess appends the returned scores to qupuList and fills
 * the header. An intent flag picks one of two adapters and the matching endpoint, and both
 * adapters are built on qupuList. Items toggled through changeCheck collect in checkQupuList, and
 * uploadQupu sends their ids as one comma-joined string to the endpoint chosen by the mode flags.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.ViewKt;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.RTCBaseActivity;
import com.melveren.pianoclass_student.activity.practice.adapter.AiQupuListAdapter1;
import com.melveren.pianoclass_student.adapter.QupuListAdapter;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean3;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuListActivity extends RTCBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    @BindView(R.id.rl_top)
    View rlTop;
    /**
     * Handed to whichever adapter is created, so both read rows straight from this list; OnSuccess
     * appends to it and then notifies that adapter.
     */
    private final List<MusicListInfo> qupuList = new ArrayList<>();
    /**
     * Scores currently selected for upload, added and removed only through changeCheck.
     */
    private final List<MusicListInfo> checkQupuList = new ArrayList<>();
    private QupuListAdapter adapter;
    private AiQupuListAdapter1 adapter1;
    private TextView tv_name;
    private TextView tv_author;
    private TextView tv_count;
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    private ImageView iv_piano_class;
    private String courseId,otherCourseId;
    private boolean isFromSearch;//是否从搜索界面过来
    private final int toolbarWidth = -1;
    private String keyWords;
    private int size;
    private int isAipractice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-zero means AI-practice mode, which selects adapter1 and the
        // getEleMusicLibraryDetail2 request instead of adapter and getMusiclibraryDetail.
        isAipractice = getIntent().getIntExtra("isAipractice", 0);
        setContentView(R.layout.activity_qupulist);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        if (!TextUtils.isEmpty(courseId) && courseId != null) {
            // Decodes the suffix into a mode. "123:bk" or "123:hzk" sets isclass and leaves "123".
            // "123:" splits to just ["123"], because split drops trailing empty strings, so it
            // reaches the endsWith branch, sets isotm and leaves "123". Plain "123" sets isoto.
            // "123:other" keeps "123" but sets no flag.
            if (courseId.split(":").length > 1) {
                if (courseId.split(":")[1].equals("bk") || courseId.split(":")[1].equals("hzk")) {
                    isclass = true;
                }
                courseId = courseId.split(":")[0];

            } else if (courseId.endsWith(":")) {
                isotm = true;
                courseId = courseId.split(":")[0];
            } else {
                isoto = true;
            }
        }
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        isFromSearch = getIntent().getBooleanExtra("isQuPuFromSearch", false);

        initView();
        showProgressDialog();
        getData();
    }
    private boolean isoto = false;
    private boolean isclass=false;
    private boolean isotm = false;
    private void initView() {
        View head = LayoutInflater.from(this).inflate(R.layout.activity_musiclist_head, null);
        tv_name = head.findViewById(R.id.tv_name);
        tv_author = head.findViewById(R.id.tv_author);
        tv_count = head.findViewById(R.id.tv_count);
        iv_piano_class = head.findViewById(R.id.iv_piano_class);
        // The score count in the header is shown only when the screen was not opened from search.
        if (!isFromSearch) {
            tv_count.setVisibility(View.VISIBLE);
        }
        String tag = getIntent().getStringExtra("tag");
        keyWords = getIntent().getStringExtra("keyword");
        size = getIntent().getIntExtra("size", 0);
        // The right toolbar action is labelled only in normal mode, and only when the tag extra is
        // not "1".
        if (isAipractice == 0) {
            if (!"1".equals(tag)) {
                tvRight.setText(R.string.add_course);
            }
        }
        toolbarTitle.setText(R.string.music_detail);

        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        if (isAipractice != 0) {
            adapter1 = new AiQupuListAdapter1(mContext, qupuList, R.layout.item_music_list_ai, isAipractice, getIntent().getStringExtra("id"));
            adapter1.setKeyword(keyWords);
            recyclelist.setAdapter(adapter1);
        }else {
            // The adapter gets the raw courseId extra, suffix included, not the decoded field.
            adapter = new QupuListAdapter(mContext, qupuList, R.layout.item_music_list, tag, keyWords, getIntent().getStringExtra("courseId"), otherCourseId);
            recyclelist.setAdapter(adapter);
        }
        // The header is added after the adapter is set, so it scrolls as the first row of the
        // list.
        recyclelist.addHeaderView(head);

        // This local shadows the bound tvRight field. The click goes through a 2000 ms delay
        // listener so one tap cannot start two uploads.
        View tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            ViewKt.setOnDelayClickListener(tvRight, 2000L, (View.OnClickListener) v -> uploadQupu());
        }
    }

    /**
     * Any ListEvent of MusicListBean delivered on the main thread simply closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {
        finish();
    }

    private void getData() {
        // With no network, flContener is shown only when nothing has been loaded yet, so existing
        // rows stay on screen.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            if (qupuList == null || qupuList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            return;
        }
        String libraryId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(libraryId)) {
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
        } else {
            // The callback is built around this activity. The bean type that comes back decides
            // which branch of OnSuccess runs.
            if (isAipractice != 0) {
                RetrofitUtils.getInstance().getEleMusicLibraryDetail2(libraryId, keyWords).enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                RetrofitUtils.getInstance().getMusiclibraryDetail(GlobalUtils.uid, libraryId, keyWords).enqueue(mcallpolicy.getCallbackInstance(this));
            }
        }
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object result) {
        super.OnSuccess(httpUrl, result);
        // Any success hides the error layer that getData or OnFailed may have shown.
        flContener.setVisibility(View.GONE);
        if (result instanceof GsonGetMusiclibraryDetailBean) {
            GsonGetMusiclibraryDetailBean bean = (GsonGetMusiclibraryDetailBean) result;
            GsonGetMusiclibraryDetailBean.ResultDataBean resultData = bean.getResultData();
            if (resultData == null) return;
            List<MusicListInfo> musicList = resultData.getMusicList();
            if (musicList != null) {
                // Rows are appended, not replaced, so each successful load adds its music list to
                // whatever is already shown.
                qupuList.addAll(musicList);
            }
            // GsonGetMusiclibraryDetailBean comes from the normal-mode request, so adapter is the
            // one that exists here.
            adapter.notifyDataSetChanged();

            EduMusiclibraryBean eduMusiclibrary = resultData.getEduMusiclibrary();
            if (eduMusiclibrary == null) return;
            tv_name.setText(eduMusiclibrary.getName());
            tv_author.setText(eduMusiclibrary.getContent());
            // Shows the amount followed by the R.string.shou text, for example an amount of 8
            // followed by that text.
            tv_count.setText(eduMusiclibrary.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(eduMusiclibrary.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        } else if (result instanceof GsonGetMusiclibraryDetailBean3) {
            GsonGetMusiclibraryDetailBean3 bean = (GsonGetMusiclibraryDetailBean3) result;
            GsonGetMusiclibraryDetailBean3.ResultDataBean resultData = bean.getResultData();
            if (resultData == null) return;
            List<MusicListInfo> musicList = resultData.getMusicList();
            if (musicList != null) {
                qupuList.addAll(musicList);
            }
            // GsonGetMusiclibraryDetailBean3 comes from the AI-practice request, where only
            // adapter1 is created.
            adapter1.notifyDataSetChanged();

            EduMusiclibraryBean eduMusiclibrary = resultData.getEduMusiclibrary();
            if (eduMusiclibrary == null) return;
            tv_name.setText(eduMusiclibrary.getName());
            tv_author.setText(eduMusiclibrary.getContent());
            tv_count.setText(eduMusiclibrary.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(eduMusiclibrary.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        // On failure, the error layer appears only when the list is still empty.
        if (qupuList == null || qupuList.size() == 0) {
            flContener.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        getData();
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    public void uploadQupu() {
        if (checkQupuList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.plz_select_qupu));
            return;
        }
        // Joins the selected ids with commas, for example ids 5, 8 and 13 become "5,8,13". The sb
        // builder is never null past this loop, because the empty case already returned.
        StringBuilder sb = null;
        for (MusicListInfo musicListInfo : checkQupuList) {
            if (sb == null) {
                sb = new StringBuilder(musicListInfo.getId());
            } else {
                sb.append(",").append(musicListInfo.getId());
            }
        }
        // A missing otherCourseId is sent as an empty string to the class upload.
        if (TextUtils.isEmpty(otherCourseId)){
            otherCourseId = "";
        }
        showProgressDialog(getString(R.string.uploading));
        // Blocks further taps on the right action until the request ends. Each path below makes it
        // clickable again.
        tvRight.setClickable(false);
        Call<GsonSimpleBean> call = null;
        // The checks follow the order isclass, isotm, isoto. onCreate sets at most one of these
        // flags.
        if (isclass) {
            call = RetrofitUtils.getInstance().uploadEduCourseMusic(courseId,otherCourseId,sb.toString(),GlobalUtils.uid);
        }
        else if (isotm) {
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTM(courseId,sb.toString(),GlobalUtils.uid);
        }
        else if (isoto) {
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTO(courseId,sb.toString());
        }
        // When the course id gave no mode, nothing is sent and the UI is restored at once.
        if (call==null){
            stopProgressDialog();
            tvRight.setClickable(true);
            return;
        }

            call.enqueue(new Callback<GsonSimpleBean>() {
                @Override
                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                    // A reply code of "0" counts as success. It posts the "changeCourseMusicBox"
                    // string event before closing the screen; any other code shows the server's
                    // reply message.
                    if (response.isSuccessful()) {
                        GsonSimpleBean body = response.body();
                        if ("0".equals(body.getReplyCode())) {
                            ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                            EventBus.getDefault().post("changeCourseMusicBox");
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, body.getReplyMsg());
                        }
                    }
                    stopProgressDialog();
                    tvRight.setClickable(true);
                }

                @Override
                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                    stopProgressDialog();
                    // A transport failure also closes the screen, after hiding the progress
                    // dialog.
                    finish();
                    tvRight.setClickable(true);
                }
            });
        }

    public void changeCheck(MusicListInfo musicListInfo) {
        if (contains(musicListInfo)) {
            checkQupuList.remove(musicListInfo);

        } else {
            // The size extra counts toward a limit of 12. With size 10, two picks succeed (0+10
            // and 1+10 are under 12), and a third (2+10) shows the most_12 toast.
            if (checkQupuList.size() + size < 12) {
                checkQupuList.add(musicListInfo);
            } else {
                ToastUtils.showToast(mContext, getString(R.string.most_12));
            }
        }

    }

    public boolean contains(MusicListInfo musicListInfo) {

        // Membership uses List.contains, so it depends on MusicListInfo's equals.
        return checkQupuList.contains(musicListInfo);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
