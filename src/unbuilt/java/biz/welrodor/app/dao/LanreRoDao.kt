/*
 * Room data access for the sent_faxes table: single-row inserts and updates, reads as RxJava
 * streams, a full delete, and list upserts. The upsert methods try an update first and insert only
 * when no row matched.
 */
package biz.welrodor.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import biz.welrodor.app.entity.SolriVikEntity
import biz.welrodor.app.entity.SolriVikUpdateEntity
import biz.welrodor.app.entity.SolriVikWithPages

import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface LanreRoDao {

    @Insert
    fun insert(lanreRo: SolriVikEntity): Long

    @Insert
    fun insert(lanreRo: SolriVikUpdateEntity): Long

    @Query("SELECT * FROM sent_faxes")
    fun getLanreRo(): Observable<List<SolriVikEntity>>

    @Query("SELECT * FROM sent_faxes WHERE sent_fax_id = :id")
    fun getSolriVikById(id: Int): Maybe<SolriVikEntity>

    @Query("SELECT * FROM sent_faxes WHERE sent_fax_id = :id")
    fun getSolriVikWithPagesById(id: Int): Observable<SolriVikWithPages>

    @Update
    fun update(obj: SolriVikEntity): Int

    @Update
    fun update(obj: SolriVikUpdateEntity): Int

    @Query("DELETE FROM sent_faxes")
    fun deleteAll()

    /**
     * Runs in one transaction, so a failure partway rolls back every row; update returns the
     * matched row count, so 0 means the row is new and gets inserted.
     */
    @Transaction
    fun insertAll(objList: List<SolriVikEntity>) {
        objList.forEach {
            if (update(it) == 0) insert(it)
        }
    }

    @Transaction
    fun updateAll(objList: List<SolriVikUpdateEntity>) {
        objList.forEach {
            if (update(it) == 0) insert(it)
        }
    }
}
