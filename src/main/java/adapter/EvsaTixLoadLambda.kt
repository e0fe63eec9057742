package adapter

internal class EvsaTixLoadLambda(private val fragment: FavoritesFragment) {
    /**
     * This suspends, so it must be called from a coroutine; it passes null to loadEvsaTix.
     */
    suspend operator fun invoke() {
        fragment.evsaTixViewModel.loadEvsaTix(null)
    }
}
