package app.data2

import data.DbLoadingEvent

/** The database is being checked against the server's version (GtfsDbLoader.updateDatabase). */
object DbLoadedEvent : DbLoadingEvent()

/** A new database is being downloaded. */
object DbDownloadStartedEvent : DbLoadingEvent()

/** The database is in place and up to date. */
object DbLoadingSuccessEvent : DbLoadingEvent()
