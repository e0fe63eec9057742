package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * Open so response models inherit warnings, which default to an empty list.
 */
open class SpirtechBaseResponse {
    @Alias("warnings")
    val warnings: List<String> = emptyList()
}
