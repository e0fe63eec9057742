package app.ui.binding;

import androidx.databinding.Observable;

/**
 * Runs when an included binding notifies its listeners. Index 0 pulls from headerView; any other
 * index pulls from footerView.
 */
public final class RecoveryActionCallback extends Observable.OnPropertyChangedCallback {
    public final int index;
    public final RecoveryEmailBinding owner;

    public RecoveryActionCallback(RecoveryEmailBinding owner2, int index2) {
        this.index = index2;
        this.owner = owner2;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        switch (this.index) {
            case 0:
                // Copies the include's view model back into the owner when it differs (the owner's
                // own rebind hands it to the include, which notifies again): setBookingViewModel
                // then marks bit 8 and requests a rebind.
                if (this.owner.viewModel != this.owner.headerView.mViewModel) this.owner.setBookingViewModel(this.owner.headerView.mViewModel);
                return;
            default:
                if (this.owner.viewModel != this.owner.footerView.viewModel) this.owner.setBookingViewModel(this.owner.footerView.viewModel);
                return;
        }
    }
}
