/*
 * Base activity that, in onCreate, calls super.onCreate, inflates the binding from initBinding,
 * sets its root as the content view, then runs initView and observe in that order. The onCreate
 * override times this whole sequence and logs the milliseconds at error level under the tag
 * insertTest.
 */
package com.example.commonlib.base

import android.os.Bundle
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    // Measures and logs how long the original onCreate takes
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    @Insert(mayCreateSuper = true)
    override fun onCreate(savedInstanceState: Bundle?) {
        val sTime = System.currentTimeMillis()
        onCreateOriginal(savedInstanceState)
        val eTime = System.currentTimeMillis()
        Log.e("insertTest", this.toString() + " onCreate cost " + (eTime - sTime) + " ms")
    }

    fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initBinding()
        setContentView(binding.root)
        initView()
        observe()
    }

    /**
     * Assigned only in onCreateOriginal, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun initBinding(): VB

    abstract fun initView()

    open fun observe() {}

}
