/*
 * Common teardown hook; CommonToolPresenter uses it to unregister from EventBus.
 */
package com.melveren.feature_offline_group_course.presenter

interface BasePresenter {

    fun destroy()
}
