/*
 * Extensions shared by the app: resource lookups through the application's Resources, visibility
 * helpers, view screenshots, debounced clicks, and binding of fragment lists to ViewPager and
 * ViewPager2. The resource getters and str read BaseApplication.mApplication, so that field must
 * be set before they are used. setOnDelayClickListener wraps the handler in OnDelayClickListener.
 * bindDrawerLayout ties a drawer to a pager and a lifecycle: the first page unlocks the drawer,
 * and the drawer listener is re-added on each resume and removed on destroy.
 */
@file:JvmName("ViewKt")

package com.example.commonlib

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.commonlib.base.BaseApplication
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.androidframework.ScreenUtil

/**
 * Int 的扩展方法
 *
 */

//**********************************初始化资源相关代码块**************************************
val @receiver:DimenRes Int.dimen: Int
    get() {
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a non-zero
        // dimension.
        return BaseApplication.mApplication.resources.getDimensionPixelSize(this)
    }

/**
 * px值不精确，另一种获得px值的方法
 */
val @receiver:DimenRes Int.dimenOffset: Int
    get() {
        // getDimensionPixelOffset truncates instead of rounding, so 10.6px gives 10 here and 11
        // from dimen.
        return BaseApplication.mApplication.resources.getDimensionPixelOffset(this)
    }

val @receiver:ColorRes Int.color: Int
    get() {
        // The color is resolved with the application Context, so a theme-dependent color uses the
        // application's theme.
        return ContextCompat.getColor(BaseApplication.mApplication, this)
    }

val @receiver:DrawableRes Int.drawable: Drawable?
    get() {
        val drawable = ContextCompat.getDrawable(BaseApplication.mApplication, this)
        // setCompoundDrawables only draws a drawable with bounds, so they are set here to its
        // intrinsic size.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

// 边长固定为24dp
val @receiver:DrawableRes Int.drawable24: Drawable?
    get() {
        val drawable = ContextCompat.getDrawable(BaseApplication.mApplication, this)
        val side = ScreenUtil.dip2px(BaseApplication.mApplication, 24f)
        // The drawable is stretched to a square, whatever its own aspect ratio.
        drawable?.setBounds(0, 0, side, side)
        return drawable
    }

// 宽33dp、高20dp
val @receiver:DrawableRes Int.drawableSwitch: Drawable?
    get() {
        val drawable = ContextCompat.getDrawable(BaseApplication.mApplication, this)
        val height = ScreenUtil.dip2px(BaseApplication.mApplication, 20f)
        val width = ScreenUtil.dip2px(BaseApplication.mApplication, 33f)

        // Width and height are set separately, so the drawable is scaled to this box regardless of
        // its intrinsic shape; a null drawable is returned as is.
        drawable?.setBounds(0, 0, width, height)
        return drawable
    }

/**
 * Html样式字符串
 * @param htmlFlag Html文本的样式类型，有两个取值：
 * [android.text.Html.FROM_HTML_MODE_COMPACT]适用于正常文本显示，如TextView
 * [android.text.Html.FROM_HTML_MODE_LEGACY]更适用于屏显
 */
fun @receiver:StringRes Int.html(vararg formatArgs: Any, htmlFlag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): CharSequence =
        HtmlCompat.fromHtml(str(*formatArgs), htmlFlag)

/**
 * 只能用于Object的可变参数
 */
fun @receiver:StringRes Int.str(vararg formatArgs: Any): String {
    // The vararg is spread into Resources.getString, which formats the resource with these
    // arguments; html builds on this result.
    return BaseApplication.mApplication.resources.getString(this, *formatArgs)
}

/**
 * View的显示、隐藏
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Setting false always hides as GONE, because hide is called with its default. The getter
        // is true only for VISIBLE, so INVISIBLE and GONE both read false.
        if (value) show() else hide()
    }

/**
 * 隐藏View，注意参数代表的含义
 * @param gone true将被隐藏的View设置为[View.GONE]
 * false将被隐藏的View设置为[View.INVISIBLE]
 */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * true shows the View, false hides it as [View.GONE], like [visible].
 */
@JvmName("setVisibleOrGone")
fun View.setVisible(visible: Boolean) {
    // this.visible refers to the extension property, not the parameter, so the call goes through
    // the property setter.
    this.visible = visible
}

/**
 * ViewGroup的扩展方法
 */

/**
 * @param parent 有它，layoutParams参数才会生效，否则没用
 * @param attachToRoot xml依附于parent，如果为false，则xml缩放功能无用
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutResId: Int, parent: ViewGroup = this, attachToRoot: Boolean = false): View {
    // With attachToRoot false, the inflated root is returned unattached but gets LayoutParams from
    // parent. With true, parent itself is returned.
    return LayoutInflater.from(context).inflate(layoutResId, parent, attachToRoot)
}

/**
 * 视图截屏
 */
fun View.takeScreenShot(): Bitmap {
    // 开启视图绘制缓存
    this.isDrawingCacheEnabled = true

    // true asks for an auto-scaled cache of the view's current size.
    this.buildDrawingCache(true)

    val bitmap = Bitmap.createBitmap(this.drawingCache)

    // Turning the cache off again leaves the view's drawing cache setting as it was before the
    // call.
    this.isDrawingCacheEnabled = false

    return bitmap
}

/**
 * 获取当前视图内内容及大小，但不包含父布局
 */
fun View.takeScreenShotOfJustView(): Bitmap {
    // UNSPECIFIED lets the view take its own desired size, so a view that was never laid out, such
    // as one just inflated, still gets a width and height.
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    // Lays out at the size measured above.
    layout(0, 0, measuredWidth, measuredHeight)
    return takeScreenShot()
}

/**
 * 获取视图父框架
 * 标题栏的获取是很典型的案例
 * 这部分仍然只有View
 */
fun View.takeScreenShotOfRootView() = rootView.takeScreenShot()

/**
 * The default window is 500 ms. Each call installs a new OnDelayClickListener, so timing restarts
 * from zero.
 */
fun View.setOnDelayClickListener(delay: Long = 500L, listener: View.OnClickListener) {
    setOnClickListener(OnDelayClickListener(delay, listener1 = listener))
}

fun View.setOnDelayClickListener(delay: Long = 500L, listener: (view: View) -> Unit) {
    // The lambda form goes to listener2, and both overloads share the same debounce logic.
    setOnClickListener(OnDelayClickListener(delay, listener2 = listener))
}

/**
 * FragmentPagerAdapter:
 *      页面滚出屏幕时，只是执行onDestroyView()销毁其视图，把Fragment切入缓存,
 *      Fragment对象没有被释放和销毁，当重新滑动此Fragment页面时不会执行onCreateView()，
 *      而是直接执行onActivityCreated()方法，因此不会更新视图View的内容。
 *      所缓存的页面数默认为1，也可以通过setOffscreenPageLimit()来设置。
 * FragmentStatePagerAdapter:
 *      页面滚出屏幕时，彻底的'销毁'该Fragment实例，从FragmentSaveState中保存 Fragment的状态，
 *      其他状态信息被剥离，该Fragment占用的内存被释放，因此它可以有效地节省资源，
 *      而且当再次滑到这个页面时,会重新执行生命周期并调用onCreateView()方法,
 *      回调onCreateView()的时候创建新的Fragment视图,并且载入预先保存好的Fragment状态，
 *      这样就能保证重新进入时显示以前的内容了。除了清理Fragment视图,不会清楚Fragment中其他属性或变量的值
 */
fun ViewPager.bindFragment(fm: FragmentManager, fragments: List<Fragment>, pageTitles: List<String>? = null, clearHistory: Boolean = false): ViewPager {
    // Removing every fragment fm holds drops pages left from an earlier binding.
    // commitAllowingStateLoss lets this run after state is saved, but the removal can be lost if
    // state is restored.
    if (clearHistory && fm.fragments.size > 0) {
        fm.beginTransaction().apply {
            fm.fragments.forEach {
                remove(it)
            }
            commitAllowingStateLoss()
        }
    }
    // All pages stay alive while paging; with 4 fragments, all 4 views are kept.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentPagerAdapter(fm) {
        // Pages are the given instances, not new fragments created by the adapter.
        override fun getItem(position: Int) = fragments[position]
        override fun getCount() = fragments.size
        override fun getPageTitle(position: Int): String? {
            // When pageTitles is given, it needs an entry for every page index.
            return if (pageTitles == null) {
                null
            } else {
                pageTitles[position]
            }
        }
    }
    return this
}

