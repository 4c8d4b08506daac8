/*
 * Both functions return a new random UUID string on each call.
 */
package biz.welrodor.app.utils

import java.util.UUID

object BuildUtils {
    fun getGenerateAccountId(): String {
        return "" + UUID.randomUUID().toString()
    }

    fun getGenerateRandomUuid(): String {
        return UUID.randomUUID().toString()
    }
}
