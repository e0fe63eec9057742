/*
 * Navigation task whose default name "READ_CARD" is forwarded to NavTask unchanged.
 */
package app.navigation

data class GoToReadCardFromInstructionNavTask(override val taskName: String = "READ_CARD") :
    NavTask(taskName)
