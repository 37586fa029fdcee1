/*
 * Declares one callback that reports a user's deletion request for a source id, which may be null.
 */
package com.melveren.feature_course.adapter.callback

interface DelCallback {
    fun delSourceRequestByUser(sourceId: String?)
}
