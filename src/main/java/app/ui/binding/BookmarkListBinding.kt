/*
 * Binds a bookmark-list screen's views to its view model's LiveData and handles taps on the title.
 * Each observed LiveData has a slot number and a dirty bit: when one changes, onFieldChange marks
 * its bit, and executeBindings later takes and clears the whole bit set under a lock and updates
 * only the views tied to the set bits. A tap on the title switches edit mode: it rebuilds the
 * bookmark list and the header, and it logs analytics when editing turns on.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BindingAdapters
import app.card.ui.AppUtils
import app.bookmark.BookmarkItemDataModel
import quebec.artm.chrono.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class BookmarkListBinding private constructor(view: View, os: Array<Any?>) : ListBinding(
    null, view, os[1] as TextView?, os[6] as TextView?,
    os[2] as RecyclerView?, os[5] as ConstraintLayout?), ClickHandler {
    // One dirty bit per observed field; invalidateAll() sets 0x20
    var mDirtyFlags: Long = -1L

    val contentLayout: ConstraintLayout
    val headerLayout: ConstraintLayout
    val loadingFrame: FrameLayout
    val clickCallback: ClickCallback
    /**
     * Finds 8 views under the root, including the ones whose ids are in VIEWS_WITH_IDS, and passes
     * the resulting array to the primary constructor, which reads it by fixed index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEWS_WITH_IDS))

    init {
        this.titleView.setTag(null)
        this.listView.setTag(null)
        // The !! makes a layout without this view fail here rather than at bind time.
        contentLayout = (os[0] as ConstraintLayout?)!!
        contentLayout.setTag(null)
        headerLayout = (os[3] as ConstraintLayout?)!!
        headerLayout.setTag(null)
        loadingFrame = (os[4] as FrameLayout?)!!
        loadingFrame.setTag(null)
        // Links this binding to the root view so it can later be looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // listeners
        clickCallback = ClickCallback(this, 1, 2)
        // Sets only bit 0x20, so the first executeBindings reads every LiveData and also attaches
        // the click listener and window insets, which are applied only on a full invalidation.
        invalidateAll()
    }

    /**
     * Slot 2 (bookmarks) maps to bit 0x4. Only fieldId 0 marks the binding dirty; any other id
     * returns false, so no rebind is scheduled.
     */
    fun onChangeBookmarks(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Called for a tap on the title view. With no view model the tap does nothing.
     */
    override fun onClick(sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            // The flag is flipped before the list is rebuilt, so each item and the header below
            // see the new edit state.
            viewModel.editing = !viewModel.editing
            viewModel.editingLiveData.setValue(viewModel.editing)

            val bookmarks = viewModel.bookmarksLiveData
            val oldBookmarks = bookmarks.value
            // Every element must be a BookmarkItemDataModel or the cast throws. A null list stays
            // null. Each item is replaced by a copy, so the list handed back to the LiveData is a
            // new list.
            val newBookmarks = oldBookmarks?.map { item ->
                val items = item as BookmarkItemDataModel
                val isEditing = viewModel.editing
                val titleContentDescription = AppUtils.formatBookmarkTitle(viewModel.getApplication<Application>(), items.title, viewModel.editing)
                items.copy(titleContentDescription = titleContentDescription, isEditMode = isEditing)
            }
            bookmarks.value = newBookmarks
            // Computed after the list is replaced, so the header reflects the new list and edit
            // state.
            viewModel.headerLiveData.value = viewModel.createHeaderData()

            // Analytics are logged only when entering edit mode, and the two events are always
            // logged in this order; leaving edit mode logs nothing.
            if (viewModel.editing) {
                val analytics = viewModel.analytics
                val tracker = analytics.analyticService as AnalyticsService
                tracker.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_MYADRESSES_CLICK_EDIT)
                tracker.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_EDIT_FAVORITE_VIEW)
            }
        }
    }

    override fun executeBindings() {
        // Taking and clearing the flags inside one lock means a change that arrives during binding
        // sets a fresh bit and causes another pass instead of being lost.
        val mDirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val vm = this.viewModel
        var vmHeaderLiveDataGetValueEditText: String? = null
        var vmHeaderLiveDataGetValueEditContentDescriptionText: String? = null
        var vmLoadingLiveDataGetValue = false
        var vmBookmarksLiveDataGetValue: List<*>? = null
        var vmEmptyLiveDataGetValue = false
        // 0x3f covers all six bits. Each inner mask is one LiveData bit plus 0x10 and 0x20; for
        // example, 0x31 = 0x20 | 0x10 | 0x1 re-reads the header on its own change or on either
        // broader bit.
        if ((mDirtyFlags and 0x3fL) != 0L) {
            if ((mDirtyFlags and 0x31L) != 0L) {
                val vmHeaderLiveData = vm?.headerLiveData
                // Re-registering the slot's observer keeps later changes coming back into
                // onFieldChange with localFieldId 0, even if the view model now returns a
                // different LiveData.
                updateLiveDataRegistration(0, vmHeaderLiveData)
                val header = vmHeaderLiveData?.value
                if (header != null) {
                    vmHeaderLiveDataGetValueEditContentDescriptionText = header.editContentDescriptionText
                    vmHeaderLiveDataGetValueEditText = header.editText
                }
            }
            if ((mDirtyFlags and 0x32L) != 0L) {
                val vmLoadingLiveData = vm?.loadingLiveData
                updateLiveDataRegistration(1, vmLoadingLiveData)
                // safeUnbox turns a null value into false, so a missing loading state hides the
                // loading frame.
                vmLoadingLiveDataGetValue = ViewDataBinding.safeUnbox(vmLoadingLiveData?.value)
            }
            if ((mDirtyFlags and 0x34L) != 0L) {
                val vmBookmarksLiveData = vm?.bookmarksLiveData
                updateLiveDataRegistration(2, vmBookmarksLiveData)
                vmBookmarksLiveDataGetValue = vmBookmarksLiveData?.value
            }
            if ((mDirtyFlags and 0x38L) != 0L) {
                val vmEmptyLiveData = vm?.emptyLiveData
                updateLiveDataRegistration(3, vmEmptyLiveData)
                vmEmptyLiveDataGetValue = ViewDataBinding.safeUnbox(vmEmptyLiveData?.value)
            }
        }
        // A null header leaves both strings null, so the title text and its content description
        // are cleared.
        if ((mDirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, vmHeaderLiveDataGetValueEditText)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.titleView.setContentDescription(vmHeaderLiveDataGetValueEditContentDescriptionText)
            }
        }
        // Runs only after invalidateAll, so the listener and insets are set once rather than on
        // every data change.
        if ((mDirtyFlags and 0x20L) != 0L) {
            this.titleView.setOnClickListener(this.clickCallback)
            BindingAdapters.applyWindowInsets(this.contentLayout, true, null)
        }
        if ((mDirtyFlags and 0x34L) != 0L) {
            BindingAdapters.setRecyclerViewData(this.listView, vmBookmarksLiveDataGetValue)
        }
        if ((mDirtyFlags and 0x38L) != 0L) {
            // The header layout's visibility follows the empty flag, not the header data.
            BindingAdapters.setVisible(this.headerLayout, vmEmptyLiveDataGetValue)
        }
        if ((mDirtyFlags and 0x32L) != 0L) {
            BindingAdapters.setVisible(this.loadingFrame, vmLoadingLiveDataGetValue)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Any set bit, including the initial -1 before invalidateAll, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Routes an observer callback by slot: 0 header (0x1), 1 loading (0x2), 2 bookmarks (0x4), 3
     * empty (0x8). Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeHeaderData(fieldId)
            }
            1 -> {
                return onChangeLoading(fieldId)
            }
            2 -> {
                return onChangeBookmarks(fieldId)
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeHeaderData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        /**
         * Maps these view ids to the array indexes the constructor reads.
         */
        init {
            VIEWS_WITH_IDS.put(R.id.header, 5)
            VIEWS_WITH_IDS.put(R.id.bookmark_list_header_title_textview, 6)
            VIEWS_WITH_IDS.put(R.id.bookmark_list_loading_progressBar, 7)
        }
    }
}
