/*
 * Document file type that builds a layout of type r, loads the current sub file's page URLs into
 * it, and then forwards page flips, animation playback, operation rights and scroll requests to
 * it. The field layout stays null until the four-argument load gets a non-empty URL list, so until
 * then the forwarding calls do nothing and the page getters return defaults. The listeners for
 * step changes and animations can be set before or after loading, because the layout's callbacks
 * read the fields only when they fire. The reload call reuses the existing layout and only gives
 * it the current sub file again.
 */
package im.zego.zegodocs.b

import android.content.Context
import android.view.View

import im.zego.zegodocs.IZegoDocsViewAnimationListener
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.layout.r
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.e.b
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile

import org.json.JSONException

/**
 * 动画 PPT
 *
 */
class a(
    context: Context,
    fileID: String,
    docType: Int,
    fileName: String?,
    docsSubFileArray: Array<ZegoDocsSubFile>
) : d(context, fileID, docType, fileName, docsSubFileArray) {
    /**
     * Set only at the end of the four-argument load; a failed load leaves the previous value, or
     * null, in place.
     */
    private var layout: r? = null
    private val tag = "DynamicPPTFile"

    private var stepChangeListener: IZegoDocsViewCurrentStepChangeListener? = null
    private var animationListener:IZegoDocsViewAnimationListener?=null



    override fun A() {
        layout?.b()
    }

    /**
     * Gives 1 when no layout exists yet.
     */
    fun B(): Int {
        return layout?.d() ?: 1
    }


    /**
     * Clears the cache of the web view
     */
    override fun a() {
        layout?.clearCache(true)
    }

    /**
     * Scroll to the specified vertical position
     *
     * @param verticalPercent 百分比
     * @param scrollListener  滑动监听
     */
    override fun a(
        verticalPercent: Float,
        scrollListener: IZegoDocsViewScrollCompleteListener?
    ) {
        // Does nothing when t() is null; for example, with f() at 10 and verticalPercent 0.5, the
        // value rounds to 5 and page 6 is requested.
        val subFile = t()
        if (subFile != null) {
            val totalPage = subFile.f()
            // rint rounds a half to the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4.
            val percentPage = Math.rint((verticalPercent * totalPage).toDouble()).toFloat().toInt()
            //页号从1页开始
            a(percentPage + 1, scrollListener)
        }
    }

    /**
     * Flip to the specified page and step
     *
     * @param targetPage target page number
     * @param targetStep target step
     * @param flipListener Page Turning Listener
     */
    override fun a(
        targetPage:Int,
        targetStep: Int,
        flipListener: IZegoDocsViewScrollCompleteListener?
    ) {
        layout?.a(targetPage,targetStep,flipListener)
    }

    /**
     * Flip to the specified page
     *
     * @param targetPage target page number
     * @param flipListener page turning listener
     */
    override fun a(
        targetPage: Int,
        flipListener: IZegoDocsViewScrollCompleteListener?
    ) {
        if (layout != null) {
            // If layout.c() already equals the target, the listener gets false and no flip
            // happens; otherwise the flip goes to step 1 of the target page. When there is no
            // layout, the listener is never called.
            if (layout!!.c() - targetPage != 0) {
                layout!!.a(targetPage, 1, flipListener)
            } else {
                flipListener?.onScrollComplete(false)
            }
        }
    }

    /**
     * Sets the listener notified when an animation is played
     */
    fun a(listener: IZegoDocsViewAnimationListener?) {
        animationListener=listener
    }

    /**
     * Sets the listener notified when the current step changes
     */
    fun a(listener: IZegoDocsViewCurrentStepChangeListener?) {
        stepChangeListener=listener
    }

    override fun a(listener: IZegoDocsViewScrollCompleteListener) {
    }

    /**
     * 重载文件
     * */
    override fun a(
        outerSize: ZegoSize,
        loadListener: IZegoDocsViewLoadListener?
    ) {
        // The reload fails with code 2000001 when a(0, outerSize, 0) returns false, before the
        // layout is touched.
        if (!a(0, outerSize, 0)) {
            b.b("KEY_ERROR", "loadFilesInner()", 82, m(), "pageInfo.isNullOrEmpty() ")
            loadListener?.onLoadFile(2000001)
            return
        }
        if (layout != null) {
            // Throws if t() returns null.
            layout?.setLayoutSubFile(t()!!)
            loadListener?.onLoadFile(0)
        } else {
            b.c("KEY_ERROR", "reloadFile()", 110, "", "mWebView is null")
            loadListener?.onLoadFile(2000001)
        }
    }

    /**
     * Creates the web view and loads the page URLs of the current sub file.
     */
    override fun a(
        outerSize: ZegoSize,
        authToken: String,
        maxBufferSize: Long,
        loadListener: IZegoDocsViewLoadListener?
    ) {
        // Same precondition as the reload; on failure no layout is created.
        if (!a(0, outerSize, 0)) {
            b.b("KEY_ERROR", "loadFilesInner()", 32, m(), "pageInfo.isNullOrEmpty() ")
            loadListener?.onLoadFile(2000001)
            return
        }

        // A new layout is built on every load, and its callbacks are bridged through wrappers so
        // that listeners set later are still reached.
        val webView = r(e())
        webView.setStepChangeListener(object :IZegoDocsViewCurrentStepChangeListener{
            override fun onChanged() {
                stepChangeListener?.onChanged()
            }

            override fun onStepChangeForClick() {
                stepChangeListener?.onStepChangeForClick()
            }
        })
        webView.setAnimationListener { animationUrl-> animationListener?.onPlayAnimation(animationUrl) }
        webView.setLayoutSubFile(t()!!)

        val singleFile = l()[j()]
        val urlList = singleFile.b()
        b.c(
            "KEY_DOCSVIEW",
            "loadFilesInner()",
            70,
            m(),
            "urls=$urlList"
        )
        // On an empty list the new layout is dropped and the field keeps its old value.
        if (urlList.isNullOrEmpty()) {
            loadListener?.onLoadFile(2010001)
            return
        }


        // The flag is true only when k() returns exactly 512.
        val renderingMode = k() == 512
        // "u1;u2" gives two entries, and a trailing ';' adds an empty last entry.
        webView.a(urlList.split(';').toTypedArray(), renderingMode, loadListener)

        // Assigned only after the load call returns, so the flip and getter methods see the new
        // layout only from this point.
        layout = webView
    }

    /**
     * Plays an animation of the dynamic PPT
     * @param animationInfo animation info
     * */
    fun a(animationInfo: String?) {
        // A null or empty value is logged and dropped, and the layout is not called.
        if (animationInfo.isNullOrEmpty()) {
            b.a(tag, "playAnimation() call failed, invalid parameter: animationInfo")
        } else {
            layout?.c(animationInfo)
        }
    }

    /**
     * 设置文档控件的操作权限
     *
     * @param authInfo 权限信息
     * @throws JSONException 异常
     */
    @Throws(JSONException::class)
    fun a(authInfo: HashMap<String, Int>) {
        // Without a layout the rights are silently ignored.
        if (layout != null) {
            layout!!.setOperationAuth(authInfo)
        }
    }

    override fun x(): Boolean {
        return false
    }
    override fun g(): Int {
        // Gives 0 without a layout, while f() gives 1 from the same layout.c() source.
        return if (layout != null) layout!!.c() else 0
    }
    override fun d(): View? {
        return layout
    }
    override fun f(): Int {
        return if (layout != null) layout!!.c() else 1
    }

    override fun v(): Float {
        // The guard returns 0 instead of Infinity or NaN. For example, f() at 3 and r() at 4 give
        // 2/4 = 0.5.
        return if (r() == 0) {
            0f
        } else {
            (f() - 1).toFloat() / r()
        }
    }

    override fun y(): Boolean {
        return false
    }

    override fun z(): Boolean {
        return false
    }

    /**
     * These three forwarders do nothing while layout is null.
     */
    fun e(pageNumber: Int) {
        layout?.d(pageNumber)
    }


    fun b(listener: IZegoDocsViewScrollCompleteListener?) {
        layout?.b(listener)
    }

    fun c(listener: IZegoDocsViewScrollCompleteListener?) {
        layout?.d(listener)
    }
}
