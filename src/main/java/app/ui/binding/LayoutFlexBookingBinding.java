package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindings.BindingAdapters;
import evsatix.FlexViewModel;
import talrozo.EvsaTixDataModel;

/**
 * layout_flex_booking, the car detail's booking header (included by fragment_flex_detail): the booking's icon and
 * text, shown only while a booking stands. Dirty bits: 0x1 secondViewModel, 0x2 firstViewModel, 0x4 the full pass.
 */
public final class LayoutFlexBookingBinding extends HeaderCardBinding {
    public long mDirtyFlags = -1L;

    public LayoutFlexBookingBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private LayoutFlexBookingBinding(final View view, final Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3], (TextView) bindings[4]);
        this.headerLayout.setTag(null);
        this.headerImage.setTag(null);
        this.headerTitle.setTag(null);
        this.headerDivider.setTag(null);
        this.headerSubtitle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            final EvsaTixDataModel booking = this.secondViewModel;
            BindingAdapters.setVisible(this.headerLayout, booking != null);
            BindingAdapters.setImageSource(this.headerImage, booking != null ? booking.getBookingIcon() : null, null, null, null);
            TextViewBindingAdapter.setText(this.headerTitle, booking != null ? booking.getTextBooking() : null);
        }
    }
}
