/*
 * Keeps one preferences DataStore named RealmConfig and exposes it as a Context extension
 * property.
 */
package app.realm

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object RealmConfigHolder {
    val logger = preferencesDataStore(name = "RealmConfig")

    val Context.realConfigDataStore: DataStore<Preferences> by logger
}
