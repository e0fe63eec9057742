package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;

import app.binding.adapters.ViewBindingsKt;
import app.history.model.HistoryViewModel;
import app.resources.ResourceIds;
import u4.h0_2;

/**
 * Sets container visibility from the view model's isEmpty value. Bits: 1 isEmpty changed, 2 view
 * model replaced, 4 full rebind from k().
 */
public final class FareTransitDetailBinding extends FareTransitBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.fare_transit_imageView, 1);
        sViewsWithIds.put(ResourceIds.fare_transit_title_textView, 2);
    }

    /**
     * This constructor resolves no views and never calls k(), so nothing is bound until
     * setViewModel or k() runs.
     */
    public FareTransitDetailBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, constraintLayout);
    }

    @Override
    public final void f() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryViewModel historyViewModel = this.viewModel;
        // 7 = 1 + 2 + 4, so any pending flag makes the pass re-read isEmpty.
        long viewModelDirty = dirty & 7;
        boolean visible = false;
        if (viewModelDirty != 0) {
            a1_2 isEmpty = historyViewModel != null ? historyViewModel.isEmpty : null;
            w(0, isEmpty);
            visible = h0_2.t(isEmpty != null ? (Boolean) isEmpty.d() : null);
        }
        if (viewModelDirty != 0) {
            ViewBindingsKt.setVisible(this.container, visible);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        r();
    }

    /**
     * Only local field 0 with property id 0 marks bit 1. Every other combination returns false.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        a1_2 isEmpty = (a1_2) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(HistoryViewModel historyViewModel) {
        this.viewModel = historyViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read isEmpty from the new model.
            this.dirtyFlags |= 2;
        }
        d(49);
        r();
    }
}
