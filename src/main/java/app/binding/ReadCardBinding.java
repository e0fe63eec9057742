/*
 * Binds the card reading layout, a ComposeView and a card status image. No variables or LiveData
 * are bound, so each pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;
import androidx.databinding.ViewDataBinding;

public final class ReadCardBinding extends ReadCardBindingBase {
    /**
     * Slot 1 of the three-slot bindings array is the compose view and slot 2 is the status image;
     * slot 0, the root layout, comes from its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.read_card_compose_view, 1);
    sViewsWithIds.put(R.id.img_card_status, 2);
    }

    public ReadCardBinding(@NonNull final View root) {
        this(null, root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ReadCardBinding(final Object bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1]);
        // Every bit is set here, but invalidateAll() at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Set after super() because the base leaves imgCardStatus non-final and outside its
        // constructor.
        this.imgCardStatus = (android.widget.ImageView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pass as pending; executeBindings has nothing to update.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
