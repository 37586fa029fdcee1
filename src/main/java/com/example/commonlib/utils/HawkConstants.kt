package com.example.commonlib.utils

/**
 * 存储Hawk的key值
 */
class HawkConstants {

}
