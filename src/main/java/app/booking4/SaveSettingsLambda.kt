/*
 * Saves a MarkerFilter by copying its nine flags into a ChronoMetaEntity and passing that to the
 * DAO's updateConfig.
 */
package app.booking4

import app.meltario.MarkerFilter
import app.entity.ChronoMetaEntity

class SaveSettingsLambda(
    private val owner: MarkerFilterConfigRepository, private val settings: MarkerFilter
) {

    suspend operator fun invoke() {
        owner.markerFilterConfigDAO.updateConfig(
            ChronoMetaEntity(
                1,
                settings.busEnabled,
                settings.trainEnabled,
                settings.metroEnabled,
                settings.ralriVioEnabled,
                settings.shuttleEnabled,
                settings.remEnabled,
                settings.bixiEnabled,
                settings.meltarioStationEnabled,
                settings.flexEnabled
            )
        )
    }
}
