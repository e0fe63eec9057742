package app.repository

import app.booking3.CancelBookingRequest
import app.booking4.StationRepository
import app.meltario.MeltarioStation
import app.meltario.MeltarioStationBookingDetail
import app.meltario.MeltarioStationVehicleCharacteristics
import app.meltario.MeltarioVehicleStation
import app.result.Result2
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.flow.Flow

/** The station car share's stations, vehicles, characteristics and bookings. */
interface MeltarioStationRepository {
    val networkStationDataSource: StationRepository

    /** Books the car for the period (times in milliseconds), cancelling [request]'s booking first when given. */
    suspend fun getStations(carId: Long, startTime: Long, endTime: Long, request: CancelBookingRequest?): Result2<Unit>

    /** Books the car for the period, cancelling the customer's overlapping booking. */
    suspend fun refreshStations(carId: Long, startTime: Long, endTime: Long): Result2<Unit>

    /** A booking's detail, kept fresh while collected. */
    suspend fun observeStation(reservationId: Long): Flow<Result2<MeltarioStationBookingDetail>>

    /** The vehicle characteristics to search by (the accessories), with what is chosen. */
    suspend fun getCharacteristics(): Result2<List<MeltarioStationVehicleCharacteristics>>

    /** The stations, for the map. */
    suspend fun getStationsFlow(): Flow<List<MeltarioStation>?>

    /** The vehicles free for the period near [location] with the chosen characteristics; null when the search fails. */
    suspend fun getNearbyStations(startTime: Long, endTime: Long, location: Location): Flow<List<MeltarioVehicleStation>?>
}
