/*
 * Shows an address card over a map for EvdaFenViewModel. A loading flag sets the visibility of
 * four views, the address LiveData fills the detail text, and a click on the card posts the view
 * model's selected place. onFieldChange and setEvdaFenViewModel OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-registers and reads only the
 * LiveData whose mask matches, and then updates the views. The click listener is attached only on
 * a full rebind, and onClick reads the view model at the moment of the click.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.bindings.BindingAdapters;
import evdafen.EvdaFenViewModel;
import evdafen.PlaceOnMap;
import quebec.artm.chrono.R;

/**
 * Binds the address-on-map screen to EvdaFenViewModel. Bits: 0x1 isLoading, 0x2
 * addressLiveData, 0x8 full rebind from invalidateAll(). 0x4 is part of both group masks, 0xd and 0xe.
 */
public final class MapBinding extends AbstractStationBinding implements ClickHandler {

    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array: the map frame at 6, the map at 7 and the two floating buttons at 8 and 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_frame_new, 6);
        sViewsWithIds.put(R.id.map_new, 7);
        sViewsWithIds.put(R.id.fab_close, 8);
        sViewsWithIds.put(R.id.fab_my_location, 9);
    }

    public final ClickCallback mListener;

    /**
     * All bits start set, but the constructor's invalidateAll() replaces them with 0x8 before any
     * binding pass.
     */
    public long mDirtyFlags = -1L;

    public MapBinding(final View rootView) {
        // 10 is the size of the bindings array. Slots 0 to 5 are found through layout tags and
        // slots 6 to 9 through sViewsWithIds.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 10, null, sViewsWithIds));
    }

    private MapBinding(final Object bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (FloatingActionButton) bindings[8], (FloatingActionButton) bindings[9], (FrameLayout) bindings[6]);
        // The tags on the six tagged views are cleared once mapBindings has used them to find
        // those views.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the binding can be
        // looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This listener is attached to rootLayout only when bit 0x8 is set in executeBindings.
        this.mListener = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. 0x8 alone passes both 0xd and 0xe, so both LiveData are
            // reread and the listener is reattached.
            mDirtyFlags = 0x8L;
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
        // Slot 0 is isLoading and slot 1 is addressLiveData, matching the
        // updateLiveDataRegistration calls. Only fieldId 0 marks a bit, and returning true
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together under the lock, so a change made during the
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works on a single reference.
        EvdaFenViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingValue = false;
        boolean viewModelIsLoadingNot = false;
        java.lang.String viewModelAddressLiveData2 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. safeUnbox turns a null LiveData or a null value into false, so
            // with no view model the views get the not-loading values.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateLiveDataRegistration(0, viewModelIsLoading);


                    // read viewModel.isLoading's value
                    viewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);


                    // read !viewModel.isLoading's value
                    viewModelIsLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsLoadingValue);
            }
            // 0xe is 0x2|0x4|0x8. An address change alone sets 0x2, which skips the isLoading
            // block because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.MutableLiveData viewModelAddressLiveData1 = null;
                    if (viewModel != null) {
                        // read viewModel.addressLiveData
                        viewModelAddressLiveData1 = viewModel.getAddressLiveData();
                    }
                updateLiveDataRegistration(1, viewModelAddressLiveData1);


                    if (viewModelAddressLiveData1 != null) {
                        // read viewModel.addressLiveData's value
                        viewModelAddressLiveData2 = (java.lang.String) viewModelAddressLiveData1.getValue();
                    }
            }
        }
        // iconImage, titleText and detailText get the loading value and subtitleText gets its
        // negation. For example, isLoading true gives subtitleText false and the other three true.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.iconImage, viewModelIsLoadingValue);
            BindingAdapters.setVisible(this.titleText, viewModelIsLoadingValue);
            BindingAdapters.setVisible(this.subtitleText, viewModelIsLoadingNot);
            BindingAdapters.setVisible(this.detailText, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // setEvdaFenViewModel sets only 0x4, so replacing the view model does not reattach
            // this listener.
            this.rootLayout.setOnClickListener(this.mListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // detailText gets the address here and its visibility from isLoading above. A missing
            // address is passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelAddressLiveData2);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        EvdaFenViewModel viewModel = mViewModel;
        // sourceId is not read, so every click takes the same path. Nothing happens when there is
        // no view model or no selected place.
        if (viewModel != null) {
            // viewModel.selectedPlace
            PlaceOnMap viewModelSelectedPlace = viewModel.getSelectedPlace();
            if (viewModelSelectedPlace != null) {
                // The selected PlaceOnMap is set as the value of the LiveData from
                // getErrorLiveData, and that LiveData's observers receive it.
                viewModel.getErrorLiveData().setValue(viewModelSelectedPlace);
            }
        }
    }

    public EvdaFenViewModel getEvdaFenViewModel() {
        return mViewModel;
    }

    /**
     * Only bit 0x4 is added. It passes both group masks, so both LiveData are re-registered
     * against the new view model. Unlike a full rebind, the click listener is not reattached, and
     * no property change is notified.
     */
    public void setEvdaFenViewModel(EvdaFenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the view model can only be set through
        // setEvdaFenViewModel.
        return false;
    }
}
