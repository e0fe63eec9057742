/*
 * Binds a tutorial layout of a ViewPager with a TabLayout. It has no binding expressions, so it
 * only locates the three views and tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import quebec.artm.chrono.R;

/**
 * Has no observed values: o() never marks anything dirty and f() only clears the flags, so the
 * only bit ever used is 0x1 from invalidateAll().
 */
public final class TutorialBinding extends ViewPagerTabsBinding {

    /**
     * The pager and the tab layout are found by id at slots 1 and 2. Slot 0, the container, is
     * found through its layout tag, which is why only its tag is cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tutorial_pager, 1);
        sViewsWithIds.put(R.id.tutorial_pager_tab_layout, 2);
    }

    public long mDirtyFlags;

    /**
     * The constructor does not call invalidateAll(), so mDirtyFlags stays 0 and j() returns false until invalidateAll()
     * runs.
     */
    public TutorialBinding(final Object bindingComponent, final View rootView, final ConstraintLayout tutorialContainer, final ViewPager tutorialPager, final TabLayout tutorialPagerTabLayout) {
        super(bindingComponent, rootView, tutorialContainer, tutorialPager, tutorialPagerTabLayout);
    }

    public TutorialBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private TutorialBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (ViewPager) bindings[1], (TabLayout) bindings[2]);
        // invalidateAll() overwrites this with 0x1 right away, so the value -1 never reaches a
        // binding pass.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is nothing to mark, and returning false
        // schedules no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
