/*
 * Gets the current location and, if there is one, loads its address.
 */
package app.bookmark2

class FetchLocationLambda(private val viewModel: BookmarkViewModel) : suspend () -> Unit {
  override suspend fun invoke() {
    viewModel.apply {
      locationProvider.getLocation()?.also {
        loadLocalAddress(it)
      }
    }
  }
}
