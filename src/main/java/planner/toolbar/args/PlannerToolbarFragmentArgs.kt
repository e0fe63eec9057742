/*
 * Holds the planner toolbar's single planning argument, which may be null, and exposes the bundle
 * factory as FACTORY.
 */
package planner.toolbar.args

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

data class PlannerToolbarFragmentArgs(
    @JvmField
    val planning: Planning?
) {
    companion object {
        @JvmField
        val FACTORY = PlannerToolbarFragmentArgsFactory
    }
}
