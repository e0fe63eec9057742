package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The DataStore key of a Boolean, Long, Double or Float setting stored under [name]. A key is its
 * name alone; the value read or written under it keeps its own type.
 */
@Suppress("UNCHECKED_CAST")
fun EntryKey(name: String): Preferences.Key<Any> = booleanPreferencesKey(name) as Preferences.Key<Any>
