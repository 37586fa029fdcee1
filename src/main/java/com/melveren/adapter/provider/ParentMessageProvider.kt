package com.melveren.adapter.provider

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IParentMessage
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderCourseParentMessageBinding

/**
 * Parent message box. Students can write and submit a message, while teachers only read one.
 */
class ParentMessageProvider(dsl: ParentMessageProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    init {
        dsl()
    }

    override val itemViewType: Int get() = CourseMultiEntity.PARENT_MESSAGE
    override val layoutId: Int get() = R.layout.provider_course_parent_message
    // Receives the message text on confirm. Until it is assigned, confirm does nothing.
    lateinit var mSubmit: (message: String) -> Unit

    // One watcher per provider. It is removed before a new one is added, so rebinding the same
    // EditText does not stack watchers.
    private var textWatcher: TextWatcher? = null
    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = ProviderCourseParentMessageBinding.bind(helper.itemView)
        if (item is IParentMessage) {
            if (CommonUtil.isStudent()) {
                handleStudent(binding, item)
            } else {
                handleTeacher(binding, item)
            }
        } else {
            // Items without IParentMessage hide the whole row.
            binding.root.hide(true)
        }
    }

    private fun handleTeacher(
        binding: ProviderCourseParentMessageBinding,
        item: IParentMessage
    ): ProviderCourseParentMessageBinding {
        // A teacher with no message to read gets no row at all.
        if (!TextUtils.isEmpty(item.message)) {
            binding.btnConfim.visibility = View.GONE
            binding.btnLiuyan.visibility = View.INVISIBLE
            binding.tvCount.visibility = View.GONE
            binding.etLiuyan.setText(item.message)
            binding.etLiuyan.isEnabled = false
        } else {
            binding.root.hide(true)
        }
        return binding
    }

    private fun handleStudent(
        binding: ProviderCourseParentMessageBinding,
        item: IParentMessage
    ): ProviderCourseParentMessageBinding {
        // No message yet opens in editing mode with the counter. An existing message is locked,
        // and btnLiuyan lets the student edit it again.
        if (TextUtils.isEmpty(item.message)) {
            binding.btnConfim.visibility = View.VISIBLE
            binding.btnLiuyan.visibility = View.INVISIBLE
            binding.tvCount.visibility = View.VISIBLE
        } else {
            binding.btnConfim.visibility = View.GONE
            binding.btnLiuyan.visibility = View.VISIBLE
            binding.tvCount.visibility = View.GONE
            binding.etLiuyan.setText(item.message)
            binding.etLiuyan.isEnabled = false
        }

        if (textWatcher != null) {
            binding.etLiuyan.removeTextChangedListener(textWatcher)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvCount.text = (s?.length).toString() + " / 200"
            }

            override fun afterTextChanged(s: Editable?) {
                // Caps input at 200 characters. Pasting 250 deletes characters 200–249 and puts
                // the cursor at 200. The setText call re-enters this watcher, but the length is
                // now 200, so it stops.
                if ((s?.length ?: 0) > 200) {
                    binding.etLiuyan.setText(s?.delete(200, s.length))
                    binding.etLiuyan.setSelection(200)
                }
            }
        }

        //给EditText添加监听器
        binding.etLiuyan.addTextChangedListener(textWatcher)


        binding.btnLiuyan.setOnDelayClickListener {
            binding.btnConfim.visibility = View.VISIBLE
            binding.btnLiuyan.visibility = View.INVISIBLE
            binding.tvCount.visibility = View.VISIBLE
            binding.etLiuyan.isEnabled = true
            binding.tvCount.text = binding.etLiuyan.text?.length.toString() + " / 200"
        }

        binding.btnConfim.setOnDelayClickListener {
            if (::mSubmit.isInitialized) {
                // Blank text is refused with a toast and never reaches mSubmit.
                if (TextUtils.isEmpty(binding.etLiuyan.text.toString())) {
                    ToastUtil.showToast(context, "请先留言")
                    return@setOnDelayClickListener
                }

                mSubmit(binding.etLiuyan.text.toString())
            }
        }
        return binding
    }

    // Only payloads that are IParentMessage with this provider's view type trigger a full rebind,
    // using the payload as the item. All other payloads are ignored.
    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is IParentMessage && payload.itemType == itemViewType) {
                convert(helper, payload)
            }
        }
    }
}
