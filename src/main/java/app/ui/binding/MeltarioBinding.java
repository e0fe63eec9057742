/*
 * Concrete binding that maps six view slots, wires the included header binding and sizes the
 * header container through a binding adapter. Dirty bit 0 comes from a change on local field 0,
 * and bit 1 from invalidateAll. executeBindings takes and clears the flags under the lock, applies
 * the full-screen height only when bit 1 was set, then runs the header binding on every pass.
 * hasPendingBindings also asks the header, so pending work on either side is reported.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import quebec.artm.chrono.R;


import androidx.databinding.ViewDataBinding;


import app.bindings.BindingAdapters;

public final class MeltarioBinding extends MeltarioBaseBinding {
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MeltarioBinding(View view) {
        // Slot 1 is the container holding the layout_meltario_header include at slot 2. Slots 3 to
        // 5 are found by id through viewIdMap, and slot 0 is kept as headerContainer.
        this(view, ViewDataBinding.mapBindings(null, view, 6, includedLayouts, viewIdMap));
    }

    private MeltarioBinding(View view, Object[] objArr) {
        super(null, view, (ConstraintLayout) objArr[1], (ImageButton) objArr[3], (ViewPager2) objArr[5], (TabLayout) objArr[4], (AbstractViewBinding) objArr[2]);
        this.dirtyFlags = -1;
        container.setTag(null);
        AbstractViewBinding header = headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        // Assigned after the super call because the base has no parameter for it. It is set before
        // invalidateAll, so a scheduled pass finds it.
        headerContainer = (ConstraintLayout) objArr[0];
        headerContainer.setTag(null);
        // Stores this binding as the root view's data-binding tag so it can be looked up from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() replaces the -1 with the rebind bit and also marks the header binding for rebind.
        invalidateAll();
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]  {"layout_meltario_header"}, new int[]  {2}, new int[]  {R.layout.layout_meltario_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.meltario_main_back_button, 3);
        viewIdMap.put(R.id.meltario_tabs, 4);
        viewIdMap.put(R.id.meltario_station_main_view_pager, 5);
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        switch (n) {
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1 << 0;
                        return true;
                    }
                }
                return false;

            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing in one locked block means changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is only set by a full rebind.
        if ((j & 2L) != 0) {
            // Example: right after construction the flags are 2, so this runs. A later header
            // change leaves only bit 0 set (value 1), so the height is not reapplied, but the
            // header still rebinds below.
            BindingAdapters.setFullScreenHeight(headerContainer, true, null);
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    public long dirtyFlags;

    public final ConstraintLayout headerContainer;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
