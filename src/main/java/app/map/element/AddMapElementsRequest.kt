/*
 * Request carrying map element groups to add, printed by toString as AddRequest.
 */
package app.map.element

data class AddMapElementsRequest(
    val mapElements: List<MapElementGroup>
) : BaseIconState() {
    override fun toString(): String = "AddRequest(mapElements=$mapElements)"
}
