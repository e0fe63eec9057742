/*
 * Navigation task with a default "LOGIN" name forwarded to NavTask.
 */
package app.navigation

data class LoginNavTask(override val taskName: String = "LOGIN") : NavTask(taskName)
