package app.booking2

import chrono.artm.quebec.dralarix.exceptions.BixiErrorCode

/**
 * The case of BixiErrorFactory's `when` for each BixiErrorCode, by ordinal: 1-5 the station can't
 * rent, 6-7 a rental is under way or too recent, 8-12 the subscription, 13 misuse, 14 location.
 * 0 (SCHEME_SUSPENDED: the whole service is down) takes the generic message.
 */
internal val bixiErrorCodeMap: IntArray = IntArray(BixiErrorCode.values().size).also { map ->
    listOf(
        BixiErrorCode.SEASON_NOT_STARTED, BixiErrorCode.STATION_PLANNED, BixiErrorCode.STATION_OUT_OF_SERVICE,
        BixiErrorCode.STATION_DISCONNECTED, BixiErrorCode.NO_BIKE_AVAILABLE,
        BixiErrorCode.RENTAL_ALREADY_IN_PROGRESS, BixiErrorCode.MINIMUM_WAIT_TIME_BETWEEN_RENTALS,
        BixiErrorCode.TERMS_AND_CONDITIONS_NOT_ACCEPTED, BixiErrorCode.SUBSCRIPTION_EXPIRED,
        BixiErrorCode.SUBSCRIPTION_CANCELLED, BixiErrorCode.ACCESS_METHOD_BLOCKED, BixiErrorCode.NO_SUBSCRIPTION,
        BixiErrorCode.MISUSE, BixiErrorCode.LOCATION
    ).forEachIndexed { index, code -> map[code.ordinal] = index + 1 }
}
