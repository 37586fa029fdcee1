/*
 * Turns the page paths held in Teacher into full H5 URLs, using String extensions that put a host
 * and hash-route prefix in front of the path.
 */
package com.example.commonlib

import ysgq.yuehyf.com.communication.manager.APIManager

object H5Url {
    /**
     * 学生会员
     */
    object Student

    /**
     * 老师会员
     */
    object Teacher {
        //反馈表
        const val GROUP_CLASS_FEEDBACK = "/pages/feed-back/index"
        //我的曲谱
        const val GROUP_CLASS_QUPU_LIST = "/pages/musicLibrary/index"
        //测试反馈表
        const val GROUP_CLASS_TESTFEEDBACK = "/pages/offline-feed/class-course"
    }

    @JvmStatic
    fun String.build(): String {
        // For example, "/pages/feed-back/index".build() ends in
        // "groupClass/app/#/pages/feed-back/index".
        return APIManager.H5_HOST + "groupClass/app/#" + this
    }


    @JvmStatic
    fun String.buildtest(): String {
        return  "http://192.168.1.73:8080/#" + this
    }
}
