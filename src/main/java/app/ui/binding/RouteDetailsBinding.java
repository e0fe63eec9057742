/*
 * Drives a location screen from NearbyViewModel through three observables: a boolean
 * lastLocationState, a text locationState and a loadingFlag. Each change sets a dirty bit through
 * onFieldChange. executeBindings later takes the mask and re-reads the observables whose bits are
 * set. It then updates a label's visibility, the title text and the content container's
 * visibility. The full-rebind bit also stretches the root to full-screen height, and the
 * constructor calls invalidateAll before any pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import quebec.artm.chrono.R;

import app.bindings.BindingAdapters;
import app.nearby.NearbyViewModel;

/**
 * Dirty bits are 1 lastLocationState, 2 locationState, 4 loadingFlag and 0x10 full rebind;
 * observer slots 0, 1 and 2 map to the first three.
 */
public final class RouteDetailsBinding extends StopListBinding {

    /**
     * Gives the untagged views fixed slots 4 to 8 in the array mapBindings fills; slots 0 to 3
     * come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.panel, 5);
        sViewsWithIds.put(R.id.place_headtext, 6);
        sViewsWithIds.put(R.id.btn_go, 7);
        sViewsWithIds.put(R.id.routes_list, 8);
    }
    // General
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final TextView bindingSelectedText;

    public RouteDetailsBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 9, null, sViewsWithIds));
    }

    private RouteDetailsBinding(View rootView, Object[] bindings) {
        // Slot 7 is the go button, 5 the panel, 2 the title text, 1 the content layout and 8 the
        // routes list.
        super(null, rootView, (AppCompatButton) bindings[7], (View) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindingSelectedText = (TextView) bindings[3];
        this.bindingSelectedText.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidateAll() sets only 0x10, so the first pass reads all three fields and applies the full-screen
        // height.
        invalidateAll();
    }

    /**
     * Slot 0: a whole-value change (fieldId 0) sets bit 1 and returns true so the base binding
     * schedules a rebind.
     */
    public final boolean onChangeLastLocationState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NearbyViewModel viewModel = this.viewModel;
        String viewModelLocationState;
        int contentLayoutVisibility;
        int bindingSelectedTextVisibility;
        // 0x1f spans every bit that any block below tests; when none is set, nothing is read or
        // applied.
        if ((0x1fL & dirtyFlags) != 0L) {
            long lastLocationStateDirty = dirtyFlags & 0x19L;
            if (lastLocationStateDirty != 0L) {
                androidx.databinding.ObservableField lastLocationState;
                if (viewModel != null) {
                    lastLocationState = viewModel.getLastLocationState();
                } else {
                    lastLocationState = null;
                }
                // Re-registration moves slot 0's observer onto the current view model's field, or
                // removes it when the view model is null.
                updateRegistration(0, lastLocationState);
                // A null field or value unboxes to false.
                boolean selectedShown = androidx.databinding.ViewDataBinding.safeUnbox(lastLocationState != null ? (Boolean) lastLocationState.get() : null);
                if (lastLocationStateDirty != 0L) {
                    dirtyFlags |= selectedShown ? 256L : 128L;
                }
                // View.GONE (8) when false and View.VISIBLE (0) when true; for example,
                // lastLocationState TRUE shows the label and null hides it.
                if (!selectedShown) {
                    bindingSelectedTextVisibility = 8;
                } else {
                    bindingSelectedTextVisibility = 0;
                }
            } else {
                bindingSelectedTextVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.databinding.ObservableField locationState;
                if (viewModel != null) {
                    locationState = viewModel.getLocationState();
                } else {
                    locationState = null;
                }
                updateRegistration(1, locationState);
                if (locationState != null) {
                    // The string goes to the title as is, including null.
                    viewModelLocationState = (String) locationState.get();
                } else {
                    viewModelLocationState = null;
                }
            } else {
                viewModelLocationState = null;
            }
            long loadingFlagDirty = dirtyFlags & 0x1cL;
            if (loadingFlagDirty != 0L) {
                androidx.databinding.ObservableBoolean loadingFlag;
                if (viewModel != null) {
                    loadingFlag = viewModel.getLoadingFlag();
                } else {
                    loadingFlag = null;
                }
                updateRegistration(2, loadingFlag);
                boolean viewModelLoadingFlag;
                if (loadingFlag != null) {
                    viewModelLoadingFlag = loadingFlag.get();
                } else {
                    viewModelLoadingFlag = false;
                }
                if (loadingFlagDirty != 0L) {
                    dirtyFlags |= viewModelLoadingFlag ? 64L : 32L;
                }
                // contentLayout is VISIBLE only while loadingFlag is true and GONE otherwise,
                // including when the view model is null.
                contentLayoutVisibility = viewModelLoadingFlag ? 0 : 8;
            } else {
                // These defaults are never applied, since each apply step below tests the same
                // mask as its compute block.
                contentLayoutVisibility = 0;
            }
        } else {
            viewModelLocationState = null;
            contentLayoutVisibility = 0;
            bindingSelectedTextVisibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Runs only on a full rebind, so the full-screen height is set once per invalidateAll
            // and not on every field change.
            BindingAdapters.setFullScreenHeight(this.mboundView0, true, null);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            this.bindingSelectedText.setVisibility(bindingSelectedTextVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLocationState);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags is -1 until invalidateAll runs, so a new binding reports pending work.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending field bits are replaced; 0x10 still makes every
            // block run because each mask includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean handled = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.databinding.ObservableBoolean loadingFlag = (androidx.databinding.ObservableBoolean) object;
                // Slot 2 handles the ObservableBoolean inline, marking bit 4 so the contentLayout
                // visibility is recomputed.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            androidx.databinding.ObservableField locationState = (androidx.databinding.ObservableField) object;
            return onChangeLocationState(fieldId);
        }
        androidx.databinding.ObservableField lastLocationState = (androidx.databinding.ObservableField) object;
        return onChangeLastLocationState(fieldId);
    }

    /**
     * Slot 1: bit 2 triggers a fresh read of the title string.
     */
    public final boolean onChangeLocationState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; viewModel is not assigned through this method.
        return false;
    }
}
