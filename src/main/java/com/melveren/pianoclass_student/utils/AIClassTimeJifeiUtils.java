/*
 * Tracks billable time for two kinds of AI class session, evaluation (fee type "1") and connected
 * (fee type "99"), and reports finished sessions to the server. updateInfo starts or continues a
 * session: each kind keeps its current EduCourseFeeVo as JSON in SharedPreferences. A shared
 * once-per-second Timer extends that stored record through the bean's addTime() while the matching
 * static open flag is set. When the course or stream settings change, or a submit method runs,
 * updateClassTime turns the record into fee entries, clears the stored record, logs the request in
 * the database and posts it with Retrofit. currentLock and the requestupdate queue hold submit
 * calls to one in-flight request, and the next queued submit is run from the response callback.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.bean.EduCourseFeeVo;
import com.melveren.pianoclass_student.database.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 描述：AI上课计费
 */
public class AIClassTimeJifeiUtils {
    /**
     * Fee-type codes compared against EduCourseFeeVo.getFeeType(); they are also the tokens placed
     * in requestupdate and currentLock.
     */
    private final String YSP = "1";
    private final String CONNECTED = "99";
    private final String ALL = "all";

    private final DBManager dbManager;
    public Context mContext;
    /**
     * SharedPreferences keys holding the JSON of the open evaluation and connected records;
     * updateClassTime writes an empty string to a key once its record has been sent.
     */
    private static final String PIANO_CLASSTIME_YSPKEY = "piano_classtime_ysp";
    private static final String PIANO_CLASSTIME_CONNECTED = "piano_classtime_connected";
    public EduCourseFeeVo currentYSPInfo = null;
    public EduCourseFeeVo currentWhiteInfo = null;
    public EduCourseFeeVo currentConnectInfo = null;
    /**
     * Static, so the flags are shared by every instance and read by the timer thread; a true value
     * makes each timer tick extend the matching stored record.
     */
    public static boolean yspopen;
    public static boolean connectedopen;

