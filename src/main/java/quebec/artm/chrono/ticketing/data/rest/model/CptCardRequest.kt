package quebec.artm.chrono.ticketing.data.rest.model

import fh.b_2

/**
 * Transport contracts and logs are sent as lists; every other card section is a single string.
 */
data class CptCardRequest(
    @b_2("Application") val application: String,
    @b_2("DfRt") val dfrt: String,
    @b_2("Environnement")val environment: String,
    @b_2("ListeDesContrats") val contractList: String,
    @b_2("ContratsTransport") val transportContract: List<String>,
    @b_2("Compteurs") val counters: String,
    @b_2("Journaux") val logs: List<String>
)
