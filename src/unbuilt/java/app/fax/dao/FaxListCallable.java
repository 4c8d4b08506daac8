/*
 * Runs fax queries for FaxDao, with the kind number choosing the result. Kind 0 reads full fax
 * rows in two passes over one cursor. The first pass puts each row id into deletedEntries, which
 * then goes to FaxDao.fetchDeletedEntries. The second pass builds a FaxRecord per row, pairs it
 * with what deletedEntries gives back for the same id, and returns a FaxWithDeletedItem array. Any
 * other kind returns the first column of each row as Integer ids.
 */
package app.fax.dao;

import android.database.Cursor;

import androidx.collection.n;
import androidx.room.RoomDatabase;
import androidx.room.s_2;

import biz.welrodor.app.utils.db.Converters;

import dbutil.CursorUtil;

import entity.DeletedEntry;

import files.QueryUtil;

import model.FaxRecord;
import model.FaxWithDeletedItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class FaxListCallable implements Callable<Object> {
    public final int kind;
    public final FaxDao dao;
    public final s_2 query;

    public FaxListCallable(FaxDao dao, s_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                FaxDao faxDao = this.dao;
                RoomDatabase database = faxDao.__db;
                Converters converters = faxDao.converters;
                s_2 query = this.query;
                Cursor cursor = QueryUtil.query(database, query, true);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
                    int nameSentToIndex = CursorUtil.getColumnIndex(cursor, "name_sent_to");
                    int phoneSentToIndex = CursorUtil.getColumnIndex(cursor, "phone_sent_to");
                    int phoneSentFromIndex = CursorUtil.getColumnIndex(cursor, "phone_sent_from");
                    int pagesCountIndex = CursorUtil.getColumnIndex(cursor, "pages_count");
                    int sentTimeIndex = CursorUtil.getColumnIndex(cursor, "sent_time");
                    int deliveredTimeIndex = CursorUtil.getColumnIndex(cursor, "delivered_time");
                    int errorCodeIndex = CursorUtil.getColumnIndex(cursor, "error_code");
                    int errorDescriptionIndex = CursorUtil.getColumnIndex(cursor, "error_description");
                    int errorDetailsIndex = CursorUtil.getColumnIndex(cursor, "error_details");
                    // Collect the fax ids first so the related deleted entries are loaded in one pass.
                    n deletedEntries = new n(null);
                    while (cursor.moveToNext()) {
                        deletedEntries.j(cursor.getLong(idIndex), null);
                    }
                    // Rewinds to before the first row so that the second moveToNext loop starts at
                    // row 0 again; without it the cursor sits past the end, the loop never runs
                    // and the array stays all null.
                    cursor.moveToPosition(-1);
                    // Must run after every id has been added and before the second pass, because
                    // the second pass only reads back what deletedEntries holds for each id.
                    faxDao.fetchDeletedEntries(deletedEntries);
                    // Sized from the row count that both passes share, so with 3 rows the array
                    // has length 3 and each row fills one slot in cursor order.
                    FaxWithDeletedItem[] faxWithDeletedItemArr = new FaxWithDeletedItem[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int status = cursor.getInt(statusIndex);
                        String nameSentTo = cursor.isNull(nameSentToIndex) ? null : cursor.getString(nameSentToIndex);
                        String phoneSentTo = cursor.isNull(phoneSentToIndex) ? null : cursor.getString(phoneSentToIndex);
                        String phoneSentFrom = cursor.isNull(phoneSentFromIndex) ? null : cursor.getString(phoneSentFromIndex);
                        int pagesCount = cursor.getInt(pagesCountIndex);
                        // A NULL sent_time column is passed to the converter as null; if the
                        // converted Date is null, the whole read fails with IllegalStateException,
                        // and the finally block still closes the cursor.
                        Date sentTime = converters.toDate(cursor.isNull(sentTimeIndex) ? null : Long.valueOf(cursor.getLong(sentTimeIndex)));
                        if (sentTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date deliveredTime = converters.toDate(cursor.isNull(deliveredTimeIndex) ? null : Long.valueOf(cursor.getLong(deliveredTimeIndex)));
                        if (deliveredTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        String errorCode = cursor.isNull(errorCodeIndex) ? null : cursor.getString(errorCodeIndex);
                        String errorDescription = cursor.isNull(errorDescriptionIndex) ? null : cursor.getString(errorDescriptionIndex);
                        String errorDetails = cursor.isNull(errorDetailsIndex) ? null : cursor.getString(errorDetailsIndex);
                        FaxRecord faxRecord = new FaxRecord(id, status, nameSentTo, phoneSentTo, phoneSentFrom, pagesCount, sentTime, deliveredTime, errorCode, errorDescription, errorDetails);
                        // The id is read as an int for the record but as a long for the lookup,
                        // which matches how it was keyed in the first pass.
                        DeletedEntry deletedEntry = (DeletedEntry) deletedEntries.e(cursor.getLong(idIndex));
                        faxWithDeletedItemArr[index] = new FaxWithDeletedItem(faxRecord, deletedEntry);
                        index++;
                    }
                    return faxWithDeletedItemArr;
                } finally {
                    cursor.close();
                    // Kind 0 passes its query to e() here, right after the cursor closes and also
                    // when a row throws; the id-list branch below leaves the query to finalize.
                    query.e();
                }
            }
            default: {
                Cursor cursor = QueryUtil.query(this.dao.__db, this.query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is read by position, so the query must put the id first; an
                        // empty result gives an empty list.
                        arrayList.add(Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // The observed query keeps its statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Kind 1 reaches the id-list branch, which never touches the query in call(), so the
            // query is handed to e() here instead.
            case 1:
                this.query.e();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
