/*
 * Carries the agency code for a transit fare fetch. Its toString labels the value Params rather
 * than AgencyParams.
 */
package fare

data class AgencyParams(
    val agencyCode: String
) {
    override fun toString(): String = "Params(agencyCode=$agencyCode)"
}
