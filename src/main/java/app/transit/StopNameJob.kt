package app.transit

import app.schedule2.StopTripData
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse
import app.result.Success

/**
 * Loads the GTFS stop name of [tripInfo], stores it on [tripRecord], caches it and republishes [tripList].
 */
suspend fun TripInfoViewModel.StopNameJob(tripInfo: TripInfoResponse, tripRecord: StopTripData, tripList: ArrayList<StopTripData>) {
    // Throws when selectedStop has no extraId, so no name is loaded for this trip.
    val gtfsStopId = tripInfo.stopId
    val agencyId = selectedStop.value?.extraId!!
    val name = mDataService.getStopFromGtfs(agencyId, gtfsStopId)
    if (name is Success) {
        val stopName = name.value as String?
        if (stopName != null) {
            tripRecord.stopName = stopName
            stopNames[tripInfo.stopId] = stopName
            tripsLive.postValue(tripList)
        }
    }
}
