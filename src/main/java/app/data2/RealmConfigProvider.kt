package app.data2

import chrono.artm.quebec.realm_client.realm.GtfsModule
import io.realm.n0_2
import migration.GtfsMigration

object RealmConfigProvider : () -> n0_2 {
    /**
     * Every call builds a new n0_2, so callers never share one configuration instance.
     */
    override fun invoke(): n0_2 {
        // Configuration of the GTFS database: migration, module, file name and schema version
        val builder = n0_2()
        builder.d = GtfsMigration()
        val gtfsModule = GtfsModule()
        builder.f.clear()
        builder.a(gtfsModule)
        builder.b = "rtm_gtfs.realm"
        builder.c = 14L
        return builder
    }

}
