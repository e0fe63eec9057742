/*
 * Binds the custom dialog to a DialogViewModel, which is set through setViewModel or
 * setVariable(1). The dialog state's LiveData is registered in slot 0, so each new state returns
 * through onFieldChange as bit 1. executeBindings then rewrites every text and the second button's
 * visibility. The two click listeners are fixed in the constructor; each posts its action type and
 * then dismisses the enclosing DialogFragment.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.bindings.BindingAdapters;
import dialog.CustomDialogDataModel;
import dialog.DialogViewModel;
import ui.bottomsheet.ActionType2;

/**
 * The custom dialog: the title, body and two action texts of the view model's dialog state. The
 * second button shows only when the state has a secondary action; a button's click posts its
 * answer. Bit 1 is the dialog state, bit 2 the view model, bit 4 a full rebind.
 */
public final class LayoutCustomDialogBinding extends ActionButtonsBindingBase {
    public long mDirtyFlags;

    public LayoutCustomDialogBinding(View root) {
        // The array has five slots: the root at 0, the two texts at 1 and 2, and the two buttons
        // at 3 and 4.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private LayoutCustomDialogBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // The listeners are attached once here, not in executeBindings. They read mViewModel only
        // when clicked, so a later setViewModel is still seen.
        this.primaryButton.setOnClickListener(v -> answer(ActionType2.ON_PRIMARY_ACTION));
        this.secondaryButton.setOnClickListener(v -> answer(ActionType2.ON_SECONDARY_ACTION));
        invalidateAll();
    }

    /** A button's click: its answer on the view model's actions, then the dialog closes. */
    private void answer(ActionType2 response) {
        // With no view model, no answer is posted, but the dialog still closes.
        if (this.mViewModel != null) {
            this.mViewModel.getActionEvents().setValue(response);
        }
        // findFragment throws IllegalStateException when the root is not inside a fragment. If the
        // fragment found is not a DialogFragment, nothing is dismissed.
        androidx.fragment.app.Fragment dialog = androidx.fragment.app.FragmentManager.findFragment(getRoot());
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismiss();
        }
    }

    public final DialogViewModel getViewModel() {
        return this.mViewModel;
    }

    public final void setViewModel(final DialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits. Flag 4 lies in mask 7, so the next pass rewrites
            // everything.
            this.mDirtyFlags = 4L;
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
        // Only a whole-value change of slot 0, the dialog state, marks the binding dirty. Any
        // other change is ignored.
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
            // Reading and clearing the flags under the lock means that a state posted during the
            // pass sets bit 1 again and queues another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogViewModel viewModel = this.mViewModel;
        CustomDialogDataModel state = null;
        // Mask 7 is 1, 2 and 4, so a new state, a new view model or a full rebind each re-read the
        // state.
        if ((dirtyFlags & 7L) != 0L) {
            MutableLiveData<CustomDialogDataModel> dialogState = viewModel != null ? viewModel.getDialogState() : null;
            // Points slot 0 at the current view model's state LiveData, so a later value there
            // comes back as bit 1.
            updateLiveDataRegistration(0, dialogState);
            state = dialogState != null ? dialogState.getValue() : null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, state != null ? state.getTitle() : null);
            TextViewBindingAdapter.setText(this.bodyText, state != null ? state.getSubtitle() : null);
            TextViewBindingAdapter.setText(this.primaryButton, state != null ? state.getPrimaryAction() : null);
            this.primaryButton.setContentDescription(state != null ? state.getPrimaryActionContentDesc() : null);
            TextViewBindingAdapter.setText(this.secondaryButton, state != null ? state.getSecondaryAction() : null);
            // The second button shows only for a non-null state whose hasSecondaryAction is true.
            // A null state clears every text and hides this button.
            BindingAdapters.setVisible(this.secondaryButton, state != null && state.getHasSecondaryAction());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than 1 is rejected with false.
        if (1 == variableId) {
            setViewModel((DialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
