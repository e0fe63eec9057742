/*
 * Binds a station booking card whose content is an included booking row binding. The booking and
 * the view model are stored here and passed on to the included binding during executeBindings. The
 * pass then runs the included binding's own bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding as well. A tap on the card posts a
 * NavigateToBookingEvent carrying the booking's id to the view model's loading LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.booking.BookingItemDataModel;
import app.meltario.booking.MeltarioStationBookingViewModel2;
import app.meltario.station.NavigateToBookingEvent;
import handlers.ClickHandler;
import k9.ClickCallback;
import quebec.artm.chrono.R;

/**
 * A station booking card: the included booking row gets the card's booking and view model. Bit 1
 * is a change in the included row, bit 2 the booking, bit 4 the view model, bit 8 a full rebind.
 * A tap on the card opens the booking's detail, as the vehicles' card (VehicleItemBinding) opens the vehicle's.
 */
public final class ItemCardCommautoStationBookingBinding extends CardBindingBase2 implements ClickHandler {
    public long mDirtyFlags;
    public final ClickCallback mCallback1;

    public ItemCardCommautoStationBookingBinding(View root) {
        // Three slots: root 0, card 1, and the included item_meltario_booking row in 2, as
        // declared by includes().
        this(root, mapBindings(null, root, 3, includes(), null));
    }

    private static IncludedLayouts includes() {
        IncludedLayouts includes = new IncludedLayouts(3);
        // The item_meltario_booking row sits in slot 2, inside the card of slot 1.
        includes.setIncludes(1, new String[]{"item_meltario_booking"}, new int[]{2},
                new int[]{R.layout.item_meltario_booking});
        return includes;
    }

    private ItemCardCommautoStationBookingBinding(View root, Object[] bindings) {
        // Slot 2 holds the included row's binding, which becomes the card field used below.
        super(null, root, (VehicleActionsBinding) bindings[2], (CardView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.card);
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callback sends source id 1, but onClick ignores the id because the card is the only
        // clickable view.
        this.mCallback1 = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    public final void setContentModel(final BookingItemDataModel contentModel) {
        this.contentModel = contentModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public final void setViewModel(final MeltarioStationBookingViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The included row is invalidated as well, so a full rebind refills it too.
        this.card.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either this binding or the included row counts as pending.
        return this.card.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included row's LiveData observations follow the same owner as this binding.
        this.card.setLifecycleOwner(owner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change sets bit 1, which matches none of the masks in executeBindings, so that pass
        // only runs the included binding.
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
        // The callback object is final, so it is attached only once, on the full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback1);
        }
        // Mask 10 is the booking bit 2 or the full-rebind bit 8, and mask 12 is the view-model bit
        // 4 or bit 8. For example, setViewModel alone gives flags 4: 4 & 10 = 0 and 4 & 12 = 4, so
        // only the secondary model is passed on.
        if ((dirtyFlags & 10L) != 0L) {
            this.card.setPrimaryModel(this.contentModel);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.card.setSecondaryModel(this.viewModel);
        }
        // Runs after the models are passed on, so the included row binds the new values in this
        // same pass.
        executeBindingsOn(this.card);
    }

    /** The card's tap: the bookings tab's view model posts the booking's detail (BookingsFragmentObserver kind 0). */
    @Override
    public final void onClick(int sourceId) {
        final BookingItemDataModel contentModel = this.contentModel;
        final MeltarioStationBookingViewModel2 viewModel = this.viewModel;
        // If the booking or the view model is still null, the tap does nothing.
        if (contentModel != null && viewModel != null) {
            viewModel.getLoading().setValue(new NavigateToBookingEvent(contentModel.getId()));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 2 match the ids passed to notifyPropertyChanged by the two setters.
        if (1 == variableId) {
            setContentModel((BookingItemDataModel) variable);
        } else if (2 == variableId) {
            setViewModel((MeltarioStationBookingViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }
}
