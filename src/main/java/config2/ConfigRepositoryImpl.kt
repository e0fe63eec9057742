package config2

import app.config.ConfigKey
import app.repository.ConfigRepository
import javax.inject.Inject

/**
 * Other classes read configDataSource directly and cast it to SharedPrefsConfigRepository.
 */
class ConfigRepositoryImpl @Inject constructor(
    val configDataSource: config.ConfigRepository
) : ConfigRepository {

    override fun <T> observe(key: ConfigKey) = configDataSource.getEntry<T>(key)
}
