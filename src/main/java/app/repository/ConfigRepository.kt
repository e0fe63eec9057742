package app.repository

/**
 * The app's configuration: the values the backend sends and the app keeps.
 */
interface ConfigRepository
