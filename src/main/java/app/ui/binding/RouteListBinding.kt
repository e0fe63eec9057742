/*
 * Binds a header, an empty-state text and two icons to five observables of viewModel, registered
 * as local fields 0 through 4. A value change of one of them sets one dirtyFlags bit, 0x1 through
 * 0x10. executeBindings re-reads and applies only the observables whose own bit, or 0x20 or 0x40,
 * is set. 0x40 comes from invalidateAll and also attaches the back-icon listener and the
 * container's full-screen height. A click on the back icon pops one level off the view model's
 * navStack and calls navigateBack.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding
import quebec.artm.chrono.R

/**
 * Slots 5, 6 and 7 are the header, search view and list from viewIds. The search view and the list
 * go to the parent; the header does not.
 */
class RouteListBinding private constructor(root: View,
                                           bindings: Array<Any?>
) : SearchResultsBinding(null, root
, bindings[2] as ImageView
, bindings[0] as ConstraintLayout
, bindings[4] as TextView
, bindings[6] as SearchView
, bindings[7] as RecyclerView
, bindings[1] as ImageView
, bindings[3] as TextView
), ClickHandler {
    @JvmField
    var dirtyFlags = -0x1L
    @JvmField
    val clickListener: ClickCallback

    /**
     * mapBindings fills the 8-slot array that the private constructor unpacks.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds))

    /**
     * Handles local field 0, which is registered for resultsMessage. Setting 0x1 makes the next
     * pass re-read it and refresh emptyText.
     */
    private fun onChangeRouteTitle(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Handles local field 1, which is registered for iconPadding. Setting 0x2 makes the next pass
     * re-pad clearIcon.
     */
    private fun onChangeRouteListState(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Handles local field 2, which is registered for titleText. Setting 0x4 makes the next pass
     * refresh countText.
     */
    private fun onChangeRouteMap(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    /**
     * Handles local field 3, which is registered for iconBackground. Setting 0x8 makes the next
     * pass reset clearIcon's image.
     */
    private fun onChangeRouteSummary(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    /**
     * The click index is ignored. With no view model or at the first level, nothing happens.
     */
    override fun onClick(index: Int) {
        val routeViewModel = viewModel
        // The header's back arrow: one level up the lines' levels.
        if (routeViewModel != null && !routeViewModel.navStack.empty()) {
            // The pop comes before navigateBack, so navigateBack runs with the level already
            // removed.
            routeViewModel.navStack.pop()
            routeViewModel.navigateBack()
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Takes and clears the flags under the lock, so changes that arrive during this pass schedule
     * another one.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var routeViewModelLoadingState = false
        var routeViewModelResultsMessage: String? = null
        var routeTitle: String? = null
        var routeMapIconBackground = 0
        var routeViewModelIconPadding = 0
        val routeViewModel = viewModel
        // 0x7f covers every group. Each inner mask pairs one observable's bit with 0x20 and 0x40;
        // for example, 0x62 = 0x40 | 0x20 | 0x2 selects iconPadding.
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                // read routeViewModel.resultsMessage
                val resultsMessage = routeViewModel?.resultsMessage
                updateLiveDataRegistration(0, resultsMessage)
                routeViewModelResultsMessage = resultsMessage?.value as String?
            }
            if (dirtyFlags and 0x62L != 0L) {
                // read routeViewModel.iconPadding
                val iconPadding = routeViewModel?.iconPadding
                updateRegistration(1, iconPadding)
                // A null viewModel or field gives padding 0, and at the next line background 0;
                // both go to clearIcon unchanged.
                routeViewModelIconPadding = iconPadding?.get() ?: 0
            }
            if (dirtyFlags and 0x64L != 0L) {
                // read routeViewModel.title
                val title = routeViewModel?.titleText
                updateRegistration(2, title)
                routeTitle = title?.get() as String?
            }
            if (dirtyFlags and 0x68L != 0L) {
                // read routeViewModel.iconBackground
                val iconBackground = routeViewModel?.iconBackground
                updateRegistration(3, iconBackground)
                routeMapIconBackground = iconBackground?.get() ?: 0
            }
            if (dirtyFlags and 0x70L != 0L) {
                // read routeViewModel.loadingState
                val loadingState = routeViewModel?.loadingState
                updateLiveDataRegistration(4, loadingState)
                routeViewModelLoadingState = ViewDataBinding.safeUnbox(loadingState?.value as Boolean?)
            }
        }
        if (dirtyFlags and 0x70L != 0L) {
            // loadingState true shows the back icon; a null model or null value unboxes to false
            // and hides it.
            BindingAdapters.setVisible(this@RouteListBinding.backIcon!!, routeViewModelLoadingState)
        }
        if (dirtyFlags and 0x40L != 0L) {
            // The listener and the full-screen height are applied only on a full invalidation.
            this@RouteListBinding.backIcon!!.setOnClickListener(clickListener)
            BindingAdapters.setFullScreenHeight(this@RouteListBinding.container!!, true, null)
        }
        if (dirtyFlags and 0x61L != 0L) {
            TextViewBindingAdapter.setText(this@RouteListBinding.emptyText!!, routeViewModelResultsMessage)
        }
        if (dirtyFlags and 0x62L != 0L) {
            this@RouteListBinding.clearIcon!!.setPadding(routeViewModelIconPadding, routeViewModelIconPadding, routeViewModelIconPadding, routeViewModelIconPadding)
        }
        if (dirtyFlags and 0x68L != 0L) {
            this@RouteListBinding.clearIcon!!.setImageResource(routeMapIconBackground)
        }
        if (dirtyFlags and 0x64L != 0L) {
            TextViewBindingAdapter.setText(this@RouteListBinding.countText!!, routeTitle)
        }
    }

    /**
     * Replaces the pending bits with 0x40, which lies in every mask, so the next pass re-reads all
     * five observables.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    /**
     * Routes each local field id to the handler that sets its bit; unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int,
                                      `object`: Any?,
                                      fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeRouteTitle(fieldId)
            1 -> return onChangeRouteListState(fieldId)
            2 -> return onChangeRouteMap(fieldId)
            3 -> return onChangeRouteSummary(fieldId)
            4 -> return onChangeRouteMapShowDetail(fieldId)
        }
        return false
    }

    /**
     * Handles local field 4, which is registered for loadingState. Setting 0x10 makes the next
     * pass reset backIcon's visibility.
     */
    private fun onChangeRouteMapShowDetail(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.header, 5)
            viewIds.put(R.id.route_searchview, 6)
            viewIds.put(R.id.routes_list, 7)
        }
    }

    init {
        this.backIcon!!.tag = null
        this.container!!.tag = null
        this.emptyText!!.tag = null
        this.clearIcon!!.tag = null
        this.countText!!.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Assigned before invalidateAll, because executeBindings attaches it to backIcon under bit
        // 0x40.
        clickListener = ClickCallback(this, 1, 2)
        invalidateAll()
    }
}
