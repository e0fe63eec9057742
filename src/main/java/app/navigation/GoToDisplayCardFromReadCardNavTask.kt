/*
 * Navigation task value whose taskName defaults to "DISPLAY_CARD" and is forwarded to NavTask.
 */
package app.navigation

data class GoToDisplayCardFromReadCardNavTask(override val taskName: String = "DISPLAY_CARD") :
    NavTask(taskName)
