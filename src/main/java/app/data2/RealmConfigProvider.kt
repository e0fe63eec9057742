package app.data2

import chrono.artm.quebec.realm_client.realm.GtfsModule
import io.realm.RealmConfiguration

object RealmConfigProvider : () -> RealmConfiguration.Builder {
    /**
     * Every call builds a new builder, so callers never share one configuration instance.
     */
    override fun invoke(): RealmConfiguration.Builder {
        // Configuration of the GTFS database: module, file name and schema version. A file of
        // another model version is replaced by a download (GtfsDbLoader), not migrated.
        val builder = RealmConfiguration.Builder()
        val gtfsModule = GtfsModule()
        builder.modules(gtfsModule)
        builder.name("rtm_gtfs.realm")
        builder.schemaVersion(14L)
        return builder
    }

}
