/*
 * Binds a transport types view model's visible flag and current loading error to an error panel
 * and sends its three taps back into the view model. LiveData changes arrive through
 * onFieldChange, which ORs a bit into dirtyFlags; setViewModel and invalidateAll also set bits.
 * executeBindings takes and clears the flags under the lock, reads only the LiveData its bits
 * cover, then writes only the views those bits affect. Taps reach onClick by source id, and each
 * handler reads the error value at tap time instead of a value cached at bind time.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticParameter;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsService;
import app.bindings.BindingAdapters;
import analytics2.AnalyticsTracker;
import app.transporttypes.DbLoadingErrorDataModel;
import app.transporttypes.TransportTypesViewModel;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Shows the current DbLoadingErrorDataModel with up to two actions and a close icon. Dirty bits:
 * 0x1 means visible changed, 0x2 means error changed, 0x4 is set by setViewModel, and 0x8 is the
 * full refresh set by invalidateAll().
 */
public final class ErrorInfoWithActionsBinding extends ErrorInfoBinding implements ClickHandler {
    /**
     * Maps a view id to its slot in the array mapBindings fills; the error info view id goes to
     * slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x8 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Built with source ids 2, 3 and 1, the same ids onClick switches on; they are attached to
     * views only during a full refresh.
     */
    public final ClickCallback primaryClickListener;
    public final ClickCallback secondaryClickListener;
    public final ClickCallback closeClickListener;

    static {
        sViewsWithIds.put(R.id.fragment_bottom_bd_error_info, 6);
    }

