/*
 * Error codes that Gson reads from their string names. BixiException holds one as nullable, so a
 * string with no matching constant still yields an exception, just with no code, since Gson's enum
 * adapter maps an unknown name to null.
 */
package chrono.artm.quebec.dralarix.exceptions

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string matches its constant's name exactly. If a constant is renamed, keep the SerializedName
 * so the mapped string stays the same.
 */
enum class BixiErrorCode {
    /**
     * Matching is exact and case-sensitive, so a value such as scheme_suspended would not map to
     * this constant.
     */
    @SerializedName("SCHEME_SUSPENDED")
    SCHEME_SUSPENDED,

    @SerializedName("SEASON_NOT_STARTED")
    SEASON_NOT_STARTED,

    @SerializedName("STATION_PLANNED")
    STATION_PLANNED,

    @SerializedName("STATION_OUT_OF_SERVICE")
    STATION_OUT_OF_SERVICE,

    @SerializedName("STATION_DISCONNECTED")
    STATION_DISCONNECTED,

    @SerializedName("NO_BIKE_AVAILABLE")
    NO_BIKE_AVAILABLE,

    @SerializedName("TERMS_AND_CONDITIONS_NOT_ACCEPTED")
    TERMS_AND_CONDITIONS_NOT_ACCEPTED,

    @SerializedName("RENTAL_ALREADY_IN_PROGRESS")
    RENTAL_ALREADY_IN_PROGRESS,

    @SerializedName("MINIMUM_WAIT_TIME_BETWEEN_RENTALS")
    MINIMUM_WAIT_TIME_BETWEEN_RENTALS,

    @SerializedName("SUBSCRIPTION_EXPIRED")
    SUBSCRIPTION_EXPIRED,

    @SerializedName("SUBSCRIPTION_CANCELLED")
    SUBSCRIPTION_CANCELLED,

    @SerializedName("ACCESS_METHOD_BLOCKED")
    ACCESS_METHOD_BLOCKED,

    @SerializedName("NO_SUBSCRIPTION")
    NO_SUBSCRIPTION,

    @SerializedName("MISUSE")
    MISUSE,

    @SerializedName("LOCATION")
    LOCATION,
}
