/*
 * Keeps per-course billing time for three fee tools, each identified by a feeType code and stored
 * as one EduCourseFeeVo JSON string in SharedPreferences under its own key. updateInfo starts or
 * resumes a tool's record, a shared one-second Timer keeps advancing every open record through
 * addTime, and the submit methods turn records into parameter maps and post them with
 * insertCourseFeeList. Each posted body is written to DBManager before the call and deleted only
 * after a reply code of "0". The static open flags and the currentLock/requestupdate pair are
 * shared state: a submit that arrives while currentLock is set is queued and replayed from the
 * network callback, so submits run one after another.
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

public class ClassTimeJifeiUtils {


    /**
     * Last record read or built for each tool; the timer and init methods overwrite these from
     * SharedPreferences on every call, so the stored JSON, not these fields, carries the state
     * between calls.
     */
    public EduCourseFeeVo currentYSPInfo = null;
    public EduCourseFeeVo currentWhiteInfo = null;

    public EduCourseFeeVo currentConnectInfo = null;
    //上课时间计时标识
    public static boolean yspopen = false;
    /**
     * Static like the timer, so every instance and the timer thread see the same flags; init
     * methods set them true and submit methods set them false before uploading.
     */
    public static boolean connectedopen = false;

    /**
     * feeType codes compared with getFeeType(); YSP, CONNECTED and ALL also serve as tokens held
     * in currentLock and queued in requestupdate, which continueSend matches by the same literal
     * values.
     */
    private final String YSP = "1";
    private final String WHITE = "2";
    private final String CONNECTED = "99";
    private final String ALL = "all";


    /**
     * Each key holds one serialized record or an empty string; for an empty or missing value Gson
     * returns null, which the code treats as no record.
     */
    private static final String PIANO_CLASSTIME_YSPKEY = "piano_classtime_ysp";
    private static final String PIANO_CLASSTIME_WHITEKEY = "piano_classtime_white";//白键工具放在这里
    private static final String PIANO_CLASSTIME_CONNECTED = "piano_classtime_connected";
    public Context mContext;

    public String courseId;
    //计费请求排队，同一时间只提交一个
    List<String> requestupdate = new ArrayList<String>();
    List<EduCourseFeeVo> requestjifei = new ArrayList<>();
    /**
     * Null when no submit is in flight, otherwise the token of the pending upload; both network
     * callbacks reset it to null before calling continueSend.
     */
    private String currentLock = null;
    /**
     * Fetches the application's DBManager, calls queryjifeifailed(0) on it, and starts the timer
     * only while the static one is still null, so later instances share the first timer. Its
     * TimerTask is an inner class of the instance that created it, so every tick runs that
     * instance's onAutoAdd methods. The first tick comes after 100 ms, then one every 1000 ms on
     * the Timer's own background thread.
     */
    public ClassTimeJifeiUtils(Context mContext) {
        this.mContext = mContext;
        dbManager = MyApplication.getContext().getDB();
        dbManager.queryjifeifailed(0);
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Each flag is checked on its own, so all three tools can advance on the same
                    // tick.
                    if (yspopen) {
                        onAutoAddYSP();
                    }
                    if (whiteopen) {
                        onAutoAddWHITE();
                    }
                    if (connectedopen) {
                        onAutoAddConnected();
                    }
                }
            }, 100, 1000);
        }
    }

    private final DBManager dbManager;

    /**
     * 计时器每秒调用，计数达到30时累加时长
     */
    public void onAutoAddYSP() {
        Gson gson = new Gson();
        String currjifeijson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
        try {
            // With no stored value fromJson returns null, and the NullPointerException on the next
            // line is swallowed by the catch, so the tick does nothing.
            currentYSPInfo = gson.fromJson(currjifeijson, EduCourseFeeVo.class);
            // An updatetime of -1 is what the upload builders write into a frozen record, so the
            // timer stops adding to a record once it has been handed to an upload.
            if (currentYSPInfo.getUpdatetime() != -1 && currentYSPInfo.getCountTime() >= 30) {
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, gson.toJson(currentYSPInfo.addTime()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same per-tick step as onAutoAddYSP, applied to the connected-piano record under its own key.
     */
    public void onAutoAddConnected() {
        Gson gson = new Gson();
        String currjifeijson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
        try {
            currentConnectInfo = gson.fromJson(currjifeijson, EduCourseFeeVo.class);
            if (currentConnectInfo.getUpdatetime() != -1 && currentConnectInfo.getCountTime() >= 30) {
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, gson.toJson(currentConnectInfo.addTime()));
            }
        } catch (Exception e) {
        }
    }


    public static boolean whiteopen = false;//白键工具开

    /**
     * Same per-tick step as onAutoAddYSP, applied to the white-key record under its own key.
     */
    public void onAutoAddWHITE() {
        Gson gson = new Gson();
        String currjifeijson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY);
        try {
            currentWhiteInfo = gson.fromJson(currjifeijson, EduCourseFeeVo.class);
            if (currentWhiteInfo.getUpdatetime() != -1 && currentWhiteInfo.getCountTime() >= 30) {
                SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, gson.toJson(currentWhiteInfo.addTime()));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Stamps sysType "2" and clientType "1" onto the incoming record, then routes it by feeType.
     * YSP always re-runs its init, so a changed billing standard can split the record mid-course;
     * WHITE and CONNECTED run init only when their tool is not already open, so repeated calls
     * while open are ignored. Any other feeType starts nothing.
     */
    public void updateInfo(EduCourseFeeVo pccourseFeeVo) {
        pccourseFeeVo.setSysType("2");
        pccourseFeeVo.setClientType("1");
        if (YSP.equals(pccourseFeeVo.getFeeType())) {
            yspopen = false;
            initYSPJF(pccourseFeeVo);
        } else if (WHITE.equals(pccourseFeeVo.getFeeType())) {
            if (!whiteopen) {
                whiteopen = false;
                initWhiteJF(pccourseFeeVo);
            }
        } else if (CONNECTED.equals(pccourseFeeVo.getFeeType())) {
            if (!connectedopen) {
                connectedopen = false;
                // Connected records are always stored with model "3", so the upload builders never
                // take their two-ratio branch, which needs model "1".
                pccourseFeeVo.setModel("3");
                initConnectedJF(pccourseFeeVo);
            }
        } else {
            //不存在其他计费工具，不开启计费

        }
    }

    /**
     * 连琴模式
     *
     * @param pccourseFeeVo
     */
    private void initConnectedJF(EduCourseFeeVo pccourseFeeVo) {
        Gson gson = new Gson();
        // Cleared first so that a failed read leaves null and the method falls into the new-record
        // branch.
        currentConnectInfo = null;
        String currjifeijson = null;
        try {
            currjifeijson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
            currentConnectInfo = gson.fromJson(currjifeijson, EduCourseFeeVo.class);
        } catch (Exception e) {

        }
        if (currentConnectInfo == null) {
            //数据丢失 无上次的计价工具保存
            //直接生成新的计价
            currentConnectInfo = pccourseFeeVo;
            currentConnectInfo.setDuration("1");//加一分钟
        } else if (currentConnectInfo.getCourseId().equals(pccourseFeeVo.getCourseId())) {
            //判断是否同一节课
            pccourseFeeVo.setDuration(currentConnectInfo.getDuration());
            // The incoming object replaces the stored one but keeps its accumulated duration; a
            // stored duration of "12" for the same courseId continues at "12".
            currentConnectInfo = pccourseFeeVo;
        } else {
            // A different course closes out the stored record: updateClassTime uploads its total
            // time before the new record starts at duration "1".
            updateClassTime(currentConnectInfo);
            //不同课上传时间
            currentConnectInfo = pccourseFeeVo;
            currentConnectInfo.setDuration("1");//加一分钟
        }
        // Saving after the branches overwrites whatever updateClassTime just wrote or cleared
        // under this key, so the key ends up holding the new or continued record.
        currjifeijson = gson.toJson(currentConnectInfo);
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, currjifeijson);
        // The timer starts adding to this tool only after the record is saved.
        connectedopen = true;
    }


    /**
     * 初始化白键工具计费
     *
     * @param pccourseFeeVo 白键计费的数据
     */
    private void initWhiteJF(EduCourseFeeVo pccourseFeeVo) {
        Gson gson = new Gson();
        // Cleared first so that a failed read leaves null and the method falls into the new-record
        // branch.
        currentWhiteInfo = null;
        String currjifeijson = null;
        try {
            currjifeijson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY);
            currentWhiteInfo = gson.fromJson(currjifeijson, EduCourseFeeVo.class);
        } catch (Exception e) {

        }
        if (currentWhiteInfo == null) {
            //数据丢失 无上次的计价工具保存
            //直接生成新的计价
            currentWhiteInfo = pccourseFeeVo;
            currentWhiteInfo.setDuration("1");//加一分钟
        } else if (currentWhiteInfo.getCourseId().equals(pccourseFeeVo.getCourseId())) {
            //判断是否同一节课
            pccourseFeeVo.setDuration(currentWhiteInfo.getDuration());
            // Same-course continuation: the incoming object takes over the stored duration.
            currentWhiteInfo = pccourseFeeVo;
        } else {
            // A different course uploads the stored white record before the new one starts at
            // duration "1".
            updateClassTime(currentWhiteInfo);
            //不同课上传时间
            currentWhiteInfo = pccourseFeeVo;
            currentWhiteInfo.setDuration("1");//加一分钟
        }
        currjifeijson = gson.toJson(currentWhiteInfo);
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, currjifeijson);
        whiteopen = true;

    }

    /**
     * 初始化YSP计费
     *
     * @param pccourseFeeVo YSP计费的数据
     */
    private void initYSPJF(EduCourseFeeVo pccourseFeeVo) {
        Gson gson = new Gson();
        // Cleared first so that a failed read leaves null and the method falls into the new-record
        // branch.
        currentYSPInfo = null;
        String currjifeijson = null;
        try {
            currjifeijson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
            currentYSPInfo = gson.fromJson(currjifeijson, EduCourseFeeVo.class);
        } catch (Exception e) {

        }
        if (currentYSPInfo == null) {
            //数据丢失 无上次的计价工具保存
            //直接生成新的计价
            currentYSPInfo = pccourseFeeVo;
            currentYSPInfo.setDuration("1");//加一分钟
        } else if (currentYSPInfo.getCourseId().equals(pccourseFeeVo.getCourseId())) {
            //判断是否同一节课
            if (currentYSPInfo.getModel().equals(pccourseFeeVo.getModel())
                    && !"9".equals(currentYSPInfo.getModel())
                    && currentYSPInfo.comparedRatio(pccourseFeeVo.getRatio()) && currentYSPInfo.getArticulation().equals(pccourseFeeVo.getArticulation()) &&
                    currentYSPInfo.getServiceType().equals(pccourseFeeVo.getServiceType())) {
                // 同一课程且具有唯一的计费标准
                pccourseFeeVo.setDuration(currentYSPInfo.getDuration());
                // Continues only when model, ratio (through comparedRatio), articulation and
                // serviceType all match and the model is not "9"; a model of "9" therefore never
                // continues, and each updateInfo with it closes the previous record.
                currentYSPInfo = pccourseFeeVo;
            } else {
                // A changed billing standard within the same course uploads the time accrued under
                // the old standard and restarts the count at "1".
                updateClassTime(currentYSPInfo);
                //不同课上传时间
                currentYSPInfo = pccourseFeeVo;
                currentYSPInfo.setDuration("1");//加一分钟
            }
        } else {
            updateClassTime(currentYSPInfo);
            //不同课上传时间
            currentYSPInfo = pccourseFeeVo;
            currentYSPInfo.setDuration("1");//加一分钟
        }
        currjifeijson = gson.toJson(currentYSPInfo);
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, currjifeijson);
        // Saved before the flag is set, so the first timer tick already finds the record.
        yspopen = true;
    }


    /**
     * 将新的计费工具更新到数据库并上传
     *
     * @param newItem
     */
    private void updateClassTime(final EduCourseFeeVo newItem) {
        // Builds the parameter maps for one record, freezes the stored record, then posts them; a
        // null record returns before anything changes.
        if (newItem == null) {
            return;
        }
        Gson gson = new Gson();
        // getTotalTime becomes the duration of every map built below and is also written back into
        // the record.
        int classTime = newItem.getTotalTime();//时间数
        List<HashMap<String, Object>> listparams = new ArrayList<>();
        // Only model "1" with serviceType "2" carries two space-separated ratios, for example
        // "1280x720 640x360", and yields one map per ratio; every other case sends a single map
        // with the record's own articulation and ratio.
        if ("1".equals(newItem.getModel())) {
            if ("2".equals(newItem.getServiceType())) {
                String dicratio = "";
                try {
                    dicratio = newItem.getRatio();
                } catch (Exception e) {
                    return;
                }
                try {
                    String[] ratios = dicratio.split(" ");
                    String ratio1 = ratios[0];
                    String[] wh1 = ratio1.split("x");
                    Integer width1 = Integer.valueOf(wh1[0]);
                    Integer heigh1 = Integer.valueOf(wh1[1]);
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("clientType", newItem.getClientType());
                    params1.put("courseId", newItem.getCourseId());
                    params1.put("duration", "" + classTime);
                    params1.put("feeType", newItem.getFeeType());
                    params1.put("model", newItem.getModel());
                    params1.put("ratio", ratios[0]);
                    params1.put("sysType", newItem.getSysType());
                    params1.put("serviceType", newItem.getServiceType());
                    //画质
                    int cpw = width1 * heigh1;
                    // The pixel count picks the articulation: above 921600 is "3", above 204800 is
                    // "2", else "1". For example 1280x720 is exactly 921600 and gets "2",
                    // 1920x1080 gives 2073600 and gets "3", and 640x360 gives 230400 and gets "2".
                    if (cpw > 921600) {
                        params1.put("articulation", "3");
                    } else if (cpw > 204800) {
                        params1.put("articulation", "2");
                    } else {
                        params1.put("articulation", "1");
                    }
                    listparams.add(params1);
                    //保存第二条计费标准
                    String ratio2 = ratios[1];
                    String[] wh2 = ratio2.split("x");
                    Integer width2 = Integer.valueOf(wh2[0]);
                    Integer heigh2 = Integer.valueOf(wh2[1]);
                    HashMap<String, Object> params2 = new HashMap<>();
                    params2.put("clientType", newItem.getClientType());
                    params2.put("courseId", newItem.getCourseId());
                    params2.put("duration", "" + classTime);
                    params2.put("feeType", newItem.getFeeType());
                    params2.put("model", newItem.getModel());
                    params2.put("ratio", ratios[1]);
                    params2.put("sysType", newItem.getSysType());
                    params2.put("serviceType", newItem.getServiceType());
                    //画质
                    int cpw2 = width2 * heigh2;
                    if (cpw2 > 921600) {
                        params2.put("articulation", "3");
                    } else if (cpw2 > 204800) {
                        params2.put("articulation", "2");
                    } else {
                        params2.put("articulation", "1");
                    }
                    listparams.add(params2);
                } catch (Exception e) {
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();//组装数据
                params.put("articulation", newItem.getArticulation());
                params.put("clientType", newItem.getClientType());
                params.put("courseId", newItem.getCourseId());
                params.put("duration", "" + classTime);
                params.put("feeType", newItem.getFeeType());
                params.put("model", newItem.getModel());
                params.put("ratio", newItem.getRatio());
                params.put("sysType", newItem.getSysType());
                params.put("serviceType", newItem.getServiceType());
                listparams.add(params);
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();//组装数据
            params.put("articulation", newItem.getArticulation());
            params.put("clientType", newItem.getClientType());
            params.put("courseId", newItem.getCourseId());
            params.put("duration", "" + classTime);
            params.put("feeType", newItem.getFeeType());
            params.put("model", newItem.getModel());
            params.put("ratio", newItem.getRatio());
            params.put("sysType", newItem.getSysType());
            params.put("serviceType", newItem.getServiceType());
            listparams.add(params);
        }
        // The list is empty only when the first ratio could not be parsed; the stored record is
        // then left untouched and nothing is sent.
        if (listparams.size() == 0) {
            //返回不处理
            return;
        }
        // Freezes the record before sending: duration becomes the total and updatetime -1 stops
        // the timer from adding to it. The white record stays stored in this frozen form until a
        // successful reply clears it, while the connected and YSP keys are emptied at once.
        if (WHITE.equals(newItem.getFeeType())) {
            newItem.setDuration("" + classTime);
            newItem.setUpdatetime(-1);//注意这里防止超时未调用加时没在使用的对象
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, gson.toJson(newItem));
        } else if (CONNECTED.equals(newItem.getFeeType())) {
            newItem.setDuration("" + classTime);
            newItem.setUpdatetime(-1);//注意这里防止超时未调用加时没在使用的对象
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, "");
        } else {
            newItem.setDuration("" + classTime);
            newItem.setUpdatetime(-1);//注意这里防止超时未调用加时没在使用的对象
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, "");
        }
        final HashMap<String, Object> params = new HashMap<>();//组装数据
        // The maps go to the server as a JSON array under the courseFeeLsit key.
        params.put("courseFeeLsit", RetrofitUtils.getJsonArray(listparams));
        // The same JSON string is stored in the DB before the call and used as the key to delete
        // it after success, so a failed or unanswered request leaves its row in the DB.
        final String tongbu = RetrofitUtils.getJson(params).toString();
        dbManager.addNewjifeiRequest(RetrofitUtils.getJson(params).toString(), false);
        RetrofitUtils.getInstance().insertCourseFeeList(RetrofitUtils.getJsonRequestBody(params)).enqueue(new Callback<GsonBaseBean>() {
            @Override
            public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                // Success needs both an HTTP success and replyCode "0"; any other reply keeps the
                // DB row.
                if (response.isSuccessful() && "0".equals(response.body().getReplyCode())) {
                    if (WHITE.equals(newItem.getFeeType())) {
                        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, "");
                        dbManager.deleteNewjifeiRequest(tongbu);
                    } else {
                        dbManager.deleteNewjifeiRequest(tongbu);
                    }
                }
                // Both outcomes release the lock and replay at most one queued submit, so the
                // queue drains one callback at a time.
                currentLock = null;
                continueSend();
            }

            @Override
            public void onFailure(Call<GsonBaseBean> call, Throwable throwable) {
                currentLock = null;
                continueSend();
            }
        });
    }

    /**
     * 将计费数据加入批量提交列表
     *
     * @param newItem
     */
    private void addupdateClassTime(EduCourseFeeVo newItem) {
        // Builds the same maps as updateClassTime but appends them to the shared listparamsall for
        // one batched call by submitclasswhitefeiyongtime; no network call happens here.
        if (newItem == null) {
            return;
        }
        int classTime = newItem.getTotalTime();//时间数
        Gson gson = new Gson();
        // Unlike updateClassTime, the stored record is frozen or cleared before the ratios are
        // parsed, so a parse failure below still leaves it frozen.
        if (WHITE.equals(newItem.getFeeType())) {
            newItem.setDuration("" + classTime);
            newItem.setUpdatetime(-1);//注意这里防止超时未调用加时没在使用的对象
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, gson.toJson(newItem));
        } else if (CONNECTED.equals(newItem.getFeeType())) {
            newItem.setDuration("" + classTime);
            newItem.setUpdatetime(-1);//注意这里防止超时未调用加时没在使用的对象
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, "");
        } else {
            newItem.setDuration("" + classTime);
            newItem.setUpdatetime(-1);//注意这里防止超时未调用加时没在使用的对象
            SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, "");
        }
        if ("1".equals(newItem.getModel())) {
            if ("2".equals(newItem.getServiceType())) {
                try {
                    String[] ratios = newItem.getRatio().split(" ");
                    String ratio1 = ratios[0];
                    String[] wh1 = ratio1.split("x");
                    Integer width1 = Integer.valueOf(wh1[0]);
                    Integer heigh1 = Integer.valueOf(wh1[1]);
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("clientType", newItem.getClientType());
                    params1.put("courseId", newItem.getCourseId());
                    params1.put("duration", "" + classTime);
                    params1.put("feeType", newItem.getFeeType());
                    params1.put("model", newItem.getModel());
                    params1.put("ratio", ratios[0]);
                    params1.put("sysType", newItem.getSysType());
                    params1.put("serviceType", newItem.getServiceType());
                    //画质
                    int cpw = width1 * heigh1;
                    if (cpw > 921600) {
                        params1.put("articulation", "3");
                    } else if (cpw > 204800) {
                        params1.put("articulation", "2");
                    } else {
                        params1.put("articulation", "1");
                    }
                    listparamsall.add(params1);
                    //保存第二条计费标准
                    String ratio2 = ratios[1];
                    String[] wh2 = ratio2.split("x");
                    Integer width2 = Integer.valueOf(wh2[0]);
                    Integer heigh2 = Integer.valueOf(wh2[1]);
                    HashMap<String, Object> params2 = new HashMap<>();
                    params2.put("clientType", newItem.getClientType());
                    params2.put("courseId", newItem.getCourseId());
                    params2.put("duration", "" + classTime);
                    params2.put("feeType", newItem.getFeeType());
                    params2.put("model", newItem.getModel());
                    params2.put("ratio", ratios[1]);
                    params2.put("sysType", newItem.getSysType());
                    params2.put("serviceType", newItem.getServiceType());
                    //画质
                    int cpw2 = width2 * heigh2;
                    if (cpw2 > 921600) {
                        params2.put("articulation", "3");
                    } else if (cpw2 > 204800) {
                        params2.put("articulation", "2");
                    } else {
                        params2.put("articulation", "1");
                    }
                    listparamsall.add(params2);
                } catch (Exception e) {
                    // On a failed ratio parse, a first map added before the failure stays in
                    // listparamsall and is sent with the batch.
                    return;
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();//组装数据
                params.put("articulation", newItem.getArticulation());
                params.put("clientType", newItem.getClientType());
                params.put("courseId", newItem.getCourseId());
                params.put("duration", "" + classTime);
                params.put("feeType", newItem.getFeeType());
                params.put("model", newItem.getModel());
                params.put("ratio", newItem.getRatio());
                params.put("sysType", newItem.getSysType());
                params.put("serviceType", newItem.getServiceType());
                listparamsall.add(params);
            }
        } else {
            HashMap<String, Object> params = new HashMap<>();//组装数据
            params.put("articulation", newItem.getArticulation());
            params.put("clientType", newItem.getClientType());
            params.put("courseId", newItem.getCourseId());
            params.put("duration", "" + classTime);
            params.put("feeType", newItem.getFeeType());
            params.put("model", newItem.getModel());
            params.put("ratio", newItem.getRatio());
            params.put("sysType", newItem.getSysType());
            params.put("serviceType", newItem.getServiceType());
            listparamsall.add(params);
        }
    }


    /**
     * 提交YSP计费时长
     */
    public void submitclassyspfeiyongtime() {
        // While another submit is in flight only the token "1" is queued; the record is read
        // later, when continueSend replays it.
        if (currentLock != null) {
            requestupdate.add("1");
            return;
        }
        // Clearing the flag first stops the timer from adding to the record during the upload.
        if (yspopen) {
            yspopen = false;
            Gson gson = new Gson();
            String dataJson;
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                dataJson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
                eduCourseFeeVo = gson.fromJson(dataJson, EduCourseFeeVo.class);
                // The lock is taken only after the record is read; the callback inside
                // updateClassTime releases it.
                currentLock = YSP;
                updateClassTime(eduCourseFeeVo);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * 提交计时器工具检测的连琴计时
     */
    public void submitclassconnectedfeiyongtime() {
        // Same flow as the YSP submit for the connected record, queued under "99" while busy.
        if (currentLock != null) {
            requestupdate.add(CONNECTED);
            return;
        }
        if (connectedopen) {
            connectedopen = false;
            Gson gson = new Gson();
            String dataJson;
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                dataJson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
                eduCourseFeeVo = gson.fromJson(dataJson, EduCourseFeeVo.class);
                currentLock = CONNECTED;
                updateClassTime(eduCourseFeeVo);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Submits every open tool in one request: for each open flag it freezes the stored record and
     * collects its maps into listparamsall, then posts them together under the ALL lock. A call
     * made while busy queues "all".
     */
    public void submitclasswhitefeiyongtime() {
        if (currentLock != null) {
            requestupdate.add(ALL);
            return;
        }//计费 全提交
        // listparamsall is shared with addupdateClassTime and persists between calls, so it is
        // emptied before collecting; otherwise maps from an earlier batch would be sent again.
        listparamsall.clear();
        if (whiteopen) {
            whiteopen = false;
            Gson gson = new Gson();
            String dataJson;
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                dataJson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_WHITEKEY);
                eduCourseFeeVo = gson.fromJson(dataJson, EduCourseFeeVo.class);
                addupdateClassTime(eduCourseFeeVo);
            } catch (Exception e2) {
            }
        }
        if (connectedopen) {
            connectedopen = false;
            Gson gson = new Gson();
            String dataJson;
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                dataJson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_CONNECTED);
                eduCourseFeeVo = gson.fromJson(dataJson, EduCourseFeeVo.class);
                addupdateClassTime(eduCourseFeeVo);
            } catch (Exception e2) {
            }
        }
        if (yspopen) {
            yspopen = false;
            Gson gson = new Gson();
            String dataJson;
            EduCourseFeeVo eduCourseFeeVo = new EduCourseFeeVo();
            try {
                dataJson = SharedPreferencesUtils.getString(PIANO_CLASSTIME_YSPKEY);
                eduCourseFeeVo = gson.fromJson(dataJson, EduCourseFeeVo.class);
                addupdateClassTime(eduCourseFeeVo);
            } catch (Exception e2) {
            }
        }
        // Nothing is sent when no tool was open or no map could be built, and the lock stays free.
        if (listparamsall.size() == 0) {
            currentLock = null;
            return;
        }
        currentLock = ALL;
        final HashMap<String, Object> params = new HashMap<>();//组装数据
        params.put("courseFeeLsit", RetrofitUtils.getJsonArray(listparamsall));
        final String tongbu = RetrofitUtils.getJson(params).toString();
        // The batch body is written to the DB before sending and removed only by the success
        // branch below.
        dbManager.addNewjifeiRequest(RetrofitUtils.getJson(params).toString(), false);
        RetrofitUtils.getInstance().insertCourseFeeList(RetrofitUtils.getJsonRequestBody(params)).enqueue(new Callback<GsonBaseBean>() {
            @Override
            public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {
                // Only the white key needs clearing here, since addupdateClassTime already emptied
                // the connected and YSP keys.
                if (response.isSuccessful() && "0".equals(response.body().getReplyCode())) {
                    SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, "");
                    dbManager.deleteNewjifeiRequest(tongbu);
                }
                currentLock = null;
                continueSend();
            }

            @Override
            public void onFailure(Call<GsonBaseBean> call, Throwable throwable) {
                currentLock = null;
                continueSend();
            }
        });
    }

    /**
     * Takes the oldest queued token and re-enters its submit method; the lock is already null
     * here, so that submit runs instead of queuing again. Unknown tokens are dropped. With a queue
     * of ["99", "all"], the connected submit runs now, and if it starts an upload, "all" waits for
     * that upload's callback.
     */
    private void continueSend() {
        if (requestupdate.size() > 0) {
            String reolease = requestupdate.remove(0);
            if ("1".equals(reolease)) {
                submitclassyspfeiyongtime();
            } else if ("all".equals(reolease)) {
                submitclasswhitefeiyongtime();
            } else if ("99".equals(reolease)) {
                submitclassconnectedfeiyongtime();
            }
        }
    }

    /**
     * Batch accumulator filled by addupdateClassTime and sent by submitclasswhitefeiyongtime.
     */
    List<HashMap<String, Object>> listparamsall = new ArrayList<HashMap<String, Object>>();

    //数据清除时，注意清除计费失败的数据
    public void cleanfreeupdata() {
        // Clears the DB billing data and all three stored records, but leaves the open flags,
        // currentLock and the request queue as they are.
        dbManager.cleanJiFeiInfo();
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_WHITEKEY, "");
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_CONNECTED, "");
        SharedPreferencesUtils.saveString(PIANO_CLASSTIME_YSPKEY, "");
    }

    /**
     * Static, so the null check in the constructor creates one timer for the process no matter how
     * many instances are made.
     */
    static Timer timer = null;
}
