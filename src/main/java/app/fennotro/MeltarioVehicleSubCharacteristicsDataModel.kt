package app.fennotro

/**
 * isSelected is a var so chip toggles can change it in place, and it still takes part in equals
 * and hashCode.
 */
data class MeltarioVehicleSubCharacteristicsDataModel(
    val value: String,
    val name: String,
    var isSelected: Boolean
)
