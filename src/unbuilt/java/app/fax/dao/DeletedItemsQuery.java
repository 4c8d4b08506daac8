/*
 * Reads deletedList query results for DeletedListDao, with the kind number choosing between two
 * result shapes. Kind 0, and every kind other than 1, builds a DeletedEntry array sized from the
 * cursor's row count and passes the query to e() once the cursor is closed. Kind 1 collects the
 * first column of each row as Integer ids into a list and leaves e() to finalize, which fits its
 * use as the observed pending-id query.
 */
package app.fax.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.s_2;

import dbutil.CursorUtil;

import entity.DeletedEntry;

import files.QueryUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DeletedItemsQuery implements Callable {
    public final int kind;
    public final DeletedListDao dao;
    public final s_2 query;

    public DeletedItemsQuery(DeletedListDao dao, s_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                s_2 query = this.query;
                Cursor cursor = QueryUtil.query(database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int pendingIndex = CursorUtil.getColumnIndex(cursor, "pending");
                    int doneIndex = CursorUtil.getColumnIndex(cursor, "done");
                    // The array is sized from getCount() before iterating, so each row fills one
                    // slot in cursor order: three rows give entries[0] to entries[2], and no rows
                    // give an empty array rather than null.
                    DeletedEntry[] entries = new DeletedEntry[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Integer flags become booleans by comparing with zero, so any nonzero
                        // stored value counts as set.
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        boolean done = cursor.getInt(doneIndex) != 0;
                        entries[i] = new DeletedEntry(id, pending, done);
                        i++;
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
            case 1: {
                Cursor cursor = QueryUtil.query(this.dao.database, this.query, false);
                try {
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Reads by position 0 rather than by column name, so the query must select
                        // the id as its first column, as SELECT id FROM deletedList does.
                        list.add(Integer.valueOf(cursor.getInt(0)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping as kind 0, reached for any kind other than 0 and 1.
            default: {
                RoomDatabase database = this.dao.database;
                s_2 query = this.query;
                Cursor cursor = QueryUtil.query(database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int pendingIndex = CursorUtil.getColumnIndex(cursor, "pending");
                    int doneIndex = CursorUtil.getColumnIndex(cursor, "done");
                    DeletedEntry[] entries = new DeletedEntry[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        boolean done = cursor.getInt(doneIndex) != 0;
                        entries[i] = new DeletedEntry(id, pending, done);
                        i++;
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
        }
    }

    // The observed query keeps its statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.query.e();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
