package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingsKt;
import app.history.model.HistoryViewModel;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.continuation.z0_2;
import u4.h0_2;
import w4.a_2;

/**
 * Binds the history list and loading state, and drives an included empty-state layout whose
 * pending work and lifecycle owner are forwarded from here.
 */
public final class HistoryListBinding extends RecyclerBaseBinding {
    public static final z0_2 INCLUDES;
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags;

    public final PollDisruptionsBlock emptyLayout;

    public final ConstraintLayout loadingLayout;

    static {
        z0_2 includes = new z0_2(5);
        INCLUDES = includes;
        // Slot 3 receives the included empty-state layout, read below as emptyLayout. The five
        // slots cover indices 0 to 4.
        includes.z(0, new int[]{3}, new int[]{LayoutRes.layout_list_history_empty}, new String[]{"layout_list_history_empty"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(ResourceIds.transit_fare_loading_progressBar, 4);
    }

    public HistoryListBinding(View view) {
        this(view, h0_2.n(view, 5, INCLUDES, VIEW_INDICES));
    }

    private HistoryListBinding(View view, Object[] objArr) {
        super(null, view, (RecyclerView) objArr[1]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.emptyLayout = (PollDisruptionsBlock) objArr[3];
        if (this.emptyLayout != null) {
            // The included layout gets a reference back to this binding.
            this.emptyLayout.j = this;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[2];
        this.loadingLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(a_2.dataBinding, this);
        k();
    }

    public final boolean onChangeHistoryList(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryViewModel historyViewModel = this.viewModel;
        boolean z = false;
        List list = null;
        // 15 is every bit. 13 is 8 | 4 | 1 for the list, and 14 is 8 | 4 | 2 for loading.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                a1_2 historyItems = historyViewModel != null ? historyViewModel.historyItems : null;
                w(0, historyItems);
                if (historyItems != null) {
                    // list stays null when nothing is observed or the list bit is clean, but it is
                    // only submitted under the same mask 13.
                    list = (List) historyItems.d();
                }
            }
            if ((j & 14) != 0) {
                a1_2 isLoading = historyViewModel != null ? historyViewModel.isLoading : null;
                w(1, isLoading);
                z = h0_2.t(isLoading != null ? (Boolean) isLoading.d() : null);
            }
        }
        if ((j & 13) != 0) {
            ViewBindingsKt.submitList(this.recyclerView, list);
        }
        // 12 is 8 | 4, so the include receives the view model on a full refresh or a view model
        // bit, not on data changes.
        if ((12 & j) != 0) {
            this.emptyLayout.setViewModel(historyViewModel);
        }
        if ((j & 14) != 0) {
            ViewBindingsKt.setVisible(this.loadingLayout, z);
        }
        // The included empty-state layout runs its own pending bindings.
        this.emptyLayout.g();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, so its updates are not skipped.
        if (this.emptyLayout.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The include is reset along with this binding, so both recompute fully on the next pass.
        this.emptyLayout.k();
        r();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        if (i == 0) {
            return onChangeHistoryList(i2);
        }
        if (i != 1) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void v(l0_2 lifecycleOwner) {
        super.v(lifecycleOwner);
        // The include gets the same lifecycle owner after the base class has taken it.
        this.emptyLayout.v(lifecycleOwner);
    }
}
