/*
 * Runs a prepared deletedList query on DeletedListDao's database and turns each row's id, pending
 * and done columns into DeletedEntry objects. Kind 0 returns every row as an ArrayList, and any
 * other kind returns only the first row, or null when the cursor is empty. The cursor is closed on
 * every path. For the single-row kinds query.e() runs in the finally block, but for kind 0 it runs
 * only from finalize.
 */
package data;

import android.database.Cursor;

import androidx.room.s_2;

import files.QueryUtil;

import deletedlist.DeletedEntry;

import dbutil.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DeletedItemCallable
        implements Callable
{
    public final DeletedListDao database;
    public final s_2            query;
    public final int            kind;

    public DeletedItemCallable(final DeletedListDao database,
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
        // Kind 0 runs query.e() here because its call() branch never does, while other kinds
        // already run it at the end of call() and only reach Object's finalize.
        switch (this.kind)
        {
        case 0:
            this.query.e();
            return;
        default:
            super.finalize();
            return;
        }
    }

    @Override
    public final Object call()
    {
        return switch (this.kind)
        {
        case 0 ->
        {
            final Cursor cursor = QueryUtil.query(
                    this.database.database,
                    this.query,
                    false);
            try
            {
                // Column positions are resolved by name once, before the loop, rather than for
                // each row.
                final int columnIndexOrThrow =
                        CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int columnIndexOrThrow2 =
                        CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                final int columnIndexOrThrow3 =
                        CursorUtil.getColumnIndexOrThrow(cursor, "done");

                 // getCount only sets the list's initial capacity.
                 final ArrayList list = new ArrayList(cursor.getCount());
                 while (cursor.moveToNext())
                 {
                     // Stored integers become booleans through != 0, so a pending value of 2 reads
                     // as true and only 0 reads as false.
                     list.add(new DeletedEntry(
                        cursor.getInt(columnIndexOrThrow),
                        (cursor.getInt(columnIndexOrThrow2) != 0),
                        (cursor.getInt(columnIndexOrThrow3) != 0)));
                 }

                yield list;
            }
            finally
            {
                cursor.close();
            }
        }

        default ->
        {
            final Cursor cursor = QueryUtil.query(
                this.database.database,
                this.query,
                false);
            try
            {
                DeletedEntry deletedEntry = null;

                final int columnIndexOrThrow =
                        CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int columnIndexOrThrow2 =
                        CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                final int columnIndexOrThrow3 =
                        CursorUtil.getColumnIndexOrThrow(cursor, "done");

                // moveToFirst reads just the first row even if the query returned more, and with
                // no rows the result stays null.
                if (cursor.moveToFirst())
                {
                    deletedEntry  = new DeletedEntry(
                            cursor.getInt(columnIndexOrThrow),
                            (cursor.getInt(columnIndexOrThrow2) != 0),
                            (cursor.getInt(columnIndexOrThrow3) != 0));
                }

                yield deletedEntry;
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
