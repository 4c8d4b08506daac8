/*
 * Stores and reads fax send records in the sent_faxes table, along with their pages from
 * sent_page. Two row shapes are written: a full entity, and an update entity that leaves out
 * name_sent_to. Each shape has its own insert and update statement, built once in the constructor
 * and bound field by field through one shared Converters instance. Single writes, list writes and
 * the full delete each run inside a transaction on the shared RoomDatabase. The page-bearing
 * lookup reads the fax row first, then fetches its sent_page rows in batches of at most 999 ids
 * and attaches them to it.
 */
package biz.welrodor.app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.b;
import androidx.room.c;
import androidx.room.l_2;
import androidx.room.m_2;
import androidx.room.p_2;
import androidx.sqlite.db.f_2;

import biz.welrodor.app.Converters;
import biz.welrodor.app.data.DocumentSource;
import biz.welrodor.app.data.FaxStatus;
import biz.welrodor.app.entity.SolriVikEntity;
import biz.welrodor.app.entity.SolriVikUpdateEntity;
import biz.welrodor.app.entity.SolriVikWithPages;
import biz.welrodor.app.entity.SentPageEntity;

import g.a.d_2;

import io.reactivex.g_2;
import io.reactivex.u_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanreRoDao_Impl implements LanreRoDao {
  // One converter instance serves every bind and read below. It turns FaxStatus into the stored
  // status value and back from an int, Date into a Long and back, and source text into a
  // DocumentSource.
  private final Converters __converters = new Converters();

  // Set once in the constructor and used for every transaction and query, including the anonymous
  // statement objects built there.
  private final RoomDatabase __db;

  // Write path for the full entity. Its SQL uses INSERT OR IGNORE, so an existing id keeps its row
  // untouched.
  private final c<SolriVikEntity> __insertionAdapterOfSolriVikEntity;

  // Write path for the update entity. It inserts into the same sent_faxes table but with eight
  // columns, without name_sent_to.
  private final c<SolriVikUpdateEntity> __insertionAdapterOfSolriVikUpdateEntityAsSolriVikEntity;

  // Update path for the full entity. It uses UPDATE OR REPLACE and matches the row by id.
  private final b<SolriVikEntity> __updateAdapterOfSolriVikEntity;

  // Update path for the update entity. It uses UPDATE OR ABORT and never touches name_sent_to.
  private final b<SolriVikUpdateEntity> __updateAdapterOfSolriVikUpdateEntityAsSolriVikEntity;

  private final p_2 __preparedStmtOfDeleteAll;

  public LanreRoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolriVikEntity = new c<SolriVikEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered by this column list, so bind indexes 1 to 9 must follow the
        // same order. Adding a column means shifting every later index in bind.
        return "INSERT OR IGNORE INTO `sent_faxes` (`id`,`status`,`name_sent_to`,`phone_sent_to`,`phone_sent_from`,`pages_count`,`sent_time`,`delivered_time`,`error_message`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, SolriVikEntity value) {
        stmt.W(1, value.getId());
        stmt.W(2, __converters.fromFaxStatus(value.getStatus()));
        // Nullable text columns branch on null because the other branch passes the string itself.
        // Indexes 4 and 5 follow the same pattern.
        if (value.getNameSentTo() == null) {
          stmt.q0(3);
        } else {
          stmt.B(3, value.getNameSentTo());
        }
        if (value.getPhoneSentTo() == null) {
          stmt.q0(4);
        } else {
          stmt.B(4, value.getPhoneSentTo());
        }
        if (value.getPhoneSentFrom() == null) {
          stmt.q0(5);
        } else {
          stmt.B(5, value.getPhoneSentFrom());
        }
        stmt.W(6, value.getPagesCount());
        final Long _tmp;
        // The sent time goes through the converter first. When that yields null, index 7 takes the
        // null branch instead of being bound as a number.
        _tmp = __converters.fromDate(value.getSentTime());
        if (_tmp == null) {
          stmt.q0(7);
        } else {
          stmt.W(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getDeliveredTime());
        if (_tmp_1 == null) {
          stmt.q0(8);
        } else {
          stmt.W(8, _tmp_1);
        }
        stmt.W(9, value.getErrorMessage());
      }
    };
    this.__insertionAdapterOfSolriVikUpdateEntityAsSolriVikEntity = new c<SolriVikUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        // Here phone_sent_from comes before phone_sent_to, so index 3 is the sender and index 4
        // the recipient, the reverse of the full-entity insert. With OR ABORT, a duplicate id
        // fails the statement instead of being skipped.
        return "INSERT OR ABORT INTO `sent_faxes` (`id`,`status`,`phone_sent_from`,`phone_sent_to`,`pages_count`,`sent_time`,`delivered_time`,`error_message`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, SolriVikUpdateEntity value) {
        // Indexes follow the eight-column list above. name_sent_to is absent, so a row created
        // here gets whatever default the table gives that column.
        stmt.W(1, value.getId());
        stmt.W(2, __converters.fromFaxStatus(value.getStatus()));
        if (value.getPhone_sent_from() == null) {
          stmt.q0(3);
        } else {
          stmt.B(3, value.getPhone_sent_from());
        }
        if (value.getPhone_sent_to() == null) {
          stmt.q0(4);
        } else {
          stmt.B(4, value.getPhone_sent_to());
        }
        stmt.W(5, value.getPages_count());
        final Long _tmp;
        _tmp = __converters.fromDate(value.getSent_time());
        if (_tmp == null) {
          stmt.q0(6);
        } else {
          stmt.W(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getDelivered_time());
        if (_tmp_1 == null) {
          stmt.q0(7);
        } else {
          stmt.W(7, _tmp_1);
        }
        stmt.W(8, value.getError_message());
      }
    };
    this.__updateAdapterOfSolriVikEntity = new b<SolriVikEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is in SET, including id. The tenth placeholder, in WHERE, picks the row to
        // change. OR REPLACE lets SQLite delete any other row whose unique value would clash with
        // the new one, rather than failing.
        return "UPDATE OR REPLACE `sent_faxes` SET `id` = ?,`status` = ?,`name_sent_to` = ?,`phone_sent_to` = ?,`phone_sent_from` = ?,`pages_count` = ?,`sent_time` = ?,`delivered_time` = ?,`error_message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, SolriVikEntity value) {
        stmt.W(1, value.getId());
        stmt.W(2, __converters.fromFaxStatus(value.getStatus()));
        if (value.getNameSentTo() == null) {
          stmt.q0(3);
        } else {
          stmt.B(3, value.getNameSentTo());
        }
        if (value.getPhoneSentTo() == null) {
          stmt.q0(4);
        } else {
          stmt.B(4, value.getPhoneSentTo());
        }
        if (value.getPhoneSentFrom() == null) {
          stmt.q0(5);
        } else {
          stmt.B(5, value.getPhoneSentFrom());
        }
        stmt.W(6, value.getPagesCount());
        final Long _tmp;
        _tmp = __converters.fromDate(value.getSentTime());
        if (_tmp == null) {
          stmt.q0(7);
        } else {
          stmt.W(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getDeliveredTime());
        if (_tmp_1 == null) {
          stmt.q0(8);
        } else {
          stmt.W(8, _tmp_1);
        }
        stmt.W(9, value.getErrorMessage());
        // The id is bound twice: at 1 for the SET list and at 10 for WHERE. A row with id 42 is
        // found by 42 and its id is written back as 42.
        stmt.W(10, value.getId());
      }
    };
    this.__updateAdapterOfSolriVikUpdateEntityAsSolriVikEntity = new b<SolriVikUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        // name_sent_to is not in SET, so an update through this statement keeps the stored
        // recipient name. For example, a row with name "A" keeps "A" while its status and times
        // change. OR ABORT makes a constraint clash fail the statement.
        return "UPDATE OR ABORT `sent_faxes` SET `id` = ?,`status` = ?,`phone_sent_from` = ?,`phone_sent_to` = ?,`pages_count` = ?,`sent_time` = ?,`delivered_time` = ?,`error_message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, SolriVikUpdateEntity value) {
        stmt.W(1, value.getId());
        stmt.W(2, __converters.fromFaxStatus(value.getStatus()));
        if (value.getPhone_sent_from() == null) {
          stmt.q0(3);
        } else {
          stmt.B(3, value.getPhone_sent_from());
        }
        if (value.getPhone_sent_to() == null) {
          stmt.q0(4);
        } else {
          stmt.B(4, value.getPhone_sent_to());
        }
        stmt.W(5, value.getPages_count());
        final Long _tmp;
        _tmp = __converters.fromDate(value.getSent_time());
        if (_tmp == null) {
          stmt.q0(6);
        } else {
          stmt.W(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getDelivered_time());
        if (_tmp_1 == null) {
          stmt.q0(7);
        } else {
          stmt.W(7, _tmp_1);
        }
        stmt.W(8, value.getError_message());
        // The WHERE id takes index 9 here because this statement has one column fewer than the
        // full-entity update.
        stmt.W(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new p_2(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of sent_faxes is removed; the statement names no other
        // table.
        final String _query = "DELETE FROM sent_faxes";
        return _query;
      }
    };
  }

  @Override
  public long insert(SolriVikEntity solriVikEntity) {
    // Every single write follows this order: check, begin, write, mark successful, return, and end
    // in finally. If the write throws, the mark is skipped, so endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSolriVikEntity.insertAndReturnId(solriVikEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(SolriVikUpdateEntity solriVikEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because this insert uses OR ABORT, a duplicate id throws here. The exception leaves the
      // method after endTransaction has rolled back.
      final long _result = __insertionAdapterOfSolriVikUpdateEntityAsSolriVikEntity.insertAndReturnId(solriVikEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SolriVikEntity solriVikEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total starts at zero and adds the one result from handle for the single entity passed
      // in.
      int _total = 0;
      _total += __updateAdapterOfSolriVikEntity.handle(solriVikEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SolriVikUpdateEntity solriVikEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfSolriVikUpdateEntityAsSolriVikEntity.handle(solriVikEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<SolriVikEntity> solriVikEntities) {
    // Unlike the single writes, there is no assertNotSuspendingTransaction check here. The whole
    // list is written by the delegate inside one transaction, so if the delegate throws, no item
    // from the list is committed.
    __db.beginTransaction();
    try {
      LanreRoDao.DefaultImpls.insertAll(this, solriVikEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<SolriVikUpdateEntity> solriVikEntities) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing wrapping as insertAll, for a list of update entities.
      LanreRoDao.DefaultImpls.updateAll(this, solriVikEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction. This returns it even when the delete throws.
    final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.F();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public u_2<List<SolriVikEntity>> getLanreRo() {
    // Newest sends come first. SQLite sorts NULL as the smallest value, so rows with no sent_time
    // come last in DESC order.
    final String _sql = "SELECT * FROM sent_faxes ORDER BY sent_time DESC";
    final l_2 _statement = l_2.i(_sql, 0);
    // getLanreRo only prepares the statement. The cursor is opened and the list built when call()
    // runs, so each run reads the table as it is at that moment.
    return m_2.c(new Callable<List<SolriVikEntity>>() {
      @Override
      public List<SolriVikEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so column order in the
          // table does not matter.
          final int _cursorIndexOfId = androidx.room.s.b.c(_cursor, "id");
          final int _cursorIndexOfStatus = androidx.room.s.b.c(_cursor, "status");
          final int _cursorIndexOfNameSentTo = androidx.room.s.b.c(_cursor, "name_sent_to");
          final int _cursorIndexOfPhoneSentTo = androidx.room.s.b.c(_cursor, "phone_sent_to");
          final int _cursorIndexOfPhoneSentFrom = androidx.room.s.b.c(_cursor, "phone_sent_from");
          final int _cursorIndexOfPagesCount = androidx.room.s.b.c(_cursor, "pages_count");
          final int _cursorIndexOfSentTime = androidx.room.s.b.c(_cursor, "sent_time");
          final int _cursorIndexOfDeliveredTime = androidx.room.s.b.c(_cursor, "delivered_time");
          final int _cursorIndexOfErrorMessage = androidx.room.s.b.c(_cursor, "error_message");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<SolriVikEntity> _result = new ArrayList<SolriVikEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SolriVikEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final FaxStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __converters.toFaxStatus(_tmp);
            final String _tmpNameSentTo;
            _tmpNameSentTo = _cursor.getString(_cursorIndexOfNameSentTo);
            final String _tmpPhoneSentTo;
            _tmpPhoneSentTo = _cursor.getString(_cursorIndexOfPhoneSentTo);
            final String _tmpPhoneSentFrom;
            _tmpPhoneSentFrom = _cursor.getString(_cursorIndexOfPhoneSentFrom);
            final int _tmpPagesCount;
            _tmpPagesCount = _cursor.getInt(_cursorIndexOfPagesCount);
            final Date _tmpSentTime;
            final Long _tmp_1;
            // The null check comes before getLong so a NULL sent_time stays a null Long, not a
            // number, before it goes through the converter. delivered_time is handled the same way
            // below.
            if (_cursor.isNull(_cursorIndexOfSentTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentTime);
            }
            _tmpSentTime = __converters.toDate(_tmp_1);
            final Date _tmpDeliveredTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveredTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeliveredTime);
            }
            _tmpDeliveredTime = __converters.toDate(_tmp_2);
            final int _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getInt(_cursorIndexOfErrorMessage);
            _item = new SolriVikEntity(_tmpId,_tmpStatus,_tmpNameSentTo,_tmpPhoneSentTo,_tmpPhoneSentFrom,_tmpPagesCount,_tmpSentTime,_tmpDeliveredTime,_tmpErrorMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a mapping failure partway through the rows still
          // releases it.
          _cursor.close();
        }
      }

      // This ties _statement.C() to the callable's finalization, so it runs only when the garbage
      // collector reclaims the callable, at no fixed time.
      @Override
      protected void finalize() {
        _statement.C();
      }
    });
  }

  @Override
  public g_2<SolriVikEntity> getSolriVikById(final int faxId) {
    // The id is bound at index 1. LIMIT 1 caps the result at one row even if ids repeated.
    final String _sql = "SELECT * FROM sent_faxes WHERE ? = id LIMIT 1";
    final l_2 _statement = l_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, faxId);
    // Unlike getLanreRo, this call also passes the database and the table name sent_faxes along
    // with the callable.
    return m_2.a(__db, false, new String[] {"sent_faxes"}, new Callable<SolriVikEntity>() {
      @Override
      public SolriVikEntity call() throws Exception {
        final Cursor _cursor = androidx.room.s.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.s.b.c(_cursor, "id");
          final int _cursorIndexOfStatus = androidx.room.s.b.c(_cursor, "status");
          final int _cursorIndexOfNameSentTo = androidx.room.s.b.c(_cursor, "name_sent_to");
          final int _cursorIndexOfPhoneSentTo = androidx.room.s.b.c(_cursor, "phone_sent_to");
          final int _cursorIndexOfPhoneSentFrom = androidx.room.s.b.c(_cursor, "phone_sent_from");
          final int _cursorIndexOfPagesCount = androidx.room.s.b.c(_cursor, "pages_count");
          final int _cursorIndexOfSentTime = androidx.room.s.b.c(_cursor, "sent_time");
          final int _cursorIndexOfDeliveredTime = androidx.room.s.b.c(_cursor, "delivered_time");
          final int _cursorIndexOfErrorMessage = androidx.room.s.b.c(_cursor, "error_message");
          final SolriVikEntity _result;
          // With no matching row, moveToFirst is false, _result stays null, and the callable
          // returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final FaxStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __converters.toFaxStatus(_tmp);
            final String _tmpNameSentTo;
            _tmpNameSentTo = _cursor.getString(_cursorIndexOfNameSentTo);
            final String _tmpPhoneSentTo;
            _tmpPhoneSentTo = _cursor.getString(_cursorIndexOfPhoneSentTo);
            final String _tmpPhoneSentFrom;
            _tmpPhoneSentFrom = _cursor.getString(_cursorIndexOfPhoneSentFrom);
            final int _tmpPagesCount;
            _tmpPagesCount = _cursor.getInt(_cursorIndexOfPagesCount);
            final Date _tmpSentTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentTime);
            }
            _tmpSentTime = __converters.toDate(_tmp_1);
            final Date _tmpDeliveredTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveredTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeliveredTime);
            }
            _tmpDeliveredTime = __converters.toDate(_tmp_2);
            final int _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getInt(_cursorIndexOfErrorMessage);
            _result = new SolriVikEntity(_tmpId,_tmpStatus,_tmpNameSentTo,_tmpPhoneSentTo,_tmpPhoneSentFrom,_tmpPagesCount,_tmpSentTime,_tmpDeliveredTime,_tmpErrorMessage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.C();
      }
    });
  }

  @Override
  public u_2<SolriVikWithPages> getSolriVikWithPagesById(final int faxId) {
    final String _sql = "SELECT * FROM sent_faxes WHERE ? = id LIMIT 1";
    final l_2 _statement = l_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.W(_argIndex, faxId);
    return m_2.c(new Callable<SolriVikWithPages>() {
      @Override
      public SolriVikWithPages call() throws Exception {
        // The fax row and its pages are read inside one transaction, so both queries see the same
        // database state.
        __db.beginTransaction();
        try {
          final SolriVikWithPages _result;
          final Cursor _cursor = androidx.room.s.c.b(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.s.b.c(_cursor, "id");
            final int _cursorIndexOfStatus = androidx.room.s.b.c(_cursor, "status");
            final int _cursorIndexOfNameSentTo = androidx.room.s.b.c(_cursor, "name_sent_to");
            final int _cursorIndexOfPhoneSentTo = androidx.room.s.b.c(_cursor, "phone_sent_to");
            final int _cursorIndexOfPhoneSentFrom = androidx.room.s.b.c(_cursor, "phone_sent_from");
            final int _cursorIndexOfPagesCount = androidx.room.s.b.c(_cursor, "pages_count");
            final int _cursorIndexOfSentTime = androidx.room.s.b.c(_cursor, "sent_time");
            final int _cursorIndexOfDeliveredTime = androidx.room.s.b.c(_cursor, "delivered_time");
            final int _cursorIndexOfErrorMessage = androidx.room.s.b.c(_cursor, "error_message");
            // First pass over the rows: each row's id, read as a long, gets an empty page list
            // unless one is already stored. With LIMIT 1 that is at most one key.
            final d_2<ArrayList<SentPageEntity>> _collectionsentPage = new d_2<ArrayList<SentPageEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SentPageEntity> _tmpSentPagesCollection = _collectionsentPage.f(_tmpKey);
              if (_tmpSentPagesCollection == null) {
                _tmpSentPagesCollection = new ArrayList<SentPageEntity>();
                _collectionsentPage.l(_tmpKey, _tmpSentPagesCollection);
              }
            }
            // The first pass left the cursor after the last row. Rewinding to -1 resets its
            // position before the rows are read again.
            _cursor.moveToPosition(-1);
            // Page rows are fetched only after all keys are collected, so one query (or one per
            // batch of 999) fills every list.
            __fetchRelationshipsentPageAsbizWelrodorAppEntitySentPageEntity(_collectionsentPage);
            if (_cursor.moveToFirst()) {
              final SolriVikEntity _tmpSolriVik;
              // The entity is null only when every column of the row is NULL. A row with any
              // non-null column becomes a SolriVikEntity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfNameSentTo) && _cursor.isNull(_cursorIndexOfPhoneSentTo) && _cursor.isNull(_cursorIndexOfPhoneSentFrom) && _cursor.isNull(_cursorIndexOfPagesCount) && _cursor.isNull(_cursorIndexOfSentTime) && _cursor.isNull(_cursorIndexOfDeliveredTime) && _cursor.isNull(_cursorIndexOfErrorMessage)) {
                _tmpSolriVik = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final FaxStatus _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = __converters.toFaxStatus(_tmp);
                final String _tmpNameSentTo;
                _tmpNameSentTo = _cursor.getString(_cursorIndexOfNameSentTo);
                final String _tmpPhoneSentTo;
                _tmpPhoneSentTo = _cursor.getString(_cursorIndexOfPhoneSentTo);
                final String _tmpPhoneSentFrom;
                _tmpPhoneSentFrom = _cursor.getString(_cursorIndexOfPhoneSentFrom);
                final int _tmpPagesCount;
                _tmpPagesCount = _cursor.getInt(_cursorIndexOfPagesCount);
                final Date _tmpSentTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfSentTime);
                }
                _tmpSentTime = __converters.toDate(_tmp_1);
                final Date _tmpDeliveredTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeliveredTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfDeliveredTime);
                }
                _tmpDeliveredTime = __converters.toDate(_tmp_2);
                final int _tmpErrorMessage;
                _tmpErrorMessage = _cursor.getInt(_cursorIndexOfErrorMessage);
                _tmpSolriVik = new SolriVikEntity(_tmpId,_tmpStatus,_tmpNameSentTo,_tmpPhoneSentTo,_tmpPhoneSentFrom,_tmpPagesCount,_tmpSentTime,_tmpDeliveredTime,_tmpErrorMessage);
              }
              final ArrayList<SentPageEntity> _tmpSentPagesCollection_1;
              final long _tmpKey_1;
              // The id is read again to find the list filled above. If no list is found, an empty
              // one is used, so SolriVikWithPages is always built with a list.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSentPagesCollection_1 = _collectionsentPage.f(_tmpKey_1);
              final ArrayList<SentPageEntity> _tmpSentPages;
              if (_tmpSentPagesCollection_1 != null) {
                _tmpSentPages = _tmpSentPagesCollection_1;
              } else {
                _tmpSentPages = new ArrayList<SentPageEntity>();
              }
              _result = new SolriVikWithPages(_tmpSolriVik,_tmpSentPages);
            } else {
              _result = null;
            }
            if (_result == null) {
              // An unknown id surfaces as an error on the single instead of a null value, unlike
              // getSolriVikById.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.a());
            }
            // The transaction is marked successful only after a result exists. The empty case
            // throws first and ends unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The outer finally ends the transaction after the inner finally has closed the cursor,
          // so the cursor never outlives the transaction.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.C();
      }
    });
  }

  // Fills the lists stored in _map with sent_page rows whose faxId equals one of the map's keys.
  // It returns nothing; results land in those lists.
  private void __fetchRelationshipsentPageAsbizWelrodorAppEntitySentPageEntity(
      final d_2<ArrayList<SentPageEntity>> _map) {
    if (_map.j()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind-argument limit.
    if (_map.o() > 999) {
      // Keys are copied in order into an inner map that is handed to this same method each time it
      // reaches 999 entries. For 2500 keys, that gives calls with 999, 999 and then 502 keys.
      d_2<ArrayList<SentPageEntity>> _tmpInnerMap = new d_2<ArrayList<SentPageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.o();
      while (_mapIndex < _limit) {
        _tmpInnerMap.l(_map.k(_mapIndex), _map.p(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsentPageAsbizWelrodorAppEntitySentPageEntity(_tmpInnerMap);
          _tmpInnerMap = new d_2<ArrayList<SentPageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // This sends the remainder batch. When the key count is an exact multiple of 999, _tmpIndex
      // is zero here and no extra call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipsentPageAsbizWelrodorAppEntitySentPageEntity(_tmpInnerMap);
      }
      // This return keeps the single-query path below for 999 keys or fewer.
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.s.f_2.b();
    _stringBuilder.append("SELECT `pageId`,`faxId`,`page_url`,`document_name`,`source` FROM `sent_page` WHERE `faxId` IN (");
    final int _inputSize = _map.o();
    androidx.room.s.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key. The loop binds key i at index i+1, so keys 7 and 9 bind at 1 and 2,
    // matching the IN list built just above.
    final int _argCount = 0 + _inputSize;
    final l_2 _stmt = l_2.i(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.o(); i++) {
      final long _item = _map.k(i);
      _stmt.W(_argIndex, _item);
      _argIndex++;
    }
    // The page query reads the database directly, inside whatever transaction the caller holds.
    final Cursor _cursor = androidx.room.s.c.b(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.s.b.b(_cursor, "faxId");
      // When the faxId lookup gives -1, no page is attached and every list in _map stays as it
      // was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPageId = androidx.room.s.b.b(_cursor, "pageId");
      final int _cursorIndexOfFaxId = androidx.room.s.b.b(_cursor, "faxId");
      final int _cursorIndexOfPageUrl = androidx.room.s.b.b(_cursor, "page_url");
      final int _cursorIndexOfDocumentName = androidx.room.s.b.b(_cursor, "document_name");
      final int _cursorIndexOfSource = androidx.room.s.b.b(_cursor, "source");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose faxId is not a key in _map are skipped.
        final ArrayList<SentPageEntity> _tmpRelation = _map.f(_tmpKey);
        if (_tmpRelation != null) {
          final SentPageEntity _item_1;
          final int _tmpPageId;
          // Each column whose lookup gave -1 falls back to 0 for ints or null for objects, so a
          // missing column does not stop the page from being built.
          if (_cursorIndexOfPageId == -1) {
            _tmpPageId = 0;
          } else {
            _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
          }
          final int _tmpFaxId;
          if (_cursorIndexOfFaxId == -1) {
            _tmpFaxId = 0;
          } else {
            _tmpFaxId = _cursor.getInt(_cursorIndexOfFaxId);
          }
          final String _tmpPageUrl;
          if (_cursorIndexOfPageUrl == -1) {
            _tmpPageUrl = null;
          } else {
            _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
          }
          final String _tmpDocumentName;
          if (_cursorIndexOfDocumentName == -1) {
            _tmpDocumentName = null;
          } else {
            _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
          }
          final DocumentSource _tmpSource;
          if (_cursorIndexOfSource == -1) {
            _tmpSource = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSource);
            // The source column is read as text and turned into a DocumentSource by the shared
            // converter.
            _tmpSource = __converters.toDocumentSource(_tmp);
          }
          _item_1 = new SentPageEntity(_tmpPageId,_tmpFaxId,_tmpPageUrl,_tmpDocumentName,_tmpSource);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
