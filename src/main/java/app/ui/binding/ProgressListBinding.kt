/*
 * Drives a progress bar and a RecyclerView whose adapter is a ConcatAdapter, and the layout
 * declares no variable. Each executeBindings pass takes and clears the dirty mask and passes null
 * to the LiveData registrations for local ids 0 to 3. The same pass sets the progress bar's
 * visibility from a null Boolean and clears the first adapter's items when that adapter is a
 * ListProvider. A field bit from onFieldChange, or the full-rebind bit from invalidateAll, picks
 * which of these steps run.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BindingAdapters
import app.bindings.ListProvider

/**
 * Bits 0x1 to 0x8 follow local ids 0 to 3, and 0x20 is the full-rebind bit from invalidateAll(). 0x10 sits
 * next to it in every mask.
 */
class ProgressListBinding : ProgressRecyclerBinding {
	@JvmField var mDirtyFlags: Long = -1L
	constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null))
	private constructor(view: View, _bindings: Array<Any?>) : super(null, view, _bindings[2] as ContentLoadingProgressBar, _bindings[1] as RecyclerView) {
		this.progressBar.tag = null
		this.recyclerView.tag = null
		(_bindings[0] as ConstraintLayout).tag = null
		view.setTag(androidx.databinding.library.R.id.dataBinding, this)
		invalidateAll()
	}
	override fun hasPendingBindings(): Boolean = synchronized(this) {
		mDirtyFlags != 0L
	}
	override fun invalidateAll() {
		synchronized(this) {
		     mDirtyFlags = 0x20L
		}
		requestRebind()
	}
	/**
	 * Maps local id N (0 to 3) to bit 1 shl N, set only when fieldId is 0. Any other local id
	 * returns false.
	 */
	public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = when (localFieldId) {
		0 -> {
			onChangeFlag0(fieldId)
		}
		1 -> {
			onChangeFlag1(fieldId)
		}
		2 -> {
			onChangeFlag2(fieldId)
		}
		3 -> {
			var result = false
			if (fieldId == 0) {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x8L
				}
				result = true
			}
			result
		}
		else -> {
			false
		}
	}
	fun onChangeFlag0(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x1L
		}
		true
	} else {
		false
	}
	fun onChangeFlag1(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x2L
		}
		true
	} else {
		false
	}
	fun onChangeFlag2(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x4L
		}
		true
	} else {
		false
	}
	/** The layout declares no variable. */
	override fun setVariable(variableId: Int, variable: Any?): Boolean = false
	public override fun executeBindings() {
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags
			this.mDirtyFlags = 0L
		}
		// Masks pick steps by bit. 0x39 is 0x20, 0x10, 0x8 and 0x1; 0x32 holds 0x2 and 0x34 holds
		// 0x4 beside 0x20 and 0x10. After invalidateAll the mask is 0x20, which is in all three,
		// so every step runs. A change on id 1 alone (0x2) reaches only the 0x32 steps.
		if ((dirtyFlags and 0x39L) != 0L) {
			updateLiveDataRegistration(0, null)
			updateLiveDataRegistration(3, null)
		}
		if ((dirtyFlags and 0x32L) != 0L) {
			updateLiveDataRegistration(1, null)
		}
		val safeUnboxRvLoading3 = if (dirtyFlags and 0x34L != 0L) {
			updateLiveDataRegistration(2, null)
			// safeUnbox turns the null Boolean into false, so the progress bar receives false on
			// every pass that reaches this step.
			androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
		} else {
			false
		}
		if (dirtyFlags and 0x34L != 0L) {
			BindingAdapters.setVisible(this.progressBar, safeUnboxRvLoading3)
		}
		// Needs the RecyclerView's adapter to be a ConcatAdapter with at least two child adapters;
		// otherwise the cast or get(1) throws.
		if (dirtyFlags and 0x39L != 0L) {
			val concatAdapter: ConcatAdapter = this.recyclerView.adapter as ConcatAdapter
			val firstAdapter: RecyclerView.Adapter<*>? = concatAdapter.adapters.get(0)
			val secondAdapter: RecyclerView.Adapter<*>? = concatAdapter.adapters.get(1)
			val firstIsProvider: Boolean = firstAdapter is ListProvider<*>
			if (firstIsProvider) {
				val provider: ListProvider<*>? = firstAdapter as ListProvider<*>
				// Clears the items of the first adapter when it still holds some
				if (provider?.getItems() != null) {
					(provider as ListProvider<Any?>?)?.setItems(null)
				}
			}
			val secondIsProvider: Boolean = secondAdapter is ListProvider<*>
		}
		// Runs on bit 0x2 or on a full rebind.
		if (dirtyFlags and 0x32L != 0L) {
			BindingAdapters.setFullScreenHeight(recyclerView, true, null)
		}
	}
}
