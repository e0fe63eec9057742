/*
 * Binds a list screen made of a RecyclerView and a button, with no view model variable.
 * Construction maps the views, clears their binding tags, attaches a click callback and schedules
 * a full rebind. executeBindings then consumes the dirty bits: it gives the RecyclerView
 * full-screen height and wires the button's listener. A change reported through onFieldChange only
 * sets a bit, and the view work waits for the next executeBindings pass.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class FavoritesBinding extends RecyclerBaseBinding implements ClickHandler {
    /**
     * Maps layout ids that carry no binding tag to slots 3 and 4 of the array that mapBindings
     * fills.
     */
    public static final SparseIntArray VIEW_IDS;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    public final AppCompatButton favoriteButton;
    public final ClickCallback favoriteClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.empty_view, 3);
        sparseIntArray.put(R.id.favorite_progress_bar_circular, 4);
    }

    public FavoritesBinding(View view) {
        // The count 5 covers the tagged slots 0 to 2 and the two id slots that come from VIEW_IDS.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private FavoritesBinding(View view, Object[] objArr) {
        super(null, view, (RecyclerView) objArr[1]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatButton appCompatButton = (AppCompatButton) objArr[2];
        this.favoriteButton = appCompatButton;
        appCompatButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.favoriteClickListener = new ClickCallback(this, 1, 2);
        // Overwrites the -1 above with bit 8 alone, the full-rebind bit, so the first
        // executeBindings pass takes every step.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
    }

    @Override
    public final void executeBindings() {
        long j;
        // Bits are read and cleared under the same lock that onFieldChange and invalidateAll use.
        // A change that lands during evaluation therefore sets fresh bits for a later pass instead
        // of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 13 is bits 1, 4 and 8, so a change on registration 0 (bit 1) or a full rebind (bit
        // 8) re-runs the first two steps. The listener below needs bit 8: with bit 1 alone, 1 & 13
        // = 1 but 1 & 8 = 0, so it is not set again.
        if ((j & 13L) != 0L) {
            updateLiveDataRegistration(0, null);
        }
        if ((j & 13L) != 0L) {
            BindingAdapters.setFullScreenHeight(this.recyclerView, false, null);
        }
        if ((j & 8L) != 0L) {
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Only field id 0, the whole-object change, marks bit 1. Any other field id is ignored
            // and reported as not handled.
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
