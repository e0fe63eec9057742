package appstatus

import javax.inject.Inject

/** Injected into MainActivity (its state of the schedule database is data.DbLoadingEvent). */
class AppStatusTracker @Inject constructor()
