/*
 * Launches GenericSearchBarActivity for a result and turns its reply into a SearchResult.
 */
package app.search.suggestions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import quebec.artm.chrono.ui.search.GenericSearchBarActivity

class SearchResultContract : ActivityResultContract<Int, SearchResult?>() {
  override fun createIntent(context: Context, input: Int): Intent {
    return Intent(context,GenericSearchBarActivity::class.java)
  }
  /**
   * Returns the parcelable under SEARCH_RESULT_EXTRA only when the result code is RESULT_OK and
   * the extra is present; a cancel, a null intent or a missing extra all give null.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): SearchResult? {
    val extra = intent?.getParcelableExtra<SearchResult>(SearchResultContract.SEARCH_RESULT_EXTRA)
    return if (resultCode == Activity.RESULT_OK && extra != null) {
      extra
    } else null
  }
  companion object {
    /**
     * This is the extra key that parseResult reads the SearchResult from.
     */
    const val SEARCH_RESULT_EXTRA = "search_result_extra"
  }
}
