/*
 * Keeps the create-or-edit bookmark form as LiveData: the form contents in formState, plus status
 * flags the screen observes. Creating, updating and deleting each delegate to the bookmarks view
 * model and map its Success or Failure onto isSaving and result. Observers read success from
 * isSaving becoming true, and failure from isSaving becoming false together with an error in
 * result. onBookmarkLoaded switches the flags from new-bookmark to edit mode and rebuilds the
 * form.
 */
package app.bookmark2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.dashboard.BookmarksViewModel
import base.BaseViewModel
import bookmarks.BookmarkDataModel
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

class CreateBookmarkViewModel @Inject constructor(
  application: Application,
  private val bookmarkDataProvider: BookmarksViewModel,
  val analytics: AnalyticsTracker
) : BaseViewModel(application) {
  //region Status
  val isSaveEnabled = MutableLiveData(true)
  val isLocating = MutableLiveData(false)
  /**
   * Has no value until the first save, delete or update finishes; true then means it succeeded.
   */
  val isSaving = MutableLiveData<Boolean>()
  val formState = MutableLiveData(BookmarkDataModel())
  val isMapVisible = MutableLiveData(false)
  val isEditMode = MutableLiveData(false)
  val isNewBookmark = MutableLiveData(true)
  val isBusy = MutableLiveData(false)
  //endregion

  /** The error of the last save or delete, shown once. */
  val result = MutableLiveData<ErrorData?>()

  /** The saved addresses, where a bookmark is looked up by id or address. */
  val bookmarkRepository: BookmarksViewModel
    get() = bookmarkDataProvider

  /** Fills the form with the saved address [bookmarkId] (edit mode). */
  suspend fun loadBookmarkById(bookmarkId: Long) = LoadBookmarkByIdLambda(this, bookmarkId)(this)

  /** Fills the form with the saved address [bookmarkId], at its new address [address]. */
  suspend fun loadBookmarkWithTitle(bookmarkId: Long, address: String) = LoadBookmarkWithTitleLambda(this, bookmarkId, address)(this)

  /** Fills the form with the saved address at [address]. */
  suspend fun loadBookmarkFromAddress(address: String) = LoadBookmarkLambda(this, address)(this)

  suspend fun createBookmark(bookmark: BookmarkDataModel) {
    val status = bookmarkDataProvider.addBookmark(
      bookmark.name,
      bookmark.fullAddress,
      bookmark.bookmarkType
    )
    // On failure isSaving is set before result, so an observer of isSaving sees false before the
    // error is posted.
    when (status) {
      is Success -> isSaving.setValue(true)
      is Failure -> ErrorData.CREATE_BOOKMARK.also {
        isSaving.setValue(false)
        result.value = it
      }
    }
  }

  /**
   * Only the bookmark id is used; the other form fields are ignored.
   */
  suspend fun deleteBookmark(bookmark: BookmarkDataModel) {
    val status = bookmarkDataProvider.deleteBookmark(
      bookmark.bookmarkId
    )
    when (status) {
      is Success -> isSaving.setValue(true)
      is Failure -> ErrorData.DELETE_BOOKMARK.also {
        isSaving.setValue(false)
        result.value = it
      }
    }
  }

  suspend fun updateBookmark(bookmark: BookmarkDataModel) {
    val status = bookmarkDataProvider.updateBookmark(
      bookmark.bookmarkId,
      bookmark.name,
      bookmark.bookmarkType,
      bookmark.fullAddress
    )
    when (status) {
      is Success -> isSaving.setValue(true)
      is Failure -> ErrorData.UPDATE_BOOKMARK.also {
        isSaving.setValue(false)
        result.value = it
      }
    }
  }

  /**
   * Logs the chosen icon name, then replaces formState with a copy holding the new type; if
   * formState holds null it stays null.
   */
  fun onBookmarkTypeSelected(bookmarkType: BookmarkType) {
    analytics.logEvent(
      AnalyticsEvent.BOOKMARK_ICON_SELECTED,
      AnalyticParameter(AnalyticParameterKey.ICON_NAME, bookmarkType.name)
    )
    formState.setValue(formState.value?.copy(bookmarkType = bookmarkType))
  }

  /**
   * Marks the form as an existing bookmark in edit mode and rebuilds formState from it, titled for
   * editing. A non-null address replaces the saved one; otherwise the bookmark's own address is
   * kept.
   */
  fun onBookmarkLoaded(bookmark: Bookmark, address: String?) {
    isNewBookmark.setValue(false)
    isEditMode.setValue(true)
    formState.setValue(
      BookmarkDataModel(
        bookmarkId = bookmark.id,
        name = bookmark.name,
        fullAddress = address ?: bookmark.fullAddress,
        bookmarkType = bookmark.iconType,
        title = getString(R.string.edit_bookmark)
      )
    )
  }
}
