/*
 * Implements BookingUseCase2 using the booking repository and the session. checkProfile reports
 * whether the account is Bixi-connected. requestBooking reduces a repository booking result to a
 * success flag and passes failures through unchanged.
 */
package app.booking2

import app.dashboard.SessionManager
import app.data.BookingRepository
import javax.inject.Inject
import app.result.Failure
import app.result.Result2
import app.result.Success

class BookingUseCase @Inject constructor(
    val bookingRepository: BookingRepository,
    private val profileDataProvider: SessionManager,
    override val bixiErrorFactory: BixiErrorFactory
) : BookingUseCase2 {

    override suspend fun checkProfile(): Boolean =
        profileDataProvider.getAccountInfo().isBixiConnected

    override suspend fun requestBooking(stationCode: String): Result2<Boolean> =
        when (val result = bookingRepository.getBooking(stationCode)) {
            is Success -> Success(true)
            is Failure -> Failure(result.error)
        }
}
