package events

/** The accessories screen's close button, as its binding posts it. */
object AccessoriesClick
