/*
 * Binds a station bookings screen to its view model. Four LiveData values drive the results list
 * and the visibility of the title, subtitle, both buttons and a layout, and two click callbacks
 * route taps to onClick. executeBindings registers each LiveData in its own slot, 0 to 3. A change
 * comes back through onFieldChange, which sets that slot's bit, and the next pass reads the value
 * and updates only the views gated by that bit. Bit 0x20 is a full invalidation and 0x10 sits in
 * every data mask, so either one refreshes everything.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bindings.BindingAdapters;
import app.meltario.booking.MeltarioStationBookingViewModel2;
import ui.bottomsheet.BottomSheetDataModel;
import ui.bottomsheet.ErrorType;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;
import app.meltario.station.NoArgsDirectionTwo;

public final class CommuteBookingsBinding extends AbstractResultsBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;

    static {
        // Maps the loading progress bar to slot 7 so mapBindings collects it, although it carries
        // no binding expression.
        sViewsWithIds.put(R.id.fragment_meltario_bookings_loading_progressBar, 7);
    }

    public CommuteBookingsBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, CommuteBookingsBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private CommuteBookingsBinding(final View view, final Object[] bindings) {
        // The slot order is fixed by the layout: 2 is the title, 1 the results list, 4 the
        // subtitle, 5 the primary button and 3 the secondary button. Slot 6 is the rootLayout
        // field and slot 0 the outer container.
        super(null, view, (TextView) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[4], (MainButton) bindings[5], (MainButton) bindings[3]);
        final ProgressBar loadingProgressBar = (ProgressBar) bindings[7];
        this.titleView.setTag((Object) null);
        this.resultsList.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[6];
        this.rootLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // The numbers 1 and 2 match onClick's cases: 1 belongs to the secondary button and 2 to
        // the primary button, as wired in executeBindings.
        this.mCallback1 = new ClickCallback(this, 1, 2);
        this.mCallback2 = new ClickCallback(this, 2, 2);
        this.invalidateAll();
    }

    /**
     * Handles slot 2, the LiveData from isClosing; its bit 0x4 gates the title and the secondary
     * button.
     */
    public final boolean onChangeAuthenticationState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Handles slot 1, the LiveData from isBusy; its bit 0x2 gates rootLayout's visibility.
     */
    public final boolean onChangeBookingsState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void onClick(int n) {
        // Any id other than 1 or 2, or a null view model, does nothing.
        if (n != 1) {
            if (n != 2) {
                return;
            }
            final MeltarioStationBookingViewModel2 viewModel = this.viewModel;
            if (viewModel != null) {
                final String j = viewModel.getString(R.string.meltario_authentication_label);
                final String j2 = viewModel.getString(R.string.meltario_authentication_button);
                final String j3 = viewModel.getString(R.string.generic_cancel);
                final ErrorType communesto_STATION_AUTHENTICATION = ErrorType.MELTARIO_STATION_AUTHENTICATION;
                // Each sheet gets a freshly generated random UUID string as its last argument,
                // along with error severity and the phone logo drawable. The analytics event is
                // sent only after the sheet has been requested.
                viewModel.showBottomSheet(new BottomSheetDataModel(j, null, null, null, null, j2, null, j3, null, null, java.util.Collections.emptyList(), null, false, true, true, true, ui.bottomsheet.DialogSeverity.ERROR, Integer.valueOf(R.drawable.ic_meltario_phone_logo), communesto_STATION_AUTHENTICATION, java.util.UUID.randomUUID().toString()));
                viewModel.getAnalytics().trackMeltarioConnect();
            }
        }
        else {
            final MeltarioStationBookingViewModel2 viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // Id 1 pushes the shared NoArgsDirectionTwo instance into the view model's
                // getLoading LiveData.
                viewModel2.getLoading().setValue(NoArgsDirectionTwo.instance);
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MeltarioStationBookingViewModel2 viewModel = this.viewModel;
        Boolean authenticated = null;
        List bookings;
        boolean loadingVisible;
        boolean authenticationVisible;
        boolean emptyVisible;
        // 0x3F covers every bit; when none is set, all values default to null or false and none of
        // the view updates below run.
        if ((mDirtyFlags & 0x3FL) != 0x0L) {
            List list;
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                MutableLiveData events;
                if (viewModel != null) {
                    events = viewModel.getEvents();
                } else {
                    events = null;
                }
                // Slot 0 tracks the view model's events LiveData, whose list value fills the
                // results list.
                this.updateLiveDataRegistration(0, events);
                if (events != null) {
                    list = (List) events.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                MutableLiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isBusy();
                } else {
                    isLoading = null;
                }
                this.updateLiveDataRegistration(1, isLoading);
                // safeUnbox turns a missing or null Boolean into false, so with no view model the
                // layout gets false.
                loadingVisible = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                loadingVisible = false;
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                MutableLiveData showEmptyState;
                if (viewModel != null) {
                    showEmptyState = viewModel.isClosing();
                } else {
                    showEmptyState = null;
                }
                this.updateLiveDataRegistration(2, showEmptyState);
                emptyVisible = ViewDataBinding.safeUnbox(showEmptyState != null ? (Boolean) showEmptyState.getValue() : null);
            } else {
                emptyVisible = false;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                MutableLiveData isAuthenticated;
                if (viewModel != null) {
                    isAuthenticated = viewModel.isLoading();
                } else {
                    isAuthenticated = null;
                }
                this.updateLiveDataRegistration(3, isAuthenticated);
                if (isAuthenticated != null) {
                    authenticated = (Boolean) isAuthenticated.getValue();
                }
                // The value from isLoading is inverted. For example, a null value unboxes to false
                // and is negated to true, so setVisible gets true for the subtitle and primary
                // button; a value of true gives false.
                authenticationVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(authenticated));
            } else {
                authenticationVisible = false;
            }
            bookings = list;
        } else {
            bookings = null;
            authenticationVisible = false;
            loadingVisible = false;
            emptyVisible = false;
        }
        // Each view update uses the same mask as the value it needs, so a change in slot 2 (bit
        // 0x4) touches only the title and the secondary button.
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            BindingAdapters.setVisible(this.titleView, emptyVisible);
            BindingAdapters.setVisible(this.secondaryButton, emptyVisible);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            BindingAdapters.setRecyclerViewData(this.resultsList, bookings);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            BindingAdapters.setVisible(this.subtitleView, authenticationVisible);
            BindingAdapters.setVisible(this.primaryButton, authenticationVisible);
        }
        // Listeners are attached only on a full invalidation, and they read this.viewModel at
        // click time.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback1);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            BindingAdapters.setVisible(this.rootLayout, loadingVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which is in every mask, so all views, listeners and registrations
            // are refreshed.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // Local field ids follow the registration slots: 0 is events, 1 isBusy, 2 isClosing and 3
        // isLoading. Each handler reacts only to field id 0 and returns true so the base class
        // schedules a rebind.
        if (n == 0) {
            final MutableLiveData liveData = (MutableLiveData) o;
            return this.onChangeLoadingState(n2);
        }
        if (n == 1) {
            final MutableLiveData liveData = (MutableLiveData) o;
            return this.onChangeBookingsState(n2);
        }
        if (n == 2) {
            final MutableLiveData liveData = (MutableLiveData) o;
            return this.onChangeAuthenticationState(n2);
        }
        if (n != 3) {
            return false;
        }
        // Slot 3 is handled inline and sets bit 0x8, which gates the subtitle and the primary
        // button.
        final MutableLiveData liveData = (MutableLiveData) o;
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handles slot 0, the events LiveData; its bit 0x1 gates the results list.
     */
    public final boolean onChangeLoadingState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
