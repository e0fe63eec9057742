package config

/**
 * Where the app's remote configuration is kept on the device (SharedPrefsConfigRepository, handed
 * to config2.ConfigRepositoryImpl).
 */
interface ConfigRepository
