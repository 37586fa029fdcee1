/*
 * Presents a feedback form with a text field capped at 200 characters and a live "n/200" counter.
 * Submit only shows a tip toast, and this code never reads or sends the entered text.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseFragment
import com.melveren.pianoclass_student.databinding.FragmentYijianBinding
import com.melveren.pianoclass_student.utils.ToastUtils

class AIUserRecommendationFragment : BaseFragment() {

    companion object {
        fun getInstance(): AIUserRecommendationFragment {
            return AIUserRecommendationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FragmentYijianBinding.inflate(inflater)
        viewBinding.submit.setOnClickListener {
            ToastUtils.showToast(context, getString(R.string.ai_stt_yjfk_tips))
        }
        // LengthFilter stops input beyond 200 characters before it reaches the Editable, and
        // afterTextChanged below still trims any longer text that arrives.
        viewBinding.etName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        viewBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > 200) {
                    ToastUtils.showToast(context, getString(R.string.most_200_text))
                    // Keeps the first 200 characters. setText then fires this watcher again with
                    // length 200, which skips this branch and only refreshes the counter.
                    s.delete(200, s.length)
                    viewBinding.etName.setText(s)
                    viewBinding.etName.setSelection(200)
                }
                val charSequence = viewBinding.etName.text
                charSequence?.let {
                    // For example, 37 characters show "37/200".
                    viewBinding.tvCount.text = "${charSequence.length}" + "/200"
                }
            }
        })
        return viewBinding.rootView
    }
}
