package app.booking4

import app.api.ChronoApi
import app.api.FileApi
import app.util.ConnectivityHelper
import javax.inject.Inject

/**
 * Holds the Chrono API, the file API and the connectivity helper for the tasks that use them.
 */
class ChronoRepository @Inject constructor(
    val chronoApi: ChronoApi,
    val chronoApiExtern: FileApi,
    val connectivityHelper: ConnectivityHelper
) {



}
