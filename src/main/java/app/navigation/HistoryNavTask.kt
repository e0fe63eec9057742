/*
 * Navigation task whose default name goes to NavTask, with equality comparing only taskName.
 */
package app.navigation

data class HistoryNavTask(override val taskName: String = "HISTORY_TRANSIT_FARE") :
    NavTask(taskName)
