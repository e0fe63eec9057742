package app.navigation

/**
 * This class is responsible to hold the default nav task.
 */
data class DefaultNavTask(
    override val taskName: String = "DEFAULT"
) :
    NavTask(taskName)
