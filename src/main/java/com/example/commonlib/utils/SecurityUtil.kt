/*
 * Reports whether the JVM HTTP proxy properties are set.
 */
package com.example.commonlib.utils

object SecurityUtil {

    /**
     * 检查系统是否设置了HTTP代理
     * @return
     */
    fun checkProxy(): Boolean {
        val proxy = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        // The result is true only when both host and port are non-empty.
        return !(proxy.isNullOrEmpty() || port.isNullOrEmpty())
    }
}
