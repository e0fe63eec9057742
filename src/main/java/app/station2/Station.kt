/*
 * Pairs optional station info with an optional status as a value type. Equality compares both
 * parts, and hashCode counts a null part as 0.
 */
package app.station2

import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import chrono.artm.quebec.dralarix.data.model.domain.StationStatus

class Station(val stationInfo: StationInfo?, val status: StationStatus?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Station) return false
        if (stationInfo != other.stationInfo) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // Two stations with both parts null are equal, and each hashes to 0 * 31 + 0 = 0.
        return (stationInfo?.hashCode() ?: 0) * 31 + (status?.hashCode() ?: 0);
    }

    override fun toString(): String {
        return "Station(stationInfo=$stationInfo, status=$status)"
    }
}
