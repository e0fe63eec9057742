package app.settings

/** How the user is signed in (AuthStore): not at all, with an anonymous account, or with their own. */
enum class AuthStatus {
    NONE,
    ANONYMOUS,
    CHRONO,
}