    public AIClassTimeJifeiUtils(Context context) {
        mContext = context;
        // The call below runs once per construction, before any record is handled.
        dbManager = ((MyApplication) context.getApplicationContext()).getDB();
        dbManager.queryAIJifeiFailed(0);
        // The timer is static and created only when still null, so only the first instance starts
        // it, and its task keeps calling that first instance's methods; later instances share the
        // flags but add no second timer.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Ticks start after 100 ms and repeat every 1000 ms, checking each flag
                    // separately, so both kinds can be extended in the same tick.
                    if (yspopen) {
                        onAutoAddYSP();
                    }
                    if (connectedopen) {
                        onAutoAddConnected();
                    }
                }
            }, 100, 1000);
        }
    }

    /**
     * @desc：添加评测时间
     * @parame：[]
     * @return：void
     */
    public void onAutoAddYSP() {
        // Runs on the timer thread and works only from the stored JSON, not from a caller-supplied
        // record. An empty or unparsable stored value makes parsing or the getter calls throw, and
        // the catch turns the tick into a no-op.
        Gson gson = new Gson();
        String yspString = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
        try {
            currentYSPInfo = gson.fromJson(yspString, EduCourseFeeVo.class);
            // An updatetime of -1 is the mark updateClassTime puts on a record it has already
            // sent, so such a record is no longer extended.
            if (currentYSPInfo.getUpdatetime() == -1) {
                return;
            }
            // The record is rewritten only once the bean's getCountTime() reports 30 or more; the
            // value written back is whatever addTime() returns.
            if (currentYSPInfo.getCountTime() >= 30) {
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, gson.toJson(currentYSPInfo.addTime()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * @desc：添加连线时间
     * @parame：[]
     * @return：void
     */
    public void onAutoAddConnected() {
        // Same steps as onAutoAddYSP, applied to the connected-session key and to
        // currentConnectInfo.
        Gson gson = new Gson();
        String yspString = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
        try {
            currentConnectInfo = gson.fromJson(yspString, EduCourseFeeVo.class);
            if (currentConnectInfo.getUpdatetime() == -1) {
                return;
            }
            if (currentConnectInfo.getCountTime() >= 30) {
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, gson.toJson(currentConnectInfo.addTime()));
            }
        } catch (Exception e) {
        }
    }


    static Timer timer;

    /**
     * Every incoming record is stamped with sysType "2" and clientType "1" before it is compared
     * or stored, so a stored record and a new one agree on these two fields. Fee types other than
     * "1" and "99" are ignored.
     */
    public void updateInfo(EduCourseFeeVo info) {
        info.setSysType("2");
        info.setClientType("1");
        if ("1".equals(info.getFeeType())) {
            // Clearing the flag pauses timer ticks for the evaluation record while initYSPJF
            // replaces it; initYSPJF sets the flag again at its end.
            yspopen = false;
            initYSPJF(info);
        } else if ("99".equals(info.getFeeType())) {
            // While a connected session is open, further connected updates are dropped; a new one
            // is taken only after submitclassconnectedfeiyongtime has cleared the flag. The model
            // is forced to "3" for connected records.
            if (!connectedopen) {
                connectedopen = false;
                info.setModel("3");
                initConnectedJF(info);
            }
        }
    }

    /**
     * @desc：连线计费
     * @parame：[info]
     * @return：void
     */
    private void initConnectedJF(EduCourseFeeVo info) {
        // Resumes or replaces the stored connected record. A different courseId first sends the
        // old record through updateClassTime and starts the new one with duration "1". The same
        // courseId keeps the old duration on the new record, so the settings of the latest info
        // win but the counted time carries over.
        Gson gson = new Gson();
        currentConnectInfo = null;
        try {
            String ysp = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
            currentConnectInfo = gson.fromJson(ysp, EduCourseFeeVo.class);
        } catch (Exception e) {
        }
        // Null here means nothing usable was stored, including after updateClassTime emptied the
        // key.
        if (currentConnectInfo == null) {
            currentConnectInfo = info;
            currentConnectInfo.setDuration("1");
        } else {
            if (!currentConnectInfo.getCourseId().equals(info.getCourseId())) {
                updateClassTime(currentConnectInfo);
                currentConnectInfo = info;
                currentConnectInfo.setDuration("1");
            } else {
                info.setDuration(currentConnectInfo.getDuration());
                currentConnectInfo = info;
            }
        }
        // This save has to come after updateClassTime, because that call writes an empty string to
        // the same key; in the other order the new record would be wiped.
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, gson.toJson(currentConnectInfo));
        connectedopen = true;
    }


    /**
     * Like initConnectedJF, but the stored evaluation record is also sent and restarted when the
     * model, ratio (through comparedRatio), articulation or serviceType differs from the new info.
     * Model "9" is never carried over: with model "9" stored, even an identical update sends the
     * stored record and starts a new one at duration "1".
     */
    private void initYSPJF(EduCourseFeeVo info) {
        Gson gson = new Gson();
        currentYSPInfo = null;
        try {
            String ysp = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
            currentYSPInfo = gson.fromJson(ysp, EduCourseFeeVo.class);
        } catch (Exception e) {
        }
        if (currentYSPInfo == null) {
            currentYSPInfo = info;
            currentYSPInfo.setDuration("1");
        } else {
            if (!currentYSPInfo.getCourseId().equals(info.getCourseId())) {
                updateClassTime(currentYSPInfo);
                currentYSPInfo = info;
                currentYSPInfo.setDuration("1");
            } else {
                if (!currentYSPInfo.getModel().equals(info.getModel()) ||
                        "9".equals(currentYSPInfo.getModel())  //模式9不累计
                        || !currentYSPInfo.comparedRatio(info.getRatio())
                        || !currentYSPInfo.getArticulation().equals(info.getArticulation())
                        || !currentYSPInfo.getServiceType().equals(info.getServiceType())
                ) {
                    updateClassTime(currentYSPInfo);
                    currentYSPInfo = info;
                    currentYSPInfo.setDuration("1");
                } else {
                    // Only the duration is copied across; every other field comes from the new
                    // info.
                    info.setDuration(currentYSPInfo.getDuration());
                    currentYSPInfo = info;
                }
            }
        }
        // The record is saved before yspopen is set again, so the next tick parses the new record
        // rather than the one being replaced.
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, gson.toJson(currentYSPInfo));
        yspopen = true;
    }


    /**
     * Holds the fee-type code of the submit whose request is in flight, or null when none is. The
     * submit methods set it, and only the Retrofit callbacks in updateClassTime clear it.
     */
    private String currentLock = null;

    /**
     * @desc：发送计费
     * @parame：[info]
     * @return：void
     */
    private void updateClassTime(EduCourseFeeVo info) {
        // Builds the fee entries for one record, marks the record as sent, logs the request and
        // posts it. The duration sent is getTotalTime() at call time.
        if (info == null) {
            return;
        }
        Gson gson = new Gson();
        int duration = info.getTotalTime();
        List<HashMap<String, Object>> listparams = new ArrayList<>();
        // Model "1" with serviceType "2" carries two streams in one ratio string, e.g. "166x125
        // 480x360", and each stream becomes its own entry with the same duration. Every other
        // combination becomes a single entry that reuses the record's own articulation and ratio.
        if ("1".equals(info.getModel())) {
            //1个会话中有多个流，需要对这些流分别计费
            if ("2".equals(info.getServiceType())) {
                try {
                    String ratio = info.getRatio();//166x125 480x360
                    String[] ratios = ratio.split(" ");
                    String[] sizes = ratios[0].split("x");
                    int w = Integer.valueOf(sizes[0]);
                    int h = Integer.valueOf(sizes[1]);
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("clientType", info.getClientType());
                    params1.put("courseId", info.getCourseId());
                    params1.put("duration", duration + "");//时长
                    params1.put("feeType", info.getFeeType());
                    params1.put("model", info.getModel());
                    params1.put("ratio", ratios[0]);
                    params1.put("sysType", info.getSysType());
                    params1.put("serviceType", info.getServiceType());
                    // Articulation is chosen from pixel area: above 921600 (1280x720) is "3",
                    // above 204800 (640x320) is "2", otherwise "1". For example 166x125 = 20750
                    // gives "1", 480x360 = 172800 gives "1", and 1280x720 = 921600 is not above
                    // the top bound so gives "2".
                    if (w * h > 1280 * 720) {
                        params1.put("articulation", "3");
                    } else if (w * h > 640 * 320) {
                        params1.put("articulation", "2");
                    } else {
                        params1.put("articulation", "1");
                    }
                    listparams.add(params1);

                    // A ratio without a second part throws here, and the catch leaves only the
                    // first entry in the list; a bad first part leaves the list empty.
                    sizes = ratios[1].split("x");
                    w = Integer.valueOf(sizes[0]);
                    h = Integer.valueOf(sizes[1]);
                    HashMap<String, Object> params2 = new HashMap<>();
                    params2.put("clientType", info.getClientType());
                    params2.put("courseId", info.getCourseId());
                    params2.put("duration", duration + "");//时长
                    params2.put("feeType", info.getFeeType());
                    params2.put("model", info.getModel());
                    params2.put("ratio", ratios[1]);
                    params2.put("sysType", info.getSysType());
                    params2.put("serviceType", info.getServiceType());
                    if (w * h > 1280 * 720) {
                        params2.put("articulation", "3");
                    } else if (w * h > 640 * 320) {
                        params2.put("articulation", "2");
                    } else {
                        params2.put("articulation", "1");
                    }
                    listparams.add(params2);
                } catch (Exception e) {
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("articulation", info.getArticulation());
                params.put("clientType", info.getClientType());
                params.put("courseId", info.getCourseId());
                params.put("duration", duration + "");//时长
                params.put("feeType", info.getFeeType());
                params.put("model", info.getModel());
                params.put("ratio", info.getRatio());
                params.put("sysType", info.getSysType());
                params.put("serviceType", info.getServiceType());
                listparams.add(params);
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("articulation", info.getArticulation());
            params.put("clientType", info.getClientType());
            params.put("courseId", info.getCourseId());
            params.put("duration", duration + "");//时长
            params.put("feeType", info.getFeeType());
            params.put("model", info.getModel());
            params.put("ratio", info.getRatio());
            params.put("sysType", info.getSysType());
            params.put("serviceType", info.getServiceType());
            listparams.add(params);
        }
        // With no entries, the method returns before the stored record is cleared, the request is
        // logged, or anything is sent.
        if (listparams.size() == 0) {
            return;
        }
        // The passed object gets the final duration and updatetime -1, and the stored key for its
        // fee type is emptied, so the timer no longer finds a record to extend.
        if (CONNECTED.equals(info.getFeeType())) {
            info.setDuration(duration + "");
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, "");
        } else {
            info.setDuration(duration + "");
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, "");
        }
        // The entries travel as a JSON array under the key "courseFeeLsit".
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseFeeLsit", RetrofitUtils.getJsonArray(listparams));
        String newRequest = RetrofitUtils.getJson(params).toString();
        // The request is stored in the database before it is sent. newRequest, built from the same
        // params, is the string used later to delete that row, so a row stays in the database
        // unless the server answers with reply code "0".
        dbManager.addAIJifeiRequest(RetrofitUtils.getJson(params).toString(), false);
        RetrofitUtils.getInstance().insertCourseFeeList(RetrofitUtils.getJsonRequestBody(params)).enqueue(new Callback<GsonBaseBean>() {
            @Override
            public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                if (response.isSuccessful()) {
                    if ("0".equals(response.body().getReplyCode())) {
                        dbManager.deleteAIJifeiRequest(newRequest);
                    }
                }
                // Success or failure, the lock is released and at most one queued submit is
                // started; that submit's own callback continues the chain.
                currentLock = null;
                continueSend();
            }

            @Override
            public void onFailure(Call<GsonBaseBean> call, Throwable t) {
                currentLock = null;
                continueSend();
            }
        });
    }

    //一次计费可拆分为多条计费参数
    List<HashMap<String, Object>> listparamsall = new ArrayList<>();

    /**
     * Builds the same entries as updateClassTime but appends them to the shared listparamsall list
     * and sends nothing. Unlike updateClassTime, it clears the stored record and marks it sent
     * before building, so a ratio that fails to parse still empties the key.
     */
    private void addupdateClassTime(EduCourseFeeVo info) {
        if (info == null) {
            return;
        }
        int duration = info.getTotalTime();
        if (CONNECTED.equals(info.getFeeType())) {
            info.setDuration(duration + "");
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, "");
        } else {
            info.setDuration(duration + "");
            info.setUpdatetime(-1);
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, "");
        }
        if ("1".equals(info.getModel())) {
            //1个会话中有多个流，需要对这些流分别计费
            if ("2".equals(info.getServiceType())) {
                try {
                    String ratio = info.getRatio();//166x125 480x360
                    String[] ratios = ratio.split(" ");
                    String[] sizes = ratios[0].split("x");
                    int w = Integer.valueOf(sizes[0]);
                    int h = Integer.valueOf(sizes[1]);
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("clientType", info.getClientType());
                    params1.put("courseId", info.getCourseId());
                    params1.put("duration", duration + "");//时长
                    params1.put("feeType", info.getFeeType());
                    params1.put("model", info.getModel());
                    params1.put("ratio", ratios[0]);
                    params1.put("sysType", info.getSysType());
                    params1.put("serviceType", info.getServiceType());
                    if (w * h > 1280 * 720) {
                        params1.put("articulation", "3");
                    } else if (w * h > 640 * 320) {
                        params1.put("articulation", "2");
                    } else {
                        params1.put("articulation", "1");
                    }
                    listparamsall.add(params1);

                    sizes = ratios[1].split("x");
                    w = Integer.valueOf(sizes[0]);
                    h = Integer.valueOf(sizes[1]);
                    HashMap<String, Object> params2 = new HashMap<>();
                    params2.put("clientType", info.getClientType());
                    params2.put("courseId", info.getCourseId());
                    params2.put("duration", duration + "");//时长
                    params2.put("feeType", info.getFeeType());
                    params2.put("model", info.getModel());
                    params2.put("ratio", ratios[1]);
                    params2.put("sysType", info.getSysType());
                    params2.put("serviceType", info.getServiceType());
                    if (w * h > 1280 * 720) {
                        params2.put("articulation", "3");
                    } else if (w * h > 640 * 320) {
                        params2.put("articulation", "2");
                    } else {
                        params2.put("articulation", "1");
                    }
                    listparamsall.add(params2);
                } catch (Exception e) {
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("articulation", info.getArticulation());
                params.put("clientType", info.getClientType());
                params.put("courseId", info.getCourseId());
                params.put("duration", duration + "");//时长
                params.put("feeType", info.getFeeType());
                params.put("model", info.getModel());
                params.put("ratio", info.getRatio());
                params.put("sysType", info.getSysType());
                params.put("serviceType", info.getServiceType());
                listparamsall.add(params);
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("articulation", info.getArticulation());
            params.put("clientType", info.getClientType());
            params.put("courseId", info.getCourseId());
            params.put("duration", duration + "");//时长
            params.put("feeType", info.getFeeType());
            params.put("model", info.getModel());
            params.put("ratio", info.getRatio());
            params.put("sysType", info.getSysType());
            params.put("serviceType", info.getServiceType());
            listparamsall.add(params);
        }
    }

    /**
     * Fee-type codes of submits that arrived while currentLock was set, run first-in first-out by
     * continueSend.
     */
    List<String> requestupdate = new ArrayList<>();
    List<EduCourseFeeVo> requestjifei = new ArrayList<>();

    /**
     * A call made while a send is in flight is queued rather than dropped. Otherwise it closes the
     * evaluation session, which stops timer ticks for it, and sends the stored record. currentLock
     * is set before updateClassTime so that its callback can release it.
     */
    public void submitclassyspfeiyongtime() {
        if (currentLock != null) {
            requestupdate.add(YSP);
            return;
        }
        if (!yspopen) {
            return;
        } else {
            yspopen = false;
            Gson gson = new Gson();
            EduCourseFeeVo info = new EduCourseFeeVo();
            try {
                String yspString = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
                info = gson.fromJson(yspString, EduCourseFeeVo.class);
                currentLock = YSP;
                updateClassTime(info);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same flow as submitclassyspfeiyongtime for the connected record. Clearing connectedopen here
     * is what lets updateInfo accept a new connected record afterwards.
     */
    public void submitclassconnectedfeiyongtime() {
        if (currentLock != null) {
            requestupdate.add(CONNECTED);
            return;
        }
        if (!connectedopen) {
            return;
        } else {
            connectedopen = false;
            Gson gson = new Gson();
            EduCourseFeeVo info = new EduCourseFeeVo();
            try {
                String yspString = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
                info = gson.fromJson(yspString, EduCourseFeeVo.class);
                currentLock = CONNECTED;
                updateClassTime(info);
            } catch (Exception e) {
            }
        }
    }



    /**
     * Runs only the oldest queued submit. If that submit returns without sending, for example
     * because its session is no longer open, any later entries stay queued until another callback
     * calls this method.
     */
    private void continueSend() {
        if (requestupdate.size() > 0) {
            String type = requestupdate.remove(0);
            if (YSP.equals(type)) {
                submitclassyspfeiyongtime();
            } else if (CONNECTED.equals(type)) {
                submitclassconnectedfeiyongtime();
            }
        }
    }
}
