package app.navigation

/**
 * Gives the navigation step that opens the order summary, taken when the payment page sends the
 * user back to the app.
 */
interface NavigationTaskFactory {
    fun orderSummary(): NavTask
}
