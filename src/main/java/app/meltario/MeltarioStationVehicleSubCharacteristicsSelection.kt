/*
 * Describes one option by its value and name, plus whether it is selected.
 */
package app.meltario

data class MeltarioStationVehicleSubCharacteristicsSelection(val value :String, val name :String, val isSelected :Boolean)
