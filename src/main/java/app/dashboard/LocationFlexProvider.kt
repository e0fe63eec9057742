package app.dashboard

import app.config.ConfigKey
import app.flags.LocationDefaults
import app.flow4.ChannelMapper
import app.map.markers.MapDataSource
import app.repository.ChronoProfileRepository
import app.repository.ConfigRepository
import app.repository.FlexRepository
import app.util.ApplicationScopeHolder
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Flex marker data source built on the flex repository, the device location,
 * the remote configuration and the Chrono profile.
 */
class LocationFlexProvider @Inject constructor(
    private val flexRepository: FlexRepository,
    private val locationProvider: LocationProvider,
    private val configRepository: ConfigRepository,
    private val chronoProfileRepository: ChronoProfileRepository
) : MapDataSource {

    // ── load(): flex data flow of the local data source ──────────────────────
    override suspend fun load(): Flow<Any?> =
        ChannelMapper(flexRepository.getLocalDataSource().flexFlow, 7)

    // ── refresh(): flex-enabled flag; a missing value counts as enabled ──────
    override suspend fun refresh(): Boolean =
        ApplicationScopeHolder.firstValue(
            configRepository.remoteConfig.observe(ConfigKey.CHRONO_MELTARIO_FLEX_ACTIVATED_V2)
        ) != false

    // ── loadCurrentLocation(): current location, else the default location ───
    suspend fun loadCurrentLocation(): AppProcessInfo =
        loadLocation(locationProvider.getLocation() ?: LocationDefaults.defaultLocation)

    // ── loadLocation(): flex data around the given location ──────────────────
    suspend fun loadLocation(location: Location): AppProcessInfo =
        AppProcessInfo(flexRepository.getLocalDataSource().observeNearby(location), location, 1)

    // ── observeConfig(): mapped Chrono profile state ─────────────────────────
    suspend fun observeConfig(): Flow<Any?> =
        ChannelMapper(chronoProfileRepository.profileState, 8)
}
