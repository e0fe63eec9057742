/*
 * Binds a history list screen to a HistoryViewModel. The item list goes to the RecyclerView, the
 * loading flag sets the loading overlay's visibility, and the view model is passed to an included
 * empty-state binding. historyItems is observed as field 0 and isLoading as field 1, and
 * onFieldChange turns their changes into dirty bits 1 and 2. Bit 4 appears in every data mask, and
 * bit 8 comes from invalidateAll(). invalidateAll(), hasPendingBindings() and setLifecycleOwner()
 * all forward to the included binding, so parent and child refresh and observe together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingsKt;
import app.history.model.HistoryViewModel;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class HistoryListBinding extends RecyclerBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags;

    public final FareTransitBaseBinding emptyLayout;

    public final ConstraintLayout loadingLayout;

    static {
        // Five binding slots in all; the include sits inside the root at slot 0 and its binding is
        // stored in slot 3.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"layout_list_history_empty"}, new int[]{3}, new int[]{LayoutRes.layout_list_history_empty});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        // The progress bar id takes slot 4, but that view is not kept in a field.
        sparseIntArray.put(ResourceIds.transit_fare_loading_progressBar, 4);
    }

    public HistoryListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, INCLUDES, VIEW_INDICES));
    }

    private HistoryListBinding(View view, Object[] objArr) {
        // Slot 1 holds the RecyclerView, which the superclass stores.
        super(null, view, (RecyclerView) objArr[1]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.emptyLayout = (FareTransitBaseBinding) objArr[3];
        if (this.emptyLayout != null) {
            // Links the included binding to this one as its container.
            setContainedBinding(this.emptyLayout);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[2];
        this.loadingLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view under the data-binding tag id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * LiveData changes arrive with property id 0. Any other id returns false, and no rebind
     * follows.
     */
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
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryViewModel historyViewModel = this.viewModel;
        boolean z = false;
        List list = null;
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                MutableLiveData historyItems = historyViewModel != null ? historyViewModel.historyItems : null;
                // Points observer slot 0 at the current LiveData and drops the old one when the
                // view model changes; with a null view model, nothing is observed.
                updateLiveDataRegistration(0, historyItems);
                if (historyItems != null) {
                    list = (List) historyItems.getValue();
                }
            }
            if ((j & 14) != 0) {
                MutableLiveData isLoading = historyViewModel != null ? historyViewModel.isLoading : null;
                updateLiveDataRegistration(1, isLoading);
                // safeUnbox turns null into false, so the overlay is hidden while no value is
                // present.
                z = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            }
        }
        // Example: historyItems changes, so j = 1; mask 13 matches and the list is resubmitted,
        // while masks 14 and 12 miss, so the overlay and the empty layout are left alone.
        if ((j & 13) != 0) {
            ViewBindingsKt.submitList(this.recyclerView, list);
        }
        if ((12 & j) != 0) {
            this.emptyLayout.setViewModel(historyViewModel);
        }
        if ((j & 14) != 0) {
            ViewBindingsKt.setVisible(this.loadingLayout, z);
        }
        // The included empty-state layout runs its own pending bindings.
        executeBindingsOn(this.emptyLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also keeps this binding pending.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Invalidating the child here lets both bindings refresh in the same pass.
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 maps to bit 1 and field 1 to bit 2, each only for property id 0.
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the child's LiveData observers follow the same lifecycle.
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
