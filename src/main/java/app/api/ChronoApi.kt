/*
 * Declares the main service endpoints in one Retrofit interface: profile, favorites and stop
 * alerts, saved addresses, places, feeds, cards, GTFS info, app config, support, and station and
 * free-floating vehicle booking under ws/meltario. Most methods return a Deferred to be awaited in
 * a coroutine. getAlert, updateStopAlerts, deleteAlert, sendPosition, getAppConfigs and
 * getSupportAgencies return a Call instead, which the caller must execute or enqueue itself; a
 * Call runs once unless cloned. The interface holds no state, and the Retrofit instance that
 * builds it supplies the base URL and converters.
 */
package app.api

import app.booking3.BookingRequest
import card.CardReadRequest
import chrono.artm.quebec.chronoapiclient.common.log.SaveLogsRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.BookMeltarioStationRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.BookFlexRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ChronoSignupRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.CreateAlertRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.CreateBookmarkRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.DeleteAccountRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.EditBookingRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ModifyBookmarkRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ModifyMeltarioStationRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveBookmarkRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.MoveFavoriteRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.SendPositionRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UnlockFlexRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdateProfileRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdatePushTokenRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdateUserLanguageRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.AlertResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.AppConfigsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.AvailableVehicleListStationBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.BookmarkResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.BookmarksResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.CardsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.CharacteristicsBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.CoordinateResponseBase
import chrono.artm.quebec.chronoapiclient.data.rest.response.CreateFavoriteResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.FavoritesResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.FeedsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.EvsaTixBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TordeZaBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TordeZaPositionsBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.FlexCarsNearLocationBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.GtfsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.ItineraryResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.MessagesResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.PlaceResponseBase
import chrono.artm.quebec.chronoapiclient.data.rest.response.ProfileResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.SalePointsBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationBookedBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationCustomerBookingDetailBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationCustomerBookingListBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.StationListBaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.SuggestionsResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.SupportAgencyArrayResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TrafficIconsBaseResponse
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths starting with "/" resolve from the host root and drop any path in the base URL. Paths
 * without it, such as the ws/meltario ones, resolve under the base URL's path. The two forms
 * reach the same place only when the base URL has no path beyond "/". Deferred return types need a
 * coroutine call adapter on the Retrofit instance, while Call results are run by the caller.
 */
interface ChronoApi {

    /**
     * Shares /ws/profils with getProfile (GET) and updateProfile (PUT), so the verb alone picks
     * create, read or update; AuthApi.createAnonymousProfile posts to this same path with a
     * different body type.
     */
    @POST("/ws/profils")
    fun createProfile(@Body body: ChronoSignupRequest): Deferred<ProfileResponse>

    /**
     * deviceToken is sent as the DeviceCode query value and URL-encoded by Retrofit; an empty
     * string still sends DeviceCode= with no value.
     */
    @GET("/ws/profils")
    fun getProfile( @Query("DeviceCode") deviceToken: String): Deferred<ProfileResponse>

    /**
     * Favorites
     */
    @GET("/ws/favoris/itemsAvecTempsReel")
    fun getFavorites(): Deferred<FavoritesResponse>

    /**
     * type fills a path segment, so one method reaches /ws/favoris/<type> for any kind of
     * favorite, always with a BookingRequest body. Retrofit encodes a slash inside type, so it
     * cannot add an extra segment.
     */
    @POST("/ws/favoris/{type}")
    fun createFavorite(
        @Path("type") type: String,
        @Body body: BookingRequest
    ): Deferred<CreateFavoriteResponse>

    /**
     * Returns a Call rather than a Deferred, so the caller runs it with execute() or enqueue() and
     * must handle the response itself.
     */
    @GET("/ws/favoris/arrets/{id}/notifications")
    fun getAlert(@Path("id") id: Int): Call<AlertResponse>

    /**
     * Shares its path with getAlert and deleteAlert. The HTTP verb alone picks read,
     * replace or delete.
     */
    @PUT("/ws/favoris/arrets/{id}/notifications")
    fun updateStopAlerts(
        @Path("id") id: Int,
        @Body body: CreateAlertRequest
    ): Call<BaseResponse>

    /**
     * Takes an Int id, like getAlert and updateStopAlerts, while deleteFavorite takes a Long; a
     * caller holding a Long must narrow it for these three calls.
     */
    @DELETE("/ws/favoris/arrets/{id}/notifications")
    fun deleteAlert(@Path("id") id: Int): Call<BaseResponse>

