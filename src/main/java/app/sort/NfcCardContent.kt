/*
 * Wraps card content held as a JSON object.
 */
package app.sort

import org.json.JSONObject

data class NfcCardContent(val content: JSONObject)
