/*
 * Command listing elements to remove; built without arguments it holds an empty list.
 */
package app.map.element

data class RemoveElementsCommand(
    val elementToRemoveToBeRemoved: List<MapElementToBeRemovedDataModel> = emptyList(),
) : BaseCommand() {
    override fun toString(): String = "RemoveCommand(elementToRemoveToBeRemoved=$elementToRemoveToBeRemoved)"
}
