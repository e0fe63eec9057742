/*
 * Binds the fare purchase screen to a ChooseTransitFareViewModel through four LiveData. faresList
 * and selectedFares go together into the RecyclerView, enabled sets the action button's enabled
 * state, and isUserLogged goes to the header's setVisible. Each LiveData change, setViewModel and
 * invalidateAll set a bit in mDirtyFlags and request a rebind; executeBindings then updates only
 * the views whose mask meets those bits. The action button's listener is mCallback1, built with
 * this binding, and this binding's onClick starts the account check in the view model's coroutine
 * scope.
 */
package app.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import quebec.artm.chrono.R;
import app.binding.adapters.ViewBindingsKt;
import app.card.model.ChooseTransitFareViewModel;
import app.card.model.CreateAccountCheckLambdaKt;
import androidx.databinding.ViewDataBinding;

public final class PurchasableTransitFareBinding extends PurchasableTransitFareBindingBase implements ClickHandler {
    /**
     * Maps six view ids to slots 4 to 9 of the ten-slot bindings array; slots 0 to 3 come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout headerContainer;

    /**
     * Attached to the action button only by a pass that has bit 32.
     */
    public final ClickCallback mCallback1;

    /**
     * Bits: 1 faresList, 2 selectedFares, 4 enabled and 8 isUserLogged changed; 16 view model
     * replaced; 32 full refresh.
     */
    public long mDirtyFlags;

    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.purchasable_transit_fare_term_of_use_textView, 4);
    sViewsWithIds.put(R.id.purchasable_transit_fare_header_container, 5);
    sViewsWithIds.put(R.id.purchasable_transit_fare_agency_logo_imageView, 6);
    sViewsWithIds.put(R.id.purchasable_transit_fare_agency_message, 7);
    sViewsWithIds.put(R.id.purchasable_transit_fare_agency_non_refundable, 8);
    sViewsWithIds.put(R.id.purchasable_transit_fare_loading_progressBar, 9);
    }

    public PurchasableTransitFareBinding(@NonNull final View root) {
        this(null, root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private PurchasableTransitFareBinding(final Object bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (RecyclerView) bindings[1], (View) bindings[4]);
        // Replaced by invalidateAll() below, which sets 32.
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerContainer = (ConstraintLayout) bindings[2];
        this.headerContainer.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before invalidateAll() is called, because the first full pass attaches it to the action
        // button.
        this.mCallback1 = new ClickCallback(this, 1, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 meets all three masks (51, 56, 52) and is the only bit that sets the click
            // listener, so the first pass also wires the button.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the first argument of updateLiveDataRegistration() in f(): 0 is faresList, 1 selectedFares,
        // 2 enabled and 3 isUserLogged. Only fieldId 0 marks anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFaresList(fieldId);
            case 1:
                return onChangeViewModelSelectedFares(fieldId);
            case 2:
                return onChangeViewModelEnabled(fieldId);
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                            this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Local field 0; bit 1 reaches only mask 51, so the lists are redrawn while the button and the
     * header are left alone.
     */
    public final boolean onChangeViewModelFaresList(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1; bit 2 also reaches only mask 51, so both lists are read and submitted again
     * together.
     */
    public final boolean onChangeViewModelSelectedFares(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2; bit 4 reaches only mask 52, the button's enabled state.
     */
    public final boolean onChangeViewModelEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelFaresListValue = null;
        boolean viewModelEnabledGetValue = false;
        MutableLiveData viewModelSelectedFares = null;
        MutableLiveData viewModelFaresList = null;
        ChooseTransitFareViewModel viewModel = mViewModel;
        boolean viewModelIsUserLoggedGetValue = false;
        MutableLiveData viewModelEnabled = null;
        MutableLiveData viewModelIsUserLogged = null;
        List viewModelSelectedFaresValue = null;
        // Masks: 51 = 32|16|2|1 for the lists, 56 = 32|16|8 for the header, 52 = 32|16|4 for the
        // button; 63 is all bits.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 51) != 0) {

                    if (viewModel != null) {
                        viewModelFaresList = viewModel.faresList;
                        viewModelSelectedFares = viewModel.selectedFares;
                    }
                    // Registrations follow the current view model; with none, null is registered,
                    // which ends observation of the old LiveData.
                    this.updateLiveDataRegistration(0, viewModelFaresList);
                    this.updateLiveDataRegistration(1, viewModelSelectedFares);


                    if (viewModelFaresList != null) {
                        viewModelFaresListValue = (List) viewModelFaresList.getValue();
                    }


                    if (viewModelSelectedFares != null) {
                        viewModelSelectedFaresValue = (List) viewModelSelectedFares.getValue();
                    }
            }
            if ((dirtyFlags & 56) != 0) {

                    if (viewModel != null) {
                        viewModelIsUserLogged = viewModel.isUserLogged();
                    }
                    this.updateLiveDataRegistration(3, viewModelIsUserLogged);


                    // A null LiveData or a null value unboxes to false for the header.
                    viewModelIsUserLoggedGetValue = ViewDataBinding.safeUnbox(viewModelIsUserLogged != null ? (Boolean) viewModelIsUserLogged.getValue() : null);
            }
            if ((dirtyFlags & 52) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.enabled;
                    }
                    this.updateLiveDataRegistration(2, viewModelEnabled);


                    // Likewise null gives false, so the button stays disabled until enabled holds
                    // true.
                    viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 52) != 0) {
                this.actionButton.setEnabled(viewModelEnabledGetValue);
        }
        // setViewModel alone (bit 16) does not reattach the listener; onClick reads mViewModel at
        // tap time, so the listener needs no rewiring.
        if ((dirtyFlags & 32) != 0) {
                this.actionButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 56) != 0) {
                ViewBindingsKt.setVisible(this.headerContainer, viewModelIsUserLoggedGetValue);
        }
        if ((dirtyFlags & 51) != 0) {
                // Example: selectedFares changes, so dirty is 2. Then 2 & 51 is 2 while masks 52
                // and 56 give 0, so only the list is resubmitted. A null list value is passed on
                // as null.
                ViewBindingsKt.submitConcatList(this.recyclerView, viewModelFaresListValue, viewModelSelectedFaresValue);
        }
    }

        @Override
        public final void onClick(int sourceId) {
            // Read at tap time; with no view model set, the tap does nothing.
            final ChooseTransitFareViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Launches with the view model as the CoroutineScope, an empty context and default
                // start; the coroutine calls createAccountCheck on that view model.
                kotlinx.coroutines.BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CreateAccountCheckLambdaKt.createAccountCheck(viewModel, continuation));
            }
        }

    public final ChooseTransitFareViewModel getViewModel() {
        return mViewModel;
    }

    /** The choice's view model, whose lists, total and buy button the screen shows. */
    public final void setViewModel(ChooseTransitFareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 meets all three masks, so all four LiveData are re-registered and re-read.
            mDirtyFlags |= 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted; the view model is set only through setViewModel.
        return false;
    }
}
