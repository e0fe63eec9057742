/*
 * Shows or hides a loading sheet from the loading LiveData of a TransportTypesViewModel. Bit 0x1
 * marks a LiveData change, bit 0x2 a new view model from setViewModel or setVariable with id 89,
 * and bit 0x4 a full rebind. Any of these makes executeBindings re-register the LiveData and set
 * the root layout's visibility from its value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.bindings.BindingAdapters;
import quebec.artm.chrono.R;
import app.transporttypes.TransportTypesViewModel;

public final class LoadingSheetBinding extends ViewModelBinding {

    /**
     * Slots 1 to 3 are the title, the loader and the subtitle, found by id; they are only read
     * into locals, so no binding touches them.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_bottom_bd_loading_title_textView, 1);
        viewIdMap.put(R.id.fragment_bottom_bd_loading_splash_Loader, 2);
        viewIdMap.put(R.id.fragment_bottom_bd_loading_subtitle_textView, 3);
    }

    public LoadingSheetBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private LoadingSheetBinding(View view, Object[] bindings) {
        // One local field id, used by executeBindings for the loading LiveData.
        super(view, 1, null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[2];
        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(TransportTypesViewModel transportTypesViewModel) {
        // Bit 0x2 makes the next pass move the LiveData observer to the new model.
        // notifyPropertyChanged(89) reports the variable change to any property listeners on this
        // binding.
        this.viewModel = transportTypesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransportTypesViewModel transportTypesViewModel = this.viewModel;
        // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or value
        // hides the sheet.
        boolean visible = false;
        if ((7 & dirty) != 0) {
            androidx.lifecycle.MutableLiveData loading = transportTypesViewModel != null ? transportTypesViewModel.loading : null;
            updateLiveDataRegistration(0, loading);
            // Example: when loading becomes true, onFieldChange sets 0x1, and the next pass reads
            // true and shows rootLayout.
            visible = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        }
        if ((dirty & 7) != 0) {
            BindingAdapters.setVisible(this.rootLayout, visible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 89 is the same id setViewModel reports. Any other id returns false, and an object of the
        // wrong type for 89 throws ClassCastException.
        if (89 == variableId) {
            setViewModel((TransportTypesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
