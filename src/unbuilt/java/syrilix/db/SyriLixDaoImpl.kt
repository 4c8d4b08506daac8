package syrilix.db

import android.database.Cursor
import android.os.CancellationSignal

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement

import biz.welrodor.app.utils.db.Converters

import java.util.Date
import java.util.concurrent.Callable

import javax.`annotation`.processing.Generated

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
internal class SyriLixDaoImpl(
    `__db`: RoomDatabase,
) : SyriLixDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfDaldaRaEntity: EntityInsertionAdapter<DaldaRaEntity>

    private val __converters: Converters = Converters()

    private val __insertionAdapterOfPreviewEntity: EntityInsertionAdapter<PreviewEntity>

    private val __insertionAdapterOfLocalDocumentEntity:
            EntityInsertionAdapter<LocalDocumentEntity>

    init {
        this.__db = `__db`
        this.__insertionAdapterOfDaldaRaEntity = object :
            EntityInsertionAdapter<DaldaRaEntity>(`__db`) {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `received_fax` (`faxId`,`number`,`callerNumber`,`deliveredTime`,`pagesCount`,`isNew`,`isBlocked`,`documentLink`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SupportSQLiteStatement,
                entity: DaldaRaEntity,
            ) {
                statement.bindLong(1, entity.faxId.toLong())
                statement.bindString(2, entity.number)
                val _tmpCallerNumber: String? = entity.callerNumber
                if (_tmpCallerNumber == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpCallerNumber)
                }
                val _tmp: Long =
                    __converters.dateToTimestampMillis(entity.deliveredTime)
                statement.bindLong(4, _tmp)
                statement.bindLong(5, entity.pagesCount.toLong())
                val _tmp_1: Int = if (entity.isNew) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isBlocked) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                statement.bindString(8, entity.documentLink)
            }
        }
        this.__insertionAdapterOfPreviewEntity = object : EntityInsertionAdapter<PreviewEntity>(`__db`) {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `received_fax_preview` (`id`,`faxId`,`uri`) VALUES (nullif(?, 0),?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: PreviewEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id.toLong())
                }
                statement.bindLong(2, entity.faxId.toLong())
                statement.bindString(3, entity.uri)
            }
        }
        this.__insertionAdapterOfLocalDocumentEntity =
            object : EntityInsertionAdapter<LocalDocumentEntity>(`__db`) {
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `received_fax_local_document` (`id`,`faxId`,`uri`) VALUES (nullif(?, 0),?,?)"

                protected override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: LocalDocumentEntity,
                ) {
                    if (entity.id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, entity.id.toLong())
                    }
                    statement.bindLong(2, entity.faxId.toLong())
                    statement.bindString(3, entity.uri)
                }
            }
    }

    override suspend fun insertFax(faxEntity: DaldaRaEntity) {
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfDaldaRaEntity.insert(faxEntity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override suspend fun insertPreviews(entities: List<PreviewEntity>) {
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfPreviewEntity.insert(entities)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override suspend fun insertLocalDocument(entity: LocalDocumentEntity) {
        return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfLocalDocumentEntity.insert(entity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    override suspend fun getFaxById(id: Int): DaldaRaWithPreviewEntity? {
        val _sql: String = "SELECT * FROM received_fax WHERE faxId IS ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal,
            object : Callable<DaldaRaWithPreviewEntity?> {
                override fun call(): DaldaRaWithPreviewEntity? {
                    __db.beginTransaction()
                    try {
                        val _cursor: Cursor = query(__db, _statement, true, null)
                        try {
                            val _columnIndexOfFaxId: Int = getColumnIndexOrThrow(_cursor, "faxId")
                            val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                            val _columnIndexOfCallerNumber: Int = getColumnIndexOrThrow(_cursor, "callerNumber")
                            val _columnIndexOfDeliveredTime: Int = getColumnIndexOrThrow(_cursor, "deliveredTime")
                            val _columnIndexOfPagesCount: Int = getColumnIndexOrThrow(_cursor, "pagesCount")
                            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
                            val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "isBlocked")
                            val _columnIndexOfDocumentLink: Int = getColumnIndexOrThrow(_cursor, "documentLink")
                            val _collectionPreview: LongSparseArray<ArrayList<PreviewEntity>> =
                                LongSparseArray<ArrayList<PreviewEntity>>()
                            val _collectionLocalPreview: LongSparseArray<ArrayList<LocalPreviewEntity>> =
                                LongSparseArray<ArrayList<LocalPreviewEntity>>()
                            val _collectionLocalDocument: LongSparseArray<ArrayList<LocalDocumentEntity>> =
                                LongSparseArray<ArrayList<LocalDocumentEntity>>()
                            while (_cursor.moveToNext()) {
                                val _tmpKey: Long = _cursor.getLong(_columnIndexOfFaxId)
                                if (!_collectionPreview.containsKey(_tmpKey)) {
                                    _collectionPreview.put(_tmpKey, ArrayList<PreviewEntity>())
                                }
                                val _tmpKey_1: Long = _cursor.getLong(_columnIndexOfFaxId)
                                if (!_collectionLocalPreview.containsKey(_tmpKey_1)) {
                                    _collectionLocalPreview.put(_tmpKey_1,
                                        ArrayList<LocalPreviewEntity>())
                                }
                                val _tmpKey_2: Long = _cursor.getLong(_columnIndexOfFaxId)
                                if (!_collectionLocalDocument.containsKey(_tmpKey_2)) {
                                    _collectionLocalDocument.put(_tmpKey_2,
                                        ArrayList<LocalDocumentEntity>())
                                }
                            }
                            _cursor.moveToPosition(-1)
                            loadPreviews(_collectionPreview)
                            loadLocalPreviews(_collectionLocalPreview)
                            loadLocalDocuments(_collectionLocalDocument)
                            val _result: DaldaRaWithPreviewEntity?
                            if (_cursor.moveToFirst()) {
                                val _tmpFax: DaldaRaEntity
                                val _tmpFaxId: Int
                                _tmpFaxId = _cursor.getInt(_columnIndexOfFaxId)
                                val _tmpNumber: String
                                _tmpNumber = _cursor.getString(_columnIndexOfNumber)
                                val _tmpCallerNumber: String?
                                if (_cursor.isNull(_columnIndexOfCallerNumber)) {
                                    _tmpCallerNumber = null
                                } else {
                                    _tmpCallerNumber = _cursor.getString(_columnIndexOfCallerNumber)
                                }
                                val _tmpDeliveredTime: Date
                                val _tmp: Long
                                _tmp = _cursor.getLong(_columnIndexOfDeliveredTime)
                                _tmpDeliveredTime = __converters.timestampMillisToDate(_tmp)
                                val _tmpPagesCount: Int
                                _tmpPagesCount = _cursor.getInt(_columnIndexOfPagesCount)
                                val _tmpIsNew: Boolean
                                val _tmp_1: Int
                                _tmp_1 = _cursor.getInt(_columnIndexOfIsNew)
                                _tmpIsNew = _tmp_1 != 0
                                val _tmpIsBlocked: Boolean
                                val _tmp_2: Int
                                _tmp_2 = _cursor.getInt(_columnIndexOfIsBlocked)
                                _tmpIsBlocked = _tmp_2 != 0
                                val _tmpDocumentLink: String
                                _tmpDocumentLink = _cursor.getString(_columnIndexOfDocumentLink)
                                _tmpFax =
                                    DaldaRaEntity(_tmpFaxId, _tmpNumber, _tmpCallerNumber, _tmpDeliveredTime,
                                        _tmpPagesCount, _tmpIsNew, _tmpIsBlocked, _tmpDocumentLink)
                                val _tmpPreviewCollection: ArrayList<PreviewEntity>
                                val _tmpKey_3: Long
                                _tmpKey_3 = _cursor.getLong(_columnIndexOfFaxId)
                                _tmpPreviewCollection = checkNotNull(_collectionPreview.get(_tmpKey_3))
                                val _tmpLocalPreviewCollection: ArrayList<LocalPreviewEntity>
                                val _tmpKey_4: Long
                                _tmpKey_4 = _cursor.getLong(_columnIndexOfFaxId)
                                _tmpLocalPreviewCollection =
                                    checkNotNull(_collectionLocalPreview.get(_tmpKey_4))
                                val _tmpLocalDocumentCollection: ArrayList<LocalDocumentEntity>
                                val _tmpKey_5: Long
                                _tmpKey_5 = _cursor.getLong(_columnIndexOfFaxId)
                                _tmpLocalDocumentCollection =
                                    checkNotNull(_collectionLocalDocument.get(_tmpKey_5))
                                _result =
                                    DaldaRaWithPreviewEntity(_tmpFax, _tmpPreviewCollection,
                                        _tmpLocalPreviewCollection, _tmpLocalDocumentCollection)
                            } else {
                                _result = null
                            }
                            __db.setTransactionSuccessful()
                            return _result
                        } finally {
                            _cursor.close()
                            _statement.release()
                        }
                    } finally {
                        __db.endTransaction()
                    }
                }
            })
    }

    private fun loadPreviews(`_map`: LongSparseArray<ArrayList<PreviewEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadPreviews(_tmpMap)
                Unit
            }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        _sb.append("SELECT `id`,`faxId`,`uri` FROM `received_fax_preview` WHERE `faxId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: RoomSQLiteQuery = acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "faxId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfFaxId: Int = 1
            val _columnIndexOfUri: Int = 2
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _tmpRelation: ArrayList<PreviewEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_2: PreviewEntity
                    val _tmpId: Int?
                    if (_cursor.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getInt(_columnIndexOfId)
                    }
                    val _tmpFaxId: Int
                    _tmpFaxId = _cursor.getInt(_columnIndexOfFaxId)
                    val _tmpUri: String
                    _tmpUri = _cursor.getString(_columnIndexOfUri)
                    _item_2 = PreviewEntity(_tmpId, _tmpFaxId, _tmpUri)
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private fun loadLocalPreviews(`_map`: LongSparseArray<ArrayList<LocalPreviewEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadLocalPreviews(_tmpMap)
                Unit
            }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        _sb.append("SELECT `id`,`faxId`,`uri` FROM `received_fax_local_preview` WHERE `faxId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: RoomSQLiteQuery = acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "faxId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfFaxId: Int = 1
            val _columnIndexOfUri: Int = 2
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _tmpRelation: ArrayList<LocalPreviewEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_2: LocalPreviewEntity
                    val _tmpId: Int?
                    if (_cursor.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getInt(_columnIndexOfId)
                    }
                    val _tmpFaxId: Int
                    _tmpFaxId = _cursor.getInt(_columnIndexOfFaxId)
                    val _tmpUri: String
                    _tmpUri = _cursor.getString(_columnIndexOfUri)
                    _item_2 = LocalPreviewEntity(_tmpId, _tmpFaxId, _tmpUri)
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private fun loadLocalDocuments(`_map`: LongSparseArray<ArrayList<LocalDocumentEntity>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadLocalDocuments(_tmpMap)
                Unit
            }
            return
        }
        val _sb: StringBuilder = StringBuilder()
        _sb.append("SELECT `id`,`faxId`,`uri` FROM `received_fax_local_document` WHERE `faxId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: RoomSQLiteQuery = acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "faxId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfFaxId: Int = 1
            val _columnIndexOfUri: Int = 2
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _tmpRelation: ArrayList<LocalDocumentEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_2: LocalDocumentEntity
                    val _tmpId: Int?
                    if (_cursor.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getInt(_columnIndexOfId)
                    }
                    val _tmpFaxId: Int
                    _tmpFaxId = _cursor.getInt(_columnIndexOfFaxId)
                    val _tmpUri: String
                    _tmpUri = _cursor.getString(_columnIndexOfUri)
                    _item_2 = LocalDocumentEntity(_tmpId, _tmpFaxId, _tmpUri)
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _cursor.close()
        }
    }
}
