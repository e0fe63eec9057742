/*
 * Drives a notification opt-in screen: a progress bar follows isActivating, the check box mirrors
 * the data model's isAlwaysActivated in both directions, one button launches activation and the
 * other posts a dismissal. executeBindings registers LiveData under ids 0–2, onFieldChange turns
 * their changes into dirty bits, and the next pass refreshes only the views whose masks match.
 * Listeners and click callbacks are attached only on the full-rebind pass. User changes to the
 * check box flow back through onAttrChanged.
 */
package app.ui.binding;



import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import handlers.AttrChangeHandler;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.bindings.BindingAdapters;
import app.ui.events.Dismissed;
import lorsatia.ActivateLorsaTiaLambda;
import lorsatia.LorsaTiaDataModel;
import lorsatia.LorsaTiaViewModel;


import quebec.artm.chrono.R;

import androidx.databinding.ViewDataBinding;
import app.util7.Encoder;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds LorsaTiaViewModel to the progress bar, check box and two buttons. The bits are 1
 * for notificationData, 2 for isActivating, 4 for isAlwaysActivated and 16 for a full rebind. Bit
 * 8 appears in every mask but is not set in this class.
 */
public final class FlexNotifBinding extends ConsentBinding implements ClickHandler, AttrChangeHandler {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Passed as the check box's InverseBindingListener; onAttrChanged compares its argument with
     * this instance to know that the change came from the check box.
     */
    public final Encoder checkBoxListener;
    /**
     * Outside the constructor it is read and changed only under synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * mCallback6 carries id 1 and is set on secondaryButton, and mCallback7 carries id 2 and is
     * set on primaryButton; onClick branches on those ids.
     */
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image, title and message views go to indices 5–7 of the eight-slot array and are
        // only found, not bound.
        sparseIntArray.put(R.id.fragment_flex_notif_image_ImageView, 5);
        sViewsWithIds.put(R.id.fragment_flex_notif_title, 6);
        sViewsWithIds.put(R.id.fragment_flex_notif_message, 7);
    }

    public FlexNotifBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    // The views are taken from the mapped layout by their binding index.
    private FlexNotifBinding(View view, Object[] bindings) {
        // Index 0 is the root ConstraintLayout; 1 is the check box, 2 the secondary button, 3 the
        // primary button and 4 the progress bar.
        super(null, view, (ProgressBar) bindings[4], (AppCompatCheckBox) bindings[1], (AppCompatButton) bindings[3], (AppCompatButton) bindings[2]);
        // Built before invalidateAll so that the full-rebind pass can attach it.
        this.checkBoxListener = new Encoder(this, 20);
        this.mDirtyFlags = -1;
        this.progressBar.setTag(null);
        this.consentCheckBox.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback6 = new ClickCallback(this, 1, 2);
        this.mCallback7 = new ClickCallback(this, 2, 2);
        invalidateAll();
    }

    /**
     * Local id 0 (notificationData) sets bit 1; a field id other than 0 is ignored and returns
     * false.
     */
    public final boolean onChangeLoadingFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 1 (isActivating) sets bit 2 under the same field-id-0 rule.
     */
    public final boolean onChangeSelectedFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 1 launches ActivateLorsaTiaLambda as a coroutine with the view model as its scope, and id
     * 2 posts Dismissed to errorEvent. A null viewModel or any other id does nothing.
     */
    @Override
    public final void onClick(int i) {
        LorsaTiaViewModel lorsaTiaViewModel;
        if (i != 1) {
            if (i == 2 && (lorsaTiaViewModel = this.viewModel) != null) {
                lorsaTiaViewModel.errorEvent.setValue(Dismissed.INSTANCE);
            }
        } else {
            LorsaTiaViewModel lorsaTiaViewModel2 = this.viewModel;
            if (lorsaTiaViewModel2 != null) {
                BuildersKt.launch(lorsaTiaViewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivateLorsaTiaLambda(lorsaTiaViewModel2, null));
            }
        }
    }

    /**
     * The flags are read and zeroed together so that changes made during the pass survive for the
     * next one.
     */
    @Override
    public final void executeBindings() {
        long j;
        MutableLiveData m;
        MutableLiveData m2;
        boolean z;
        boolean z2;
        boolean z3;
        MutableLiveData m3;
        LorsaTiaDataModel lorsaTiaDataModel;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LorsaTiaViewModel lorsaTiaViewModel = this.viewModel;
        // The null fallback passed to safeUnbox, which turns null into false.
        Boolean bool = null;
        if ((j & 31) != 0) {
            // Mask 29 = 1 + 4 + 8 + 16, so a new notificationData value and a change in its
            // isAlwaysActivated both reread the model. The id-2 registration is refreshed each
            // time, so observation follows the current model's LiveData.
            if ((j & 29) != 0) {
                if (lorsaTiaViewModel != null) {
                    m2 = lorsaTiaViewModel.notificationData;
                } else {
                    m2 = null;
                }
                updateLiveDataRegistration(0, m2);
                if (m2 != null) {
                    lorsaTiaDataModel = (LorsaTiaDataModel) m2.getValue();
                } else {
                    lorsaTiaDataModel = null;
                }
                if (lorsaTiaDataModel != null) {
                    m3 = lorsaTiaDataModel.isAlwaysActivated();
                } else {
                    m3 = null;
                }
                updateLiveDataRegistration(2, m3);
                // isAlwaysActivated is read through the current data model. With no model, or a
                // null notificationData value, m3 is null and ViewDataBinding.safeUnbox receives null.
                z3 = ViewDataBinding.safeUnbox(m3 != null ? (Boolean) m3.getValue() : null);
                // Action text is read only under mask 25 = 1 + 8 + 16. A change of
                // isAlwaysActivated alone (j = 4) leaves str null, and the setText block is
                // skipped as well.
                str = (j & 25) != 0 && lorsaTiaDataModel != null ? lorsaTiaDataModel.getActionText() : null;
            } else {
                str = null;
                z3 = false;
            }
            // Mask 26 = 2 + 8 + 16 covers isActivating.
            if ((j & 26) != 0) {
                if (lorsaTiaViewModel != null) {
                    m = lorsaTiaViewModel.isActivating;
                } else {
                    m = null;
                }
                updateLiveDataRegistration(1, m);
                z2 = ViewDataBinding.safeUnbox(m != null ? (Boolean) m.getValue() : bool);
                // Buttons are enabled exactly when nothing is activating. isActivating true gives
                // z2 true and z false, so the bar shows and both buttons are disabled; a null
                // value unboxes to false and enables them.
                z = ViewDataBinding.safeUnbox(Boolean.valueOf(!z2));
            } else {
                z2 = false;
                z = false;
            }
        } else {
            str = null;
            z3 = false;
            z2 = false;
            z = false;
        }
        if ((j & 26) != 0) {
            BindingAdapters.setVisible(this.progressBar, z2);
            this.primaryButton.setEnabled(z);
            this.secondaryButton.setEnabled(z);
        }
        if ((j & 29) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.consentCheckBox, z3);
        }
        // Bit 16 only: listeners and click callbacks are attached once per full rebind.
        if ((j & 16) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.consentCheckBox, null, this.checkBoxListener);
            this.primaryButton.setOnClickListener(this.mCallback7);
            this.secondaryButton.setOnClickListener(this.mCallback6);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 0, 1 and 2 map to bits 1, 2 and 4, and id 2 (isAlwaysActivated) is handled inline.
        if (i == 0) {
            return onChangeLoadingFlag(i2);
        }
        if (i == 1) {
            return onChangeSelectedFlag(i2);
        }
        if (i != 2) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * The check box's change (checkBoxListener) goes back into the data model's isAlwaysActivated.
     */
    @Override
    public final void onAttrChanged(InverseBindingListener source) {
        // With a null viewModel or a null notificationData value the check change is not written
        // back; otherwise it goes into isAlwaysActivated, which is observed under id 2.
        LorsaTiaViewModel viewModel = this.viewModel;
        LorsaTiaDataModel data = viewModel != null ? viewModel.notificationData.getValue() : null;
        if (data != null && source == checkBoxListener) {
            data.isAlwaysActivated().setValue(this.consentCheckBox.isChecked());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
