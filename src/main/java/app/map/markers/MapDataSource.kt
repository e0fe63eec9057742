package app.map.markers

import kotlinx.coroutines.flow.Flow

/**
 * A source of one kind of map marker (car-share stations, flex cars, sales outlets): [load] gives
 * the flow of its items, [refresh] whether they are to be shown now. The Kotlin form of
 * MapDataSource.java, whose two methods are these suspending functions as the compiler writes them.
 */
interface MapDataSource {
    suspend fun load(): Flow<*>

    suspend fun refresh(): Boolean
}
