/*
 * Times how long each remote user's stream runs in an AI room and reports the timings in batches.
 * record starts an AiRoomFeeBean for each user-and-mode key in feeRecordMap. reportAiRoomFee stops
 * the selected beans, turns each into a request map, removes it from that map and passes the list
 * to AiRoomCompat, so the same key can be recorded again afterwards.
 */
package com.melveren.pianoclass_student.activity.aiPractice.fee

import com.melveren.pianoclass_student.activity.aiPractice.AiRoomCompat
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class AiRoomFee(val serverType: Int, val ratio: String, val courseId: String? = "", val mAiRoomCompat: AiRoomCompat) {

    companion object {
        const val ALL = 0
        const val TYPE_VIDEO = 3
        const val TYPE_ONLY_AUDIO = 4
        const val TYPE_CONNECT = 5
    }

    /**
     * Keys join the user id and the mode, so "abc" with TYPE_VIDEO gives "abc3". Insertion order
     * sets the order of the reported entries.
     */
    private val feeRecordMap = LinkedHashMap<String, AiRoomFeeBean>()

    fun record(remoteUserId: String, type: Int = TYPE_VIDEO) {
        // A key that is already present is ignored, which keeps the first start time until that
        // entry is reported.
        if (!feeRecordMap.containsKey(remoteUserId+type)) {
            AiRoomFeeBean().apply {
                this.model = type
                if(type == TYPE_CONNECT){
                    this.feeType = 99
                }else{
                    this.ratio = "640x480"
                }
                feeRecordMap[remoteUserId+type] = this
            }.startRecord()
        }
    }

    fun reportAiRoomFee(type: Int = ALL) {
        // toMap and filterValues both build new maps, so removing entries from feeRecordMap in the
        // loop below does not disturb the iteration. An unknown type gives null, and nothing is
        // reported.
        val feeMap = when (type) {
            ALL -> {
                feeRecordMap.toMap()
            }
            TYPE_VIDEO -> {
                feeRecordMap.filterValues {
                    it.model == TYPE_VIDEO
                }
            }
            TYPE_ONLY_AUDIO -> {
                feeRecordMap.filterValues {
                    it.model == TYPE_ONLY_AUDIO
                }
            }
            TYPE_CONNECT -> {
                feeRecordMap.filterValues {
                    it.model == TYPE_CONNECT
                }
            }
            else -> null
        }
        val param = ArrayList<Map<String, Any>>()
        feeMap?.keys?.forEach {
            feeMap[it]?.run {
                stopRecord()
                if(model == TYPE_VIDEO){
                    ratio = ratio
                }
                // The shared fields are put first, and clientType, sysType, courseId and
                // serviceType are then put again over them.
                param.add(
                    getCommonRequestMap().apply {
                        put("articulation", getArticulation(ratio))
                        put("duration", duration)
                        put("feeType", feeType)
                        put("model", model)
                        put("ratio", ratio)
                        put("courseId", courseId!!)
                        put("sysType", 2)
                        put("clientType", 1)
                        put("serviceType",serverType)
                    }
                )
                feeRecordMap.remove(it)
            }
        }
        if(param.size > 0){
            mAiRoomCompat?.reportAiRoomFee(param)
        }
        feeMap?.toMutableMap()?.clear()
    }

    //@params 分辨率
    private fun getArticulation(ratio: String):Int{
        // Only the text before the first space is read, as width x height. 640x480 is 307200
        // pixels, which is above 204800 and gives 2. 1280x720 is exactly 921600, which is not
        // above the top bound, so it also gives 2.
        return if(ratio.isEmpty()){
            0
        }else{
            val split = ratio.split(" ")
            val split1 = split[0].split("x")
            val pixel = split1[0].toInt() * split1[1].toInt()
            if(pixel > 921600){
                3
            }else if(pixel > 204800){
                2
            }else{
                1
            }
        }
    }

    private fun getCommonRequestMap(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("appVersion", "4.5.5")
            put("clientType", 1)
            put("courseId", courseId ?: "")
            put("remarks", "")
            put("serviceType", serverType)
            put("type", 1)
            put("sysType", 2)
            put("userId", GlobalUtils.uid)
        }
    }

}
