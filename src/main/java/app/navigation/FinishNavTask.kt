/*
 * Signals navigation to finish; it holds only the FINISH name and nothing else.
 */
package app.navigation

data class FinishNavTask(
    override val taskName: String = "FINISH"
) : NavTask(taskName)
