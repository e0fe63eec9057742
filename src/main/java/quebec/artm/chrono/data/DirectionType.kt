/*
 * Maps integer direction values to outbound, inbound or undefined, and forwards direction ids to
 * DirectionConverter.
 */
package quebec.artm.chrono.data

enum class DirectionType(val value: Int) {

    OUTBOUND(0), INBOUND(1), UNDEFINED(3);

    companion object {
        /**
         * Null, or a value with no entry such as 2, returns null.
         */
        fun getByValue(value: Int?) = entries.find { it.value == value }

        // The conversions of direction ids that callers reach through DirectionType.
        fun toDirectionValue(directionId: String?): Long = app.schedule2.DirectionConverter.toDirectionValue(directionId)
        fun toDirectionType(directionId: Int?): DirectionType = app.schedule2.DirectionConverter.toDirectionType(directionId)
    }

}
