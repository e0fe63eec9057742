package app.data2

import data.DirectoryEvent

/** The database is being checked against the server's version (GtfsDbLoader.updateDatabase). */
object DbLoadedEvent : DirectoryEvent()

/** A new database is being downloaded. */
object DbDownloadStartedEvent : DirectoryEvent()

/** The database is in place and up to date. */
object DbLoadingSuccessEvent : DirectoryEvent()
