/*
 * Shows a bottom-anchored dialog with two non-looping wheels, one listing 0 to 23 and one listing
 * 0 to 59, starting at hh and mm. Each wheel's selection listener writes into a local, and the
 * confirm button reads both locals and hands them to onCallBack along with the dialog.
 */
package com.melveren.feature_course.view

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.example.commonlib.utils.DialogUtils
import com.melveren.feature_course.R

object PianoTaskPicker {
    fun show(context: Context,hh:Int,mm:Int,onCallBack: (dalog:DialogInterface,hh:Int,mm:Int)->Unit){
        var dialogUtils = DialogUtils(context)
        var selectHH = hh//选中的小时
        var selectMM = mm //选中的分
        // Nothing is wired up if initDialog returns null.
        dialogUtils.initDialog(R.layout.dialog_chose_time)?.let {
            var pickview=it
            it.window?.let { wd->
                wd.setGravity(Gravity.BOTTOM)
                wd.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            var options1= dialogUtils.getView(R.id.options1) as WheelView
            var options2= dialogUtils.getView(R.id.options2) as WheelView
            options1.setCyclic(false)
            options2.setCyclic(false)
            var options1Items = ArrayList<Int>()
            var options2Items = ArrayList<Int>()
            // Item values equal their indices, so the index a wheel reports can be passed on as
            // the value: index 7 means 7.
            for (i in 0 .. 23){
                options1Items.add(i)
            }
            for (i in 0 .. 59){
                options2Items.add(i)
            }
            //小时
            options1.adapter = ArrayWheelAdapter(options1Items)
            options1.setOnItemSelectedListener {  selectHH= it  }
            //分钟
            options2.adapter = ArrayWheelAdapter(options2Items)
            options2.setOnItemSelectedListener { selectMM = it }
            // If neither wheel is moved, confirm still returns hh and mm, since the locals start
            // from them.
            options1.setCurrentItem(selectHH)
            options2.setCurrentItem(selectMM)
            // Confirm does not close the dialog; onCallBack receives it and decides.
            dialogUtils.getView<View>(R.id.btn_confim).setOnClickListener {
                onCallBack.invoke(pickview,selectHH,selectMM)
            }

            dialogUtils.getView<View>(R.id.btn_close).setOnClickListener { pickview.dismiss() }
        }
    }
}
