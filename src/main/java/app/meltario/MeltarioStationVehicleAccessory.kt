package app.meltario

/**
 * Callers must use the secondary constructor, which takes isAvailable last.
 */
data class MeltarioStationVehicleAccessory private constructor(
  val isAvailable: Boolean,
  val value: String,
  val name: String,
) {
  // isAvailable leads equals/hashCode/toString but is passed last.
  constructor(value: String, name: String, isAvailable: Boolean) : this(isAvailable, value, name)
}
