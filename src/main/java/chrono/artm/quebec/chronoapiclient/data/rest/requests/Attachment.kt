/*
 * Request-body file attachment; its private properties are read by Gson through reflection under
 * the annotated keys.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

class Attachment(
    @SerializedName("fileContentB64") private val content: String,
    @SerializedName("fileContentType") private val contentType: String,
    @SerializedName("fileName") private val fileName: String
)
