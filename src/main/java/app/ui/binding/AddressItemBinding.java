/*
 * Binds one message row (a root ConstraintLayout, a label and an icon) from the MessageDataModel
 * in carState. Dirty bits in mDirtyFlags decide what executeBindings refreshes. invalidateAll sets
 * bit 4, which attaches the icon's click listener and also pushes the state's message, text color,
 * background color and link flag into the views. A click on the icon goes through mCallback1 into
 * onClick. onClick reads the first message of the view model's list and writes its url, then an
 * empty string, into selectedMessage.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.bindings.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import kotlin.collections.CollectionsKt;
import agency.messages.AgencyMessageViewModel;
import agency.messages.MessageDataModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AddressItemBinding extends ImageTextBinding implements ClickHandler {

    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final ClickCallback mCallback1;

    /**
     * mapBindings fills a three-slot array from root with no included layouts and no id map: slot
     * 0 is the root layout, 1 the label and 2 the icon.
     */
    public AddressItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    // bindings holds the views of root by index
    private AddressItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (TextView) bindings[1]);
        // The tags are cleared once each view is held by a field.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under this tag lets the binding library find it again from root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callback hands icon clicks back to onClick on this binding, and onClick ignores the
        // number it receives.
        mCallback1 = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this method sets bit 4, so only a full invalidation reattaches the click
                // listener; 4 also passes the 0x5 test, so the state views are refreshed too.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are watched, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String stateMessage = null;
        boolean stateHasUrl = false;
        String stateTextColor = null;
        String stateColor = null;
        // Flags are copied and cleared under the lock, so a bit set after this point is kept for
        // the next pass instead of being erased by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDataModel carState = mCarState;
        // With carState null the four locals keep their defaults, so setVisible gets false and the
        // text and color adapters get null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (carState != null) {
                    // read carState.message
                    stateMessage = carState.getMessage();
                    // read carState.color
                    stateColor = carState.getColor();
                    // read carState.hasUrl
                    stateHasUrl = carState.getHasUrl();
                    // read carState.textColor
                    stateTextColor = carState.getTextColor();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mCallback1);
        }
        // This uses the same mask as the read above, so the views get default values only when
        // carState is null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.icon, stateHasUrl);
            TextViewBindingAdapter.setText(this.label, stateMessage);
            BindingAdapters.setTextColorFromName(this.label, stateTextColor);
            BindingAdapters.setBackgroundTintFromResource(this.mboundView0, stateColor);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        // localize variables for thread safety
        AgencyMessageViewModel carViewModel = mCarModel;
        // With no view model a click does nothing.
        if (carViewModel != null) {
            androidx.lifecycle.MutableLiveData carViewModelSelectedMessage = carViewModel.selectedMessage;
            List carViewModelMessageLiveDataGetValue = (List) carViewModel.messageLiveData.getValue();
            MessageDataModel carViewModelMessageLiveDataGetValueGet0;
            String carViewModelMessageLiveDataGetValueGet0Url;
            // CollectionsKt.first throws on an empty list, so this check covers only a missing
            // list and a null first element; either one leads to writing null.
            if (carViewModelMessageLiveDataGetValue != null
                    && (carViewModelMessageLiveDataGetValueGet0 =
                            (MessageDataModel) CollectionsKt.first(carViewModelMessageLiveDataGetValue)) != null) {
                carViewModelMessageLiveDataGetValueGet0Url = carViewModelMessageLiveDataGetValueGet0.getUrl();
            } else {
                carViewModelMessageLiveDataGetValueGet0Url = null;
            }
            // setValue notifies active observers before it returns, so they receive the url first
            // and then ""; an observer that starts later sees only "".
            carViewModelSelectedMessage.setValue(carViewModelMessageLiveDataGetValueGet0Url);
            carViewModelSelectedMessage.setValue("");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so neither carState nor the view model can be set through this
     * generic entry point.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
