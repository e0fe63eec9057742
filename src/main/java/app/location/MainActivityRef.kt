package app.location

/**
 * The main screen, as the fragments and helpers that report back to it see it.
 */
interface MainActivityRef
