/*
 * Binds a help list row to two view models: viewModelA supplies the title text and start drawable,
 * and viewModelB receives viewModelA's helpType when the row is clicked. No observable is
 * registered, so the views change only in a pass whose mask holds 0x4 or 0x2.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import quebec.artm.chrono.R

/**
 * Uses a three-bit mask. 0x4 is the full-rebind bit from invalidateAll(), and 6 is 0x4 or 0x2, which gates the
 * title and drawable.
 */
class HelpItemBinding : CardBinding2, ClickHandler {
	@JvmField var mDirtyFlags: Long = -1L
	/**
	 * Set on rootLayout during each full rebind. Its id 1 is never checked, because onClick
	 * handles every sourceId the same way.
	 */
	@JvmField val mOnClickCallback: ClickCallback
	/**
	 * mapBindings fills four slots. Slot 0 is the root, slot 1 is the title, and slots 2 and 3
	 * come from sViewsWithIds.
	 */
	constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))
	private constructor(view: View, _bindings: Array<Any?>) : super(null, view, _bindings[0] as ConstraintLayout, _bindings[3] as View, _bindings[1] as TextView) {
		val itemHelpArrowImageView2: ImageView? = _bindings[2] as ImageView?
		this.rootLayout.tag = null
		this.titleView.tag = null
		view.setTag(androidx.databinding.library.R.id.dataBinding, this)
		mOnClickCallback = ClickCallback(this, 1, 2)
		invalidateAll()
	}
	override fun setVariable(variableId: Int, variable: Any?): Boolean = false
	override fun hasPendingBindings(): Boolean = synchronized(this) {
		mDirtyFlags != 0L
	}
	override fun invalidateAll() {
		synchronized(this) {
		     mDirtyFlags = 0x4L
		}
		requestRebind()
	}
	/**
	 * No variable is set and no field is observed, so no field change ever marks the mask dirty.
	 */
	public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
	/**
	 * Needs both view models; if either is null, the click is dropped.
	 */
	override fun onClick(sourceId: Int) {
		val viewModelB = this.viewModelB
		val viewModelA = this.viewModelA
		if (viewModelB != null && viewModelA != null) {
			val scheduleEvents = viewModelB.scheduleEvents
			val helpType = viewModelA.helpType
			scheduleEvents.setValue(helpType)
		}
	}
	public override fun executeBindings() {
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags
			this.mDirtyFlags = 0L
		}
		var viewModelACompoundDrawableStart2: Int = 0
		var viewModelATitle1: String? = null
		val viewModelA = this.viewModelA
		if ((dirtyFlags and 6L) != 0L) {
			if (viewModelA != null) {
				viewModelACompoundDrawableStart2 = viewModelA.compoundDrawableStart
				viewModelATitle1 = viewModelA.title
			}
		}
		if ((dirtyFlags and 4L) != 0L) {
			this.rootLayout.setOnClickListener(this.mOnClickCallback)
		}
		// With viewModelA null, the title becomes null and resource id 0 is passed, which
		// setCompoundDrawablesWithIntrinsicBounds treats as no start drawable.
		if ((dirtyFlags and 6L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelATitle1)
			this.titleView.setCompoundDrawablesWithIntrinsicBounds(viewModelACompoundDrawableStart2, 0, 0, 0)
		}
	}
	companion object {
		@JvmField val sViewsWithIds: SparseIntArray?
		init {
			val viewsWithIds: SparseIntArray? = SparseIntArray()
			sViewsWithIds = viewsWithIds
			viewsWithIds?.put(R.id.item_help_arrow_imageView, 2)
			viewsWithIds?.put(R.id.item_help_divider_view, 3)
		}
	}
}
