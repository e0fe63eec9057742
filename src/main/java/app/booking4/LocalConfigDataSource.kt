/*
 * Maps config values to and from the preference store held in keyEntryProvider, picking the key
 * form by each ConfigKey's declared Kotlin type. getEntry observes one key as a Flow, and
 * saveEntries parses and writes raw string entries. Both cast keyEntryProvider to
 * PreferenceRepository, so any other implementation injected under this name throws
 * ClassCastException.
 */
package app.booking4

import app.meltario.ConfigEntry
import app.config.ConfigKey
import app.config.ConfigKeyEntryProvider
import app.config.PreferenceRepository
import app.db.ext.createDataKey
import app.db.ext.toPreferenceKey
import app.prefs.EntryKey
import app.result.Result2
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.Success

class LocalConfigDataSource @Inject constructor(
    @Named("ConfigEntryProvider") val keyEntryProvider: ConfigKeyEntryProvider
) {

    /**
     * The result is cast without a check, so T must match configKey.type or the mismatch only
     * surfaces when values are read.
     */
    fun <T> getEntry(configKey: ConfigKey): Flow<T?> {
         return when (configKey.type) {
            // Boolean, Long, Double and Float keys all observe through an EntryKey built from the
            // key name.
            Boolean::class -> {
                (keyEntryProvider as PreferenceRepository).observePreference(
                    EntryKey(
                        configKey.name
                    )
                ) as Flow<T?>
            }
            // String keys go through observeKey with the plain name instead of a typed key.
            String::class -> {
                (keyEntryProvider as PreferenceRepository).observeKey(configKey.name) as Flow<T?>
            }
            Long::class -> {
                (keyEntryProvider as PreferenceRepository).observePreference(
                    EntryKey(
                        configKey.name
                    )
                ) as Flow<T?>
            }
            Double::class -> {
                (keyEntryProvider as PreferenceRepository).observePreference(
                    EntryKey(configKey.name)
                ) as Flow<T?>
            }
            Float::class -> {
                (keyEntryProvider as PreferenceRepository).observePreference(
                    EntryKey(
                        configKey.name
                    )
                ) as Flow<T?>
            }
            // Int keys use toPreferenceKey, matching the key form that saveEntries writes Int
            // values under.
            Int::class -> {
                (keyEntryProvider as PreferenceRepository).observePreference(
                    configKey.name.toPreferenceKey()
                ) as Flow<T?>

            }

            else -> {
                // Unsupported types get a flow that emits a single null and completes.
                return flow { emit(null) }
            }
        }

    }

    /**
     * Entries are written one by one in list order, with no rollback if a later write throws.
     */
    suspend fun saveEntries(entries: List<ConfigEntry>): Result2<*> {
        entries.forEach { kv ->
            val configKey = ConfigKey.safeValueOf(kv.key)
            // An unknown key gives a null configKey, which matches no branch, so that entry is
            // skipped.
            when (configKey?.type) {
                Boolean::class -> {
                    // Booleans arrive as integers: "1" saves true, "0" or "2" saves false, and
                    // "yes" fails to parse and is skipped.
                    val intValue = kv.value.toIntOrNull()
                    if(intValue != null) {
                        (keyEntryProvider as PreferenceRepository).savePreference(EntryKey(kv.key), intValue == 1)
                    }
                }
                // String values are saved unparsed, under a key from createDataKey.
                String::class -> {
                    (keyEntryProvider as PreferenceRepository).savePreference(kv.key.createDataKey(), kv.value)
                }
                Long::class -> {
                    val longValue = kv.value.toLongOrNull()
                    if(longValue != null) {
                        (keyEntryProvider as PreferenceRepository).savePreference(EntryKey(kv.key), longValue)
                    }
                }
                Double::class -> {
                    val doubleValue = kv.value.toDoubleOrNull()
                    if(doubleValue != null) {
                        (keyEntryProvider as PreferenceRepository).savePreference(EntryKey(kv.key), doubleValue)
                    }
                }
                Float::class -> {
                    val floatValue = kv.value.toFloatOrNull()
                    if(floatValue != null) {
                        (keyEntryProvider as PreferenceRepository).savePreference(EntryKey(kv.key), floatValue)
                    }
                }
                Int::class -> {
                    val intValue = kv.value.toIntOrNull()
                    if(intValue != null) {
                        (keyEntryProvider as PreferenceRepository).savePreference(kv.key.toPreferenceKey(), intValue)
                    }
                }
            }
        }
        // Unparseable values are dropped silently, so Success does not mean that every entry was
        // stored.
        return Success(Unit)
    }


}
