/*
 * Wraps one Planning as a navigation direction that takes no other arguments.
 */
package app.meltario.station

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

data class GoToPlanner(val planning: Planning) : NoArgsDirections()