    public ErrorInfoWithActionsBinding(View root) {
        // mapBindings fills a seven-slot array: slot 0 is the root ConstraintLayout, slots 1 to 5
        // are found by their layout tags and slot 6 by id lookup.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ErrorInfoWithActionsBinding(View root, Object[] bindings) {
        // Slot order differs from field order: detailView is slot 1, iconView 2, subtitleView 3,
        // actionButton 4 and titleView 5.
        super(null, root, (ImageView) bindings[2], (MainButton) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the layout's binding tags now that each view is held in a field.
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.primaryClickListener = new ClickCallback(this, 2, 2);
        this.secondaryClickListener = new ClickCallback(this, 3, 2);
        this.closeClickListener = new ClickCallback(this, 1, 2);
        // Queues the first full refresh, which is also the pass that attaches the three click
        // listeners.
        invalidateAll();
    }

    /**
     * Field id 0 is what a LiveData value change reports; any other id returns false, so no rebind
     * is requested.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Source ids: 1 = close icon, 2 = primary action button, 3 = secondary action text
    @Override
    public final void onClick(int sourceId) {
        // The two action branches do nothing unless viewModel, its error LiveData and the error's
        // current value are all non-null; the close branch needs only viewModel.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // Source 3 runs the error's second action, read when the tap happens.
                    TransportTypesViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.LiveData error = viewModel.error;
                        if (error != null) {
                            DbLoadingErrorDataModel errorModel = (DbLoadingErrorDataModel) error.getValue();
                            if (errorModel != null) {
                                viewModel.performAction(errorModel.getSecondAction());
                            }
                        }
                    }
                }
            } else {
                // Source 2 runs the error's first action.
                TransportTypesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData error = viewModel.error;
                    if (error != null) {
                        DbLoadingErrorDataModel errorModel = (DbLoadingErrorDataModel) error.getValue();
                        if (errorModel != null) {
                            viewModel.performAction(errorModel.getFirstAction());
                        }
                    }
                }
            }
        } else {
            // Source 1 logs the close event with an empty parameter array, then sets visible to
            // false; through the slot 0 registration that change comes back as bit 0x1 and hides
            // rootLayout on the next pass.
            TransportTypesViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                AnalyticsTracker analytics = viewModel.analytics;
                AnalyticsEvent event = AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_CLICK_CLOSE;
                AnalyticParameter[] parameters = new AnalyticParameter[0];
                ((AnalyticsService) analytics.getAnalyticService()).logEvent(event, parameters);
                viewModel.visible.setValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes arriving while views are
        // being written set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransportTypesViewModel viewModel = this.viewModel;
        // isCancellable and firstActionText keep these defaults unless an error value is actually
        // read.
        boolean isCancellable = false;
        String firstActionText = null;
        boolean visible;
        String title;
        boolean hasSecondActionText;
        String secondActionText;
        String message;
        readError: {
            // Any of the four low bits means at least one LiveData must be read; otherwise every
            // output keeps its empty default.
            if ((dirtyFlags & 0xfL) != 0L) {
                // 0xd = 0x1 | 0x4 | 0x8, so visible is re-read when it changed, after
                // setViewModel, or on a full refresh.
                if ((dirtyFlags & 0xdL) != 0L) {
                    androidx.lifecycle.MutableLiveData visibleData;
                    if (viewModel != null) {
                        visibleData = viewModel.visible;
                    } else {
                        visibleData = null;
                    }
                    // Re-registers slot 0 on the current visible LiveData; passing null drops the
                    // old registration, so switching view models stops observing the previous one.
                    updateLiveDataRegistration(0, visibleData);
                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // value hides the panel.
                    visible = androidx.databinding.ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
                } else {
                    visible = false;
                }
                // 0xe = 0x2 | 0x4 | 0x8, so the error is re-read when it changed, after
                // setViewModel, or on a full refresh.
                if ((dirtyFlags & 0xeL) != 0L) {
                    androidx.lifecycle.MutableLiveData error;
                    if (viewModel != null) {
                        error = viewModel.error;
                    } else {
                        error = null;
                    }
                    updateLiveDataRegistration(1, error);
                    DbLoadingErrorDataModel errorModel;
                    if (error != null) {
                        errorModel = (DbLoadingErrorDataModel) error.getValue();
                    } else {
                        errorModel = null;
                    }
                    // With an error value, all six outputs come from it and the labeled break
                    // skips the resets below; without one, the texts become null and the second
                    // action text is hidden.
                    if (errorModel != null) {
                        title = errorModel.getTitle();
                        secondActionText = errorModel.getSecondActionText();
                        isCancellable = errorModel.isCancellable();
                        firstActionText = errorModel.getFirstActionText();
                        message = errorModel.getMessage();
                        hasSecondActionText = errorModel.getHasSecondActionText();
                        break readError;
                    }
                }
                hasSecondActionText = false;
            } else {
                hasSecondActionText = false;
                visible = false;
            }
            secondActionText = null;
            title = null;
            message = null;
        }
        // Example: an error change alone leaves flags at 0x2; 0x2 & 0xe is non-zero, so these
        // views update, while 0x2 & 0xd is zero, so rootLayout's visibility is left alone.
        if ((dirtyFlags & 0xeL) != 0L) {
            // The close icon shows only for cancellable errors; titleView carries the second
            // action's text and is hidden when there is none, subtitleView shows the message and
            // detailView the error title.
            BindingAdapters.setVisible(this.iconView, isCancellable);
            this.actionButton.setText(firstActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, secondActionText);
            BindingAdapters.setVisible(this.titleView, hasSecondActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, title);
        }
        // Listeners are attached only on a full refresh; because the handlers read viewModel at
        // tap time, a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.iconView.setOnClickListener(this.closeClickListener);
            this.actionButton.setOnClickListener(this.primaryClickListener);
            this.titleView.setOnClickListener(this.secondaryClickListener);
        }
        // After setViewModel(null) the panel is hidden, since visible falls back to false.
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setVisible(this.rootLayout, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set since the last pass, means executeBindings
            // still has work.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x8 lies inside every mask executeBindings
            // checks, so this one bit makes the next pass redo everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is visible and slot 1 is error, matching the indexes given to
        // updateLiveDataRegistration; unknown slots report no change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        return onChangeViewModelVisible(fieldId);
    }

    @Override
    public final void setViewModel(TransportTypesViewModel viewModel) {
        // Bit 0x4 lies in both read masks, so the next pass re-reads visible and error from the
        // new view model and moves both registrations to it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding of the new view model under id 89, the same id
        // setVariable maps to setViewModel.
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling a generic caller the variable was not applied; a
        // value of the wrong type throws ClassCastException.
        if (89 == variableId) {
            setViewModel((TransportTypesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
