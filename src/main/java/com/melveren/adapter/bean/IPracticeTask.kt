/*
 * Exposes a nullable list of tasks of any element type.
 */
package com.melveren.adapter.bean

interface IPracticeTask<T> {
    val tasks: List<T>?
}
