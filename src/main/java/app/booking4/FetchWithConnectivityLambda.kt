package app.booking4

import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.NoConnectivityException
import java.io.IOException

/**
 * Lambda fetching a file (a database archive) from the file API.
 *
 * Distinguishes connectivity-related failures from generic network errors and surfaces
 * a dedicated [NoConnectivityException] in the offline case.
 *
 * @property owner The [ChronoRepository] exposing the API and connectivity helper.
 * @property lineId The URL of the file.
 */
class FetchWithConnectivityLambda(
    private val owner: ChronoRepository,
    private val lineId: String,
) {
    /**
     * Fetches the file at the configured URL.
     *
     * @return [Success] wrapping the response, [Failure] carrying a
     * [NoConnectivityException] when the request failed with an I/O error and the device
     * is offline, or [Failure] carrying the original exception otherwise.
     */
    suspend operator fun invoke(): Any =
        try {
            // The raw response body is wrapped without mapping.
            Success(
                owner.chronoApiExtern
                    .downloadFile(lineId).await()
            )
        } catch (exception: Exception) {
            Failure(
                when {
                    // Connectivity is checked only after an I/O error, so it reflects the state at
                    // failure time. I/O errors while connected and all other errors keep the
                    // original exception.
                    exception is IOException && !owner.connectivityHelper.isConnected() -> NoConnectivityException.instance
                    else -> exception
                }
            )
        }
}
