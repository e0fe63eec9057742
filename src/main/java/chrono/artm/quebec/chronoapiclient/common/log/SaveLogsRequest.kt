/*
 * Batch of LogRequest entries sent under the JSON key "logs".
 */
package chrono.artm.quebec.chronoapiclient.common.log

import com.google.gson.annotations.SerializedName

data class SaveLogsRequest(
    @SerializedName("logs") val logs: List<LogRequest>,
)
