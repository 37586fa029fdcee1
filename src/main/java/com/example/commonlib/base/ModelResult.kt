/*
 * Result holder: data defaults to null, success to true, message empty.
 */
package com.example.commonlib.base

data class ModelResult<T>(
    val data: T? = null,
    val isSuccess: Boolean = true,
    val msg: String = ""
)
