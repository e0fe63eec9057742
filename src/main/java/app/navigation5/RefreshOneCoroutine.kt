/*
 * Delegates to the owner adapter's observeProfile as a callable suspend object.
 */
package app.navigation5

internal class RefreshOneCoroutine(private val owner: NavigationMenuAdapter) {
    suspend operator fun invoke() {
        owner.observeProfile()
    }
}
