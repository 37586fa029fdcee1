/*
 * Counts beats in a dialog. Each call to show(jiepaicode) advances code, and tvCode displays the
 * beat number, cycling from 1 to jiepaicode. On the step before full, which is twice jiepaicode,
 * tvCode is swapped for tvCode1. The step at which code reaches full dismisses the dialog. Example
 * with 4: calls 1–4 show 1–4, calls 5–7 show 1–3, call 8 shows tvCode1 and call 9 dismisses. The
 * counter survives dismissal until reset() is called.
 */
package com.example.commonlib.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.example.commonlib.R
import com.example.commonlib.databinding.DialogJiepaiViewBinding

class JiepaiDialog : Dialog {
    constructor(context: Context) : this(context, R.style.jiepai_dialog)

    constructor(context: Context, theme: Int) : super(context, theme)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    private lateinit var binding: DialogJiepaiViewBinding

    /**
     * Number of show(jiepaicode) calls since the last reset; it also selects the step.
     */
    var code = 0
        private set
    private var num = 0
    /**
     * Total number of steps, set to twice the beat count on every call.
     */
    var full = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding = DialogJiepaiViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun show(jiepaicode: Int) {
        this.full = jiepaicode * 2
        // The beat count must be nonzero, since the counter is taken modulo it.
        this.num = (code % jiepaicode) + 1
        // Only the first step shows the window; onCreate runs then and binds the views that
        // updateProgress needs.
        if (code == 0) {
            show()
        }
        updateProgress(jiepaicode)
        code++
    }

    /**
     * 更新progress
     */
    private fun updateProgress(jiepaicode: Int) {
        // The first step restores tvCode in case tvCode1 was left visible by an earlier round.
        if (code == 0) {
            binding.tvCode.visibility = View.VISIBLE
            binding.tvCode1.visibility = View.GONE
        } else if (code >= full) {
            // 全部展示完成
            dismiss()
        }
        if (full - code == 1) {
            // 选拍提示
            binding.tvCode.visibility = View.GONE
            binding.tvCode1.visibility = View.VISIBLE
        } else {
            if (jiepaicode != 0) {
                binding.tvCode.text = num.toString()
            }
        }
    }

    /**
     * Only the counter is cleared; full and num are recomputed on the next show(jiepaicode).
     */
    fun reset() {
        code = 0
    }
}
