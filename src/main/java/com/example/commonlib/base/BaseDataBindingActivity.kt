/*
 * Inflates layoutId through DataBindingUtil right after BaseActivity's setup; binding is
 * uninitialized until onCreate has run.
 */
package com.example.commonlib.base

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingActivity<T:ViewDataBinding>(val layoutId: Int) : BaseActivity() {
    lateinit var binding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
    }
}
