/*
 * Embeds a non-scalable ZegoDocsView that fills the given container and loads a document into it
 * by file ID. It logs the view's size before loading and the current page after each scroll
 * completes.
 */
package com.melveren.feature_offline_group_course.view

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import im.zego.zegodocs.ZegoDocsView

class PptShowView(framelayout: ViewGroup, context: Context) {

    private var zegoDocsView : ZegoDocsView = ZegoDocsView(context)

    init {
        zegoDocsView.setScaleEnable(false)
        framelayout.addView(zegoDocsView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun loadFile(fileID: String = "tZlJZVzC0rDDOT_r") {
        // Posting defers the load to the view's message queue, so it runs after the pending layout
        // pass and the logged size is normally non-zero.
        zegoDocsView.post {
            Log.d("zegoDocsView","长："+zegoDocsView.height+"宽："+zegoDocsView.width)
            zegoDocsView.loadFile(fileID,""){ loadPptFileListener ->
            }
        }
        //页面切换监听
        zegoDocsView.setScrollCompleteListener {
            Log.e("zegoDocsView","current page is:${zegoDocsView.currentPage}")
        }
    }
}
