package com.melveren.accountsecurity.face

import com.baidu.idl.face.platform.FaceEnvironment
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.melveren.accountsecurity.R

/**
 * Gives the face SDK the app's texts for the detection states it reports, which the face screens
 * then show above the round window.
 */
object FaceSDKResSettings {

    @JvmStatic
    fun initializeResId() {
        FaceEnvironment.setTipsId(FaceStatusNewEnum.OK, R.string.face_detect_tip_ok)
        FaceEnvironment.setTipsId(FaceStatusNewEnum.DetectRemindCodeTimeout, R.string.face_detect_tip_timeout)
    }
}
