package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.b_2

/**
 * FavoriteDeserializer compares these value strings to "type"; keep them exactly as received.
 */
enum class FavoriteType(val value: String) {
    @b_2("VEHICULEPARTAGE")
    BIXI_FAVORITE("VEHICULEPARTAGE"),

    @b_2("ARRET")
    STOP_FAVORITE("ARRET"),

    @b_2("ADRESSE")
    BOOKMARK_FAVORITE("ADRESSE")
}
