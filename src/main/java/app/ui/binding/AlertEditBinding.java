/*
 * Keeps an alert-editing screen in step with an AlertViewModel: eleven ObservableBoolean fields
 * drive seven day checkboxes, two progress bars, a layout's visibility and both buttons, and
 * onClick sends a deleteAlert request. A change to a registered observable reaches onFieldChange,
 * which ORs that observable's bit into dirtyFlags. executeBindings later takes and clears all bits
 * under the lock and updates only the views whose bits are set. invalidateAll sets the full-rebind
 * bit that every mask contains, so the next pass refreshes everything; the two included sections
 * are invalidated with it and executed after this binding's views.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.alert.AlertViewModel;
import app.alert.UpdateAlertCallback;
import app.bindings.BindingAdapters;
import retrofit2.Call;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.ICAlertCheckBox;

public final class AlertEditBinding extends AlertOptionsBinding implements ClickHandler {

    /**
     * Has 24 binding slots, the same count passed to mapBindings in the constructor.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(24);
    /**
     * Lets mapBindings place the views it finds by id into slots 18 to 23 of the bindings array.
     */
    public static final SparseIntArray viewIndexById;
    /**
     * Listed in the order they are installed: this one goes to option1Check, the next to
     * option2Check, and so on through checkedChangeListener on option7Check. Each is the
     * inverse-binding listener for its box's checked state.
     */
    public final CheckedChangeListener startTimeTextListener = new CheckedChangeListener(this, 0);
    public final CheckboxListener startTimeFocusListener = new CheckboxListener(this, 0);
    public final CheckedChangeListener endTimeTextListener = new CheckedChangeListener(this, 1);
    public final CheckboxListener endTimeFocusListener = new CheckboxListener(this, 1);
    public final CheckedChangeListener instructionTextListener = new CheckedChangeListener(this, 2);
    public final CheckboxListener instructionFocusListener = new CheckboxListener(this, 2);
    public final CheckedChangeListener checkedChangeListener = new CheckedChangeListener(this, 3);
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 16384,
     * which still enters every branch of the first pass.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickCallback clickHandler;

    static {
        // views 16 and 17 are both included custom_spinner_layout bindings
        String[] includedLayouts = {"custom_spinner_layout", "custom_spinner_layout"};
        // The first argument is the slot of the view that contains both includes.
        includes.setIncludes(1, includedLayouts, new int[]{16, 17}, new int[]{R.layout.custom_spinner_layout, R.layout.custom_spinner_layout});
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.transport_type_imageView, 18);
        viewIndexById.put(R.id.route_shortname, 19);
        viewIndexById.put(R.id.stop_name, 20);
        viewIndexById.put(R.id.direction, 21);
        viewIndexById.put(R.id.alert_instruction_text, 22);
        viewIndexById.put(R.id.actuality_feed_loading_progressBar, 23);
    }

    public AlertEditBinding(View root) {
        // mapBindings walks root once and returns the 24-slot array that the private constructor
        // casts from; a slot whose view type differs from its cast fails with ClassCastException.
        this(root, ViewDataBinding.mapBindings(null, root, 24, includes, viewIndexById));
    }

    private AlertEditBinding(View root, Object[] bindings) {
        // Slots 2 to 14 and 16 to 21 go to the superclass, which keeps them as the view fields
        // used below.
        super(null, root, (TextView) bindings[9], (TextView) bindings[10], (AppCompatButton) bindings[11], (AppCompatButton) bindings[12], (TextView) bindings[21], (SpinnerBindingBase) bindings[17], (ICAlertCheckBox) bindings[6], (ICAlertCheckBox) bindings[5], (ProgressBar) bindings[13], (ProgressBar) bindings[14], (TextView) bindings[19], (ICAlertCheckBox) bindings[7], (SpinnerBindingBase) bindings[16], (TextView) bindings[20], (ICAlertCheckBox) bindings[8], (ICAlertCheckBox) bindings[4], (ImageView) bindings[18], (ICAlertCheckBox) bindings[2], (ICAlertCheckBox) bindings[3]);

        final ProgressBar actualityFeedLoadingProgressBar = (ProgressBar) bindings[23];
        final TextView alertInstructionText = (TextView) bindings[22];

        // mapBindings found these views by their tags, so each tag is cleared once the view is
        // captured.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);

        // the included section reports its changes to this binding
        ViewDataBinding firstSection = this.firstSection;
        if (firstSection != null) {
            setContainedBinding(firstSection);
        }
        this.option1Check.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[15];
        this.rootLayout.setTag(null);
        this.option2Check.setTag(null);
        this.progressOne.setTag(null);
        this.progressTwo.setTag(null);
        this.option3Check.setTag(null);
        ViewDataBinding secondSection = this.secondSection;
        if (secondSection != null) {
            setContainedBinding(secondSection);
        }
        this.option4Check.setTag(null);
        this.option5Check.setTag(null);
        this.option6Check.setTag(null);
        this.option7Check.setTag(null);
        // Tagging root with this binding lets DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickHandler = new ClickCallback(this, 1, 2);
        // invalidateAll must come last: it schedules the first pass and touches both sections, so
        // every view and section above must already be in place.
        invalidateAll();
    }

    /**
     * Each onChangeFieldN follows one pattern: only fieldId 0, which an ObservableBoolean reports
     * whenever its value is set, marks the bit, and any other id returns false and leaves the
     * flags alone. This one marks 16, the isNewAlert bit, which recomputes the positive button's
     * text and the negative button's visibility on the next pass.
     */
    public final boolean onChangeField4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 2 belongs to isEditing and drives progressTwo's visibility.
     */
    public final boolean onChangeField1(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 belongs to saturday and drives option1Check.
     */
    public final boolean onChangeField6(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 belongs to contentVisible and drives rootLayout's visibility.
     */
    public final boolean onChangeField3(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 belongs to tuesday and drives option2Check.
     */
    public final boolean onChangeField5(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 belongs to monday and drives option4Check.
     */
    public final boolean onChangeField0(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2048 belongs to friday and drives option6Check.
     */
    public final boolean onChangeField11(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 belongs to wednesday and drives option5Check.
     */
    public final boolean onChangeField8(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 512 belongs to thursday and drives option7Check.
     */
    public final boolean onChangeField9(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField10(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not read. With a null viewModel a click does nothing.
        final AlertViewModel viewModel1 = this.viewModel;
        if (viewModel1 != null) {
            viewModel1.isEditing.set(true);
            Number alertIdValue = viewModel1.alertId;
            // isEditing has already been raised by this point, which marks bit 2 for progressTwo,
            // even when alertId is null and no request follows.
            if (alertIdValue != null) {
                int alertId = alertIdValue.intValue();
                Call<BaseResponse> call = viewModel1.chronoApi.deleteAlert(alertId);
                // Kept on the view model so the request in flight stays reachable from it.
                viewModel1.updateCall = call;
                if (call != null) {
                    // enqueue runs the request asynchronously and hands the result to
                    // UpdateAlertCallback, together with the same alertId and message manager.
                    call.enqueue(new UpdateAlertCallback(viewModel1, alertId, viewModel1.messageManager));
                }
            }
        }
    }

    public final boolean onChangeField7(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Works in two phases: it reads each observable whose bit is dirty and re-registers it
        // under its local field id, then writes only the views tied to those bits. Example: after
        // tuesday is set, onFieldChange(5, …, 0) marks 32; the pass finds 32 & 31739 nonzero, only
        // the 24608 branch matches, so tuesday alone is read and only option2Check is set.
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlertViewModel viewModel1 = this.viewModel;
        // Each value stays false when its observable or the view model is null, and that false is
        // what reaches the view.
        boolean alertViewModelOption4Checked = false;
        boolean alertViewModelIsEditing = false;
        boolean alertViewModelContentVisible = false;
        String positiveButtonText = null;
        boolean showNegativeButton = false;
        boolean alertViewModelOption2Checked = false;
        boolean alertViewModelOption1Checked = false;
        boolean alertViewModelLoading = false;
        boolean alertViewModelOption5Checked = false;
        boolean alertViewModelOption7Checked = false;
        boolean alertViewModelOption6Checked = false;
        boolean alertViewModelOption3Checked = false;

        // 31739 is the union of every per-observable mask below, so a pass with none of these bits
        // skips all reads. Each inner mask is one observable's own bit plus 16384 and 8192; for
        // example 24577 = 16384 + 8192 + 1.
        if ((dirtyFlags & 31739L) != 0L) {
            if ((dirtyFlags & 24577L) != 0L) {
                // The local names do not match the days: monday goes to option4Check, tuesday to
                // option2Check, wednesday to option5Check, thursday to option7Check, friday to
                // option6Check, saturday to option1Check and sunday to option3Check.
                ObservableBoolean option4Checked = null;
                if (viewModel1 != null) {
                    option4Checked = viewModel1.monday;
                }
                // updateRegistration moves the listener at index 0 onto the current observable, so
                // monday from a replaced view model stops raising bit 1; passing null just drops
                // the old registration.
                updateRegistration(0, option4Checked);
                if (option4Checked != null) {
                    alertViewModelOption4Checked = option4Checked.get();
                }
            }

            if ((dirtyFlags & 24578L) != 0L) {
                ObservableBoolean isEditing = null;
                if (viewModel1 != null) {
                    isEditing = viewModel1.isEditing;
                }
                updateRegistration(1, isEditing);
                if (isEditing != null) {
                    alertViewModelIsEditing = isEditing.get();
                }
            }

            if ((dirtyFlags & 24584L) != 0L) {
                ObservableBoolean contentVisible = null;
                if (viewModel1 != null) {
                    contentVisible = viewModel1.contentVisible;
                }
                updateRegistration(3, contentVisible);
                if (contentVisible != null) {
                    alertViewModelContentVisible = contentVisible.get();
                }
            }

            if ((dirtyFlags & 24592L) != 0L) {
                ObservableBoolean isNewAlert = null;
                if (viewModel1 != null) {
                    isNewAlert = viewModel1.isNewAlert;
                }
                updateRegistration(4, isNewAlert);
                boolean alertViewModelIsNewAlert = false;
                if (isNewAlert != null) {
                    alertViewModelIsNewAlert = isNewAlert.get();
                }
                if ((dirtyFlags & 24592L) != 0L) {
                    if (alertViewModelIsNewAlert) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                // A new alert shows alert_create and any other state shows alert_modify. A null
                // isNewAlert counts as not new, so the button reads alert_modify and the negative
                // button's visibility gets true.
                positiveButtonText = this.positiveButton.getResources().getString(alertViewModelIsNewAlert ? R.string.alert_create : R.string.alert_modify);
                showNegativeButton = !alertViewModelIsNewAlert;
            }

            if ((dirtyFlags & 24608L) != 0L) {
                ObservableBoolean option2Checked = null;
                if (viewModel1 != null) {
                    option2Checked = viewModel1.tuesday;
                }
                updateRegistration(5, option2Checked);
                if (option2Checked != null) {
                    alertViewModelOption2Checked = option2Checked.get();
                }
            }

            if ((dirtyFlags & 24640L) != 0L) {
                ObservableBoolean option1Checked = null;
                if (viewModel1 != null) {
                    option1Checked = viewModel1.saturday;
                }
                updateRegistration(6, option1Checked);
                if (option1Checked != null) {
                    alertViewModelOption1Checked = option1Checked.get();
                }
            }

            if ((dirtyFlags & 24704L) != 0L) {
                ObservableBoolean loading = null;
                if (viewModel1 != null) {
                    loading = viewModel1.loading;
                }
                updateRegistration(7, loading);
                if (loading != null) {
                    alertViewModelLoading = loading.get();
                }
            }

            if ((dirtyFlags & 24832L) != 0L) {
                ObservableBoolean option5Checked = null;
                if (viewModel1 != null) {
                    option5Checked = viewModel1.wednesday;
                }
                updateRegistration(8, option5Checked);
                if (option5Checked != null) {
                    alertViewModelOption5Checked = option5Checked.get();
                }
            }

            if ((dirtyFlags & 25088L) != 0L) {
                ObservableBoolean option7Checked = null;
                if (viewModel1 != null) {
                    option7Checked = viewModel1.thursday;
                }
                updateRegistration(9, option7Checked);
                if (option7Checked != null) {
                    alertViewModelOption7Checked = option7Checked.get();
                }
            }

            if ((dirtyFlags & 26624L) != 0L) {
                ObservableBoolean option6Checked = null;
                if (viewModel1 != null) {
                    option6Checked = viewModel1.friday;
                }
                updateRegistration(11, option6Checked);
                if (option6Checked != null) {
                    alertViewModelOption6Checked = option6Checked.get();
                }
            }

            if ((dirtyFlags & 28672L) != 0L) {
                ObservableBoolean option3Checked = null;
                if (viewModel1 != null) {
                    option3Checked = viewModel1.sunday;
                }
                updateRegistration(12, option3Checked);
                if (option3Checked != null) {
                    alertViewModelOption3Checked = option3Checked.get();
                }
            }
        }

        // bit 16384 is only set by a full rebind
        if ((dirtyFlags & 16384L) != 0L) {
            // Texts and listeners depend on no observable, so they are applied only on a full
            // rebind, not on each change.
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.alert_begin_time_text));
            TextViewBindingAdapter.setText(this.messageText, this.messageText.getResources().getString(R.string.alert_end_time_text));
            this.negativeButton.setOnClickListener(this.clickHandler);
            // The second argument is the plain OnCheckedChangeListener, left null; the third is
            // the listener two-way binding uses to write a toggled box back.
            CompoundButtonBindingAdapter.setListeners(this.option1Check, null, startTimeTextListener);
            CompoundButtonBindingAdapter.setListeners(this.option2Check, null, startTimeFocusListener);
            CompoundButtonBindingAdapter.setListeners(this.option3Check, null, endTimeTextListener);
            CompoundButtonBindingAdapter.setListeners(this.option4Check, null, endTimeFocusListener);
            CompoundButtonBindingAdapter.setListeners(this.option5Check, null, instructionTextListener);
            CompoundButtonBindingAdapter.setListeners(this.option6Check, null, instructionFocusListener);
            CompoundButtonBindingAdapter.setListeners(this.option7Check, null, checkedChangeListener);
        }
        // Shares mask 24592 with the isNewAlert read, so positiveButtonText is always computed
        // before it is used here.
        if ((dirtyFlags & 24592L) != 0L) {
            TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
            BindingAdapters.setVisible(this.negativeButton, showNegativeButton);
        }
        // Each write uses the same mask as its read, so a view is touched only when its own
        // observable or a full rebind marked it.
        if ((dirtyFlags & 24640L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option1Check, alertViewModelOption1Checked);
        }
        if ((dirtyFlags & 24584L) != 0L) {
            BindingAdapters.setVisible(this.rootLayout, alertViewModelContentVisible);
        }
        if ((dirtyFlags & 24608L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option2Check, alertViewModelOption2Checked);
        }
        if ((dirtyFlags & 24704L) != 0L) {
            BindingAdapters.setVisible(this.progressOne, alertViewModelLoading);
        }
        if ((dirtyFlags & 24578L) != 0L) {
            BindingAdapters.setVisible(this.progressTwo, alertViewModelIsEditing);
        }
        if ((dirtyFlags & 28672L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option3Check, alertViewModelOption3Checked);
        }
        if ((dirtyFlags & 24577L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option4Check, alertViewModelOption4Checked);
        }
        if ((dirtyFlags & 24832L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option5Check, alertViewModelOption5Checked);
        }
        if ((dirtyFlags & 26624L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option6Check, alertViewModelOption6Checked);
        }
        if ((dirtyFlags & 25088L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.option7Check, alertViewModelOption7Checked);
        }
        // The included sections run their pending work after this binding's views are set, the
        // second section first.
        executeBindingsOn(this.secondSection);
        executeBindingsOn(this.firstSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16384 rather than ORing it. Every mask contains that bit, so the next pass
            // rereads every observable and rewrites every view, and no pending bit needs keeping.
            this.dirtyFlags = 16384;
        }
        this.secondSection.invalidateAll();
        this.firstSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that updateRegistration was given for that observable. Ids
        // outside 0 to 12 return false.
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                return onChangeField3(fieldId);
            case 4:
                return onChangeField4(fieldId);
            case 5:
                return onChangeField5(fieldId);
            case 6:
                return onChangeField6(fieldId);
            case 7:
                return onChangeField7(fieldId);
            case 8:
                return onChangeField8(fieldId);
            case 9:
                return onChangeField9(fieldId);
            case 10:
                return onChangeField10(fieldId);
            case 11:
                return onChangeField11(fieldId);
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, so no variable can be set on this binding through
        // setVariable.
        return false;
    }
}
