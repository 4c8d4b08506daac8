/*
 * Stores purchases in the `purchases` table, each with a token, package, product id and consumed
 * flag. Two insert adapters share the same column binding and differ only in the conflict rule.
 * insert uses INSERT OR IGNORE, so a row that is already stored is kept. markAsConsumed uses
 * INSERT OR REPLACE, so the passed purchase overwrites the stored one. getPurchaseByToken returns
 * a Single that reads one row by token, and deleteAll empties the table.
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
public class PurchasesDao_Impl implements PurchasesDao {
  private final RoomDatabase __db;

  /**
   * With OR IGNORE, a conflicting insert silently leaves the stored row unchanged. Recording a
   * purchase again therefore does not reset a consumed flag that is already set.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPurchase;

  /**
   * This adapter binds the same way as the one above but replaces the stored row on conflict. That
   * is how markAsConsumed writes the new consumed value.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPurchase_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PurchasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchase = new EntityInsertionAdapter<Purchase>(__db) {
      @Override
      public String createQuery() {
        // The product id goes into the column named `status`, and the package name into `package`.
        return "INSERT OR IGNORE INTO `purchases`(`token`,`package`,`status`,`consumed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getConsumed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfPurchase_1 = new EntityInsertionAdapter<Purchase>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `purchases`(`token`,`package`,`status`,`consumed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        final int _tmp;
        _tmp = value.getConsumed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchases";
        return _query;
      }
    };
  }

  @Override
  public void insert(Purchase purchase) {
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction is not marked successful and endTransaction rolls it
      // back.
      __insertionAdapterOfPurchase.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAsConsumed(Purchase purchase) {
    __db.beginTransaction();
    try {
      // The whole Purchase is written, so every column takes the passed object's values, not only
      // consumed.
      __insertionAdapterOfPurchase_1.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No parameters are bound; every purchase row is removed in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<Purchase> getPurchaseByToken(String token) {
    final String _sql = "SELECT * FROM purchases WHERE token = ?";
    // The token is bound once, here. A null token binds NULL, which `token = ?` never matches, so
    // the Single fails with EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    return Single.fromCallable(new Callable<Purchase>() {
      @Override
      public Purchase call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package");
          // The product id is read back from the `status` column, matching where the insert
          // adapters write it.
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfConsumed = _cursor.getColumnIndexOrThrow("consumed");
          final Purchase _result;
          if(_cursor.moveToFirst()) {
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final boolean _tmpConsumed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConsumed);
            // Any non-zero stored value reads as consumed, for example 1 gives true and 0 gives
            // false.
            _tmpConsumed = _tmp != 0;
            _result = new Purchase(_tmpToken,_tmpPackageName,_tmpProductId,_tmpConsumed);
          } else {
            _result = null;
          }
          if(_result == null) {
            // A token with no stored row fails the Single instead of emitting null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is garbage-collected, so the Single
        // stays reusable until then.
        _statement.release();
      }
    });
  }
}
