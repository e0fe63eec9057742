package app.compose

/**
 * Helpers shared by the Compose screens and their view models.
 */
object ComposeUtils
