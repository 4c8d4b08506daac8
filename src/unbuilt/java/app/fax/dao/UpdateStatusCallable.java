/*
 * Sets a new status for one fax: it takes FaxDao's shared prepared update statement, binds the
 * status and the fax id, and executes the statement inside a transaction on FaxDao's database.
 */
package app.fax.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import sqlite.SqlStatement;

public final class UpdateStatusCallable implements Callable<Unit> {
    public final FaxDao dao;
    public final int status;
    public final int faxId;

    public UpdateStatusCallable(FaxDao dao, int status, int faxId) {
        this.dao = dao;
        this.status = status;
        this.faxId = faxId;
    }

    @Override
    public final Unit call() {
        FaxDao faxDao = this.dao;
        SharedSQLiteStatement sharedStatement = faxDao.__preparedStmtOfUpdateFaxStatus;
        RoomDatabase database = faxDao.__db;
        SqlStatement statement = sharedStatement.acquire();
        statement.bind(1, this.status);
        statement.bind(2, this.faxId);
        try {
            database.beginTransaction();
            try {
                statement.execute();
                // Only reached when execute returns, so a failing update ends the transaction
                // without marking it successful.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction on every exit path, which returns the statement to the
            // shared holder.
            sharedStatement.release(statement);
        }
    }
}
