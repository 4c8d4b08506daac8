/*
 * Stores one balance per account id in the `balance` table and reads it back. The insert adapter
 * writes a Balance with INSERT OR REPLACE, so saving an account again overwrites its row. The
 * shared delete statement removes an account's row. getBalance returns a Single that runs the
 * query each time it is subscribed. Both writes run inside a transaction on the same RoomDatabase
 * that the query reads from.
 */
package biz.welrodor.app.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import io.reactivex.Single;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class BalanceDao_Impl implements BalanceDao {
  /**
   * Every write and the query run against this database, so they all share its transactions and
   * connection.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBalance;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a second insert that conflicts with an existing row replaces that
    // row instead of failing.
    this.__insertionAdapterOfBalance = new EntityInsertionAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `balance`(`accountId`,`balance`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        // A null account id is bound as SQL NULL; Room binds parameters starting at index 1.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        stmt.bindLong(2, value.getValue());
      }
    };
    // The statement is compiled once and reused; acquire and release around each use keep two
    // callers from binding the same statement at once.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM balance WHERE accountId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Balance balance) {
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalance.insert(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String accountId) {
    // A null id binds NULL, and `accountId = NULL` is never true in SQL, so such a call deletes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (accountId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, accountId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement returns to the shared pool whether the
      // delete succeeded or threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<Balance> getBalance(String accountId) {
    final String _sql = "SELECT * FROM balance WHERE accountId = ?";
    // The parameter is bound here, once, so every subscription to the returned Single reads the
    // same account.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // Nothing touches the database until subscription, and each subscriber runs the query again on
    // its own thread.
    return Single.fromCallable(new Callable<Balance>() {
      @Override
      public Balance call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("balance");
          final Balance _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _result = new Balance(_tmpAccountId,_tmpValue);
          } else {
            _result = null;
          }
          if(_result == null) {
            // No row turns into an error on the Single rather than a null value. For example, an
            // account that was never inserted, or was deleted, fails with EmptyResultSetException.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is returned to Room's pool only when the Callable is garbage-collected, so the
      // Single can be subscribed again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
