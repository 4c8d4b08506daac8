/*
 * Checks a password against the bcrypt hash stored in this object.
 */
package biz.welrodor.app.encryption

import org.mindrot.jbcrypt.BCrypt

object PasswordUtils {
    private const val hash = ""
    fun isPasswordValid(password: String): Boolean {
        return BCrypt.checkpw(password, hash)
    }
}
