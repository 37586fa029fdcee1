/*
 * Describes one media track: the owning user id, its kind and a view to draw into. Two tracks are
 * equal when type and user id match, whatever their views.
 */
package com.melveren.rtcmodule.util;

import android.view.View;

public class RTCTrackInfo {
    public String user_Id;

    public enum TrackType{
        AUDIO,
        V_LOCAL_SMALL_160X120,
        V_LOCAL_SMALL_640X480,
        V_EXT_1280x576,
        ALL
    }
    public View displayView;
    public TrackType type;
    public boolean isVideo(){
        return type == TrackType.AUDIO || type == TrackType.ALL ? false : true;
    }

    @Override
    public boolean equals(Object o) {
        RTCTrackInfo track = ((RTCTrackInfo)o);

        if(this.type == track.type &&user_Id.equals(track.user_Id) ){
            return true;
        }else {
            return false;
        }
    }


}
