/*
 * Describes one flex booking card: car id, blocked and in-use flags, an optional icon, a label and
 * a live countdown.
 */
package talrozo

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

data class EvsaTixDataModel(
    val carId:Long?,
    val isBlocked:Boolean,
    val isInUse:Boolean,
    @DrawableRes val bookingIcon:Int?,
    val textBooking:String,
    val blockingCountdown:MutableLiveData<Int>
) {
    // Equality ignores blockingCountdown.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EvsaTixDataModel

        if (carId != other.carId) return false
        if (isBlocked != other.isBlocked) return false
        if (isInUse != other.isInUse) return false
        if (bookingIcon != other.bookingIcon) return false
        if (textBooking != other.textBooking) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal cards get equal hashes whatever
     * their countdowns. A null carId or icon counts as 0, and the icon's resource value is used
     * as-is.
     */
    override fun hashCode(): Int {
        var result = carId?.hashCode() ?: 0
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isInUse.hashCode()
        result = 31 * result + (bookingIcon ?: 0)
        result = 31 * result + textBooking.hashCode()
        return result
    }
}
