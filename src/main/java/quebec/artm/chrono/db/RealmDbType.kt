package quebec.artm.chrono.db

/**
 * Identifies one of the two Realm databases in use.
 */
enum class RealmDbType { GTFS, TRAFFIC }
