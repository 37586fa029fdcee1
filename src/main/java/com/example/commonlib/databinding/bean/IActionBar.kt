/*
 * Contract for supplying an action bar title and a boolean read through getBarPreMain.
 */
package com.example.commonlib.databinding.bean

interface IActionBar {
    fun getBarPreMain(): Boolean
    fun getBarTitle(): String
}
