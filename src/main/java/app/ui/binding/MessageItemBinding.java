/*
 * Binds a message item layout that has no binding expressions: the icon and the message text are
 * only mapped by id, and a pass just clears the dirty flag. invalidateAll, called from the
 * constructor, sets bit 0x1 and requests that pass. onFieldChange and setVariable refuse every
 * input, so nothing else sets a bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.EmptyBinding;
import androidx.databinding.ViewDataBinding;

import quebec.artm.chrono.R;

public final class MessageItemBinding extends EmptyBinding {

    /**
     * Slots 1 and 2 hold the icon and the message text, found by id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.msg_icon, 1);
        VIEWS_WITH_IDS.put(R.id.msg, 2);
    }

    public MessageItemBinding(final View view) {
        // Three slots: 0 root linear layout, 1 icon, 2 message text.
        // Views only referenced by id are still type-checked.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, MessageItemBinding.VIEWS_WITH_IDS));
    }

    private MessageItemBinding(View view, Object[] bindings) {
        super(view, 0, null);
        // -1 keeps the binding pending until invalidateAll narrows the flags to 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing in the layout depends on data, so the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass clears the flag.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
