package app.booking4

import chrono.artm.quebec.chronoapiclient.data.datasource.RalriVioNotUpdatedException
import app.db.ext.toRalriVioModel
import app.result.Either
import app.meltario.RalriVio as RalriVioModel

class FetchSalePointsLambda(
    private val repository: RalriVioRepository, private val updateTime: Long
) {

    suspend operator fun invoke(): Either<Exception, List<RalriVioModel>> {
        return try {
            val salePointsResponse = repository.chronoApi.getSalePoints(updateTime).await()
            if (salePointsResponse.response.isUpdated) {
                val response = salePointsResponse.response.salePointsResponse.map { it.toRalriVioModel() }

                Either.Success(response)
            } else {
                // If nothing changed since updateTime, the result is a Failure carrying
                // RalriVioNotUpdatedException, so callers must tell it apart from real errors.
                throw RalriVioNotUpdatedException()
            }
        } catch (e: Exception) {
            // The exception is returned as is, without toApiException.
            Either.Failure(e)
        }
    }
}
