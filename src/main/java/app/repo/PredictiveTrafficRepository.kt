package app.repo

import io.realm.Realm

/** The predicted-crowding database (implemented by [PredictiveTrafficCache]). */
interface PredictiveTrafficRepository {
    /** Whether the database file opens: false when it is unreadable or needs a migration. */
    fun isRealmReadable(): Boolean

    /** An open instance of the database; the caller closes it. */
    fun getRealm(): Realm

    /** Loads the predictions of one stop and agency into the cache, unless they are there already. */
    fun refreshCache(stopCode: Int, agencyId: Int)
}
