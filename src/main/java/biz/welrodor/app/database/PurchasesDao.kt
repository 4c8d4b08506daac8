/*
 * Room access to the token-keyed purchases table: single-row lookup, insert, consumed update and
 * full wipe.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Single

@Dao
interface PurchasesDao {

    @Query("SELECT * FROM purchases WHERE token = :token")
    fun getPurchaseByToken(token: String): Single<Purchase>

    /**
     * IGNORE keeps any existing row, so inserting again never resets consumed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(purchase: Purchase)

    /**
     * REPLACE rewrites the whole row that has the matching token.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun markAsConsumed(purchase: Purchase)

    @Query("DELETE FROM purchases")
    fun deleteAll()
}
