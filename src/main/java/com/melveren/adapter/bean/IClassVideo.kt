/*
 * Exposes a nullable list of videos typed to any VideoListBean subtype.
 */
package com.melveren.adapter.bean

import ysgq.yuehyf.com.communication.entry.VideoListBean

interface IClassVideo<T: VideoListBean> {
    val videos: List<T>?
}
