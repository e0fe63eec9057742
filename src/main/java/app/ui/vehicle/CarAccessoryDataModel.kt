/*
 * Holds one accessory's name and whether it is available, as shown in one adapter row.
 */
package app.ui.vehicle

data class CarAccessoryDataModel(val name: String, val isAvailable: Boolean)
