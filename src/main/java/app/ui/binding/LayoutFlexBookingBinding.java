/*
 * Binds a booking model and a flex view model to a five-view header card. Each setter stores its
 * model, sets its dirty bit under the object lock and asks for a rebind, and onFieldChange adds
 * the tick bit when the observed countdown LiveData changes. executeBindings takes and clears all
 * bits in one locked step, then reruns only the view groups whose masks overlap them, so setter
 * calls, ticks and invalidateAll may come in any order before the next pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindings.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import app.ui.events.FlexActionShowStation;
import evsatix.FlexViewModel;
import talrozo.CountDownDataModel;
import talrozo.EvsaTixDataModel;

/**
 * layout_flex_booking, the car detail's booking header (included by fragment_flex_detail) and the favourites tab's booking
 * row (talrozo/EvsaTixAdapter): the booking's icon and text, shown only while a booking stands, and while the car is
 * reserved the hold's time left (firstViewModel's countDownModel, local field 0); a tap on the card posts
 * FlexActionShowStation (the booked car) on firstViewModel's flexActions. Dirty bits: 0x1 secondViewModel,
 * 0x2 firstViewModel, 0x4 the full pass, 0x8 the countdown's tick.
 */
public final class LayoutFlexBookingBinding extends HeaderCardBinding {
    /**
     * Starts with every bit set so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to the full-pass bit.
     */
    public long mDirtyFlags = -1L;

    public LayoutFlexBookingBinding(final View view) {
        // 5 is the number of views mapped from the layout, and the array order must match the
        // casts in the other constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private LayoutFlexBookingBinding(final View view, final Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3], (TextView) bindings[4]);
        this.headerLayout.setTag(null);
        this.headerImage.setTag(null);
        this.headerTitle.setTag(null);
        this.headerDivider.setTag(null);
        this.headerSubtitle.setTag(null);
        // Tagging the root lets this binding be looked up from its view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full pass, which installs the click listener and fills every view.
        this.invalidateAll();
    }

    @Override
    public void setFirstModel(final FlexViewModel firstViewModel) {
        this.firstViewModel = firstViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setSecondModel(final EvsaTixDataModel secondViewModel) {
        this.secondViewModel = secondViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variable is taken by id; the models arrive through the two setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only a value change on local field 0, the countdown LiveData, is handled; anything else
        // reports no change.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means bits set during this pass wait
            // for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listener is set only on a full pass and reads both models at tap time, so later
        // setter calls need no new listener.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.headerLayout.setOnClickListener(v -> {
                final FlexViewModel viewModel = this.firstViewModel;
                final EvsaTixDataModel booking = this.secondViewModel;
                // A tap does nothing while the view model or its booking is null.
                if (viewModel != null && booking != null && booking.getCarId() != null) {
                    viewModel.getFlexActions().setValue(new FlexActionShowStation(booking.getCarId()));
                }
            });
        }
        // Mask 0x5 reruns the booking views for a new secondViewModel or a full pass;
        // setSecondModel alone leaves 0x1, which misses 0xE, so the countdown text stays as it is.
        if ((dirtyFlags & 0x5L) != 0L) {
            final EvsaTixDataModel booking = this.secondViewModel;
            BindingAdapters.setVisible(this.headerLayout, booking != null);
            BindingAdapters.setImageSource(this.headerImage, booking != null ? booking.getBookingIcon() : null, null, null, null);
            TextViewBindingAdapter.setText(this.headerTitle, booking != null ? booking.getTextBooking() : null);
            BindingAdapters.setVisible(this.headerSubtitle, booking != null && booking.isBlocked());
        }
        // Mask 0xE covers a new firstViewModel, a full pass or a tick; a tick alone (0x8) updates
        // only the subtitle's text and description.
        if ((dirtyFlags & 0xEL) != 0L) {
            final FlexViewModel viewModel = this.firstViewModel;
            final MutableLiveData<CountDownDataModel> countDown = viewModel != null ? viewModel.getCountDownModel() : null;
            // Re-registering on each run points local field 0 at the current view model's
            // LiveData, so ticks follow a swapped view model.
            this.updateLiveDataRegistration(0, countDown);
            final CountDownDataModel timeLeft = countDown != null ? countDown.getValue() : null;
            TextViewBindingAdapter.setText(this.headerSubtitle, timeLeft != null ? timeLeft.getTime() : null);
            this.headerSubtitle.setContentDescription(timeLeft != null ? timeLeft.getTimeContentDescription() : null);
        }
    }
}
