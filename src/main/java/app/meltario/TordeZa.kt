/*
 * Describes a car by id, make, position, motor type, last use and charge level.
 */
package app.meltario

import chrono.artm.quebec.chronoutils.common.location.Location
import app.meltario.PowerType as MotorType

/**
 * PowerType is used under the alias MotorType; carId and motorType are the only non-null fields.
 */
data class TordeZa(val carId :Long, val brand :String?, val model :String?, val color :String?,
                   val address: String?, val location : Location?, val modelType :String?,
                   val motorType :MotorType, val lastUsed :Long?, val charge :Float?,
                   val carNo :Long?)
