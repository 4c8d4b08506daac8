/*
 * Inserts a list of entities inside one database transaction, choosing the DAO by kind. Kind 0
 * uses an AppDatabase and its insertionAdapter, and any other kind uses a FaxDao and its
 * insertionAdapter. The list is stored as given, not copied, so changes the caller makes before
 * call() runs are included in the insert.
 */
package data;

import androidx.room.p_2;

import app.fax.dao.FaxDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable
        implements Callable
{
    public final int kind;
    public final Object owner;
    public final List items;

    public InsertCallable(final int kind,
                          final Object owner,
                          final ArrayList arrayList)
    {
        super();
        this.kind = kind;
        this.owner = owner;
        this.items = arrayList;
    }

    @Override
    public final Object call()
    {
        switch (this.kind)
        {
        default:
            final FaxDao faxDao = (FaxDao)owner;
            final p_2 faxDb = faxDao.database;
            // setTransactionSuccessful is reached only if insert returns normally, and
            // endTransaction runs in finally so the transaction is closed even when insert throws.
            faxDb.beginTransaction();
            try
            {
                faxDao.insertionAdapter.insert(items);
                faxDb.setTransactionSuccessful();
                Unit unit = Unit.a;
                return unit;
            }
            finally
            {
                faxDb.endTransaction();
            }

        case 0:
            final AppDatabase database = (AppDatabase)owner;
            final p_2 inboxDb = database.database;
            inboxDb.beginTransaction();
            try
            {
                database.insertionAdapter.insert(items);
                inboxDb.setTransactionSuccessful();
                final Unit unit2 = Unit.a;
                return unit2;
            }
            finally
            {
                inboxDb.endTransaction();
            }
        }
    }
}
