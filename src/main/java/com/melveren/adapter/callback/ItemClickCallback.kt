/*
 * Declares a callback that reports a click on an item by its position.
 */
package com.melveren.adapter.callback

interface ItemClickCallback {
    fun itemClick(position: Int)
}
