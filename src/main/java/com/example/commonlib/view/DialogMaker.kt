/*
 * Builds a dialog on a card layout hosted by an OverrideDialog, through setters that each return
 * the same builder so calls can be chained. Content views are appended to llContent and buttons to
 * llBottom, with separator views placed between buttons. Orientation and gap settings must be set
 * before addButton, because each button reads them when it is added. show() then sets the
 * content's bottom margin, shows the dialog and writes mWidth into the window attributes.
 */
package com.example.commonlib.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.example.commonlib.R
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.databinding.CommonDialogBinding
import com.example.commonlib.setOnDelayClickListener

/**
 * 自定义弹窗
 */
class DialogMaker(val context: Context) {

    /**
     * Inflated without a parent and handed to the dialog in init, so the builder owns this view
     * tree for its whole life.
     */
    private val binding = CommonDialogBinding.inflate(LayoutInflater.from(context))
    private val mDialog: OverrideDialog

    enum class ContainerView {
        ROOT, CONTENT, BOTTOM
    }

    /**
     * Vertical padding for every button, with the dimension truncated to whole pixels.
     */
    private var mBtnPaddingV = context.resources.getDimension(R.dimen.size16).toInt()
    private var enableButtonGap = true
    /**
     * Custom separator; it is reused only while it has no parent, so after its first insertion the
     * later gaps fall back to a default view.
     */
    private var mButtonGapView: View? = null
    /**
     * Window width in pixels, applied only inside show().
     */
    private var mWidth = context.resources.getDimension(R.dimen.size320).toInt()

    init {
        mDialog = OverrideDialog(context, R.style.dialog_white)
        mDialog.setContentView(binding.root)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): DialogMaker {
        mDialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setContainerBackgroundColor(
        containerView: ContainerView,
        @ColorRes colorRes: Int
    ): DialogMaker {
        // Sets a background resource directly on the chosen container, whereas
        // setRootBackgroundColor tints the card through its own card background API.
        getContainerView(containerView).setBackgroundResource(colorRes)
        return this
    }

    fun setRootBackgroundColor(@ColorRes colorRes: Int): DialogMaker {
        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    /**
     * Gives callers direct access to the hosted OverrideDialog, for example to change
     * backPressedDismiss.
     */
    fun dialog(dialog: (OverrideDialog) -> Unit): DialogMaker {
        dialog.invoke(mDialog)
        return this
    }

    fun setContainerGap(gap: Int): DialogMaker {
        val contentView = getContainerView(ContainerView.CONTENT)
        // The cast requires the content container's parent to supply margin layout params.
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = gap
        // Writing the params back makes the view lay out again with the new margin.
        contentView.layoutParams = layoutParams
        return this
    }

    fun setButtonGapView(view: View): DialogMaker {
        this.mButtonGapView = view
        return this
    }

    fun enableButtonGap(enable: Boolean): DialogMaker {
        enableButtonGap = enable
        return this
    }

    fun setButtonOrientation(orientation: Int): DialogMaker {
        binding.llBottom.orientation = orientation
        return this
    }

    /**
     * @param onClick (builder:DialogMaker,index:Int):Unit
     */
    fun addButton(
        buttons: Array<DialogButton>,
        onClick: ((DialogMaker, Int) -> Unit)? = null
    ): DialogMaker {
        // The index counts from zero within this call only, so a second addButton call starts
        // again at 0 and both calls pass the same indices to their callbacks.
        buttons.forEachIndexed { index, dialogButton ->
            val tv = TextView(context)
            tv.setTextColor(ContextCompat.getColor(context, dialogButton.textColor))
            onClick?.apply {
                // A click reports this builder and the button's index, so one callback can tell
                // buttons apart and dismiss the dialog.
                tv.setOnDelayClickListener {
                    invoke(this@DialogMaker, index)
                }
            }
            // The size is applied in raw pixels, because DialogButton already stores a pixel
            // value.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogButton.textSize)
            tv.text = dialogButton.text
            tv.setPadding(0, mBtnPaddingV, 0, mBtnPaddingV)
            tv.gravity = Gravity.CENTER
            // With weight 1 and zero length on the main axis, the buttons split the bar's width
            // equally when horizontal and its height equally when vertical.
            tv.layoutParams = if (binding.llBottom.orientation == LinearLayout.HORIZONTAL) {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                    .apply {
                        gravity = Gravity.CENTER
                    }
            } else {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F)
                    .apply {
                        gravity = Gravity.CENTER
                    }
            }
            // A gap is added before each odd index: three buttons give B0, gap, B1, B2, and four
            // give B0, gap, B1, B2, gap, B3.
            if (enableButtonGap && ((index + 1) % 2) == 0) {
                // If no usable custom separator exists, a gray_e5 line as thick as the size0_5
                // dimension is created across the bar's cross axis.
                binding.llBottom.addView((mButtonGapView?.takeIf { it.parent == null } ?: View(context).also { gapView ->
                    gapView.setBackgroundResource(R.color.gray_e5)
                    gapView.layoutParams =
                        if (binding.llBottom.orientation == LinearLayout.HORIZONTAL) {
                            LinearLayout.LayoutParams(
                                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size0_5),
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                        } else {
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size0_5)
                            )
                        }
                }))
            }
            binding.llBottom.addView(tv)
        }
        return this
    }

    fun setContentView(
        layoutId: Int,
        onViewCreated: ((DialogMaker, View) -> Unit)? = null
    ): DialogMaker {
        // Inflating with a null root drops the layout's own root params; the overload below
        // replaces them with full width and wrapped height.
        return setContentView(LayoutInflater.from(context).inflate(layoutId, null), onViewCreated)
    }

    fun setContentView(
        view: View,
        onViewCreated: ((DialogMaker, View) -> Unit)? = null
    ): DialogMaker {
        // Views are appended, so repeated calls stack them vertically inside the content
        // container.
        getContainerView(ContainerView.CONTENT).addView(
            view,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // The callback runs after the view is attached, so it can look up children and keep the
        // builder for later calls.
        onViewCreated?.invoke(this, view)
        return this
    }

    fun createNormalDialog(
        content: String,
        onViewCreated: ((DialogMaker, View) -> Unit)? = null
    ): DialogMaker {
        val textView = TextView(context)
        textView.text = content
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size18).toFloat()
        )
        // Adds size35 padding above and below the text, with no horizontal padding.
        val padding = context.resources.getDimension(R.dimen.size35).toInt()
        textView.setPadding(0, padding, 0, padding)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_3b))
        return setContentView(textView, onViewCreated)
    }

    private fun getContainerView(containerView: ContainerView): ViewGroup {
        return when (containerView) {
            ContainerView.ROOT -> binding.root
            ContainerView.CONTENT -> binding.llContent
            ContainerView.BOTTOM -> binding.llBottom
        }
    }

    fun show() {
        // Resets the content's bottom margin to size0_5 on every show, replacing any value given
        // earlier to setContainerGap.
        setContainerGap(BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size0_5))
        mDialog.show()
        // Only the width is changed; the other window attributes are written back as the window
        // already had them.
        mDialog.window?.attributes = mDialog.window?.attributes?.apply {
            width = mWidth
        }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

}
