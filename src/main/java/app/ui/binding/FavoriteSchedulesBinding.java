package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

import app.continuation.z0_2;

/**
 * One included chip layout. Bit 0 marks a change in it, and bit 1 marks a full rebind.
 */
public final class FavoriteSchedulesBinding extends FavoriteSchedulesBaseBinding {
    public FavoriteSchedulesBinding(Object obj, View view, ChipFilterBinding chipFilterBinding, ConstraintLayout constraintLayout) {
        super(obj, view, chipFilterBinding, constraintLayout);
    }

    public static final z0_2 includedLayouts;

    public long dirtyFlags;

    static {
        includedLayouts = new z0_2(2);
        includedLayouts.z(0, new int[]  {1}, new int[]  {R.layout.chips_favorites_schedules}, new String[]  {"chips_favorites_schedules"});
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.schedulesBinding.g();
    }

    @Override
    public final boolean o(int n, int n2, Object obj) {
        switch (n) {
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1 << 0;
                        return true;
                    }
                }
                return false;

            default:
                return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigning drops any pending bit 0. The included chip binding is asked to rebind as
            // well.
            this.dirtyFlags = 1 << 1;
        }
        this.schedulesBinding.k();
        r();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the chip binding counts as pending here too.
        if (this.schedulesBinding.j()) {
            return true;
        } else {
            return false;
        }
    }
}
