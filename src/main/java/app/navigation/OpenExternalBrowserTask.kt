package app.navigation

/**
 * This class is responsible to hold the uri and signal to navigate to external browser.
 */
data class OpenExternalBrowserTask(
    override val taskName: String = "POP_BACK_STACK",
    val url: String
): NavTask(taskName)
