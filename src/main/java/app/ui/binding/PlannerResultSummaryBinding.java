package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.continuation.z0_2;
import u4.h0_2;
import w4.a_2;

import quebec.artm.chrono.R;

/**
 * Binds the planner summary screen: a root constraint layout holding a content layout with one
 * included summary item, a divider and a results list.
 */
public final class PlannerResultSummaryBinding extends ListContainerBinding {

    public static final z0_2 INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ConstraintLayout mRootLayout;

    static {
        // Slot numbers here and in VIEWS_WITH_IDS must match the casts in the constructor: 0 root,
        // 1 content layout, 2 include, 3 divider, 4 list.
        INCLUDES = new z0_2(5);
        INCLUDES.z(1, new int[]{2}, new int[]{R.layout.item_planner_result_summary}, new String[]{"item_planner_result_summary"});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.divider, 3);
        PlannerResultSummaryBinding.VIEWS_WITH_IDS.put(R.id.planner_detail_result_recycler_view, 4);
    }

    public PlannerResultSummaryBinding(final View view) {
        final Object[] bindings = h0_2.n(view, 5, PlannerResultSummaryBinding.INCLUDES, PlannerResultSummaryBinding.VIEWS_WITH_IDS);
        super(null, view, (View) bindings[3], (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (ThreeViewBinding) bindings[2]);
        // -1 marks every bit dirty until k() below replaces it with the initial-pass bit.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        (this.mRootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        final h0_2 toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            toolbarBinding.j = this;
        }
        view.setTag(a_2.dataBinding, this);
        this.k();
    }

    @Override
    public final void f() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x2 comes only from k(), so the full-screen height is applied on a full rebind and
        // not when the include changes.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.setFullScreenHeight(this.mRootLayout, true, null);
        }
        // The include runs on every pass, whichever bits were set.
        this.toolbarBinding.g();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (this.toolbarBinding.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.k();
        this.r();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        // Only local field 0, the included summary binding, is observed. Its fieldId 0 sets bit
        // 0x1, and anything else reports no change.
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
}
