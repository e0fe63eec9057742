/*
 * Keeps a RecyclerView's data in step with a card view model's cards LiveData. executeBindings
 * registers that LiveData on slot 0, so each value change comes back through onFieldChange as bit
 * 0x1 and the next pass hands the current list to BindingAdapters.setRecyclerViewData.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.cardinfo.CardViewModel;

import java.util.List;

/**
 * Feeds the CardViewModel cards list into recyclerView. dirtyFlags starts at 0, and the
 * constructor does not call invalidateAll().
 */
public final class ListItemBinding extends ListBinding2 {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardViewModel viewModel = this.viewModel;
        // 0x7 = 0x1 | 0x2 | 0x4, and invalidateAll() sets 0x4. A missing view model or a missing value passes
        // null to the adapter.
        long cardsFlags = dirtyFlags & 0x7L;
        List cards = null;
        if (cardsFlags != 0L) {
            androidx.lifecycle.MutableLiveData cardsData;
            if (viewModel != null) {
                cardsData = viewModel.cards;
            } else {
                cardsData = null;
            }
            // Registering on every pass keeps slot 0 on the current view model's cards LiveData;
            // passing null removes the old observer.
            updateLiveDataRegistration(0, cardsData);
            if (cardsData != null) {
                cards = (List) cardsData.getValue();
            }
        }
        if (cardsFlags != 0L) {
            // Example: the list changes, onFieldChange sets 0x1, 0x1 & 0x7 is non-zero, and the
            // new list is read and passed on.
            BindingAdapters.setRecyclerViewData(this.recyclerView, cards);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered; field id 0 is the whole-value change a LiveData reports, and
        // other ids leave the flags untouched.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Stores the view only; this path neither clears the binding tags nor queues a first pass.
     */
    public ListItemBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    public ListItemBinding(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ListItemBinding(View root, Object[] bindings) {
        this(null, root, (RecyclerView) bindings[0]);
        // Sets every bit before invalidateAll() narrows the flags to the full-refresh bit 0x4.
        this.dirtyFlags = -1L;
        ((RecyclerView) bindings[0]).setTag(null);
        // setRootTag ties this binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the view model reaches this class through the inherited
        // field.
        return false;
    }
}
