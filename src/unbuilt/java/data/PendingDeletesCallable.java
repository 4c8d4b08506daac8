/*
 * Runs a deletedList query against DeletedListDao's database and returns its rows in one of two
 * shapes chosen by kind. Kind 1 returns an ArrayList holding the integer from column 0 of each
 * row, and every other kind builds a DeletedEntry array with one element per row. Kind 1 is the
 * only kind that leaves query.e() to finalize, while the array branches run it in their finally
 * block right after closing the cursor.
 */
package data;

import android.database.Cursor;

import androidx.room.s_2;

import files.QueryUtil;

import deletedlist.DeletedEntry;

import dbutil.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingDeletesCallable
        implements Callable
{
    public final DeletedListDao database;
    public final s_2            query;
    public final int            kind;

    public PendingDeletesCallable(final DeletedListDao database,
                                  final s_2 query,
                                  final int kind)
    {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    @Override
    public void finalize() throws Throwable
    {
        // Kind 1 calls query.e() here because its call() branch never does, and all other kinds
        // fall through to Object's finalize.
        switch (this.kind)
        {
        case 1:
            this.query.e();
            break;
        default:
            super.finalize();
            break;
        }
    }

    @Override
    public final Object call()
    {
        return switch (this.kind)
        {
            // The array is sized from getCount before iterating, and i advances once per row, so
            // it fills exactly. Zero rows give an empty array, not null.
            case 0 ->
            {
                final Cursor cursor = QueryUtil.query(
                        this.database.database,
                        this.query,
                        false);
                try
                {
                    final int columnIndexOrThrow =
                            CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexOrThrow2 =
                            CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    final int columnIndexOrThrow3 =
                            CursorUtil.getColumnIndexOrThrow(cursor, "done");

                    final DeletedEntry[] deletedEntryArr =
                            new DeletedEntry[cursor.getCount()];

                    int i = 0;
                    while (cursor.moveToNext())
                    {
                        // pending and done use != 0, so any nonzero stored value reads as true.
                        deletedEntryArr[i] =
                                new DeletedEntry(
                                        cursor.getInt(columnIndexOrThrow),
                                        (cursor.getInt(columnIndexOrThrow2) != 0),
                                        (cursor.getInt(columnIndexOrThrow3) != 0));

                        ++i;
                    }

                    yield deletedEntryArr;
                }
                finally
                {
                    cursor.close();
                    // query.e() follows cursor.close() in the same finally block, so it runs even
                    // when a column lookup throws.
                    this.query.e();
                }
            }

            case 1 ->
            {
                final Cursor cursor = QueryUtil.query(
                        this.database.database,
                        this.query,
                        false);
                try
                {
                    // getCount only sets the initial capacity, and the list grows as rows are
                    // read.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext())
                    {
                        // The value is read by position 0 rather than by name and boxed to
                        // Integer, which matches a query such as SELECT id FROM deletedList, where
                        // id is the only column.
                        list.add(cursor.getInt(0));
                    }

                    yield list;
                }
                finally
                {
                    cursor.close();
                }
            }

            // Any kind other than 0 or 1 repeats the kind 0 branch exactly and returns the same
            // kind of DeletedEntry array.
            default ->
            {
                final Cursor cursor = QueryUtil.query(
                        this.database.database,
                        this.query,
                        false);
                try
                {
                    final int columnIndexOrThrow =
                            CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexOrThrow2 =
                            CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                    final int columnIndexOrThrow3 =
                            CursorUtil.getColumnIndexOrThrow(cursor, "done");

                    final DeletedEntry[] deletedEntryArr =
                            new DeletedEntry[cursor.getCount()];

                    int i = 0;
                    while (cursor.moveToNext())
                    {
                        deletedEntryArr[i] =
                                new DeletedEntry(
                                        cursor.getInt(columnIndexOrThrow),
                                        (cursor.getInt(columnIndexOrThrow2) != 0),
                                        (cursor.getInt(columnIndexOrThrow3) != 0));

                        ++i;
                    }

                    yield deletedEntryArr;
                }
                finally
                {
                    cursor.close();
                    this.query.e();
                }
            }
        };
    }
}
