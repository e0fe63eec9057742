/*
 * Delegates to the owner adapter's observeConfig as a callable suspend object.
 */
package app.navigation5

internal class RefreshTwoCoroutine(private val owner: NavigationMenuAdapter) {
    suspend operator fun invoke() {
        owner.observeConfig()
    }
}
