/*
 * Builds the open helper for a database configuration by passing its context, name, callback,
 * no-backup flag and data-loss flag straight into a SqliteOpenHelperWrapper.
 */
package db.framework

import app.db.Configuration
import app.db.OpenHelper
import app.db.OpenHelperFactory

/**
 * Framework implementation of OpenHelperFactory.
 */
class SqliteOpenHelperFactory : OpenHelperFactory {
    override fun createOpenHelper(configuration: Configuration): OpenHelper {
        return SqliteOpenHelperWrapper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackup,
            configuration.allowDataLoss
        )
    }
}
