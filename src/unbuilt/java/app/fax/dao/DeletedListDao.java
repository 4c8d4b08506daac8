/*
 * Implements DeletedItemsDao for the deletedList table by building SQL queries and handing each
 * one to a DeletedItemQuery or DeletedItemsQuery whose kind number selects the row mapping.
 * One-shot reads and the insert go through d_2 together with the caller's Continuation. The two
 * observe methods instead return an S_2 built from the table name and a kind whose callable passes
 * its query to e() only in finalize.
 */
package app.fax.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.d_2;
import androidx.room.s_2;

import app.tasks.InsertDeletedCallable;

import data.DeletedEntryInsertAdapter;

import entity.DeletedEntry;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.S_2;

import repository.DeletedItemsDao;

public final class DeletedListDao implements DeletedItemsDao {
    public final RoomDatabase database;
    public final DeletedEntryInsertAdapter insertionAdapter;

    public DeletedListDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DeletedEntryInsertAdapter(database, 5);
    }

    @Override
    public final Object getById(int id, Continuation continuation) {
        s_2 query = s_2.d(1, "SELECT * FROM deletedList WHERE id IS ?");
        query.I(1, id);
        // Kind 1 falls to DeletedItemQuery's single-row branch, so the result is the matching
        // DeletedEntry or null when no row matches.
        return d_2.d(this.database, false, new CancellationSignal(), new DeletedItemQuery(this, query, 1), continuation);
    }

    @Override
    public final Object getPending(Continuation continuation) {
        s_2 query = s_2.d(0, "SELECT * FROM deletedList WHERE pending IS 1 AND done IS 0");
        return d_2.d(this.database, false, new CancellationSignal(), new DeletedItemsQuery(this, query, 0), continuation);
    }

    @Override
    public final S_2 observeAll() {
        return d_2.a(this.database, false, new String[]{"deletedList"}, new DeletedItemQuery(this, s_2.d(0, "SELECT * FROM deletedList"), 0));
    }

    @Override
    public final S_2 observePendingIds() {
        // Unlike getPending, this filter ignores done, so ids of entries that are done but still
        // pending are included; kind 1 reads them from column 0.
        return d_2.a(this.database, false, new String[]{"deletedList"}, new DeletedItemsQuery(this, s_2.d(0, "SELECT id FROM deletedList WHERE pending IS 1"), 1));
    }

    @Override
    public final Object insert(DeletedEntry deletedEntry, Continuation continuation) {
        return d_2.c(this.database, new InsertDeletedCallable(this, 9, deletedEntry), continuation);
    }
}
