/*
 * Holds shared display text as public static String fields that any code can read or overwrite.
 * Some fields start with fixed Chinese text: task labels, order statuses, weekday names,
 * practice-step names and speed units. Most fields have no initializer, so they stay null until
 * some code assigns them. The fields are static and not final, so every reader in the process sees
 * the same value, and the last assignment wins.
 */
package ysgq.yuehyf.com.communication;

/**
 * There are no methods or constructors here, so the class is used only through its static fields.
 */
public class GlobleStaticString {
    /**
     * Each task_title_* value ends in a full-width colon, so a value placed straight after it
     * reads as a label, e.g. "测评分数：" + 90 gives "测评分数：90".
     */
    public static String task_title_fs = "测评分数：";
    public static String task_title_bs = "练习遍数：";
    public static String task_title_hj = "练习环节：";
    public static String task_title_sd = "速度要求：";
    public static String task_title_dbcs = "达标次数：";

    /**
     * Fixed status words for orders and records, such as cancelled, deleted, shipped, received,
     * completed and reviewed.
     */
    public static String hascancle = "已取消";
    public static String hasdel = "已删除";
    public static String yifahuo = "已发货";
    public static String yishouhuo = "已收货";
    public static String yiwancheng = "已完成";
    public static String yipingjia = "已评价";

    public static String feedback = "课后反馈单";
    public static String fenzhong = "分钟";
    /**
     * These three titles have no initializer and are null until assigned; joining a null String
     * with + produces the text "null".
     */
    public static String lqsj_title;
    public static String lqyq_title;
    public static String lqfxtitle;

    public static String daifukuan = "待付款";
    /**
     * The seven weekday labels are separate fields, so the order they are declared in means
     * nothing; Tuesday is declared before Monday.
     */
    static public String zhouer = "周二";
    static public String zhouyi = "周一";
    static public String zhousa = "周三";
    static public String zhousi = "周四";
    static public String zhouwu = "周五";
    static public String zhouli = "周六";
    static public String zhouri = "周日";
    static public String lianghao;

    /**
     * requesttype2 and requesttype2end fit around a score, e.g. "需要达到" + 80 + "分及以上" reads
     * "需要达到80分及以上".
     */
    public static String task_ask_requesttype1 = "需要完成";
    public static String task_ask_requesttype2 = "需要达到";
    public static String task_ask_requesttype2end =  "分及以上";

    /**
     * These fit around a count, e.g. "完成" + 3 + "次" gives "完成3次".
     */
    public static String task_bianshuper = "完成";
    public static String task_bianshuend = "次";

    //for task hj text
    public static String task_hj_ai_jichu = "基础";
    public static String task_hj_ai_ceping = "测评";
    public static String task_hj_ai_tisheng = "提升";
    /**
     * The three zhutan labels differ only in the bracketed hand: 合手 is both hands, 左手 is the left
     * and 右手 is the right.
     */
    public static String task_hj_sucai_shifan = "演奏示范";
    public static String task_hj_sucai_banzou = "智能伴奏";
    public static String task_hj_sucai_zhutan_all = "分手助弹(合手)";
    public static String task_hj_sucai_zhutan_left = "分手助弹(左手)";
    public static String task_hj_sucai_zhutan_right  = "分手助弹(右手)";
    //任务一般练习对应
    public static String task_normal_zuoshou = "左手练习";
    public static String task_normal_youshou = "右手练习";
    public static String task_normal_all = "合手练习";

    /**
     * The base unit is beats per minute; the two withtip variants add a bracketed note, e.g. 120 +
     * task_sd_danwei_withtip gives "120拍/分钟(速度不做要求)".
     */
    public static String task_sd_danwei = "拍/分钟";
    public static String task_sd_danwei_withtip = "拍/分钟(速度不做要求)";
    public static String task_sd_danwei_withtip2 = "拍/分钟(无重拍节拍器)";

    /**
     * From here on, almost every field has no initializer. Each one is null until assigned, so
     * code that reads it must handle null or run after the assignment.
     */
    public static String unknownorder;
    public static String no_error;
    public static String audio_connect_error_plz;
    public static String still_mistakes;

