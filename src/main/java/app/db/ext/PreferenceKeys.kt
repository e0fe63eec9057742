package app.db.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The DataStore key of an Int setting stored under this name. */
fun String.toPreferenceKey(): Preferences.Key<Int> = intPreferencesKey(this)

/** The DataStore key of a String setting stored under this name. */
fun String.createDataKey(): Preferences.Key<String> = stringPreferencesKey(this)
