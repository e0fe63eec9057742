package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBinding;
import handlers.ClickHandler;
import listeners.ViewClickListener;
import tags.BindingTags;
import v4.TextBindingAdapters;

public final class ClickableLayoutBinding extends AbstractSingleTextBinding implements ClickHandler {
    /**
     * -1 until the constructor's invalidateAll sets the full-rebind bit 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final ViewClickListener mCallback;

    public ClickableLayoutBinding(final View view) {
        // Two slots: the container at 0 and the text view at 1. No views are mapped by id.
        this(view, ViewDataBinding.mapBindings(view, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private ClickableLayoutBinding(final View view, final Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        this.textView.setTag((Object) null);
        (this.container = (ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.mCallback = new ViewClickListener(this, 1, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x6 = 0x4 | 0x2; when either bit is set, the text is bound to null.
        final long n = mDirtyFlags & 0x6L;
        if (n != 0x0L) {
            TextBindingAdapters.setText(this.textView, null);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // Attached only on a full rebind (0x4).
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // No observable slots are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public final void onClick(final int n) {
    }
}
