package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * Here reponse holds a bare string, which is read directly as key.
 */
data class ProviderKeyResponse(
    @JsonName("reponse")
    val key: String
)
