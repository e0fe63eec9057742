/*
 * Binds a flex item card by handing the item and the flex view model down to an included item
 * layout's binding and turning a card tap into a navigation event. The included binding is created
 * by mapBindings from sIncludes, registered as a child, and flushed at the end of each
 * executeBindings pass through executeBindingsOn. invalidateAll and hasPendingBindings both reach
 * into it, so this binding counts as pending whenever the child does. It observes no LiveData of
 * its own.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chrono.artm.quebec.chronoutils.common.location.GeoLocation;
import app.ui.events.GoToTordeZa;
import chrono.meltario.flex.MeltarioFlexViewModel;
import chrono.meltario.flex.TordeZaItemDataModel;
import quebec.artm.chrono.R;

/**
 * Wraps an included item layout and forwards the view model and car item into it. Tapping the card
 * sends a GoToTordeZa event to searchResults.
 */
public final class FlexItemBinding extends CardBinding implements ClickHandler {
    /**
     * Three slots: 0 is the root ConstraintLayout, 1 the CardView that contains the include, and 2
     * the included layout's binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;
    public final StopInfoBindingBase2 includedItemBinding;
    public final ClickCallback clickHandler;

    static {
        String[] layouts = {"layout_item_flex"};
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.layout_item_flex});
    }

    public FlexItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
    }

    private FlexItemBinding(View root, Object[] bindings) {
        super(root, (CardView) bindings[1], (ConstraintLayout) bindings[0], null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.includedItemBinding = (StopInfoBindingBase2) bindings[2];
        // Registers the included binding as a child of this one when mapBindings produced it.
        if (this.includedItemBinding != null) {
            setContainedBinding(this.includedItemBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1; onClick ignores the id because the card is the only clickable view here.
        this.clickHandler = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Both the item and the view model must be set, otherwise the tap does nothing; the event
        // carries the item's car id and cachedLocation as it is at tap time, which may be null.
        MeltarioFlexViewModel secondViewModel = this.secondViewModel;
        TordeZaItemDataModel firstViewModel = this.firstViewModel;
        if (secondViewModel != null && firstViewModel != null) {
            androidx.lifecycle.MutableLiveData searchResults = secondViewModel.getSearchResults();
            GeoLocation cachedLocation = secondViewModel.cachedLocation;
            long carId = firstViewModel.getCarId();
            // setValue rather than postValue fits here because click handlers run on the main
            // thread.
            searchResults.setValue(new GoToTordeZa(carId, cachedLocation));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MeltarioFlexViewModel secondViewModel = this.secondViewModel;
        TordeZaItemDataModel firstViewModel = this.firstViewModel;
        // Bit 0x4 is in both masks and is the bit invalidateAll() sets, so a full refresh pushes both the item
        // and the view model into the included binding.
        long viewModelFlags = dirtyFlags & 0x5L;
        long itemFlags = dirtyFlags & 0x6L;
        // The card listener is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cardView.setOnClickListener(this.clickHandler);
        }
        // Only bit 0x2 or 0x4 pushes the item and only 0x1 or 0x4 pushes the view model; neither
        // 0x1 nor 0x2 is set in this class.
        if (itemFlags != 0L) {
            this.includedItemBinding.setPresenter(firstViewModel);
        }
        if (viewModelFlags != 0L) {
            this.includedItemBinding.setViewModel(secondViewModel);
        }
        // Runs the child's pending bindings now, so its views show the values just set in this
        // same pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(this.includedItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending also when only the included binding has work left.
        if (includedItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full refresh redoes the included layout's bindings
        // too.
        this.includedItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, since this binding registers no LiveData.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the item and view model reach this binding through the
        // inherited fields.
        return false;
    }
}
