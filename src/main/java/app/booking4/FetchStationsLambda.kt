package app.booking4

import app.db.ext.toApiException
import app.meltario.MeltarioStation
import app.result.Either
import app.util.toStation

class FetchStationsLambda(private val repository: StationRepository) {

    suspend operator fun invoke(): Either<Exception, List<MeltarioStation>> {
        return try {
            // Errors from the call or from mapping to MeltarioStation become a Failure through
            // toApiException.
            val res = repository.api.getStationList().await()
            val staions = res.response.map { it.toStation() }

            Either.Success(staions)
        } catch (e: Exception) {
            Either.Failure(e.toApiException())
        }
    }
}
