/*
 * Shows the AI help page and, when the model type is BASICS, hides nine tip views in the notetips
 * section. The type lives in a field and is written to the saved state as its enum name. It is
 * read back before the BASICS check, so a recreated fragment keeps the type it was built with.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melveren.pianoclass_student.activity.practice.AISettingsFragment.Companion.ModelType
import com.melveren.pianoclass_student.base.BaseFragment
import com.melveren.pianoclass_student.databinding.FragmentAiHelpBinding

class AIHelpFragment : BaseFragment() {

    var type: ModelType = ModelType.BASICS

    companion object {
        private const val KEY_TYPE = "ai_help_type"

        /**
         * The type is held in a field rather than in arguments, so only this factory sets it.
         * Without the factory, BASICS applies until a saved state restores it.
         */
        fun getInstance(type: ModelType): AIHelpFragment {
            return AIHelpFragment().apply {
                this.type = type
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ModelType.valueOf throws on an unknown name, but this key's only writer,
        // onSaveInstanceState, stores type.name, so the string matches a constant.
        savedInstanceState?.getString(KEY_TYPE)?.let { type = ModelType.valueOf(it) }
        val viewBinding = FragmentAiHelpBinding.inflate(inflater)
        // Any type other than BASICS leaves every view as the layout declares it.
        if (type == ModelType.BASICS) {
            viewBinding.notetips.apply {
                ivTanwan.visibility = View.GONE
                ivTanzao.visibility = View.GONE
                ivUnskill.visibility = View.GONE
                tvTanzao1.visibility = View.GONE
                tvTanzao2.visibility = View.GONE
                tvTanwan1.visibility = View.GONE
                tvTanwan2.visibility = View.GONE
                tvUnskill1.visibility = View.GONE
                tvUnskill2.visibility = View.GONE
            }
        }
        return viewBinding.rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TYPE, type.name)
    }
}
