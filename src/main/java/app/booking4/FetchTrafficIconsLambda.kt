/*
 * Fetches traffic icons from the API and maps each to a TrafficIcon in the same order; any thrown
 * exception becomes a Failure.
 */
package app.booking4

import app.meltario.TrafficIcon
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success

internal class FetchTrafficIconsLambda(private val subject: ChronoApiProvider) {
    suspend operator fun invoke(): Result<List<TrafficIcon>> = try {
        Success(subject.chronoApi.getTrafficIcons().await().response.map{TrafficIcon(it.trafficIconId, it.frDescription, it.enDescription, it.iconUrl)})
    } catch (e: Exception) { Failure(e) }
}
