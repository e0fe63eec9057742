/*
 * Adapts an Android SQLiteProgram to the app's SqlProgram interface by forwarding every bind call
 * and close unchanged; all six methods are final, so a subclass can add execution calls but cannot
 * change binding.
 */
package db.framework

import android.database.sqlite.SQLiteProgram
import app.db.SqlProgram

/**
 * Delegates all calls to an [SQLiteProgram].
 */
open class SqliteProgramWrapper internal constructor(val delegate: SQLiteProgram) :
    SqlProgram {
    final override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    /**
     * This signature takes the value before the index, while the delegate takes the index first,
     * so the arguments are swapped when forwarded.
     */
    final override fun bindDouble(value: Double, index: Int) {
        delegate.bindDouble(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    final override fun close() {
        delegate.close()
    }
}
