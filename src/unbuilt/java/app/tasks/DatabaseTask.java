/*
 * Runs, as a Callable, one of ten branches chosen by kind, acting on owner with argument as input.
 * Kinds 0 to 2 serve measurement lookups. Kinds 3 to 6 and the default insert Room entities inside
 * a transaction. Kind 7 loads one row together with its related lists, and kind 8 runs a
 * background loader and posts its result. The casts in each branch fix which owner and argument
 * types a kind needs, and a mismatch fails with ClassCastException. Every throwable from a branch
 * is rethrown as it is, without wrapping.
 */
package app.tasks;

import android.database.Cursor;
import android.os.Binder;

import androidx.core.os.OperationCanceledException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.measurement.internal.zzis$zza;
import data.DeletedListDao;
import entries.DeletedEntry;
import faxdao.DeletedFaxDao;
import loader.AsyncLoadTask;
import syrilix.db.DaldaRaEntity;
import syrilix.db.DaldaRaWithPreviewEntity;
import syrilix.db.LocalDocumentEntity;
import syrilix.db.SyriLixDaoImpl;
import roomcursor.CursorColumns;
import roomquery.QueryRunner;
import validation.Checks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class DatabaseTask implements Callable {
    /**
     * Selects the branch in call(). Values 0 to 8 have their own case, and every other value,
     * negatives included, runs the DeletedFaxDao insert in the default case.
     */
    public final int kind;
    /**
     * Left non-final. The AsyncLoadTask constructor never sets it, so it stays null there, and
     * case 8 casts that null to Void[] without error.
     */
    public Object argument;
    public final Object owner;

    /**
     * Stores the three values as given with no checks, so a kind that does not match the owner and
     * argument types fails only when call() runs.
     */
    public DatabaseTask(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Wrapping the whole switch routes every throwable, checked or not, to rethrow.
        try {
            switch (this.kind) {
                // Needs AppMetadata as the argument, but only its appId is passed on. V() runs on
                // the same service first, and the result of e(appId) is wrapped in a ResultParcel.
                case 0: {
                    MeasurementServiceStub stub = (MeasurementServiceStub) this.owner;
                    stub.measurementService.V();
                    return new ResultParcel(stub.measurementService.e(((AppMetadata) this.argument).appId));
                }
                // Unlike case 0, the argument here is the app id String itself. The store is read
                // only after V() and b_2.l(store) have run.
                case 1: {
                    MeasurementServiceStub stub = (MeasurementServiceStub) this.owner;
                    stub.measurementService.V();
                    MeasurementStore store = stub.measurementService.d;
                    com.google.android.gms.measurement.internal.b_2.l(store);
                    return store.readByAppId((String) this.argument);
                }
                case 2: {
                    AppMetadata metadata = (AppMetadata) this.argument;
                    String appId = metadata.appId;
                    // An app id that fails checkNotEmpty stops the branch before any consent
                    // lookup.
                    Checks.checkNotEmpty(appId);
                    com.google.android.gms.measurement.internal.b_2 service = (com.google.android.gms.measurement.internal.b_2) this.owner;
                    ConsentState consent = service.D(appId);
                    zzis$zza analyticsStorage = zzis$zza.ANALYTICS_STORAGE;
                    String appInstanceId;
                    // Both consents must grant ANALYTICS_STORAGE: the one the service holds for
                    // this app id and the one built from metadata.storageConsent. For example, if
                    // the service grants it but the metadata denies it, the notice is logged,
                    // c(metadata) is never called and null is returned.
                    if (consent.isGranted(analyticsStorage) && ConsentState.fromSettings(100, metadata.storageConsent).isGranted(analyticsStorage)) {
                        appInstanceId = service.c(metadata).getAppInstanceId();
                    } else {
                        service.zzj().notice.log("Analytics storage consent denied. Returning null app instance id");
                        appInstanceId = null;
                    }
                    return appInstanceId;
                }
                // setTransactionSuccessful is reached only when insert returns. A throwing insert
                // leaves the transaction unmarked, so endTransaction in the finally block rolls it
                // back. Unit.INSTANCE is the Kotlin no-value result.
                case 3: {
                    DeletedListDao deletedListDao = (DeletedListDao) this.owner;
                    RoomDatabase database = deletedListDao.database;
                    database.beginTransaction();
                    try {
                        deletedListDao.insertionAdapter.insert((DeletedEntry) this.argument);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
                // Same transaction pattern as case 3, inserting one DaldaRaEntity through
                // SyriLixDaoImpl.
                case 4: {
                    SyriLixDaoImpl dao = (SyriLixDaoImpl) this.owner;
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.daldaRaInsertionAdapter.insert((DaldaRaEntity) this.argument);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
                // The whole List goes through one insert inside one transaction, so a failure
                // partway through commits none of its items.
                case 5: {
                    SyriLixDaoImpl dao = (SyriLixDaoImpl) this.owner;
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.previewInsertionAdapter.insert((List) this.argument);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
                // Same pattern again, inserting one LocalDocumentEntity.
                case 6: {
                    SyriLixDaoImpl dao = (SyriLixDaoImpl) this.owner;
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        dao.localDocumentInsertionAdapter.insert((LocalDocumentEntity) this.argument);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
                // Reads at most one DaldaRaWithPreviewEntity for a RoomSQLiteQuery. The main query
                // and the three related fetches all run inside one transaction, so they see the
                // same database state.
                case 7: {
                    RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                    SyriLixDaoImpl dao = (SyriLixDaoImpl) this.owner;
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        Cursor cursor = QueryRunner.query(database, query, true);
                        try {
                            // Column positions are resolved once by name before any row is read.
                            int faxIdIndex = CursorColumns.indexOrThrow(cursor, "faxId");
                            int numberIndex = CursorColumns.indexOrThrow(cursor, "number");
                            int callerNumberIndex = CursorColumns.indexOrThrow(cursor, "callerNumber");
                            int deliveredTimeIndex = CursorColumns.indexOrThrow(cursor, "deliveredTime");
                            int pagesCountIndex = CursorColumns.indexOrThrow(cursor, "pagesCount");
                            int isNewIndex = CursorColumns.indexOrThrow(cursor, "isNew");
                            int isBlockedIndex = CursorColumns.indexOrThrow(cursor, "isBlocked");
                            int documentLinkIndex = CursorColumns.indexOrThrow(cursor, "documentLink");
                            // Three maps, one per related list kind, all keyed by the faxId column
                            // value.
                            androidx.collection.n previews = new androidx.collection.n(null);
                            androidx.collection.n documents = new androidx.collection.n(null);
                            androidx.collection.n shares = new androidx.collection.n(null);
                            // Collect the fax ids first so the related rows can be loaded in bulk.
                            while (cursor.moveToNext()) {
                                long previewKey = cursor.getLong(faxIdIndex);
                                if (!previews.d(previewKey)) {
                                    previews.j(previewKey, new ArrayList<>());
                                }
                                long documentKey = cursor.getLong(faxIdIndex);
                                if (!documents.d(documentKey)) {
                                    documents.j(documentKey, new ArrayList<>());
                                }
                                long shareKey = cursor.getLong(faxIdIndex);
                                if (!shares.d(shareKey)) {
                                    shares.j(shareKey, new ArrayList<>());
                                }
                            }
                            // The key scan leaves the cursor past its last row, so it is reset
                            // before the first row is read.
                            cursor.moveToPosition(-1);
                            // Related rows are fetched only after every fax id has been gathered,
                            // and before the entity is built, so the lists exist when they are
                            // looked up.
                            dao.fetchPreviews(previews);
                            dao.fetchLocalDocuments(documents);
                            dao.fetchShares(shares);
                            DaldaRaWithPreviewEntity daldaRaWithPreviewEntity;
                            // Only the first row becomes an entity. An empty result returns null,
                            // yet the transaction is still marked successful.
                            if (cursor.moveToFirst()) {
                                int faxId = cursor.getInt(faxIdIndex);
                                String number = cursor.getString(numberIndex);
                                // callerNumber and deliveredTime are checked with isNull and may
                                // be null. number and documentLink are read directly.
                                String callerNumber = cursor.isNull(callerNumberIndex) ? null : cursor.getString(callerNumberIndex);
                                Long deliveredMillis = cursor.isNull(deliveredTimeIndex) ? null : Long.valueOf(cursor.getLong(deliveredTimeIndex));
                                Date deliveredTime = dao.dateConverter.toDate(deliveredMillis);
                                // If the converter yields no Date, the IllegalStateException
                                // passes through both finally blocks. The cursor is closed, the
                                // query released and the transaction ended without being marked
                                // successful.
                                if (deliveredTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                int pagesCount = cursor.getInt(pagesCountIndex);
                                // Flags are stored as integers, so 1 gives true, 0 gives false,
                                // and any other non-zero value also gives true.
                                boolean isNew = cursor.getInt(isNewIndex) != 0;
                                boolean isBlocked = cursor.getInt(isBlockedIndex) != 0;
                                String documentLink = cursor.getString(documentLinkIndex);
                                DaldaRaEntity daldaRa = new DaldaRaEntity(faxId, number, callerNumber, deliveredTime, pagesCount, isNew, isBlocked, documentLink);
                                // Each list is looked up with the first row's fax id, the same key
                                // used when the maps were filled.
                                ArrayList previewList = (ArrayList) previews.e(cursor.getLong(faxIdIndex));
                                ArrayList documentList = (ArrayList) documents.e(cursor.getLong(faxIdIndex));
                                ArrayList shareList = (ArrayList) shares.e(cursor.getLong(faxIdIndex));
                                daldaRaWithPreviewEntity = new DaldaRaWithPreviewEntity(daldaRa, previewList, documentList, shareList);
                            } else {
                                daldaRaWithPreviewEntity = null;
                            }
                            database.setTransactionSuccessful();
                            return daldaRaWithPreviewEntity;
                        } finally {
                            // The cursor is closed and the query released on every path, before
                            // the outer finally ends the transaction.
                            cursor.close();
                            query.release();
                        }
                    } finally {
                        database.endTransaction();
                    }
                }
                // Needs an AsyncLoadTask as owner. taskInvoked is set before any work, so it is
                // true even if loading fails.
                case 8: {
                    AsyncLoadTask task = (AsyncLoadTask) this.owner;
                    AtomicBoolean taskInvoked = task.taskInvoked;
                    AtomicBoolean cancelled = task.cancelled;
                    taskInvoked.set(true);
                    Object result = null;
                    try {
                        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND, set on the thread
                        // that runs this call.
                        android.os.Process.setThreadPriority(10);
                        Void[] params = (Void[]) (Object[]) this.argument;
                        try {
                            result = task.loader.loadInBackground();
                        } catch (OperationCanceledException exception) {
                            // A cancellation exception is swallowed only when the task is already
                            // marked cancelled, leaving result null. Otherwise it propagates.
                            if (!cancelled.get()) {
                                throw exception;
                            }
                        }
                        // Sends any pending Binder commands from this thread to the kernel before
                        // the result is posted.
                        Binder.flushPendingCommands();
                    } catch (Throwable failure) {
                        // Any failure marks the task cancelled before it is rethrown.
                        cancelled.set(true);
                        throw failure;
                    } finally {
                        // postResult runs on every path, with null when loading threw or was
                        // cancelled.
                        task.postResult(result);
                    }
                    return result;
                }
                // Reached for any kind outside 0 to 8, and inserts a DeletedEntry through
                // DeletedFaxDao with the same transaction pattern as case 3.
                default: {
                    DeletedFaxDao deletedFaxDao = (DeletedFaxDao) this.owner;
                    RoomDatabase database = deletedFaxDao.database;
                    database.beginTransaction();
                    try {
                        deletedFaxDao.insertionAdapter.insert((DeletedEntry) this.argument);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Its RuntimeException return type only lets this
            // throw statement compile.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fixes kind at 8 for the background load and leaves argument null.
     */
    public DatabaseTask(AsyncLoadTask owner) {
        this.kind = 8;
        this.owner = owner;
    }

    // Rethrows a checked throwable from call() without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
