/*
 * Collects a feedback text of up to 200 characters plus pictures, and on submit uploads the
 * pictures and a merged copy of the app's log files to cloud storage before posting the feedback.
 * Submitting starts two chains at once: updataLog merges logs on a worker thread and asks for a
 * log token, and updataPic asks for one token per picture. Each token reply arrives in OnSuccess,
 * which records a PicBean for the file's future URL and starts its upload. Every upload completion
 * re-arms a 2-second handler message, so configMsg posts the feedback once uploads have gone
 * quiet, guarded by isConfig.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.web.ZipManagerKt;
import com.melveren.pianoclass_student.adapter.YijianAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.eventbus.PicEvent;
import com.melveren.pianoclass_student.utils.CmdUtils;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.SpaceItemDecoration;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.example.commonlib.view.ForbidEmojiEditText;

import java.io.File;
import java.io.InputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.zego.zegoliveroom.ZegoLiveRoom;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class YijianActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_name)
    ForbidEmojiEditText etName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.list)
    RecyclerView list;

    private YijianAdapter yijianAdapter;

    /**
     * Picture sources shown by the adapter: local file paths, or segments appended to the external
     * images content URI (see OnSuccess). An empty string entry stands for the add-picture slot.
     */
    private final List<String> pics = new ArrayList<>();

    /**
     * Remote URLs and types that configMsg sends as feedbackFiles; type 1 is a picture, 3 the log
     * file. Entries are added when a token arrives, before the upload finishes.
     */
    private List<PicBean> picBeans = new ArrayList<>();


    private final UploadManager uploadManager = new UploadManager();

    /**
     * Set when the delayed message first fires so the feedback is posted once per attempt;
     * OnFailed clears it so a later attempt can post again.
     */
    private boolean isConfig;

    /**
     * Message 0 works as a debounce timer: each completion removes it and sends it again 2 s
     * later, so only the last one reaches handleMessage.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isConfig) {
                isConfig = true;
                configMsg();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weaver proxy, which runs onCreateOriginal and logs how long it took.
        YijianActivityWeaver.proxyOnCreate(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian);
        ButterKnife.bind(this);
        initView();
        CmdUtils.needend = true;
        // Starts the live-room SDK's own log upload on a background thread so it does not hold up
        // creation.
        new Thread() {
            @Override
            public void run() {
                super.run();
                ZegoLiveRoom.uploadLog();
            }
        }.start();
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        // Clearing isConfig lets the next debounced message, or the next submit, post the feedback
        // again after a failed request.
        isConfig = false;
    }

    private void initView() {
        toolbarTitle.setText(R.string.advice_comment);
        tvRight.setText(R.string.config);
        list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new SpaceItemDecoration(8));
        // The empty string is the add-picture slot the adapter shows after the chosen pictures.
        pics.add("");
        yijianAdapter = new YijianAdapter(mContext, pics, R.layout.item_pic2);
        list.setAdapter(yijianAdapter);

        // The length filter caps input at 200 characters; afterTextChanged trims anything longer
        // that gets through and keeps the counter current, e.g. "57/200".
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 200) {
                    ToastUtils.showToast(mContext, getString(R.string.most_200_text));
                    etName.setText(s.delete(200, s.length()));
                    etName.setSelection(200);
                }
                tvCount.setText(etName.getText().length() + "/200");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries the picker's list under "select_result". The slot is removed
        // before appending and put back only below three entries: one existing plus one picked
        // gives [a, b, ""], while three pictures leave no slot.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            pics.remove("");
            pics.addAll(list);
            if (pics.size() < 3) {
                pics.add("");
            }
            yijianAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object obj) {
        // Token i is used for pics.get(i); the order lines up because updataPic removed the add
        // slot before asking and re-added it at the end.
        if (obj instanceof GsonTokensBean) {
            List<GsonTokensBean.ResultDataBean> resultData = ((GsonTokensBean) obj).getResultData();
            // Drops picture entries from an earlier submit so a retry does not send them twice;
            // the log entry (type 3) is kept.
            for (int j = picBeans.size() - 1; j >= 0; j--) {
                if (picBeans.get(j).type == 1) {
                    picBeans.remove(j);
                }
            }
            // Cancels any pending post, such as one armed by the log chain, so the feedback waits
            // for these uploads.
            handler.removeMessages(0);
            for (int i = 0; i < resultData.size(); i++) {
                final GsonTokensBean.ResultDataBean bean = resultData.get(i);
                String path = bean.getPath();
                String token = bean.getToken();
                String visitUrl = bean.getVisitUrl();
                // The URL is recorded before the upload, so a failed upload still leaves its entry
                // in feedbackFiles.
                picBeans.add(new PicBean(visitUrl + "/" + path, 1));
                handler.removeMessages(0);
                // Entries containing a path separator are uploaded from disk; others are resolved
                // under the media content URI and uploaded as bytes.
                if (pics.get(i).contains(File.separator)) {
                    uploadManager.put(pics.get(i), path, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {

                            // Success and failure both re-arm the timer, so the feedback is posted
                            // 2 s after the last upload completes, whatever its outcome.
                            if (info.isOK()) {
                                handler.removeMessages(0);
                                handler.sendEmptyMessageDelayed(0, 2000);
                            } else {
                                Log.e("rinfo", "上传失败");
                                handler.removeMessages(0);
                                handler.sendEmptyMessageDelayed(0, 2000);
                            }
                        }
                    }, new UploadOptions(null, "image/jpeg", true, null, null));
                } else {
                    Uri audioUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), pics.get(i));
                    byte[] data = readPicture(audioUri);
                    // An unreadable picture loses the entry just added and still arms the timer,
                    // so the feedback goes out without it.
                    if (data == null) {
                        picBeans.remove(picBeans.size() - 1);
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 2000);
                        continue;
                    }
                    uploadManager.put(data, path, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {

                            if (info.isOK()) {
                                handler.removeMessages(0);
                                handler.sendEmptyMessageDelayed(0, 2000);
                            } else {
                                Log.e("rinfo", "上传失败");
                                handler.removeMessages(0);
                                handler.sendEmptyMessageDelayed(0, 2000);
                            }
                        }
                    }, new UploadOptions(null, "image/jpeg", true, null, null));
                }
            }


        } else if (obj instanceof GsonTokenUSER_img) {
            // Token for the merged log file; realFile was set by the updataLog worker thread
            // before it asked for this token.
            GsonTokenUSER_img.ResultDataBean resultData = ((GsonTokenUSER_img) obj).getResultData();
            String path = resultData.getPath();
            String token = resultData.getToken();
            String visitUrl = resultData.getVisitUrl();
            picBeans.add(new PicBean(visitUrl + "/" + path, 3));
            uploadManager.put(realFile, path, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {

                    // The merged file is deleted only after a successful upload; on failure it
                    // stays on disk and realFile keeps pointing at it.
                    if (info.isOK()) {
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 2000);
                        FileUtils.deleteFile(realFile);
                        realFile = null;
                    } else {
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }
                }
            }, new UploadOptions(null, "application/octet-stream", true, null, null));
        } else if (obj instanceof GsonSimpleBean) {
            // A GsonSimpleBean reply is taken as the result of the feedback post: close the
            // progress dialog, confirm and leave.
            stopProgressDialog();
            ToastUtils.showToast(mContext, getString(R.string.submitsuccestip));
            finish();
        }

    }

    /**
     * Adds a single picture delivered with type 1, using the same slot rule as onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(PicEvent event) {
        switch (event.type) {
            case 1:
                pics.remove("");
                pics.add(event.data);
                if (pics.size() < 3) {
                    pics.add("");
                }
                yijianAdapter.notifyDataSetChanged();
                break;
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // Submitting needs a network connection and non-empty text.
                if (!NetHelper.isNetWorkAvailable(mContext)) {
                    ToastUtils.showNoNetToast(mContext);
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast(mContext, getString(R.string.plz_complete_dianping));
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog(getString(R.string.data_submiting));
                    }
                });
                // Both chains start together; each ends by arming the handler, or, with neither
                // logs nor pictures, updataPic posts directly.
                updataLog();
                updataPic();
                break;
        }
    }

    /** The picture's bytes, read through the content resolver (null when it can't be read). */
    private byte[] readPicture(Uri uri) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until the end of the stream; a null stream skips the loop and
            // gives an empty array, while an IOException, including a missing file, gives null.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("rinfo", "读取图片失败");
            return null;
        }
        return out.toByteArray();
    }

    /**
     * Builds the JSON body: content is the username joined to the text, plus name and userId;
     * feedbackFiles is added only when picBeans holds entries, each as filePath and type.
     */
    private void configMsg() {

        String text = etName.getText().toString();
        Map map = new HashMap();
        map.put("content", MyApplication.getContext().getUserInfoData().getUsername() + "说:" + text);
        map.put("name", MyApplication.getContext().getUserInfoData().getUsername());
        map.put("userId", MyApplication.getContext().getUserInfoData().getUserId());
        if (picBeans != null && picBeans.size() > 0) {
            List<HashMap<String, Object>> list = new ArrayList<>();
            for (PicBean picBean : picBeans) {
                HashMap<String, Object> item = new HashMap<>();
                item.put("filePath", picBean.filePath);
                item.put("type", picBean.type);
                list.add(item);
            }
            map.put("feedbackFiles", RetrofitUtils.getJsonArray(list));

        }
        RetrofitUtils.getInstance().addFeedback(RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void updataPic() {
        // Removing the slot makes pics.size() count only pictures, e.g. [a, b, ""] asks for 2
        // tokens. With no pictures the feedback is posted now unless log files were found, whose
        // chain posts it through the handler; the slot is re-added on both paths.
        pics.remove("");
        if (pics.size() == 0) {
            if (!hasLog) {
                configMsg();
            }
            pics.add("");
            return;
        }
        RetrofitUtils.getInstance().getImageUploadTokens("" + pics.size()).enqueue(mcallpolicy.getCallbackInstance(this));
        pics.add("");
    }

    /**
     * hasLog is set only by updataLog when log files exist; realFile is the merged, possibly
     * zipped, log that the upload callback deletes.
     */
    boolean hasLog;
    File realFile;

    private void updataLog() {
        final File[] fileList = FileUtils.getFileList(MyApplication.getContext().getLogPathDir());
        // With no log files nothing is armed here, and the picture chain alone triggers the post.
        if (fileList == null || fileList.length == 0) {
            return;
        }
        hasLog = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Merging runs off the main thread; a null result arms the timer so the feedback
                // still goes out without a log.
                realFile = FileUtils.mergeFiles(getBaseContext(), fileList);
                if (realFile == null) {
                    handler.sendEmptyMessageDelayed(0, 2000);
                    return;
                }
                // Integer division gives whole megabytes: 10,485,759 bytes gives 9 and is sent as
                // is, while 10,485,760 gives 10 and is zipped first, to a path with every "log"
                // replaced by "zip".
                if (realFile != null && ((realFile.length() / 1024) / 1024) < 10) {
                    RetrofitUtils.getInstance().getFileUploadToken("log").enqueue(mcallpolicy.getCallbackInstance(YijianActivity.this));
                } else {
                    String filePath1 = realFile.getAbsolutePath().replace("log", "zip");
                    realFile = ZipManagerKt.zipFile(realFile, filePath1);
                    RetrofitUtils.getInstance().getFileUploadToken("log").enqueue(mcallpolicy.getCallbackInstance(YijianActivity.this));
                }
            }
        }.start();
    }


    /**
     * Feedback attachment: the public URL built from visitUrl and path, and the type code sent
     * with it (1 picture, 3 log).
     */
    class PicBean {
        public PicBean(String filePath, int type) {
            this.filePath = filePath;
            this.type = type;
        }

        public String filePath;
        public int type = 1;
    }

}
