/*
 * Declares a callback carrying a user's request to delete a source by id.
 */
package com.melveren.adapter.callback

interface DelCallback {
    fun delSourceRequestByUser(sourceId: String)
}
