/*
 * Binds the station list layout: the constructor maps the root's tagged views into three public
 * view fields, then queues a first rebind. setVs stores the view model and raises a dirty bit,
 * while executeBindings only clears the flags because no view reads the variable. The flags are
 * read and written under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dralarix.DralaRixViewModel;
import quebec.artm.chrono.R;

/**
 * Generated code of the data-binding compiler, written here as source: the binding of
 * fragment_vehicle_sharing_stations (the bike-share station list). Its views are looked up by id;
 * the screen fills them itself, so its variable [vs] binds no expression. Bit 1 is the variable,
 * bit 2 a full rebind.
 */
public class FragmentVehicleSharingStationsBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is the index that id's view takes in the array mapBindings fills; index 0 is
        // the root, so the count passed to mapBindings is 4.
        viewsWithIds.put(R.id.n_navigation_header, 1);
        viewsWithIds.put(R.id.compose_empty_state, 2);
        viewsWithIds.put(R.id.rv_drala_rix_stations, 3);
    }

    public final TextView nNavigationHeader;
    public final ComposeView composeEmptyState;
    public final RecyclerView rvDralaRixStations;
    private DralaRixViewModel mVs;
    /**
     * Minus one sets every bit, so the binding starts with pending work; the constructor's
     * invalidateAll then narrows it to exactly 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentVehicleSharingStationsBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private FragmentVehicleSharingStationsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nNavigationHeader = (TextView) bindings[1];
        this.composeEmptyState = (ComposeView) bindings[2];
        this.rvDralaRixStations = (RecyclerView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DralaRixViewModel getVs() {
        return this.mVs;
    }

    public void setVs(DralaRixViewModel vs) {
        this.mVs = vs;
        synchronized (this) {
            // OR keeps a pending full rebind: setting the variable before the first bind turns 2
            // into 3.
            this.mDirtyFlags |= 1L;
        }
        // 1 is the variable's id, the same one setVariable matches.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because a full rebind already covers the variable's bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from mVs, so binding only marks the work done and hasPendingBindings
            // turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setVs((DralaRixViewModel) variable);
            return true;
        }
        // Any other id is not this layout's variable, so the caller learns it was not taken.
        return false;
    }
}
