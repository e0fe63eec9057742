package app.routes

import io.realm.Realm

/**
 * Runs a loader on the schedule database as the app has configured it (TransitRepository sets
 * Realm's default configuration to the installed database), closing it after.
 */
internal inline fun <T> withGtfsRealm(block: (Realm) -> T): T = Realm.getDefaultInstance().use(block)
