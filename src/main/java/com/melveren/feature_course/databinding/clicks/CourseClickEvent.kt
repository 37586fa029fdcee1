/*
 * Handles clicks on the course screen. Back finishes the hosting Activity, while the upload and
 * review actions pack courseId or studentId into a Bundle and route to another screen through the
 * jump extension. Subclasses supply the current sheet count, and onUploadSheet checks it before
 * routing. The class video picker starts only when the view's context is an Activity. studentId
 * defaults to empty, so it has to be assigned before onClickReview sends a meaningful id.
 */
package com.melveren.feature_course.databinding.clicks

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.example.commonlib.databinding.clicks.IBackClickEvent
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.lcw.library.imagepicker.ImagePicker
import com.lcw.library.imagepicker.utils.GlideLoader
import com.melveren.feature_course.R

abstract class CourseClickEvent(val courseId: String) : IBackClickEvent {
    var studentId:String = ""
    /**
     *
     * 使用什么图片加载器
     */
    private val mImageLoader = GlideLoader()

    companion object{
        // The Activity that launched the picker receives the picked videos under this request
        // code.
        const val REQUEST_SELECT_IMAGES_CODE = 0x01
    }

    override fun onBack(view: View) {
        view.context.run {
            if(this is Activity ){
                finish()
            }
        }
    }


    /**
     * 上课中的获取乐谱的个数
     */
    open fun onUploadSheet(view: View) {
        val context = view.context
        val size = getSheetMusicSize()
        // Caps sheets at twelve: a size of 11 still routes so the twelfth can be added, while a
        // size of 12 or more shows a toast and returns.
        if (size > 11) {
            val str = context.getString(R.string.most_12)
            ToastUtil.showToast(str)
            return
        }
        val bundle = Bundle()
        bundle.putInt("size", size)
        bundle.putInt("tag", 1)
        bundle.putString("courseId", courseId)
        "/app/QupuMainActivity".jump(bundle)

    }

    abstract fun getSheetMusicSize():Int

    open fun onUploadMark(view: View) {
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putInt("tag", 1)
        "/app/UploadPhoneActivity".jump(bundle)
    }

    open fun onUploadClassVideo(view: View) {
        val context = view.context
        if(context is Activity){
            val context1: Activity = context
            ImagePicker.getInstance()
                .setTitle(context.getString(R.string.choose_from_ablm))//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .filterGif(true)//设置是否过滤gif图片
                .setSingleType(false)//设置是否只能选择单一类型
                .setImageLoader(mImageLoader)//设置自定义图片加载器
                .start(context1, REQUEST_SELECT_IMAGES_CODE); //REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
        }

    }

    open fun onClickReview(view: View) {
        val bundle = Bundle()
        bundle.putString("studentUserId", studentId)
        "/web/WebLastClassActivity".jump(bundle)
    }
}
