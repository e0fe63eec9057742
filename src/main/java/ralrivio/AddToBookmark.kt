/*
 * A RalriVioAction variant that holds one address string and is compared by value.
 */
package ralrivio

data class AddToBookmark(val address: String): RalriVioAction()
