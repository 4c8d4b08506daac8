/*
 * Room access to the sent_faxes table: reads every SolriVik row newest first, bulk-writes rows and
 * empties the table.
 */
package biz.welrodor.app.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import io.reactivex.Single

@Dao
interface LanreRoDao {

    @Query("SELECT * FROM sent_faxes ORDER BY sent_time DESC")
    fun getLanreRo(): Single<List<SolriVik>>

    /**
     * REPLACE overwrites any stored row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(lanreRo: List<SolriVik>)

    @Query("DELETE FROM sent_faxes")
    fun deleteAll()
}
