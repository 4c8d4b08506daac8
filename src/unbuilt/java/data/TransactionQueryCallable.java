/*
 * Loads inbox rows together with their DeletedEntry values inside one database transaction and
 * returns them as an ArrayList of InboxItem. Each branch makes two passes over the same cursor.
 * The first pass hands every row's id to an n map, and fetchDeletedEntries is then given that map.
 * The second pass builds an InboxEntry per row and pairs it with map.e of that row's id. Both
 * branches do the same work and differ only in when query.e() runs: caller 0 leaves it to
 * finalize, and any other caller runs it in the finally block after closing the cursor.
 */
package data;

import android.database.Cursor;

import androidx.collection.n;
import androidx.room.p_2;
import androidx.room.s_2;

import files.QueryUtil;

import deletedlist.DeletedEntry;

import dbutil.CursorUtil;

import inbox.InboxEntry;
import inbox.InboxItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class TransactionQueryCallable
        implements Callable
{
    public final AppDatabase database;
    public final s_2         query;
    /**
     * Selects both the branch of call() and whether query.e() runs in finalize (0) or at the end
     * of call() (any other value).
     */
    public final int         caller;

    public TransactionQueryCallable(final AppDatabase database,
                                    final s_2 query,
                                    final int caller)
    {
        this.caller = caller;
        this.database = database;
        this.query = query;
    }

    @Override
    public void finalize() throws Throwable
    {
        // Caller 0 runs query.e() here since its call() branch omits it, and other callers only
        // reach Object's finalize.
        switch (this.caller)
        {
        case 0:
            this.query.e();
            return;
        default:
            super.finalize();
        }
    }

    @Override
    public final Object call()
    {
        // value is always true and is passed as QueryUtil.query's third argument, whereas the
        // deletedList callables pass false.
        boolean value;
        value = true;
        return switch (this.caller)
        {
            case 0 ->
            {
                final s_2 sqLtQuery = this.query;
                final p_2 sqLite = this.database.database;
                // The transaction opens before the cursor, and the try blocks nest so the cursor
                // closes before endTransaction runs.
                sqLite.beginTransaction();
                try
                {
                    final Cursor cursor = QueryUtil.query(sqLite, sqLtQuery, value);
                    try
                    {
                        // Column positions are resolved once by name, and the reads below use
                        // these indexes instead of fixed numbers.
                        final int idIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "id");

                        final int recipientNumberIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "recipientNumber");

                        final int callerNumberIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "callerNumber");

                        final int deliveredTimeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "deliveredTime");

                        final int pagesCountIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "pagesCount");

                        final int isNewIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "isNew");

                        final int isBlockedIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");

                        // The first pass only gathers ids, and no InboxEntry is built yet.
                        final n map = new n(null);
                        while (cursor.moveToNext())
                        {
                            map.j(cursor.getLong(idIndex), null);
                        }

                        // Position -1 is before the first row, so the second moveToNext loop
                        // starts again at row 0. Without this rewind the cursor would stay past
                        // the end and the list would come back empty.
                        cursor.moveToPosition(-1);
                        // fetchDeletedEntries receives the map after every id has been added and
                        // before any InboxItem is built.
                        this.database.fetchDeletedEntries(map);

                        // getCount only sets the initial capacity of the result list.
                        final ArrayList list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext())
                        {
                            // A NULL deliveredTime column is passed to toDate as null rather than
                            // read with getLong.
                            final Date deliveredTime =
                                this.database.converters.toDate(
                                        (cursor.isNull(deliveredTimeIndex))
                                                ? null
                                                : cursor.getLong(deliveredTimeIndex));
                            // InboxEntry needs a non-null Date, so a null here throws. The
                            // exception skips setTransactionSuccessful, so the transaction is
                            // still unmarked when endTransaction runs.
                            if (deliveredTime == null)
                            {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }

                            // isNew and isBlocked become booleans through != 0, so a stored 1
                            // reads as true and 0 as false. callerNumber stays null when its
                            // column is NULL.
                            final InboxEntry inboxEntry =
                                new InboxEntry(
                                    cursor.getInt(idIndex),

                                    cursor.getString(recipientNumberIndex),

                                    (cursor.isNull(callerNumberIndex))
                                            ? null
                                            : cursor.getString(callerNumberIndex),

                                    deliveredTime,

                                    cursor.getInt(pagesCountIndex),
                                    (cursor.getInt(isNewIndex) != 0),
                                    (cursor.getInt(isBlockedIndex) != 0));

                            // The DeletedEntry is whatever the map returns for this row's id after
                            // fetchDeletedEntries, and it is paired with the InboxEntry unchanged.
                            final DeletedEntry deletedEntry =
                                (DeletedEntry)
                                    map.e(cursor.getLong(idIndex));
                            list.add(new InboxItem(inboxEntry, deletedEntry));
                        }
                        // The transaction is marked successful only after every row has been
                        // turned into an InboxItem.
                        sqLite.setTransactionSuccessful();
                        yield list;
                    }
                    finally
                    {
                        cursor.close();
                    }
                }
                finally
                {
                    sqLite.endTransaction();
                }
            }

            // Follows the same steps as caller 0, and only the finally block below differs.
            default ->
            {
                final s_2 faxBeanCopyQuery = this.query;
                final p_2 faxBeanCopyDb = this.database.database;
                faxBeanCopyDb.beginTransaction();
                try
                {
                    final Cursor cursor = QueryUtil.query(faxBeanCopyDb, faxBeanCopyQuery, value);
                    try
                    {
                        final int idIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "id");

                        final int recipientNumberIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "recipientNumber");

                        final int callerNumberIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "callerNumber");

                        final int deliveredTimeIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "deliveredTime");

                        final int pagesCountIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "pagesCount");

                        final int isNewIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "isNew");

                        final int isBlockedIndex =
                            CursorUtil.getColumnIndexOrThrow(cursor, "isBlocked");

                        final n map = new n(null);

                        while (cursor.moveToNext())
                        {
                            map.j(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        this.database.fetchDeletedEntries(map);

                        final ArrayList list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext())
                        {
                            final Date deliveredTime =
                                this.database.converters.toDate(
                                        (cursor.isNull(deliveredTimeIndex))
                                                ? null
                                                : cursor.getLong(deliveredTimeIndex));
                            if (deliveredTime == null)
                            {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }

                            final InboxEntry inboxEntry =
                                new InboxEntry(
                                    cursor.getInt(idIndex),

                                    cursor.getString(recipientNumberIndex),

                                    (cursor.isNull(callerNumberIndex))
                                            ? null
                                            : cursor.getString(callerNumberIndex),

                                    deliveredTime,

                                    cursor.getInt(pagesCountIndex),
                                    (cursor.getInt(isNewIndex) != 0),
                                    (cursor.getInt(isBlockedIndex) != 0));

                            final DeletedEntry deletedEntry =
                                (DeletedEntry)
                                    map.e(cursor.getLong(idIndex));
                            list.add(new InboxItem(inboxEntry, deletedEntry));
                        }
                        faxBeanCopyDb.setTransactionSuccessful();
                        yield list;
                    }
                    finally
                    {
                        cursor.close();
                        // This branch runs query.e() after closing the cursor and still inside the
                        // transaction, since finalize skips it for non-zero callers.
                        faxBeanCopyQuery.e();
                    }
                }
                finally
                {
                    faxBeanCopyDb.endTransaction();
                }
            }
        };
    }
}
