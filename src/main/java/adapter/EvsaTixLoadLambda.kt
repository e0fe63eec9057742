package adapter

internal class EvsaTixLoadLambda(private val fragment: FavoritesFragment) {
    /**
     * This suspends, so it must be called from a coroutine; it passes null (any car's booking) to finishBookingById.
     */
    suspend operator fun invoke() {
        fragment.evsaTixViewModel.finishBookingById(null)
    }
}
