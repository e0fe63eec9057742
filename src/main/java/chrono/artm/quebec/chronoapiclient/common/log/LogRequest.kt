/*
 * Serializable log entry whose JSON keys mostly match the property names, except logId, which is
 * sent as "logType". Device and app details and the date are required, while message, exception
 * and screenName default to null.
 */
package chrono.artm.quebec.chronoapiclient.common.log

import com.google.gson.annotations.SerializedName

data class LogRequest(
    @SerializedName("logType") val logId: String,
    @SerializedName("message") val message: String? = null,
    @SerializedName("exception") val exception: String? = null,
    @SerializedName("screenName") val screenName: String? = null,
    @SerializedName("os") val os: String,
    @SerializedName("versionApp") val versionApp: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("phoneBrand") val phoneBrand: String,
    @SerializedName("logDate") val logDate: String
)
