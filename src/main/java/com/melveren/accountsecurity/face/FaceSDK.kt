/*
 * Sets up the face SDK in two ordered steps on the FaceSDKManager singleton. initLicense first
 * runs setFaceConfig, which copies thresholds from the quality model loaded by
 * QualityConfigManager into the shared FaceConfig and adds fixed detection, liveness, crop and
 * timeout values. Only when that succeeds does it start SDK initialization. The outcome is
 * reported solely through log lines.
 */
package com.melveren.accountsecurity.face

import android.content.Context
import android.util.Log
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.melveren.accountsecurity.face.manager.QualityConfigManager

object FaceSDK {

    /**
     * Internal so other classes in this module can log under the same tag.
     */
    internal const val TAG = "FaceSDK"


    /**
     * Returns nothing, so a caller cannot learn from this call whether the SDK became ready; both
     * callbacks below only log.
     */
    fun initLicense(mContext: Context) {
        // A missing quality model stops here, so initialize is never called with a half-built
        // config.
        if (!setFaceConfig(mContext)) {
            Log.e(TAG, "初始化失败 = json配置文件解析出错")
            return
        }

        FaceSDKManager.getInstance().initialize(
            mContext,
            "cloudpianostu-face-android",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    Log.e(TAG, "初始化成功")
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    Log.e(TAG, "初始化失败 = $errCode, $errMsg")
                }
            })
    }


    /**
     * Returns false only when no quality model could be read, before any field is touched;
     * otherwise it fills the config and returns true.
     */
    private fun setFaceConfig(mContext: Context): Boolean {
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        // 质量控制代码，控制人脸图像质量，提升识别效果
        val configManager = QualityConfigManager.getInstance()
        // Must run before reading config below, since it loads the model the manager then exposes.
        configManager.readQualityFile(mContext, 0)
        // A null model leaves the existing FaceConfig unchanged and makes initLicense abort.
        val qualityModel = configManager.config ?: return false
        // 模糊度
        faceConfig.setBlurnessValue(qualityModel.blur)
        // 光照下限
        faceConfig.setBrightnessValue(qualityModel.minIllum)
        // 光照上限
        faceConfig.setBrightnessMaxValue(qualityModel.maxIllum)
        // 左眼遮挡
        faceConfig.setOcclusionLeftEyeValue(qualityModel.leftEyeOcclusion)
        // 右眼遮挡
        faceConfig.setOcclusionRightEyeValue(qualityModel.rightEyeOcclusion)
        // 鼻子遮挡
        faceConfig.setOcclusionNoseValue(qualityModel.noseOcclusion)
        // 嘴巴遮挡
        faceConfig.setOcclusionMouthValue(qualityModel.mouseOcclusion)
        // 左脸颊遮挡
        faceConfig.setOcclusionLeftContourValue(qualityModel.leftContourOcclusion)
        // 右脸颊遮挡
        faceConfig.setOcclusionRightContourValue(qualityModel.rightContourOcclusion)
        // 下颚遮挡
        faceConfig.setOcclusionChinValue(qualityModel.chinOcclusion)
        // 人脸姿态：俯仰角（pitch） 水平转角（yaw）  平面旋转（roll）
        faceConfig.setHeadPitchValue(qualityModel.pitch)
        faceConfig.setHeadYawValue(qualityModel.yaw)
        faceConfig.setHeadRollValue(qualityModel.roll)
        // 最小人脸检测阈值
        faceConfig.setMinFaceSize(200)
        // 未检测到人脸容错
        faceConfig.setNotFaceValue(0.6f)
        // 闭眼阈值
        faceConfig.setEyeClosedValue(0.7f)
        // 图片缓存数量
        faceConfig.setCacheImageNum(5)
        // 设置活体动作：眨眼、张嘴、向右转头
        val livenessList: MutableList<LivenessTypeEnum> = ArrayList()
        // The three actions are added in the order eye, mouth, head right.
        livenessList.add(LivenessTypeEnum.Eye)
        livenessList.add(LivenessTypeEnum.Mouth)
        livenessList.add(LivenessTypeEnum.HeadRight)
        faceConfig.setLivenessTypeList(livenessList)
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(false)
        // 设置开启提示音
        faceConfig.setSound(true)
        // 原图缩放系数
        faceConfig.setScale(1.0f)
        // 抠图高宽
        faceConfig.setCropHeight(640)
        // Together with the line above this gives a 480 wide by 640 high crop.
        faceConfig.setCropWidth(480)
        // 抠图人脸框与背景比例
        faceConfig.setEnlargeRatio(1.5f)
        // 加密类型
        faceConfig.setSecType(0)
        // 检测超时设置
        faceConfig.setTimeDetectModule(15000)
        // 人脸远近比率
        faceConfig.setFaceFarRatio(0.4f)
        // 人脸遮挡比例阈值
        faceConfig.setFaceClosedRatio(1.0f)
        // 使配置生效
        FaceSDKManager.getInstance().faceConfig = faceConfig
        // Reached only after every setter above has run and the config was assigned back.
        return true
    }



}
