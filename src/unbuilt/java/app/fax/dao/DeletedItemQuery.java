/*
 * Maps rows of the deletedList table, read through the owning DeletedListDao's database, into
 * DeletedEntry objects, with the kind number fixed at construction choosing the result shape. Kind
 * 0 returns every row as a list and is the kind DeletedListDao.observeAll uses, so its query is
 * passed to e() only from finalize. Any other kind returns only the first row, or null, and passes
 * the query to e() as soon as the cursor is closed.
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

public final class DeletedItemQuery implements Callable {
    public final int kind;
    public final DeletedListDao dao;
    public final s_2 query;

    public DeletedItemQuery(DeletedListDao dao, s_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = QueryUtil.query(this.dao.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int pendingIndex = CursorUtil.getColumnIndex(cursor, "pending");
                    int doneIndex = CursorUtil.getColumnIndex(cursor, "done");
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Flags are stored as integers and compared with zero, so any nonzero
                        // value counts as true: 2 gives true and 0 gives false.
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        boolean done = cursor.getInt(doneIndex) != 0;
                        list.add(new DeletedEntry(id, pending, done));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                s_2 query = this.query;
                Cursor cursor = QueryUtil.query(database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int pendingIndex = CursorUtil.getColumnIndex(cursor, "pending");
                    int doneIndex = CursorUtil.getColumnIndex(cursor, "done");
                    DeletedEntry entry;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result makes the method return null rather than throw.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        boolean pending = cursor.getInt(pendingIndex) != 0;
                        boolean done = cursor.getInt(doneIndex) != 0;
                        entry = new DeletedEntry(id, pending, done);
                    } else {
                        entry = null;
                    }
                    return entry;
                } finally {
                    cursor.close();
                    // Runs after cursor.close() on every exit path, including when reading a row
                    // throws, so this one-shot kind always hands its query to e().
                    query.e();
                }
            }
        }
    }

    // The observed query keeps its statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.e();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
