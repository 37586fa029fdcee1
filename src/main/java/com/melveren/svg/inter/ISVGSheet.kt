/*
 * Lifecycle observer contract exposing two controller objects, set up by initSVG with a view,
 * nullable parameters and view model, then switched by integer mode.
 */
package com.melveren.svg.inter

import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver

import com.melveren.svg.SVGControlVM
import com.melveren.svg.SVGInitParam

interface ISVGSheet:DefaultLifecycleObserver{
    val SVGTool:ISVGTools
    val SVGSings:ISVGSings

    fun initSVG(view: View, param: SVGInitParam?, vm: SVGControlVM)
    fun switchMode(mode: Int)

}
