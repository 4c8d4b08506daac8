// Stands in for room-rxjava2 1.1.1's android.arch.persistence.room.EmptyResultSetException, which
// is not served: the Single queries of the generated DAOs throw it when no row matches.
package android.arch.persistence.room;

/**
 * Thrown by Room when the query needs to return a result (e.g. in a Single&lt;T&gt; query) but the
 * returned result set from the database is empty.
 */
public class EmptyResultSetException extends RuntimeException {
    /**
     * Constructs a new EmptyResultSetException with the exception.
     * @param message The SQL query which didn't return any results.
     */
    public EmptyResultSetException(String message) {
        super(message);
    }
}
