// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform), which needs native
// libraries and a licence and no registry serves: only the members the app calls.
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public interface IDetectStrategyCallback {
    void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                            HashMap<String, ImageInfo> base64ImageSrcMap);
}
