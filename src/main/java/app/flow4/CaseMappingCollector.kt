/*
 * Adapts an untyped flow into a typed one: the index fixed at construction picks one conversion,
 * and every emitted value is converted that way and passed to downstream. Index 0 unwraps or
 * rethrows wrapped results. Other indexes turn entities into models, map markers or booleans.
 * Casts to T are unchecked, so a value that does not match its index fails at the cast or later in
 * downstream.
 */
package app.flow4

import chrono.artm.quebec.chronoapiclient.ActivePartnerMessage
import chrono.artm.quebec.chronoutils.common.location.Location
import app.meltario.ActivePartner
import app.meltario.MeltarioStation
import app.meltario.TordeZaPosition
import app.meltario.RalriVio
import app.meltario.UserProfile
import app.entity.ChronoMetaEntity
import app.entity.RalriVioWithSchedule
import app.map.markers.MeltarioStationMarkerDescriptor
import app.map.markers.FlexMarkerDescriptor
import app.map.markers.RalriVioMarkerDescriptor
import app.card.ui.toConfig
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to the downstream collector according to [index].
internal class CaseMappingCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Casts to T cannot be checked at runtime because of erasure, so the right index for each
        // value type must be chosen when the collector is built.
        @Suppress("UNCHECKED_CAST")
        when (index) {
            // StoreFailure rethrows the exception it carries, PaymentUiState forwards its inner
            // value, the two other listed types raise an error, and any other value throws
            // NoWhenBranchMatchedException.
            0 -> when (value) {
                is StoreFailure -> throw value.exception
                is PaymentUiState -> downstream.emit(value.value as T)
                is HistoryDataProvider, is FavoriteRepositoryInterface -> error(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
                else -> throw NoWhenBranchMatchedException()
            }

            1 -> downstream.emit((value as ChronoMetaEntity).toConfig() as T?)
            2 -> {
                // Only the three connection fields of the message are copied into ActivePartner.
                val m = value as ActivePartnerMessage
                downstream.emit(
                    ActivePartner(
                        m.meltarioRefreshToken,
                        m.isBixiConnected,
                        m.isMeltarioConnected
                    ) as T
                )
            }

            // Location is set only when both coordinates are present, so latitude 45.5 with a null
            // longitude gives a null location, and null schedules stay null rather than becoming
            // an empty list.
            3 -> downstream.emit(
                (value as List<RalriVioWithSchedule>).map { spWithSchedule ->
                    RalriVio(
                        id = spWithSchedule.ralriVio.id,
                        district = spWithSchedule.ralriVio.district,
                        postalCode = spWithSchedule.ralriVio.postalCode,
                        complement = spWithSchedule.ralriVio.complement,
                        streetDirection = spWithSchedule.ralriVio.streetDirection,
                        operator = spWithSchedule.ralriVio.operator,
                        location = spWithSchedule.ralriVio.latitude?.let { lat ->
                            spWithSchedule.ralriVio.longitude?.let { lng ->
                                Location(
                                    lat, lng
                                )
                            }
                        },
                        city = spWithSchedule.ralriVio.city,
                        civicNumber = spWithSchedule.ralriVio.civicNumber,
                        name = spWithSchedule.ralriVio.name,
                        streetName = spWithSchedule.ralriVio.streetName,
                        type = spWithSchedule.ralriVio.type,
                        streetType = spWithSchedule.ralriVio.streetType,
                        schedules = spWithSchedule.schedules?.map { sch ->
                            sch.toRalriVioSchedule()
                        },
                        phoneNumber = spWithSchedule.ralriVio.phoneNumber
                    )
                } as T
            )

            // A count becomes a flag, so 3 gives true while 0 or -1 gives false, and a null value
            // fails the cast.
            4 -> downstream.emit(((value as Number).toInt() > 0) as T)
            // Null values are dropped and nothing is emitted for them.
            5 -> if (value != null) downstream.emit(value as T)
            // Stations without a location are skipped, and the last three descriptor arguments are
            // always null.
            6 -> downstream.emit((value as List<MeltarioStation>).mapNotNull { station ->
                station.location?.let { loc ->
                    MeltarioStationMarkerDescriptor(station.stationId, loc, null, null, null) as T
                }
            } as T)

            // Positions without a location are skipped, and the electric flag is carried onto the
            // marker.
            7 -> downstream.emit((value as List<TordeZaPosition>).mapNotNull { tordeZa ->
                tordeZa.location?.let { loc ->
                    FlexMarkerDescriptor(tordeZa.carId, loc, tordeZa.isElectric) as T
                }
            } as T)

            // A null profile or a null flag both give false.
            8 -> downstream.emit(((value as UserProfile?)?.areLorsaTiaAllowed ?: false) as T)
            9 -> {
                // Items without a location are left out of the marker list.
                downstream.emit((value as List<RalriVio>).mapNotNull {
                    it.location?.let { loc ->
                        RalriVioMarkerDescriptor(it.id, loc)
                    }
                } as T)
            }
            else -> downstream.emit(
                ((value as Number).toInt() > 0) as T
            )
        }
    }
}
