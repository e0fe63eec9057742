package chrono.artm.quebec.dralarix.exceptions

import com.google.gson.annotations.SerializedName as Alias

/**
 * Each Alias string matches its constant's name exactly. If a constant is renamed, keep the Alias
 * so the mapped string stays the same.
 */
enum class BixiErrorCode {
    @Alias("SCHEME_SUSPENDED")
    SCHEME_SUSPENDED,

    @Alias("SEASON_NOT_STARTED")
    SEASON_NOT_STARTED,

    @Alias("STATION_PLANNED")
    STATION_PLANNED,

    @Alias("STATION_OUT_OF_SERVICE")
    STATION_OUT_OF_SERVICE,

    @Alias("STATION_DISCONNECTED")
    STATION_DISCONNECTED,

    @Alias("NO_BIKE_AVAILABLE")
    NO_BIKE_AVAILABLE,

    @Alias("TERMS_AND_CONDITIONS_NOT_ACCEPTED")
    TERMS_AND_CONDITIONS_NOT_ACCEPTED,

    @Alias("RENTAL_ALREADY_IN_PROGRESS")
    RENTAL_ALREADY_IN_PROGRESS,

    @Alias("MINIMUM_WAIT_TIME_BETWEEN_RENTALS")
    MINIMUM_WAIT_TIME_BETWEEN_RENTALS,

    @Alias("SUBSCRIPTION_EXPIRED")
    SUBSCRIPTION_EXPIRED,

    @Alias("SUBSCRIPTION_CANCELLED")
    SUBSCRIPTION_CANCELLED,

    @Alias("ACCESS_METHOD_BLOCKED")
    ACCESS_METHOD_BLOCKED,

    @Alias("NO_SUBSCRIPTION")
    NO_SUBSCRIPTION,

    @Alias("MISUSE")
    MISUSE,

    @Alias("LOCATION")
    LOCATION,
}
