/*
 * Wraps the JSON request used to load Google Pay payment data.
 */
package app.googlepay

import org.json.JSONObject

data class LoadPaymentParams(val request: JSONObject) {

    override fun toString(): String = "Params(request=$request)"
}
