/*
 * Room DAO for faxes and their files; inserts replace on key conflict.
 */
package syrilix.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface SyriLixDao {

    /**
     * Children load in extra queries, hence the transaction; returns null when no row has the id.
     */
    @Transaction
    @Query("SELECT * FROM received_fax WHERE faxId IS :id")
    suspend fun getFaxById(id: Int): DaldaRaWithPreviewEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFax(faxEntity: DaldaRaEntity)

    /**
     * Null-id previews never conflict, so repeats add duplicate rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreviews(entities: List<PreviewEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocalDocument(entity: LocalDocumentEntity)

}
