package app.booking4

import app.api.ChronoApi
import app.api.FileApi
import app.util.ConnectivityHelper
import javax.inject.Inject

/**
 * Holds the Chrono API, the file API and the connectivity helper. It declares no members.
 */
class ChronoRepository @Inject constructor(
    private val chronoApi: ChronoApi,
    private val chronoApiExtern: FileApi,
    private val connectivityHelper: ConnectivityHelper
) {



}
