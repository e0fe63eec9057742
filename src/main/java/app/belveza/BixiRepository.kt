/*
 * Requests a Bixi access code from the station API, attaching the device's last known location
 * only if it arrives within 100 ms, and reports the outcome as a Result2. The response payload
 * goes through toResult, which becomes a Success holding an AccessCode or a Failure. Thrown
 * exceptions become Failures, and three specific API error codes are turned into BixiException
 * kinds.
 */
package app.belveza

import app.station2.Code as AccessCode
import bixi.api.BixiStationApi
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import chrono.artm.quebec.dralarix.data.model.domain.BixiCode
import chrono.artm.quebec.dralarix.exceptions.BixiErrorCode
import chrono.artm.quebec.dralarix.exceptions.BixiException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import location.LocationProvider
import app.result.Failure
import app.result.Result2
import app.result.Success

/**
 * Repository that requests Bixi access codes.
 */
class BixiRepository @Inject constructor(
    private val dralaRixApi: BixiStationApi,
    private val currentLocationProvider: LocationProvider
) : BixiCodeSource {

    override suspend fun fetchBixiCode(code: String): Result2<AccessCode> {
        return try {
            // The location is optional: give up on it after 100 ms.
            val location = try {
                // A timeout is caught just below, so a slow location lookup only drops the
                // coordinates and the request still goes ahead.
                withTimeout(100) { currentLocationProvider.getLastLocation().await() }
            } catch (e: TimeoutCancellationException) {
                null
            }
            // When no location arrived, both coordinates are passed as null.
            dralaRixApi.getBixiCode(code, location?.latitude, location?.longitude)
                .await()
                .bixiCode
                .toResult()
        } catch (e: Exception) {
            when (e) {
                is ChronoApiException -> {
                    // Any other error code, or a missing apiError, keeps the original exception as
                    // the Failure.
                    when (e.apiError?.errorCode) {
                        "R10302" -> Failure(BixiException(BixiErrorCode.MISUSE))
                        "R10304" -> Failure(BixiException(BixiErrorCode.NO_SUBSCRIPTION))
                        "R10305" -> Failure(BixiException(BixiErrorCode.LOCATION))
                        else -> Failure(e)
                    }
                }
                else -> Failure(e)
            }
        }
    }

    /**
     * A null payload leaves all three values null and ends in an IllegalArgumentException Failure.
     */
    private fun BixiCode?.toResult(): Result2<AccessCode> {
        val errors = this?.errors
        val code = this?.code
        val expiredDate = this?.expiredDate

        return when {
            // Errors win even when a code is present, and an empty error list yields a
            // BixiException built from null.
            errors != null -> Failure(BixiException(errors.firstOrNull()))
            // The expiry is multiplied by 1000, so 1700 becomes 1700000.
            code != null && expiredDate != null -> Success(AccessCode(expiredDate * 1000, code))
            else -> Failure(IllegalArgumentException())
        }
    }
}