    /**
     * The path fixes the arrets segment, so only stop favorites are reordered here; createFavorite
     * and deleteFavorite take the type as a parameter instead.
     */
    @PUT("/ws/favoris/arrets/{id}/index")
    fun moveFavorite(
        @Path("id") id: Int,
        @Body body: MoveFavoriteRequest
    ): Deferred<BaseResponse>

    /**
     * Both type and id become path segments; id is a Long, so values past Int.MAX_VALUE pass here
     * but not to the Int-based alert and move calls.
     */
    @DELETE("/ws/favoris/{type}/{id}")
    fun deleteFavorite(@Path("type") type: String, @Path("id") id: Long): Deferred<BaseResponse>



    /**
     * Bookmarks
     */
    @GET("/ws/adresses")
    fun getBookmarks(): Deferred<BookmarksResponse>

    /**
     * A POST to the collection path creates; updateBookmark and deleteBookmark act on the same
     * path plus the id.
     */
    @POST("/ws/adresses")
    fun createBookmark(@Body body: CreateBookmarkRequest): Deferred<BookmarkResponse>

    @PUT("/ws/adresses/{UtilisateurAdresseFavoriId}")
    fun updateBookmark(
        @Path("UtilisateurAdresseFavoriId") bookmarkId: Long,
        @Body body: ModifyBookmarkRequest
        ): Deferred<BookmarkResponse>

    /**
     * Unlike moveFavorite, which PUTs with the id in the path, this POSTs to a fixed sub-path, so
     * which bookmark moves and where comes only from the body.
     */
    @POST("/ws/adresses/modifier/index")
    fun moveBookmark(@Body body: MoveBookmarkRequest):Deferred<BaseResponse>

    /**
     * Same path as updateBookmark; the DELETE verb and the id alone select the removal, with no
     * body.
     */
    @DELETE("/ws/adresses/{UtilisateurAdresseFavoriId}")
    fun deleteBookmark(@Path("UtilisateurAdresseFavoriId") bookmarkId: Long): Deferred<BaseResponse>

    /**
     * A PUT on its own sub-path, separate from updateProfile, so the language can change without
     * sending the rest of the profile.
     */
    @PUT("/ws/profils/updateUserLanguage")
    fun updateUserLanguage( @Body body: UpdateUserLanguageRequest): Deferred<BaseResponse>

    @PUT("/ws/profils")
    fun updateProfile( @Body body: UpdateProfileRequest): Deferred<BaseResponse>

    /**
     * Places
     */
    @GET("/ws/planificateur/lieux")
    fun getPlaces(
        @Query("Latitude") lat: Double,
        @Query("Longitude") lng: Double,
        @Query("Langue") language: String
    ): Deferred<PlaceResponseBase>

    /**
     * keyword is percent-encoded as a query value, so spaces and accents are safe; an empty
     * keyword is still sent as TermeRecherche= with no value.
     */
    @GET("/ws/planificateur/lieux/suggestions")
    fun getPlaceSuggestions(
        @Query("TermeRecherche") keyword: String,
        @Query("Langue") language: String
    ): Deferred<SuggestionsResponse>

    /**
     * Feeds
     */
    @GET("/ws/profils/actualites")
    fun getFeeds(): Deferred<FeedsResponse>

    /**
     * Same path as getFeeds with two added query values. lastSeen goes out as decimal digits, so
     * 12345 becomes DerniereLectureUTC=12345, and countOnly as the text true or false.
     */
    @GET("/ws/profils/actualites")
    fun getFeedsSince(
        @Query("DerniereLectureUTC") lastSeen: Long,
        @Query("RetournerCompteSeulement") countOnly: Boolean
    ): Deferred<FeedsResponse>

    /**
     * Location updates
     */
    @POST("/ws/profils/positions")
    fun sendPosition(@Body body: SendPositionRequest): Call<BaseResponse>

    /**
     * Address to coordinates
     */
    @GET("/ws//planificateur/coordonnees")
    fun getCoordinates(@Query("Adresse") address: String): Deferred<CoordinateResponseBase>

    /**
     * Itinerary planner
     */
    @GET("/ws/planificateur/trajets")
    fun getItinerary(
        @Query("OrigineLieuId") originId: String,
        @Query("OrigineLatitude") originLatitude: Double?,
        @Query("OrigineLongitude") originLongitude: Double?,
        @Query("DestinationLieuId") destinationId: String,
        @Query("DestinationLatitude") destinationLatitude: Double?,
        @Query("DestinationLongitude") destinationLongitude: Double?,
        @Query("HeureDepartUTC") departureTime: Long?,
        @Query("HeureArriveeUTC") arrivalTime: Long?,
        @Query("UtiliserMetro") isMetro: Boolean,
        @Query("UtiliserBus") isBus: Boolean,
        @Query("UtiliserTrain") isTrain: Boolean,
        @Query("UtiliserVelo") isBicycle: Boolean,
        @Query("Langue") language: String
    ): Deferred<ItineraryResponse>

