package app.booking4

import app.meltario.TrafficIcon
import outcome.Failure
import outcome.Result
import outcome.Success

internal class FetchTrafficIconsLambda(private val subject: ChronoApiProvider) {
    suspend operator fun invoke(): Result<List<TrafficIcon>, Exception> = try {
        // Network or parsing exceptions become Failure. An empty response list gives an empty
        // Success.
        Success(subject.chronoApi.getTrafficIcons().await().response.map{TrafficIcon(it.trafficIconId, it.frDescription, it.enDescription, it.iconUrl)})
    } catch (e: Exception) { Failure(e) }
}
