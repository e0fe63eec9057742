package config2

import app.repository.ConfigRepository
import javax.inject.Inject

/**
 * Other classes read configDataSource directly and cast it to SharedPrefsConfigRepository.
 */
class ConfigRepositoryImpl @Inject constructor(
    val configDataSource: config.ConfigRepository
) : ConfigRepository
