/*
 * Runs fax queries against FaxDao's database, with the kind number fixed at construction choosing
 * one of four row mappings. Kind 0 returns the first column of each row as Integer ids. Kind 1
 * reads every fax row, pairs it with an entry gathered through FaxDao.fetchDeletedEntries, and
 * returns a FaxWithDeletedItem array. Kind 2 and any higher kind return only the first row as a
 * FaxRecord, or null. Kinds 1 and 2 pass the query to e() in their finally blocks; kinds 0 and 3
 * leave that to finalize, which fits their use as observed queries.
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

public final class FaxQueryCallable implements Callable<Object> {
    public final int kind;
    public final FaxDao dao;
    public final s_2 query;

    public FaxQueryCallable(FaxDao dao, s_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Each branch opens its own cursor and closes it in finally, so an exception while
                // mapping rows still frees the cursor.
                Cursor cursor = QueryUtil.query(this.dao.__db, this.query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Reads column 0 by position, so the query must select the id first; each
                        // value is boxed as an Integer, and an empty result gives an empty list.
                        arrayList.add(Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                FaxDao faxDao = this.dao;
                RoomDatabase database = faxDao.__db;
                Converters converters = faxDao.converters;
                s_2 query = this.query;
                // Kind 1 is the only kind that opens its cursor with true as the last argument;
                // the other kinds pass false.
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
                    // Moves back to before the first row so that the next moveToNext returns row
                    // 0; without this the cursor stays past the last row after the first pass, and
                    // the array is returned full of nulls.
                    cursor.moveToPosition(-1);
                    // Called between the two passes, after every id is in deletedEntries and
                    // before any lookup, so each later lookup sees what this call left there.
                    faxDao.fetchDeletedEntries(deletedEntries);
                    // getCount() is the same for both passes, so with 4 rows the array has length
                    // 4 and index runs from 0 to 3, one slot per row in cursor order.
                    FaxWithDeletedItem[] faxWithDeletedItemArr = new FaxWithDeletedItem[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int status = cursor.getInt(statusIndex);
                        String nameSentTo = cursor.isNull(nameSentToIndex) ? null : cursor.getString(nameSentToIndex);
                        String phoneSentTo = cursor.isNull(phoneSentToIndex) ? null : cursor.getString(phoneSentToIndex);
                        String phoneSentFrom = cursor.isNull(phoneSentFromIndex) ? null : cursor.getString(phoneSentFromIndex);
                        int pagesCount = cursor.getInt(pagesCountIndex);
                        // The time columns are read as longs, and a NULL column reaches the
                        // converter as null; a null Date result stops the whole read with
                        // IllegalStateException instead of building a record with a missing time.
                        Date sentTime = converters.toDate(cursor.isNull(sentTimeIndex) ? null : Long.valueOf(cursor.getLong(sentTimeIndex)));
                        if (sentTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date deliveredTime = converters.toDate(cursor.isNull(deliveredTimeIndex) ? null : Long.valueOf(cursor.getLong(deliveredTimeIndex)));
                        if (deliveredTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // Unlike the dates, the error, name and phone columns may be NULL and are
                        // carried into the record as null.
                        String errorCode = cursor.isNull(errorCodeIndex) ? null : cursor.getString(errorCodeIndex);
                        String errorDescription = cursor.isNull(errorDescriptionIndex) ? null : cursor.getString(errorDescriptionIndex);
                        String errorDetails = cursor.isNull(errorDetailsIndex) ? null : cursor.getString(errorDetailsIndex);
                        FaxRecord faxRecord = new FaxRecord(id, status, nameSentTo, phoneSentTo, phoneSentFrom, pagesCount, sentTime, deliveredTime, errorCode, errorDescription, errorDetails);
                        // Looked up with getLong on the same column that filled deletedEntries in
                        // the first pass, so the keys match even though the record holds the id as
                        // an int.
                        DeletedEntry deletedEntry = (DeletedEntry) deletedEntries.e(cursor.getLong(idIndex));
                        faxWithDeletedItemArr[index] = new FaxWithDeletedItem(faxRecord, deletedEntry);
                        index++;
                    }
                    return faxWithDeletedItemArr;
                } finally {
                    cursor.close();
                    // Kind 1 passes its query to e() as soon as the cursor is closed, and also
                    // when a row throws.
                    query.e();
                }
            }
            case 2: {
                FaxDao faxDao = this.dao;
                RoomDatabase database = faxDao.__db;
                Converters converters = faxDao.converters;
                s_2 query = this.query;
                Cursor cursor = QueryUtil.query(database, query, false);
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
                    // Stays null when the cursor is empty, and that null is what the caller gets
                    // back when no row matches.
                    FaxRecord faxRecord = null;
                    // Only the first row is mapped; any further rows are left unread.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        int status = cursor.getInt(statusIndex);
                        String nameSentTo = cursor.isNull(nameSentToIndex) ? null : cursor.getString(nameSentToIndex);
                        String phoneSentTo = cursor.isNull(phoneSentToIndex) ? null : cursor.getString(phoneSentToIndex);
                        String phoneSentFrom = cursor.isNull(phoneSentFromIndex) ? null : cursor.getString(phoneSentFromIndex);
                        int pagesCount = cursor.getInt(pagesCountIndex);
                        // Same date rule as kind 1: a null Date for either time column throws, so
                        // a fax row without a sent or delivered time cannot be loaded.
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
                        faxRecord = new FaxRecord(id, status, nameSentTo, phoneSentTo, phoneSentFrom, pagesCount, sentTime, deliveredTime, errorCode, errorDescription, errorDetails);
                    }
                    return faxRecord;
                } finally {
                    cursor.close();
                    // Kind 2 passes its query to e() here after closing the cursor, while the
                    // default branch below does not.
                    query.e();
                }
            }
            // Reached for kind 3 and any other value above 2; the mapping matches kind 2, but the
            // query is not passed to e() here, and for kind 3 finalize does it instead.
            default: {
                FaxDao faxDao = this.dao;
                RoomDatabase database = faxDao.__db;
                Converters converters = faxDao.converters;
                Cursor cursor = QueryUtil.query(database, this.query, false);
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
                    FaxRecord faxRecord = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        int status = cursor.getInt(statusIndex);
                        String nameSentTo = cursor.isNull(nameSentToIndex) ? null : cursor.getString(nameSentToIndex);
                        String phoneSentTo = cursor.isNull(phoneSentToIndex) ? null : cursor.getString(phoneSentToIndex);
                        String phoneSentFrom = cursor.isNull(phoneSentFromIndex) ? null : cursor.getString(phoneSentFromIndex);
                        int pagesCount = cursor.getInt(pagesCountIndex);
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
                        faxRecord = new FaxRecord(id, status, nameSentTo, phoneSentTo, phoneSentFrom, pagesCount, sentTime, deliveredTime, errorCode, errorDescription, errorDetails);
                    }
                    return faxRecord;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Observed queries keep their statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Kinds 0 and 3 are the kinds whose call() leaves the query untouched, so they hand it to
        // e() here; kinds 1 and 2 already did so in call() and go to super.finalize.
        switch (this.kind) {
            case 0:
                this.query.e();
                return;
            case 3:
                this.query.e();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
