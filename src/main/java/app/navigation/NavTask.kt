package app.navigation

/**
 * A navigation step a screen's view model asks its activity's navigator to perform, known by its
 * name.
 */
abstract class NavTask(open val taskName: String)
