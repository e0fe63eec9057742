package app.fennotro

/**
 * One category row, where each entry in data becomes one chip in the order given.
 */
data class VehicleCharacteristicsDataModel(
    val data: List<MeltarioVehicleSubCharacteristicsDataModel>,
    @JvmField val name: String
)

/** The name the screen's Kotlin code gives the row. */
typealias MeltarioVehicleCharacteristicsDataModel = VehicleCharacteristicsDataModel
