package com.example.commonlib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.commonlib.databinding.WidgetProgressEmptyViewBinding
import com.example.commonlib.databinding.WidgetProgressErrorViewBinding
import com.example.commonlib.databinding.WidgetProgressLoadingViewBinding

/**
 * A container that shows either its own children (the content) or one of three states over them:
 * loading, empty (with a message) or error.
 */
class ProgressContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    private var loadingBinding: WidgetProgressLoadingViewBinding? = null
    private var emptyBinding: WidgetProgressEmptyViewBinding? = null
    private var errorBinding: WidgetProgressErrorViewBinding? = null

    private fun stateViews(): List<View> =
        listOfNotNull(loadingBinding?.root, emptyBinding?.root, errorBinding?.root)

    private fun showOnly(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in stateViews()) {
                child.visibility = if (state == null) View.VISIBLE else View.GONE
            }
        }
        stateViews().forEach { it.visibility = if (it === state) View.VISIBLE else View.GONE }
    }

    fun showContent() = showOnly(null)

    fun showProgress() {
        val b = loadingBinding ?: WidgetProgressLoadingViewBinding.inflate(inflater, this, true)
            .also { loadingBinding = it }
        showOnly(b.root)
    }

    fun showEmpty() {
        val b = emptyBinding ?: WidgetProgressEmptyViewBinding.inflate(inflater, this, true)
            .also { emptyBinding = it }
        showOnly(b.root)
    }

    fun showError() {
        val b = errorBinding ?: WidgetProgressErrorViewBinding.inflate(inflater, this, true)
            .also { errorBinding = it }
        showOnly(b.root)
    }

    fun setEmptyViewText(text: String?) {
        val b = emptyBinding ?: WidgetProgressEmptyViewBinding.inflate(inflater, this, true)
            .also { emptyBinding = it; it.root.visibility = View.GONE }
        b.progressEmptyTv.text = text
    }
}
