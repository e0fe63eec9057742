/*
 * Puts a lazily built DatabaseOpenHelper behind the OpenHelper interface. The write-ahead-logging
 * flag is stored until the helper exists and applied when it is built, so a flag set before the
 * first database access still takes effect.
 */
package db.framework

import android.content.Context
import app.db.Callback
import app.db.OpenHelper
import app.db.SupportDatabase

class SqliteOpenHelperWrapper (
    val context: Context,
    val name: String?,
    val callback: Callback,
    val useNoBackup: Boolean,
    val allowDataLoss: Boolean
) : OpenHelper {

    /**
     * Holds the latest requested WAL setting, which the lazy initializer reads once.
     */
    private var writeAheadLogging = false

    // The framework helper is only created on first use.
    private val openHelper: Lazy<DatabaseOpenHelper> = lazy {
        DatabaseOpenHelper(context, name, callback, useNoBackup, allowDataLoss).also {
            it.setWriteAheadLoggingEnabled(writeAheadLogging)
        }
    }

    override val writableDatabase: SupportDatabase
        get() = openHelper.value.getDatabase(true)

    override fun close() {
        // Checking isInitialized avoids building a helper only to close it.
        if (openHelper.isInitialized()) {
            openHelper.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (openHelper.isInitialized()) {
            openHelper.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLogging = enabled
    }
}
