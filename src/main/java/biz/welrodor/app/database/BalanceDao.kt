/*
 * Room access to the balance table.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single

@Dao
interface BalanceDao {

    /**
     * REPLACE overwrites an existing row with the same accountId rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(balance: Balance)

    @Query("DELETE FROM balance WHERE accountId = :accountId")
    fun delete(accountId: String)

    /**
     * With no matching row, the Single fails with Room's EmptyResultSetException.
     */
    @Query("SELECT * FROM balance WHERE accountId = :accountId")
    fun getBalance(accountId: String): Single<Balance>
}