fun ViewPager2.bindFragment(act: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    // fragments must not be empty, because ViewPager2 rejects an offscreen limit of 0.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentStateAdapter(act) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
        // Ids come from each fragment's hashCode, and containsItem checks the same ids, so the
        // adapter can match pages to fragments when the list changes.
        override fun getItemId(position: Int) = fragments[position].hashCode().toLong()
        override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }
    }
    return this
}

fun ViewPager.bindDrawerLayout(fragments: List<Fragment>, drawerlayout: DrawerLayout, lifecycleOwner: LifecycleOwner, gravity: Int) {
    val mListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerClosed(drawerView: View) {
            // Skips the hint when currentItem is past the end of fragments, for example when the
            // pager has more pages than this list.
            if (currentItem < fragments.size) {
                fragments[currentItem].userVisibleHint = false
            }
            // Posts a plain string event to EventBus subscribers; opening the drawer posts
            // HideFloatView instead.
            EventBus.getDefault().post("ShowFloatView")
        }

        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
            if (currentItem < fragments.size) {
                fragments[currentItem].userVisibleHint = true
            }
            EventBus.getDefault().post("HideFloatView")
        }
    }
    drawerlayout.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Any touch-down on the drawer layout closes open drawers. Returning false leaves the
            // touch for normal handling.
            drawerlayout.closeDrawers()
        }
        false
    }
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Only the first page lets the drawer open; any other page locks it closed.
            if (position == 0) {
                //解锁左侧菜单
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                //如果当前为解锁状态，则锁定菜单
                if (drawerlayout.getDrawerLockMode(gravity) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            }
        }
    })
    // mListener is attached only through this observer, so drawer callbacks begin at the first
    // ON_RESUME.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    //解除不用的监听器
                    drawerlayout.removeDrawerListener(mListener)
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Removing before adding keeps a single registration across repeated resumes.
                    drawerlayout.removeDrawerListener(mListener)
                    drawerlayout.addDrawerListener(mListener)
                }
                else -> {
                }
            }
        }
    })
}

fun ViewPager2.bindMagicIndicator(indicator: MagicIndicator) {
    // Passes each pager callback to the indicator with the same arguments, so it follows swipes
    // and selections.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }
    })
}

fun View.setPaddingVH(v: Int, h: Int) {
    // setPadding takes left, top, right, bottom, so (8, 16) gives 16 on left and right and 8 on
    // top and bottom.
    setPadding(h, v, h, v)
}


fun TextView.setLeftDrawable(drawableId: Int) {
    // Uses the TextView's own context, unlike the drawable property. setCompoundDrawables clears
    // the top, right and bottom drawables, and a null result changes nothing.
    val drawable = ContextCompat.getDrawable(context, drawableId)
    if (drawable != null) {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setCompoundDrawables(drawable, null, null, null)
    }
}
