/*
 * Binds a planner result screen whose dynamic parts are a full-screen height on the root layout
 * and an included summary item. invalidateAll sets bit 0x2 and invalidates the include.
 * executeBindings applies the height when that bit is set and, on every pass, runs the include's
 * pending bindings. Changes that the include reports through onFieldChange set bit 0x1, and
 * hasPendingBindings counts both this binding's bits and the include's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import androidx.databinding.ViewDataBinding;

import quebec.artm.chrono.R;

public final class PlannerResultSummaryBinding extends ListContainerBinding {

    /**
     * One include: the view in slot 1 holds item_planner_result_summary, which is bound into slot
     * 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * The divider and the recycler view are found by id in slots 3 and 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    /**
     * The view from slot 0, which receives the full-screen height.
     */
    public final ConstraintLayout mRootLayout;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"item_planner_result_summary"}, new int[]{2}, new int[]{R.layout.item_planner_result_summary});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.divider, 3);
        PlannerResultSummaryBinding.VIEWS_WITH_IDS.put(R.id.planner_detail_result_recycler_view, 4);
    }

    public PlannerResultSummaryBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, PlannerResultSummaryBinding.INCLUDES, PlannerResultSummaryBinding.VIEWS_WITH_IDS));
    }

    private PlannerResultSummaryBinding(View view, Object[] bindings) {
        // Slot 2 is cast to ThreeViewBinding, and slot 1 is the layout that hosts it.
        super(null, view, (View) bindings[3], (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (ThreeViewBinding) bindings[2]);
        // -1 marks every bit dirty until invalidateAll() below replaces it with the initial-pass bit.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        (this.mRootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Making this binding the include's parent routes the include's rebind requests
            // through this binding.
            setContainedBinding(toolbarBinding);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x2 comes only from invalidateAll(), so the full-screen height is applied on a full rebind and
        // not when the include changes.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.setFullScreenHeight(this.mRootLayout, true, null);
        }
        // Runs on every pass, whatever bits were set, so the include is brought up to date each
        // time.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding's own flags are zero.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops any other pending bits, and 0x2 alone drives the height.
            this.mDirtyFlags = 2L;
        }
        // Invalidating the include as well makes the next pass rebuild its views too.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only localFieldId 0, the include, is observed; fieldId 0 sets bit 0x1, and any other
        // fieldId leaves the flags alone and returns false.
        if (localFieldId != 0) {
            return false;
        }
        final ThreeViewBinding summary = (ThreeViewBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
