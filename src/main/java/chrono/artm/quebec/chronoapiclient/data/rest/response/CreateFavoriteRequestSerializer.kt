package chrono.artm.quebec.chronoapiclient.data.rest.response

import json.Json
import javax.inject.Inject

/**
 * Holds the injected Json instance and declares no members of its own.
 */
class CreateFavoriteRequestSerializer @Inject constructor(val gson: Json) {
}
