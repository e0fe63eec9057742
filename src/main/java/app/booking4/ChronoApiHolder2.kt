/*
 * Holds an injected ChronoApi instance, exposed as a public property.
 */
package app.booking4

import app.api.ChronoApi
import javax.inject.Inject

class ChronoApiHolder2 @Inject
constructor(val chronoApi: ChronoApi)
