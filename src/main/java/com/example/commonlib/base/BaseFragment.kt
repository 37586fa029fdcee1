/*
 * Provides a base fragment with the same single-slot progress dialog as BaseActivity and a
 * back-press callback that stays off until enableBackPressedCallback is set. onViewCreated follows
 * a fixed order: it attaches that callback to the view lifecycle, passes any arguments bundle to
 * getIntentData, then calls initView. dialogResurm is true between onResume and onPause.
 */
package com.example.commonlib.base

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.example.commonlib.R

abstract class BaseFragment:Fragment() {
    private var mProgressDialog: Dialog? = null
    private val TAG = "BaseFragment"
    var dialogResurm = true
    /**
     * Created disabled, so back presses go to other callbacks or the activity until it is enabled;
     * once enabled it routes to onBackPressed.
     */
    private val mBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    @JvmOverloads
    fun showProgressDialog(msg: String, autoDissMiss: Boolean = true):Dialog? {
        // Showing is skipped only when all three hold together: paused, finishing and destroyed.
        if (!dialogResurm && requireActivity().isFinishing && requireActivity().isDestroyed){
            return mProgressDialog
        }
        stopProgressDialog()
        mProgressDialog = ProgressDialog.show(requireContext(), "", msg)
        mProgressDialog?.setCancelable(autoDissMiss)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        return mProgressDialog
    }

    /**
     * 显示等待框
     */

    fun showProgressDialog() {
        if (!dialogResurm && requireActivity().isFinishing && requireActivity().isDestroyed){
            return
        }

        stopProgressDialog()
        val alertDialog=AlertDialog.Builder(requireContext(), R.style.dialog_white).setView(R.layout.image_dialog)
            .setCancelable(true)
            .create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val window =alertDialog.window
        window?.setGravity(Gravity.CENTER)
        mProgressDialog=alertDialog

    }


    fun showProgressDialog(resourceId: Int) {
        val msg = resources.getString(resourceId)
        showProgressDialog(msg)
    }

    fun stopProgressDialog() {
        // requireActivity throws if the fragment is not attached, so this must run while attached.
        if (mProgressDialog != null && mProgressDialog!!.isShowing
            && !requireActivity().isDestroyed) {
            mProgressDialog?.dismiss()
            mProgressDialog?.cancel()
            mProgressDialog = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and added again for each new view.
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner, mBackPressedCallback)
        }
        val bundle = arguments
        bundle?.apply {
            // getIntentData runs only when arguments is non-null, and always before initView.
            getIntentData(bundle)
        }
        initView()
    }

    open var enableBackPressedCallback = false
        set(value) {
            // Works before onViewCreated too, because the callback exists from construction and
            // keeps its enabled state when added.
            mBackPressedCallback.isEnabled = value
            field = value
        }

     open fun onBackPressed() {
        Log.e(TAG, "onBackPressed")
    }


    abstract fun initView()
    abstract fun getIntentData(bundle: Bundle)

    override fun onPause() {
        super.onPause()
        // A paused fragment reports false here, which is one of the three conditions checked
        // before showing a dialog.
        dialogResurm = false
    }

    override fun onResume() {
        super.onResume()
        dialogResurm = true
    }

    fun finishActivity() {
        activity?.finish()
    }
}
