package syrilix.db

import androidx.room.RoomDatabase.Callback
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase

import biz.welrodor.feature.syrilix.internal.data.db.DaldaRaDatabase_Impl

import javax.`annotation`.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(names = ["DEPRECATION", "KotlinRedundantDiagnosticSuppress"])
internal class DaldaRaOpenHelperDelegate(
    db: DaldaRaDatabase_Impl,
) : RoomOpenHelper.Delegate(2) {
    private val db: DaldaRaDatabase_Impl

    init {
        this.db = db
    }

    public override fun createAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `received_fax` (`faxId` INTEGER NOT NULL, `number` TEXT NOT NULL, `callerNumber` TEXT, `deliveredTime` INTEGER NOT NULL, `pagesCount` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `documentLink` TEXT NOT NULL, PRIMARY KEY(`faxId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `received_fax_preview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `faxId` INTEGER NOT NULL, `uri` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `received_fax_local_preview` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `faxId` INTEGER NOT NULL, `uri` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `received_fax_local_document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `faxId` INTEGER NOT NULL, `uri` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7de6d0f76ee6840d27561eff792f415')")
    }

    public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `received_fax`")
        connection.execSQL("DROP TABLE IF EXISTS `received_fax_preview`")
        connection.execSQL("DROP TABLE IF EXISTS `received_fax_local_preview`")
        connection.execSQL("DROP TABLE IF EXISTS `received_fax_local_document`")
        val _callbacks: List<Callback>? = DaldaRaDatabase_Impl.getCallbacksForDrop(db)
        if (_callbacks != null) {
            for (_callback in _callbacks) {
                _callback.onDestructiveMigration(connection)
            }
        }
    }

    public override fun onCreate(connection: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = DaldaRaDatabase_Impl.getCallbacksForCreate(db)
        if (_callbacks != null) {
            for (_callback in _callbacks) {
                _callback.onCreate(connection)
            }
        }
    }

    public override fun onOpen(connection: SupportSQLiteDatabase) {
        DaldaRaDatabase_Impl.setDatabase(db, connection)
        db.internalInitInvalidationTracker(connection)
        val _callbacks: List<Callback>? = DaldaRaDatabase_Impl.getCallbacksForOpen(db)
        if (_callbacks != null) {
            for (_callback in _callbacks) {
                _callback.onOpen(connection)
            }
        }
    }

    public override fun onPreMigrate(connection: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
    }

    public override fun onValidateSchema(connection: SupportSQLiteDatabase): ValidationResult {
        val _columnsSyriLix: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsSyriLix.put("faxId", Column("faxId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("number", Column("number", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("callerNumber", Column("callerNumber", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("deliveredTime", Column("deliveredTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("pagesCount", Column("pagesCount", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("isNew", Column("isNew", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("isBlocked", Column("isBlocked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLix.put("documentLink", Column("documentLink", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyriLix: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSyriLix: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSyriLix: TableInfo = TableInfo("received_fax", _columnsSyriLix,
            _foreignKeysSyriLix, _indicesSyriLix)
        val _existingSyriLix: TableInfo = read(connection, "received_fax")
        if (!_infoSyriLix.equals(_existingSyriLix)) {
            return ValidationResult(false,
                "received_fax(biz.welrodor.feature.syrilix.internal.data.db.DaldaRaEntity).\n Expected:\n" + _infoSyriLix + "\n Found:\n" + _existingSyriLix)
        }
        val _columnsSyriLixPreview: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSyriLixPreview.put("id", Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLixPreview.put("faxId", Column("faxId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLixPreview.put("uri", Column("uri", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyriLixPreview: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSyriLixPreview: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSyriLixPreview: TableInfo = TableInfo("received_fax_preview",
            _columnsSyriLixPreview, _foreignKeysSyriLixPreview, _indicesSyriLixPreview)
        val _existingSyriLixPreview: TableInfo = read(connection, "received_fax_preview")
        if (!_infoSyriLixPreview.equals(_existingSyriLixPreview)) {
            return ValidationResult(false,
                "received_fax_preview(biz.welrodor.feature.syrilix.internal.data.db.PreviewEntity).\n Expected:\n" + _infoSyriLixPreview + "\n Found:\n" + _existingSyriLixPreview)
        }
        val _columnsSyriLixLocalPreview: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSyriLixLocalPreview.put("id", Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLixLocalPreview.put("faxId", Column("faxId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLixLocalPreview.put("uri", Column("uri", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyriLixLocalPreview: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSyriLixLocalPreview: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSyriLixLocalPreview: TableInfo =
            TableInfo("received_fax_local_preview", _columnsSyriLixLocalPreview,
                _foreignKeysSyriLixLocalPreview, _indicesSyriLixLocalPreview)
        val _existingSyriLixLocalPreview: TableInfo =
            read(connection, "received_fax_local_preview")
        if (!_infoSyriLixLocalPreview.equals(_existingSyriLixLocalPreview)) {
            return ValidationResult(false,
                "received_fax_local_preview(biz.welrodor.feature.syrilix.internal.data.db.LocalPreviewEntity).\n Expected:\n" + _infoSyriLixLocalPreview + "\n Found:\n" + _existingSyriLixLocalPreview)
        }
        val _columnsSyriLixLocalDocument: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSyriLixLocalDocument.put("id", Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLixLocalDocument.put("faxId", Column("faxId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSyriLixLocalDocument.put("uri", Column("uri", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyriLixLocalDocument: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSyriLixLocalDocument: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSyriLixLocalDocument: TableInfo =
            TableInfo("received_fax_local_document", _columnsSyriLixLocalDocument,
                _foreignKeysSyriLixLocalDocument, _indicesSyriLixLocalDocument)
        val _existingSyriLixLocalDocument: TableInfo =
            read(connection, "received_fax_local_document")
        if (!_infoSyriLixLocalDocument.equals(_existingSyriLixLocalDocument)) {
            return ValidationResult(false,
                "received_fax_local_document(biz.welrodor.feature.syrilix.internal.data.db.LocalDocumentEntity).\n Expected:\n" + _infoSyriLixLocalDocument + "\n Found:\n" + _existingSyriLixLocalDocument)
        }
        return ValidationResult(true, null)
    }
}
