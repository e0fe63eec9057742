/*
 * Adds insert and update/delete execution to the binding wrapper. It passes the same
 * SQLiteStatement to the superclass, so binding and execution act on one statement.
 */
package db.framework

import android.database.sqlite.SQLiteStatement
import app.db.SqlStatement

/**
 * Delegates all calls to an [SQLiteStatement].
 */
class SqliteStatementWrapper internal constructor(
    val statement: SQLiteStatement
) : SqliteProgramWrapper(statement),
    SqlStatement {
    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }
}
