/*
 * Generic response wrapper; success means replyCode is exactly "0".
 */
package ysgq.yuehyf.com.communication.bean

data class HttpResult<T>(
    val replyCode: String = "-1",
    val replyMsg: String? = "",
    val resultData: T? = null
) {
    fun isSuccess() = replyCode == "0"
}
