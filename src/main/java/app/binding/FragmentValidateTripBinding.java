/*
 * Binds the validate-trip sheet's views to a ValidateTripViewModel. The view model is set through
 * setViewModel or setVariable(1). Loading and ticket data reach the binding through onFieldChange
 * as bits 1 and 2. executeBindings reads and clears the flags, then rewrites the button, the texts
 * or both, depending on which mask the pending bits match.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.nav.trip.ValidateTripViewModel;
import app.nav.trip.ValidatedFareDataModel;

/**
 * The validate-trip sheet: the fare's description, the trips it has left and its ticket number,
 * and the validate button, disabled while the view model is loading. Bit 1 is loading, bit 2 the
 * ticket data, bit 4 the view model, bit 8 a full rebind.
 */
public final class FragmentValidateTripBinding extends ButtonPanelBaseBinding {
    public long mDirtyFlags;

    public FragmentValidateTripBinding(View root) {
        // The array has eight slots, indexes 0 to 7, and each one is cast in the next constructor.
        this(root, mapBindings(null, root, 8, null, null));
    }

    private FragmentValidateTripBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[7], (ConstraintLayout) bindings[0],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.container.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Queues the first full bind, with flag 8.
        invalidateAll();
    }

    public final void setViewModel(final ValidateTripViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them. Flag 8 lies in both mask
            // 13 and mask 14, so the next pass rewrites every bound view.
            this.mDirtyFlags = 8L;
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
        // Only a change of the whole value (fieldId 0) counts, and only in slot 0 (loading) or
        // slot 1 (ticket data). Slot 0 sets bit 1 and slot 1 sets bit 2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means that a change arriving during
            // the pass sets fresh bits, which another pass then picks up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ValidateTripViewModel viewModel = this.viewModel;
        boolean loading = false;
        ValidatedFareDataModel ticket = null;
        // Mask 13 is 1, 4 and 8: loading changed, the view model changed, or a full rebind. For
        // example, setViewModel sets flag 4, which matches both 13 and 14.
        if ((dirtyFlags & 13L) != 0L) {
            MutableLiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
            // Points slot 0 at the current view model's loading data, so its later changes come
            // back as bit 1.
            updateLiveDataRegistration(0, loadingData);
            // safeUnbox turns a null into false, so with no view model or no value the button
            // stays enabled.
            loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
        }
        // Mask 14 is 2, 4 and 8: the ticket changed, the view model changed, or a full rebind.
        if ((dirtyFlags & 14L) != 0L) {
            MutableLiveData<ValidatedFareDataModel> ticketData = viewModel != null ? viewModel.getTicketData() : null;
            updateLiveDataRegistration(1, ticketData);
            ticket = ticketData != null ? ticketData.getValue() : null;
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.button.setEnabled(!loading);
        }
        if ((dirtyFlags & 14L) != 0L) {
            // A null ticket clears all three texts.
            TextViewBindingAdapter.setText(this.firstText, ticket != null ? ticket.getDescription() : null);
            TextViewBindingAdapter.setText(this.secondText, ticket != null ? ticket.getTripLeftString() : null);
            TextViewBindingAdapter.setText(this.thirdText, ticket != null ? ticket.getTicketNumber() : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((ValidateTripViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
