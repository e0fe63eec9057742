package contactus

import app.config.ConfigKey
import app.repository.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The carriers' contact details the backend sends with the app's configuration (the ConfigKey
 * entries from STM_FR to OPUS_PHONE: web pages, email addresses, phone numbers), as one map, again
 * each time one of them changes. A detail the backend has not sent is left out of the map.
 */
fun ConfigRepository.fetchConfig(): Flow<HashMap<ConfigKey, String>> {
    val keys = ConfigKey.values().filter { it.ordinal in ConfigKey.STM_FR.ordinal..ConfigKey.OPUS_PHONE.ordinal }
    return combine(keys.map { observeEntry(it) }) { values ->
        HashMap<ConfigKey, String>().apply {
            keys.forEachIndexed { index, key -> values[index]?.let { put(key, it) } }
        }
    }
}
