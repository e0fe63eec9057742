/*
 * Describes a car together with its station, accessories, descriptive details and location.
 */
package app.meltario

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * Only carId, isAvailable and accessories are non-null, and no field has a default, so every
 * value, even null, must be supplied.
 */
data class MeltarioVehicleStation(val carId :Long, val isAvailable :Boolean, val stationId :Long?,
                                    val stationNo :String?, val stationName :String?, val accessories :List<MeltarioStationVehicleAccessory>,
                                    val brand :String?, val model :String?, val carNo :Long?, val location : Location?,
                                    val vehicleType :String?, val color :String?, val address :String?, val motorization :String?)
