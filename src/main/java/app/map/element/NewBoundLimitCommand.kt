/*
 * A command that carries new bounds for the map.
 */
package app.map.element

data class NewBoundLimitCommand(val bounds: BoundLimit) : BaseCommand()
