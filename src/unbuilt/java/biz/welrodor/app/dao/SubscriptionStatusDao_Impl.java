/*
 * Stores and reads user subscription records in the Room table subscription, mapping each
 * UserSubscriptionEntity to five columns: a text id, an active flag kept as 0 or 1, and three
 * timestamps kept as nullable longs. The constructor builds two reusable statements, an
 * insert-or-replace and a delete-all, which insert and deleteAll each run inside their own
 * transaction. getLatestUserSubscription wraps a single-row query in a Callable that reads the
 * cursor back into a new entity, converting longs to dates through the same Converters instance
 * used when writing.
 */
package biz.welrodor.app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.welrodor.app.Converters;
import biz.welrodor.app.entity.UserSubscriptionEntity;

import io.reactivex.g_2;

import java.util.Date;
import java.util.concurrent.Callable;

public final class SubscriptionStatusDao_Impl implements SubscriptionStatusDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserSubscriptionEntity> __insertionAdapterOfUserSubscriptionEntity;
    /**
     * One converter instance serves both directions, so a date written through fromDate is read
     * back through toDate on the same object.
     */
    private final Converters __converters = new Converters();
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SubscriptionStatusDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUserSubscriptionEntity = new EntityInsertionAdapter<UserSubscriptionEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, UserSubscriptionEntity userSubscriptionEntity) {
                // A null id is bound as SQL NULL rather than passed to bindString.
                if (userSubscriptionEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userSubscriptionEntity.getId());
                }
                // The flag becomes 1 for true and 0 for false, and the reader maps any nonzero
                // value back to true.
                statement.bindLong(2, userSubscriptionEntity.isActive() ? 1L : 0L);
                // When the converter gives null for a date, the column gets SQL NULL; otherwise it
                // gets the long value. The next two timestamps follow the same pattern.
                Long fromDate = SubscriptionStatusDao_Impl.this.__converters.fromDate(userSubscriptionEntity.getExpirationTime());
                if (fromDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromDate.longValue());
                }
                Long fromDate2 = SubscriptionStatusDao_Impl.this.__converters.fromDate(userSubscriptionEntity.getCancellationTime());
                if (fromDate2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, fromDate2.longValue());
                }
                Long fromDate3 = SubscriptionStatusDao_Impl.this.__converters.fromDate(userSubscriptionEntity.getReceivingInfoTime());
                if (fromDate3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, fromDate3.longValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The placeholder order matches bind indices 1 to 5. OR REPLACE makes a row that
                // breaks a unique constraint replace the old row instead of failing.
                return "INSERT OR REPLACE INTO `subscription` (`id`,`isActive`,`expirationTime`,`cancellationTime`,`receivingInfoTime`) VALUES (?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every subscription row is removed.
                return "DELETE FROM subscription";
            }
        };
    }

    @Override // biz.welrodor.app.dao.SubscriptionStatusDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement comes from a pool shared by all deleteAll calls and must be handed back
        // once it has run.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            acquire.F();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release sits in finally so the pooled statement is returned even after a failure.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // biz.welrodor.app.dao.SubscriptionStatusDao
    public g_2<UserSubscriptionEntity> getLatestUserSubscription() {
        // In SQLite, NULLs sort last under DESC. A row with no receivingInfoTime is returned only
        // if no row has one.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM subscription ORDER BY receivingInfoTime DESC LIMIT 1", 0);
        return RxRoom.a(this.__db, false, new String[]{"subscription"}, new Callable<UserSubscriptionEntity>() {
            @Override
            protected void finalize() {
                statement.C();
            }

            @Override // java.util.concurrent.Callable
            public UserSubscriptionEntity call() throws Exception {
                // The query runs again on each invocation of call, so it reads the table as it is
                // at that moment.
                Cursor cursor = DBUtil.query(SubscriptionStatusDao_Impl.this.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.c(cursor, "id");
                    int isActiveIndex = CursorUtil.c(cursor, "isActive");
                    int expirationTimeIndex = CursorUtil.c(cursor, "expirationTime");
                    int cancellationTimeIndex = CursorUtil.c(cursor, "cancellationTime");
                    int receivingInfoTimeIndex = CursorUtil.c(cursor, "receivingInfoTime");
                    UserSubscriptionEntity userSubscriptionEntity = null;
                    // On an empty table moveToFirst is false and the method returns null.
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(idIndex);
                        boolean isActive = true;
                        // Only a stored 0 gives false. A stored 1, or any other nonzero value,
                        // gives true.
                        if (cursor.getInt(isActiveIndex) == 0) {
                            isActive = false;
                        }
                        Long receivingInfoTime = null;
                        // A SQL NULL stays null instead of becoming 0, because getLong alone would
                        // read NULL as 0.
                        Long valueOf = cursor.isNull(expirationTimeIndex) ? null : Long.valueOf(cursor.getLong(expirationTimeIndex));
                        Date date = SubscriptionStatusDao_Impl.this.__converters.toDate(valueOf);
                        Long valueOf2 = cursor.isNull(cancellationTimeIndex) ? null : Long.valueOf(cursor.getLong(cancellationTimeIndex));
                        Date date2 = SubscriptionStatusDao_Impl.this.__converters.toDate(valueOf2);
                        if (!cursor.isNull(receivingInfoTimeIndex)) {
                            receivingInfoTime = Long.valueOf(cursor.getLong(receivingInfoTimeIndex));
                        }
                        userSubscriptionEntity = new UserSubscriptionEntity(string, isActive, date, date2, SubscriptionStatusDao_Impl.this.__converters.toDate(receivingInfoTime));
                    }
                    return userSubscriptionEntity;
                } finally {
                    // The cursor is closed in finally, so it is released even when building the
                    // entity throws.
                    cursor.close();
                }
            }
        });
    }

    @Override // biz.welrodor.app.dao.SubscriptionStatusDao
    public void insert(UserSubscriptionEntity userSubscriptionEntity) {
        // The insert runs in its own transaction, so a failure inside the adapter leaves the table
        // unchanged.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserSubscriptionEntity.insert(userSubscriptionEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
