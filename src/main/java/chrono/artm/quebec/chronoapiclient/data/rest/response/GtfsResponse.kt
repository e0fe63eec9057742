/*
 * Wraps the DBVersion object that Gson reads from the JSON key "reponse".
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class GtfsResponse (
        @SerializedName("reponse")
        val DBVersion: DBVersion? = DBVersion()
): BaseResponse()
