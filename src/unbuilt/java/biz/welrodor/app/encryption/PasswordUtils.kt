package biz.welrodor.app.encryption

import q.c.a.a_2

object PasswordUtils {
    private const val hash = ""
    fun isPasswordValid(password: String): Boolean {
        return a_2.b(password, hash)
    }
}
