/*
 * A RalriVioAction variant whose planning the event handler hands to the planner launcher.
 */
package ralrivio

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

data class GoToPlanner(val planning: Planning) : RalriVioAction()
