/*
 * Shows the profile name of a ProfileViewModel as the collapsing toolbar's title. setViewModel, or
 * setVariable with id 1, stores the view model, sets a dirty bit and requests a rebind. The
 * profile name's LiveData also sets a bit when its value changes, through onFieldChange.
 * executeBindings then clears the flags under the lock, re-reads the name and sets the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.login2.ProfileViewModel;
import quebec.artm.chrono.R;

/**
 * The account screen's frame: the collapsing toolbar shows the profile name of the view model;
 * the account screens themselves are in the nav host below it. Bit 1 is the profile name, bit 2
 * the view model, bit 4 a full rebind.
 */
public final class ActivityAccountLayoutBinding extends CollapsingToolbarBaseBinding {
    /**
     * Slot numbers for the views reached by id; slot 0 is the root CoordinatorLayout, so five
     * slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.account_app_bar, 1);
        sViewsWithIds.put(R.id.account_collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.account_toolbar, 3);
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
    }

    public ActivityAccountLayoutBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ActivityAccountLayoutBinding(View root, Object[] bindings) {
        super(null, root, (AppBarLayout) bindings[1], (Toolbar) bindings[3], (CollapsingToolbarLayout) bindings[2]);
        // All bits start set, but the invalidateAll call below replaces them with the full-rebind
        // bit 4.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setViewModel(final ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Property id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings, so only a new profile name
        // value sets bit 1 here.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel viewModel = this.viewModel;
        String profileName = null;
        // Mask 7 matches any of the three bits. Each pass re-registers field 0 on the current view
        // model's LiveData, so replacing the view model moves the observation to the new one. A
        // null view model unregisters it and leaves a null title.
        if ((dirtyFlags & 7L) != 0L) {
            MutableLiveData<String> name = viewModel != null ? viewModel.getProfileName() : null;
            updateLiveDataRegistration(0, name);
            profileName = name != null ? name.getValue() : null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.collapsingToolbar.setTitle(profileName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
