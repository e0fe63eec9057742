package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Absent keys fall back to an empty string or 0 versions.
 */
data class DBVersion(
    @Alias("fichier") val file: String = "",
    @Alias("versionFichier") val fileVersion: Int = 0,
    @Alias("versionModele") val modelVersion: Int = 0,
    @Alias("urlFichier") val fileUrl: String = "",
)
