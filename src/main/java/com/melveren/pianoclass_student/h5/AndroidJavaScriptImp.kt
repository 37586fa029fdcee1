/*
 * Exposes page closing and group-course navigation to JavaScript, and calls back into the page
 * when the hosting activity pauses. Construction registers the instance as a lifecycle observer of
 * an AppCompatActivity host, and that registration is what makes onPause run. execJs turns a
 * function name and arguments into a javascript: call string for evaluateJavascript.
 */
package com.melveren.pianoclass_student.h5

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.example.commonlib.router.jump

class AndroidJavaScriptImp(val webView: WebView) : DefaultLifecycleObserver{


    init {
        if(webView.context is AppCompatActivity){
            (webView.context as AppCompatActivity).lifecycle.addObserver(this)
        }
    }

    @JavascriptInterface
    fun closePage(){
        (webView.context as? Activity)?.finish()
    }
    @JavascriptInterface
    fun collectiveCourseAfterFunction(textbookCourseId: String){
        // The course id is sent as busiId, with busiType fixed to "1" and feedback set to true,
        // and jump is called on the route path with this bundle.
        val bundle = Bundle().apply {
            putString("busiId",textbookCourseId)
            putString("busiType","1")
            putBoolean("feedback",true)
        }
        "/groupCourse/OfflineGroupClassTeachingActivity".jump(bundle)
    }
    private fun execJs(method:String,params:List<*>? = null,valuesCallback:((String)->Unit)? = null){
        val sb = StringBuilder()
        // Strings are wrapped in single quotes, other values use their string form, and commas go
        // between arguments only. For example, "f" with listOf("a", 2) gives javascript:f('a',2),
        // and null params give javascript:f().
        params?.forEachIndexed{ index, param ->
            if(param is String){
                sb.append("'$param'")
            }else{
                sb.append(param)
            }
            if(index < params.size -1){
                sb.append(",")
            }
        }
        val exec = "javascript:$method($sb)"
        Log.e("h5js",exec)
        webView.evaluateJavascript(exec, if (valuesCallback == null) null else ValueCallback { valuesCallback.invoke(it) })
    }

    /**
     * Calls returnClick on the page with no arguments each time the registered host pauses.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        execJs("returnClick")
    }
}
