/*
 * Event subclass carrying a Planning, compared by value as data.
 */
package app.ui.events

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

data class GoToPlanner(val planning: Planning) : app.ui.events.Event()
