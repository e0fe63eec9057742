package app.booking4

import app.api.ChronoApi
import app.booking3.CancelBookingRequest
import app.meltario.MeltarioStationBooking
import app.meltario.MeltarioStationBookingDetail
import app.meltario.MeltarioStationVehicleCharacteristics
import app.result.Result2
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The station car share's network source (MeltarioStationRepositoryImpl's networkStationDataSource):
 * stations, the vehicles free at a time, their characteristics, and the customer's station bookings,
 * on the backend's ws/meltario calls. Each call's body is the lambda of the same name beside this file.
 * The bookings list is fetched every 30 seconds while [stationFlow] is collected, and again after
 * each booking is made or changed ([refreshChannel]).
 */
class StationRepository @Inject constructor(val api: ChronoApi) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /** The page of a vehicle list asked for (PageNumber) and its size (PageSize): one page holds them all. */
    val initialDelay = 1
    val maxAttempts = 200

    /** The backend's LanguageId: 1 for French, 2 for English. */
    val frenchValue = 1
    val defaultValue = 2
    val retryBase get() = frenchValue
    val retryStep get() = defaultValue

    /** Each fetch of the bookings list, as it is made. */
    val refreshChannel = BookingsChannel()

    private val bookings = MutableSharedFlow<Result2<List<MeltarioStationBooking>>>(replay = 1)

    val collectFun = FlowCollector<Result2<List<MeltarioStationBooking>>> { bookings.emit(it) }

    init {
        launch { CollectFlowLambda(this@StationRepository)() }
    }

    /** The customer's station bookings, polled while collected. */
    val stationFlow: Flow<Result2<List<MeltarioStationBooking>>> = channelFlow {
        launch { StatusPollingLoop(this@StationRepository)(this) }
        bookings.collect { send(it) }
    }

    /** Books the car for the period; [request], when given, is a booking cancelled first. */
    suspend fun getStations(carId: Long, startTime: Long, endTime: Long, request: CancelBookingRequest?) =
        BookStationLambda(request, this, carId, startTime, endTime, false)()

    /** Books the car for the period, cancelling the customer's overlapping booking when [cancelOverlap]. */
    suspend fun getStations(carId: Long, startTime: Long, endTime: Long, cancelOverlap: Boolean) =
        BookStationLambda(null, this, carId, startTime, endTime, cancelOverlap)()

    suspend fun getStationsFlow(): Flow<Any> = flow { FetchFlowLambda(this, this@StationRepository)() }

    /** The vehicles free for the period near [location], with the chosen accessories. */
    suspend fun getNearbyStations(startTime: Long, endTime: Long, location: Location, filters: List<MeltarioStationVehicleCharacteristics>) =
        LocationSearchFlow(this, startTime, endTime, location, filters)()

    /** One car, free or not for the period, with its details. */
    suspend fun fetchWithDelay(carId: Long, startTime: Long, endTime: Long, withDetails: Boolean) =
        FirstAvailableVehicleLambda(this, carId, startTime, endTime, withDetails)()

    /** Moves a booking to the new period; the answer is its reservation id. */
    suspend fun updateBooking(reservationId: Long, startTime: Long, endTime: Long, cancelOverlap: Boolean) =
        StationBookedAction(this, reservationId, startTime, endTime, cancelOverlap)()

    /** Cancels a booking not yet started. */
    suspend fun unbook(reservationId: Long, startTime: Long, endTime: Long) =
        BookStationRetryLambda(this, reservationId, startTime, endTime)()

    suspend fun finishBooking(reservationId: Long, startTime: Long, endTime: Long) =
        StationBookingTask(this, reservationId, startTime, endTime).execute()

    /** The booking's detail, fetched again every 30 seconds while collected. */
    fun observeStation(reservationId: Long): Flow<Result2<MeltarioStationBookingDetail>> =
        flow { stationBookingPolling(this@StationRepository, reservationId) }

    suspend fun getCharacteristics() = CharacteristicsLambda(this)()
}

/** Hands each fetch of the bookings list on to [StationRepository.stationFlow]; only the latest waits. */
class BookingsChannel {
    private val channel = Channel<Result2<List<MeltarioStationBooking>>>(Channel.CONFLATED)
    val flow: Flow<Result2<List<MeltarioStationBooking>>> = channel.receiveAsFlow()
    fun trySend(result: Result2<List<MeltarioStationBooking>>) = channel.trySend(result)
}
