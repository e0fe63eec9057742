/*
 * Binds the fare list screen to a ListTransitFareViewModel through three LiveData values. Purchase
 * permission controls the action button's visibility, list visibility controls the content layout,
 * and the item list is submitted to the RecyclerView. Each LiveData is registered under a local
 * field id (0, 1 or 2). A change arrives in onFieldChange, which sets the matching dirty bit so
 * that executeBindings rereads only that value. An included empty-state layout shares the view
 * model, lifecycle owner, invalidation and pending state with this binding.
 */
package app.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.binding.adapters.BaseViewModel;
import app.binding.adapters.ViewBindingsKt;
import app.button.model.ListTransitFareViewModel;
import app.navigation.BuyTransitFareNavTask;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;
public final class TransitFareListBinding extends ButtonListBinding implements ClickHandler {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final TransitFareBaseBinding emptyLayoutBinding;

    public long mDirtyFlags = -1;

    public final ConstraintLayout contentLayout;
    public final ClickCallback retryClickListener;

    static {
        sIncludes = new IncludedLayouts(6);
        // The empty-state layout is included in the root (slot 0), and its binding lands in slot
        // 4.
        sIncludes.setIncludes(0, new String[]{"layout_list_transit_fare_empty"}, new int[]{4}, new int[]{LayoutRes.layout_list_transit_fare_empty});
        sViewsWithIds = new SparseIntArray();
        // The progress bar is found by id and placed in slot 5, the last of six slots.
        sViewsWithIds.put(ResourceIds.transit_fare_loading_progressBar, 5);
    }

    public TransitFareListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private TransitFareListBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[3], (RecyclerView) bindings[1]);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyLayoutBinding = (TransitFareBaseBinding) bindings[4];
        // f(), j(), invalidateAll() and v() use this include without a null check, so the layout must always
        // contain it.
        TransitFareBaseBinding emptyLayout = this.emptyLayoutBinding;
        if (emptyLayout != null) {
            setContainedBinding(emptyLayout);
        }
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onClick ignores its id, so every tap on the action button leads to the same buy-fare
        // navigation.
        this.retryClickListener = new ClickCallback(this, 1, 3);
        invalidateAll();
    }

    /**
     * Called for local field 0, the purchase-permission LiveData. Only property id 0, a change of
     * the whole value, marks bit 1 and is reported as handled.
     */
    public final boolean onChangeLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int i) {
        BaseViewModel viewModel = this.viewModel;
        // With no view model set, the tap does nothing.
        if (viewModel != null) {
            BuyTransitFareNavTask task = new BuyTransitFareNavTask();
            viewModel.getNavigationEvents().setValue(task);
        }
    }

    // Dirty bits: 1 isAllowed, 2 isPurchasing, 4 items, 8 view model, 16 full rebind.
    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        List list;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListTransitFareViewModel viewModel = this.viewModel;
        List list2 = null;
        // Each mask combines a value's own bit with 8 and 16, and either of those two bits rereads
        // all three values. For example, a purchase-permission change gives j = 1, which matches
        // 25 but not 26 or 28, so only the action button's visibility is recomputed.
        if ((j & 31) != 0) {
            if ((j & 25) != 0) {
                // With a null view model, a null LiveData is registered, which drops the earlier
                // observation. safeUnbox then turns the null value into false, which hides the
                // button.
                MutableLiveData bool = viewModel != null ? viewModel.isPurchaseAllowed() : null;
                updateLiveDataRegistration(0, bool);
                z = ViewDataBinding.safeUnbox(bool != null ? (Boolean) bool.getValue() : null);
            } else {
                z = false;
            }
            if ((j & 26) != 0) {
                MutableLiveData bool2 = viewModel != null ? viewModel.isListVisible() : null;
                updateLiveDataRegistration(1, bool2);
                z2 = ViewDataBinding.safeUnbox(bool2 != null ? (Boolean) bool2.getValue() : null);
            } else {
                z2 = false;
            }
            if ((j & 28) != 0) {
                MutableLiveData list3 = viewModel != null ? viewModel.getItems() : null;
                updateLiveDataRegistration(2, list3);
                // A null LiveData gives a null list, which is still submitted below.
                if (list3 != null) {
                    list = (List) list3.getValue();
                } else {
                    list = null;
                }
                z3 = z;
                list2 = list;
            } else {
                z3 = z;
            }
        } else {
            z3 = false;
            z2 = false;
        }
        if ((25 & j) != 0) {
            ViewBindingsKt.setVisible(this.actionButton, z3);
        }
        if ((16 & j) != 0) {
            this.actionButton.setOnClickListener(this.retryClickListener);
        }
        if ((24 & j) != 0) {
            // The include receives the view model only when the view model or the full-rebind bit
            // changed (mask 24), not on a single value change.
            this.emptyLayoutBinding.setViewModel(viewModel);
        }
        if ((j & 26) != 0) {
            ViewBindingsKt.setVisible(this.contentLayout, z2);
        }
        if ((j & 28) != 0) {
            ViewBindingsKt.submitList(this.recyclerView, list2);
        }
        // Runs the include's own pending bindings on every pass, whether or not this binding had
        // dirty bits.
        executeBindingsOn(this.emptyLayoutBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (this.emptyLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The include is invalidated as well, so a full rebind refreshes both layouts.
        this.emptyLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z;
        // Local field 0 maps to bit 1, field 1 to bit 2 and field 2 to bit 4. Any other field, or
        // a non-zero property id, returns false.
        if (i != 0) {
            if (i == 1) {
                z = onChangeEmpty(i2);
            } else if (i != 2) {
                return false;
            } else {
                z = true;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    z = false;
                }
            }
        } else {
            z = onChangeLoading(i2);
        }
        return z;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include's LiveData registrations follow the same
        // lifecycle.
        this.emptyLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called for local field 1, the list-visibility LiveData; it marks bit 2 on a whole-value
     * change.
     */
    public final boolean onChangeEmpty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model cannot be set through this path.
        return false;
    }
}