    /**
     * Chrono Logs
     */
    @POST("/ws/logs/save")
    fun saveLogs(@Body logs: SaveLogsRequest): Deferred<BaseResponse>


    // Cartes
    @GET("/ws/cartes")
    fun getCards(@Query("Version") version: Long): Deferred<CardsResponse>

    /**
     * The id in the path and the body passed as cardId are serialized separately, and nothing here
     * checks that they refer to the same card.
     */
    @PUT("/ws/cartes/{CarteId}/marquerlue")
    fun markCardRead(@Path("CarteId") id: Long, @Body cardId: CardReadRequest): Deferred<BaseResponse>

    // Ping(s)
    @POST("/ws/profils/pushtokens")
    fun updatePushToken(@Body body: UpdatePushTokenRequest): Deferred<BaseResponse>

    // GTFS
    @GET("/ws/gtfs/infos")
    fun getGtfsInfo(
        @Query("modeleGTFS") gtfsModelVersion: Int,
        @Query("EstAchalandage") isTraffic: Boolean,
        @Query("version") version: String
    ): Deferred<GtfsResponse>

    // Realtime endpoints
    @GET("ws/realtime/icone/achalandage/liste")
    fun getTrafficIcons(): Deferred<TrafficIconsBaseResponse>

    /**
     * Returns a Call, so it can run with execute() on a background thread outside any coroutine,
     * or with enqueue().
     */
    @GET("/ws/metadata/appconfigs")
    fun getAppConfigs(): Call<AppConfigsResponse>

    /**
     * Support
     */

    @PUT("/ws/profils/updateLoginInfo")
    fun updateLoginInfo(@Body emptyBody: EmptyRequest): Deferred<BaseResponse>

    /**
     * language is a String code here, as in the other Langue parameters, unlike the Int LanguageId
     * of the ws/meltario calls.
     */
    @GET("/ws/avis/agences")
    fun getAgencyMessages(@Query("Langue") language: String): Deferred<MessagesResponse>

    /**
     * Returns a Call with no parameters, so the caller decides when and on which thread to run it.
     */
    @GET("/ws/metadata/organisations")
    fun getSupportAgencies(): Call<SupportAgencyArrayResponse>

