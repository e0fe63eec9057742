package app.map.element

/**
 * Command data wrapping the list of map actions to update with.
 */
internal data class UpdateCommand(
    val mapElementDataModels: List<MapAction>,
) : BaseCommand()
