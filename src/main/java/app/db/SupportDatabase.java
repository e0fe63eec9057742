package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    /**
     * Starts a transaction.
     */
    void beginTransaction();

    /**
     * Ends a transaction.
     */
    void endTransaction();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * @return true if a transaction is pending.
     */
    boolean inTransaction();

    /**
     * Execute a given SQL statement
     * @param sql Sql statement to execute
     */
    void execSql(String sql);



    /**
     * Execute a given SQL statement with arguments
     * @param sql Sql statement to execute
     * @param bindArgs arguments to bind
     */
    void execSqlWithArgs(String sql, Object[] bindArgs);

    void yieldIfContended() ;

    /**
     * Query the database with a given query
     * @param query Query object used to bind data to query
     * @return Cursor
     */

    Cursor query(final SqlBindable query);

    /**
     * Query the database with a given query
     * @param query Query object used to bind data to query
     * @param cancellationSignal used to cancel the call
     * @return Cursor
     */
    Cursor queryWithSignal(final SqlBindable query, CancellationSignal cancellationSignal);

    /**
     * Compiles the given SQL into a reusable statement.
     *
     * @param sql Sql statement to compile
     * @return the compiled statement
     */
    SqlStatement compileStatement(String sql);

    /**
     * @return whether database lock is held by the current thread.
     */
    boolean isDbLockedByCurrentThread();

    boolean isOpen();
}
