/*
 * Binds one bookmark-list footer row: the title text, an icon shown only for the GO_TO_CREATION
 * footer type, a background taken from the mode, and a click on the root layout. bindItem stores
 * the footer data, sets dirty bit 0x2 and requests a rebind. executeBindings then reads and clears
 * the bits and updates only the views tied to them, with 0x8 standing for a full rebind. A click
 * reads the shared data model and the footer data, posts a footer value to the model's homeAddress
 * and logs an analytics event.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService as AnalyticsLogger
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.BindingAdapters
import app.bookmark.FavoriteAddressViewModel
import app.bookmark.FavoriteBookmarkFooterData
import app.bookmark.GoToCreationFooter
import app.bookmark.GoToListFooter
import androidx.databinding.ViewDataBinding
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType
import androidx.databinding.adapters.TextViewBindingAdapter

class BookmarkFooterBinding private constructor(view: View, bindings: Array<Any?>) : ItemBinding(
    view,
    bindings[1] as ImageView,
    bindings[2] as TextView,
    null
), ClickHandler {

    /**
     * mapBindings fills four slots. The root, icon and title arrive in slots 0 to 2, and
     * sViewsWithIds adds the image view that has no binding tag as slot 3.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val callback: ClickCallback

    init {
        this.callback = ClickCallback(this, 1, 2)
        this.icon.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.title.setTag(null)
        // Lets DataBindingUtil.getBinding find this binding from the row's view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onClick(type: Int) {
        // Nothing happens until both the data model and the footer data are set. The data model is
        // cast to FavoriteAddressViewModel, so any other type there throws ClassCastException.
        val mDataModel = dataModel
        val mViewModel = this.viewModel
        if (mDataModel != null && mViewModel != null) {
            val dataModel = mDataModel as FavoriteAddressViewModel
            val favoriteAddresses = dataModel.homeAddress
            val analytics = dataModel.analytics
            // Chooses by enum position: 0 posts GoToCreationFooter and 1 posts GoToListFooter,
            // each with its own event. Any other position posts and logs nothing.
            when (mViewModel.type.ordinal) {
                0 -> {
                    favoriteAddresses.setValue(GoToCreationFooter.instance)
                    (analytics.logger as AnalyticsLogger).logEvent(AnalyticsEvent.FAVORITE_ADDRESS_HOME_CLICK_ALL_ADDRESSES)
                }
                1 -> {
                    favoriteAddresses.setValue(GoToListFooter.instance)
                    (analytics.logger as AnalyticsLogger).logEvent(AnalyticsEvent.FAVORITE_ADDRESS_HOME_ADD_NEW)
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so any pending bits are replaced by 0x8, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(mLocalFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun bindItem(Model: FavoriteBookmarkFooterData?) {
        this.viewModel = Model
        synchronized(this) {
            // OR keeps the bits already pending, so a bind right after invalidateAll still rebinds
            // everything (0x8 | 0x2 = 0xa).
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // Reads and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next one.
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mViewModel = this.viewModel
        val mMode = this.mode
        var mViewModelText: String? = null
        var isGoToCreation = false
        // 0xa is the item bit 0x2 or the full bit. With no footer data the title is cleared and
        // the icon hidden.
        if (dirty and 0xaL != 0L && mViewModel != null) {
            mViewModelText = mViewModel.text
            isGoToCreation = mViewModel.type === BookmarkFooterType.GO_TO_CREATION
        }

        if (dirty and 0xaL != 0L) {
            TextViewBindingAdapter.setText(this.title, mViewModelText)
            BindingAdapters.setVisible(this.icon, isGoToCreation)
        }
        // 0xc is bit 0x4 or the full bit. After bindItem alone (dirty 0x2), the background and the
        // listener are left as they were.
        if (dirty and 0xcL != 0L) {
            BindingAdapters.setBackgroundResource(this.rootLayout, mMode)
        }
        if (dirty and 0x8L != 0L) {
            rootLayout.setOnClickListener(callback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.item_favorite_bookmark_footer_text_imageView, 3)
        }
    }
}
