/*
 * Groups a named category with its list of sub-characteristic options.
 */
package app.meltario

data class MeltarioStationVehicleCharacteristics(val categoryName: String, val subCharacteristics:List<MeltarioStationVehicleSubCharacteristicsSelection>)
