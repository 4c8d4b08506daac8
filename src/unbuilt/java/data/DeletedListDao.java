/*
 * Implements DeletedItemsDao over the deletedList table by pairing fixed SQL with callables from
 * this package. Both observe methods hand d_2.a the table name and a callable. The one-shot reads
 * hand d_2.d the callable, a fresh CancellationSignal and the coroutine continuation, and insert
 * delegates to d_2.c with a DispatchCallable. Each callable reads this instance's database field
 * when it runs.
 */
package data;

import tasks.DispatchCallable;

import android.os.CancellationSignal;

import androidx.room.d_2;
import androidx.room.p_2;
import androidx.room.s_2;

import dao.DeletedItemsDao;

import deletedlist.DeletedEntry;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.S_2;

public final class DeletedListDao
        implements DeletedItemsDao
{
    public final p_2             database;
    public final FilterSwitchMap insertionAdapter;

    public DeletedListDao(final p_2 database)
    {
        super();
        this.database = database;
        this.insertionAdapter = new FilterSwitchMap(database, 0);
    }

    @Override
    public final S_2 observeAll()
    {
        // DeletedItemCallable kind 0 yields every row of the table as a list.
        return d_2.a(
                this.database,
                false,
                new String[]{"deletedList"},
                new DeletedItemCallable(
                        this,
                        s_2.d(0, "SELECT * FROM deletedList"),
                        0));
    }

    @Override
    public final S_2 observePendingIds()
    {
        // PendingDeletesCallable kind 1 reads only column 0, so id must stay the first selected
        // column in this SQL.
        return d_2.a(
                this.database,
                false,
                new String[]{"deletedList"},
                new PendingDeletesCallable(
                        this,
                        s_2.d(0, "SELECT id FROM deletedList WHERE pending IS 1"),
                        1));
    }

    @Override
    public final Object getPendingDeletes(final Continuation continuation)
    {
        // Kind 0 builds a DeletedEntry array, which this WHERE clause limits to rows that are
        // pending and not done.
        return d_2.d(
                this.database,
                false,
                new CancellationSignal(),
                new PendingDeletesCallable(
                        this,
                        s_2.d(0, "SELECT * FROM deletedList WHERE pending IS 1 AND done IS 0"),
                        0),
                continuation);
    }

    @Override
    public final Object findById(final int id,
                                 final Continuation continuation)
    {
        final s_2 query = s_2.d(1, "SELECT * FROM deletedList WHERE id IS ?");
        // The SQL has a single ? placeholder, and query.I gets index 1 together with the id.
        query.I(1, id);

        // Kind 1 returns the first matching row, or null when no row has this id.
        return d_2.d(
                this.database,
                false,
                new CancellationSignal(),
                new DeletedItemCallable(
                        this,
                        query,
                        1),
                continuation);
    }

    @Override
    public final Object insert(final DeletedEntry deletedEntry,
                               final Continuation continuation)
    {
        return d_2.c(
                this.database,
                new DispatchCallable(this, 3, deletedEntry),
                continuation);
    }
}
