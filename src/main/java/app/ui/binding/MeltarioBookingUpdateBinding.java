/*
 * Form binding for updating a station booking. It watches twelve MutableLiveData fields of
 * MeltarioStationBookingViewModel plus an included header binding, and writes their values into
 * text inputs, error slots, a title, a submit button and a content container. Observers report
 * changes through onFieldChange, which sets one dirty bit per observed field; executeBindings then
 * reads and writes only what those bits name. invalidateAll sets bit 0x4000, which every read and
 * write mask includes, so it forces a full pass. The submit button gets a ClickCallback built on
 * this binding, and onClick hands a RefreshBookingJob for the view model to TabCalls.
 */
package app.ui.binding;




import app.bindings.BindingAdapters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;
import app.meltario.booking.MeltarioStationBookingViewModel;
import app.meltario.booking.RefreshBookingJob;

/**
 * Binds MeltarioStationBookingViewModel LiveData to the booking update form. Views reach the
 * parent under its own field names, so each value lands in a view named for another form. The
 * value-to-view mapping is in executeBindings.
 */
public final class MeltarioBookingUpdateBinding extends LoginFormBinding3 implements ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Container at slot 12 whose visibility follows the view model's submitEnabled value.
     */
    @NonNull
    public final ConstraintLayout rootLayout2;
    /**
     * Built once in the constructor with this binding as its ClickHandler, and attached to
     * submitButton only on full passes.
     */
    public final ClickCallback callback;
    /**
     * Holds one bit per observed field: bits 0–12 match onFieldChange indexes 0–12 (bit 6 is the
     * header), and 0x4000 marks a full invalidation. It starts at -1 until the constructor's
     * invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sized to the full 23-slot binding array; the call below says the include inside slot 1
        // is layout_meltario_header and that its binding goes in slot 13.
        sIncludes = new IncludedLayouts(23);
        String[] layouts = new String[]{"layout_meltario_header"};
        sIncludes.setIncludes(1, layouts, new int[]{13}, new int[]{R.layout.layout_meltario_header});
        // Views found by id fill slots 14–22; slots 1–12 are found through the layout's binding
        // tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.booking_update_back_button, 14);
        sViewsWithIds.put(R.id.meltario_vehicles_header_subtitle_textView, 15);
        sViewsWithIds.put(R.id.fields_are_required_text, 16);
        sViewsWithIds.put(R.id.date_start_text, 17);
        sViewsWithIds.put(R.id.barrier_start_date, 18);
        sViewsWithIds.put(R.id.date_end_text, 19);
        sViewsWithIds.put(R.id.barrier_end_date, 20);
        sViewsWithIds.put(R.id.booking_next_date_text, 21);
        sViewsWithIds.put(R.id.fragment_meltario_booking_update_loading_progressBar, 22);
    }

    public MeltarioBookingUpdateBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 23, sIncludes, sViewsWithIds));
    }

    // The views have to be looked up before the parent constructor runs.
    private MeltarioBookingUpdateBinding(View rootView, Object[] bindings) {
        // The parent takes fifteen views and the header binding in its own parameter order. Slots
        // 12, 15 and 18–22 are not passed on; of these, slot 12 is kept below as rootLayout2.
        super(null, rootView,
            (TextView) bindings[10],
            (ImageButton) bindings[14],
            (ConstraintLayout) bindings[0],
            (MainButton) bindings[11],
            (TextInputEditText) bindings[7],
            (TextInputLayout) bindings[6],
            (TextInputEditText) bindings[3],
            (TextInputLayout) bindings[2],
            (TextView) bindings[17],
            (TextView) bindings[16],
            (ConstraintLayout) bindings[1],
            (MeltarioVehicleBinding) bindings[13],
            (TextInputEditText) bindings[9],
            (TextInputLayout) bindings[8],
            (TextInputEditText) bindings[5],
            (TextInputLayout) bindings[4]);
        Barrier barrierEndDate = (Barrier) bindings[20];
        Barrier barrierStartDate = (Barrier) bindings[18];
        TextView bookingNextDateText = (TextView) bindings[21];
        TextView meltarioVehiclesHeaderSubtitleTextView = (TextView) bindings[15];
        TextView dateEndText = (TextView) bindings[19];
        ProgressBar progressBar = (ProgressBar) bindings[22];
        // Clearing these tags removes the binding markers the layout carried for mapBindings,
        // which are not needed once the views are held in fields.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.formLayout.setTag(null);
        // Nesting the header binding routes its rebind requests through this binding.
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        // Set here rather than in the parent because the parent's parameter list has no slot for
        // this container.
        this.rootLayout2 = (ConstraintLayout) bindings[12];
        this.rootLayout2.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback = new ClickCallback(this, 1, 2);
        // Runs after callback is assigned. It sets the flag that every mask includes, so the first
        // executeBindings registers all observers and sets every view.
        this.invalidateAll();
    }

    /**
     * Bindings are pending when any own dirty bit is set or when the header still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4000 alone is enough, because each read and write mask in executeBindings contains
            // it.
            mDirtyFlags = 16384;
        }
        // The header keeps its own flags, so it is invalidated separately before the rebind is
        // requested.
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * markDirty0 to markDirty11 share one shape. The argument is the key from onFieldChange; only
     * 0 sets bit 1<<N, and the result tells the caller whether a rebind is needed. Example:
     * markDirty5(0) sets 0x20 and returns true, while markDirty5(3) leaves the flags alone and
     * returns false.
     */
    public final boolean markDirty0(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1;
            return true;
        }
    }

    public final boolean markDirty1(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2;
            return true;
        }
    }

    public final boolean markDirty2(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4;
            return true;
        }
    }

    public final boolean markDirty3(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8;
            return true;
        }
    }

    public final boolean markDirty4(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10;
            return true;
        }
    }

    public final boolean markDirty5(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20;
            return true;
        }
    }

    public final boolean markDirty6(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40;
            return true;
        }
    }

    public final boolean markDirty7(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80;
            return true;
        }
    }

    public final boolean markDirty8(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100;
            return true;
        }
    }

    public final boolean markDirty9(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200;
            return true;
        }
    }

    public final boolean markDirty10(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400;
            return true;
        }
    }

    /**
     * Bit 0x800 feeds the durationError read and the confirmLayout error write.
     */
    public final boolean markDirty11(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800;
            return true;
        }
    }

    /**
     * index is the field id under which a value is observed (0–5 and 7–12 come from
     * updateLiveDataRegistration), and case N sets bit 1<<N; a true result makes ViewDataBinding
     * schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object viewResId, int key) {
        switch (index) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty0(key);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty1(key);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty2(key);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty3(key);
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty4(key);
            }
            case 5: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty5(key);
            }
            // Field 6 is the header binding rather than LiveData. Its bit 0x40 lies outside
            // 0x7fbf, so on its own it skips every LiveData read.
            case 6: {
                MeltarioVehicleBinding header = (MeltarioVehicleBinding) viewResId;
                return markDirty6(key);
            }
            case 7: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty7(key);
            }
            case 8: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty8(key);
            }
            case 9: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty9(key);
            }
            case 10: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty10(key);
            }
            case 11: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                return markDirty11(key);
            }
            // Same pattern written inline: key 0 for field 12, the title LiveData, sets 0x1000.
            case 12: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) viewResId;
                if (key != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000;
                        return true;
                    }
                }
            }
            // Unknown indexes report no change, so no rebind is scheduled.
            default:
                return false;
        }
    }

    /**
     * Passing the owner on lets the header's own LiveData observers use the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long flag;
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once. When it is null, every LiveData below is null, each registration is cleared
        // and each value falls back to null or false.
        MeltarioStationBookingViewModel meltarioBookingViewModel = this.viewModel;

        // Pre-set to null because its read block below has no else branch.
        String titleString = null;
        String dateErrorString;
        String detailString;
        boolean isContentVisible;
        String infoString;
        boolean isLoading;
        String noteString;
        String stationNameErrorString;
        String warningString;
        boolean isSubmitEnabled;
        String subtitleString;
        String durationErrorString;
        String addressErrorString;

        // 0x7fbf covers bits 0–5 and 7–14, which is every bit except the header's 0x40.
        if ((flag & 0x7fbfL) != 0L) {
            // Each read uses its field's bit plus 0x2000 and 0x4000, and the matching view write
            // below uses the same mask, so a value left null here is never applied. Example: flag
            // 0x1 after a dateError change matches only this block and the passwordLayout error
            // write.
            if ((flag & 0x6001L) != 0L) {
                androidx.lifecycle.MutableLiveData dateError = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.dateError : null;
                // Re-registering replaces any observer held under id 0, so a new view model's
                // LiveData takes over from the old one.
                updateLiveDataRegistration(0, dateError);
                dateErrorString = (dateError != null) ? (String) dateError.getValue() : null;
            } else {
                dateErrorString = null;
            }

            if ((flag & 0x6002L) != 0L) {
                androidx.lifecycle.MutableLiveData warning = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.warningLiveData : null;
                updateLiveDataRegistration(1, warning);
                warningString = (warning != null) ? (String) warning.getValue() : null;
            } else {
                warningString = null;
            }

            if ((flag & 0x6004L) != 0L) {
                androidx.lifecycle.MutableLiveData subtitle = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.subtitleLiveData : null;
                updateLiveDataRegistration(2, subtitle);
                subtitleString = (subtitle != null) ? (String) subtitle.getValue() : null;
            } else {
                subtitleString = null;
            }

            if ((flag & 0x6008L) != 0L) {
                androidx.lifecycle.MutableLiveData detail = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.detailLiveData : null;
                updateLiveDataRegistration(3, detail);
                detailString = (detail != null) ? (String) detail.getValue() : null;
            } else {
                detailString = null;
            }

            if ((flag & 0x6010L) != 0L) {
                androidx.lifecycle.MutableLiveData submitEnabled = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.submitEnabled : null;
                updateLiveDataRegistration(4, submitEnabled);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides rootLayout2.
                isContentVisible = ViewDataBinding.safeUnbox((submitEnabled != null) ? (Boolean) submitEnabled.getValue() : null);
            } else {
                isContentVisible = false;
            }

            if ((flag & 0x6020L) != 0L) {
                androidx.lifecycle.MutableLiveData info = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.infoLiveData : null;
                updateLiveDataRegistration(5, info);
                infoString = (info != null) ? (String) info.getValue() : null;
            } else {
                infoString = null;
            }

            if ((flag & 0x6080L) != 0L) {
                androidx.lifecycle.MutableLiveData addressError = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.addressError : null;
                updateLiveDataRegistration(7, addressError);
                addressErrorString = (addressError != null) ? (String) addressError.getValue() : null;
            } else {
                addressErrorString = null;
            }

            if ((flag & 0x6100L) != 0L) {
                androidx.lifecycle.MutableLiveData loading = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.loading : null;
                updateLiveDataRegistration(8, loading);
                isLoading = ViewDataBinding.safeUnbox((loading != null) ? (Boolean) loading.getValue() : null);
                // Submit is enabled exactly when loading is not true. Example: flag 0x100 with
                // loading true gives isLoading true and isSubmitEnabled false, so the button is
                // disabled and shown as loading.
                isSubmitEnabled = ViewDataBinding.safeUnbox(!isLoading);
            } else {
                isLoading = false;
                isSubmitEnabled = false;
            }

            if ((flag & 0x6200L) != 0L) {
                androidx.lifecycle.MutableLiveData note = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.noteLiveData : null;
                updateLiveDataRegistration(9, note);
                noteString = (note != null) ? (String) note.getValue() : null;
            } else {
                noteString = null;
            }

            if ((flag & 0x6400L) != 0L) {
                androidx.lifecycle.MutableLiveData stationNameError = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.stationNameError : null;
                updateLiveDataRegistration(10, stationNameError);
                stationNameErrorString = (stationNameError != null) ? (String) stationNameError.getValue() : null;
            } else {
                stationNameErrorString = null;
            }

            if ((flag & 0x6800L) != 0L) {
                androidx.lifecycle.MutableLiveData durationError = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.durationError : null;
                updateLiveDataRegistration(11, durationError);
                durationErrorString = (durationError != null) ? (String) durationError.getValue() : null;
            } else {
                durationErrorString = null;
            }

            // 0x7000 is bit 0x1000 for field 12 plus 0x2000 and 0x4000.
            if ((flag & 0x7000L) != 0L) {
                androidx.lifecycle.MutableLiveData title = (meltarioBookingViewModel != null) ? meltarioBookingViewModel.titleLiveData : null;
                updateLiveDataRegistration(12, title);
                if (title != null) {
                    titleString = (String) title.getValue();
                }
            }
        } else {
            // These defaults exist only for definite assignment; every write mask below lies
            // inside 0x7fbf, so none of them reach a view.
            warningString = null;
            stationNameErrorString = null;
            titleString = null;
            dateErrorString = null;
            infoString = null;
            durationErrorString = null;
            detailString = null;
            subtitleString = null;
            noteString = null;
            addressErrorString = null;
            isSubmitEnabled = false;
            isContentVisible = false;
            isLoading = false;
        }

        if ((flag & 0x6200L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // rebind does not reset a field the user is editing.
            TextViewBindingAdapter.setText(this.titleText, noteString);
        }
        // The content description is set only when getBuildSdkInt() returns 4 or more.
        if ((flag & 0x6002L) != 0L && getBuildSdkInt() >= 4) {
            this.titleText.setContentDescription(warningString);
        }

        // The listener is attached only on passes that carry 0x4000, which means after
        // invalidateAll, since no field change sets that bit.
        if ((flag & 0x4000L) != 0L) {
            this.submitButton.setOnClickListener(this.callback);
        }

        // loading drives both the enabled state and BindingAdapters.setLoading on the submit
        // button.
        if ((flag & 0x6100L) != 0L) {
            this.submitButton.setEnabled(isSubmitEnabled);
            BindingAdapters.setLoading(this.submitButton, isLoading);
        }
        if ((flag & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, detailString);
        }
        if ((flag & 0x6400L) != 0L) {
            this.emailLayout.setError(stationNameErrorString);
        }
        if ((flag & 0x7000L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, titleString);
        }
        if ((flag & 0x6001L) != 0L) {
            this.passwordLayout.setError(dateErrorString);
        }
        if ((flag & 0x6010L) != 0L) {
            BindingAdapters.setVisible(this.rootLayout2, isContentVisible);
        }
        if ((flag & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, infoString);
        }
        if ((flag & 0x6800L) != 0L) {
            this.confirmLayout.setError(durationErrorString);
        }
        if ((flag & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, subtitleString);
        }
        if ((flag & 0x6080L) != 0L) {
            this.nameLayout.setError(addressErrorString);
        }
        // Runs the header's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(headerBinding);

    }

    /**
     * Reads viewModel at click time, and a null view model makes the click do nothing. Otherwise
     * it passes the view model and a RefreshBookingJob for it to TabCalls.INSTANCE.launch, with
     * null for the two middle arguments and 3 as the last.
     */
    @Override
    public final void onClick(int sourceId) {
        MeltarioStationBookingViewModel bookingViewModel = this.viewModel;
        if (bookingViewModel != null)
            app.booking.TabCalls.INSTANCE.launch(bookingViewModel, null, null, new RefreshBookingJob(bookingViewModel), 3);
    }

    /**
     * Reports every variable id as unknown, so the view model is never set through setVariable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
