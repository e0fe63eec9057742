package app.navigation

/**
 * The navigator of a flow's activity: performs the tasks its screens ask for.
 */
interface DismissAction {
    fun navigate(navigationTask: NavTask)

    fun goBack()

    /** Back to the flow's first screen. */
    fun resetNavigation()
}
