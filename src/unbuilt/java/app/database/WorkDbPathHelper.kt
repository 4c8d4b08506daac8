/*
 * Supplies a prefixed log tag and the "-journal", "-shm" and "-wal" suffixes of an SQLite
 * database's companion files, as static fields and getters.
 */
package app.database

import androidx.work.Logger

abstract class WorkDbPathHelper {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

        @JvmField
        val suffixes: Array<String> = arrayOf("-journal", "-shm", "-wal")

        @JvmStatic
        fun getSuffixes(): Array<String> {
            return suffixes
        }

        @JvmStatic
        fun getTag(): String {
            return TAG
        }
    }
}
