/*
 * Binds a clickable container holding one text view. A full invalidation (bit 0x4) clears the text
 * and attaches the single click callback, which is built with id 1.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ClickableLayoutBinding extends AbstractSingleTextBinding implements ClickHandler {
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final ClickCallback mCallback;

    public ClickableLayoutBinding(final View view) {
        // Maps two slots, the container at 0 and the text view at 1; no id-only views exist, so no
        // id table is passed.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private ClickableLayoutBinding(final View view, final Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        this.textView.setTag((Object) null);
        (this.container = (ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.mCallback = new ClickCallback(this, 1, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 0x6 fires on bit 0x2 or on a full invalidation (0x4), and either way the label text
        // is set to null.
        final long n = mDirtyFlags & 0x6L;
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
        // The listener is attached only on a full invalidation.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.container.setOnClickListener(this.mCallback);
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
            // Replaces any pending bits with 0x4, which satisfies both masks in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // No observables are registered, so no field change schedules a rebind.
        return false;
    }

    @Override
    public final void onClick(int n) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
