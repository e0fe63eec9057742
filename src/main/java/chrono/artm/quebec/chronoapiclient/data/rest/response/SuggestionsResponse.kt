/*
 * Carries the suggestion list under the reponse key; it stays empty when that key is absent.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

class SuggestionsResponse : BaseResponse() {
    @SerializedName("reponse")
    val response: List<SuggestionResponse> = ArrayList()
}
