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
 * Binds the nearby panel to NearbyViewModel. Dirty bits are 1 lastLocationState, 2 locationState,
 * 4 loadingFlag and 0x10 full rebind. Observer slots 0, 1 and 2 follow the same order.
 */
public final class RouteDetailsBinding extends StopListBinding {

    /**
     * Indexes 4 to 8 must stay below the array size of 9 passed to n(). Index 0 is the root layout
     * and index 3 the selected text.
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
        Object[] bindings = u4.h0_2.n(rootView, 9, null, sViewsWithIds);
        AppCompatButton goButton = (AppCompatButton) bindings[7];
        ConstraintLayout header = (ConstraintLayout) bindings[4];
        View panel = (View) bindings[5];
        TextView titleText = (TextView) bindings[2];
        TextView placeHeadText = (TextView) bindings[6];
        // The go button from index 7, the panel from 5, the title from 2, the content layout from
        // 1 and the list from 8 go to the superclass in that order.
        super(null, rootView, goButton, panel, titleText, (ConstraintLayout) bindings[1], (RecyclerView) bindings[8]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindingSelectedText = (TextView) bindings[3];
        this.bindingSelectedText.setTag(null);
        this.bindingTitleText.setTag(null);
        this.contentLayout.setTag(null);
        rootView.setTag(w4.a_2.dataBinding, this);

        // k() sets only 0x10, so the first pass reads all three fields and applies the full-screen
        // height.
        k();
    }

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
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are swapped to zero under the lock, so changes marked meanwhile are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NearbyViewModel viewModel = this.viewModel;
        String viewModelLocationState;
        int contentLayoutVisibility;
        int bindingSelectedTextVisibility;
        // 0x1f spans bits 1 through 0x10. Each field mask also contains 8 and 0x10.
        if ((0x1fL & dirtyFlags) != 0L) {
            long lastLocationStateDirty = dirtyFlags & 0x19L;
            if (lastLocationStateDirty != 0L) {
                u4.l_2 lastLocationState;
                if (viewModel != null) {
                    lastLocationState = viewModel.lastLocationState;
                } else {
                    lastLocationState = null;
                }
                x(0, lastLocationState);
                boolean selectedShown = u4.h0_2.t(lastLocationState != null ? (Boolean) lastLocationState.b : null);
                if (lastLocationStateDirty != 0L) {
                    dirtyFlags |= selectedShown ? 256L : 128L;
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The selected text is hidden
                // unless lastLocationState is true.
                if (!selectedShown) {
                    bindingSelectedTextVisibility = 8;
                } else {
                    bindingSelectedTextVisibility = 0;
                }
            } else {
                bindingSelectedTextVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                u4.l_2 locationState;
                if (viewModel != null) {
                    locationState = viewModel.locationState;
                } else {
                    locationState = null;
                }
                x(1, locationState);
                if (locationState != null) {
                    viewModelLocationState = (String) locationState.b;
                } else {
                    viewModelLocationState = null;
                }
            } else {
                viewModelLocationState = null;
            }
            long loadingFlagDirty = dirtyFlags & 0x1cL;
            if (loadingFlagDirty != 0L) {
                u4.k_2 loadingFlag;
                if (viewModel != null) {
                    loadingFlag = viewModel.loadingFlag;
                } else {
                    loadingFlag = null;
                }
                x(2, loadingFlag);
                boolean viewModelLoadingFlag;
                if (loadingFlag != null) {
                    viewModelLoadingFlag = loadingFlag.b;
                } else {
                    viewModelLoadingFlag = false;
                }
                if (loadingFlagDirty != 0L) {
                    dirtyFlags |= viewModelLoadingFlag ? 64L : 32L;
                }
                // The content layout is visible only while loadingFlag is true. A null viewModel
                // counts as false and hides it.
                contentLayoutVisibility = viewModelLoadingFlag ? 0 : 8;
            } else {
                contentLayoutVisibility = 0;
            }
        } else {
            viewModelLocationState = null;
            contentLayoutVisibility = 0;
            bindingSelectedTextVisibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Applied only on a full rebind, always with the same arguments.
            BindingAdapters.setFullScreenHeight(this.mboundView0, true, null);
        }
        // The 0 fallbacks are never applied, because each setter runs under the same mask as its
        // computation.
        if ((0x19L & dirtyFlags) != 0L) {
            this.bindingSelectedText.setVisibility(bindingSelectedTextVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // A null viewModel or locationState passes null as the title text.
            v4.g_2.b(this.bindingTitleText, viewModelLocationState);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assignment discards pending bits. 0x10 alone still reaches every branch.
            mDirtyFlags = 16L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 marks a slot: slot 0 sets 1, slot 1 sets 2 and slot 2 sets 4. Other slots
        // return false.
        if (localFieldId != 0) {
            boolean handled = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                u4.k_2 loadingFlag = (u4.k_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            u4.l_2 locationState = (u4.l_2) object;
            return onChangeLocationState(fieldId);
        }
        u4.l_2 lastLocationState = (u4.l_2) object;
        return onChangeLastLocationState(fieldId);
    }

    public final boolean onChangeLocationState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
