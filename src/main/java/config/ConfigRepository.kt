package config

/**
 * Where the configuration values are stored on the device.
 */
interface ConfigRepository
