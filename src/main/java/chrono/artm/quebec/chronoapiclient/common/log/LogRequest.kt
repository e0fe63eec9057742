package chrono.artm.quebec.chronoapiclient.common.log

import com.google.gson.annotations.SerializedName as Alias

/**
 * Serialized under the alias names, so logId goes out as logType. Only message, exception and
 * screenName are optional.
 */
data class LogRequest(
    @Alias("logType") val logId: String,
    @Alias("message") val message: String? = null,
    @Alias("exception") val exception: String? = null,
    @Alias("screenName") val screenName: String? = null,
    @Alias("os") val os: String,
    @Alias("versionApp") val versionApp: String,
    @Alias("osVersion") val osVersion: String,
    @Alias("phoneBrand") val phoneBrand: String,
    @Alias("logDate") val logDate: String
)
