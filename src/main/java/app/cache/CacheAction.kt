package app.cache

/** A change of the account on this device, sent to the screens that show it. */
enum class CacheAction {
    LOGGED_IN,
    LOGGED_OUT,
    DELETE
}
