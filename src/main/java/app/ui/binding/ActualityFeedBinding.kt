/*
 * Binds a feed screen's views to its view model by hand. Observers on the model's loading flag,
 * empty flag and feed-items LiveData report changes through onFieldChange, which ORs one bit per
 * source into dirtyFlags. executeBindings later reads and clears those bits, re-reads only the
 * flagged sources and updates the matching views. A click on the fab reaches onClick, which
 * restarts the model's feed load.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BindingAdapters
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean
import app.feed.FeedLoadingLambda
import kotlinx.coroutines.launch
import com.google.android.material.floatingactionbutton.FloatingActionButton
import quebec.artm.chrono.R

class ActualityFeedBinding private constructor(
  root: View,
  bindings: Array<out Any?>
) : FabListBinding(
  null,
  root,
  bindings[4] as View,
  bindings[3] as FloatingActionButton,
  bindings[1] as RecyclerView,
),
ClickHandler {

  /**
   * Bit set of sources waiting to be rebound: 0x1 loading, 0x2 empty, 0x4 feed items and 0x10 full
   * rebind. Every read-modify-write happens under this instance's lock.
   */
  var dirtyFlags = -1L

  val container: ConstraintLayout

  /**
   * onClick ignores the id it receives, so any click through this callback restarts the load.
   */
  val refreshCallback = ClickCallback(this,1, 2)

  constructor(root: View) : this(
    root,
    ViewDataBinding.mapBindings(null, root, 7, null, SIDE_VIEW_ID_MAPPING)
  )

  init {
    fab.setTag(null)
    listView.setTag(null)
    (bindings[0] as ConstraintLayout).tag = null
    container = (bindings[2] as ConstraintLayout).apply {
      tag = null
    }

    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // Replaces the initial -1 with 0x10, and every mask in executeBindings includes 0x10, so the
    // first pass runs every branch and attaches the fab listener.
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10
    }
    requestRebind()
  }

  /**
   * fieldIndex is the slot given to updateRegistration or updateLiveDataRegistration in
   * executeBindings: 0 is loading, 1 is empty and 2 is feed items. Only fieldId 0 sets a bit and
   * returns true; any other id returns false and leaves dirtyFlags unchanged.
   */
  public override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean {
    return when (fieldIndex) {
      0 -> {
        val flag = field as ObservableBoolean?
        markDirty1(fieldId)
      }
      1 -> {
        val flag = field as ObservableBoolean?
        markDirty2(fieldId)
      }
      2-> {
        val liveData = field as MutableLiveData<*>?
        if (fieldId != 0) return false
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4
        }
        true
      }
      else -> {
        false
      }
    }
  }

  fun markDirty1(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 1
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty2(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 2
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  /**
   * Does nothing while viewModel is null; otherwise it cancels the job from an earlier tap before
   * it launches a new FeedLoadingLambda.
   */
  override fun onClick(id: Int) {
    val viewModel = viewModel ?: return
    viewModel.currentJob?.cancel(null)
    viewModel.currentJob = viewModel.launch(block = FeedLoadingLambda(viewModel, null))
  }

  /**
   * Copies and clears dirtyFlags under the lock, so a change that arrives during the bind sets a
   * bit for the next pass. Example: the loading flag changes and markDirty1 sets 0x1. Since 0x1
   * and 0x19 overlap, only the loading branches run, while 0x1a and 0x1c miss and the overlay and
   * list are left alone.
   */
  public override fun executeBindings() {
    val dirty: Long
    synchronized(this) {
      dirty = dirtyFlags
      dirtyFlags = 0
    }
    val viewModel = viewModel
    var viewModelLoadingFlag = false
    var viewModelEmptyFlag = false
    var viewModelFeedItems: List<*>? = null
    if (dirty and 0x1f != 0L) {
      if (dirty and 0x19 != 0L) {
        val loadingFlag = viewModel?.loading
        // Re-registering slot 0 ties the observer to the current loading object; with no viewModel
        // the flag reads as false.
        updateRegistration(0, loadingFlag)
        viewModelLoadingFlag = loadingFlag?.get() ?: false
      }
      if (dirty and 0x1a != 0L) {
        val emptyFlag = viewModel?.empty
        updateRegistration(1, emptyFlag)
        viewModelEmptyFlag = emptyFlag?.get() ?: false
      }
      if (dirty and 0x1c != 0L) {
        val liveData = viewModel?.feedItemsLive
        updateLiveDataRegistration(2, liveData)
        viewModelFeedItems = liveData?.value as List<*>?
      }
    }
    if (dirty and 0x1a != 0L) {
      BindingAdapters.setVisible(overlayView, viewModelEmptyFlag)
    }
    if (dirty and 0x10 != 0L) {
      fab.setOnClickListener(this.refreshCallback)
    }
    // While loading, the fab is disabled and not clickable, and container is shown.
    if (dirty and 0x19 != 0L) {
      fab.setEnabled(!viewModelLoadingFlag)
      fab.setClickable(!viewModelLoadingFlag)
      BindingAdapters.setVisible(container, viewModelLoadingFlag)
    }
    if (dirty and 0x1c != 0L) {
      BindingAdapters.setRecyclerViewData(listView, viewModelFeedItems)
    }
  }

  companion object {

    // Views with ids but without their own binding field, mapped to their binding index
    @JvmField
    val SIDE_VIEW_ID_MAPPING = SparseIntArray()

    init {
      SIDE_VIEW_ID_MAPPING.put(R.id.actuality_feed_empty_include, 4)
      SIDE_VIEW_ID_MAPPING.put(com.stripe.android.R.id.textView, 5)
      SIDE_VIEW_ID_MAPPING.put(R.id.actuality_feed_loading_progressBar, 6)
    }
  }
}
