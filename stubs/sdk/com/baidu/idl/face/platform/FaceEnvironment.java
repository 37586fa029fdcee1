// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform;

import java.util.EnumMap;
import java.util.Map;

/** The app's text (a string resource) for each detection state the engine reports. */
public class FaceEnvironment {
    private static final Map<FaceStatusNewEnum, Integer> TIPS = new EnumMap<>(FaceStatusNewEnum.class);

    public static void setTipsId(FaceStatusNewEnum status, int resId) {
        TIPS.put(status, resId);
    }

    /** The resource set for the state, or 0. */
    public static int getTipsId(FaceStatusNewEnum status) {
        Integer id = TIPS.get(status);
        return id == null ? 0 : id;
    }
}
