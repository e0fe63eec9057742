/*
 * Abstract data-binding base for a layout with eleven views: two buttons, seven text views, two
 * dividers and a container. It also holds two bound models, a BookingItemDataModel and a
 * MeltarioStationBookingViewModel2, which subclasses receive through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.booking.BookingItemDataModel;
import app.meltario.booking.MeltarioStationBookingViewModel2;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleActionsBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from views the caller has already
     * located.
     */
    public final AppCompatButton mActionButton;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final View mDividerTop;
    public final View mDividerBottom;
    public final ConstraintLayout mContainer;
    public final TextView mValueView;
    public final TextView mLabelView;
    public final TextView mHintView;
    public final TextView mNoteView;
    public final AppCompatButton mSecondaryButton;

    /**
     * Both models are null until they are assigned.
     */
    public BookingItemDataModel mPrimaryModel;
    public MeltarioStationBookingViewModel2 mSecondaryModel;

    public VehicleActionsBinding(final Object bindingComponent, final View rootView, final AppCompatButton actionButton,
                                    final TextView titleView, final TextView subtitleView, final View dividerTop, final View dividerBottom,
                                    final ConstraintLayout container, final TextView value, final TextView label, final TextView hint, final TextView note,
                                    final AppCompatButton secondaryButton) {
        // Reserves one observed-field slot in which a subclass can register an observable.
        super(bindingComponent, rootView, 1);
        this.mActionButton = actionButton;
        this.mTitleView = titleView;
        this.mSubtitleView = subtitleView;
        this.mDividerTop = dividerTop;
        this.mDividerBottom = dividerBottom;
        this.mContainer = container;
        this.mValueView = value;
        this.mLabelView = label;
        this.mHintView = hint;
        this.mNoteView = note;
        this.mSecondaryButton = secondaryButton;
    }

    public abstract void setPrimaryModel(BookingItemDataModel primaryModel);

    public abstract void setSecondaryModel(MeltarioStationBookingViewModel2 secondaryModel);
}