    public static String still_not_accurate;
    public static String still_finger_problem;
    public static String hd_msg;
    public static String kc_msg;
    public static String jg_msg;
    public static String xt_msg;
    public static String yiban;
    public static String jichu;

    public static String tishen;

    public static String shifan;
    public static String banzou_practice;

    public static String jinxing;

    public static String max;
    public static String ai_stt_yfsy_title;
    public static String ai_stt_fank_title;
    public static String ai_stt_setting_title;
    public static String sing;
    public static String expand_more;
    public static String piano_locked;
    public static String piano_locked1;
    public static String record_finish;
    public static String recording1;
    public static String start;
    public static String switch_qupu;
    public static String yizuofei;
    public static String net_error_reconnect;
    public static String has_reconnected;
    public static String offline1;
    public static String teacher_in;
    public static String teacher_leave;

    /**
     * Message-tip texts; like the fields around them, they are null until assigned.
     */
    public static String msgtip_bzstart;
    public static String msgtip_cepstart;
    public static String msgtip_chpustart;
    public static String msgtip_error_text1;
    public static String msgtip_error_text2;
    public static String msgtip_error_text3;
    public static String msgtip_jcstart;
    public static String msgtip_text1;
    public static String msgtip_text2;
    public static String msgtip_text3;
    public static String msgtip_text4;
    public static String msgtip_text5;
    public static String msgtip_text6;
    public static String msgtip_text7;
    public static String msgtip_text8;
    public static String msgtip_tsstart;
    public static String msgtip_yzsfstart;

    //FOR FEEDBACK
    public static String join_practice_room;
    public static String zhengqu;
    public static String di_yueju;
    public static String figer_accurate;
    public static String jiaocha;
    public static String pick_up;
    public static String practice_long_time;
    public static String alltuifei;
    public static String multuifei;
    public static String sucai_volume;

    public static String sucai_volume1;

    public static String ceping;

    public static String remark_clear_concept;

    public static String remark_not_clear_concept;

    public static String recent_practice;
    public static String zhuanru;
    public static String zhuanchu;
    public static String go_step3;
    public static String go_step2;
    public static String ye;
    public static String look;

    public static String figer_error;
    public static String figer_right;
    public static String jiezou_accurate;
    public static String volume_shizhong;

    public static String volume_zuixiao;
    public static String volume_switch;
    /**
     * The ceping_jianyi and ceping_shiyin fields come in numbered groups. Groups 1 and 2 have four
     * jianyi entries, groups 3 and 4 have five, and group 5 has four. Groups 1 to 4 each have
     * three shiyin entries. Only groups 1 to 3 have an unsuffixed ceping_shiyin_N, and group 5 has
     * no shiyin at all.
     */
    public static String ceping_jianyi1_1;

    public static String ceping_jianyi1_2;

    public static String ceping_jianyi1_3;

    public static String ceping_jianyi1_4;
    public static String ceping_shiyin1_1;

    public static String ceping_shiyin1_2;

    public static String ceping_shiyin1_3;
    public static String ceping_shiyin_1;

    public static String ceping_jianyi2_1;

    public static String ceping_jianyi2_2;

    public static String ceping_jianyi2_3;

    public static String ceping_jianyi2_4;
    public static String ceping_shiyin2_1;

    public static String ceping_shiyin2_2;

    public static String ceping_shiyin2_3;
    public static String ceping_shiyin_2;

    public static String ceping_jianyi3_1;

    public static String ceping_jianyi3_2;

    public static String ceping_jianyi3_3;

    public static String ceping_jianyi3_4;

    public static String ceping_jianyi3_5;
    public static String ceping_shiyin3_1;

    public static String ceping_shiyin3_2;

    public static String ceping_shiyin3_3;
    public static String ceping_shiyin_3;

    public static String ceping_jianyi4_1;

    public static String ceping_jianyi4_2;

    public static String ceping_jianyi4_3;

    public static String ceping_jianyi4_4;

    public static String ceping_jianyi4_5;
    public static String ceping_shiyin4_1;

    public static String ceping_shiyin4_2;

    public static String ceping_shiyin4_3;

    public static String ceping_jianyi5_1;

    public static String ceping_jianyi5_2;

    public static String ceping_jianyi5_3;

    public static String ceping_jianyi5_4;
}
