/*
 * Command carrying a list of map actions, printed by toString as AddCommand.
 */
package app.map.element

data class AddMapElementsCommand(
    val mapElementDataModels: List<MapAction>
) : BaseCommand() {
    override fun toString(): String = "AddCommand(mapElementDataModels=$mapElementDataModels)"
}
