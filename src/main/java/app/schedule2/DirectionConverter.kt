/*
 * Maps direction ids to DirectionType: 0 is outbound, 1 is inbound, and anything else, including
 * null, is undefined.
 */
package app.schedule2

import quebec.artm.chrono.data.DirectionType

object DirectionConverter {

    /* Convert direction (String) to direction value (Long) */
    fun toDirectionValue(directionId: String?): Long {
        // Only the exact strings "0" and "1" match, so "00" or " 1" give undefined's value,
        // returned as a Long.
        return when (directionId) {
            "0" -> DirectionType.OUTBOUND.value.toLong()
            "1" -> DirectionType.INBOUND.value.toLong()
            else -> DirectionType.UNDEFINED.value.toLong()
        }
    }

    /* Convert direction (integer) to direction type */
    fun toDirectionType(directionId: Int?): DirectionType {
        return when (directionId) {
            0 -> DirectionType.OUTBOUND
            1 -> DirectionType.INBOUND
            else -> DirectionType.UNDEFINED
        }
    }
}
