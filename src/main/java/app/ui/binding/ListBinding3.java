/*
 * Binds a RecyclerView to the message list held by the adapterHolder view model. executeBindings
 * registers that model's messageLiveData in slot 0 and passes its current value to
 * setRecyclerViewData. A change to that LiveData comes back through onFieldChange, sets bit 0x1
 * and leads to a fresh pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import agency.messages.AgencyMessageViewModel;
import app.bindings.BindingAdapters;

public final class ListBinding3 extends AbstractRecyclerBinding {
    public long mDirtyFlags;

    public ListBinding3(final Object o, final View view, final RecyclerView recyclerView) {
        super(o, view, recyclerView);
    }

    public ListBinding3(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    /**
     * A single slot holds the RecyclerView.
     */
    private ListBinding3(View root, Object[] bindings) {
        this(null, root, (RecyclerView) bindings[0]);
        this.mDirtyFlags = -1L;
        ((RecyclerView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AgencyMessageViewModel adapterHolder = this.adapterHolder;
        // Mask 0x7 fires on a LiveData change (0x1), on bit 0x2 or on a full invalidation (0x4).
        final long n = mDirtyFlags & 0x7L;
        List d = null;
        if (n != 0x0L) {
            MutableLiveData messageLiveData;
            if (adapterHolder != null) {
                messageLiveData = adapterHolder.messageLiveData;
            } else {
                messageLiveData = null;
            }
            this.updateLiveDataRegistration(0, messageLiveData);
            if (messageLiveData != null) {
                // A null holder or LiveData leaves the list null, and that null is still passed on
                // below.
                d = (List) messageLiveData.getValue();
            }
        }
        if (n != 0x0L) {
            BindingAdapters.setRecyclerViewData(this.recyclerView, d);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so a full invalidation rebinds the list.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeAdapterHolderMessageLiveData((MutableLiveData) o, n2);
    }

    private boolean onChangeAdapterHolderMessageLiveData(final MutableLiveData liveData, final int n) {
        // Only field id 0 marks the list dirty; returning true lets the base class schedule the
        // rebind.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
