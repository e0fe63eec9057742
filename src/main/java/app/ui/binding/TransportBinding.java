/*
 * Binds the transport filter layout, whose views are all reached through ids and carry no binding
 * expressions. A pass only clears the dirty flags; invalidateAll sets bit 0x1, so a pass stays
 * pending until it runs. The bus, metro and train switches, the four dividers and the validate
 * button are exposed through the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class TransportBinding extends TransportBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 1);
        TransportBinding.sViewsWithIds.put(R.id.tv_bus, 2);
        TransportBinding.sViewsWithIds.put(R.id.tv_metro, 3);
        TransportBinding.sViewsWithIds.put(R.id.tv_train, 4);
        TransportBinding.sViewsWithIds.put(R.id.reveal_witch_train, 5);
        TransportBinding.sViewsWithIds.put(R.id.reveal_witch_metro, 6);
        TransportBinding.sViewsWithIds.put(R.id.reveal_witch_bus, 7);
        TransportBinding.sViewsWithIds.put(R.id.divider2, 8);
        TransportBinding.sViewsWithIds.put(R.id.divider3, 9);
        TransportBinding.sViewsWithIds.put(R.id.divider4, 10);
        TransportBinding.sViewsWithIds.put(R.id.divider1, 11);
        TransportBinding.sViewsWithIds.put(R.id.btn_validate_transport, 12);
    }

    public TransportBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, TransportBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private TransportBinding(final View view, final Object[] bindings) {
        // The slot mapping runs crosswise: divider1 is slot 11 and divider2 to divider4 are slots
        // 8 to 10. Slot 7 (reveal_witch_bus) becomes busSwitch, slot 6 metroSwitch and slot 5
        // trainSwitch.
        super(null, view, (AppCompatButton) bindings[12], (View) bindings[11], (View) bindings[8], (View) bindings[9], (View) bindings[10], (SwitchMaterial) bindings[7], (SwitchMaterial) bindings[6], (SwitchMaterial) bindings[5]);
        // The four text views are read but kept only as locals.
        final TextView busLabel = (TextView) bindings[2];
        final TextView metroLabel = (TextView) bindings[3];
        final TextView titleLabel = (TextView) bindings[1];
        final TextView trainLabel = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // No observables are registered, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
