/*
 * Supplies the insert statement and the parameter binding for one of two tables, chosen by kind.
 * Kind 0 writes InboxEntry objects to inboxList, and any other kind writes FaxRecord objects to
 * sent_faxes. owner must match the kind, an AppDatabase for kind 0 and a FaxDao otherwise, because
 * bind casts it to reach its converters for Date columns. createQuery and bind must agree on
 * column order, since bind fills placeholders by position.
 */
package data;

import androidx.room.p_2;

import app.fax.dao.FaxDao;

import solrivik.FaxRecord;

import inbox.InboxEntry;

import sqlite.SqlStatement;

import java.util.Date;

public final class EntityInsertAdapter
        extends androidx.room.f_2
{
    public final int    kind;
    public final Object owner;

    public EntityInsertAdapter(final Object owner,
                               final p_2 database,
                               final int kind)
    {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery()
    {
        // INSERT OR REPLACE lets SQLite replace a row that conflicts on a unique or primary key
        // instead of failing the insert.
        return switch (this.kind)
        {
        case 0 -> "INSERT OR REPLACE INTO `inboxList` (`id`,`recipientNumber`,`callerNumber`,`deliveredTime`,`pagesCount`,`isNew`,`isBlocked`) VALUES (?,?,?,?,?,?,?)";
        default -> "INSERT OR REPLACE INTO `sent_faxes` (`id`,`status`,`name_sent_to`,`phone_sent_to`,`phone_sent_from`,`pages_count`,`sent_time`,`delivered_time`,`error_code`,`error_description`,`error_details`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        };
    }

    @Override
    public final void bind(final SqlStatement stmt,
                           final Object o)
    {
        // Indexes are 1-based and follow the column list in createQuery, so inboxList uses
        // positions 1 through 7 and sent_faxes uses 1 through 11.
        switch (this.kind)
        {
        case 0:
            final InboxEntry entry = (InboxEntry)o;
            stmt.bindLong(1, entry.getId());
            stmt.bindString(2, entry.getRecipientNumber());
            // callerNumber may be null, so null is bound explicitly rather than passed to
            // bindString.
            if (entry.getCallerNumber() == null)
            {
                stmt.bindNull(3);
            }
            else
            {
                stmt.bindString(3, entry.getCallerNumber());
            }
            // The Date goes through the owner's converters, and a null result is stored as SQL
            // NULL.
            final Long dateToTimestamp =
                    ((AppDatabase)this.owner).converters.fromDate(entry.getDeliveredTime());

            if (dateToTimestamp == null)
            {
                stmt.bindNull(4);
            }
            else
            {
                stmt.bindLong(4, dateToTimestamp);
            }
            stmt.bindLong(5, entry.getPagesCount());
            // Booleans are stored as 1 or 0, so an isNew of true binds 1.
            stmt.bindLong(6, (entry.isNew() ? 1 : 0));
            stmt.bindLong(7, (entry.isBlocked() ? 1 : 0));
            return;

        default:
            // The default kind casts o to FaxRecord, so passing an InboxEntry here fails with
            // ClassCastException.
            final FaxRecord record = (FaxRecord)o;
            stmt.bindLong(1, record.getId());
            stmt.bindLong(2, record.getStatus());
            if (record.getNameSentTo() == null)
            {
                stmt.bindNull(3);
            }
            else
            {
                stmt.bindString(3, record.getNameSentTo());
            }
            if (record.getPhoneSentTo() == null)
            {
                stmt.bindNull(4);
            }
            else
            {
                stmt.bindString(4, record.getPhoneSentTo());
            }
            if (record.getPhoneSentFrom() == null)
            {
                stmt.bindNull(5);
            }
            else
            {
                stmt.bindString(5, record.getPhoneSentFrom());
            }
            stmt.bindLong(6, record.getPagesCount());
            // Both time columns, 7 and 8, are converted through FaxDao's converters, and each
            // binds NULL when the conversion yields null.
            final FaxDao faxDao = (FaxDao)this.owner;
            final Long dateToTimestamp2 =
                    faxDao.converters.fromDate(record.getSentTime());

            if (dateToTimestamp2 == null)
            {
                stmt.bindNull(7);
            }
            else
            {
                stmt.bindLong(7, dateToTimestamp2);
            }
            final Date deliveredTime = record.getDeliveredTime();
            final Long deliveredTimestamp = faxDao.converters.fromDate(deliveredTime);
            if (deliveredTimestamp == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindLong(8, deliveredTimestamp.longValue());
            }
            // The three error columns, 9 to 11, are each bound as text or NULL on their own,
            // independently of column 2.
            if (record.getErrorCode() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, record.getErrorCode());
            }
            if (record.getErrorDescription() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, record.getErrorDescription());
            }
            if (record.getErrorDetails() == null) {
                stmt.bindNull(11);
                return;
            } else {
                stmt.bindString(11, record.getErrorDetails());
                return;
            }
        }
    }
}
