package com.melveren.accountsecurity.face.manager

import android.content.Context
import android.util.Log
import org.json.JSONObject

/**
 * The face-quality thresholds the detection runs with, read from the asset quality_config.json.
 * The file holds one set per level ("normal", "low", "high", levels 0, 1, 2); a missing file or
 * level leaves [config] null.
 */
class QualityConfigManager private constructor() {

    var config: QualityConfig? = null
        private set

    fun readQualityFile(context: Context, qualityLevel: Int) {
        config = try {
            val text = context.assets.open(FILE_NAME).bufferedReader().use { it.readText() }
            val level = JSONObject(text).optJSONObject(LEVELS.getOrElse(qualityLevel) { LEVELS[0] })
            level?.let { QualityConfig.fromJson(it) }
        } catch (e: Exception) {
            Log.e(TAG, "quality config not read", e)
            null
        }
    }

    companion object {
        private const val TAG = "QualityConfigManager"
        private const val FILE_NAME = "quality_config.json"
        private val LEVELS = arrayOf("normal", "low", "high")
        private val INSTANCE = QualityConfigManager()

        @JvmStatic
        fun getInstance(): QualityConfigManager = INSTANCE
    }
}

/** One level of thresholds: blur and occlusions 0..1, illumination 0..255, head angles in degrees. */
data class QualityConfig(
    val blur: Float,
    val minIllum: Float,
    val maxIllum: Float,
    val leftEyeOcclusion: Float,
    val rightEyeOcclusion: Float,
    val noseOcclusion: Float,
    val mouseOcclusion: Float,
    val leftContourOcclusion: Float,
    val rightContourOcclusion: Float,
    val chinOcclusion: Float,
    val pitch: Int,
    val yaw: Int,
    val roll: Int,
) {
    companion object {
        fun fromJson(o: JSONObject) = QualityConfig(
            blur = o.getDouble("blur").toFloat(),
            minIllum = o.getDouble("minIllum").toFloat(),
            maxIllum = o.getDouble("maxIllum").toFloat(),
            leftEyeOcclusion = o.getDouble("leftEyeOcclusion").toFloat(),
            rightEyeOcclusion = o.getDouble("rightEyeOcclusion").toFloat(),
            noseOcclusion = o.getDouble("noseOcclusion").toFloat(),
            mouseOcclusion = o.getDouble("mouseOcclusion").toFloat(),
            leftContourOcclusion = o.getDouble("leftContourOcclusion").toFloat(),
            rightContourOcclusion = o.getDouble("rightContourOcclusion").toFloat(),
            chinOcclusion = o.getDouble("chinOcclusion").toFloat(),
            pitch = o.getInt("pitch"),
            yaw = o.getInt("yaw"),
            roll = o.getInt("roll"),
        )
    }
}
