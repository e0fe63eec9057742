/*
 * Command wrapping a Planning value, printed by toString as GoToPlanner with that value.
 */
package app.map.element

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

data class GoToPlannerCommand(
    val planningAddress: Planning
) : BaseOffset() {
    override fun toString(): String = "GoToPlanner(planningAddress=$planningAddress)"
}
