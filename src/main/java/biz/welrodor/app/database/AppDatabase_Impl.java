/*
 * Builds the Room database for sent faxes, the balance and purchases. createOpenHelper wraps the
 * schema steps in a RoomOpenHelper: creating the three tables and Room's master table, dropping
 * them, and checking each table's shape after a migration. Each DAO getter creates its DAO on
 * first use and returns that same DAO afterwards. clearAllTables empties every table in one
 * transaction.
 */
package biz.welrodor.app.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Callback;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;
import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Held volatile so that the unlocked first check in the getters sees a DAO that another thread
   * has fully set.
   */
  private volatile LanreRoDao _lanreRoDao;

  private volatile BalanceDao _balanceDao;

  private volatile PurchasesDao _purchasesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version that RoomOpenHelper compares with the
    // file's version to choose between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key, so a second row with the same fax id conflicts; sent_time and
        // error_message are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sent_faxes` (`id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `pages_count` INTEGER NOT NULL, `sent_time` INTEGER, `error_message` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `balance` (`accountId` TEXT NOT NULL, `balance` INTEGER NOT NULL, PRIMARY KEY(`accountId`))");
        // Purchases are keyed by token, so each purchase token has at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`token` TEXT NOT NULL, `package` TEXT NOT NULL, `status` TEXT NOT NULL, `consumed` INTEGER NOT NULL, PRIMARY KEY(`token`))");
        // The master table holds the identity hash written on the next line; RoomOpenHelper
        // compares it with the hash passed to its constructor when the file opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"91e5b2c1eb56109eed45252757c9ad1e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three app tables and leaves the master table in place.
        _db.execSQL("DROP TABLE IF EXISTS `sent_faxes`");
        _db.execSQL("DROP TABLE IF EXISTS `balance`");
        _db.execSQL("DROP TABLE IF EXISTS `purchases`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered with the database run after the tables exist; the null check covers
        // a database built without any callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is started before user callbacks run, so
        // those callbacks work on a database already being tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table's expected columns are listed with their type, their not-null flag and their
        // primary-key position (1 for the key column, 0 otherwise). They are compared with what
        // TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsSentFaxes = new HashMap<String, TableInfo.Column>(6);
        _columnsSentFaxes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSentFaxes.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSentFaxes.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0));
        _columnsSentFaxes.put("pages_count", new TableInfo.Column("pages_count", "INTEGER", true, 0));
        _columnsSentFaxes.put("sent_time", new TableInfo.Column("sent_time", "INTEGER", false, 0));
        _columnsSentFaxes.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentFaxes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentFaxes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentFaxes = new TableInfo("sent_faxes", _columnsSentFaxes, _foreignKeysSentFaxes, _indicesSentFaxes);
        final TableInfo _existingSentFaxes = TableInfo.read(_db, "sent_faxes");
        // Any difference in columns, foreign keys or indices throws, so a migration that leaves a
        // table in another shape stops the open before any query runs on it.
        if (! _infoSentFaxes.equals(_existingSentFaxes)) {
          throw new IllegalStateException("Migration didn't properly handle sent_faxes(biz.welrodor.app.database.SolriVik).\n"
                  + " Expected:\n" + _infoSentFaxes + "\n"
                  + " Found:\n" + _existingSentFaxes);
        }
        final HashMap<String, TableInfo.Column> _columnsBalance = new HashMap<String, TableInfo.Column>(2);
        _columnsBalance.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1));
        _columnsBalance.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBalance = new TableInfo("balance", _columnsBalance, _foreignKeysBalance, _indicesBalance);
        final TableInfo _existingBalance = TableInfo.read(_db, "balance");
        if (! _infoBalance.equals(_existingBalance)) {
          throw new IllegalStateException("Migration didn't properly handle balance(biz.welrodor.app.database.Balance).\n"
                  + " Expected:\n" + _infoBalance + "\n"
                  + " Found:\n" + _existingBalance);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(4);
        _columnsPurchases.put("token", new TableInfo.Column("token", "TEXT", true, 1));
        _columnsPurchases.put("package", new TableInfo.Column("package", "TEXT", true, 0));
        _columnsPurchases.put("status", new TableInfo.Column("status", "TEXT", true, 0));
        _columnsPurchases.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchases = new TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final TableInfo _existingPurchases = TableInfo.read(_db, "purchases");
        if (! _infoPurchases.equals(_existingPurchases)) {
          throw new IllegalStateException("Migration didn't properly handle purchases(biz.welrodor.app.database.Purchase).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
      }
    }, "91e5b2c1eb56109eed45252757c9ad1e", "eb9f389a6c1f52909bd302f2c553c8a2");
    // The helper comes from the configuration's factory, with the database name and the callback
    // above, so creation and checks run when it first opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the three tables whose changes the tracker reports to observers.
    return new InvalidationTracker(this, "sent_faxes","balance","purchases");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three deletes share one transaction, so either all of the tables are emptied or none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sent_faxes`");
      _db.execSQL("DELETE FROM `balance`");
      _db.execSQL("DELETE FROM `purchases`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even if a delete fails. The checkpoint copies
      // write-ahead log pages into the main file. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LanreRoDao lanreRoDao() {
    // The fast path returns an existing DAO without locking. The second check, under the lock,
    // stops two threads from each creating a DAO.
    if (_lanreRoDao != null) {
      return _lanreRoDao;
    } else {
      synchronized(this) {
        if(_lanreRoDao == null) {
          _lanreRoDao = new LanreRoDao_Impl(this);
        }
        return _lanreRoDao;
      }
    }
  }

  @Override
  public BalanceDao balanceDao() {
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if(_balanceDao == null) {
          _balanceDao = new BalanceDao_Impl(this);
        }
        return _balanceDao;
      }
    }
  }

  @Override
  public PurchasesDao purchasesDao() {
    if (_purchasesDao != null) {
      return _purchasesDao;
    } else {
      synchronized(this) {
        if(_purchasesDao == null) {
          _purchasesDao = new PurchasesDao_Impl(this);
        }
        // Returned under the lock, so a thread that lost the race gets the DAO that the winning
        // thread built.
        return _purchasesDao;
      }
    }
  }
}
