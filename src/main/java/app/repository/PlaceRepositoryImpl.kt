/*
 * Holds a network place data source and declares no members of its own.
 */
package app.repository

import app.datasource.NetworkPlaceDataSource
import javax.inject.Inject

class PlaceRepositoryImpl @Inject constructor(
  val networkPlaceDataSource: NetworkPlaceDataSource,
) : Marker
