package ralrivio

/**
 * The list's search field, tapped: the host opens the search screen, whose address reloads the list.
 */
object LaunchAction : RalriVioAction()
