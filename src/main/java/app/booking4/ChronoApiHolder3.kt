/*
 * Injectable wrapper that only exposes a ChronoApi instance to callers.
 */
package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

class ChronoApiHolder3 @Inject constructor(val chronoApi: ChronoApi)
