/*
 * Binding for a favourites-schedules screen whose root holds a container with an included
 * chip-filter layout and a ViewPager2. On a full invalidation it calls
 * BindingAdapters.setFullScreenHeight on the root, and on every pass it runs the nested chip
 * binding's pending bindings. It keeps two dirty bits: 0x2 from invalidateAll and 0x1 from a
 * change reported for the chips binding. hasPendingBindings and invalidateAll both reach into the
 * nested binding, so the two act as one unit.
 */
package app.ui.binding;


import app.bindings.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class FavoritesSchedulesBinding extends PagerBinding   {
    public long mDirtyFlags = -1L;
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four array slots: 0 is the root, 1 the container that holds the include, 2 the included
        // chips binding and 3 the ViewPager2 found by id.
        sIncludes = new IncludedLayouts(4);
        String[] layouts = new String[]{"chips_favorites_schedules"};
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.chips_favorites_schedules});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view_pager, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public FavoritesSchedulesBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, sIncludes, sViewsWithIds));
    }

    // The views have to be looked up before the parent constructor runs.
    private FavoritesSchedulesBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ChipFilterBinding) bindings[2], (ConstraintLayout) bindings[1], (ViewPager2) bindings[3]);
        ViewDataBinding favoritesSchedulesFilterTabs = this.tabs;
        if (favoritesSchedulesFilterTabs != null) {
            // Links the chips binding to this one, so its rebind requests go through this
            // binding's rebind.
            setContainedBinding(favoritesSchedulesFilterTabs);
        }

        this.mainContainer.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.tabs.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object viewResId, int key) {
        boolean changed = false;
        // Only field 0, which holds the chips binding, is handled, and only key 0 sets bit 0x1;
        // any other index or key reports no change and schedules no rebind.
        if (index != 0) {
            return false;
        }
        ChipFilterBinding tabsBinding = (ChipFilterBinding) viewResId;
        if (key == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 0x2 is set only by invalidateAll, so the root height adapter runs on a full
        // invalidation and not when only the chips binding changed.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setFullScreenHeight(rootLayout, true, null);
        }
        executeBindingsOn(this.tabs);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
