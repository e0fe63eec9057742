/*
 * Binds a static header layout that has no variables. The view constructor maps three slots,
 * clears the root's tag, stores itself as the root's binding and schedules a first pass that only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;
import androidx.databinding.ViewDataBinding;

public final class MeltarioVehicleBinding extends AbstractViewBinding {
    /**
     * Slot indexes for the header icon and title views; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.meltario_vehicles_header_icon_imageView, 1);
        sViewsWithIds.put(R.id.meltario_vehicles_header_title_textView, 2);
    }

    public MeltarioVehicleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private MeltarioVehicleBinding(View root, Object[] bindings) {
        // Routes through AbstractViewBinding with a null binding component and no observable
        // slots.
        super(root, 0, null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        View view = root;
        // Storing the binding under the library's dataBinding tag lets it be looked up again from
        // the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
