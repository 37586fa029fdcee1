/*
 * Masks the middle characters of a string, such as a phone number.
 */
package com.example.commonlib.utils

/**
 * 隐藏手机号
 */
fun String.hidePhoneNum(
        beforeLength: Int = 3,
        afterLength: Int = 4,
        replaceSymbol: String = "*"
): String {
    val length = this.length
    val buffer = StringBuffer()

    var i = 0
    while (i < length) {
        // Indices from beforeLength up to length minus afterLength are replaced, so 12345678901
        // becomes 123****8901. With the defaults, strings of seven or fewer characters come back
        // unchanged.
        if (i >= beforeLength && i < length - afterLength) {
            buffer.append(replaceSymbol)
        } else {
            buffer.append(this[i])
        }

        i += 1
    }
    return buffer.toString()
}
