/*
 * An icon state that asks for a new bound limit.
 */
package app.map.element

data class NewBoundLimitRequest(val boundLimit: BoundLimit) : BaseIconState()
