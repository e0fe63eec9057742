package app.booking4

import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.NoConnectivityException
import java.io.IOException

/**
 * Lambda fetching line information from the Chrono API.
 *
 * Distinguishes connectivity-related failures from generic network errors and surfaces
 * a dedicated [NoConnectivityException] in the offline case.
 *
 * @property owner The [ChronoRepository] exposing the API and connectivity helper.
 * @property lineId The identifier of the line whose information is fetched.
 */
class FetchWithConnectivityLambda(
    private val owner: ChronoRepository,
    private val lineId: String,
) {
    /**
     * Fetches the line information for the configured line identifier.
     *
     * @return [Success] wrapping the response, [Failure] carrying a
     * [NoConnectivityException] when the request failed with an I/O error and the device
     * is offline, or [Failure] carrying the original exception otherwise.
     */
    suspend operator fun invoke(): Any =
        try {
            // The raw line info response is wrapped without mapping.
            Success(
                owner.chronoApiExtern
                    .getLineInfo(lineId).await()
            )
        } catch (exception: Exception) {
            Failure(
                when {
                    // Connectivity is checked only after an I/O error, so it reflects the state at
                    // failure time. I/O errors while connected and all other errors keep the
                    // original exception.
                    exception is IOException && !owner.connectivityHelper.isConnected -> NoConnectivityException.instance
                    else -> exception
                }
            )
        }
}
