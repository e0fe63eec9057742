package app.data

import app.result.Result2
import app.station2.Station
import chrono.artm.quebec.dralarix.data.model.domain.StationInfo

/** The bike-share stations: their information (kept on the device) and their live status. */
interface ServiceSource {
    /** The stations of the network [stationId] names, from the device's copy when it has one. */
    suspend fun getStationFromLocal(stationId: String): Result2<List<StationInfo>>

    /** Stations [stationIds] of the network [rootStationId], each with its live status. */
    suspend fun getStationsByIds(rootStationId: String, stationIds: List<String>): Result2<List<Station>>
}
