/*
 * Describes a downloadable data file: its name, file and model version numbers, and fetch URL,
 * each defaulting to empty or zero.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class DBVersion(
    @SerializedName("fichier") val file: String = "",
    @SerializedName("versionFichier") val fileVersion: Int = 0,
    @SerializedName("versionModele") val modelVersion: Int = 0,
    @SerializedName("urlFichier") val fileUrl: String = "",
)
