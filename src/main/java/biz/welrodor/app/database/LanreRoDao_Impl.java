/*
 * Keeps the list of sent faxes in the `sent_faxes` table as SolriVik rows. insertAll writes a
 * whole list in one transaction with INSERT OR REPLACE, and deleteAll empties the table.
 * getLanreRo returns a Single that reads every row, newest sent_time first. The status and sent
 * time do not go into their columns as they are: the shared Converters instance turns the status
 * into an int and the Date into a nullable Long on the way in, and turns them back on the way out.
 */
package biz.welrodor.app.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import biz.welrodor.app.domain.fax.FaxStatus;
import io.reactivex.Single;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class LanreRoDao_Impl implements LanreRoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSolriVik;

  /**
   * One Converters instance is shared by the insert binding and the row mapping, so both
   * directions use the same conversions.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanreRoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolriVik = new EntityInsertionAdapter<SolriVik>(__db) {
      @Override
      public String createQuery() {
        // Conflicting rows are replaced, so inserting a fax that is already stored overwrites it
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `sent_faxes`(`id`,`status`,`phone_number`,`pages_count`,`sent_time`,`error_message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolriVik value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // The status is always bound as a number, since the converter returns a plain int.
        _tmp = __converters.fromFaxStatus(value.getStatus());
        stmt.bindLong(2, _tmp);
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        stmt.bindLong(4, value.getPagesCount());
        final Long _tmp_1;
        // A null Long from the converter is stored as SQL NULL. The query then restores NULL as a
        // null Long before converting it back.
        _tmp_1 = __converters.fromDate(value.getSentTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getErrorMessage());
        }
      }
    };
    // The statement takes no parameters and removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sent_faxes";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<SolriVik> lanreRo) {
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so an exception part-way rolls back the
      // rows already written and none are kept.
      __insertionAdapterOfSolriVik.insert(lanreRo);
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
      // The statement is acquired before the transaction starts and released in the finally block
      // after it ends, so a failed delete still frees it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<SolriVik>> getLanreRo() {
    // In SQLite NULL sorts below every value, so rows without a sent_time come last in this
    // descending order.
    final String _sql = "SELECT * FROM sent_faxes ORDER BY sent_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<SolriVik>>() {
      @Override
      public List<SolriVik> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
          final int _cursorIndexOfPagesCount = _cursor.getColumnIndexOrThrow("pages_count");
          final int _cursorIndexOfSentTime = _cursor.getColumnIndexOrThrow("sent_time");
          final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("error_message");
          // The list is sized from the cursor's row count. An empty table gives an empty list, not
          // an error.
          final List<SolriVik> _result = new ArrayList<SolriVik>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SolriVik _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final FaxStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __converters.toFaxStatus(_tmp);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final int _tmpPagesCount;
            _tmpPagesCount = _cursor.getInt(_cursorIndexOfPagesCount);
            final Date _tmpSentTime;
            final Long _tmp_1;
            // The column is checked for NULL first because getLong would read a NULL as 0.
            if (_cursor.isNull(_cursorIndexOfSentTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentTime);
            }
            _tmpSentTime = __converters.toDate(_tmp_1);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            // Columns are looked up by name once, before the loop, and each row becomes one
            // SolriVik in the order the cursor returns.
            _item = new SolriVik(_tmpId,_tmpStatus,_tmpPhoneNumber,_tmpPagesCount,_tmpSentTime,_tmpErrorMessage);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to Room's pool only when the Callable is garbage-collected, so the
        // same Single can run the query again.
        _statement.release();
      }
    });
  }
}
