package app.fennotro

/**
 * isSelected is a var so chip toggles can change it in place, and it still takes part in equals
 * and hashCode.
 */
data class VehicleSubCharacteristicsDataModel(
    val value: String,
    @JvmField val name: String,
    @JvmField var isSelected: Boolean
)

/** The name the screen's Kotlin code gives the chip. */
typealias MeltarioVehicleSubCharacteristicsDataModel = VehicleSubCharacteristicsDataModel
