package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.cardinfo.CardViewModel;

import java.util.List;

/**
 * Feeds the CardViewModel cards list into recyclerView. dirtyFlags starts at 0, and the
 * constructor does not call k().
 */
public final class ListItemBinding extends ListBinding2 {
    public long dirtyFlags;

    @Override
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardViewModel viewModel = this.viewModel;
        // 0x7 = 0x1 | 0x2 | 0x4, and k() sets 0x4. A missing view model or a missing value passes
        // null to the adapter.
        long cardsFlags = dirtyFlags & 0x7L;
        List cards = null;
        if (cardsFlags != 0L) {
            androidx.lifecycle.a1_2 cardsData;
            if (viewModel != null) {
                cardsData = viewModel.cards;
            } else {
                cardsData = null;
            }
            w(0, cardsData);
            if (cardsData != null) {
                // Throws ClassCastException if the held value is not a List.
                cards = (List) cardsData.d();
            }
        }
        if (cardsFlags != 0L) {
            BindingAdapters.setRecyclerViewData(this.recyclerView, cards);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local id 0 with field id 0 marks the cards dirty.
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

    public ListItemBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
}
