/*
 * String constants used as event names, so that senders and receivers compare against a shared
 * value instead of repeating literals. Each constant's value equals its own field name, except the
 * floating-window pair. SHOWFLOATDIALOG holds "ShowFloatView" and HIDEFLOATDIALOG holds
 * "HideFloatView", so matching code must use these constants and not their field names.
 */
package com.melveren.pianoclass_student.eventbus;

public class EventConstat {
    public final static String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public final static String CONNECTED_CHANGE = "CONNECTED_CHANGE";
    public final static String HEAD_CHANGE = "HEAD_CHANGE";
    public final static String UPDATE_VEDIO_DONE = "UPDATE_VEDIO_DONE";
    public final static String UPDATE_VEDIO_DONE_LOOK_DETAIL = "UPDATE_VEDIO_DONE_LOOK_DETAIL";
    public final static String UPDATE_VEDIO_DONE_PRACTICE = "UPDATE_VEDIO_DONE_PRACTICE";
    public final static String UPDATE_HOMEWORK_VIDEOUPDATE = "UPDATE_HOMEWORK_VIDEOUPDATE";
    public final static String UPDATE_HOMEWORK_VIDEOUPDATE_1 = "UPDATE_HOMEWORK_VIDEOUPDATE_1";
    public final static String UPDATE_CLASS_VIDEOUPDATE = "UPDATE_CLASS_VIDEOUPDATE";
    /**
     * RECIVER_MIDIMESSAGE_EVENT and RECIVER_MIDI_MESSAGE have different values, so a receiver
     * listening for one will not match the other.
     */
    public final static String RECIVER_MIDIMESSAGE_EVENT="RECIVER_MIDIMESSAGE_EVENT";
    public final static String MAIN_UI_PIANO_ED="MAIN_UI_PIANO_ED";
    public final static String RECIVER_MIDI_MESSAGE = "RECIVER_MIDI_MESSAGE";
    /**
     * CLOSE_WITH_CONNECT and CLOSE_WITHOUT_CONNECT are separate keys and must not be interchanged.
     */
    public final static String CLOSE_WITH_CONNECT = "CLOSE_WITH_CONNECT";
    public final static String CLOSE_WITHOUT_CONNECT = "CLOSE_WITHOUT_CONNECT";
    public final static String RELEASE_RESOURCE_JIEPAI = "RELEASE_RESOURCE_JIEPAI";
    public final static String RELEASE_RESOURCE = "RELEASE_RESOURCE";
    public final static String ACTION_Midi_COMPLETE = "ACTION_Midi_COMPLETE";
    /**
     * 显示/隐藏悬浮窗
     */
    public final static String SHOWFLOATDIALOG = "ShowFloatView";
    public final static String HIDEFLOATDIALOG = "HideFloatView";

    /**
     * These two connection keys are a pair, like the show/hide pair above.
     */
    public final static String WIFI_DEV_CONNECTED="WIFI_DEV_CONNECTED";
    public final static String WIFI_DEV_DISCONNECTED="WIFI_DEV_DISCONNECTED";

}
