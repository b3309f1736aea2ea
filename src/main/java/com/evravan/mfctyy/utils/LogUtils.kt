/*
 * Provides a companion e function that accepts a message and returns at once.
 */
package com.evravan.mfctyy.utils

class LogUtils {
    companion object {
        // 空实现，不输出日志
        fun e(info: String?) {
        }
    }
}
