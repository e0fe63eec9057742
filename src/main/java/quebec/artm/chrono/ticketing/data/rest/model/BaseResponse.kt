/*
 * Gson-mapped base for responses that holds a business-rule error and a message, both defaulting
 * to empty strings.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("regleEnErreur")
    private val businessError: String = ""

    @SerializedName("message")
    private val message: String = ""
}
