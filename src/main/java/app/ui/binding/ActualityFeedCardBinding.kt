/*
 * Binds a feed card: the item's creation time fills the title text, its link flag decides whether
 * the card is clickable, and the item and view model are passed on to an included card layout
 * binding. Dirty-flag bits, guarded by the instance lock, record what must be rebound.
 * executeBindings consumes those bits and then runs the included binding. A card click copies the
 * item's url into the view model's pendingLive.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.feed.FeedDataModel as FeedItem
import androidx.databinding.ViewDataBinding.IncludedLayouts
import quebec.artm.chrono.R

class ActualityFeedCardBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : CardBindingBase(null, root, bindings[0] as ConstraintLayout, bindings[1] as CardView, bindings[2] as TextView), ClickHandler {
  /**
   * Maps 4 views from the root. sIncludes marks the view at index 1 as the host of the included
   * layout, whose binding ends up at index 3.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, null))

  // 0x1: item, 0x2: view model, 0x4: full rebind
  var mDirtyFlags: Long = -1
  val _boundLayout: ActualityFeedCardLayoutBinding? = (bindings[3] as ActualityFeedCardLayoutBinding?)?.also { setContainedBinding(it) }

  val clickCallback: ClickCallback

  override fun executeBindings() {
    val _dirtyFlags: Long
    // The flags are read and cleared under the lock, so a flag set while binding is running starts
    // another pass instead of being lost.
    synchronized(this) {
      _dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var itemHasLink: Boolean = false
    var item: FeedItem? = null
    var timeValue: String? = null
    item = feedItem
    val viewModel = this.viewModel
    // Mask 0x5 means item or full rebind. For example, invalidateAll sets 0x4, which matches both
    // this mask and 0x6, so everything is bound.
    if ((_dirtyFlags and 0x5L) != 0L) {
      if(item!=null)itemHasLink=item.hasLink
      if(item!=null)timeValue=item.creationTime
    }
    if ((_dirtyFlags and 0x5L) != 0L) {
      this.cardView.setOnClickListener(this.clickCallback)
      this.cardView.isClickable = itemHasLink
      TextViewBindingAdapter.setText(this.titleView, timeValue)
      _boundLayout!!.details=item
    }
    if ((_dirtyFlags and 0x6L) != 0L) {
      _boundLayout!!.notice=viewModel
    }
    executeBindingsOn(_boundLayout!!)
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    _boundLayout!!.invalidateAll()
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (_boundLayout!!.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean = when (localFieldId) {
    else -> false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  /**
   * Does nothing unless feedItem and viewModel are both non-null.
   */
  override fun onClick(sourceId: Int) {
    feedItem.let { item ->
            viewModel.also { viewModel ->
              if (viewModel != null && item != null) {
                viewModel.pendingLive.value = item.url
              }
            }
          }
  }
  companion object {
    private val sIncludes: IncludedLayouts?
    init {
      sIncludes=IncludedLayouts(4).apply {
          setIncludes(1,
          arrayOf("actuality_feed_card_layout"),
          intArrayOf(3),
          intArrayOf(R.layout.actuality_feed_card_layout))
      }
    }
  }
  init{
    rootLayout.setTag(null)
    cardView.setTag(null)
    titleView.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    this.clickCallback = ClickCallback(this, 1, 2)
    // Must run after clickCallback is assigned, because the requested rebind attaches
    // clickCallback to the card.
    invalidateAll()
  }
}
