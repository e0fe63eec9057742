package data

/**
 * A step of loading the offline schedule database, as GtfsRepository.events carries it to the
 * screens: the app started ([StartupEvent]), the database is being checked
 * (app.data2.DbLoadedEvent), downloaded (DbDownloadStartedEvent), ready
 * (DbLoadingSuccessEvent), or failed (ErrorStatus).
 */
abstract class DbLoadingEvent

/** The app has started; nothing is known yet about the database. */
object StartupEvent : DbLoadingEvent()
