package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName as Alias

/**
 * value holds the string form; CARD's value differs from its constant name.
 */
enum class FeedType(val value: String) {
    @Alias("PERTURBATION")
    PERTURBATION("PERTURBATION"),
    @Alias("MESSAGE")
    MESSAGE("MESSAGE"),
    @Alias("CARTE")
    CARD("CARTE")
}
