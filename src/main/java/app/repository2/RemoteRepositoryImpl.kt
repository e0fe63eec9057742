package app.repository2

import app.fare.TicketingRepository2
import javax.inject.Inject

/**
 * Holds the injected data source and declares no members of its own.
 */
class RemoteRepositoryImpl @Inject constructor(private val networkDataSource: TicketingRepository2) : RemoteRepository {


}
