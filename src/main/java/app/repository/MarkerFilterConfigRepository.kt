package app.repository

import app.meltario.MarkerFilter
import kotlinx.coroutines.flow.Flow

/** The map's marker filter: which kinds of markers the map shows. */
interface MarkerFilterConfigRepository {
    /** The stored filter, again each time it is saved. */
    val markerFilter: Flow<MarkerFilter>
}
