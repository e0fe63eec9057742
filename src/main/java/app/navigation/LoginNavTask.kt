package app.navigation

/**
 * Carries no payload beyond its name, which NavTask receives.
 */
data class LoginNavTask(val taskName: String = "LOGIN") : NavTask(taskName)
