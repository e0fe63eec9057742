/*
 * Sets the list's height from the booking count of the view model held in favoritesViewModel. The
 * count LiveData is registered on slot 0 during executeBindings, its changes return through
 * onFieldChange as bit 0x1, and each pass that covers the count passes it to
 * BindingAdapters.setFullScreenHeight with true.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.booking.BookingViewModel;

import quebec.artm.chrono.R;

/**
 * Sizes recyclerView from the booking count. Like ListItemBinding, dirtyFlags starts at 0 and the
 * constructor does not call invalidateAll().
 */
public final class ProgressBarBinding extends RecyclerFrameBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 2 to 5 are found by id; slots 2 and 3 become the superclass's emptyView and
        // frameContainer.
        sViewsWithIds.put(R.id.progress_bar_container, 2);
        sViewsWithIds.put(R.id.horizontal_progress_bar_container, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.progress_bar_circular, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingViewModel viewModel = this.favoritesViewModel;
        // 0xb = 0x1 | 0x2 | 0x8. invalidateAll() sets 0x8, so a full refresh re-reads the count; bit 0x4 alone
        // does not trigger it.
        long bookingCountFlags = dirtyFlags & 0xbL;
        // Stays null when there is no view model or no value yet, and setFullScreenHeight then
        // receives null.
        Integer bookingCount = null;
        if (bookingCountFlags != 0L) {
            androidx.lifecycle.MutableLiveData bookingCountData;
            if (viewModel != null) {
                bookingCountData = viewModel.getBookingCount();
            } else {
                bookingCountData = null;
            }
            // Re-registering each pass follows a view model swap; a null argument removes the old
            // observer.
            updateLiveDataRegistration(0, bookingCountData);
            if (bookingCountData != null) {
                bookingCount = (Integer) bookingCountData.getValue();
            }
        }
        if (bookingCountFlags != 0L) {
            // Example: the count changes, onFieldChange sets 0x1, 0x1 & 0xb is non-zero, and the
            // new Integer is read and passed on.
            BindingAdapters.setFullScreenHeight(this.recyclerView, true, bookingCount);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local id 0 matches the updateLiveDataRegistration(0, ...) call in f().
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 is the whole-value change; other ids report no change and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    public ProgressBarBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                              FrameLayout frameContainer, ConstraintLayout contentContainer,
                              ConstraintLayout rootContainer) {
        // The rootContainer argument ends up in the superclass's emptyView field.
        super(bindingComponent, root, recyclerView, frameContainer, contentContainer, rootContainer);
    }

    public ProgressBarBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ProgressBarBinding(View root, Object[] bindings) {
        // Slot mapping: 1 is recyclerView, 3 frameContainer, 0 contentContainer, and 2 the view
        // passed as rootContainer.
        this(null, root, (RecyclerView) bindings[1], (FrameLayout) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2]);
        // All bits are set first, then invalidateAll() replaces them with 0x8.
        this.dirtyFlags = -1L;
        ((RecyclerView) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; favoritesViewModel is set through the inherited field.
        return false;
    }
}