    @POST("/ws/profils/supprimer")
    fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): Deferred<BaseResponse>

    // Stations
    @GET("ws/meltario/getStationList")
    fun getStationList(): Deferred<StationListBaseResponse>

    @GET("ws/meltario/getCustomerBookingList")
    fun getCustomerBookingList(): Deferred<StationCustomerBookingListBaseResponse>

    /**
     * LanguageId is an Int, while the older endpoints send a String Langue, so callers must map
     * their language to a number for this group of calls.
     */
    @GET("ws/meltario/getCustomerBookingDetail")
    fun getCustomerBookingDetail(
        @Query("ReservationID") reservationID: Long,
        @Query("LanguageId") language: Int
    ): Deferred<StationCustomerBookingDetailBaseResponse>

    @GET("ws/meltario/getVehicleCharacteristics")
    fun getVehicleCharacteristics(): Deferred<CharacteristicsBaseResponse>

    /**
     * Returns only a BaseResponse, while updateStationBooking returns StationBookedBaseResponse,
     * so the created booking's details are not parsed from this reply.
     */
    @POST("ws/meltario/createStationBasedBooking")
    fun createStationBooking(@Body bookMeltarioStationRequest: BookMeltarioStationRequest): Deferred<BaseResponse>

    /**
     * One endpoint covers both update and cancel; nothing in the signature chooses between them,
     * so the choice must travel in ModifyMeltarioStationRequest.
     */
    @POST("ws/meltario/updateAndCancelStationBasedBooking")
    fun updateStationBooking(@Body modifyMeltarioStationRequest: ModifyMeltarioStationRequest): Deferred<StationBookedBaseResponse>

    /**
     * Same path as getAvailableStationVehiclesNearby; this form filters by CarId and sends
     * LanguageId, but no coordinates or accessories. PageNumber and PageSize pass through
     * unchecked.
     */
    @GET("ws/meltario/getAvailableVehicleListStationBased")
    fun getAvailableStationVehiclesForCar(
        @Query("CarId") carId: Long,
        @Query("TripStartDate") startDateTime: Long,
        @Query("TripEndDate") endDateTime: Long,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("IsAvailable") isAvailable: Boolean,
        @Query("LanguageId") language: Int
    ): Deferred<AvailableVehicleListStationBaseResponse>

    /**
     * accessories is a List, so Retrofit repeats the parameter per item, for example [a, b] gives
     * Accessories=a&Accessories=b, and an empty list adds none. Unlike the CarId form, no
     * LanguageId is sent.
     */
    @GET("ws/meltario/getAvailableVehicleListStationBased")
    fun getAvailableStationVehiclesNearby(
        @Query("TripStartDate") startDateTime: Long,
        @Query("TripEndDate") endDateTime: Long,
        @Query("UserLatitude") latitude: Double,
        @Query("UserLongitude") longitude: Double,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("IsAvailable") isAvailable: Boolean,
        @Query("Accessories") accessories: List<String>
    ): Deferred<AvailableVehicleListStationBaseResponse>

    // Flex

    @GET("ws/meltario/getAvailableVehicleListFreeFloatingProximity")
    fun getFreeFloatingVehiclesNearby(
        @Query("UserLatitude") lat: Double,
        @Query("UserLongitude") lon: Double,
        @Query("Language") language: Int
    ): Deferred<FlexCarsNearLocationBaseResponse>

    /**
     * Takes no arguments, unlike getFreeFloatingVehiclesNearby, which needs a position and a
     * language.
     */
    @GET("ws/meltario/getAvailableVehicleListFreeFloating")
    fun getFreeFloatingVehicles(): Deferred<TordeZaPositionsBaseResponse>

    /**
     * Takes no booking id, so whichever booking the reply describes is chosen outside these
     * parameters.
     */
    @GET("ws/meltario/getFreeFloatingBookingDetail")
    fun getFreeFloatingBookingDetail(): Deferred<EvsaTixBaseResponse>

    /**
     * carId and language go out as query values on a GET, so nothing is sent in a body.
     */
    @GET("ws/meltario/getVehicleDetailFreeFloating")
    fun getFreeFloatingVehicleDetail(
        @Query("CarId") carId: Long,
        @Query("LanguageId") language: Int
    ): Deferred<TordeZaBaseResponse>

    /**
     * Uses the same BookFlexRequest as cancelAndCreateFreeFloatingBooking, so one request object
     * can feed either call.
     */
    @POST("ws/meltario/createFreeFloatingBooking")
    fun createFreeFloatingBooking(@Body bookFlexRequest: BookFlexRequest): Deferred<BaseResponse>

    /**
     * No parameter names the booking; like endFreeFloatingBooking, the only argument is an
     * EmptyRequest body.
     */
    @POST("ws/meltario/cancelFreeFloatingBooking")
    fun cancelFreeFloatingBooking(@Body request: EmptyRequest): Deferred<BaseResponse>

    /**
     * Sent as a POST with the edit in its body, like the other free-floating booking changes.
     */
    @POST("ws/meltario/editFreeFloatingBooking")
    fun editBooking(@Body editBooking: EditBookingRequest): Deferred<BaseResponse>

    /**
     * One call both cancels and creates, taking the same body as createFreeFloatingBooking, so the
     * caller does not chain cancelFreeFloatingBooking and createFreeFloatingBooking itself.
     */
    @POST("ws/meltario/cancelAndCreateFreeFloatingBooking")
    fun cancelAndCreateFreeFloatingBooking(@Body bookFlexRequest: BookFlexRequest): Deferred<BaseResponse>

    /**
     * URL paths are case-sensitive, so the mixed-case VehicleEvsaTix segment must be kept
     * exactly as written.
     */
    @POST("ws/meltario/unlock/VehicleEvsaTix")
    fun unlockFlexVehicle(@Body unlockFlexRequest: UnlockFlexRequest): Deferred<BaseResponse>

    /**
     * Like cancelFreeFloatingBooking, sends only an EmptyRequest body, so the booking to end is
     * not named in the request arguments.
     */
    @POST("ws/meltario/endFreeFloatingBooking")
    fun endFreeFloatingBooking(@Body request: EmptyRequest): Deferred<BaseResponse>

    // Sales Points API
    @GET("ws/pointVente/liste")
    fun getSalePoints(@Query("DerniereDateSynchronisation") lastUpdateDate: Long): Deferred<SalePointsBaseResponse>
}
