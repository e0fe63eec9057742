package app.fennotro

/**
 * One category row, where each entry in data becomes one chip in the order given.
 */
data class MeltarioVehicleCharacteristicsDataModel(
    val data: List<MeltarioVehicleSubCharacteristicsDataModel>,
    val name: String
)
