/*
 * Wraps the injected GtfsPathStore so it is reached through one holder.
 */
package app.data2

import javax.inject.Inject

class GtfsPathStoreHolder @Inject constructor(
    val realmConfigurationDataSource: GtfsPathStore
)
