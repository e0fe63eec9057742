/*
 * Keeps a container's visibility in step with the isEmpty LiveData of a HistoryViewModel.
 * setViewModel, or a change reported through onFieldChange, sets a dirty bit and requests a
 * rebind. executeBindings then registers isEmpty again and passes its value to setVisible. Every
 * bit leads to the same update, because the layout binds only this one value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingsKt;
import app.history.model.HistoryViewModel;
import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

/**
 * Sets container visibility from the view model's isEmpty value. Bits: 1 isEmpty changed, 2 view
 * model replaced, 4 full rebind from invalidateAll().
 */
public final class FareTransitDetailBinding extends FareTransitBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.fare_transit_imageView, 1);
        sViewsWithIds.put(ResourceIds.fare_transit_title_textView, 2);
    }

    /**
     * This constructor resolves no views and never calls invalidateAll(), so nothing is bound until
     * setViewModel or invalidateAll() runs.
     */
    public FareTransitDetailBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, constraintLayout);
    }

    public FareTransitDetailBinding(View root) {
        // Three slots: the root container at 0, and the image and title views at 1 and 2, which
        // are mapped but not kept.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private FareTransitDetailBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryViewModel historyViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any pending change reads isEmpty again.
        long viewModelDirty = dirty & 7;
        boolean visible = false;
        if (viewModelDirty != 0) {
            MutableLiveData isEmpty = historyViewModel != null ? historyViewModel.isEmpty : null;
            // Registers the current model's isEmpty under id 0 and drops whatever the previous
            // model's LiveData was; a null argument just removes the observation.
            updateLiveDataRegistration(0, isEmpty);
            // A null model, LiveData or value unboxes to false. Example: isEmpty holding true
            // gives visible true.
            visible = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
        }
        if (viewModelDirty != 0) {
            ViewBindingsKt.setVisible(this.container, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration 0, isEmpty, is watched, and only fieldId 0 counts as a change;
        // anything else returns false and leaves the flags alone.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData isEmpty = (MutableLiveData) object;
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
            this.dirtyFlags |= 2;
        }
        // 49 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (49 == variableId) {
            setViewModel((HistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
