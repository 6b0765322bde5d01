/*
 * Produces a fresh 32-character hex nonce for signing by stripping the dashes from a random UUID.
 */
package com.example.mhua360.utils

import java.util.UUID

object SignUtil {
    /**
     * 签名用的随机串，每次都不同
     */
    fun nonce(): String = UUID.randomUUID().toString().replace("-", "")
}
